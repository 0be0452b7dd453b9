/*
 * Loads the express company list on a worker thread. It fills activity.expressList and a parallel
 * companyNames array in the same order and preselects the first company's id. It then sends
 * spinnerUpdateHandler arg1 1 to refresh the spinner.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.ExpressCompany;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class ExpressCompanyLoadThread extends Thread {

        String url = "";
        final KDActivity activity;

        public ExpressCompanyLoadThread(KDActivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void run() {
            String jsonString = this.activity.fetcher
                    .get(this.url);
            ResponseParser parser = new ResponseParser(jsonString);
            this.activity.expressList = parser.parseExpressCompanies();
            // companyNames[i] matches expressList.get(i), so a spinner index can be used to look
            // up the company directly.
            this.activity.companyNames = new String[this.activity.expressList
                    .size()];
            for (int i = 0; i < this.activity.expressList.size(); i++) {
                this.activity.companyNames[i] = ((ExpressCompany) this.activity.expressList
                        .get(i)).getName();
            }
            // An empty list sets courierId to 0 instead of reading index 0, which would throw.
            this.activity.courierId = this.activity.expressList.isEmpty() ? 0 : ((ExpressCompany) this.activity.expressList
                    .get(0)).getId();
            Message msg = new Message();
            msg.arg1 = 1;
            this.activity.spinnerUpdateHandler.sendMessage(msg);
        }
    }
