package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.view.View;

class DeleteAddrDialogListener implements View.OnClickListener {

    final AddressListAdapter adapter;

    private final int position;

    DeleteAddrDialogListener(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("是否删除此收货地址？");
        builder.setPositiveButton("是", new ConfirmDeleteListener2(this, position));
        builder.setNeutralButton("否", new CancelDeleteListener2(this));
        builder.show();
    }
}
