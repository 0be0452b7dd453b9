/*
 * Pages a fixed list of prebuilt Views inside a ViewPager. Each page is added to the pager when
 * needed and removed when dropped, and the View itself serves as the page key.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class CollectPagerAdapter extends android.support.v4.view.PagerAdapter {
	private List pages;
	final CollectsTabActivity activity;

	CollectPagerAdapter(CollectsTabActivity activity, List pages) {
		super();

		this.activity = activity;
		this.pages = pages;
	}

	public int getCount() {
		return pages.size();
	}

	/**
	 * Returns the page view itself as its key. isViewFromObject compares by identity, so the key
	 * matches its view.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView((View) pages.get(position));
		return pages.get(position);
	}

	/**
	 * Removes by index into pages, so the list must keep the same order while the pager shows it.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	/**
	 * Returning null means no pager state is saved or restored.
	 */
	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View arg0) {
	}

	public void finishUpdate(View arg0) {
	}
}
