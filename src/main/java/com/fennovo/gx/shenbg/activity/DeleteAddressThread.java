/*
 * Sends an address delete request off the main thread and reports the result code to
 * AddrManageActivity's deleteHandler in arg1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class DeleteAddressThread extends Thread {

    final AddrManageActivity activity;

    String addrId;

    public DeleteAddressThread(AddrManageActivity activity, String addrId)
    {
        this.activity = activity;
        this.addrId = addrId;
    }

    @Override
    public void run()
    {
        HttpApiClient client = new HttpApiClient("http://m.market.example/cityBird/o2omarket/appurl/delConsumerAddr.action");
        String s = client.postDeleteAddress(addrId);
        ResponseParser parser = new ResponseParser(s);
        Map map = parser.parseStatus();
        // The result is preset to failure, so any exception while reading the parsed map still
        // leads to sending 0.
        activity.deleteResult = 0; // 删除地址失败 unless the reply says otherwise
        try {
            activity.deleteResult = (Integer) map.get("result");
        }catch(Exception e) {
            e.printStackTrace();

        }
        Message msg = new Message();
        // Once execution reaches here, a message is sent even when reading the result failed.
        msg.arg1 = activity.deleteResult;
        activity.deleteHandler.sendMessage(msg);
    }

}
