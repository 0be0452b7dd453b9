/*
 * Selects the tab at the same index as the page swiped to, so the TabHost follows the ViewPager;
 * scrolling callbacks are ignored.
 */
package com.fennovo.gx.shenbg.activity;

class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final CollectsTabActivity activity;

	TabPageChangeListener(CollectsTabActivity activity) {
		super();

		this.activity = activity;
	}

	public void onPageSelected(int position) {
		activity.tabHost.setCurrentTab(position);
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageScrollStateChanged(int arg0) {
	}
}
