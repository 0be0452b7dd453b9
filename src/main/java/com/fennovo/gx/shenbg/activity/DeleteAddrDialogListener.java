/*
 * Opens a yes/no confirmation before deleting an address shown by AddrManageAdapter; yes hands the
 * stored position to DeleteAddrConfirmListener, and no goes to DeleteAddrCancelListener.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.view.View;

class DeleteAddrDialogListener implements View.OnClickListener {

    final AddrManageAdapter adapter;

    /**
     * Row index captured when the listener was created.
     */
    private final int position;

    DeleteAddrDialogListener(AddrManageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("是否删除此收货地址？");
        builder.setPositiveButton("是", new DeleteAddrConfirmListener(this, position));
        builder.setNeutralButton("否", new DeleteAddrCancelListener(this));
        builder.show();
    }
}
