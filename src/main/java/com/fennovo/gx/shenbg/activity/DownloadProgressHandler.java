/*
 * Updates download progress on the UI thread, treating each message's arg1 as newly received
 * bytes.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {
	final TabMoreActivity activity;

	DownloadProgressHandler(TabMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// This adds to a running total: chunks of 512 and then 1024 leave downloadedBytes at 1536,
		// which is shown as text and set as the progress.
		activity.downloadedBytes += message.arg1;
		activity.nowText.setText((new StringBuilder()).append(activity.downloadedBytes)
				.toString());
		activity.progressBar.setProgress(activity.downloadedBytes);
		super.handleMessage(message);
	}
}
