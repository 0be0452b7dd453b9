/*
 * Caches one row's name view for SpecGoodsAdapter and keeps a final reference to that adapter.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class SpecGoodsViewHolder extends BaseViewHolder{

	final SpecGoodsAdapter adapter;

	SpecGoodsViewHolder(SpecGoodsAdapter adapter)
	{
		this.adapter	= adapter;
	}
	
	TextView	nameView;

}
