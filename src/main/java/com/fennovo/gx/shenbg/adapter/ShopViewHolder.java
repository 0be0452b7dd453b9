/*
 * Holds the view references for one shop row, plus a position that ShopListAdapter compares before
 * reusing a row.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class ShopViewHolder extends BaseViewHolder{
	
	int position;
	
	ImageView	shopImage;
	TextView	shopNameView;
	TextView	startTimeView;
	TextView	endTimeView;
	TextView	aboutView;
	TextView	addrView;
	TextView	telView;
	ImageView	closeIcon;
	ImageView	collectionIcon;

}
