/*
 * Background thread that asks the server to delete one address by its id. It reads the result code
 * from the parsed reply and passes that code to the address list activity's delete handler, which
 * runs on the main thread.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

//地址删除多线程
class AddressDeleteThread extends Thread
{
  final AddressListActivity activity;
  String addrId;
  public AddressDeleteThread(AddressListActivity paramAddressListActivity, String paramString){
    activity=paramAddressListActivity;
    addrId=paramString;
  }

  public void run(){
    HttpApiClient httpClient=new HttpApiClient("http://m.shop.example/market/o2omarket/appurl/delConsumerAddr.action");
    String jsonData=httpClient.postDeleteAddress(addrId);
    ResponseParser parser=new ResponseParser(jsonData);
    Map map=parser.parseResult();
    activity.deleteResult = 0; // 删除地址失败 unless the reply says otherwise
    try{
      // A null map, a missing key or a non-Integer value throws here and is caught, so the preset
      // 0 is left in place.
      activity.deleteResult=(Integer)map.get("result");
    }catch (Exception e) {
      e.printStackTrace();
    }
    Message message=new Message();
    // The handler reads the outcome from arg1, so the same code is kept on the activity and copied
    // into the message.
    message.arg1=activity.deleteResult;
    activity.deleteHandler.sendMessage(message);
  }
}
