/*
 * Routes clicks on the address-edit screen by view id. Back closes the activity, and the
 * choose-address text opens BaiduMapActivity for a result. The default icon toggles the activity's
 * isDefault flag between 0 and 1, and save validates the form before starting SaveAddressThread
 * with the activity's current fields.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog;

class EditAddressClickListener implements View.OnClickListener
{

	final EditAddressActivity activity;

	EditAddressClickListener(EditAddressActivity x)
	{
		activity = x;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.layout_back:
			activity.finish();
			break;
		case R.id.tv_chooseAddr:
			Intent intent = new Intent(activity, BaiduMapActivity.class);
			// Request code 0; the picked place comes back through the activity's result callback.
			activity.startActivityForResult(intent, 0);
			break;
		case R.id.iv_default:
			// Any value other than 0 counts as set, so it flips to 0.
			if (activity.isDefault == 0)
			{
				activity.defaultIcon.setBackgroundResource(R.drawable.icon_isdefault);
				activity.isDefault = 1;
			} else
			{
				activity.defaultIcon.setBackgroundResource(R.drawable.icon_default);
				activity.isDefault = 0;
			}
			break;

		case R.id.btn_save:
			// Fields are checked in order and only the first empty one gets an error, so one press
			// reports one field.
			if ("".equals(activity.nameEdit.getText().toString()))
				activity.nameEdit.setError("此处不能为空");
			else if ("".equals(activity.telEdit.getText().toString()))
				activity.telEdit.setError("此处不能为空");
			else if ("".equals(activity.addressEdit.getText().toString()))
				activity.addressEdit.setError("此处不能为空");
			else if ("".equals(activity.chooseAddrView.getText().toString()))
				activity.chooseAddrView.setError("此处不能为空");
			else
			{
				LoadingDialog.show(activity);
				new SaveAddressThread(activity, activity.userId, activity.addrId, activity.nameEdit
						.getText().toString(), activity.telEdit.getText().toString(),
						activity.province, activity.city, activity.district, activity.addressEdit.getText().toString(), activity.isDefault)
						.start();
			}
			break;

		}

	}

}
