/*
 * Shows SpecItem names as rows with at most one highlighted. The row whose position equals
 * selectedPosition gets the check_spec background, and every other row gets shopdata. New rows
 * cache their name view in a SpecGoodsViewHolder tag for reuse.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.SpecItem;

import java.util.List;

public class SpecGoodsAdapter extends BaseAdapter{
	
	List items;
	Context context;
	LayoutInflater	inflater;
	
	/**
	 * -1 means no row is highlighted, since no row position is negative.
	 */
	private int selectedPosition = -1;
	

    public SpecGoodsAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
    
    /**
     * Only stores the value. Rows repaint on their next getView, so notifyDataSetChanged is needed
     * for the change to show at once.
     */
    public void setSelectedPosition(int position) {  
        selectedPosition = position;  
    }  

	@Override
	public int getCount() {
		// Has no null check, so the list must be non-null.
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
	public View getView(int position, View contentView, ViewGroup arg2) {
		SpecGoodsViewHolder	viewHolder = null;
		if (contentView == null)
		{
			contentView	= inflater.inflate(R.layout.spec_goods_item, null);
			viewHolder	= new SpecGoodsViewHolder(this);
			viewHolder.nameView	= (TextView) contentView.findViewById(R.id.spec_goods_name);
			
			contentView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (SpecGoodsViewHolder) contentView.getTag();
		}
		viewHolder.nameView.setText(((SpecItem)items.get(position)).getName());
		// Both branches set a background, so a reused row drops an earlier highlight.
		if (selectedPosition == position) {
			viewHolder.nameView.setBackgroundResource(R.drawable.check_spec);
		}else{
			
			viewHolder.nameView.setBackgroundResource(R.drawable.shopdata);
		}
		return contentView;
	}
	
}
