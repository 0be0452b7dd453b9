/*
 * Negative button of the delete-address dialog. It does nothing, so no request is sent and the
 * list stays unchanged.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class DeleteAddrCancelListener implements DialogInterface.OnClickListener {

    final DeleteAddrDialogListener parent;

    DeleteAddrCancelListener(DeleteAddrDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
