/*
 * Starts an app download from the update dialog. A tap closes the dialog, shows a start toast on
 * the handler's activity and passes the URL, version and size from the version map to
 * showDownloadDialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class DownloadClickListener implements android.view.View.OnClickListener {
	final UpdateHandler updateHandler;

	DownloadClickListener(UpdateHandler updatehandler, Dialog dialog,
			String url, String version, String size) {
		updateHandler = updatehandler;
		this.dialog = dialog;
		this.url = url;
		this.version = version;
		this.size = size;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Toast.makeText(updateHandler.activity, "开始下载", Toast.LENGTH_LONG).show();
		updateHandler.activity.showDownloadDialog(url, version, size);
	}

	private final Dialog dialog;
	private final String url;
	private final String version;
	private final String size;
}
