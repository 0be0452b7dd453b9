/*
 * Does nothing when cancel is tapped in the logout dialog. AlertDialog buttons close the dialog
 * themselves, and the user stays signed in.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final MenuClickListener menuClickListener;

	LogoutCancelListener(MenuClickListener menuclicklistener) {
		menuClickListener = menuclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {

	}
}
