/*
 * One click handler serves the buy-now checkout screen and dispatches on the clicked view's id.
 * Both address views open AddressListActivity with request code 2. Each payment row sets payWay to
 * 1, 4, 8 or 9 and marks its own icon ischoose and the other three nochoose. The wallet row flips
 * walletFlag and sends arg1 2 to refreshHandler so prices are redrawn. Submit checks login, then
 * address, before it shows the loading dialog and builds the order JSON.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.wxapi.WxAppChecker;

/**
 * 点击监听类
 */
class SubmitByBuyNowClickListener implements View.OnClickListener{
	final SubmitByBuyNowActivity activity;

	SubmitByBuyNowClickListener(final SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_showAddr:
			Intent addIntent5 = new Intent(activity, AddressListActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings back an AddressListActivity that is already in the
			// task and clears the activities above it, rather than stacking a new copy.
			addIntent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(addIntent5, 2);
			break;
		case R.id.tv_chooseAddr:
			Intent addIntent6 = new Intent(activity, AddressListActivity.class);
			addIntent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(addIntent6, 2);
			break;
		case R.id.rl_message:
			activity.showMessageDialog();
			break;
		case R.id.lay_wallet:
			// Any wallet toggle clears couponChosen and the chosen coupon, so a coupon picked
			// earlier is dropped.
			activity.couponChosen = false;
			activity.couponId = "";
			// walletFlag alternates between 0 and 1. Going from 0 to 1 shows the bt_radio1 icon,
			// and going back shows bt_radio.
			if (activity.walletFlag == 0) {
				activity.walletCheckIcon.setBackgroundResource(R.drawable.bt_radio1);
				activity.walletFlag = 1;
			} else {
				activity.walletCheckIcon.setBackgroundResource(R.drawable.bt_radio);
				activity.walletFlag = 0;
			}
			Message message = new Message();
			message.arg1 = 2;
			activity.refreshHandler.sendMessage(message);
			break;
		case R.id.lay_coupon:
			// coupons is filled in by BuyNowDataThread, so an empty list means no
			// coupon to offer.
			if(activity.coupons.size() == 0) {
				Toast.makeText(activity, "没有可用的优惠券", Toast.LENGTH_LONG).show();
			} else {
				activity.showCouponDialog();
			}
			break;
		case R.id.ll_COD:
			activity.payWay = 1;
			activity.codIcon.setBackgroundResource(R.drawable.ischoose);
			activity.onlineIcon.setBackgroundResource(R.drawable.nochoose);
			activity.alipayIcon.setBackgroundResource(R.drawable.nochoose);
			activity.wxpayIcon.setBackgroundResource(R.drawable.nochoose);
			break;
		case R.id.ll_online_pay:
			activity.payWay = 4;
			activity.codIcon.setBackgroundResource(R.drawable.nochoose);
			activity.onlineIcon.setBackgroundResource(R.drawable.ischoose);
			activity.alipayIcon.setBackgroundResource(R.drawable.nochoose);
			activity.wxpayIcon.setBackgroundResource(R.drawable.nochoose);
			break;
		case R.id.ll_alipay:
			activity.payWay = 8;
			activity.codIcon.setBackgroundResource(R.drawable.nochoose);
			activity.onlineIcon.setBackgroundResource(R.drawable.nochoose);
			activity.alipayIcon.setBackgroundResource(R.drawable.ischoose);
			activity.wxpayIcon.setBackgroundResource(R.drawable.nochoose);
			break;
		case R.id.ll_wxpay:
			// WeChat pay is taken only when the check passes. Otherwise the toast appears and
			// payWay and the icons keep the previous choice.
			if(!WxAppChecker.isWxAppInstalled(activity)) {
				Toast.makeText(activity, "系统检测到您没有安卓微信客户端", Toast.LENGTH_SHORT).show();
			}else{
				activity.payWay = 9;
				activity.codIcon.setBackgroundResource(R.drawable.nochoose);
				activity.onlineIcon.setBackgroundResource(R.drawable.nochoose);
				activity.wxpayIcon.setBackgroundResource(R.drawable.ischoose);
				activity.alipayIcon.setBackgroundResource(R.drawable.nochoose);
			}
			break;
		case R.id.isSubmit:
			// Login is checked before the address. An empty receiverName means no address has been
			// picked yet.
			if(activity.userId.equals("")) {
				Toast.makeText(activity, "您还没有登录哦！", Toast.LENGTH_SHORT).show();
			} else if(activity.receiverName.equals("")) {
				Toast.makeText(activity, "请选择收货地址！", Toast.LENGTH_SHORT).show();
			} else {
				LoadingDialog.show(activity);
				activity.buildOrderJson();
			}
			break;
		case R.id.layout_back:
			// The database is closed only when it is still open, and the screen finishes in both
			// branches.
			if(activity.database.isOpen()) {
				activity.database.close();
				activity.finish();
			} else {
				activity.finish();
			}
			break;
		}
	}
}
