/*
 * Runs the order confirmation screen for a single "buy now" item. It reads the item and its prices
 * from the launching intent, loads the matching goods row from the local SQLite table, and fetches
 * member data on a background thread. The user then picks an address, delivery time, coupon,
 * wallet use, remark and payment method. Helper threads and listeners post results back through
 * the Handler fields, which update the shared price and selection fields on the UI thread.
 * buildOrderJson serialises those fields and starts the submit thread; payment then goes through
 * Alipay, WeChat Pay or an activity result, each ending in a result dialog.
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
import com.fennovo.gx.shenbg.entity.CartItem;
import com.fennovo.gx.shenbg.model.SubmitData;
import com.fennovo.gx.shenbg.parser.PaySigner;
import com.fennovo.gx.shenbg.parser.PayUtils;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.view.LoadingDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are package-private, and each listener, handler and thread class is built with this
 * activity, so those classes can read and write the shared order state directly.
 */
@SuppressLint("HandlerLeak")
public class SubmitByBuyNowActivity extends Activity {
	private TextView titleView;
	private ImageView searchIcon;
	private TextView storeView,nameView,telView,addressView;
	TextView totalView,walletView,delCostView,payPriceView,messageHintView,couponView,messageView;
	private TextView chooseAddrView;
	private Button submitButton;
	private Spinner timeSpinner;
	private LinearLayout walletLayout,addrLayout,backLayout;
	private RelativeLayout codLayout,alipayLayout,messageLayout,wxpayLayout,couponLayout,onlinePayLayout;
	ImageView walletCheckIcon,codIcon,onlineIcon,wxpayIcon,alipayIcon;
	String storeName;
	SettleGoodsAdapter goodsAdapter;
	String[] timeSlots;
	ListView goodsListView;
	private ArrayAdapter timeAdapter;
	private WxPayResultReceiver wxPayReceiver;
	/**
	 * Creates prefs, which initViews reads on every onStart, so onCreate must have run first.
	 * Registers the WeChat Pay result receiver for the "com.tencent.mm.wxpay" action; it stays
	 * registered until onDestroy, so the two calls must stay paired.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_submit_order);
		prefs =new PrefsHelper(this, memberKey);
		// 创建广播接收器
		wxPayReceiver = new WxPayResultReceiver(this);
		// 创建意图过滤器
		IntentFilter filter = new IntentFilter();
		// 添加动作
		filter.addAction("com.tencent.mm.wxpay");
		// 注册广播
		registerReceiver(wxPayReceiver, filter);
	}

	/**
	 * Unregisters the receiver added in onCreate and closes the helper opened by the most recent
	 * initDatabase.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wxPayReceiver);
		dbHelper.close();
	}

	/**
	 * The order matters: initViews sets specId and count, which loadGoods queries with, and
	 * loadGoods needs the database opened by initDatabase. This runs on every start, so the extras
	 * are re-read, the views re-bound and the data thread restarted each time the screen returns
	 * to the foreground.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		initDatabase();
		initViews();
		loadGoods();
	}


	/**
	 * Replaced on each initDatabase call; onKeyDown and onActivityResult close it before
	 * finishing.
	 */
	SQLiteDatabase database = null;
	CityBirdDbHelper dbHelper = null;


	/**
	 * Preferences name handed to PrefsHelper; the Phone, UserID and Password values are read from
	 * it.
	 */
	public static String memberKey = "member" ;
	PrefsHelper prefs= null;

	String specId = "";
	String phone ;
	int count = 0;
	CartItem goodsItem;
	List goodsItems;
	Bundle intentExtras;
	String userId;
	/**
	 * Created during construction with a reference to this activity; this single instance handles
	 * clicks from every clickable layout and from the submit button.
	 */
	SubmitByBuyNowClickListener clickListener = new SubmitByBuyNowClickListener(this);
	List checkoutData = new ArrayList();
	List walletList = new ArrayList();
	List timeItems = new ArrayList();
	List coupons = new ArrayList();
	String addrId,addrMessage="",receiverName="",tel,password;
	/**
	 * price starts at zero, is replaced by the intent value in initViews, and is then replaced
	 * again by unit price times count in loadGoods.
	 */
	float walletAmount = 0,payAmount = 0,price = 0;
	float couponAmount = 0,totalPrice,sendPrice,delCost,walletDeductible;
	// Wallet balance from getData, shown beside walletDeductible.
	float walletBalance;
	String message="";
	/**
	 * Sent as the "wallet" field of the order JSON; it stays 0 unless a listener changes it.
	 */
	int walletFlag = 0 ;
	boolean couponChosen = false;
	String couponName = "",couponId = "",timeId,payNote;
	/**
	 * Sent as "payWay"; only the value 4 makes onActivityResult look for a pay_result extra.
	 */
	int payWay = 1;
	String unionPayMode = "00";
	/**
	 * Stays empty until set elsewhere; startWxPay copies it into the request, so it must be filled
	 * before that call.
	 */
	String prepayId = "";
	String storeId = "";
	int orderResult = 0 ,selectedCount = 0;
	String payTotal = "";
	SubmitData submitData = new SubmitData();
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	PayReq payReq;

	private void initDatabase(){
		if (dbHelper != null) dbHelper.close(); // the one the last onStart opened
		dbHelper = new CityBirdDbHelper(getApplicationContext());
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Requires the extras price (float), storeID, specID, storeName, sum (int), and sendPrice and
	 * delCost as numeric strings, since Float.valueOf throws NumberFormatException on anything
	 * else. Shows the loading dialog first. The member data thread starts only when a UserID is
	 * stored, so with no saved ID that request is never made.
	 */
	private void initViews(){
		LoadingDialog.show(this);
		intentExtras = this.getIntent().getExtras();
		price = intentExtras.getFloat("price");
		storeId = intentExtras.getString("storeID");
		specId = intentExtras.getString("specID");
		count = intentExtras.getInt("sum");
		sendPrice = Float.valueOf(intentExtras.getString("sendPrice"));
		delCost = Float.valueOf(intentExtras.getString("delCost"));
		phone = prefs.getString("Phone", "");
		userId = prefs.getString("UserID", "");
		password = prefs.getString("Password", "");
		if (!userId.equals("")){
			Thread t = new BuyNowDataThread(this,userId);
			t.start();
		}


		backLayout = (LinearLayout)this.findViewById(R.id.layout_back);
		backLayout.setOnClickListener(clickListener);
		storeView = (TextView)this.findViewById(R.id.tv_store);
		storeName = intentExtras.getString("storeName");
		storeView.setText(storeName);
		goodsListView = (ListView)this.findViewById(R.id.lv_settle_goods);
		titleView = (TextView)findViewById(R.id.txt_title);
		titleView.setText("确认订单");
		searchIcon = (ImageView)findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);
		chooseAddrView = (TextView)this.findViewById(R.id.tv_chooseAddr);
		addrLayout = (LinearLayout)this.findViewById(R.id.ll_showAddr);
		chooseAddrView.setOnClickListener(clickListener);
		addrLayout.setOnClickListener(clickListener);
		nameView = (TextView)this.findViewById(R.id.tv_name);
		telView = (TextView)this.findViewById(R.id.tv_tel);
		addressView = (TextView)this.findViewById(R.id.tv_address);
		totalView = (TextView)this.findViewById(R.id.tv_total);
		messageLayout = (RelativeLayout)this.findViewById(R.id.rl_message);
		messageView = (TextView) this.findViewById(R.id.txtMessage);
		messageLayout.setOnClickListener(clickListener);
		walletLayout = (LinearLayout)this.findViewById(R.id.lay_wallet);
		walletCheckIcon = (ImageView)this.findViewById(R.id.iv_isCheck);
		walletLayout.setOnClickListener(clickListener);
		couponLayout = (RelativeLayout)this.findViewById(R.id.lay_coupon);
		couponView = (TextView) this.findViewById(R.id.tv_coupon);
		couponLayout.setOnClickListener(clickListener);
		couponView.setHint("请选择优惠券");
		codLayout = (RelativeLayout)this.findViewById(R.id.ll_COD);
		onlinePayLayout = (RelativeLayout)this.findViewById(R.id.ll_online_pay);
		alipayLayout = (RelativeLayout)this.findViewById(R.id.ll_alipay);
		wxpayLayout = (RelativeLayout)this.findViewById(R.id.ll_wxpay);

		codIcon = (ImageView)this.findViewById(R.id.img_pay1);
		onlineIcon = (ImageView)this.findViewById(R.id.img_online);
		alipayIcon = (ImageView)this.findViewById(R.id.img_alipay);
		wxpayIcon = (ImageView)this.findViewById(R.id.img_wxpay);

		codLayout.setOnClickListener(clickListener);
		onlinePayLayout.setOnClickListener(clickListener);
		alipayLayout.setOnClickListener(clickListener);
		wxpayLayout.setOnClickListener(clickListener);
		walletView = (TextView)this.findViewById(R.id.tv_walletData);
		delCostView = (TextView)this.findViewById(R.id.tv_delCost);
		submitButton = (Button)this.findViewById(R.id.isSubmit);
		payPriceView = (TextView)this.findViewById(R.id.payPrice);
		// On the first start payAmount is still 0, so this label reads "￥0.0元" until a handler
		// message sets a real amount.
		payPriceView.setText("￥"+payAmount+"元");
		messageHintView = (TextView)this.findViewById(R.id.txtMess);
		timeSpinner = (Spinner)this.findViewById(R.id.spr_time);
		submitButton.setOnClickListener(clickListener);
		// Created once per initViews and reused by startWxPay, which overwrites every field it
		// sends.
		payReq = new PayReq();
		// Registers the app with the WeChat API object before any sendReq can run from startWxPay.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * Copies each matching goodsList row into the reused goodsItem, then stores a new CartItem
	 * built from those values, so list entries do not share that object. Every entry gets the
	 * intent's count, whatever the row holds.
	 */
	private void loadGoods() {
		goodsItem = new CartItem();
		goodsItems = new ArrayList<CartItem>();

		Cursor cursor = null;
		try {
			cursor = database.rawQuery("SELECT * FROM goodsList WHERE specID =?", new String[]{specId});
			while(cursor.moveToNext()){
				goodsItem.id=cursor.getInt(cursor.getColumnIndex("_id"));
				goodsItem.goodsId=cursor.getString(cursor.getColumnIndex("goodsID"));
				goodsItem.goodsName=cursor.getString(cursor.getColumnIndex("goodsName"));
				goodsItem.specId=cursor.getString(cursor.getColumnIndex("specID"));
				goodsItem.specName=cursor.getString(cursor.getColumnIndex("specName"));
				goodsItem.specPrice=cursor.getString(cursor.getColumnIndex("specPrice"));
				goodsItem.count=count;
				CartItem goodsItem2 =new CartItem(goodsItem.id,goodsItem.goodsId,goodsItem.goodsName,goodsItem.specId,goodsItem.specName,goodsItem.specPrice,goodsItem.count);
				goodsItems.add(goodsItem2);
			}
		}catch(Exception e) {
		}finally{
			// Closing in finally releases the cursor even when a column lookup throws partway
			// through the rows.
			if(cursor != null){
				cursor.close();
				cursor = null;
			}
		}
		// Uses the specPrice left in goodsItem by the last row read. For example, a specPrice of
		// "12.5" with count 2 gives 25.0, replacing the intent price.
		price = Float.valueOf(goodsItem.specPrice)*count;


		// The arg1 value selects the update the handler performs: 0 here after the goods load, and
		// 5 after an address pick in onActivityResult.
		Message msg = new Message();
		msg.arg1 = 0;
		refreshHandler.sendMessage(msg);
	}

	/*****************************************************刷新*************************************************/

	Handler refreshHandler = new OrderUpdateHandler(this);

	/*****************************************************数据提交*************************************************/

	final String buildOrderJson(){
		// Builds {"orderData":[order]}, where order carries wallet, payWay, addrId, message, sID,
		// timeId, zoneId, consumerId, couponId, gsList and a fixed "from" of 1. Every gsList entry
		// uses the activity-wide count, so one item with count 3 becomes {"gsId": its getGsId(),
		// "count":3}. On success, the string is handed to BuyNowSubmitThread, which starts before
		// the method returns. On JSONException no thread starts, and the literal "JSONException"
		// is returned.
		String s;
		try
		{
			JSONObject object;
			JSONArray goodsArray;
			object = new JSONObject();
			goodsArray = new JSONArray();
			for (int i = 0; i < goodsItems.size(); i++)
			{
				JSONObject goods;
				goods = new JSONObject();
				goods.put("gsId", ((CartItem) goodsItems.get(i)).getGsId());
				goods.put("count", count);
				goodsArray.put(goods);
			}
			object.put("wallet", walletFlag);
			object.put("payWay", payWay);
			object.put("addrId", addrId);
			object.put("message", message);
			object.put("sID", storeId);
			object.put("timeId", timeId);
			object.put("zoneId", AppData.geoZoneId);
			object.put("consumerId", userId);
			object.put("couponId", couponId);
			object.put("gsList", goodsArray);
			object.put("from", 1);
			JSONObject json = new JSONObject();
			JSONArray orderData = new JSONArray();
			orderData.put(object);
			json.put("orderData", orderData);
			s = json.toString();
			System.out.println("json = " + s);
			Thread t= new BuyNowSubmitThread(this,s);
			t.start();
			return s;
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
			s = "JSONException";
		}
		return s;
	}


	final void showPayResult(String title)
	{
		// The dialog cannot be cancelled, so the only way out is the confirm button, which always
		// runs ClearCartClickListener. showPayFailure and showPayCancelled build the same dialog
		// with different text.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle("支付结果");
		builder.setMessage(title);
		builder.setNegativeButton("确定", new ClearCartClickListener(this));
		builder.show();
	}

	/**
	 * Each handler is created while the activity is constructed on the main thread, so all of them
	 * deliver to the UI looper.
	 */
	@SuppressLint("HandlerLeak")
	Handler resultHandler = new BuyNowResultHandler(this);
	/*****************************************************支付宝支付*************************************************/
	Handler smsCodeHandler = new BuyNowSmsCodeHandler(this);
	// BuyNowDataThread posts its getData reply to refreshHandler; this is the same handler.
	Handler infoHandler = new OrderUpdateHandler(this);
	// BuyNowAlipayRunnable posts the Alipay result here.
	Handler alipayHandler = new BuyNowAlipayHandler(this);
	/**
	 * Signs the PaySigner order string, URL-encodes the signature in UTF-8, and appends it in
	 * double quotes followed by the sign-type parameter. If encoding throws, the unencoded
	 * signature is appended instead. The payment call runs on a new thread, off the UI thread.
	 */
	public void startAlipay(String outTradeNo, String subject, String totalFee){
		String orderInfo = PaySigner.buildOrderInfo(outTradeNo, subject, totalFee);
		String sign = PaySigner.sign(orderInfo);
		System.out.println("sign = "+sign);
		try{
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}
		String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + PaySigner.signTypeParam();
		System.out.println("payInfo = "+payInfo);
		Runnable payRunnable = new BuyNowAlipayRunnable(this,payInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	/*****************************************************返回处理*************************************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request 1 closes the database if it is open and finishes. Request 2 is an address pick:
		// a null intent keeps the previous address; otherwise four extras replace the address
		// fields and arg1 5 is posted. Request 1 and all other codes fall through to the payWay 4
		// check. That check shows one of three dialogs for "success", "fail" or "cancel", compared
		// ignoring case; any other value shows nothing.
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1)
		{
			if(database.isOpen()){
				database.close();
				finish();
			}else{
				finish();
			}
		}
		if(requestCode == 2){
			if(data==null){
				return;
			}
			addrId=data.getExtras().getString("s_id");
			receiverName=data.getExtras().getString("name");
			tel=data.getExtras().getString("tel");
			addrMessage=data.getExtras().getString("addrMessage");
			Message msg = new Message();
			msg.arg1 = 5;
			refreshHandler.sendMessage(msg);
			return; // an address result carries no pay_result
		}
		if(payWay == 4){
			if (data!=null){
				String payResult = data.getExtras().getString("pay_result");
				if(payResult.equalsIgnoreCase("success")){
					showPayResult("支付成功");
				}else if(payResult.equalsIgnoreCase("fail")){
					showPayFailure("支付失败！");
				}else if(payResult.equalsIgnoreCase("cancel")){
					showPayCancelled("您取消了支付");
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back closes the database and finishes, but still passes the event to the superclass;
		// other keys go straight to super.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(database.isOpen()){
				database.close();
				finish();
			}else{
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showPayFailure(String title)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle("支付结果");
		builder.setMessage(title);
		builder.setNegativeButton("确定", new ClearCartClickListener(this));
		builder.show();
	}
	private void showPayCancelled(String title)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle("支付结果");
		builder.setMessage(title);
		builder.setNegativeButton("确定", new ClearCartClickListener(this));
		builder.show();
	}
	String[] couponOptions;

	final void refreshAddress(){
		// Only an empty-string addrId shows the choose prompt. Any other value, including null,
		// shows the address block with the stored name, tel and address text.
		if("".equals(addrId)){
			chooseAddrView.setVisibility(View.VISIBLE);
			addrLayout.setVisibility(View.GONE);
		}else{
			chooseAddrView.setVisibility(View.GONE);
			addrLayout.setVisibility(View.VISIBLE);
			nameView.setText(receiverName);
			telView.setText(tel);
			addressView.setText(addrMessage);
		}
	}
	/**
	 * Requires timeSlots to be filled first. The adapter is built over that array, so assigning a
	 * new array to timeSlots later needs another call.
	 */
	final void initTimeSpinner(){
		timeAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item, timeSlots);
		timeAdapter.setDropDownViewResource(R.layout.drop_down_item);
		timeSpinner.setAdapter(timeAdapter);
		timeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
	}
	/**
	 * Requires couponOptions to be set, and index 0 starts checked. The positive button, labelled
	 * 取消, goes to NoOpClickListener; the negative button, labelled 确定, applies the choice through
	 * CouponUseListener.
	 */
	final void showCouponDialog(){
		(new android.app.AlertDialog.Builder(this)).setTitle("请选择优惠券").setSingleChoiceItems(couponOptions, 0, new CouponSelectListener(this))
		.setPositiveButton("取消", new NoOpClickListener(this)).setNegativeButton("确定", new CouponUseListener(this)).create().show();
	}
	/**
	 * Fills the PayReq from prepayId with a fresh nonce and timestamp, then signs it.
	 */
	final void startWxPay(){
		payReq.appId="YOUR_WECHAT_APP_ID";
		payReq.partnerId="YOUR_WECHAT_PARTNER_ID";
		payReq.prepayId=prepayId;
		payReq.packageValue="Sign=WXPay";
		payReq.nonceStr=PayUtils.genNonceStr();
		payReq.timeStamp=String.valueOf(PayUtils.genTimeStamp());
		// 生成签名参数
		List signParams = new LinkedList();
		// Keys are added in ascending ASCII order (appid, noncestr, package, partnerid, prepayid,
		// timestamp), which is the order the WeChat Pay signing scheme expects; any added key must
		// keep that order.
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
		payReq.sign = PayUtils.genAppSign(signParams);
		Log.e("orion", signParams.toString());
		wxApi.sendReq(payReq);
	}
	/**
	 * Pre-fills the editor with the current remark, so reopening the dialog shows earlier text.
	 * Cancel goes to DismissDialogListener; confirm hands the editor and the dialog to
	 * RemarkConfirmListener.
	 */
	final void showMessageDialog(){
		View dialogView = LayoutInflater.from(this)
				.inflate(R.layout.dialog_message_layout, null);
		final EditText messageText = (EditText) dialogView
				.findViewById(R.id.setMessage);
		messageText.setText(message);
		TextView cancel = (TextView) dialogView
				.findViewById(R.id.isCencal);
		TextView confirm = (TextView) dialogView
				.findViewById(R.id.isConfirm);
		final Dialog dialog = new Dialog(this, R.style.Dialog_FS);
		dialog.show();
		dialog.setContentView(dialogView);
		cancel.setOnClickListener(new DismissDialogListener(this,dialog));
		confirm.setOnClickListener(new RemarkConfirmListener(this,messageText,dialog));
	}
}
