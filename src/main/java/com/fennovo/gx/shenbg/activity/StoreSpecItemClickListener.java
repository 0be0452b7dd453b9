/*
 * Does the same job as the search screen's spec handler, for GoodsListByStoreActivity. The tapped
 * row becomes the adapter's selection, and its id, name and converted price move into the activity
 * fields. A message with arg1 3 then asks uiHandler to refresh the price.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.adapter.SpecGoodsAdapter;
import com.fennovo.gx.shenbg.entity.SpecItem;

/**
 * Handles spec selection in the store popup: records the spec and shows its price.
 */
class StoreSpecItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsListByStoreActivity activity;

    private final SpecGoodsAdapter adapter;

    StoreSpecItemClickListener(final GoodsListByStoreActivity storeActivity,SpecGoodsAdapter specGoodsAdapter) {
        activity = storeActivity;
        adapter = specGoodsAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The highlight is updated before the fields, and both use the same position.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // position indexes specItems directly, so the adapter must show that same list in the same
        // order.
        activity.firstSpecId = ((SpecItem) activity.specItems.get(position)).specId();
        activity.firstSpecName = ((SpecItem) activity.specItems.get(position)).specName();
        // Spec prices come in cents
        activity.priceValue = String.valueOf(Float.valueOf(((SpecItem) activity.specItems.get(position)).price()) / 100.0f);
        // Message 3 displays the converted price, e.g. spec price "1250" shows as "12.5". A
        // non-numeric price throws.
        Message msg = new Message();
        msg.arg1 = 3;
        // The handler shows the price on its own thread after this method returns.
        activity.uiHandler.sendMessage(msg);
    }
}
