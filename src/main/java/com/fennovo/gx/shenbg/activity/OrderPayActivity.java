/*
 * Shows a payment-method screen with a countdown. onCreate registers the activity, binds the title
 * bar and the three pay options, and then starts CountdownRunnable on a new thread. The countdown
 * reaches the UI through timerHandler and shares the minutes, seconds and countingDown fields.
 * Taps on back and on each pay option go to one listener, and selectedPay starts at 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

/**
 * 订单支付界面
 * 
 */
public class OrderPayActivity extends Activity {
	private LinearLayout backLayout; // 返回布局
	private TextView titleView; // 标题控件
	private ImageView searchIcon; // 搜索图标

	private RelativeLayout unionPayLayout, aliPayLayout, wxPayLayout;
	ImageView unionPayIcon, aliPayIcon, wxPayIcon;
	TextView timeView;

	/**
	 * Shared with the countdown thread and the timer handler. The countdown runs while this is
	 * true.
	 */
	boolean countingDown = true;
	int minutes, seconds;
	StringBuilder timeBuilder;

	PayTypeClickListener clickListener = new PayTypeClickListener(this);

	/**
	 * Holds which pay option is chosen, with a default of 1 before any tap.
	 */
	int selectedPay = 1;

	/**
	 * 初始化返回布局
	 */
	private void initTitleBar() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);

		titleView = (TextView) findViewById(R.id.txt_title);
		searchIcon = (ImageView) findViewById(R.id.iv_search);

		backLayout.setOnClickListener(clickListener);

		titleView.setText("");
		searchIcon.setVisibility(View.GONE);
	}

	/**
	 * 初始化支付方式布局
	 */
	private void initPayViews() {
		minutes = 0;
		// The countdown starts at zero minutes and ten seconds.
		seconds = 10;

		timeView = (TextView) findViewById(R.id.tv_time);
		// Neither part is zero-padded, so the label first reads "0:10", and 5 seconds would read
		// "0:5".
		timeView.setText(new StringBuilder(String.valueOf(minutes)).append(":")
				.append(seconds).toString());

		unionPayLayout = (RelativeLayout) findViewById(R.id.ll_uppay);
		aliPayLayout = (RelativeLayout) findViewById(R.id.ll_alipay);
		wxPayLayout = (RelativeLayout) findViewById(R.id.ll_wxpay);

		unionPayIcon = (ImageView) findViewById(R.id.img_pay2);
		aliPayIcon = (ImageView) findViewById(R.id.img_alipay);
		wxPayIcon = (ImageView) findViewById(R.id.img_wxpay);

		unionPayLayout.setOnClickListener(clickListener);
		aliPayLayout.setOnClickListener(clickListener);
		wxPayLayout.setOnClickListener(clickListener);
	}

	/**
	 * Created during field setup, so it exists before onCreate starts the countdown thread.
	 */
	final Handler timerHandler = new CountdownHandler(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_order_pay);

		initTitleBar();
		initPayViews();

		// Started last, after initPayViews has set timeView and the starting values the countdown
		// reads.
		new Thread(new CountdownRunnable(this)).start();
	}
}
