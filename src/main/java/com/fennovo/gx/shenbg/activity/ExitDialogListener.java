/*
 * Dialog button listener that finishes the activity held by its AddressSaveHandler, closing that
 * screen from whichever button it is attached to.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{

	final AddressSaveHandler handler;

	ExitDialogListener(AddressSaveHandler x)
	{
		handler = x;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		handler.activity.finish();
	}
	
}
