/*
 * Adapts a list of map-search SuggestionInfo results to suggestion_item rows that show each
 * entry's key. New rows get a SuggestionViewHolder that finds the name view once. Later rows reuse
 * the holder stored in the view tag.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.fennovo.gx.R;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter{
	
	/**
	 * Elements are cast to SuggestionInfo in getView, and a null list counts as empty in getCount.
	 */
	private List items;
	private Context context;
	
	
	public SuggestionAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items!=null? items.size():0;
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
		SuggestionViewHolder viewHolder = null;
		if (contentView == null){
			// Gets the inflater from the context for each new row and inflates with a null parent.
			contentView = LayoutInflater.from(context).inflate(R.layout.suggestion_item,
                    null);
			viewHolder = new SuggestionViewHolder(this, contentView);
			contentView.setTag(viewHolder);
		}else{
			viewHolder = (SuggestionViewHolder) contentView.getTag();
		}
		SuggestionInfo suggestionInfo = (SuggestionInfo) items.get(position);
		// Only the key field of each suggestion is shown.
		viewHolder.nameView.setText(suggestionInfo.key);
		
		return contentView;
	}

}
