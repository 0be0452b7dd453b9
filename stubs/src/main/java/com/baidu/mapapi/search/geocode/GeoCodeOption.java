// Stand-in for the Baidu geocoding search: an address to look up (the city is not used).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
	String address;

	public GeoCodeOption city(String city) { return this; }
	public GeoCodeOption address(String address) { this.address = address; return this; }
}
