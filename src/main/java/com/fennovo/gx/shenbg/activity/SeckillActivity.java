/*
 * Displays a flash-sale list screen. onCreate registers the activity with AppManager, inflates
 * activity_seckill and then calls initViews. initViews gives the back row a click listener, sets
 * the title, hides the search icon and fills the ListView from a SeckillAdapter.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

public class SeckillActivity extends Activity{
	
	private LinearLayout backLayout;
	private TextView titleText;
	private ImageView searchIcon;
	private ListView seckillList;
	SeckillAdapter seckillAdapter;
	
	/**
	 * The listener is built during field initialization and receives this activity, so it can act
	 * on the screen it belongs to.
	 */
	SeckillClickListener backClickListener = new SeckillClickListener(this);
	
	private void initViews(){
		backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
		backLayout.setOnClickListener(backClickListener);
		titleText = (TextView) this.findViewById(R.id.txt_title);
		titleText.setText("特价秒杀");
		searchIcon = (ImageView) this.findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);
		seckillList = (ListView) this.findViewById(R.id.lv_seckill);
		// The adapter receives this activity for both of its constructor arguments.
		seckillAdapter = new SeckillAdapter(this, this);
		seckillList.setAdapter(seckillAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		// initViews must run after setContentView. findViewById returns null before a layout is
		// set, and the listener calls in initViews would then throw.
		setContentView(R.layout.activity_seckill);
		initViews();
	}

}
