/*
 * Supplies ShopInfo rows to a list view. Each row is inflated from shop_list_item once, its views
 * are cached in a StoreItemViewHolder stored as the view's tag, and the row is refilled with the
 * shop at its position on every bind. The text comes from ShopInfo getters, and ImageLoader loads
 * the image from a fixed prefix joined to the shop's image path. A null list counts as empty.
 */
package com.fennovo.gx.shenbg.activity;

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

class StoreListAdapter extends BaseAdapter {
	Context context;
	/**
	 * This is a raw List, and getView casts every element to ShopInfo, so an element of any other
	 * type throws ClassCastException.
	 */
	List shops;
	LayoutInflater inflater;
	final StoreListBySearchActivity activity;
	ImageLoader imageLoader = null;
	public StoreListAdapter(StoreListBySearchActivity activity, Context context, List shops) {
		this.activity = activity;
		this.context = context;
		this.shops = shops;
		this.inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		// A null list returns 0, so no rows are drawn and getView is never reached.
		return (shops != null) ? shops.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this has no null check; positions come from the range that getCount
		// reports.
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreItemViewHolder storeItemViewHolder;
		// A null convertView means there is no recycled row, so it inflates the layout and finds
		// each view once; otherwise it reuses the holder saved in the tag.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.shop_list_item, null);
			storeItemViewHolder = new StoreItemViewHolder(activity);
			storeItemViewHolder.shopImage = (ImageView) convertView
				.findViewById(R.id.iv_shop);
			storeItemViewHolder.shopName = (TextView) convertView
				.findViewById(R.id.tv_shopname);
			storeItemViewHolder.startTime = (TextView) convertView
				.findViewById(R.id.tv_startTime);
			storeItemViewHolder.endTime = (TextView) convertView
					.findViewById(R.id.tv_endTime);
			storeItemViewHolder.shopAddress = (TextView) convertView
				.findViewById(R.id.tv_shopAddr);
			storeItemViewHolder.shopPhone = (TextView) convertView
				.findViewById(R.id.tv_shopTel);
			storeItemViewHolder.aboutText = (TextView) convertView
				.findViewById(R.id.tv_about);
			
			convertView.setTag(storeItemViewHolder);
		} else {
			storeItemViewHolder = (StoreItemViewHolder)convertView.getTag();
		}
		storeItemViewHolder.shopName.setText(((ShopInfo)shops.get(position)).getShopName());
		storeItemViewHolder.startTime.setText(((ShopInfo)shops.get(position)).getStartTime());
		storeItemViewHolder.endTime.setText(((ShopInfo)shops.get(position)).getEndTime());
		storeItemViewHolder.shopAddress.setText(((ShopInfo)shops.get(position)).getShopAddr());
		storeItemViewHolder.shopPhone.setText(((ShopInfo)shops.get(position)).getShopTel());
		// Example: a minimum price of 20 and a fee of 5 read 20元起送，配送费为5元.
		storeItemViewHolder.aboutText.setText(((ShopInfo)shops.get(position)).getMinPrice() + "元起送，配送费为" + ((ShopInfo)shops.get(position)).getDeliveryFee() + "元");
		// This runs on every bind, recycled rows included, so the reused ImageView is given the
		// current shop's URL each time.
		imageLoader.displayImage("http://m.shop.example/app" + ((ShopInfo)shops.get(position)).getImageUrl(), storeItemViewHolder.shopImage);
		return convertView;
	}
}
