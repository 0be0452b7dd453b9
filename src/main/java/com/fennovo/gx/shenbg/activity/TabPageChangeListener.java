package com.fennovo.gx.shenbg.activity;

class TabPageChangeListener implements android.support.v4.view.bv {
	final CollectsTabActivity activity;

	TabPageChangeListener(CollectsTabActivity activity) {
		super();

		this.activity = activity;
	}

	/**
	 * Keeps the tab host on the pager's index, so swiping and tab taps stay in step.
	 */
	public void a(int position) {
		activity.tabHost.setCurrentTab(position);
	}

	public void a(int arg0, float arg1, int arg2) {
	}

	public void b(int arg0) {
	}
}
