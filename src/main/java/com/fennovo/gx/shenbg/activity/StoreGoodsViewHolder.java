/*
 * Holds the image and text views of one goods row on the store screen, together with the
 * GoodsListByStoreActivity that owns the list.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class StoreGoodsViewHolder extends BaseViewHolder {

        ImageView cartIcon;
        ImageView goodsImage;
        TextView salesView;
        TextView nameView;
        TextView priceView;
        final GoodsListByStoreActivity activity;

        StoreGoodsViewHolder(GoodsListByStoreActivity activity) {
            this.activity = activity;
        }
    }
