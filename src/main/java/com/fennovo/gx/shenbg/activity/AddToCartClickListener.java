/*
 * Handles the add-to-cart button on a goods row. When the cart panel is open, a tap only closes
 * it. Otherwise a tap within one second of the previous one is ignored. An accepted tap starts the
 * fly-to-cart animation, adds one unit of the row's goods to the goodsList table by update or
 * insert, and sends a message with arg1 2 to the activity's messageHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.GoodsItem;

class AddToCartClickListener implements View.OnClickListener {
	/**
	 * Row index into adapter.goods, fixed when GoodsListAdapter.getView binds the row.
	 */
	private final int position;
	final GoodsListAdapter adapter;
	AddToCartClickListener(GoodsListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View paramView) {
		// An open cart panel is closed here the same way CartBarClickListener closes it, but
		// without the push_out animation, and nothing is added.
		if (!adapter.activity.cartClosed) {
			adapter.activity.cartClosed = true;
			adapter.activity.lookCartLayout.setVisibility(View.GONE);
			adapter.activity.backgroundLayout.setVisibility(View.GONE);
			adapter.activity.cartIcon.setBackgroundResource(R.drawable.shopcart_down);

			adapter.activity.classifyList.setEnabled(true);
			adapter.activity.goodsList.setEnabled(true);

		} else {
			long currentTime = System.currentTimeMillis();
			// lastRefreshTime is static and shared by every row, and it is updated even for an
			// ignored tap. So taps 0.6 s apart keep landing inside the window, and only the first
			// one adds.
			boolean duplicated = (currentTime - GoodsListActivity.lastRefreshTime) < 1000;
			GoodsListActivity.lastRefreshTime = currentTime;
			float perPrice = Float.valueOf(((GoodsItem) this.adapter.goods.get(position)).price());
			// 如果点的太快，就不加了
			if (!duplicated) {
				// 显示那个飞的动画
				Message msg = new Message();
				int[] location = new int[2];
				// The button's window coordinates become the start point of the flying image.
				paramView.getLocationInWindow(location);
				adapter.flyView = new ImageView(adapter.activity);
				adapter.flyView.setImageResource(R.drawable.bird);
				adapter.flyToCart(adapter.flyView, location);
				// 根据点击那项的Position, 把goodsitem的信息插入到数据库中
				Cursor cursor = this.adapter.activity.database.rawQuery(
						"SELECT count AS amount FROM goodsList WHERE goodsID =?",
						new String[] { String.valueOf(((GoodsItem) this.adapter.goods.get(position)).goodsId()) });
				// Stays 0 when no row has this goodsID, which sends control to the insert branch.
				int amount = 0;
				// 检查购物车中是不是已经有了这个商品
				if (cursor.getCount() > 0) {
					// 有这个商品，那么移动指针到首位，读出数量
					cursor.moveToFirst();
					amount = cursor.getInt(cursor
							.getColumnIndex("amount"));
				}
				cursor.close();
				// 如果有这个商品，
				// 读出他对应的数目，对这个数量(amount )和单价(perPrice)进行更新
				if (amount >= 1) {
					// Both quantity and total are rewritten. For example, 2 units at 3.5 become 3
					// units and total 10.5.
					amount = amount + 1;
					this.adapter.activity.database.execSQL(
							"UPDATE goodsList SET count =?,total=? "
									+ "WHERE goodsID =?",
							new Object[] {
									amount,
									amount * perPrice,
									((GoodsItem) this.adapter.goods.get(position))
											.goodsId() });
				}
				// 如果没有这个商品，
				// 执行插入这条数据的操作
				else {
					// This screen picks no spec, so specID and specName stay NULL; 0 is the sendPrice.
					this.adapter.activity.database.execSQL("INSERT INTO goodsList (_id,storeID,storeName,delCost,goodsID,count,goodsName,specPrice,total,sendPrice) "
									+ "VALUES (NULL,?,?,?,?,?,?,?,?,?)",
							new Object[] {
                                    this.adapter.activity.storeId,
                                    this.adapter.activity.storeName,
                                    this.adapter.activity.deliveryCost,
									((GoodsItem) this.adapter.goods.get(position))
											.goodsId(),
									1,
									((GoodsItem) this.adapter.goods.get(position)).name(),
									((GoodsItem) this.adapter.goods.get(position)).price(),
									perPrice, 0 }); // 存储价格和商品表中相同
				}
				// 将message传送到主线程中显示
				msg.arg1 = 2;
				// Sent only for accepted taps, after the table write, so the handler runs once the
				// count is stored.
				adapter.activity.messageHandler.sendMessage(msg);


			}
		}
	}

}
