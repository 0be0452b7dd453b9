// Stand-in for the Baidu map SDK's coordinate decoding (used only by district/b_2): it cannot read the SDK's encodings and does not project.
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.inner.GeoPoint;

import java.util.List;

public class CoordUtil {
	public static LatLng decodeLocation(String encoded) { return null; }
	public static LatLng mc2ll(GeoPoint point) { return new LatLng(point.latitude, point.longitude); }
	public static List<List<LatLng>> decodeLocationList2D(String encoded) { return null; }
}
