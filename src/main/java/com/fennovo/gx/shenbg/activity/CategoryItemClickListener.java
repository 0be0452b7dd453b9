/*
 * Switches the store screen to one category. It resets paging and mode state on the activity,
 * marks the tapped row as selected and starts loading that category's goods.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.GoodsCategory;
import com.fennovo.gx.view.LoadingDialog;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsListByStoreActivity activity;

    CategoryItemClickListener(final GoodsListByStoreActivity storeActivity) {
        activity = storeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LoadingDialog.show(activity);
        // firstLoad makes GoodsLoadThread replace goodsItems instead of appending to it, and
        // allGoodsMode false makes load-more fetch category pages.
        activity.firstLoad = true;
        activity.allGoodsMode = false;
        activity.loadingShown = true;
        activity.currPage = 1;
        activity.categoryId = ((GoodsCategory) activity.categories.get(position)).categoryId();
        activity.classifyAdapter.setSelectedPosition(position);
        activity.classifyAdapter.notifyDataSetChanged();
        activity.buildCategoryGoodsUrl();
    }
}
