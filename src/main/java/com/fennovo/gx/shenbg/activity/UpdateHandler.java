/*
 * Shows update-related UI for the more tab on the UI thread, keyed on arg1. Case 5 builds an
 * update dialog from the version map that VersionCheckThread sends. Case 6 reports that the app is
 * current, and case 7 opens the package installer on citybird.apk in the root of external storage.
 * The dialog's two buttons get DismissClickListener and DownloadClickListener, and both close it.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.gx.R;

import java.util.Map;

class UpdateHandler extends Handler {
	final TabMoreActivity activity;

	UpdateHandler(TabMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.arg1) {
		case 5:
			// message.obj must be the map from parseVersionInfo. Its url, version and size go to
			// the download listener, and its content fills the dialog text.
			final String url = (String) ((Map) message.obj).get("url");
			final String version = (String) ((Map) message.obj).get("version");
			final String size = (String) ((Map) message.obj).get("size");
			String content = (String) ((Map) message.obj).get("content");
			View textEntryView = LayoutInflater.from(activity).inflate(
					R.layout.dialog_update, null);
			final TextView contentText = (TextView) textEntryView
					.findViewById(R.id.tv_context);
			final TextView update = (TextView) textEntryView
					.findViewById(R.id.tv_update);
			TextView noupdate = (TextView) textEntryView
					.findViewById(R.id.tv_noupdate);
			contentText.setText(content);
			final Dialog dialog = new Dialog(activity, R.style.dialog);
			dialog.show();
			dialog.setContentView(textEntryView);
			noupdate.setOnClickListener(new DismissClickListener(this, dialog));
			update.setOnClickListener(new DownloadClickListener(this, dialog,
					url, version, size));
			break;

		case 6:

			Toast.makeText(activity, "已是最新版本！", Toast.LENGTH_LONG).show();
			break;

		case 7:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String surl = "file://"
					+ Environment.getExternalStorageDirectory()
					+ "/citybird.apk";
			intent.setDataAndType(Uri.parse(surl),
					"application/vnd.android.package-archive");
			// FLAG_ACTIVITY_NEW_TASK starts the installer as its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			break;
		}
		super.handleMessage(message);
	}
}
