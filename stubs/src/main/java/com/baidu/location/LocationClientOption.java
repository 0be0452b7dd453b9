// Stand-in for the Baidu location SDK: of the options only the scan span is used.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode { Hight_Accuracy, Battery_Saving }

	int scanSpan;

	public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
	public void setOpenGps(boolean openGps) {}
	public void setLocationMode(LocationMode mode) {}
	public void setIsNeedAddress(boolean needAddress) {}
	public void setCoorType(String coorType) {}
	public void setIsNeedLocationDescribe(boolean needDescribe) {}
	public void setIsNeedLocationPoiList(boolean needPoiList) {}
}
