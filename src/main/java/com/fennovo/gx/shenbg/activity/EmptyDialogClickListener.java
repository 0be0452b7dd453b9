/*
 * Dialog button listener whose onClick does nothing; the AddressSaveHandler it stores is not read
 * here.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final AddressSaveHandler handler;
    EmptyDialogClickListener(AddressSaveHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
