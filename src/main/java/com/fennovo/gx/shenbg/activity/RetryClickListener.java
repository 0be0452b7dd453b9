/*
 * Click handler on the location screen for the tv_again view. It shows the loading dialog,
 * reapplies the location options and starts locating, like LocationRetryDialogListener.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog;

class RetryClickListener implements View.OnClickListener {
		final LocationActivity activity;

		RetryClickListener(LocationActivity activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_again:
				LoadingDialog.show(this.activity);
				this.activity.configLocationOption();
				this.activity.startLocation();
			}
		}
	}
