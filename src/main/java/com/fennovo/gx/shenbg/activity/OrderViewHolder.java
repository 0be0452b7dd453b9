/*
 * Holds the widgets of one order row; position is what OrderListAdapter compares against the row
 * index to decide whether a view can be reused.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

public class OrderViewHolder extends BaseViewHolder
{
	TextView deleteButton;
	TextView orderNo;
	TextView payButton;
	int position;
	TextView price;
	TextView state;
	TextView storeName;     //店铺
	TextView time;
	ImageView storeImage;
}
