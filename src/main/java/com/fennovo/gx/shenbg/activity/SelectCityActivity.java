/*
 * Builds a city-selection screen. onCreate inflates the layout, shows a loading dialog, puts
 * AppData.substationName in the header and wires the back and child-click listeners. It then
 * starts a SubstationListLoadThread for the substation-list URL. The group and child lists, the
 * group count, the result code, the fetcher and cityHandler are package-visible, so helper classes
 * constructed with this activity can read and replace them.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class SelectCityActivity extends Activity{
	
	private ImageView backIcon;
	ExpandableListView cityListView;
	CityExpandableAdapter cityAdapter;
	private TextView presentCityText;
	
	CityBackClickListener backClickListener = new CityBackClickListener(this);
	/**
	 * Raw, untyped lists. Whatever fills them decides the element types, and the adapter is
	 * expected to read the same shapes.
	 */
	List cityGroups = new ArrayList();
	List cityChildren = new ArrayList();
	int groupCount = 0;
	com.fennovo.gx.shenbg.net.HttpFetcher fetcher = new com.fennovo.gx.shenbg.net.HttpFetcher();
	/**
	 * Starts at 1 before any load has finished. Nothing in this class changes it.
	 */
	int resultCode = 1;
	
	@SuppressLint("HandlerLeak")
	Handler cityHandler = new CityHandler(this);
	
	
	
	private void initViews(){
		// The dialog appears before any view lookup. This class never dismisses it.
		com.fennovo.gx.view.LoadingDialog.show(this);
		backIcon = (ImageView) this.findViewById(R.id.iv_back);
		backIcon.setOnClickListener(backClickListener);
		cityListView = (ExpandableListView) this.findViewById(R.id.exListview);
		presentCityText = (TextView) this.findViewById(R.id.tv_present_city);
		// Shows the current location from AppData.substationName in the header.
		presentCityText.setText(AppData.substationName);
		
		cityListView.setOnChildClickListener(new CityChildClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		initViews();
		// The thread starts only after initViews, so the views and listeners already exist when
		// loading begins. The load runs off the UI thread.
		new Thread(new SubstationListLoadThread(this, "http://m.shop.example/cityBird/citybird/indexApp/getSubstationList.action")).start();
	}
}
