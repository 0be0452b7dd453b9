/*
 * Adapter for the goods list screen. getView fills each row from a GoodsItem, loads its image
 * through ImageLoader, and either shows a disabled closed button when activity.shopStatus is 1 or
 * attaches an AddToCartClickListener. That listener calls flyToCart, which lays a full-screen
 * transparent layer over the window and animates the tapped image toward the cart icon, with
 * CartAnimationListener hiding it at the end.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.GoodsItem;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.List;

@SuppressLint("UseSparseArrays")
class GoodsListAdapter extends BaseAdapter {
	final GoodsListActivity activity;
	// 上下文
	Context context;
	// 数据源，每个goodsItem包括商品ID，商品名，商品图片Url
	List goods;
	ImageLoader imageLoader=null;
	private ViewGroup overlayLayer;
	public GoodsListAdapter(GoodsListActivity activity, Context context, List goods) {
		this.activity = activity;
		this.context = context;
		this.goods = goods;
		imageLoader=new ImageLoader(context);
		//布局加载器
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * 添加一个全屏的ViewGroup进去,用作移动一个View
	 */
	private ViewGroup addOverlayLayer() {
		// Each call adds a new transparent LinearLayout matching the decor view's size, so the
		// flying image can move anywhere over the screen content.
		ViewGroup decorView=(ViewGroup) activity.getWindow().getDecorView();
		LinearLayout layout = new LinearLayout(activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setId(Integer.MAX_VALUE);
		layout.setBackgroundResource(android.R.color.transparent);
		decorView.addView(layout);
		return layout;
	}

	/**
	 * 让一个View从指定的位置移动到购物车处
	 *
	 */

	ImageView flyView;
	@SuppressLint("NewApi")
	final void flyToCart(View dragView, int[] location) {
		// A view can have only one parent, so any previous parent is detached before the view
		// joins the new layer.
		this.overlayLayer = (ViewGroup) dragView.getParent();
		if (overlayLayer != null) {
			overlayLayer.removeView(dragView);
		}

		// 添加背景遮图层防止误操作
		this.overlayLayer = addOverlayLayer();

		this.overlayLayer.addView(dragView);
		// The animation runs on the view applyMargins returns, not on dragView directly.
		View moveView = activity.applyMargins(overlayLayer, dragView, location);

		int[] cartLocation = new int[2];
		activity.cartIcon.getLocationInWindow(cartLocation);
		// The image moves to x 40 and down to the cart icon's y. For a tap at (300, 900) with the
		// cart at y 1700, endX is -260 and endY is 800.
		int endX = 0 - location[0] + 40;
		int endY = cartLocation[1] - location[1];
		TranslateAnimation travelXAnimation = new TranslateAnimation(0, endX, 0, 0);
		travelXAnimation.setInterpolator(new LinearInterpolator());
		travelXAnimation.setRepeatCount(0);
		travelXAnimation.setFillAfter(true);
		TranslateAnimation travelYAnimation = new TranslateAnimation(0, 0, 0, endY);
		travelYAnimation.setInterpolator(new AccelerateInterpolator());
		travelYAnimation.setRepeatCount(0);
		travelXAnimation.setFillAfter(true);
		// false keeps each child's interpolator: x moves linearly while y accelerates, so the path
		// curves down toward the cart. The 800 ms duration set on the set applies to both
		// children.
		AnimationSet fullAnimationSet = new AnimationSet(false);
		fullAnimationSet.setFillAfter(false);
		fullAnimationSet.addAnimation(travelYAnimation);
		fullAnimationSet.addAnimation(travelXAnimation);
		fullAnimationSet.setDuration(800);
		moveView.startAnimation(fullAnimationSet);
		fullAnimationSet.setAnimationListener(new CartAnimationListener(this));

	}

	LayoutInflater inflater;


	// 获取所有商品的数量
	@Override
	public int getCount() {
		// A null goods list yields zero rows.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return goods.get(paramInt);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GoodsListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_goods_item,
					parent, false);
			holder = new GoodsListViewHolder(activity);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_goodsName);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.goodsPrice);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.img_goods);
			holder.unitText = (TextView) convertView
					.findViewById(R.id.unitName);
			holder.quantityText = (TextView) convertView
					.findViewById(R.id.tv_number);
			holder.checkButton = (Button) convertView.findViewById(R.id.bt_check);

			convertView.setTag(holder);
		} else {
			holder = (GoodsListViewHolder) convertView.getTag();
		}

		holder.nameText.setText(((GoodsItem) goods.get(position)).name());
		holder.priceText.setText(((GoodsItem) goods.get(position)).price());
		holder.unitText.setText("销量" + ((GoodsItem) goods.get(position)).sales());
		// imageUrl is a path appended to the fixed host prefix.
		imageLoader.displayImage("http://m.shop.example/cityBird" + ((GoodsItem) goods.get(position)).imageUrl(), holder.imageView);
		// Status 1 turns the row's button into a disabled "已打烊" label with no listener; any other
		// status attaches a fresh listener carrying this row's position.
		if(activity.shopStatus == 1){
			holder.checkButton.setEnabled(false);
			holder.checkButton.setBackgroundResource(R.drawable.bg_goodschoose);
			holder.checkButton.setText("已打烊");
		}else{
			holder.checkButton.setOnClickListener(new AddToCartClickListener(this, position));
		}

		return convertView;
	}
}
