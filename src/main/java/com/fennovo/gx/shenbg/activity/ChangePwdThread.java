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

  public ChangePwdThread(ChangePwdActivity paramChangePwdActivity, String paramString1, String paramString2, String paramString3)
  {
    activity=paramChangePwdActivity;
    phone=paramString1;
    oldPassword=paramString2;
    newPassword=paramString3;
  }

  public void run()
  {
    HttpApiClient httpClient=new HttpApiClient("https://m.shop.example/market/o2omarket/appurl/getConsumerPassword.action");
    String jsonData=httpClient.postChangePassword(phone, oldPassword, newPassword);
    ResponseParser parser=new ResponseParser(jsonData);
    Map map=parser.parseResult();
    activity.mode = 0; // 密码修改失败 unless the reply says otherwise
    try
    {
      activity.mode=((Integer)map.get("result"));

    } catch (Exception e) {
    }

    Message message=new Message();
    message.arg1=activity.mode;
    activity.handler.sendMessage(message);
  }
}
