/*
 * Raises one cart item's quantity by one when its plus button is clicked. It stores the new count
 * and line total in goodsList by specID, then reloads cart data and posts an arg1 0 message to
 * cartHandler to rebuild the list.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;

import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.List;

class CartIncreaseClickListener implements View.OnClickListener {
	final ShoppingCartAdapter adapter;
	private final int groupPosition;
	private final int childPosition;

	CartIncreaseClickListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		// The line total below is the price string parsed as a float times the new count: price
		// "3.5" at count 1 becomes count 2 and total 7.0.
		adapter.groupChildren = ((List) adapter.childMap.get(Integer.valueOf(this.groupPosition)));
		
		// 加一
		int count = ((CartItem) adapter.groupChildren.get(this.childPosition)).getCount()+1;
		
		//计算单项总额
		adapter.itemTotal = Float.valueOf(((CartItem) adapter.groupChildren.get(this.childPosition)).getPrice())*count;
		
		// 加数量-总价
		adapter.activity.cartDb.execSQL("UPDATE goodsList SET count =?,total=? WHERE specID=?", new Object[]{count,adapter.itemTotal,
						((CartItem) adapter.groupChildren.get(this.childPosition)).getSpecId() });
		// 加载购物车数据
		adapter.activity.loadCartData();
		
		// 刷新购物车
		Message msg = new Message();
		msg.arg1 = 0;
		adapter.activity.cartHandler.sendMessage(msg);
	}
}
