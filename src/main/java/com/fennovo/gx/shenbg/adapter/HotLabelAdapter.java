/*
 * Binds HotLabel items to hot_label_item rows and puts each keyword in tv_keyword. A new row gets
 * a HotLabelHolder stored as its tag, and recycled rows read it back instead of searching the
 * layout again.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.HotLabel;

import java.util.List;

public class HotLabelAdapter extends BaseAdapter{

	Context context;
	LayoutInflater inflater;
	List items;
	public HotLabelAdapter(Context context,List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// items must be non-null; an empty list gives no rows.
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
		HotLabelHolder holder;
		if(convertView == null){
			// The holder is built before inflating; the order does not matter because both exist
			// before findViewById runs.
			holder = new HotLabelHolder(this);
			convertView = inflater.inflate(R.layout.hot_label_item, null);
			holder.keywordView = (TextView) convertView.findViewById(R.id.tv_keyword);
			convertView.setTag(holder);
		}else{
			holder = (HotLabelHolder) convertView.getTag();
		}
		holder.keywordView.setText(((HotLabel)items.get(position)).getKeyword());
		return convertView;
	}
}
