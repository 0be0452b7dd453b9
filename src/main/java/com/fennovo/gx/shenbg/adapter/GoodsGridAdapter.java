/*
 * Binds BaihuoCategory items to gv_baihuo_item cells, showing each name in bh_item_name. On every
 * bind the name's background alpha is set to 95 of 255, about 37 percent opaque. A new cell stores
 * a GoodsGridHolder as its tag, and recycled cells reuse it.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.BaihuoCategory;

import java.util.List;

public class GoodsGridAdapter extends BaseAdapter{
	Context context;
	List items;
	LayoutInflater inflater;
	public GoodsGridAdapter(Context context,List items) {
		this.items = items;
		this.context = context;
		
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// items must be non-null; there is no empty fallback.
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsGridHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.gv_baihuo_item, null);
			holder = new GoodsGridHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.bh_item_name);
			convertView.setTag(holder);
		}else{
			holder = (GoodsGridHolder) convertView.getTag();
		}
		//半透明背景图
		holder.nameView.getBackground().setAlpha(95);
		holder.nameView.setText(((BaihuoCategory)items.get(position)).getName());
		return convertView;
	}
}
