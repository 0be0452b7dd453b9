/*
 * Lists the user's orders page by page and starts payment for them. onCreate reads the user id
 * from preferences, registers the WeChat API, and registers a receiver for WeChat payment results;
 * onDestroy removes that receiver. Each onStart resets paging, binds the views with a loading
 * dialog, and calls loadOrders, whose thread fetches the page for userId and pageNo. updateList
 * then binds or refreshes the adapter, guided by the firstLoad flag. Payment goes through either
 * submitWxPay or requestAlipayOrder, and the results come back through the handlers, the receiver
 * and onActivityResult.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.shenbg.parser.PaySigner;
import com.fennovo.gx.shenbg.parser.PayUtils;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.view.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 订单界面
 * 
 */
public class OrderListActivity extends Activity {
	private LinearLayout backLayout; // 返回布局
	private TextView titleView; // 标题控件
	private ImageView searchIcon; // 搜索图标
	XListView listView; // 列表

	OrderListAdapter adapter; // ListView适配器

	String userId, refreshTime, prepayId, payTotal, alipayUrl;
	// Subject of the Alipay order: the store name of the order being paid.
	String paySubject;

	/**
	 * The adapter holds dataList itself, so later pages have to be added to this same list for
	 * notifyDataSetChanged to show them.
	 */
	List orders, dataList;
	List deletingOrders = new ArrayList<>();

	/**
	 * firstLoad chooses in updateList between building a new adapter and refreshing the existing
	 * one.
	 */
	boolean firstLoad = true, startFlag = true, loadFinished = true,
			refreshFlag = true;

	int pageNo = 1;
	HttpFetcher pageRequest = new HttpFetcher();
	int payResult = 0;

	private PayResultReceiver payResultReceiver;
	com.tencent.mm.sdk.modelpay.PayReq payRequest;

	public static String prefsName = "member";
	PrefsHelper preferences = null;
	
	int deleteResult = 0;
	
	/**
	 * Built during field setup with this activity as the context, so the API object exists before
	 * onCreate registers it.
	 */
	final com.tencent.mm.sdk.openapi.IWXAPI wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, null);

	@SuppressLint("HandlerLeak")
	Handler listHandler = new OrderListRefreshHandler(this);

	/**
	 * 显示提示信息对话框
	 * 
	 * @param message
	 */
	final void showDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Because the dialog can't be cancelled, the user can only leave it through the button,
		// whose click runs OrderListRetryListener.
		builder.setCancelable(false);
		builder.setTitle("");
		builder.setMessage(message);
		builder.setNegativeButton("确定", new OrderListRetryListener(this));
		builder.show();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		LoadingDialog.show(this);
		
		// Records when this load started, the time of the latest refresh.
		refreshTime = DateUtil.getCurrentTime();

		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("");
		searchIcon = (ImageView) findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);

		listView = (XListView) findViewById(R.id.lv_myOrder);

		backLayout.setOnClickListener(new OrderListBackClickListener(this));

		listView.setPullLoadEnable(true);
		listView.setOnScrollListener(new OrderListScrollListener(this));
		listView.setXListViewListener(new OrderListPullRefreshListener(this));
		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	/**
	 * 初始化或刷新订单列表
	 */
	final void updateList() {
		// On the first load, a new adapter is bound to dataList and the pull-refresh is stopped.
		// Later loads only redraw the current adapter and stop load-more.
		if (firstLoad) {
			adapter = new OrderListAdapter(this, this, dataList);
			listView.setAdapter(adapter);
			listView.stopRefresh();

			loadFinished = true;
			firstLoad = false;

		} else {
			adapter.notifyDataSetChanged();
			listView.stopLoadMore();
			refreshFlag = true;
		}
	}

	Handler deleteHandler = new OrderListDeleteHandler(this);

	Handler payHandler = new OrderListPayHandler(this);

	Handler alipayHandler = new OrderListAlipayHandler(this);

	/**
	 * 开始微信支付
	 */
	final void submitWxPay() {
		// Requires payRequest from onCreate and prepayId to be set already; it fills in the
		// request fields and then signs them.
		payRequest.appId = "";
		// 商户号
		payRequest.partnerId = "";
		payRequest.prepayId = prepayId;
		payRequest.packageValue = "Sign=WXPay";
		payRequest.nonceStr = PayUtils.genNonceStr();
		payRequest.timeStamp = String.valueOf(PayUtils.genTimeStamp());

		// The six pairs are added in ascending key order: appid, noncestr, package, partnerid,
		// prepayid, timestamp. genAppSign receives them in that order.
		List signParams = new LinkedList();
		signParams.add(new BasicNameValuePair("appid", payRequest.appId));
		signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
		signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));

		payRequest.sign = PayUtils.genAppSign(signParams);
		Log.e("orion", signParams.toString());
		wxApi.sendReq(payRequest);
	}

	String orderListUrl = "http://m.shop.example/o2omarket/appurl/getOrderList.action?consumerId=%s&pageNo=%d";

	/**
	 * 载入订单列表
	 * 
	 * @return 服务器URL
	 */
	public String loadOrders() {
		// 服务器URL
		String url = String.format(orderListUrl, userId, pageNo);
		// The request runs off the main thread, and the method returns at once with the URL. For
		// example, userId "42" and pageNo 1 give "...consumerId=42&pageNo=1".
		new Thread(new OrderListLoadThread(this, url)).start();
		return url;
	}

	/**
	 * 发起支付宝订单请求
	 * 
	 * @param outTradeNo
	 * @param subject
	 * @param totalFee
	 */
	public void requestAlipayOrder(String outTradeNo, String subject,
			String totalFee) {
		// 订单信息
		String orderInfo = PaySigner.buildOrderInfo(outTradeNo, subject, totalFee);

		// 签名
		String sign = PaySigner.sign(orderInfo);
		System.out.println("sign = " + sign);
		// Only the signature is URL-encoded. orderInfo goes into payInfo as built, and the encoded
		// sign is placed in quotes before the sign-type parameter.
		try {
			// 仅需要对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ PaySigner.signTypeParam();

		// The payment call runs on its own thread, so this method returns before any result comes
		// back.
		OrderListAlipayRunnable payRunnable = new OrderListAlipayRunnable(this, payInfo);

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * 处理支付结果
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String payInfo = "";

		// The dialog is shown only when a result intent arrives; a null data intent shows nothing.
		if (data != null) {
			Bundle extras = data.getExtras();
			String result = extras.getString("pay_result");

			// 支付成功
			if (result.equalsIgnoreCase("success")) {
				payInfo = "";

				// 支付失败
			} else if (result.equalsIgnoreCase("fail")) {
				payInfo = "";

				// 用户取消支付
			} else if (result.equalsIgnoreCase("cancel")) {
				payInfo = "";
			}

			showDialog(payInfo);
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_check_order);

		// 首选项存储
		preferences = new PrefsHelper(this, prefsName);
		userId = preferences.getString("UserID", "");

		payRequest = new com.tencent.mm.sdk.modelpay.PayReq();
		// Registers before the receiver below exists, so the API is ready before any payment
		// result broadcast can arrive.
		wxApi.registerApp("");

		// 动态注册广播接收者
		payResultReceiver = new PayResultReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.tencent.mm.wxpay");
		// Each registerReceiver here is paired with the unregisterReceiver in onDestroy; dropping
		// that call would leak the receiver past this activity.
		registerReceiver(payResultReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(payResultReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		startFlag = true;
		// reload from the first page, as a pull does (appending it again showed each order twice)
		firstLoad = true;
		pageNo = 1;
		// initViews runs on every start, so the loading dialog is shown again before each reload.
		initViews();

		loadOrders();
	}
}
