/*
 * A handler that redraws SubmitOrderActivity from fields other code has already set, choosing the
 * update by msg.arg1 from 0 to 5. Codes 1 and 3 show the delivery cost, wallet text and pay note,
 * recompute payPrice as totalFee plus delCost, fill the time spinner and dismiss the loading
 * dialog. Code 2 reprices for the wallet or coupon choice, 0 binds the goods list, 4 shows the
 * saved message and 5 refreshes the address. Senders must set the fields before they send the
 * message.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.adapter.SettleGoodsAdapter;
import com.fennovo.gx.view.LoadingDialog;

class SubmitOrderUiHandler extends Handler{
	final SubmitOrderActivity activity;

	SubmitOrderUiHandler(final SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		switch(msg.arg1) {
		case 5:
			activity.updateAddressView();
			break;
		case 4:
			activity.messageText.setText(activity.message);
			break;
		case 3:
			activity.delCostText.setText(activity.delCost + "元");
			// payPrice is reset here to the undiscounted total, for example totalFee 20 plus
			// delCost 5 gives 25. Case 2 then discounts from this value.
			activity.payPrice = activity.totalFee + activity.delCost;
			activity.payPriceText.setText("￥" + activity.payPrice + "元");
			activity.messHintText.setText(activity.payNote);
			activity.walletText.setText("(钱包余额：" + activity.walletBalance + "元,可抵扣：" + activity.walletDeductible + "元)");
			activity.setupTimeSpinner();
			LoadingDialog.dismiss();
			break;
		case 2:
			// Only three of the four useWallet/couponChosen combinations are handled; useWallet 1
			// with couponChosen true changes nothing.
			if(activity.useWallet == 0 && !activity.couponChosen) {
				// Case 2 only changes the displayed price, and payPrice itself keeps the
				// undiscounted total.
				activity.payPriceText.setText("￥" + activity.payPrice +"元");
				activity.couponText.setText("");
				activity.couponText.setHint("请选择优惠券");
			} else if(activity.useWallet ==1 && !activity.couponChosen){
				// The wallet deducts the smaller of the balance and the deductible. With balance 3
				// and deductible 5, walletAmount is 3 and a price of 25 shows as 22.
				if(activity.walletBalance < activity.walletDeductible) {
					activity.walletAmount = activity.walletBalance;
					activity.payPriceText.setText("￥" + (activity.payPrice-activity.walletAmount) +"元");
				}else {
					activity.walletAmount = activity.walletDeductible;
					activity.payPriceText.setText("￥" + (activity.payPrice-activity.walletAmount) +"元");
				}
				activity.couponText.setText("");
				activity.couponText.setHint("请选择优惠券");
			}else if(activity.useWallet ==0 && activity.couponChosen){
				// A coupon larger than the price leaves only the delivery cost shown. With
				// payPrice 25, coupon 30 and delCost 5, the display is "￥5元".
				if(activity.payPrice >= activity.couponAmount){
					activity.payPriceText.setText("￥" + (activity.payPrice-activity.couponAmount) +"元");
				}else{
					activity.payPriceText.setText("￥" + activity.delCost + "元");
				}
				activity.couponText.setText(activity.couponName);
				// Only the wallet icon is reset to its unchecked look here, and useWallet is not
				// changed.
				activity.walletCheck.setBackgroundResource(R.drawable.bt_radio);
			}

			break;
		case 1:
			activity.delCostText.setText(activity.delCost + "元");
			activity.walletText.setText("(钱包余额：" + activity.walletBalance + "元,可抵扣：" + activity.walletDeductible + "元)");
			activity.payPrice = activity.totalFee + activity.delCost;
			activity.payPriceText.setText("￥" + activity.payPrice + "元");
			activity.messHintText.setText(activity.payNote);
			activity.setupTimeSpinner();
			LoadingDialog.dismiss();
			break;
		case 0:
			activity.totalText.setText(activity.totalFee + "元");
			activity.goodsAdapter = new SettleGoodsAdapter(activity, activity.goodsList);
			activity.goodsListView.setAdapter(activity.goodsAdapter);
			activity.delCostText.setText(activity.delCost + "元");
			activity.payPrice = activity.totalFee + activity.delCost;
			// When the wallet is in use, this subtracts the walletAmount that case 2 worked out
			// earlier.
			if(activity.useWallet ==0){
				activity.payPriceText.setText("￥" + activity.payPrice + "元");
			}else{
				activity.payPriceText.setText("￥" + (activity.payPrice-activity.walletAmount) + "元");
			}
			break;
		}
	}
}
