/*
 * Covers the three ways to set a place: a zone by keyword on GeoCoderActivity, a zone from the
 * list on LocationActivity, and a delivery address from the map on BaiduMapActivity. It reuses
 * HomeTest's static helpers and the same per-test reset of AppData's zone and home controller. The
 * geocoder shadow is loaded with addresses first, so whatever search a screen runs returns exactly
 * those places. Each chooser's result is handed back by hand to the screen that asked for it.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.fennovo.gx.HomeTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.AddAddressActivity;
import com.fennovo.gx.shenbg.activity.BaiduMapActivity;
import com.fennovo.gx.shenbg.activity.GeoCoderActivity;
import com.fennovo.gx.shenbg.activity.LocationActivity;
import com.fennovo.gx.shenbg.activity.TabMainActivity;
import com.fennovo.gx.shenbg.activity.Tab_HomeActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** J7: a zone by keyword (GeoCoderActivity), by the zone list (LocationActivity), an address by the map (BaiduMapActivity). */
public class LocationScreensTest extends TestSupport {
    @Before
    public void clearZone() {
        clearedZone();
    }

    @After
    public void stopHome() {
        stoppedHome();
    }

    static void places(Address... found) {
        // The shadowed geocoder returns these addresses in order for any lookup; a later call
        // replaces the earlier list.
        shadowOf(SDKInitializer.geocoder).setFromLocation(Arrays.asList(found));
    }

    static Address place(String name, double lng, double lat) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, "南宁市青秀区" + name);
        a.setAdminArea("广西壮族自治区");
        a.setLocality("南宁市");
        a.setSubLocality("青秀区");
        a.setLongitude(lng);
        a.setLatitude(lat);
        return a;
    }

    /** Types the keyword, taps the first suggestion and hands GeoCoderActivity's result to the home (request 1). */
    static void chooseByKeyword(TabMainActivity home, String keyword, String suggestion) {
        areaPopup(home).getContentView().findViewById(R.id.txtKeyWord).performClick();
        GeoCoderActivity geo = next(home, GeoCoderActivity.class);
        // The request intent is kept now, since the result has to be delivered against it once the
        // chooser finishes.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        type(geo, R.id.et_keyWorld, keyword);
        // Only one suggestion is expected, because places() loaded a single address before the
        // call.
        waitUntil(() -> list(geo, R.id.suggestionInfos).getCount() == 1);
        assertEquals(suggestion, cell(list(geo, R.id.suggestionInfos), 0, R.id.suggestion_name));
        list(geo, R.id.suggestionInfos).performItemClick(null, 0, 0);
        waitUntil(geo::isFinishing);
        // No result data is passed; the home is expected to read the chosen zone from shared
        // state.
        shadowOf(home).receiveResult(request, shadowOf(geo).getResultCode(), null);
    }

    @Test
    public void keywordSuggestionNamesAZoneAndTheHomeReloads() {
        TabMainActivity home = home(Robolectric.buildActivity(Tab_HomeActivity.class).setup().get());
        waitUntil(() -> storeNames(home).length() > 0);
        places(place("琅东站", 108.3900, 22.8160));
        chooseByKeyword(home, "琅东", "琅东站");
        waitUntil(() -> storeNames(home).equals("便利店"));
        assertEquals("琅东", text(home, R.id.region));
        assertFalse(LeadPageTest.volumeUp(home));

        // A keyword whose only place lies in no zone ends with a toast, and the region text reads
        // 定位失败.
        places(place("五象湖", 108.2000, 22.7000)); // in no zone
        chooseByKeyword(home, "五象", "五象湖");
        waitUntil(() -> "该区域尚未覆盖，请重新选择！".equals(lastToast()));
        assertEquals("定位失败", text(home, R.id.region));
    }

    @Test
    public void locationScreenRetriesListsTheZonesAndChoosingOneOpensTheHome() {
        fix(108.0, 22.0);
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // With the fix outside every zone, the screen opens a failure dialog but still lists the
        // three zones.
        AlertDialog failed = dialog("获取定位失败");
        assertEquals(3, list(screen, R.id.lv_list).getCount());
        assertFalse(LeadPageTest.volumeUp(screen));
        // The fix is moved into zone 12 and the looper is idled before retrying, so the retry
        // finds 朝阳广场.
        fix(LNG, LAT);
        idleFor(1000);
        press(failed, AlertDialog.BUTTON_POSITIVE);
        // The retry opens a new dialog, so the wait ends when the latest dialog is no longer the
        // failed one.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
        assertEquals("朝阳广场", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Row 1 is zone 13, which the screen stores before it opens the tabs and finishes.
        list(screen, R.id.lv_list).performItemClick(null, 1, 1);
        next(screen, Tab_HomeActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("13", AppData.geoZoneId);
    }

    @Test
    public void mapListsThePlacesAtTheFixAndReturnsTheOneTapped() {
        places(place("朝阳广场", LNG, LAT), place("民族大道1号", 108.3280, 22.8175));
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        click(form, R.id.tv_chooseAddr);
        BaiduMapActivity map = next(form, BaiduMapActivity.class);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        waitUntil(() -> list(map, R.id.pois).getCount() == 2);
        // The map is centred on the place at the fix's latitude.
        assertEquals(LAT, ((MapView) map.findViewById(R.id.myMap)).getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals("民族大道1号", cell(list(map, R.id.pois), 1, R.id.locationpois_name));
        Adapter pois = list(map, R.id.pois).getAdapter(); // rows recycled while scrolling: icon and orange stay on row 0
        View row0 = pois.getView(0, null, null), row1 = pois.getView(1, null, null);
        // Row 0's view is recycled for position 1, so row0 now shows the second place; neither row
        // may have gained an extra child in its layout, and row0's name colour must equal a fresh
        // row 1's.
        pois.getView(1, pois.getView(0, row0, null), null);
        for (View row : new View[] {row0, row1}) assertEquals(1, ((ViewGroup) row.findViewById(R.id.locationpois_linearlayout)).getChildCount());
        assertEquals(((TextView) row1.findViewById(R.id.locationpois_name)).getCurrentTextColor(),
                ((TextView) row0.findViewById(R.id.locationpois_name)).getCurrentTextColor());
        list(map, R.id.pois).performItemClick(null, 1, 1);
        waitUntil(map::isFinishing);
        // Tapping a place returns RESULT_OK with it, and the form fills the region line from its
        // admin, locality and sub-locality, and the street field from its feature name.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        idleFor(0);
        assertEquals("广西壮族自治区 南宁市 青秀区", text(form, R.id.tv_chooseAddr));
        assertEquals("民族大道1号", text(form, R.id.ed_addr));
    }
}
