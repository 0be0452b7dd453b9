/*
 * Binds a list of Area objects to area_item rows, showing each name in tv_area. The first bind of
 * a row creates an AreaHolder and stores it as the view tag, and later binds of that recycled row
 * read it back.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.Area;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
	Context context;
	// 区域数据
	List areas;
	LayoutInflater inflater;

	public AreaAdapter(Context context, List items) {
		this.context = context;
		this.areas = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown; getItem and getView still index the
		// list directly and need it non-null.
		return areas != null ? areas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaHolder areaHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.area_item, null);
			areaHolder = new AreaHolder(this);
			areaHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_area);
			convertView.setTag(areaHolder);
		} else {
			areaHolder = (AreaHolder) convertView.getTag();
		}
		areaHolder.nameView.setText(((Area) areas.get(position)).getName());

		return convertView;
	}
}
