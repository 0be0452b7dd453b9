/*
 * Checks off the UI thread whether a newer app version exists. run fetches version info through
 * the activity's apiClient, parses it into a map and compares its version with the one stored
 * under "version" in the pitchon preferences. Only when showResult is true does it post to
 * updateHandler: arg1 5 with the map, or arg1 6.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class VersionCheckThread extends Thread {
	final TabMoreActivity activity;

	public VersionCheckThread(TabMoreActivity activity, boolean showResult) {
		super();
		this.activity = activity;
		this.showResult = showResult;
	}

	@Override
	public void run() {
		activity.prefs = activity.getSharedPreferences("pitchon",
				Activity.MODE_PRIVATE);
		String json = activity.apiClient.fetchVersionInfo();

		ResponseParser parser = new ResponseParser(json);
		Map map = parser.parseVersionInfo();
		System.out.println((new StringBuilder("version size  = ")).append(
				(String) map.get("size")).toString());

		if (TextUtils.isEmpty((String) map.get("version"))) return; // no version came back: nothing to compare
		// Versions compare as floats: a server "1.3" against a stored "1.25" gives 1.3 > 1.25, so
		// the update dialog is requested. A value that is not a number throws out of run.
		float netVersion = Float.parseFloat((String) map.get("version"));
		System.out.println((new StringBuilder("netVersion =  "))
				.append(netVersion).toString());
		activity.prefs.edit();
		float hostVersion = Float.parseFloat(activity.prefs.getString(
				"version", "1.23"));
		System.out.println((new StringBuilder("hostVersion =  "))
				.append(hostVersion).toString());
		if (showResult) {
			if (netVersion > hostVersion) {
				Message m = new Message();
				m.arg1 = 5;
				m.obj = map;
				activity.updateHandler.sendMessage(m);
			} else {
				Message message = new Message();
				message.arg1 = 6;
				activity.updateHandler.sendMessage(message);
			}
		}
	}

	boolean showResult;
}
