/*
 * Adapter for the cart panel list. It exposes the carts list passed in by the activity, inflates
 * shop_cart_item1 rows, caches their views in a GoodsListViewHolder and attaches a
 * CartMinusClickListener to each row's minus button. Item ids are simply positions.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fennovo.gx.R;

import java.util.List;

// 设置购物车列表Adapter
class CartAdapter extends BaseAdapter {
    int selectedCount = 0;

    // 上下文
    Context context;
    // 数据源
    List items;
    LayoutInflater inflater;
    final GoodsListActivity activity;

    public CartAdapter(GoodsListActivity activity, Context context, List carts) {
        this.activity = activity;
        this.context = context;
        this.items = carts;
        // 布局加载器
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 获取不重复的商品的数量
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsListViewHolder holder;
        if (convertView == null) {
            // 实例化寄予了每个商品对象的视图层，获取其组件
            convertView = inflater.inflate(R.layout.shop_cart_item1, null);
            // The same holder type serves the goods list; here only the cart fields and the two
            // buttons are filled.
            holder = new GoodsListViewHolder(activity);

            holder.cartNameText = (TextView) convertView.findViewById(R.id.tv_goodsName2);

            holder.cartCountText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.cartPriceText = (TextView) convertView.findViewById(R.id.price2);
            holder.plusButton = (Button) convertView.findViewById(R.id.btnJia);
            holder.minusButton = (Button) convertView.findViewById(R.id.btnJian);
            convertView.setTag(holder);
        } else {
            holder = (GoodsListViewHolder) convertView.getTag();
        }

        // A new listener on every bind carries the row's current position, since a recycled view
        // may now show a different cart item.
        holder.minusButton.setOnClickListener(new CartMinusClickListener(this, holder, position));
        return convertView;
    }
}
