/*
 * Returns the tapped address to the activity that started AddressListActivity. Its id, name, phone
 * and street go into the result extras under s_id, name, tel and addrMessage, with result code 2,
 * and then the list activity finishes.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.AddressInfo;

class AddressChooseListener implements AdapterView.OnItemClickListener {

    final AddressListActivity activity;

    AddressChooseListener(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // position indexes activity.addresses directly, so any header rows in the list view would
        // shift the lookup.
        bundle.putString("s_id", ((AddressInfo) activity.addresses.get(position)).getId());
        bundle.putString("name", ((AddressInfo) activity.addresses.get(position)).getName());
        bundle.putString("tel", ((AddressInfo) activity.addresses.get(position)).getTel());
        bundle.putString("addrMessage", ((AddressInfo) activity.addresses.get(position)).getAddress());
        intent.putExtras(bundle);
        // The caller must check for code 2, not RESULT_OK, to receive these extras.
        activity.setResult(2, intent);
        activity.finish();
    }
}
