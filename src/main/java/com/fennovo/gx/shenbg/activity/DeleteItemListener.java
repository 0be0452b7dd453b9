/*
 * Removes one item from the cart. Its goodsList row is deleted by spec id, the item is removed
 * from the group's list in childMap, and the adapter is notified. Then the cart is reloaded and
 * arg1 0 is sent to uiHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;

import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.List;

/**
 *  删除购物车中商品
 */
class DeleteItemListener implements View.OnClickListener {

    final CartListAdapter adapter;

    private final int groupIndex, childIndex;

    DeleteItemListener(CartListAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View view) {

        adapter.selectedChildren = (List) adapter.childMap.get(groupIndex);
        // The spec id is read before the removal, since the item is gone from the list afterwards.
        adapter.activity.database.execSQL("DELETE FROM goodsList WHERE specID = ?",
                new Object[]{((CartItem)adapter.selectedChildren.get(childIndex)).getSpecId()});

        adapter.selectedChildren.remove(adapter.selectedChildren.get(childIndex));
        adapter.activity.cartAdapter.notifyDataSetChanged();

        adapter.activity.loadCartData();

        Message msg = new Message();
        msg.arg1 = 0;
        adapter.activity.uiHandler.sendMessage(msg);
    }
}
