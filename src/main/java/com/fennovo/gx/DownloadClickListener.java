/*
 * Handles the update dialog's download button. It closes the dialog, shows a toast, and passes the
 * url, version and size from the version check to LeadPageActivity.startDownload, which builds the
 * progress dialog and starts the download thread.
 */
package com.fennovo.gx;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class DownloadClickListener implements View.OnClickListener {
final UpdateHandler owner;
	private final Dialog dialog;
	private final String url;
	private final String version;
	private final String size;


	DownloadClickListener(UpdateHandler owner, Dialog dialog,String url,String version,String size) {
		this.owner = owner;
		this.dialog = dialog;
		this.url = url;
		this.version =version;
		this.size = size;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Toast.makeText(owner.activity, "开始下载", Toast.LENGTH_LONG).show();
		owner.activity.startDownload(url,version,size);
	}
}
