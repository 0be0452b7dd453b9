/*
 * Removes one cart item when its delete icon is clicked. It deletes the goodsList row with the
 * item's specID and drops the item from the adapter's in-memory child list. It then reloads cart
 * data and posts an arg1 0 message so that cartHandler rebuilds the list.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;

import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.List;

//删除事件
class CartDeleteClickListener implements View.OnClickListener {
	final ShoppingCartAdapter adapter;
	private final int groupPosition;
	private final int childPosition;

	CartDeleteClickListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		adapter.groupChildren = ((List) adapter.childMap.get(Integer.valueOf(this.groupPosition)));
		// The SQL delete reads the item while it is still in the list; the removal below comes
		// after it.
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
	}
}
