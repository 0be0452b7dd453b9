/*
 * Binds order list rows. Each OrderListItem supplies the order number, store name, price, time,
 * state and a store image loaded through ImageLoader. Its pay and delete flags decide which action
 * buttons show. Row widgets are cached in an OrderViewHolder tagged on the view. Both buttons get
 * an OrderButtonClickListener holding this adapter, the holder and the row index, which is how
 * ConfirmDeleteListener later finds the order through adapter.orders and position.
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
import com.fennovo.gx.shenbg.entity.OrderListItem;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.List;

class OrderListAdapter extends BaseAdapter
{

	Context context;
	List orders;
	LayoutInflater inflater;
	
	ImageLoader imageLoader = null;

	final OrderListActivity orderListActivity;

	public OrderListAdapter(OrderListActivity paramOrderListActivity, Context paramContext, List paramList)
	{
		super();
		orderListActivity = paramOrderListActivity;
	
		context = paramContext;
		orders = paramList;
		imageLoader = new ImageLoader(paramContext);
		inflater = (LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	{
		// A null list shows as an empty list rather than throwing; getItem has no such check.
		if (orders != null)
			return orders.size();
		else
			return 0;
	}

	public Object getItem(int paramInt)
	{
		return orders.get(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		OrderViewHolder viewHolder;
		// A view is reused only when its holder's position matches this row; in every other case a
		// new row is inflated.
		if (paramView == null || ((OrderViewHolder)paramView.getTag()).position != paramInt)
		{
			paramView = inflater.inflate(R.layout.myorder_item, null);
			viewHolder = new OrderViewHolder();
			viewHolder.orderNo = (TextView)paramView.findViewById(R.id.tv_orderNO);
			viewHolder.storeName = (TextView)paramView.findViewById(R.id.tv_storeName);
			viewHolder.price = (TextView)paramView.findViewById(R.id.tv_price);
			viewHolder.time = (TextView)paramView.findViewById(R.id.tv_time);
			viewHolder.state = (TextView)paramView.findViewById(R.id.tv_state);
			viewHolder.storeImage = (ImageView)paramView.findViewById(R.id.iv_store);
			viewHolder.deleteButton = (TextView)paramView.findViewById(R.id.tv_delete);
			viewHolder.payButton = (TextView)paramView.findViewById(R.id.tv_pay);
			paramView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (OrderViewHolder)paramView.getTag();
		}

		viewHolder.orderNo.setText((new StringBuilder()).append("\u8BA2\u5355\u7F16\u53F7:").append(((OrderListItem)orders.get(paramInt)).getOrderNo()).toString());
		viewHolder.storeName.setText(((OrderListItem)orders.get(paramInt)).getStoreName());
		viewHolder.price.setText((new StringBuilder()).append("\u603B\u4EF7:\uFFE5").append(((OrderListItem)orders.get(paramInt)).getPrice()).toString());
		viewHolder.time.setText((new StringBuilder()).append("\u4E0B\u5355\u65F6\u95F4:").append(((OrderListItem)orders.get(paramInt)).getTime()).toString());
		viewHolder.state.setText(((OrderListItem)orders.get(paramInt)).getState());

		// The order's image path is appended as-is to this fixed prefix to form the URL passed to
		// the loader.
		String url = "http://m.shop.example/app" + ((OrderListItem)orders.get(paramInt)).getImageUrl();
		imageLoader.displayImage(url,viewHolder.storeImage);

		// Only payStatus 1 shows the pay button; any other value hides it with GONE, which also
		// frees its space in the layout.
		if (((OrderListItem)orders.get(paramInt)).getPayStatus() == 1)//未支付状态
			viewHolder.payButton.setVisibility(View.VISIBLE);
		else
			viewHolder.payButton.setVisibility(View.GONE);
		// The delete button follows the same rule on deleteStatus: 1 shows it, and anything else
		// removes it.
		if (((OrderListItem)orders.get(paramInt)).getDeleteStatus() == 1)//删除
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
		else
			viewHolder.deleteButton.setVisibility(View.GONE);
		// New listeners are attached on every bind, so a reused row's buttons point at the current
		// index and not an earlier one.
		viewHolder.payButton.setOnClickListener(new OrderButtonClickListener(this, viewHolder, paramInt));
		viewHolder.deleteButton.setOnClickListener(new OrderButtonClickListener(this, viewHolder, paramInt));
		return paramView;
	}
}
