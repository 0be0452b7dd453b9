/*
 * Handles clicks on the address-editing screen by reading and writing AddAddressActivity's fields
 * directly. Back closes the screen, and the location field opens BaiduMapActivity for a result.
 * The default icon flips the activity's isDefault flag, and save checks four fields before
 * starting AddAddressThread with the entered values.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog;

//按钮监听器
class AddAddressClickListener implements View.OnClickListener{

	final AddAddressActivity activity;
	AddAddressClickListener(AddAddressActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.layout_back: // 返回按钮按下后，退出地址编辑界面
			activity.finish();
			break;
		// 选择配送地址
		case R.id.tv_chooseAddr:
			Intent intent = new Intent(activity,
					BaiduMapActivity.class);
			// Request code 0 identifies this pick when the chosen place comes back to the activity
			// as a result.
			activity.startActivityForResult(intent, 0);
			break;
		// 是否为默认地址
		case R.id.iv_default:
			// Any value other than 0 counts as set, so each tap leaves isDefault at exactly 0 or
			// 1.
			if (activity.isDefault == 0) {
				activity.defaultIcon
						.setBackgroundResource(R.drawable.icon_isdefault);
				activity.isDefault = 1;
			} else {
				activity.defaultIcon
						.setBackgroundResource(R.drawable.icon_default);
				activity.isDefault = 0;
			}
			break;
		// 保存按钮，提交地址新增请求
		case R.id.btn_save:
			// Checked in the order name, phone, detail address, picked location; only the first
			// empty field gets an error and nothing is sent. Text made only of spaces counts as
			// filled.
			if ("".equals(activity.nameEdit.getText()
					.toString())) {
				activity.nameEdit.setError("此处不能为空");
			} else if (""
					.equals(activity.telEdit.getText().toString())) {
				activity.telEdit.setError("此处不能为空");
			} else if (""
					.equals(activity.addrEdit.getText().toString())) {
				activity.addrEdit.setError("此处不能为空");
			} else if (""
					.equals(activity.chooseAddrView.getText()
							.toString())) {
				activity.chooseAddrView.setError("此处不能为空");
			} else {
				LoadingDialog.show(activity); // 添加加载动画
				// province, city and district come from the activity's fields as they stand, not
				// from a text view.
				new AddAddressThread(activity,
						activity.userId, activity.nameEdit.getText()
								.toString(), activity.telEdit
								.getText().toString(),
						activity.province, activity.city, activity.district,
						activity.addrEdit.getText()
								.toString(), activity.isDefault).start();
				
			}
			break;
		}
	}

}
