/*
 * Binds PoiInfo entries to layout_locationpois rows with name and address, and marks position 0
 * with an address icon and an orange name. Rows are recycled, so getView also removes that marking
 * when a row that showed position 0 is reused for another position. It tells the two states apart
 * by the child count of the row's container.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fennovo.gx.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {
	private Context context;
	private List pois;
	/** The layout of the row being bound, set on each bind. */
	private LinearLayout container;

	public PoiAdapter(Context context, List pois) {
		this.context = context;
		this.pois = pois;
	}

	@Override
	public int getCount() {
		return pois != null ? pois.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return pois.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		PoiHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_locationpois, null);

			holder = new PoiHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (PoiHolder) convertView.getTag();
		}
		container = (LinearLayout) convertView
				.findViewById(R.id.locationpois_linearlayout);

		// 设置listview第一条item样式
		if (position == 0 && container.getChildCount() < 2) {
			ImageView image = new ImageView(context);
			// 32 by 32 is in raw pixels, since ViewGroup.LayoutParams takes pixel sizes.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(32, 32);
			image.setLayoutParams(params);
			image.setBackgroundColor(Color.TRANSPARENT);
			image.setImageResource(R.drawable.icon_address);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			container.addView(image, 0, params);
			holder.nameView.setTextColor(Color.parseColor("#FF5722"));
		} else if (position != 0 && container.getChildCount() == 2) {
			// a recycled row 0 loses the icon and the orange name
			container.removeViewAt(0);
			holder.nameView.setTextColor(holder.nameColors);
		}

		PoiInfo info = (PoiInfo) pois.get(position);
		holder.nameView.setText(info.name);
		holder.addressView.setText(info.address);
		return convertView;
	}

}
