/*
 * Handler that copies the region and street fields of AddAddressActivity into its views when a
 * message with arg1 0 arrives. The sender must set those fields before it sends the message.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Fills the address form on the UI thread. Only arg1 0 is handled.
 */
class AddAddressRegionHandler extends Handler {

    final AddAddressActivity activity;

    AddAddressRegionHandler(final AddAddressActivity addAddressActivity) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so this must
        // be built on the UI thread.
        super();
        activity = addAddressActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 0:
                // Province, city and district are joined with single spaces. A null part shows as
                // "null".
                activity.chooseAddrView.setText(new StringBuilder(String.valueOf(activity.province)).append(" ").append(activity.city).append(" ").append(activity.district).toString());
                activity.addrEdit.setText(activity.addrName);
                break;
        }
    }

}
