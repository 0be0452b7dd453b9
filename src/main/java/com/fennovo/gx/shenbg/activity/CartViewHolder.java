package com.fennovo.gx.shenbg.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** 购物车列表中每个组件的view */
class CartViewHolder {
	/**
	 * One holder type serves both layouts. Child rows fill the item fields and group rows fill
	 * only the store fields; the rest stay null.
	 */
	final ShoppingCartActivity activity;
	/** 子布局 */
	TextView goodsNameView; 	// 商品名称
	TextView specView;  		// 商品规格
	TextView priceView; 		// 商品价格
	TextView countView; 		// 商品数量
	Button minusButton; 		// 减号
	Button plusButton; 			// 加号
	ImageView deleteButtonView; // 删除商品按钮
	/** 父布局 */
	TextView storeNameView;		// 商家名称
	TextView storeInfoView;     // 商家信息
	Button payButton;			// 结算按钮
	CartViewHolder(ShoppingCartActivity activity) {
		this.activity = activity;
	}
}
