/*
 * Records which of two radio buttons is checked in the activity's flag, 0 or 1. It then asks
 * SpinnerUpdateHandler to show the matching first price: code 3 for the file price or code 4 for
 * the object price.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.widget.RadioGroup;

import com.fennovo.gx.R;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
		final KDActivity activity;

		RadioCheckedListener(KDActivity activity) {
			this.activity= activity;		
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			Message msg = new Message();
			switch (checkedId) {
			case R.id.myRadioButton1:
				activity.flag = 0;
				msg.arg1 = 3;
				activity.spinnerUpdateHandler.sendMessage(msg);
				break;
			case R.id.myRadioButton2:
				activity.flag = 1;
				msg.arg1 = 4;
				activity.spinnerUpdateHandler.sendMessage(msg);
				break;
			}
		}
	}
