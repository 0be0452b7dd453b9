package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class CancelDeleteListener
	implements android.content.DialogInterface.OnClickListener
{

	final OrderItemClickListener2 parent;

	CancelDeleteListener(OrderItemClickListener2 orderitemclicklistener)
	{
		super();
		parent = orderitemclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
