/*
 * Switches the pay screen's chosen payment method. A tap on one of the three method rows stores
 * that row's code in selectedPay (4, 3 or 2). It then sets the chosen icon on that row and the
 * unchosen icon on the other two, so exactly one icon shows as chosen after any handled tap.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;

class PayTypeClickListener
	implements android.view.View.OnClickListener
{

	final OrderPayActivity activity;

	PayTypeClickListener(OrderPayActivity orderpayactivity)
	{
		super();
		activity = orderpayactivity;
	}

	public void onClick(View view)
	{
		// Taps on other views match no case and leave selectedPay and the icons unchanged.
		switch (view.getId())
		{
		case R.id.ll_uppay:
			activity.selectedPay = 4;
			activity.unionPayIcon.setBackgroundResource(R.drawable.ischoose);
			activity.aliPayIcon.setBackgroundResource(R.drawable.nochoose);
			activity.wxPayIcon.setBackgroundResource(R.drawable.nochoose);
			break;
		case R.id.ll_alipay:
			activity.selectedPay = 3;
			activity.unionPayIcon.setBackgroundResource(R.drawable.nochoose);
			activity.aliPayIcon.setBackgroundResource(R.drawable.ischoose);
			activity.wxPayIcon.setBackgroundResource(R.drawable.nochoose);
			break;
		case R.id.ll_wxpay:
			activity.selectedPay = 2;
			activity.unionPayIcon.setBackgroundResource(R.drawable.nochoose);
			activity.aliPayIcon.setBackgroundResource(R.drawable.nochoose);
			activity.wxPayIcon.setBackgroundResource(R.drawable.ischoose);
			break;
		}

	}
}
