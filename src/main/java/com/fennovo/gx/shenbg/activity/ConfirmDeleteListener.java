/*
 * Confirms deletion of one order. It shows the loading dialog, makes deletingOrders hold just the
 * order at the parent listener's position, and starts DeleteOrderThread with that order's id.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.shenbg.entity.OrderListItem;
import com.fennovo.gx.view.LoadingDialog;

class ConfirmDeleteListener
	implements android.content.DialogInterface.OnClickListener
{


	final OrderButtonClickListener parent;

	ConfirmDeleteListener(OrderButtonClickListener buttonListener)
	{
		super();
		parent = buttonListener;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		LoadingDialog.show(parent.adapter.orderListActivity);
		// The list is cleared first so that only this order is in deletingOrders while the thread
		// runs.
		parent.adapter.orderListActivity.deletingOrders.clear();
		parent.adapter.orderListActivity.deletingOrders.add((OrderListItem)parent.adapter.orders.get(parent.position));
		(new DeleteOrderThread(parent.adapter.orderListActivity, ((OrderListItem)parent.adapter.orders.get(parent.position)).getId())).start();
	}
}
