/*
 * Lowers a cart item's count by one, writes the change to the goodsList table and then reloads the
 * cart.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;

import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.List;

/**
 *  购物车商品件数“-”
 */
class DecreaseCountListener implements View.OnClickListener {

    final CartListAdapter adapter;

    private final int groupIndex, childIndex;

    DecreaseCountListener(CartListAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View view) {
        // The group's list is fetched by position from childMap, so removing from it below also
        // changes the list childMap holds.
        adapter.selectedChildren = (List) adapter.childMap.get(groupIndex);
        int count = ((CartItem)adapter.selectedChildren.get(childIndex)).getCount()-1;

        // The line total uses the new count: price 12.5 with count 3 becomes count 2 and total
        // 25.0.
        adapter.total = Float.valueOf(((CartItem)adapter.selectedChildren.get(childIndex)).getPrice()) * count;
        // Only an item whose count was 1 reaches zero. It is deleted from the table and from the
        // in-memory list rather than stored with count 0.
        if ( count == 0 ) {
            adapter.activity.database.execSQL("DELETE FROM goodsList WHERE specID = ?",
                    new Object[]{((CartItem)adapter.selectedChildren.get(childIndex)).getSpecId()});
            adapter.selectedChildren.remove(adapter.selectedChildren.get(childIndex));
            adapter.activity.cartAdapter.notifyDataSetChanged();

            adapter.activity.loadCartData();

            Message msg = new Message();
            msg.arg1 = 0;
            adapter.activity.uiHandler.sendMessage(msg);
        } else {
            adapter.activity.database.execSQL("UPDATE goodsList SET count =?,total=? WHERE specID=?",
                    new Object[]{count, adapter.total, ((CartItem)adapter.selectedChildren.get(childIndex)).getSpecId()});

            // After the update the cart is reloaded and arg1 0 is sent to the activity's
            // uiHandler.
            adapter.activity.loadCartData();

            Message msg = new Message();
            msg.arg1 = 0;
            adapter.activity.uiHandler.sendMessage(msg);
        }
    }
}
