/*
 * Gives the pager one page per banner ImageView held by the activity. It adds each view when its
 * page is created and removes it when the page is destroyed.
 */
package com.fennovo.gx.shenbg.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

class BannerPagerAdapter extends PagerAdapter {
	final TabMainActivity activity;

	BannerPagerAdapter(TabMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.bannerViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ImageView banner = (ImageView) this.activity.bannerViews.get(position
				% this.activity.bannerViews.size());

		((ViewPager) container).addView(banner);
		// A new listener carrying this position is attached every time the page is created,
		// replacing any earlier listener on the same view.
		banner.setOnClickListener(new BannerClickListener(this, position));

		return banner;
	}

	@Override
	public void destroyItem(View container, int position, Object obj) {
		((ViewPager) container).removeView((View) obj);
	}

	@Override
	public boolean isViewFromObject(View container, Object obj) {
		return container == obj;
	}
}
