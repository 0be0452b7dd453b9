/*
 * On arg1 0, shows province, city and district separated by spaces, plus the street name, in
 * EditAddressActivity; other codes are ignored. Concatenation prints a null part as null.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 编辑收货地址消息处理器
 *
 */
class EditAddressRegionHandler extends Handler {
	final EditAddressActivity activity;

	EditAddressRegionHandler(EditAddressActivity x) {
		activity = x;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
			activity.chooseAddrView.setText(activity.province + " " + activity.city + " " + activity.district);
			activity.addressEdit.setText(activity.addrName);
			break;
		}
	}

}
