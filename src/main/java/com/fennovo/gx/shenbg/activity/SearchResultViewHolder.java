/*
 * Caches the views of one search result row so SearchResultAdapter finds them once per inflated
 * row instead of on each bind. adapter points back to the adapter that created it.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class SearchResultViewHolder extends BaseViewHolder {

    final SearchResultAdapter adapter;

    TextView shopNameView;

    TextView goodsNameView;

    TextView salesView;

    TextView priceView;

    ImageView storeIcon;

    ImageView cartIcon;

    ImageView goodsImage;

    SearchResultViewHolder(final SearchResultAdapter searchResultAdapter) {
        super();
        adapter = searchResultAdapter;
    }
}
