/*
 * Asks for confirmation before an address in AddressAdapter's list is deleted. A click opens a
 * yes/no dialog whose yes button hands the stored row position to AddressDeleteConfirmListener.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.view.View;

class AdapterDeleteClickListener implements View.OnClickListener {


    final AddressAdapter adapter;

    /**
     * Row index captured when getView bound this listener.
     */
    private final int position;

    AdapterDeleteClickListener(AddressAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("是否删除此收货地址？");
        builder.setPositiveButton("是", new AddressDeleteConfirmListener(this, position));
        builder.setNeutralButton("否", new DialogCancelListener(this));
        builder.show();
    }
}
