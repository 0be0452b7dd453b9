/*
 * Drives the order-confirmation screen. On every start it reopens the local cart database, binds
 * the views from intent extras and saved member prefs, reads this store's cart rows and their
 * summed total, and posts arg1 0 to uiHandler so the screen refreshes on the main thread. A
 * background SubmitOrderLoadThread fetches checkout data for a logged-in user. The click listener,
 * dialogs and spinner fill shared fields such as addressId, message, couponId, payWay, timeId and
 * useWallet, which buildOrderJson packs into the upload before starting SubmitOrderThread. Payment
 * goes out through sendWxPay or startAlipay, and results come back through the receiver, the
 * handlers or onActivityResult.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.adapter.SettleGoodsAdapter;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.entity.TimeSlot;
import com.fennovo.gx.shenbg.entity.CartItem;
import com.fennovo.gx.shenbg.entity.Coupon;
import com.fennovo.gx.shenbg.entity.SettleInfo;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.PaySigner;
import com.fennovo.gx.shenbg.parser.PayUtils;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class SubmitOrderActivity extends Activity {

	private LinearLayout backLayout;

	private TextView storeNameText;

	ListView goodsListView;

	SettleGoodsAdapter goodsAdapter;

	private TextView titleText;
	private ImageView searchIcon;
	private TextView chooseAddrText;
	private LinearLayout addrLayout;
	private TextView nameText, telText, addressText;
	TextView totalText, messageText;
	private RelativeLayout messageLayout;
	private LinearLayout walletLayout;
	ImageView walletCheck;
	private RelativeLayout couponLayout;
	TextView couponText;
	String couponName;
	TextView walletText, delCostText, payPriceText, messHintText;
	private Button submitButton;

	private Spinner timeSpinner;
	private ArrayAdapter timeAdapter;
	/**
	 * Labels for the delivery-time spinner; must be filled before setupTimeSpinner, which hands
	 * this array straight to the ArrayAdapter.
	 */
	String[] timeSlots;
	private RelativeLayout codLayout, onlinePayLayout, alipayLayout,
			wxPayLayout;
	ImageView codCheck, onlineCheck, wxPayCheck, alipayCheck;

	String phone, password, userId;
	String storeName;
	Bundle extras;
	CartItem goodsTemp;
	List goodsList;

	/**
	 * sendPrice and delCost are parsed from string extras in initViews, so those extras must hold
	 * text that Float.valueOf accepts.
	 */
	float sendPrice, delCost, walletDeductible, walletBalance;

	/**
	 * Created in onCreate; initViews reads Phone, UserID and Password from it, so onCreate must
	 * run before the first onStart.
	 */
	PrefsHelper prefs = null;
	SubmitOrderClickListener clickListener = new SubmitOrderClickListener(this);

	/**
	 * Shared with the helper listener, thread and handler classes, which receive this activity as
	 * a constructor argument.
	 */
	List<SettleInfo> checkoutData = new ArrayList();
	List<TimeSlot> timeItems = new ArrayList();
	List<Coupon> coupons = new ArrayList();

	String receiverName = "", receiverTel, receiverAddress = "";
	/**
	 * updateAddressView treats exactly "" as no address chosen; a null value takes the other
	 * branch and shows the address block.
	 */
	String addressId;
	float walletAmount = 0;
	float payPrice = 0, totalFee = 0;
	String message = "", payTotal;
	// Payment note from getData, shown under the pay price.
	String payNote;
	/**
	 * Sent as the "wallet" field of the order JSON.
	 */
	int useWallet = 0;
	boolean couponChosen = false;
	String couponNameTemp = "", couponId = "";
	float couponAmount = 0;
	/**
	 * Sent as "payWay"; the value 4 also makes onActivityResult read a pay_result extra.
	 */
	int payWay = 1;
	String timeId;
	String unionPayMode = "00";
	/**
	 * Empty until set elsewhere; sendWxPay copies it into the pay request, so it must be filled
	 * before that call.
	 */
	String prepayId = "";

	/**
	 * Items for showCouponDialog, which preselects item 0.
	 */
	String couponTitles[];

	SQLiteDatabase db = null;
	CityBirdDbHelper dbHelper = null;
	String storeId = "";
	int orderResult = 0, totalCount = 0;
	HttpFetcher orderInfo = new HttpFetcher();
	com.tencent.mm.sdk.modelpay.PayReq wxPayRequest;
	/**
	 * Created with this activity as context when the instance is built; initViews registers the
	 * app id on it at each start.
	 */
	final com.tencent.mm.sdk.openapi.IWXAPI wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(
			SubmitOrderActivity.this, null);
	private SubmitOrderWxPayReceiver payResultReceiver;
	/**
	 * Name of the preferences store handed to PrefsHelper in onCreate.
	 */
	public static String prefsName = "member";

	/**
	 * Each handler keeps a reference to this activity so that background threads can post UI work
	 * back to the main thread.
	 */
	Handler uiHandler = new SubmitOrderUiHandler(this);

	Handler alipayHandler = new SubmitOrderAlipayHandler(this);

	@SuppressLint("HandlerLeak")
	Handler resultHandler = new SubmitOrderResultHandler(this);

	/**
	 * onStart calls this on every visit, so the helper left by the previous start is closed before
	 * a new one opens. db is the writable handle that loadGoods queries and the back key closes.
	 */
	private void initDatabase() {
		if (dbHelper != null) dbHelper.close(); // the one the last onStart opened
		dbHelper = new CityBirdDbHelper(getApplicationContext());
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * Not cancelable, so the only way out is the confirm button, which runs
	 * ClearCartConfirmListener.
	 */
	final void showPayResult(String msg) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setCancelable(false);
		b.setTitle("支付结果");
		b.setMessage(msg);
		b.setNegativeButton("确定", new ClearCartConfirmListener(this));
		b.show();
	}

	/**
	 * Runs on every onStart, so it re-reads extras and prefs and rebinds all views and listeners
	 * each time.
	 */
	private void initViews() {

		LoadingDialog.show(SubmitOrderActivity.this);

		extras = this.getIntent().getExtras();
		// Start value only; loadGoods replaces it with the stored sum of the total column.
		totalFee = extras.getFloat("price");
		storeId = extras.getString("storeID");

		sendPrice = Float.valueOf(extras.getString("sendPrice"));
		delCost = Float.valueOf(extras.getString("delCost"));
		phone = prefs.getString("Phone", "");
		userId = prefs.getString("UserID", "");
		password = prefs.getString("Password", "");

		// The checkout loader starts only when a user id is saved, so a logged-out user never
		// triggers it.
		if (!userId.equals("")) {
			new SubmitOrderLoadThread(SubmitOrderActivity.this, userId).start();
		}

		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(clickListener);

		storeNameText = (TextView) findViewById(R.id.tv_store);
		storeName = extras.getString("storeName");
		storeNameText.setText(storeName);

		goodsListView = (ListView) findViewById(R.id.lv_settle_goods);

		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("确认订单");
		searchIcon = (ImageView) findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);

		chooseAddrText = (TextView) findViewById(R.id.tv_chooseAddr);
		addrLayout = (LinearLayout) findViewById(R.id.ll_showAddr);
		chooseAddrText.setOnClickListener(clickListener);
		addrLayout.setOnClickListener(clickListener);
		nameText = (TextView) findViewById(R.id.tv_name);
		telText = (TextView) findViewById(R.id.tv_tel);
		addressText = (TextView) findViewById(R.id.tv_address);

		totalText = (TextView) findViewById(R.id.tv_total);

		messageLayout = (RelativeLayout) findViewById(R.id.rl_message);
		messageText = (TextView) findViewById(R.id.txtMessage);
		messageLayout.setOnClickListener(clickListener);

		walletLayout = (LinearLayout) findViewById(R.id.lay_wallet);
		walletCheck = (ImageView) findViewById(R.id.iv_isCheck);
		walletLayout.setOnClickListener(clickListener);

		couponLayout = (RelativeLayout) findViewById(R.id.lay_coupon);
		couponText = (TextView) findViewById(R.id.tv_coupon);
		couponLayout.setOnClickListener(clickListener);
		couponText.setHint("请选择优惠券");

		codLayout = (RelativeLayout) findViewById(R.id.ll_COD);
		onlinePayLayout = (RelativeLayout) findViewById(R.id.ll_online_pay);
		alipayLayout = (RelativeLayout) findViewById(R.id.ll_alipay);
		wxPayLayout = (RelativeLayout) findViewById(R.id.ll_wxpay);
		codCheck = (ImageView) findViewById(R.id.img_pay1);
		onlineCheck = (ImageView) findViewById(R.id.img_online);
		wxPayCheck = (ImageView) findViewById(R.id.img_wxpay);
		alipayCheck = (ImageView) findViewById(R.id.img_alipay);

		codLayout.setOnClickListener(clickListener);
		onlinePayLayout.setOnClickListener(clickListener);
		alipayLayout.setOnClickListener(clickListener);
		wxPayLayout.setOnClickListener(clickListener);

		walletText = (TextView) findViewById(R.id.tv_walletData);
		delCostText = (TextView) findViewById(R.id.tv_delCost);
		submitButton = (Button) findViewById(R.id.isSubmit);
		payPriceText = (TextView) findViewById(R.id.payPrice);
		// payPrice is still 0 here on the first start, so the label reads ￥0.0元 until other code
		// sets a real price.
		payPriceText.setText("￥" + payPrice + "元");

		messHintText = (TextView) findViewById(R.id.txtMess);

		timeSpinner = (Spinner) findViewById(R.id.spr_time);

		submitButton.setOnClickListener(clickListener);

		// A fresh pay request object is made per start; sendWxPay fills in all of its fields
		// later.
		wxPayRequest = new com.tencent.mm.sdk.modelpay.PayReq();
		wxApi.registerApp("YOUR_WX_APP_ID");

	}

	private void showPayFailed(String failMessage) {
		AlertDialog.Builder b = new AlertDialog.Builder(SubmitOrderActivity.this);
		b.setCancelable(false);
		b.setTitle("支付结果");
		b.setMessage(failMessage);
		b.setNegativeButton("确定", new ClearCartConfirmListener(SubmitOrderActivity.this));
		b.show();
	}

	/**
	 * Switches between the choose-address prompt and the filled address block; called through
	 * uiHandler (arg1 5) after an address is picked.
	 */
	final void updateAddressView() {
		if (("").equals(addressId)) {
			chooseAddrText.setVisibility(View.VISIBLE);
			addrLayout.setVisibility(View.GONE);
		} else {
			chooseAddrText.setVisibility(View.GONE);
			addrLayout.setVisibility(View.VISIBLE);

			nameText.setText(receiverName);
			telText.setText(receiverTel);
			addressText.setText(receiverAddress);
		}
	}

	private void showPayCancelled(String failMessage) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setCancelable(false);
		b.setTitle("支付结果");
		b.setMessage(failMessage);
		b.setNegativeButton("确定", 
				new ClearCartConfirmListener(SubmitOrderActivity.this));
		b.show();
	}

	/**
	 * Must run on the main thread after timeSlots is set; the selection listener receives this
	 * activity so it can record the chosen slot.
	 */
	final void setupTimeSpinner() {
		timeAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item,
				timeSlots);
		timeAdapter.setDropDownViewResource(R.layout.drop_down_item);
		timeSpinner.setAdapter(timeAdapter);
		timeSpinner
				.setOnItemSelectedListener(new SpinnerItemSelectListener(this));
	}

	/**
	 * The local EditText hides the messageText field; it is prefilled with the current message and
	 * passed to SaveTextDialogListener, which reads it on confirm. The dialog is shown before
	 * setContentView attaches the inflated layout.
	 */
	final void showMessageDialog() {
		View view = LayoutInflater.from(SubmitOrderActivity.this).inflate(
				R.layout.dialog_message_layout, null);
		EditText messageText = (EditText) view.findViewById(R.id.setMessage);
		messageText.setText(message);
		TextView cancelText = (TextView) view.findViewById(R.id.isCencal);
		TextView confirmText = (TextView) view.findViewById(R.id.isConfirm);
		Dialog saveDialog = new Dialog(SubmitOrderActivity.this, R.style.Dialog_FS);
		saveDialog.show();
		saveDialog.setContentView(view);
		cancelText.setOnClickListener(new SubmitOrderDismissListener(
				this, saveDialog));
		confirmText.setOnClickListener(new SaveTextDialogListener(this,
				messageText, saveDialog));
	}

	private void loadGoods() {
		// goodsTemp is only a scratch holder; each row is copied into a new CartItem so the list
		// entries stay separate objects.
		goodsTemp = new CartItem();
		goodsList = new ArrayList();

		Cursor cursor = null;
		try {
			// storeId comes from initViews, so this query relies on initViews having run first.
			cursor = db.rawQuery("SELECT * FROM goodsList WHERE storeID =?",
					new String[] { storeId });
			while (cursor.moveToNext()) {
				goodsTemp.id = cursor.getInt(cursor.getColumnIndex("_id"));
				goodsTemp.goodsId = cursor.getString(cursor
						.getColumnIndex("goodsID"));
				goodsTemp.goodsName = cursor.getString(cursor
						.getColumnIndex("goodsName"));
				goodsTemp.specId = cursor.getString(cursor.getColumnIndex("specID"));
				goodsTemp.specName = cursor.getString(cursor
						.getColumnIndex("specName"));
				goodsTemp.specPrice = cursor.getString(cursor
						.getColumnIndex("specPrice"));
				goodsTemp.count = cursor.getInt(cursor.getColumnIndex("count"));
				CartItem temp = new CartItem(goodsTemp.id, goodsTemp.goodsId,
						goodsTemp.goodsName, goodsTemp.specId, goodsTemp.specName,
						goodsTemp.specPrice, goodsTemp.count);
				goodsList.add(temp);
			}
		} catch (Exception e) {
			// query errors are ignored; the items read so far are kept
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// An aggregate query always returns one row, so moveToFirst succeeds and totalFee takes
		// the stored sum in place of the "price" extra.
		Cursor priceNumber = db.rawQuery(
				"SELECT SUM(total) AS total FROM goodsList WHERE storeID =?",
				new String[] { storeId });
		if (priceNumber.moveToFirst()) {
			totalFee = priceNumber.getFloat(priceNumber
					.getColumnIndex("total"));
		}
		priceNumber.close();

		// arg1 0 tells uiHandler that the goods and total are ready to show.
		Message msg = new Message();
		msg.arg1 = 0;
		uiHandler.sendMessage(msg);
	}

	/**
	 * Builds {"orderData":[order]}, where order carries the chosen options and a gsList with one
	 * {gsId, count} entry per cart item; for example, two cart rows give two gsList entries. As a
	 * side effect it starts SubmitOrderThread with that text. On JSONException it returns the
	 * literal "JSONException" and starts no thread.
	 */
	final String buildOrderJson() {
		JSONObject order = null;
		try {
			order = new JSONObject();
			JSONArray orderList = new JSONArray();
			for (int i = 0; i < goodsList.size(); i++) {
				JSONObject singleOrder = new JSONObject();
				singleOrder.put("gsId", ((CartItem) (goodsList.get(i)))
						.getGsId());
				singleOrder.put("count", ((CartItem) (goodsList.get(i)))
						.getCount());
				orderList.put(singleOrder);
			}
			order.put("wallet", useWallet);
			order.put("payWay", payWay);
			order.put("addrId", addressId);
			order.put("message", message);
			order.put("sID", storeId);
			order.put("timeId", timeId);
			order.put("zoneId", AppData.geoZoneId);
			order.put("consumerId", userId);
			order.put("couponId", couponId);
			order.put("gsList", orderList);
			// "from" is always 1 for orders sent from this screen.
			order.put("from", 1);

			// 构建上传的json数据
			JSONObject j = new JSONObject();
			JSONArray orderDataList = new JSONArray();
			orderDataList.put(order);
			j.put("orderData", orderDataList);

			String s = j.toString();
			System.out.println("json = " + s);
			new SubmitOrderThread(this, s).start();
			return s;
		} catch (JSONException e) {
			e.printStackTrace();
			return "JSONException";
		}
	}

	/**
	 * Back closes the database before finishing; super still runs, so the default back handling
	 * follows.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (db.isOpen()) {
				db.close();
				finish();
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Request 1 finishes the screen, request 2 returns a picked address, and any other result is
	 * read as a payment result when payWay is 4.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 回馈到本Activity的处理
		super.onActivityResult(requestCode, resultCode, data);
		// After request 1 finishes the screen, control still falls through to the later checks.
		if (requestCode == 1) {
			if (db.isOpen()) {
				db.close();
				finish();
			} else {
				finish();
			}
		}
		
		if (requestCode == 2) {
			if (data == null) {
				return;
			} else {
				// Address fields are copied from the result extras; arg1 5 asks uiHandler to
				// redraw the address block.
				addressId = data.getExtras().getString("s_id");
				receiverName = data.getExtras().getString("name");
				receiverTel = data.getExtras().getString("tel");
				receiverAddress = data.getExtras().getString("addrMessage");
				
				Message msg = new Message();
				msg.arg1 = 5;
				uiHandler.sendMessage(msg);
				return; // an address result carries no pay_result
			}
		}
		
		// Reached for any request except an address result with data, so a payWay of 4 makes every
		// other returning result be treated as a payment outcome.
		if (payWay == 4) {
			if (data == null)
				return;
			String pay_result = data.getExtras().getString("pay_result");
			System.out.println("pay_result = " + pay_result);
			// The comparison ignores case; a value other than success, fail or cancel shows no
			// dialog.
			if (pay_result.equalsIgnoreCase("success")) {
				showPayResult("支付成功");
			} else if (pay_result.equalsIgnoreCase("fail")) {
				showPayFailed("支付失败！");
			} else if (pay_result.equalsIgnoreCase("cancel")) {
				showPayCancelled("您取消了支付");
			}
		}
	}

	/**
	 * The positive button carries 取消 and runs CouponCancelListener; the negative carries 确定 and
	 * runs CouponConfirmListener. Choices go to CouponChoiceListener as they are made.
	 */
	final void showCouponDialog() {
		new AlertDialog.Builder(SubmitOrderActivity.this)
				.setTitle("请选择优惠券")
				.setSingleChoiceItems(couponTitles, 0,
						new CouponChoiceListener(this))
				.setPositiveButton("取消", new CouponCancelListener(this))
				.setNegativeButton("确定", new CouponConfirmListener(this))
				.create().show();
	}

	/**
	 * The pay request gets a new nonce and timestamp on each call. The six signed pairs are listed
	 * in ascending key order and hashed by PayUtils.genAppSign before the request is sent through
	 * wxApi.
	 */
	final void sendWxPay() {
		wxPayRequest.appId = "YOUR_WX_APP_ID";
		wxPayRequest.partnerId = "YOUR_WX_PARTNER_ID";
		wxPayRequest.prepayId = prepayId;
		wxPayRequest.packageValue = "Sign=WXPay";
		wxPayRequest.nonceStr = PayUtils.genNonceStr();
		wxPayRequest.timeStamp = String.valueOf(PayUtils.genTimeStamp());

		List pair = new LinkedList();
		pair.add(new BasicNameValuePair("appid", wxPayRequest.appId));
		pair.add(new BasicNameValuePair("noncestr", wxPayRequest.nonceStr));
		pair.add(new BasicNameValuePair("package", wxPayRequest.packageValue));
		pair.add(new BasicNameValuePair("partnerid", wxPayRequest.partnerId));
		pair.add(new BasicNameValuePair("prepayid", wxPayRequest.prepayId));
		pair.add(new BasicNameValuePair("timestamp", wxPayRequest.timeStamp));

		wxPayRequest.sign = PayUtils.genAppSign(pair);
		Log.e("orion", pair.toString());
		wxApi.sendReq(wxPayRequest);
	}

	/**
	 * Signs the order text built by PaySigner and URL-encodes the signature; if UTF-8 encoding
	 * fails, the raw signature is kept.
	 */
	public void startAlipay(String outTradeNo, String subject, String totalFee) {
		String info = PaySigner.buildOrderInfo(outTradeNo, subject, totalFee);
		String sign = PaySigner.sign(info);
		System.out.println("sign = " + sign);

		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Final form: info&sign="encoded-sign"&, followed by the sign-type parameter from
		// PaySigner.
		final String payInfo = info + "&sign=\"" + sign + "\"&"
				+ PaySigner.signTypeParam();

		// start the pay.
		SubmitOrderAlipayRunnable payRunnable = new SubmitOrderAlipayRunnable(this,payInfo);

		// The pay call runs on its own thread so the main thread is not blocked while it waits.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Registers the receiver for the pay broadcast action here, and onDestroy unregisters it, so
	 * the pair stays matched.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_submit_order);

		prefs = new PrefsHelper(SubmitOrderActivity.this, prefsName);

		payResultReceiver = new SubmitOrderWxPayReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tencent.mm.wxpay");
		registerReceiver(payResultReceiver, filter);

	}

	/**
	 * Closes the helper that the last initDatabase opened.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(payResultReceiver);
		dbHelper.close();
	}

	/**
	 * The order matters: the database must be open and storeId set by initViews before loadGoods
	 * queries the cart.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		initDatabase();
		initViews();
		loadGoods();
	}

}
