/*
 * Holds app-wide state in static fields: the last location fix, the chosen zone and substation,
 * paging indexes and fixed paths. onCreate publishes the instance and registers a LocationReceiver
 * with a new location client. The receiver then writes latitude, longitude and locType here and
 * posts to messageHandler.
 */
package com.fennovo.gx.appdata;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;

import com.baidu.location.LocationClient;

public class AppData extends Application {
    public static double latitude;//纬度
    public static double longitude;//经度
    public static int locType; //定位结果类型
    public LocationClient locationClient; //定位客户端
    public LocationReceiver locationListener; //定位数据接收器
    public static boolean started = false;
    public static String geoZoneId = "";
    public static String geoZoneName = "";
    public static String substationId = "";
    public static String substationName = "";
    public static int sessionCount = 0;
    /**
     * Not set here; it must be assigned before the first location fix arrives, because
     * LocationReceiver sends to it without a check.
     */
    public Handler messageHandler;  //数据处理Handler
    public Handler networkHandler = new NetworkErrorHandler(this);
    /**
     * Root of external storage with a trailing slash, computed once when the class loads.
     */
    public static final String sdcardRoot = Environment.getExternalStorageDirectory() + "/";
    // 首页轮播广告地址，后接商区id(geoZoneId)与&consumerId=
    public static final String advertiseListUrl = "http://m.shop.example/app/o2omarket/appurl/advertiseList.action?geoZoneId=";
    public static int selectedIndex = 0;
    public static int pageIndex = 1;
    public static AppData instance = null;
    int counter = 0;

    @Override
    public void onCreate() {
        instance = this;
        locationClient = new LocationClient(getApplicationContext());
        locationListener = new LocationReceiver(this);
        locationClient.registerLocationListener(locationListener);
        super.onCreate();
    }

}
