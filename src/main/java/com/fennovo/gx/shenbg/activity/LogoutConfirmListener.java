/*
 * Signs the user out when the logout dialog is confirmed. It clears Phone, Password and UserID by
 * writing null, then calls the activity's onStart again so the screen redraws in its logged-out
 * state.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class LogoutConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final MenuClickListener menuClickListener;

	LogoutConfirmListener(MenuClickListener menuclicklistener) {
		menuClickListener = menuclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		// Cart rows in goodsList are deleted and the database is closed only when it is still
		// open. If it is already closed, the code goes straight to clearing the credentials.
		if (menuClickListener.activity.database.isOpen()) {
			menuClickListener.activity.database
					.execSQL("DELETE FROM goodsList ");
			menuClickListener.activity.database.close();
			menuClickListener.activity.preferences.putString("Phone", null);
			menuClickListener.activity.preferences.putString("Password", null);
			menuClickListener.activity.preferences.putString("UserID", null);
			menuClickListener.activity.onStart();
		} else {
			menuClickListener.activity.preferences.putString("Phone", null);
			menuClickListener.activity.preferences.putString("Password", null);
			menuClickListener.activity.preferences.putString("UserID", null);
			menuClickListener.activity.onStart();
		}
	}
}
