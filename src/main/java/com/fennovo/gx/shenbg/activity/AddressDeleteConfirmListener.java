/*
 * Handles the yes button of the delete-address dialog by showing the loading dialog over
 * AddressListActivity and starting AddressDeleteThread with the id of the address at the stored
 * position.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.shenbg.entity.AddressInfo;
import com.fennovo.gx.view.LoadingDialog;

//删除地址对话框之“是”
class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {

    final AdapterDeleteClickListener parent;

    private final int position;

    AddressDeleteConfirmListener(AdapterDeleteClickListener parent, int pos) {
        this.parent = parent;
        this.position = pos;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LoadingDialog.show(parent.adapter.activity);
        // The position was captured at bind time, so it must still index the same entry in the
        // adapter's list.
        new AddressDeleteThread(parent.adapter.activity, ( (AddressInfo) parent.adapter.addresses.get(position) ).getId()).start();
    }
}
