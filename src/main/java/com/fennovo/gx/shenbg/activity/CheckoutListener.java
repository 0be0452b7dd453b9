/*
 * Starts checkout for one store group after two checks: the user must be logged in, and the
 * store's subtotal must reach its minimum delivery price. On success the store id, name, delivery
 * cost and minimum price are passed to SubmitOrderActivity as string extras.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.shenbg.entity.CartStore;

/**
 * 去支付
 */
class CheckoutListener implements View.OnClickListener {

    final CartListAdapter adapter;

    private final int groupIndex;

    CheckoutListener(CartListAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onClick(View view) {
        // An empty userId means not logged in, so the user is sent to LoginActivity instead.
        if (adapter.activity.userId.equals("")) {
            Toast.makeText(adapter.activity, "您还还没有登录哦`", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivity(intent);
        } else if (Float.valueOf(((CartStore) adapter.groups.get(groupIndex)).getSubtotal()) < Float.valueOf( ((CartStore) adapter.groups.get(groupIndex)).getSendPrice() ) ) {
            Toast.makeText(adapter.activity, "未达到最低起送价`", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(adapter.activity, SubmitOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storeID", ( (CartStore) adapter.groups.get(groupIndex) ).getStoreId() );
            bundle.putString("storeName", ((CartStore)adapter.groups.get(groupIndex)).getStoreName());
            bundle.putString("delCost", ((CartStore)adapter.groups.get(groupIndex)).getDelCost() );
            bundle.putString("sendPrice", ((CartStore)adapter.groups.get(groupIndex)).getSendPrice());

            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
        }
    }
}
