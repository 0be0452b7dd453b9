/*
 * Tracks the banner pager's selected page. It records the page as the activity's currentPage and
 * moves the focused dot from the previous page's dot to the new one. When a drag at either end
 * ends without moving, it wraps the pager around.
 */
package com.fennovo.gx.shenbg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fennovo.gx.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabMainActivity activity;
	/**
	 * Cleared when a drag starts and set when the pager settles. If it is still false at idle, the
	 * drag ended without the page changing, as when pulling past an end.
	 */
	boolean settling;
	private int lastPosition;

	BannerPageChangeListener(TabMainActivity activity) {
		this.activity = activity;
		this.settling = false;
		this.lastPosition = 0;
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.currentPage = (position % activity.bannerViews.size());
		this.activity.dotViews.get(this.lastPosition).setBackgroundResource(
				R.drawable.dot_normal);
		this.activity.dotViews.get(position).setBackgroundResource(
				R.drawable.dot_focused);
		this.lastPosition = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			this.settling = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			this.settling = true;
			break;
		case ViewPager.SCROLL_STATE_IDLE:
			// Example with 4 pages: a drag past item 3 that never settles jumps to item 0, and one
			// past item 0 jumps to item 3.
			if ((this.activity.bannerPager.getCurrentItem() == this.activity.bannerPager
					.getAdapter().getCount() - 1) && (!this.settling)) {
				this.activity.bannerPager.setCurrentItem(0);
			} else if ((this.activity.bannerPager.getCurrentItem() == 0)
					&& (!this.settling)) {
				this.activity.bannerPager
						.setCurrentItem(this.activity.bannerPager.getAdapter()
								.getCount() - 1);
			}
			
			break;
		}
	}
}
