/*
 * Updates the order screen on the handler's thread, choosing the work by msg.arg1. Case 0 shows
 * the goods and totals. Cases 1 and 3 show the delivery cost, the wallet text and the note, then
 * build the time spinner and hide the loading dialog. Case 2 reprices for the wallet or a coupon,
 * case 4 shows the remark and case 5 refreshes the address. Listeners set activity fields first
 * and then send a Message, so every field must be set before the send. payAmount is recomputed as
 * price plus delCost in cases 0, 1 and 3, and case 2 reuses that earlier value.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.adapter.SettleGoodsAdapter;
import com.fennovo.gx.view.LoadingDialog;

class OrderUpdateHandler extends Handler {
	final SubmitByBuyNowActivity activity;
	OrderUpdateHandler(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
//		把商品显示到界面
		case 0:
			activity.totalView.setText(activity.price + "元");
			activity.goodsAdapter = new SettleGoodsAdapter(activity, activity.goodsItems);
			activity.goodsListView.setAdapter(activity.goodsAdapter);
			activity.delCostView.setText(activity.delCost + "元");
			// Example: price 20 and delCost 5 give payAmount 25; when walletFlag is not 0 and
			// walletAmount is 3, the label reads ￥22元.
			activity.payAmount = activity.price + activity.delCost;
			if (activity.walletFlag == 0) {
				activity.payPriceView.setText("￥" + activity.payAmount + "元");
			} else {
				activity.payPriceView.setText("￥" + (activity.payAmount - activity.walletAmount) + "元");
			}
			break;

		case 1:
			activity.delCostView.setText(activity.delCost + "元");
			//  prompt saying wallet amount , showing wallet amount
			activity.walletView.setText("(钱包余额：" + activity.walletBalance + "元,可抵扣：" + activity.walletDeductible
					+ "元)");
			activity.payAmount = activity.price + activity.delCost;
			activity.payPriceView.setText("￥" + activity.payAmount + "元");
			activity.messageHintView.setText(activity.payNote);
			activity.initTimeSpinner();
			LoadingDialog.dismiss();
			break;
			case 2:
				//  从优惠券返回
				if (activity.walletFlag == 0 && activity.couponChosen == false) {
					activity.payPriceView.setText("￥" + activity.payAmount + "元");
					activity.couponView.setText("");
					activity.couponView.setHint("请选择优惠券");
				} else if (activity.walletFlag == 1 && activity.couponChosen == false) {
					// The wallet deducts the smaller of balance and deductible: balance 8 with
					// deductible 10 deducts 8, and balance 12 deducts 10.
					if (activity.walletBalance < activity.walletDeductible) {
						activity.walletAmount = activity.walletBalance;
						activity.payPriceView.setText("￥" + (activity.payAmount - activity.walletAmount) + "元");
					} else {
						activity.walletAmount = activity.walletDeductible;
						activity.payPriceView.setText("￥" + (activity.payAmount - activity.walletAmount) + "元");
					}
					activity.couponView.setText("");
					activity.couponView.setHint("请选择优惠券");
				} else if (activity.walletFlag == 0 && activity.couponChosen == true) {
					// A coupon larger than payAmount leaves only the delivery cost: payAmount 25,
					// coupon 30 and delCost 5 show ￥5元.
					if (activity.payAmount >= activity.couponAmount) {
						activity.payPriceView.setText("￥" + (activity.payAmount - activity.couponAmount) + "元");
					} else {
						activity.payPriceView.setText("￥" + activity.delCost + "元");
					}
					activity.couponView.setText(activity.couponName);
					// Resets the wallet icon, in line with the walletFlag of 0 that
					// CouponUseListener set; walletFlag 1 together with a chosen coupon matches no
					// branch, so that case changes nothing.
					activity.walletCheckIcon.setBackgroundResource(R.drawable.bt_radio);
				}
				break;
		case 3:
			activity.delCostView.setText(activity.delCost + "元");
			activity.payAmount = activity.price + activity.delCost;
			activity.payPriceView.setText("￥" + activity.payAmount + "元");
			activity.messageHintView.setText(activity.payNote);
			activity.walletView.setText("(钱包余额：" + activity.walletBalance + "元,可抵扣：" + activity.walletDeductible
					+ "元)");
			activity.initTimeSpinner();
			LoadingDialog.dismiss();
			break;
		case 4:
			activity.messageView.setText(activity.message);
			break;
		case 5:
			activity.refreshAddress();
			break;
		default:
			break;
		}
	}
	
}
