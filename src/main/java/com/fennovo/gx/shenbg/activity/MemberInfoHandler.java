/*
 * Switches the member panel on the UI thread between its logged-in and logged-out looks, keyed on
 * arg1.
 */
package com.fennovo.gx.shenbg.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fennovo.gx.R;

class MemberInfoHandler extends Handler {
	final TabMoreActivity activity;

	MemberInfoHandler(TabMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.arg1) {
		// Case 1 follows ConsumerInfoThread's wallet fetch. It shows walletBalance with the yuan
		// sign and the phone in green, disables the member text so it no longer opens login, and
		// shows the exit row.
		case 1:
			activity.walletText.setText(activity.walletBalance + "元");
			activity.memberText.setText(activity.phone);
			activity.memberText.setTextColor(activity.getResources().getColor(R.color.green));
			activity.memberText.setEnabled(false);
			activity.memberAvatar.setImageResource(R.drawable.bg_my_account1);
			activity.exitLayout.setVisibility(View.VISIBLE);
			break;
		// Case 3 resets the panel to the guest state: a zero balance, an enabled grey underlined
		// login prompt, the second avatar, and the exit row hidden.
		case 3:
			activity.titleText.setText("个人中心");
			activity.walletText.setText("0.0元");
			activity.memberText.setText("请点此登录~");
			activity.memberText.setTextColor(Color.GRAY);
			activity.memberText.setEnabled(true);
			activity.memberText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			activity.memberAvatar.setImageResource(R.drawable.bg_my_account2);
			activity.exitLayout.setVisibility(View.GONE);
			break;
		}
	}
}
