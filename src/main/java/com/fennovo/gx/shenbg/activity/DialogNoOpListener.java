/*
 * Dialog button listener that does nothing on click; it only holds the EditAddressHandler it was
 * built with.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

/**
 * 弹出框的空监听器
 * 
 *
 */
class DialogNoOpListener implements DialogInterface.OnClickListener
{
	final EditAddressHandler handler;

	DialogNoOpListener(EditAddressHandler x)
	{
		handler = x;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which)
	{
	}
	
}
