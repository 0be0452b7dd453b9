// Stand-in for the Baidu map: keeps the status and location data it is given; it never moves by itself.
package com.baidu.mapapi.map;

public class BaiduMap {
	private MapStatus status;
	private MyLocationData locationData;

	BaiduMap() {}

	public void setMapStatus(MapStatusUpdate update) { status = update.status; }
	public void animateMapStatus(MapStatusUpdate update) { status = update.status; }
	public MapStatus getMapStatus() { return status; }
	public void setMyLocationData(MyLocationData data) { locationData = data; }
	public MyLocationData getLocationData() { return locationData; }
	/**
	 * The listener is dropped, so no status change ever reaches it, whereas Baidu's map calls it
	 * as its status starts, changes and finishes.
	 */
	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {}
	public void setMyLocationEnabled(boolean enabled) {}
	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);
		void onMapStatusChange(MapStatus status);
		void onMapStatusChangeFinish(MapStatus status);
	}
}
