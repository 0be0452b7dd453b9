/*
 * Click listener that CartAdapter puts on each cart row's minus button, holding the adapter, row
 * holder and position. onClick builds a Message and switches on the view id, reaching only the
 * default branch.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;

public class CartMinusClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    GoodsListViewHolder holder = null;
    public int position;

    public CartMinusClickListener(CartAdapter adapter, GoodsListViewHolder holder,
                                  int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Message msg = new Message();
        switch (view.getId()) {
        default:
            break;
        }
    }
}
