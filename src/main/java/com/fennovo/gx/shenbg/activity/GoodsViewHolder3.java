package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class GoodsViewHolder3 extends BaseViewHolder {

        ImageView icon;
        ImageView goodsImage;
        TextView nameView;
        TextView priceView;
        TextView countView;
        final GoodsListByStoreActivity activity;

        GoodsViewHolder3(GoodsListByStoreActivity activity) {
            this.activity = activity;
        }
    }
