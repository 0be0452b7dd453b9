/*
 * Installs freshly loaded addresses once a load reports arg1 equal to 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

class AddressListHandler extends Handler {

    final AddressListActivity activity;

    AddressListHandler(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.arg1) {
            case 1:
                // A new adapter is built each time over activity.addresses, so that field must
                // already hold the loaded list when this message arrives.
                activity.adapter = new AddressAdapter(activity, activity.getApplicationContext(), activity.addresses);
                activity.listView.setAdapter(activity.adapter);
                LoadingDialog.dismiss();
                break;
            // Other values leave the loading dialog showing.
            default :
                break;
        }
    }
}
