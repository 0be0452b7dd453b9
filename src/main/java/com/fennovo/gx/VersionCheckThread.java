/*
 * Runs on a worker thread. It fetches version info, parses it, and compares the remote version
 * with the "version" value stored in the "pitchon" preferences. Only when showUpdate is true and
 * the remote version is higher does it send arg1 = 5 with the whole map to updateHandler.
 */
package com.fennovo.gx;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class VersionCheckThread extends Thread {
final LeadPageActivity activity;
	boolean showUpdate = false;
	
	public VersionCheckThread(LeadPageActivity activity, boolean showUpdate) {
		this.activity = activity;
		this.showUpdate = showUpdate;
	}

	@Override
	public void run() {
		activity.prefs = activity.getSharedPreferences("pitchon",Context.MODE_PRIVATE); 
		String json = activity.apiClient.fetchVersionInfo();
		ResponseParser parser = new ResponseParser(json);
		
		Map map = parser.parseVersionInfo();
		String netVersion = (String) map.get("version");
		if (TextUtils.isEmpty(netVersion)) return; // no version came back: nothing to offer

		// Versions are compared as floats. "1.3" against the default "1.23" offers an update, but
		// "1.10" becomes 1.1 and does not. A non-numeric value makes parseFloat throw.
		float netVersionf= Float.parseFloat(netVersion);//json版本号
		activity.prefs.edit();
		// If nothing is stored under "version", "1.23" is used.
		String version = activity.prefs.getString("version", "1.23");
		float versionf = Float.parseFloat(version);//当前版本号
		System.out.println("hostVersion =  "+versionf);
		if (showUpdate && netVersionf > versionf) {
			Message msg = new Message();
			msg.arg1 = 5;
			msg.obj = map;
			activity.updateHandler.sendMessage(msg);
		} 
	}
}
