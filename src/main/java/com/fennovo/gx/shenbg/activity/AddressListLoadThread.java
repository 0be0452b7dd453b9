/*
 * Background thread that posts the user id to fetch that consumer's address list, stores the
 * parsed addresses on the activity, then signals its address handler with arg1 set to 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

/**
 * Load address list data
 */
class AddressListLoadThread extends Thread
{
  final AddressListActivity activity;
  String userId;

  public AddressListLoadThread(AddressListActivity paramAddressListActivity, String userId) {
    activity = paramAddressListActivity;
    this.userId = userId;
  }

  public void run() {
    HttpApiClient httpClient=new HttpApiClient("https://m.shop.example/market/o2omarket/appurl/getConsumerAddrList.action");
    String jsonData=httpClient.postConsumerInfo(userId);
    ResponseParser parser=new ResponseParser(jsonData);
    // The list is written from this worker thread before the message is sent, so the handler finds
    // it filled when the message arrives.
    activity.addresses=parser.parseConsumerAddresses();
    Message msg=new Message();
    msg.arg1=1;
    activity.addrHandler.sendMessage(msg);
  }
}
