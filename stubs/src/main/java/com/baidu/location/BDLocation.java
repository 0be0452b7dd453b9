// Stand-in for the Baidu location SDK: one fix as LocationClient builds it.
package com.baidu.location;

public class BDLocation {
	int locType;
	double latitude, longitude;
	float radius, direction;
	String city;

	public int getLocType() { return locType; }
	public double getLatitude() { return latitude; }
	public double getLongitude() { return longitude; }
	public float getRadius() { return radius; }
	public float getDirection() { return direction; }
	public String getCity() { return city; }
}
