/*
 * Starts checkout for one store group in the cart. With an empty userId it shows a toast and opens
 * LoginActivity. If the store subtotal is below its send price, it only shows a toast. Otherwise
 * it opens SubmitOrderActivity with the store's id, name, delivery cost and send price.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.shenbg.entity.CartStore;

/** 结算事件 */
class StorePayClickListener implements View.OnClickListener {
	final ShoppingCartAdapter adapter;
	private final int groupPosition;

	StorePayClickListener(ShoppingCartAdapter adapter, int groupPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View v) {
	    
	    if (adapter.activity.userId.equals("")) {
            Toast.makeText(adapter.activity, "您还还没有登录哦`", Toast.LENGTH_LONG).show();
            Intent loginIntent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivity(loginIntent);
    	}else if(Float.valueOf(((CartStore)adapter.groups.get(groupPosition)).getSubtotal()) < Float.valueOf(((CartStore)adapter.groups.get(groupPosition)).getSendPrice())) {
	        Toast.makeText(adapter.activity, "未达到最低起送价`", Toast.LENGTH_LONG).show();
    	}else {
	        Intent intent = new Intent(adapter.activity, SubmitOrderActivity.class);
	        Bundle bundle = new Bundle(); 
	        
	        // Unlike ShoppingCartActionHandler, this bundle carries no float price.
	        bundle.putString("storeID", ((CartStore)adapter.groups.get(groupPosition)).getStoreId());
	        bundle.putString("storeName", ((CartStore)adapter.groups.get(groupPosition)).getStoreName());
	        bundle.putString("delCost", ((CartStore)adapter.groups.get(groupPosition)).getDelCost());
	        bundle.putString("sendPrice", ((CartStore)adapter.groups.get(groupPosition)).getSendPrice());
	
	        intent.putExtras(bundle);
	        adapter.activity.startActivity(intent);
        }
	}
}
