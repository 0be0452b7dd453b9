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
		activity.state += message.arg1;
		activity.nowText.setText((new StringBuilder()).append(activity.state)
				.toString());
		activity.progressBar.setProgress(activity.state);
		super.handleMessage(message);
	}
}
