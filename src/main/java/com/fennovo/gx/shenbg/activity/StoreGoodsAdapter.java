/*
 * Binds a store's goods, cast to GoodsItem, into recycled list rows showing image, name, price and
 * sales count. A new row is inflated and its views are found once into a StoreGoodsViewHolder kept
 * in the view tag. Reused rows take the holder back from the tag. Each bind sets a new cart
 * listener carrying the row position.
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
import com.fennovo.gx.shenbg.entity.GoodsItem;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.List;

class StoreGoodsAdapter extends BaseAdapter {

    final GoodsListByStoreActivity activity;

    Context context;

    LayoutInflater inflater;

    List items;

    ImageLoader imageLoader = null;

    public StoreGoodsAdapter(final GoodsListByStoreActivity storeActivity,Context context, List items) {
        super();
        activity = storeActivity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        View v = view;
        StoreGoodsViewHolder holder;
        if (v == null) {
            // Inflating with a null parent leaves the parent's layout params off the row root.
            v = inflater.inflate(R.layout.list_goods_item, null);
            holder = new StoreGoodsViewHolder(activity);
            holder.goodsImage = (ImageView) v.findViewById(R.id.iv_goods);
            holder.salesView = (TextView) v.findViewById(R.id.tv_salesVolume);
            holder.nameView = (TextView) v.findViewById(R.id.tv_goods);
            holder.priceView = (TextView) v.findViewById(R.id.tv_goods_price);
            holder.cartIcon = (ImageView) v.findViewById(R.id.iv_cart);
            v.setTag(holder);
        } else {
            holder = (StoreGoodsViewHolder) v.getTag();
        }
        // Holder fields follow layout ids: nameView shows the name, priceView the price and
        // salesView the sales count.
        holder.nameView.setText(((GoodsItem) items.get(pos)).goodsName());
        holder.priceView.setText("￥" + ((GoodsItem) items.get(pos)).price());
        holder.salesView.setText("销量：" + ((GoodsItem) items.get(pos)).salesCount());
        // The relative image path is joined to the site base before loading into the row's image
        // view.
        this.imageLoader.displayImage("http://m.shop.example/app" + ((GoodsItem) items.get(pos)).imagePath(), holder.goodsImage);
        // A fresh listener per bind keeps the cart action tied to the item now in this row, not
        // the one a recycled row held.
        holder.cartIcon.setOnClickListener(new StoreGoodsCartClickListener(this, pos));
        return v;
    }
}
