/*
 * Opens EditAddressActivity for one entry of AddressAdapter, chosen by the position given when the
 * listener was made. The extras carry street, id, phone and name. Under the key province they
 * carry the province, city and district joined together. The data is read from adapter.addresses
 * at click time, not when the listener is created.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennovo.gx.shenbg.entity.AddressInfo;

//----------------------------------/编辑收货地址点击事件监听器/----------------------------------
class AddressListEditListener implements View.OnClickListener {

    final AddressAdapter adapter;

    private final int position;

    AddressListEditListener(AddressAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, EditAddressActivity.class);// 编辑收货地址
        Bundle bundle = new Bundle();
        bundle.putString("address", ((AddressInfo) adapter.addresses.get(position)).getAddress());
        bundle.putString("addrID", ((AddressInfo) adapter.addresses.get(position)).getId());
        bundle.putString("tel", ((AddressInfo) adapter.addresses.get(position)).getTel());
        bundle.putString("name", ((AddressInfo) adapter.addresses.get(position)).getName());
        // No separator is added, so province A, city B and district C become ABC. A null part
        // appends the text null.
        bundle.putString("province", (new StringBuilder().append(((AddressInfo) adapter.addresses.get(position)).getProvince())
                .append(((AddressInfo) adapter.addresses.get(position)).getCity())
                .append(((AddressInfo) adapter.addresses.get(position)).getDistrict())).toString() );
        intent.putExtras(bundle);
        // Started from adapter.activity, so the edit screen opens on top of that activity.
        adapter.activity.startActivity(intent);
    }
}
