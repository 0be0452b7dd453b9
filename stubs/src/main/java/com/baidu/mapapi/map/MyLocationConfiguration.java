// Stand-in for the Baidu map SDK: how the own-location layer is drawn (nothing is drawn here).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public enum LocationMode { NORMAL }

	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Object customMarker) {}
}
