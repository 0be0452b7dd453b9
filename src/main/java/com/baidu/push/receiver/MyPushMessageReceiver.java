/*
 * Receives push-service callbacks for binding, tags, messages and notifications. Each callback
 * writes a log line and appends a timestamped copy to the shared static LogHolder.logText through
 * updateContent. Custom content is parsed as JSON to read "mykey", and a parse failure only prints
 * a stack trace. A clicked notification also opens a screen, chosen by whether AppData.geoZoneId
 * is empty.
 */
package com.baidu.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.LocationActivity;
import com.fennovo.gx.shenbg.activity.Tab_HomeActivity;
import com.fennovo.gx.shenbg.parser.LogHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver{

	/**
	 * Adds entries one per line: the first entry gets no leading newline and each later one is
	 * prefixed with "\n". With format HH-mm-ss an entry looks like "14-05-09: onBind errorCode=0
	 * ...".
	 */
	private void updateContent(Context context, String content) {
		Log.d(TAG, "updateContent");
		String logText = ""
				+ LogHolder.logText;

		if (!logText.equals("")) {
			logText += "\n";
		}

		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
		logText += sdf.format(new Date()) + ": ";
		logText += content;

		LogHolder.logText = logText;
		
	}

	/**
	 * Reports the result of registering with the push service; errorCode and the ids are recorded
	 * exactly as received.
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		System.out.println("5555555555555555555555--------"+errorCode+"    "+requestId);
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d("PushMessageReceiver", responseString);

		updateContent(context, responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		updateContent(context, responseString);

	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);

		updateContent(context, responseString);

	}

	/**
	 * Handles a pass-through message, which shows no notification; the text is recorded even when
	 * its custom content is not valid JSON.
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			// isNull guards getString, so a missing or JSON-null "mykey" never throws here.
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		updateContent(context, messageString);

	}

	/**
	 * Runs when a notification is shown, before any tap. Parsing follows the same rules as
	 * onMessage.
	 */
	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		String notifyString = "onNotificationArrived  title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		updateContent(context, notifyString);
	}

	/**
	 * Opens the app in response to a notification tap.
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// An empty geoZoneId sends the user to LocationActivity to pick a zone; otherwise the user
		// goes straight to Tab_HomeActivity.
		if(AppData.geoZoneId.equals("")){			
			Intent intent=new Intent();
			intent.setClass(context.getApplicationContext(), LocationActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
			// application context, not from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);}
			else{
				Intent intent=new Intent();
				intent.setClass(context.getApplicationContext(), Tab_HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(intent);
		}
	}

	/**
	 * Tag set/delete callbacks log both the succeeded and the failed tag lists as given by the
	 * service.
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		updateContent(context, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		updateContent(context, responseString);
	}

}
