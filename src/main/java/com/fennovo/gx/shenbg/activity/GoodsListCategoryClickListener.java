/*
 * Switches the goods list to the tapped category. It resets paging to page 1, clears the goods
 * shown so far, highlights the tapped row and starts loading that category.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.view.LoadingDialog;

/**
 * 分类列表子项点击监听器
 *
 */
class GoodsListCategoryClickListener implements AdapterView.OnItemClickListener
{

	final GoodsListActivity activity;

	GoodsListCategoryClickListener(GoodsListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		LoadingDialog.show(activity);

		activity.loading = true;
		activity.categoryMode = true;
		activity.page = 1;
		// Cleared before loading, so the first page of the new category is not appended to the old
		// category's items.
		activity.goodsData.clear();
		activity.classifyAdapter.setSelectedPosition(position);
		// notifyDataSetInvalidated redraws every category row, so only the new selection shows as
		// highlighted.
		activity.classifyAdapter.notifyDataSetInvalidated();
		activity.categoryId = activity.classifyItems.get(position).getCategoryId();
		activity.loadCategoryGoodsUrl();
	}

}
