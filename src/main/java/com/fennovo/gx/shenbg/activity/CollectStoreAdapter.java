/*
 * Binds collected stores to list rows and tracks which rows the user has ticked. Check states live
 * in checkedStates keyed by Integer position and start false; StoreCheckListener writes them back
 * along with the activity's selectedItems. Whether checkboxes show at all follows the shared
 * CollectsTabActivity.isVisible flag, and CollectStoreHandler applies changes to it by calling
 * notifyDataSetChanged.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.ShopInfo;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectStoreAdapter extends BaseAdapter {
	Context context;
	List items;
	LayoutInflater inflater;

	ImageLoader imageLoader = null;
	Map checkedStates = new HashMap();

	int[] quantities = null;

	final CollectStoreActivity activity;

	public CollectStoreAdapter(CollectStoreActivity activity, Context context,
			List items) {
		super();

		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);

		this.imageLoader = new ImageLoader(context);

		// Every row starts with quantity 1 and unchecked; quantities is sized from the activity's
		// storeList.
		this.quantities = new int[activity.storeList.size()];

		for (int i = 0; i < items.size(); i++) {
			this.quantities[i] = 1;
			checkedStates.put(new Integer(i), new Boolean(false));
		}
	}

	/**
	 * Replaces the data and resets every check state to false for positions up to storeList's
	 * size. It then empties selectedItems so no store from the old list stays selected.
	 */
	public void setItems(List items) {
		this.items = items;

		quantities = new int[activity.storeList.size()];

		for (int k = 0; k < quantities.length; k++) {
			quantities[k] = 1;
			checkedStates.put(new Integer(k), new Boolean(false));
		}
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

	public View getView(int position, View convertView, ViewGroup parent) {
		StoreViewHolder holder;

		// A recycled row is reused only when its holder's position equals the requested one;
		// otherwise a fresh row is inflated and its views are looked up again.
		if (convertView == null
				|| ((StoreViewHolder) convertView.getTag()).position != position) {

			convertView = inflater.inflate(R.layout.collect_shop_item, null);

			holder = new StoreViewHolder(activity);
			holder.shopImage = (ImageView) convertView.findViewById(R.id.iv_shop);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_shopname);
			holder.startTimeText = (TextView) convertView
					.findViewById(R.id.tv_startTime);
			holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_endTime);
			holder.addressText = (TextView) convertView.findViewById(R.id.tv_shopAddr);
			holder.telText = (TextView) convertView.findViewById(R.id.tv_shopTel);
			holder.aboutText = (TextView) convertView.findViewById(R.id.tv_about);
			holder.closeIcon = (ImageView) convertView.findViewById(R.id.iv_close);
			holder.collectIcon = (ImageView) convertView.findViewById(R.id.iv_collection);
			holder.checkBox = (android.widget.CheckBox) convertView
					.findViewById(R.id.checkBox);

			convertView.setTag(holder);
		} else {
			holder = (StoreViewHolder) convertView.getTag();
		}

		holder.nameText.setText(((ShopInfo) items.get(position)).getShopName());
		holder.startTimeText.setText(((ShopInfo) items.get(position)).getStartTime());
		holder.endTimeText.setText(((ShopInfo) items.get(position)).getEndTime());
		holder.addressText.setText(((ShopInfo) items.get(position)).getAddress());
		holder.telText.setText(((ShopInfo) items.get(position)).getTel());
		// Combines minimum order and delivery fee: with sendPrice "20" and delCost "5" the text
		// reads 20元起送，配送费为5元.
		holder.aboutText.setText(((ShopInfo) items.get(position)).getSendPrice()
				+ "元起送，配送费为" + ((ShopInfo) items.get(position)).getDelCost() + "元");

		imageLoader.displayImage(
				"http://m.mall.example/shop"
						+ ((ShopInfo) items.get(position)).getImagePath(), holder.shopImage);

		// A closeState of 1 shows the closed marker; any other value hides it, which also clears
		// it on a reused row.
		if (((ShopInfo) items.get(position)).getCloseState() == 1) {
			holder.closeIcon.setVisibility(View.VISIBLE);
		} else {
			holder.closeIcon.setVisibility(View.GONE);
		}
		if (CollectsTabActivity.isVisible) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		// get(position) autoboxes the int to an Integer, so it matches the stored keys. A missing
		// entry unboxes null, and the caught exception leaves the checkbox unchanged.
		try {
			holder.checkBox.setChecked((Boolean) checkedStates.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new listener per bind captures this position and holder, so a click updates the right
		// entry.
		holder.checkBox.setOnClickListener(new StoreCheckListener(this,
				position, holder));

		return convertView;
	}
}
