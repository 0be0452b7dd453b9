/*
 * Handles the pay and delete buttons of one order row. Pay shows the loading dialog, stores the
 * order's store name as paySubject and starts OrderPayInfoThread for that order id. Delete first
 * asks for confirmation in a dialog and passes the answer to ConfirmDeleteListener or
 * CancelDeleteListener.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.OrderListItem;
import com.fennovo.gx.view.LoadingDialog;

class OrderButtonClickListener
	implements android.view.View.OnClickListener
{

	OrderViewHolder holder;
	/**
	 * position is fixed when the listener is made and indexes adapter.orders on every click, so it
	 * must match the row it is attached to.
	 */
	int position;
	final OrderListAdapter adapter;


	public OrderButtonClickListener(OrderListAdapter orderListAdapter, OrderViewHolder holder, int position)
	{
		super();
		adapter = orderListAdapter;
		this.holder = holder;
		this.position = position;
	}

	public void onClick(View paramView)
	{
		switch (paramView.getId())
		{
		case R.id.tv_pay:
			LoadingDialog.show(adapter.orderListActivity);
			adapter.orderListActivity.paySubject = ((OrderListItem)adapter.orders.get(position)).getStoreName();
			(new OrderPayInfoThread(adapter.orderListActivity, ((OrderListItem)adapter.orders.get(position)).getId())).start();
			break;
		case R.id.tv_delete://删除
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.orderListActivity);
			builder.setTitle("温馨提示");
			builder.setMessage("是否删除此定单信息？");
			builder.setPositiveButton("确定", new ConfirmDeleteListener(this));
			builder.setNegativeButton("取消", new CancelDeleteListener(this));
			builder.create().show();
			break;
		}

	}
}
