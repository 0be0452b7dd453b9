/*
 * Keeps one process-wide list of registered activities. exit finishes each one in the order they
 * were added and then empties the list. Nothing removes an entry before exit, and an activity
 * added twice is finished twice.
 */
package com.fennovo.gx.appdata;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已打开的Activity，退出时全部关闭
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static AppManager getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
