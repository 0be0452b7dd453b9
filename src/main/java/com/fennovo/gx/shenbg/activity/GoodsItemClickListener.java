/*
 * Opens GoodsDetailsActivity for a tapped goods row, passing its goodsID and its price parsed to a
 * float.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.GoodsItem;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsListByStoreActivity activity;

    GoodsItemClickListener(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        // List positions are one ahead of goodsItems indexes, so a tap on position 1 reads
        // goodsItems[0]. The price string must parse as a float or Float.valueOf throws.
        bundle.putString("goodsID", ((GoodsItem) activity.goodsItems.get(position - 1)).goodsId());
        bundle.putFloat("price", Float.valueOf(((GoodsItem) activity.goodsItems.get(position - 1)).price()));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
