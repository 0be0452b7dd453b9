/*
 * Routes taps on the more-tab menu by view ID. Most rows open an activity, but orders, coupons,
 * password change and addresses open LoginActivity instead while the activity's userId is empty.
 * The version row starts a VersionCheckThread that reports its result. The exit row asks for
 * confirmation through a dialog wired to LogoutConfirmListener and LogoutCancelListener, which
 * reach the activity through this listener's field.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;

class MenuClickListener implements android.view.View.OnClickListener {

	final TabMoreActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_member:
			Intent login = new Intent(activity, LoginActivity.class);
			activity.startActivity(login);
			break;
		case R.id.myOrder:
			if (!activity.userId.equals("")) {
				Intent ordersIntent = new Intent(activity,
						OrderListActivity.class);
				// Only the orders screen gets an extra: the logged-in phone number under "phone".
				ordersIntent.putExtra("phone", activity.phone);
				activity.startActivity(ordersIntent);
			} else {
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
			}
			break;

		case R.id.myCollect:
			// Favourites open without a login check, unlike the gated rows around them.
			Intent collIntent = new Intent(activity, CollectsTabActivity.class);
			activity.startActivity(collIntent);
			break;

		case R.id.myCoupons:
			if (!activity.userId.equals("")) {
				Intent couIntent = new Intent(activity, CouponsActivity.class);
				activity.startActivity(couIntent);
			} else {
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
			}

			break;

		case R.id.changepwd:
			if (!activity.userId.equals("")) {
				Intent cpwdIntent = new Intent(activity, ChangePwdActivity.class);
				activity.startActivity(cpwdIntent);
			} else {
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
			}

			break;

		case R.id.myAddr:

			if (!activity.userId.equals("")) {
				Intent addrIntent = new Intent(activity,
						AddrManageActivity.class);
				activity.startActivity(addrIntent);
			} else {
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
			}

			break;

		case R.id.aboutOur:
			Intent aboutIntent = new Intent(activity, AboutOurActivity.class);
			activity.startActivity(aboutIntent);
			break;

		case R.id.version:
			// Passing true makes the thread post its result to updateHandler, so the user sees
			// either the update dialog or the up-to-date toast.
			VersionCheckThread versionCheckThread = new VersionCheckThread(
					activity, true);
			versionCheckThread.start();
			break;

		case R.id.exit: // 注销退出
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("是否注销当前帐号？");

			builder.setPositiveButton("确定", new LogoutConfirmListener(this));
			builder.setNeutralButton("取消", new LogoutCancelListener(this));
			builder.show();
			break;

		}

	}

	MenuClickListener(TabMoreActivity tabmoreactivity) {
		activity = tabmoreactivity;
	}
}
