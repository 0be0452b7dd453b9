/*
 * Takes location fixes from the location client, stores their type and coordinates in AppData's
 * static fields, then sends AppData.messageHandler a message with arg1 set to 5.
 */
package com.fennovo.gx.appdata;

import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener {
    final AppData app;

    public LocationReceiver(AppData app) {
        this.app = app;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is dropped, so the previous coordinates and type stay in place.
        if (location == null) {
            return;
        }
        app.locType = location.getLocType();
        System.out.println("locType  = " + app.locType);
        if (location != null) {
            app.latitude = location.getLatitude();
            app.longitude = location.getLongitude();
            Message msg = new Message();
            msg.arg1 = 5;
            app.messageHandler.sendMessage(msg);
        }
    }
}
