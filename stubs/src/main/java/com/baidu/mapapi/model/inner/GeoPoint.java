// Stand-in for the Baidu map SDK: a point in the SDK's own projection (used only by district/b_2).
package com.baidu.mapapi.model.inner;

public class GeoPoint {
	public final double latitude;
	public final double longitude;

	public GeoPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
