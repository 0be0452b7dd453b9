/*
 * Runs off the UI thread: it fetches the client-IP page into activity.html and then calls
 * fetchCityByIp, so the field is set before that call.
 */
package com.fennovo.gx;

/**
 * 获取本机公网IP页面，交给LeadPageActivity.fetchCityByIp()解析
 */
class LocationTask implements Runnable {
	final LeadPageActivity activity;

	LocationTask(LeadPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.html = activity.apiClient.get("http://m.shop.example/app/o2omarket/appurl/clientIp.action");
		activity.fetchCityByIp();
	}
}
