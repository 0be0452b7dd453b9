/*
 * Adds a hidden header bar and a footer bar in its constructor. Touch handling shows the header
 * while the list is pulled down from the top and fires onRefresh on release past PULL_DISTANCE,
 * and a footer click fires onLoadMore. The owner must call stopRefresh and stopLoadMore when its
 * work ends, or later refreshes and loads stay blocked.
 */
package com.fennovo.gx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、点击底部加载更多的ListView。头部总占第0行（列表项位置从1开始）。
 */
public class XListView extends ListView implements View.OnClickListener {
	private static final int PULL_DISTANCE = 60; // 下拉超过此距离(px)松开即刷新
	private final TextView headerText;
	private final TextView footerText;
	private RefreshListener listener;
	/**
	 * refreshing and loading block new callbacks until stopRefresh or stopLoadMore clears them.
	 * armed records whether the current pull has passed the threshold.
	 */
	private boolean pullRefresh = true, pullLoad = false, refreshing, loading, armed;
	private String refreshTime;
	/**
	 * -1 means no gesture start has been seen yet, in which case a MOVE takes its own y as the
	 * start.
	 */
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerText = addBar(context, true);
		footerText = addBar(context, false);
		footerText.setOnClickListener(this);
		footerText.setText("加载更多");
	}

	// 文字放在容器里：隐藏文字时该行高度为0，容器仍占一个位置
	private TextView addBar(Context context, boolean header) {
		LinearLayout bar = new LinearLayout(context);
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 20, 0, 20);
		text.setVisibility(GONE);
		bar.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		if (header) {
			// Passing false for isSelectable keeps the bars from acting as selectable list items,
			// while the footer text's own click listener still works.
			addHeaderView(bar, null, false);
		} else {
			addFooterView(bar, null, false);
		}
		return text;
	}

	public void setXListViewListener(RefreshListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		// Also clears loading, so enabling or disabling during a load resets the footer to its
		// idle text.
		loading = false;
		footerText.setText("加载更多");
		footerText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	private void setHeader(String state) {
		headerText.setText(refreshTime == null ? state : state + "\n最近更新：" + refreshTime);
		headerText.setVisibility(VISIBLE);
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(GONE);
	}

	public void startLoadMore() {
		loading = true;
		footerText.setText("正在加载…");
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText("加载更多");
	}

	/** 已是最后一页：隐藏底部 */
	public void disableLoadMore() {
		setPullLoadEnable(false);
	}

	@Override
	public void onClick(View v) {
		// Ignores clicks while a load is running, so one tap gives one onLoadMore until
		// stopLoadMore is called.
		if (pullLoad && !loading && listener != null) {
			startLoadMore();
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getY();
			}
			float pulled = ev.getY() - lastY;
			// Only a downward pull, while row 0 is visible and no refresh is running, updates the
			// header. For example, a 70 px pull arms the refresh and a 50 px pull does not.
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && pulled > 0) {
				armed = pulled > PULL_DISTANCE;
				setHeader(armed ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP, so an armed pull that the system cancels still starts a
		// refresh.
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (armed) {
				armed = false;
				refreshing = true;
				setHeader("正在刷新…");
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				headerText.setVisibility(GONE);
			}
			break;
		}
		// The event always goes on to ListView as well, so normal scrolling keeps working
		// alongside the pull.
		return super.onTouchEvent(ev);
	}
}
