/*
 * Binds OrderGoods items to order_centent_item rows that show goods name, spec name, amount and
 * price. A new row gets an OrderItemHolder holding those four views as its tag, and recycled rows
 * reuse it.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.OrderGoods;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	/**
	 * The constructor replaces this empty list with its argument, so a null argument leaves items
	 * null.
	 */
	List items = new ArrayList();

	public OrderItemAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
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
		OrderItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_centent_item, null);
			holder = new OrderItemHolder(this);
			holder.goodsNameView = (TextView) convertView.findViewById(R.id.goodsName);
			holder.amountView  = (TextView) convertView.findViewById(R.id.amount);
			holder.priceView  = (TextView) convertView.findViewById(R.id.tv_price);
			holder.specNameView = (TextView) convertView.findViewById(R.id.specName);
			
			convertView.setTag(holder);
		} else {
			holder = (OrderItemHolder) convertView.getTag();
		}
		holder.goodsNameView.setText(((OrderGoods)items.get(position)).getGoodsName());
		holder.specNameView.setText(((OrderGoods)items.get(position)).getSpecName());
		// Appending an empty string turns the amount into text whatever its type, so setText never
		// gets a bare number that could be read as a resource id.
		holder.amountView.setText(((OrderGoods)items.get(position)).getAmount()+"");
		// The price is shown as is after the sign and colon, with none of the division by 100 that
		// CouponAdapter applies.
		holder.priceView.setText("￥:"+((OrderGoods)items.get(position)).getPrice());
		return convertView;
	}
}
