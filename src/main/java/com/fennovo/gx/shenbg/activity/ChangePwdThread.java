/*
 * Worker thread that sends the phone number with the old and new passwords to the server. It takes
 * the result code from the parsed reply and hands it to the activity's handler in arg1, where 0, 1
 * and 2 select the outcome shown.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class ChangePwdThread extends Thread
{
  String phone;
  String oldPassword;
  String newPassword;
  final ChangePwdActivity activity;

  public ChangePwdThread(ChangePwdActivity paramChangePwdActivity, String phone, String oldPassword, String newPassword)
  {
    activity=paramChangePwdActivity;
    this.phone=phone;
    this.oldPassword=oldPassword;
    this.newPassword=newPassword;
  }

  public void run()
  {
    HttpApiClient httpClient=new HttpApiClient("https://m.shop.example/market/o2omarket/appurl/getConsumerPassword.action");
    String jsonData=httpClient.postChangePassword(phone, oldPassword, newPassword);
    ResponseParser parser=new ResponseParser(jsonData);
    Map map=parser.parseResult();
    activity.changeResult = 0; // 密码修改失败 unless the reply says otherwise
    try
    {
      // If the reply cannot be parsed or lacks an Integer result, the exception is caught and the
      // preset failure code 0 is sent.
      activity.changeResult=((Integer)map.get("result"));

    } catch (Exception e) {
    }

    Message message=new Message();
    message.arg1=activity.changeResult;
    activity.handler.sendMessage(message);
  }
}
