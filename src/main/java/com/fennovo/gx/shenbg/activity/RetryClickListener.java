package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.view.LoadingDialog2;

class RetryClickListener implements View.OnClickListener {
		final LocationActivity activity;

		RetryClickListener(LocationActivity activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_again:
				LoadingDialog2.show(this.activity);
				this.activity.configLocationOption();
				this.activity.startLocation();
			}
		}
	}
