/*
 * Binds collected goods items to list rows and keeps per-row checkbox state in checkedStates,
 * keyed by Integer position and starting false. Checkboxes show only while the shared
 * CollectsTabActivity.isVisible flag is set. Each row's GoodsCheckListener writes clicks back into
 * checkedStates and into the activity's selectedItems.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.GoodsItem;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectGoodsAdapter extends BaseAdapter {
	Context context;
	List items;
	LayoutInflater inflater;

	ImageLoader imageLoader = null;
	Map checkedStates = new HashMap();
	int[] quantities = null;

	final CollectGoodsActivity activity;

	public CollectGoodsAdapter(CollectGoodsActivity activity, Context context,
			List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);

		this.imageLoader = new ImageLoader(context);
		// Every row starts with quantity 1 and unchecked; quantities is sized from the activity's
		// goodsList.
		this.quantities = new int[activity.goodsList.size()];

		for (int i = 0; i < items.size(); i++) {
			this.quantities[i] = 1;
			checkedStates.put(new Integer(i), new Boolean(false));
		}
	}

	public void setItems(List items) {
		this.items = items;

		quantities = new int[activity.goodsList.size()];
		for (int k = 0; k < quantities.length; k++) {
			quantities[k] = 1;
			checkedStates.put(new Integer(k), new Boolean(false));
		}
		// Emptying selectedItems matches the freshly reset check states, so no item from the old
		// list stays selected.
		activity.selectedItems.clear();
	}

	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;

		// Only a fresh row is inflated and has its views looked up; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collect_goods_item, null);

			holder = new GoodsViewHolder(activity);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_goods);
			holder.salesText = (TextView) convertView
					.findViewById(R.id.tv_salesVolume);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_goods);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_goods_price);
			holder.cartIcon = (ImageView) convertView.findViewById(R.id.iv_cart);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);

			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}

		// The cart icon is always hidden in this list.
		holder.cartIcon.setVisibility(View.GONE);
		if (CollectsTabActivity.isVisible) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.nameText.setText(((GoodsItem) items.get(position)).getName());
		holder.priceText.setText("￥" + ((GoodsItem) items.get(position)).getPrice());
		holder.salesText.setText("销量："
				+ ((GoodsItem) items.get(position)).getSalesVolume());
		// get(position) autoboxes the int to an Integer, so it matches the stored keys. A missing
		// entry unboxes null, and the caught exception leaves the checkbox unchanged.
		try {
			holder.checkBox.setChecked((Boolean) checkedStates.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A new listener per bind captures this position and holder, so a click on a recycled row
		// updates the right entry.
		holder.checkBox.setOnClickListener(new GoodsCheckListener(this,
				position, holder));

		imageLoader.displayImage(
				"http://m.mall.example/shop"
						+ ((GoodsItem) items.get(position)).getImagePath(), holder.imageView);

		return convertView;
	}
}
