/*
 * Holds the views of one cart row on the shopping-cart tab: the goods name, spec, price and count
 * with their minus and plus buttons, plus the store name, summary and pay button.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class TabCartViewHolder {

    final TabShoppingCartActivity activity;

    ImageView deleteIcon;// 删除购物车中商品
    TextView goodsNameText; // 商品名称
    TextView specText;		// 商品规格
    TextView priceText;		// 商品价格
    TextView countText;		// 商品件数
    Button minusButton;		// 购物车商品件数“-”
    Button plusButton;		// 购物车商品件数“+”
    TextView storeNameText;		// 店铺名称
    TextView summaryText;	// 商品件数及小计
    Button payButton;		// 去支付


    TabCartViewHolder(TabShoppingCartActivity activity) {
        this.activity = activity;
    }
}
