/*
 * Turns a list of ShopInfo objects into shop_list_item rows. Each row shows the name, start and
 * end times, address and phone, plus a summary built from the minimum order and delivery fee. The
 * row image is loaded by the adapter's single ImageLoader from a fixed base address plus the
 * shop's image path. The closed and favourite badges show only when their state equals 1.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.ShopInfo;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {
	
	
	/**
	 * Raw list whose elements are cast to ShopInfo in getView, so any other element type throws
	 * there. A null list is reported as empty by getCount.
	 */
	List items;
	Context context;
	LayoutInflater	inflater;

	ImageLoader	imageLoader = null;
	
	public ShopListAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
		
		inflater = LayoutInflater.from(context);
		imageLoader	= new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return items!=null? items.size():0;
	}

	@Override
	public Object getItem(int arg0) {
		// Unlike getCount there is no null check here: it expects a non-null list and a position
		// below getCount.
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the row ID, so IDs shift when the list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup arg2) {
		ShopViewHolder	viewHolder	= null;
		// A recycled view is reused only when its holder's position equals the requested one;
		// otherwise a fresh row is inflated and tagged. The cast assumes every recycled view was
		// tagged by this adapter.
		if(contentView!=null){
			if(((ShopViewHolder)contentView.getTag()).position==position){
				viewHolder	= (ShopViewHolder) contentView.getTag();
			}else {
				// Inflated with a null parent, so no parent applies the item root's layout params.
				contentView	= inflater.inflate(R.layout.shop_list_item, null);
				viewHolder	= new ShopViewHolder();
				viewHolder.shopImage	= (ImageView) contentView.findViewById(R.id.iv_shop);
				viewHolder.shopNameView	= (TextView) contentView.findViewById(R.id.tv_shopname);
				viewHolder.startTimeView= (TextView) contentView.findViewById(R.id.tv_startTime);
				viewHolder.endTimeView	= (TextView) contentView.findViewById(R.id.tv_endTime);
				viewHolder.addrView		= (TextView) contentView.findViewById(R.id.tv_shopAddr);
				viewHolder.telView		= (TextView) contentView.findViewById(R.id.tv_shopTel);
				viewHolder.aboutView	= (TextView) contentView.findViewById(R.id.tv_about);
				viewHolder.closeIcon	= (ImageView) contentView.findViewById(R.id.iv_close);
				viewHolder.collectionIcon	= (ImageView) contentView.findViewById(R.id.iv_collection);
				
				contentView.setTag(viewHolder);
			}
		}else{
			// An empty slot is built the same way as the mismatch branch above.
			contentView	= inflater.inflate(R.layout.shop_list_item, null);
			viewHolder	= new ShopViewHolder();
			viewHolder.shopImage	= (ImageView) contentView.findViewById(R.id.iv_shop);
			viewHolder.shopNameView	= (TextView) contentView.findViewById(R.id.tv_shopname);
			viewHolder.startTimeView= (TextView) contentView.findViewById(R.id.tv_startTime);
			viewHolder.endTimeView	= (TextView) contentView.findViewById(R.id.tv_endTime);
			viewHolder.addrView		= (TextView) contentView.findViewById(R.id.tv_shopAddr);
			viewHolder.telView		= (TextView) contentView.findViewById(R.id.tv_shopTel);
			viewHolder.aboutView	= (TextView) contentView.findViewById(R.id.tv_about);
			viewHolder.closeIcon	= (ImageView) contentView.findViewById(R.id.iv_close);
			viewHolder.collectionIcon	= (ImageView) contentView.findViewById(R.id.iv_collection);
			
			contentView.setTag(viewHolder);
		}
		
		viewHolder.shopNameView.setText(((ShopInfo)items.get(position)).getShopName());
		viewHolder.startTimeView.setText(((ShopInfo)items.get(position)).getStartTime());
		viewHolder.endTimeView.setText(((ShopInfo)items.get(position)).getEndTime());
		viewHolder.addrView.setText(((ShopInfo)items.get(position)).getAddress());
		viewHolder.telView.setText(((ShopInfo)items.get(position)).getTel());
		// Plain concatenation. For example, values printing as 20 and 3 give "20元起送，配送费为3元".
		viewHolder.aboutView.setText(((ShopInfo)items.get(position)).getMinOrderAmount() + "元起送，配送费为" + ((ShopInfo)items.get(position)).getDeliveryFee() + "元");
		// The image path is appended to the base string directly, with no separator added.
		imageLoader.displayImage("http://m.neighborshop.example/shop"+ ((ShopInfo)items.get(position)).getImagePath(), viewHolder.shopImage);
		// Only state 1 shows a badge, and 0 or any other value hides it. Both branches set
		// visibility every time, so a reused row never keeps a stale badge.
		if(((ShopInfo)items.get(position)).getCloseState()==1)
			viewHolder.closeIcon.setVisibility(View.VISIBLE);
		else
			viewHolder.closeIcon.setVisibility(View.GONE);
		if(((ShopInfo)items.get(position)).getCollectionState()==1)
			viewHolder.collectionIcon.setVisibility(View.VISIBLE);
		else
			viewHolder.collectionIcon.setVisibility(View.GONE);
		
		return contentView;
	}

}
