/*
 * Main-thread handler for the update flow, switched on msg.arg1. A 5 carries the version map and
 * shows the update dialog with decline and download buttons. A 6 shows an "already latest" toast.
 * A 7 opens citybird.apk from the root of external storage with the package-archive MIME type so
 * the installer takes over.
 */
package com.fennovo.gx;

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

import java.util.Map;

class UpdateHandler extends Handler {
	final LeadPageActivity activity;

	UpdateHandler(final LeadPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.arg1) {
		case 5:// 显示更新对话框
			// The map comes from ResponseParser.parseVersionInfo, as sent by VersionCheckThread; a
			// missing key gives null.
			final String url=(String) ((Map) msg.obj).get("url");
			final String version=(String) ((Map) msg.obj).get("version");
			final String size=(String) ((Map) msg.obj).get("size");
			final String content=(String) ((Map) msg.obj).get("content");
			View  view=LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
			TextView contentText = (TextView)view.findViewById(R.id.tv_context);
			TextView updateBtn = (TextView)view.findViewById(R.id.tv_update);
			TextView noUpdateBtn = (TextView)view.findViewById(R.id.tv_noupdate);
			contentText.setText(content);
			final Dialog dialog = new Dialog(activity,R.style.dialog);
			// setContentView is called after show(), on the dialog that is already showing.
			dialog.show();
			dialog.setContentView(view);
			noUpdateBtn.setOnClickListener(new CancelClickListener(this,dialog));
			updateBtn.setOnClickListener(new DownloadClickListener(this,dialog,url,version,size));
		break;
		case 6:
			Toast.makeText(activity, "已是最新版本！", Toast.LENGTH_LONG).show();
			break;
		case 7:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(
					Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/citybird.apk"),
					"application/vnd.android.package-archive");
			// NEW_TASK launches the installer as a separate task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			break;
		}
		super.handleMessage(msg);
	}

}
