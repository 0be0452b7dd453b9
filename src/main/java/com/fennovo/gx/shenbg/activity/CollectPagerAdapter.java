package com.fennovo.gx.shenbg.activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class CollectPagerAdapter extends android.support.v4.view.am {
	private List pages;
	final CollectsTabActivity activity;

	CollectPagerAdapter(CollectsTabActivity activity, List pages) {
		super();

		this.activity = activity;
		this.pages = pages;
	}

	public int a() {
		return pages.size();
	}

	/**
	 * Returns the page view itself as its key. a(View, Object) compares by identity, so the key
	 * matches its view.
	 */
	public Object a(ViewGroup container, int position) {
		((ViewPager) container).addView((View) pages.get(position));
		return pages.get(position);
	}

	public void a(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	public boolean a(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void a(Parcelable arg0, ClassLoader arg1) {
	}

	public Parcelable b() {
		return null;
	}

	public void a(View arg0) {
	}

	public void b(View arg0) {
	}
}
