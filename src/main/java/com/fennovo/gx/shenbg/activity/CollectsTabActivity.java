/*
 * Hosts the goods and store collection screens as two tabs, each an embedded activity run by a
 * LocalActivityManager. The decor views of those activities become the ViewPager pages, while the
 * TabHost holds the tab labels and the same intents. CollectTabChangeListener,
 * TabPageChangeListener, CollectPagerAdapter and TabClickListener all receive this activity, so
 * they can reach tabHost, viewPager, the labels and currentTabId. onDestroy passes destruction on
 * to the embedded activities and clears isAlive.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings( { "deprecation", "rawtypes" })

public class CollectsTabActivity extends Activity {
	// Nothing in this class sets isVisible; isAlive is only cleared, in onDestroy.
	public static boolean isVisible = false;
	
	public static boolean isAlive = false;
	
	/***
	 * 返回按钮布局
	 */
	private LinearLayout backLayout;
	
	/***
	 * title 文本
	 */
	private TextView titleView;
	
	/***
	 * 删除图标
	 */
	private ImageView deleteIcon;
	
	Context context = null;
	LocalActivityManager activityManager = null;
	TabHost tabHost = null;
	ViewPager viewPager = null;
	/**页面对应视区（子activity）集合 */
	List pageViews;
	
	LinearLayout goodsTabIndicator;
	TextView goodsTabLabel;
	LinearLayout storeTabIndicator;
	TextView storeTabLabel;
	
	/**
	 * 监听返回和删除点击
	 */
	private TabClickListener tabClickListener = new TabClickListener(this);
	/**tab 当前Tab id */
	String currentTabId = "A";
	/**
	 * 获得String类型参数标识，返回相应的Tab视区
	 * @param tabTag
	 * @param intent
	 * @return
	 */
	
	private View getTabView(String tabTag, Intent intent) {
        // The manager starts, or reuses, the child activity under this tag and returns its window;
        // its decor view becomes a pager page.
        return activityManager.startActivity(tabTag, intent).getDecorView();
	}
	
	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		this.backLayout = (LinearLayout)findViewById(R.id.layout_back); //返回图层		
		this.titleView= (TextView) findViewById(R.id.txt_title); //title 名称
		this.deleteIcon= (ImageView) findViewById(R.id.iv_search);//删除图标
		
		this.backLayout.setOnClickListener(tabClickListener);
		this.titleView.setText("我的收藏");
		this.deleteIcon.setBackgroundResource(R.drawable.icon_shanchu); //设置删除图像
		this.deleteIcon.setOnClickListener(tabClickListener);//添加删除响应事件
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);//管理activity
		setContentView(R.layout.activity_collect_tab);
		
		context = this;
		
		// Single mode (true) keeps only one embedded activity resumed at a time.
		activityManager = new LocalActivityManager(this, true);
		// The manager must get the create dispatch, with any saved state, before any child
		// activity is started.
		this.activityManager.dispatchCreate(savedInstanceState);
		
		tabHost = (TabHost) this.findViewById(R.id.tabhost);
		viewPager = (ViewPager) this.findViewById(R.id.vpContent);
		tabHost.setup();
		// The second setup call attaches the manager, which tabs need because their content is
		// given as intents.
		tabHost.setup(activityManager);
		
		pageViews = new ArrayList();
        Intent intent1 = new Intent(context, CollectGoodsActivity.class);
		// Page order is goods at index 0 and store at index 1, matching the tab order "A", "B".
		pageViews.add(getTabView("A", intent1));
		Intent intent2 = new Intent(context, CollectStoreActivity.class);
		pageViews.add(getTabView("B", intent2));
		
        // 初始化TabWidget开始
		goodsTabIndicator = new LinearLayout(this); // 设置标签容器
		goodsTabLabel = new TextView(this);
		goodsTabLabel.setText("商  品");
		goodsTabLabel.setTextSize(15);
		// The goods label starts black and the store label white, with tab 0 current.
		goodsTabLabel.setTextColor(Color.BLACK);
		goodsTabIndicator.setBackgroundResource(R.drawable.tabwidget_btn_bg);
		goodsTabIndicator.addView(goodsTabLabel);
		goodsTabIndicator.setGravity(Gravity.CENTER);

		storeTabIndicator = new LinearLayout(this);
		storeTabLabel = new TextView(this);
		storeTabLabel.setText("商  家");
		storeTabLabel.setTextSize(15);
		storeTabLabel.setTextColor(Color.WHITE);
		storeTabIndicator.setBackgroundResource(R.drawable.tabwidget_btn_bg);
		storeTabIndicator.addView(storeTabLabel);	
		storeTabIndicator.setGravity(Gravity.CENTER);
		
		
		//添加TAB
		tabHost.addTab(tabHost.newTabSpec("A")
		.setIndicator(goodsTabIndicator)
		.setContent(intent1));
		
		tabHost.addTab(tabHost.newTabSpec("B")
		.setIndicator(storeTabIndicator)
		.setContent(intent2));
		
		// The current tab is set before the change listener is attached, so this first selection
		// is not reported to it.
		tabHost.setCurrentTab(0);
		tabHost.setOnTabChangedListener(new CollectTabChangeListener(this));

		viewPager.setAdapter( new CollectPagerAdapter(this, pageViews));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		// Title bar wiring runs last, on views from the layout inflated above.
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityManager.dispatchDestroy(isFinishing()); // the two tab activities go with this one
		isAlive = false;
	}
}
