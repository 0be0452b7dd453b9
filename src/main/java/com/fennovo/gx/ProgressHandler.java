/*
 * Adds each message's arg1 to downloadedBytes and shows the running total in the download dialog.
 * startDownload must have built those views before the first message arrives.
 */
package com.fennovo.gx;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final LeadPageActivity activity;

	ProgressHandler(LeadPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.downloadedBytes +=msg.arg1;
		activity.nowPlanText.setText(activity.downloadedBytes+"");
		activity.downloadProgress.setProgress(activity.downloadedBytes);
		super.handleMessage(msg);
	}

}
