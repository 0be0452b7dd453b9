// Stand-in for the Baidu location SDK: while started, hands Android's last known fix (GPS, else network) to its listeners on the main thread, again every scan span.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final Runnable tick = new Runnable() {
		public void run() {
			BDLocation location = locate();
			for (BDLocationListener l : listeners) l.onReceiveLocation(location);
			// Any positive span repeats here, while Baidu's client gives only a single fix for a
			// span under 1000 ms.
			if (started && option.scanSpan > 0) handler.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) {
		this.context = context;
		SDKInitializer.initialize(context);
	}

	public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }
	public void setLocOption(LocationClientOption option) { this.option = option; }
	public boolean isStarted() { return started; }

	public void start() {
		if (started) return;
		started = true;
		handler.post(tick);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(tick);
	}

	// Baidu's location types: 61 GPS fix, 161 network fix, 62 no fix.
	private BDLocation locate() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		BDLocation bd = new BDLocation();
		bd.locType = 61;
		Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (fix == null) {
			bd.locType = 161;
			fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (fix == null) {
			bd.locType = 62;
			return bd;
		}
		// Coordinates are Android's as they stand, with none of the conversion Baidu's client
		// applies for the type asked through setCoorType.
		bd.latitude = fix.getLatitude();
		bd.longitude = fix.getLongitude();
		bd.radius = fix.getAccuracy();
		bd.direction = fix.getBearing();
		try {
			List<Address> found = SDKInitializer.geocoder.getFromLocation(bd.latitude, bd.longitude, 1);
			if (found != null && !found.isEmpty()) bd.city = found.get(0).getLocality();
		} catch (IOException e) {
			// no address: the fix goes out without a city
		}
		return bd;
	}
}
