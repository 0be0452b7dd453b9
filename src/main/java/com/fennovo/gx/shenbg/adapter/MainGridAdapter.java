/*
 * Binds Category items to main_gv_item cells that show a name and a network icon. Each bind sets
 * the name and passes a URL to the adapter's single ImageLoader. That URL is a fixed base followed
 * by the category's imagePath.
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
import com.fennovo.gx.shenbg.entity.Category;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.List;

public class MainGridAdapter extends BaseAdapter{
	Context context;
	//数据源
	List items = null;
	LayoutInflater inflater;
	ImageLoader imageLoader;
	public MainGridAdapter(Context context,List items) {
		this.items = items;
		this.context = context;
		// One ImageLoader per adapter, shared by all cells.
		imageLoader = new ImageLoader(context);
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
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
		MainGridHolder holder;
		if(convertView == null){
			holder = new MainGridHolder(this);
			// Inflates through LayoutInflater.from(context) again instead of the inflater field;
			// both come from the same context.
			convertView = LayoutInflater.from(context).inflate(R.layout.main_gv_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_classify);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_classify);
			convertView.setTag(holder);
		}else{
			holder = (MainGridHolder) convertView.getTag();
		}
		holder.nameView.setText(((Category)items.get(position)).getName());
		//处理网络图片
		imageLoader.displayImage("http://m.shop.example/app"+((Category)items.get(position)).getImagePath(), holder.iconView);
		return convertView;
	}
}
