// Stand-in for the Baidu map SDK initializer: keeps the Android Geocoder that the location and search stand-ins ask.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SDKInitializer {
	/** Made for each application; a test fills it through Robolectric's ShadowGeocoder.setFromLocation. */
	public static Geocoder geocoder;
	private static Context app;

	public static void initialize(Context context) {
		if (app == context.getApplicationContext()) return;
		app = context.getApplicationContext();
		geocoder = new Geocoder(app);
	}

	/** Looks up a name, or a point when name is null, and answers later on the main thread (an empty list when nothing is found). */
	public static void lookUp(String name, LatLng point, final Consumer<List<Address>> answer) {
		final Handler main = new Handler(Looper.getMainLooper());
		Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
			public void onGeocode(final List<Address> found) { main.post(() -> answer.accept(found)); }
			public void onError(String message) { onGeocode(new ArrayList<Address>()); }
		};
		if (name != null) geocoder.getFromLocationName(name, 10, listener);
		else geocoder.getFromLocation(point.latitude, point.longitude, 10, listener);
	}
}
