/*
 * Lowers one cart item's quantity by one when its minus button is clicked. The item is found by
 * taking the group's list from the adapter's childMap and indexing it with the stored child
 * position. The new count and line total are written to the goodsList table in cartDb, or the row
 * is deleted when the count reaches zero. Either way the activity reloads cart data and
 * cartHandler gets an arg1 0 message, which rebuilds the list.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;

import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.List;

class CartDecreaseClickListener implements View.OnClickListener {
	final ShoppingCartAdapter adapter;
	private final int groupPosition;
	private final int childPosition;

	CartDecreaseClickListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.groupChildren = ((List) adapter.childMap.get(Integer.valueOf(this.groupPosition)));
		
		// 减一
		int count = ((CartItem) adapter.groupChildren.get(this.childPosition)).getCount() - 1;
		
		// 计算单项总额
		adapter.itemTotal = Float.valueOf(((CartItem) adapter.groupChildren.get(this.childPosition)).getPrice()) * count;
		
		// A count of 1 becomes 0 here, so the row is deleted instead of being stored with a zero
		// count.
		if(count == 0){
			// 【删除事件】
			adapter.activity.cartDb.execSQL("DELETE FROM goodsList WHERE specID = ?",
					new Object[]{((CartItem) adapter.groupChildren.get(this.childPosition)).getSpecId()});
			adapter.groupChildren.remove(adapter.groupChildren.get(this.childPosition));
			adapter.activity.cartAdapter.notifyDataSetChanged();
			// 加载购物车数据
			adapter.activity.loadCartData();
			
			// 刷新购物车
			Message msg = new Message();
			msg.arg1 = 0;
			adapter.activity.cartHandler.sendMessage(msg);
		}else{
			// 减数量-总价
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
}
