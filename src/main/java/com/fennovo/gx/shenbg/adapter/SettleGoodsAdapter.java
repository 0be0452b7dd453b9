/*
 * Binds CartItem entries to settle_goods_item rows with goods name, spec name, spec price and
 * count. New rows get a SettleGoodsHolder with those four views as their tag. Recycled rows take
 * the holder back and are fully overwritten, because every view is set on each bind.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.List;

public class SettleGoodsAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List items;

	public SettleGoodsAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// items must be non-null. getItem and getView index it directly, so position must be below
		// getCount.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SettleGoodsHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.settle_goods_item, null);
			holder = new SettleGoodsHolder(this);
			holder.goodsNameView = (TextView) convertView
					.findViewById(R.id.tv_goodsName);
			holder.specView = (TextView) convertView
					.findViewById(R.id.tv_specName);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_specPrice);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (SettleGoodsHolder) convertView.getTag();
		}
		holder.goodsNameView.setText(((CartItem)items.get(position)).getGoodsName());
		
		holder.specView.setText(((CartItem)items.get(position)).getSpecName());
		
		// The price gets a currency sign in front and the count an x, so a count of 3 shows as x3.
		holder.priceView.setText("￥"+((CartItem)items.get(position)).getSpecPrice());
		holder.countView.setText("x"+((CartItem)items.get(position)).getCount());
		return convertView;
	}
}
