/*
 * Opens EditAddressActivity for the address at the position fixed when the row was bound. The
 * extras bundle carries the name, phone, street, id and one combined region string.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennovo.gx.shenbg.entity.AddressInfo;

class AddrManageEditListener implements View.OnClickListener {
	final AddrManageAdapter adapter;

	AddrManageEditListener(AddrManageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, EditAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("name",
				((AddressInfo) adapter.addresses.get(position)).getName());
		bundle.putString("tel",
				((AddressInfo) adapter.addresses.get(position)).getTel());
		bundle.putString("address",
				((AddressInfo) adapter.addresses.get(position)).getAddress());
		bundle.putString("addrID",
				((AddressInfo) adapter.addresses.get(position)).getAddrId());
		// The province key holds province, city and district run together: Guangdong, Shenzhen and
		// Nanshan become GuangdongShenzhenNanshan. String.valueOf turns a null province into the
		// text null.
		bundle.putString("province", (new StringBuilder(String
				.valueOf(((AddressInfo) adapter.addresses.get(position)).getProvince())))
				.append(
						((AddressInfo) adapter.addresses.get(position)).getCity())
				.append(
						((AddressInfo) adapter.addresses.get(position)).getDistrict())
				.toString());
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
	}

	/**
	 * The list is read at click time, so if it changed after binding this index may give another
	 * entry or throw IndexOutOfBoundsException.
	 */
	private final int position;
}
