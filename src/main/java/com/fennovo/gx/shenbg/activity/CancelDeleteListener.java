/*
 * Handles the cancel choice of the delete-order dialog by doing nothing, so the order list and
 * deletingOrders stay as they were.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class CancelDeleteListener
	implements android.content.DialogInterface.OnClickListener
{

	final OrderButtonClickListener parent;

	CancelDeleteListener(OrderButtonClickListener buttonListener)
	{
		super();
		parent = buttonListener;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
