// Stand-in for the Baidu push SDK's receiver: turns a broadcast's action and extras into the on… callbacks.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String TAG = "PushMessageReceiver";
	private static final String ACTION = "com.baidu.android.pushservice.action.";

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);
	public abstract void onUnbind(Context context, int errorCode, String requestId);
	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);
	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);
	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);
	public abstract void onMessage(Context context, String message, String customContent);
	public abstract void onNotificationArrived(Context context, String title, String description, String customContent);
	public abstract void onNotificationClicked(Context context, String title, String description, String customContent);

	@Override
	public void onReceive(Context context, Intent intent) {
		// No action here ever calls onNotificationArrived, which Baidu's receiver calls when a
		// notification arrives, so subclasses only hear of notifications they are shown or
		// clicked.
		String action = intent.getAction();
		if ((ACTION + "MESSAGE").equals(action)) {
			onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom_content"));
		} else if ((ACTION + "notification.CLICK").equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("custom_content"));
		} else if ((ACTION + "RECEIVE").equals(action)) {
			String method = intent.getStringExtra("method");
			int error = intent.getIntExtra("error_code", 0);
			String requestId = intent.getStringExtra("request_id");
			if ("method_bind".equals(method)) onBind(context, error, intent.getStringExtra("app_id"),
					intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"), requestId);
			else if ("method_unbind".equals(method)) onUnbind(context, error, requestId);
			else if ("method_set_tags".equals(method)) onSetTags(context, error,
					intent.getStringArrayListExtra("success_tags"), intent.getStringArrayListExtra("fail_tags"), requestId);
			else if ("method_del_tags".equals(method)) onDelTags(context, error,
					intent.getStringArrayListExtra("success_tags"), intent.getStringArrayListExtra("fail_tags"), requestId);
			else if ("method_listtags".equals(method)) onListTags(context, error, intent.getStringArrayListExtra("tags"), requestId);
		}
	}
}
