/*
 * Shows the user's coupons, or an empty message, in a list filled in the background. onCreate
 * creates CouponsHandler before initViews, because initViews shows a LoadingDialog and at once
 * starts CouponsLoadThread. Both the thread and the handler receive this activity, so they share
 * userId, couponList, couponAdapter, couponListView, emptyView and dataHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.CouponAdapter;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;

import java.util.List;

/**
 * 我的优惠卷（红包）列表活动
 */
@SuppressLint("HandlerLeak")
public class CouponsActivity extends Activity {
	
	/**
	 * This preference name is shared with the other member screens that store UserID.
	 */
	public static String prefName = "member";
	
	String userId ; //用户编号
	
	//Titlebar部分
	private LinearLayout backLayout; //退出按钮
	private TextView titleView;     //标题
	private TextView addrView;		//市区
	
	//主体部分
	ListView couponListView;
	TextView emptyView ; 
	CouponAdapter couponAdapter;
	List couponList;
	Handler dataHandler;
	
	// 返回事件监听
	private CouponsBackListener backClickListener = new CouponsBackListener(this);
	//会话参数
	PrefsHelper prefs=null;
	
	/***
	 * 初始化界面
	 */
	private void initViews() {
		// The loading dialog is shown before anything else in initViews, so it covers the time
		// until the thread's data arrives.
		LoadingDialog.show(this);
		
		//初始化prefsHelper
		prefs = new PrefsHelper(this, prefName);
		// With no stored id, userId is an empty string.
		userId = prefs.getString("UserID", "");//用户编号
		
		//==================初始化titlebar==========================
		this.backLayout = (LinearLayout) this.findViewById(R.id.layout_back);
        this.titleView = (TextView) this.findViewById(R.id.txt_title);
        this.addrView = (TextView) this.findViewById(R.id.txt_addr);
        
        // 标题栏返回事件处理
		this.backLayout.setOnClickListener(this.backClickListener);
		// 初始化标题
        titleView.setText("我的优惠券");
        // 隐藏地址
        this.addrView.setVisibility(android.view.View.GONE);
        //============================================================
		//==============初始化图层=====================================		
		//显示无优惠券
		this.emptyView = (TextView) this.findViewById(R.id.tv_hine);
		this.couponListView = (ListView) this.findViewById(R.id.lv_coupons);
		//======调用线程读取所有的优惠卷======
		new Thread(new CouponsLoadThread(this)).start();		
	}

	/**
	 * onCreate()函数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);//管理activity
		setContentView(R.layout.activity_coupons);
		
		//初始化handler
		dataHandler = new CouponsHandler(this);
		this.initViews();
		
	}


	
}
