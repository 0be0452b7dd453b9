/*
 * Feeds the cart's expandable list. Each group is a CartStore from groups, and its children are
 * the CartItem list stored in childMap under that group's position. Group rows show the store
 * name, the summed item count and the store subtotal, with a pay button. Child rows show name,
 * spec, price and count, with delete, minus and plus buttons. Every bind attaches new click
 * listeners that hold the row's positions, and those listeners use groupChildren and itemTotal on
 * this adapter as working fields.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.CartItem;
import com.fennovo.gx.shenbg.entity.CartStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 购物车数据适配器 */
class ShoppingCartAdapter extends BaseExpandableListAdapter {
	final ShoppingCartActivity activity;
	Context context;
	/**
	 * groups and childMap must agree: childMap needs a List under each Integer key from 0 to
	 * groups.size() - 1, since a missing key returns null and the size and get calls below then
	 * throw NullPointerException.
	 */
	List groups;
	/**
	 * Set by the click listeners before each use, pointing at one group's child list from
	 * childMap, so removing from it changes that list itself.
	 */
	List groupChildren = new ArrayList();
	Map childMap = null;
	LayoutInflater inflater;
	/**
	 * Line total from the last increase or decrease click, read back only within that same click.
	 */
	float itemTotal = 0;

	public ShoppingCartAdapter(ShoppingCartActivity activity, Context context,
			List groups, Map childMap) {
		this.activity = activity;
		this.context = context;
		this.groups = groups;
		this.childMap = childMap;
		// The inflater is fetched once from the passed context and reused for every row.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The int position is autoboxed to Integer, matching the Integer.valueOf keys the click
		// listeners look up.
		return ((List) this.childMap.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup arg4) {
		CartViewHolder holder = null;
		// Views are inflated and looked up only for a new row; a recycled row already carries its
		// holder as its tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.child_list_item, null);
			holder = new CartViewHolder(activity);
			holder.deleteButtonView = (ImageView) convertView.findViewById(R.id.iv_delete);
			holder.goodsNameView = (TextView) convertView.findViewById(R.id.tv_goodsName2);
			holder.specView = (TextView) convertView.findViewById(R.id.spec);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_counts);
			holder.minusButton = (Button) convertView.findViewById(R.id.btnJian);
			holder.plusButton = (Button) convertView.findViewById(R.id.btnJia);
			
			// 使用ViewHolder跟踪数据
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}
		// 商品名称
		holder.goodsNameView.setText(((CartItem)((List) this.childMap.get(groupPosition)).get(childPosition)).getGoodsName());
		// 商品规格
		holder.specView.setText(((CartItem)((List) this.childMap.get(groupPosition)).get(childPosition)).getSpec());
		// 商品价格
		holder.priceView.setText("￥"+((CartItem)((List) this.childMap.get(groupPosition)).get(childPosition)).getPrice());
		// 商品数量
		holder.countView.setText(((CartItem)((List) this.childMap.get(groupPosition)).get(childPosition)).getCount()+"");
		// Listeners are replaced on every bind, so a recycled row acts on the positions it now
		// shows, not the ones it was first built for.
		holder.deleteButtonView.setOnClickListener(new CartDeleteClickListener(this, groupPosition, childPosition));
		holder.minusButton.setOnClickListener(new CartDecreaseClickListener(this, groupPosition, childPosition));
		holder.plusButton.setOnClickListener(new CartIncreaseClickListener(this, groupPosition, childPosition));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) this.childMap.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CartViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_list_item, null);
			holder = new CartViewHolder(activity);
			// 商家名称
			holder.storeNameView = ((TextView) convertView.findViewById(R.id.txt_store));
			// 商家信息
			holder.storeInfoView = ((TextView)convertView.findViewById(R.id.about));
			// 结算按钮
			holder.payButton = ((Button)convertView.findViewById(R.id.goPay));
			// 使用ViewHolder跟踪数据
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}
		// 商家名称
		holder.storeNameView.setText(((CartStore) groups.get(groupPosition)).getStoreName());
		// 商品数量
		int count = 0;
		// Sums the quantities, so items with counts 2 and 3 show "共5件"; the subtotal is shown as
		// CartStore holds it and is not recalculated here.
		for (Object item : (List) this.childMap.get(groupPosition)) count += ((CartItem) item).getCount();
		holder.storeInfoView.setText("共"+count+"件,小计：￥" + ((CartStore)groups.get(groupPosition)).getSubtotal()+"元");
		// 结算事件
		holder.payButton.setOnClickListener(new StorePayClickListener(this, groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
