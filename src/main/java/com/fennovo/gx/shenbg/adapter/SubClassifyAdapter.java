/*
 * Binds CategoryItem entries to lv_littleclassify_item rows and colours the selected one red.
 * setSelectedPosition only stores the index, so the list has to be redrawn before the highlight
 * moves.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.CategoryItem;

import java.util.List;

public class SubClassifyAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	//分类数据
	List items = null;
	/**
	 * -1 matches no row, so all names start black.
	 */
	private int selectedPosition = -1;// 选中的位置
	public SubClassifyAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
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
		SubClassifyHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_littleclassify_item,
					null);
			holder = new SubClassifyHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.littleClssify);
			convertView.setTag(holder);
		} else {
			holder = (SubClassifyHolder) convertView.getTag();
		}
		// Colour is set in both branches so a recycled row loses the red of its previous position;
		// with selectedPosition 3, only row 3 is red.
		if (selectedPosition == position) {
			holder.nameView.setTextColor(Color.RED);
		} else {
			holder.nameView.setTextColor(Color.BLACK);
		}
		// Only the text colour changes; unlike ClassifyAdapter, the background stays as the layout
		// defines it.
		holder.nameView.setText(((CategoryItem)items.get(position)).getName());

		return convertView;
	}

}
