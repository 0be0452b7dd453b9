/*
 * Loads the user's delivery addresses on a background thread. It posts the user id, parses the
 * reply into AddrManageActivity's addresses field and then signals addrHandler with arg1 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

/**
 * 读取收货地址
 */
class FetchAddressThread extends Thread {

    final AddrManageActivity activity;

    String userId;

    public FetchAddressThread(AddrManageActivity activity, String userId)
    {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run()
    {
        HttpApiClient client = new HttpApiClient("https://m.market.example/cityBird/o2omarket/appurl/getConsumerAddrList.action");
        String json = client.postConsumerInfo(userId);
        ResponseParser parser = new ResponseParser(json);
        // The field is set before the message is sent, so the handler finds the new list when it
        // runs.
        activity.addresses = parser.parseConsumerAddresses();
        Message msg = new Message();
        msg.arg1 = 1;
        activity.addrHandler.sendMessage(msg);
    }

}
