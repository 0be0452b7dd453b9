package com.fennovo.gx.shenbg.activity;

/**
 * “我的”页的版本下载：同com.fennovo.gx.DownloadThread，进度发给downloadHandler
 */
class DownloadThread extends com.fennovo.gx.DownloadThread {
	DownloadThread(TabMoreActivity activity, String url, String version) {
		super(activity.downloadHandler, activity.updateHandler, url);
	}
}
