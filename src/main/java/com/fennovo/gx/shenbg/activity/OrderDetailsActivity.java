/*
 * Shows one order's details. The order id, store name and time come from the launching intent's
 * extras. onCreate reads those extras, and each onStart shows a loading dialog, starts
 * FetchOrderDetailThread for orderId, and binds every view. fillOrderInfo then copies orderItems,
 * a list of OrderDetail, into the text views. It also picks which cancel, refund and
 * progress-stage views to show from three integer codes. Clicks on back, cancel and call all go to
 * one shared listener. Loading and cancelling hand their results to separate handlers, which get
 * this activity in their constructors.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.OrderItemAdapter;
import com.fennovo.gx.shenbg.entity.OrderDetail;
import com.fennovo.gx.view.LoadingDialog;

import java.util.List;

/**
 * 订单详情界面
 * 
 */
public class OrderDetailsActivity extends Activity {
	private LinearLayout backLayout; // 返回布局
	private TextView titleView; // 标题控件
	private ImageView searchIcon; // 搜索图标

	/**
	 * The four stage icons and the two connecting lines form a progress bar, which fillOrderInfo
	 * turns on stage by stage from statusCode.
	 */
	private ImageView stateIcon1, stateIcon2, stateIcon3, stateIcon4;
	private LinearLayout stateLayout, cancelLayout;
	private View line2, line3;
	private TextView stateTextView;
	private TextView storeNameView, orderNoView, timeView;
	private TextView totalView, costView, walletView, couponsView, allPayView;
	private TextView planTimeView, payWayView, isPayView, addrView, messageView;
	private TextView deliveryManView, stateView, cancelView, refundView;
	private TextView callView; // 拨打电话

	ListView contentList;

	Bundle extras;
	String orderId, orderNo, storeName, orderTime, deliveryMan;
	String stateText;
	/**
	 * These codes hold values from the last OrderDetail that fillOrderInfo handled; their defaults
	 * of 0 stand until then.
	 */
	int cancelable = 0, statusCode = 0, orderState, refundState = 0;

	/**
	 * Raw lists: fillOrderInfo casts each element of orderItems to OrderDetail, so any other
	 * element type throws ClassCastException.
	 */
	List cartItems, orderItems;

	OrderDetailsClickListener clickListener = new OrderDetailsClickListener(
			this);

	@SuppressLint("HandlerLeak")
	Handler loadHandler = new OrderDetailsLoadHandler(this);

	Handler cancelHandler = new OrderDetailsCancelHandler(this);

	OrderItemAdapter orderAdapter;

	/**
	 * 初始化返回布局控件
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);

		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("");

		searchIcon = (ImageView) findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);
		backLayout.setOnClickListener(clickListener);

		stateLayout = (LinearLayout) findViewById(R.id.layout_state);
		cancelLayout = (LinearLayout) findViewById(R.id.layout_cancel);
		stateIcon1 = (ImageView) findViewById(R.id.iv_state1);
		stateIcon2 = (ImageView) findViewById(R.id.iv_state2);
		stateIcon3 = (ImageView) findViewById(R.id.iv_state3);
		stateIcon4 = (ImageView) findViewById(R.id.iv_state4);
		line2 = findViewById(R.id.line2);
		line3 = findViewById(R.id.line3);

		storeNameView = (TextView) findViewById(R.id.tv_storeName);

		cancelView = (TextView) findViewById(R.id.tv_cancel);
		cancelView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		cancelView.setOnClickListener(clickListener);

		contentList = (ListView) findViewById(R.id.lv_content);

		costView = (TextView) findViewById(R.id.tv_cost);
		walletView = (TextView) findViewById(R.id.tv_iswallet);
		couponsView = (TextView) findViewById(R.id.tv_coupons);

		totalView = (TextView) findViewById(R.id.tv_total);
		allPayView = (TextView) findViewById(R.id.tv_allPay);
		orderNoView = (TextView) findViewById(R.id.tv_orderNo);
		timeView = (TextView) findViewById(R.id.tv_time);

		planTimeView = (TextView) findViewById(R.id.tv_plantime);
		payWayView = (TextView) findViewById(R.id.tv_payWay);
		isPayView = (TextView) findViewById(R.id.tv_isPay);
		addrView = (TextView) findViewById(R.id.tv_addr);
		messageView = (TextView) findViewById(R.id.tv_message);
		deliveryManView = (TextView) findViewById(R.id.tv_peisongyuan);

		callView = (TextView) findViewById(R.id.tv_call);
		callView.setOnClickListener(clickListener);

		stateView = (TextView) findViewById(R.id.tv_state);
		refundView = (TextView) findViewById(R.id.tv_refund);

		stateTextView = (TextView) findViewById(R.id.tv_state1);
	}

	private void loadExtras() {
		// getExtras returns null when the intent carries no extras, and then the first getString
		// throws, so this screen has to be started with an extras bundle.
		extras = this.getIntent().getExtras();
		orderId = extras.getString("orderID");
		orderNo = extras.getString("orderID");
		storeName = extras.getString("storeName");
		orderTime = extras.getString("orderTime");
	}

	/**
	 * Needs initViews and a filled orderItems first, because it writes straight into the bound
	 * views.
	 */
	final void fillOrderInfo() {

		storeNameView.setText(storeName);
		orderNoView.setText("" + orderNo);
		timeView.setText("" + orderTime);

		// Each pass writes to the same views, so the screen ends up showing the last element; with
		// an empty list, no view or code is changed.
		for (int i = 0; i < orderItems.size(); i++) {

			// The "" + prefix turns each getter's value into text, so a null shows as "null"
			// instead of throwing.
			totalView
					.setText("" + ((OrderDetail) orderItems.get(i)).getTotal());
			costView.setText(""
					+ ((OrderDetail) orderItems.get(i)).getCost());
			walletView.setText(""
					+ ((OrderDetail) orderItems.get(i)).getWallet());
			couponsView.setText(""
					+ ((OrderDetail) orderItems.get(i)).getCoupons());
			allPayView.setText(""
					+ ((OrderDetail) orderItems.get(i))
							.getAllPay());

			planTimeView.setText(""
					+ ((OrderDetail) orderItems.get(i)).getPlanTime());
			payWayView.setText(""
					+ ((OrderDetail) orderItems.get(i))
							.getPayWay());
			isPayView.setText(""
					+ ((OrderDetail) orderItems.get(i))
							.getIsPay());
			addrView.setText(((OrderDetail) orderItems.get(i))
					.getAddr());
			messageView.setText(((OrderDetail) orderItems
					.get(i)).getMessage());

			deliveryMan = ((OrderDetail) orderItems.get(i)).getDeliveryMan();
			deliveryManView.setText("" + deliveryMan);
			stateText = ((OrderDetail) orderItems.get(i)).getStateText();
			stateView.setText("" + stateText);

			cancelable = ((OrderDetail) orderItems.get(i)).getCancelable();
			statusCode = ((OrderDetail) orderItems.get(i)).getStatus();
			refundState = ((OrderDetail) orderItems.get(i)).getRefundState();

			// A cancelable value other than 0 or 1 leaves the cancel link's visibility as the
			// layout set it.
			if (cancelable == 0) {
				cancelView.setVisibility(View.GONE);
			} else if (cancelable == 1) {
				cancelView.setVisibility(View.VISIBLE);
			}

			// refundState 3 hides the refund view; 0, 1 and 2 only change its text and leave it
			// visible.
			if (refundState == 3) {
				refundView.setVisibility(View.GONE);
			} else if (refundState == 0) {
				refundView.setText("");
			} else if (refundState == 1) {
				refundView.setText("");
			} else if (refundState == 2) {
				refundView.setText("");
			} else if (refundState == 3) {
				refundView.setText("");
			}

			// Later stages light up more of the bar. For example, statusCode 4 lights the first
			// three icons and line2, and 1 lights all four icons and both lines. A value of 2
			// marks only the first icon, with a different drawable.
			if (statusCode == 0) {
				stateTextView.setText("");
				stateIcon1.setBackgroundResource(R.drawable.submit2);
			} else if (statusCode == 2) {
				stateTextView.setText("");
				stateIcon1.setBackgroundResource(R.drawable.paymentfailed);
			} else if (statusCode == 3) {
				stateTextView.setText("");
				stateIcon1.setBackgroundResource(R.drawable.submit2);
				stateIcon2.setBackgroundResource(R.drawable.confirm2);
			} else if (statusCode == 4) {
				stateTextView.setText("");
				stateIcon1.setBackgroundResource(R.drawable.submit2);
				stateIcon2.setBackgroundResource(R.drawable.confirm2);
				stateIcon3.setBackgroundResource(R.drawable.peisong2);
				line2.setBackgroundResource(R.drawable.green_line);
			} else if (statusCode == 1) {
				stateTextView.setText("");
				stateIcon1.setBackgroundResource(R.drawable.submit2);
				stateIcon2.setBackgroundResource(R.drawable.confirm2);
				stateIcon3.setBackgroundResource(R.drawable.peisong2);
				stateIcon4.setBackgroundResource(R.drawable.finish2);
				line2.setBackgroundResource(R.drawable.green_line);
				line3.setBackgroundResource(R.drawable.green_line);
			} else if (statusCode == -1) {
				cancelLayout.setVisibility(View.VISIBLE);
				stateLayout.setVisibility(View.GONE);
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_order_detail);

		loadExtras();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The dialog is shown before the fetch starts, so it is up while the request runs.
		LoadingDialog.show(this);
		new FetchOrderDetailThread(this, orderId).start();
		// Because this runs on every start, returning to the screen fetches again and binds the
		// views again.
		initViews();
	}
}
