/*
 * Holds the row view references for GoodsListActivity's lists, kept in each row's tag so
 * findViewById runs only once per inflated row.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

/**
 * Shared by goods rows and cart rows. Each adapter fills only its own group of fields, and the
 * other group stays null.
 */
class GoodsListViewHolder extends BaseViewHolder{
    TextView nameText;
    TextView priceText;
    TextView unitText;
    TextView quantityText;
    Button checkButton;
    ImageView imageView;

    //	购物车
    TextView cartNameText;
    TextView cartCountText;
    TextView cartPriceText;
    Button minusButton;
    Button plusButton;

    /**
     * Gives row code a way to reach the owning activity.
     */
    final GoodsListActivity activity;

    GoodsListViewHolder(final GoodsListActivity activity) {
        this.activity = activity;
    }

}
