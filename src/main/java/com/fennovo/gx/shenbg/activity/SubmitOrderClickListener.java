/*
 * Handles every tap on the checkout screen by view id. Payment taps set the activity's payWay code
 * and mark the chosen option's check image. The wallet tap toggles useWallet and posts message 2
 * to the activity's uiHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.wxapi.WxAppChecker;

class SubmitOrderClickListener  implements View.OnClickListener{
	final SubmitOrderActivity activity;
	
	SubmitOrderClickListener(SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back:		//标题返回
			// The database is closed only if it is still open; the screen finishes in both
			// branches.
			if (this.activity.db.isOpen()) {
				this.activity.db.close();
				this.activity.finish();
			} else {
				this.activity.finish();
			}
			break;
		case R.id.isSubmit:			//提交按钮
			// Submitting needs a logged-in user and a chosen receiver, both checked as non-empty
			// strings. If either is missing, a toast says which, and no order is built.
			if(this.activity.userId.equals("")) {
				Toast.makeText(activity, "您还没有登录哦！", Toast.LENGTH_SHORT).show();
			} else if(this.activity.receiverName.equals("")) {
				Toast.makeText(activity, "请选择收货地址！", Toast.LENGTH_SHORT).show();
			} else {
				LoadingDialog.show(this.activity);
				// 生成订单
				this.activity.buildOrderJson();
			}
			break;
		case R.id.ll_COD:			//支付方式：货到支付
			// payWay codes: 1 cash on delivery, 4 online, 9 WeChat, 8 Alipay. Each branch resets
			// all four check images so only the tapped option is marked.
			this.activity.payWay = 1;
			this.activity.codCheck.setBackgroundResource(R.drawable.ischoose);
			this.activity.onlineCheck.setBackgroundResource(R.drawable.nochoose);
			this.activity.wxPayCheck.setBackgroundResource(R.drawable.nochoose);
			this.activity.alipayCheck.setBackgroundResource(R.drawable.nochoose);
			break;
		case R.id.ll_online_pay:	//支付方式：在线支付
			this.activity.payWay = 4;
			this.activity.codCheck.setBackgroundResource(R.drawable.nochoose);
			this.activity.onlineCheck.setBackgroundResource(R.drawable.ischoose);
			this.activity.wxPayCheck.setBackgroundResource(R.drawable.nochoose);
			this.activity.alipayCheck.setBackgroundResource(R.drawable.nochoose);
			break;
		case R.id.ll_wxpay:			//支付方式：微信APP
			// WeChat pay can be chosen only when the WeChat app is detected. Otherwise a toast is
			// shown and payWay and the check images are left unchanged.
			if(!WxAppChecker.isWxAppInstalled(activity)) {
				Toast.makeText(activity, "系统检测到您没有安卓微信客户端", Toast.LENGTH_SHORT).show();
			} else {
				this.activity.payWay = 9;
				this.activity.codCheck.setBackgroundResource(R.drawable.nochoose);
				this.activity.onlineCheck.setBackgroundResource(R.drawable.nochoose);
				this.activity.wxPayCheck.setBackgroundResource(R.drawable.ischoose);
				this.activity.alipayCheck.setBackgroundResource(R.drawable.nochoose);
			}			
			break;
		case R.id.ll_alipay:		//支付方式：支付宝
			this.activity.payWay = 8;
			this.activity.codCheck.setBackgroundResource(R.drawable.nochoose);
			this.activity.onlineCheck.setBackgroundResource(R.drawable.nochoose);
			this.activity.wxPayCheck.setBackgroundResource(R.drawable.nochoose);
			this.activity.alipayCheck.setBackgroundResource(R.drawable.ischoose);
			break;
		case R.id.tv_chooseAddr:	//选择收货地址（跳转）
			Intent selectAddr = new Intent(activity, AddressListActivity.class);
			// Both address entries open AddressListActivity for result code 2 with
			// FLAG_ACTIVITY_CLEAR_TOP. If an instance already exists in the task, the activities
			// above it are cleared.
			selectAddr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(selectAddr, 2);
			break;
		case R.id.ll_showAddr:		//选择收货地址
			Intent addrListIntent = new Intent(activity, AddressListActivity.class);
			addrListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(addrListIntent, 2);
			break;
		case R.id.lay_coupon:		//使用优惠券
			// The coupon dialog opens only when the coupon list filled by SubmitOrderLoadThread
			// has entries.
			if(this.activity.coupons.size() == 0) {
				Toast.makeText(activity, "没有可用的优惠券", Toast.LENGTH_LONG).show();
			} else {
				this.activity.showCouponDialog();
			}
			break;
		case R.id.lay_wallet:		//使用钱包余额
			// Every wallet toggle drops any chosen coupon by clearing couponChosen and couponId,
			// whichever way useWallet flips.
			this.activity.couponChosen = false;
			this.activity.couponId = "";
			if(this.activity.useWallet == 0) {
				this.activity.walletCheck.setBackgroundResource(R.drawable.bt_radio1);
				this.activity.useWallet = 1;
			} else {
				this.activity.walletCheck.setBackgroundResource(R.drawable.bt_radio);
				this.activity.useWallet = 0;
			}
			Message walletMessage = new Message();
			walletMessage.arg1 = 2;
			this.activity.uiHandler.sendMessage(walletMessage);
			break;
		case R.id.rl_message:		//给商家留言
			this.activity.showMessageDialog();
			break;
		}
	}
}
