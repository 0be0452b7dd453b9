/*
 * Binds search results, cast to GoodsDetail, into list rows showing store name, goods name, sales
 * count, price and an image. Rows are recycled: a new row is inflated and its views are looked up
 * once into a SearchResultViewHolder stored as the view's tag. A reused row gets its holder back
 * from that tag. Each bind attaches fresh store and cart click listeners that carry the row's
 * position.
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
import com.fennovo.gx.shenbg.entity.GoodsDetail;
import com.fennovo.gx.shenbg.parser.ImageLoader;

import java.util.List;

class SearchResultAdapter extends BaseAdapter {

    /**
     * Kept so the click listeners can start activities from the search screen.
     */
    final GoodsListBySearchActivity activity;

    Context context;

    LayoutInflater inflater;

    List items;

    ImageLoader imageLoader = null;

    public SearchResultAdapter(final GoodsListBySearchActivity searchActivity,Context context, List items) {
        super();
        activity = searchActivity;
        this.context = context;
        this.items = items;
        this.imageLoader = new ImageLoader(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the item id.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        View viewTemp = view;
        SearchResultViewHolder searchResultViewHolder;
        if (viewTemp == null) {
            viewTemp = inflater.inflate(R.layout.res_goods_item, null);
            searchResultViewHolder = new SearchResultViewHolder(this);
            searchResultViewHolder.shopNameView = (TextView) viewTemp.findViewById(R.id.shopName);
            searchResultViewHolder.goodsNameView = (TextView) viewTemp.findViewById(R.id.tv_goodsName);
            searchResultViewHolder.salesView = (TextView) viewTemp.findViewById(R.id.tv_sales);
            searchResultViewHolder.priceView = (TextView) viewTemp.findViewById(R.id.price);
            searchResultViewHolder.storeIcon = (ImageView) viewTemp.findViewById(R.id.iv_goStore);
            searchResultViewHolder.goodsImage = (ImageView) viewTemp.findViewById(R.id.iv_goods);
            searchResultViewHolder.cartIcon = (ImageView) viewTemp.findViewById(R.id.iv_cart);
            viewTemp.setTag(searchResultViewHolder);
        } else {
            searchResultViewHolder = (SearchResultViewHolder) viewTemp.getTag();
        }
        searchResultViewHolder.shopNameView.setText(((GoodsDetail) items.get(pos)).storeName());
        searchResultViewHolder.goodsNameView.setText(((GoodsDetail) items.get(pos)).goodsName());
        searchResultViewHolder.salesView.setText("销量:" + ((GoodsDetail) items.get(pos)).salesCount());
        searchResultViewHolder.priceView.setText("￥" + ((GoodsDetail) items.get(pos)).price());
        // Image paths are relative. Prefixing the site base turns a path such as /img/a.jpg into
        // the full address to load.
        this.imageLoader.displayImage("http://m.shop.example/app" + ((GoodsDetail) items.get(pos)).imagePath(), searchResultViewHolder.goodsImage);
        // New listeners are made on every bind because a recycled row would otherwise keep the
        // position of the item it showed before.
        searchResultViewHolder.storeIcon.setOnClickListener(new ShopItemClickListener(this, pos));
        searchResultViewHolder.cartIcon.setOnClickListener(new SearchResultCartClickListener(this, pos));
        return viewTemp;
    }


}
