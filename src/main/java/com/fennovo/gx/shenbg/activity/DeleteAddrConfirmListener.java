/*
 * Positive button of the delete-address dialog. It shows the loading dialog over the address
 * activity and starts DeleteAddressThread with the id of the address at the bound position.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.shenbg.entity.AddressInfo;
import com.fennovo.gx.view.LoadingDialog;

class DeleteAddrConfirmListener implements DialogInterface.OnClickListener {

    final DeleteAddrDialogListener parent;

    private final int position;

    DeleteAddrConfirmListener(DeleteAddrDialogListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LoadingDialog.show(parent.adapter.activity);
        // The id is read from adapter.addresses at click time, so it reflects the list as it is
        // when the user confirms.
        new DeleteAddressThread(parent.adapter.activity, ((AddressInfo) parent.adapter.addresses.get(position)).getId()).start();
    }
}
