/*
 * Posts the express order JSON off the UI thread and forwards the server's status code to
 * OrderResultHandler. The parsed result is stored in the activity's resultCode first, so the
 * activity holds the same code that the handler receives.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class OrderSubmitThread extends Thread {
        private final String expressJson;
        final KDActivity activity;

        OrderSubmitThread(KDActivity activity, String expressJson) {
            this.activity = activity;
            this.expressJson = expressJson;
        }

        public void run() {
            HttpApiClient apiClient = new HttpApiClient(
                    "http://m.shop.example/app/o2omarket/appurl/express-order.action");
            String jsonString = apiClient.postExpress(this.expressJson);
            ResponseParser parser = new ResponseParser(jsonString);
            Map resultMap = parser.parseStatus();
            activity.resultCode = ((Integer) resultMap.get("result"))
                    .intValue();
            Message message = new Message();
            // OrderResultHandler treats 0 as success and 1 as failure, and ignores any other
            // value.
            message.arg1 = this.activity.resultCode;
            this.activity.orderResultHandler.sendMessage(message);
        }
    }
