/*
 * Sets up the department-store goods list. It binds the title bar, hides its search icon, and
 * gives the XListView a BaihuoAdapter and an item-click listener, both built with this activity.
 * Back clicks go to BaihuoBackClickListener. The title text is left as the layout sets it.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.view.XListView;

//百货超市
public class GoodsListByBaihuoActivity extends Activity {

	private LinearLayout backLayout;
	private TextView titleView;
	private ImageView searchIcon;
	private XListView goodsList;

	BaihuoBackClickListener clickListener = new BaihuoBackClickListener(this);

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(clickListener);

		titleView = (TextView) findViewById(R.id.txt_title);

		searchIcon = (ImageView) findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);

		goodsList = (XListView) findViewById(R.id.lv_goods);
		// The same activity is passed twice, once as context and once as itself.
		goodsList.setAdapter(new BaihuoAdapter(this, GoodsListByBaihuoActivity.this));

		goodsList.setOnItemClickListener(new BaihuoItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_goods_by_baihuo);
		// This must follow setContentView, because initViews looks up views by id.
		initViews();
	}

}
