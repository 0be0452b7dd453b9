/*
 * Adapter for the Baihuo goods list: it always reports 20 rows with no backing data, inflates
 * bhlist_goods_item views recycled through BaihuoViewHolder, and wires each row's cart image to a
 * BaihuoImageClickListener.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fennovo.gx.R;

class BaihuoAdapter extends BaseAdapter {
	final GoodsListByBaihuoActivity activity;
	// 上下文
	Context context;

	LayoutInflater inflater;

	public BaihuoAdapter(GoodsListByBaihuoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Fixed row count; getItem returns null and getItemId returns 0 for every position.
		return 20;
	}

	@Override
	public Object getItem(int paramInt) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaihuoViewHolder holder;
		if (convertView == null) {
			holder = new BaihuoViewHolder(activity);

			// 实例化寄予了每个商品对象的视图层，获取其组件
			convertView = inflater.inflate(R.layout.bhlist_goods_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_cart);
			convertView.setTag(holder);
		} else {
			holder = (BaihuoViewHolder) convertView.getTag();
		}
		// Set on every bind, not only on inflation, so a recycled view reports its current
		// position.
		holder.imageView.setOnClickListener(new BaihuoImageClickListener(this, position));
		return convertView;
	}
}
