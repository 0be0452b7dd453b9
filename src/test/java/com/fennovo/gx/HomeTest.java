/*
 * Covers the home tab that TabMainActivity shows inside Tab_HomeActivity. It locates by a shadowed
 * GPS fix, names the zone and fills the categories, stores, banner and grids, and it offers an
 * area popup for choosing a zone or city. The static helpers keep AppData's zone state and a
 * single home controller across tests. They are also imported by LocationScreensTest, so every
 * test resets the zone before it runs and stops the home after it. Tests start TabMainActivity by
 * hand from the tab host's intent and hand activity results back themselves.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.GeoCoderActivity;
import com.fennovo.gx.shenbg.activity.GoodsListByBaihuoActivity;
import com.fennovo.gx.shenbg.activity.GoodsListByStoreActivity;
import com.fennovo.gx.shenbg.activity.SeckillActivity;
import com.fennovo.gx.shenbg.activity.SelectCityActivity;
import com.fennovo.gx.shenbg.activity.TabMainActivity;
import com.fennovo.gx.shenbg.activity.Tab_HomeActivity;
import com.fennovo.gx.shenbg.net.HttpApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J6: the home tab locates, names its zone and fills categories, stores, banner and grids; the area popup. */
public class HomeTest extends TestSupport {
    /**
     * The fix every test starts from; fix() can move it before a screen reads it.
     */
    static final double LNG = 108.3270, LAT = 22.8170; // the seed's zone 12 朝阳广场
    static ActivityController<TabMainActivity> homeController;

    @Before
    public void clearZone() {
        clearedZone();
    }

    @After
    public void stopHome() {
        stoppedHome();
    }

    /** AppData's statics outlive a test: no zone, the lead page's city 南宁 (3), a fix in zone 12. */
    static void clearedZone() {
        // The chained assignment sets both the name and the id to the same empty string.
        AppData.geoZoneName = AppData.geoZoneId = "";
        AppData.substationId = "3";
        AppData.longitude = AppData.latitude = 0;
        fix(LNG, LAT);
    }

    static void stoppedHome() {
        // The controller must be stopped, or the banner's timer outlives the test and turns pages
        // in the next one.
        if (homeController != null) homeController.pause().stop(); // ends the banner's timer thread
        homeController = null;
    }

    static void fix(double lng, double lat) {
        Location l = new Location("gps");
        l.setLongitude(lng);
        l.setLatitude(lat);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the "gps" provider gets a last known location, so a screen reading that provider
        // sees this point.
        shadowOf(lm).setLastKnownLocation("gps", l);
    }

    /** The home tab, started with the intent Tab_HomeActivity gives it (Robolectric starts no TabActivity children). */
    static TabMainActivity home(Tab_HomeActivity tabs) {
        homeController = Robolectric.buildActivity(TabMainActivity.class, new Intent(tabs, TabMainActivity.class)).setup();
        return homeController.get();
    }

    static AdapterView<?> list(android.app.Activity activity, int id) {
        return (AdapterView<?>) activity.findViewById(id);
    }

    /**
     * A fresh row is inflated for the position (no convertView), so the text is read even for rows
     * the list has not laid out.
     */
    static String cell(AdapterView<?> list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    static String storeNames(TabMainActivity home) {
        AdapterView<?> stores = list(home, R.id.lv_store);
        StringBuilder names = new StringBuilder();
        // The null-adapter check runs on every pass, so before the stores load this yields an
        // empty string, which the waits below use as "not loaded yet".
        for (int i = 0; stores.getAdapter() != null && i < stores.getAdapter().getCount(); i++)
            names.append(cell(stores, i, R.id.tv_shopname)).append(' ');
        return names.toString().trim();
    }

    static PopupWindow areaPopup(TabMainActivity home) {
        click(home, R.id.layout_location);
        // The popup is found through the application shadow's latest popup, so each call returns
        // the one this click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void leadPageOpensTheHomeWhichLocatesAndFillsItsZone() {
        String userId = login();
        // Collecting store 5 before the home loads is what later makes the first store row show
        // its collection mark and the banner's store intent carry collect 1.
        new HttpApiClient("http://m.shop.example/app/o2omarket/appurl/collectGoods.action").postCollectGoods("5", 1, userId);
        LeadPageActivity lead = Robolectric.buildActivity(LeadPageActivity.class).setup().get();
        // iv_leads4 becomes enabled once the lead page knows its city, so tapping it earlier would
        // do nothing.
        waitUntil(() -> lead.findViewById(R.id.iv_leads4).isEnabled());
        click(lead, R.id.iv_leads4);
        Tab_HomeActivity tabs = next(lead, Tab_HomeActivity.class);
        TabHost host = tabs.getTabHost();
        int[] radios = {R.id.menu_tab_two, R.id.menu_tab_three, R.id.menu_tab_four, R.id.menu_tab_one};
        for (int i = 0; i < 4; i++) {
            ((RadioButton) tabs.findViewById(radios[i])).setChecked(true);
            // Checking radio i must select tab tag "BCDA"[i], e.g. i = 0 checks menu_tab_two and
            // expects tab B, and i = 3 checks menu_tab_one and expects A.
            assertEquals("BCDA".substring(i, i + 1), host.getCurrentTabTag());
        }

        TabMainActivity home = home(tabs);
        // A dialog shows while the home locates, and it is gone once the stores are listed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在定位中…", text(home, R.id.region));
        waitUntil(() -> storeNames(home).length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LNG, AppData.longitude, 1e-9);
        assertEquals("朝阳广场", text(home, R.id.region));
        assertEquals(View.VISIBLE, home.findViewById(R.id.MyScrollView).getVisibility());
        AdapterView<?> categories = list(home, R.id.gv_classify);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("水果", cell(categories, 1, R.id.tv_classify));
        assertEquals("便利店 鲜果园 老友粉店", storeNames(home));
        ListView stores = home.findViewById(R.id.lv_store);
        // Row 0 is a collected open store and row 2 a closed one; the two marks are mutually
        // exclusive in each row.
        View collected = stores.getAdapter().getView(0, null, stores), closed = stores.getAdapter().getView(2, null, stores);
        assertEquals(View.VISIBLE, collected.findViewById(R.id.iv_collection).getVisibility());
        assertEquals(View.GONE, collected.findViewById(R.id.iv_close).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.iv_collection).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.iv_close).getVisibility());
        // Tapping a closed store only toasts and opens nothing.
        stores.performItemClick(closed, 2, 2);
        assertEquals("~该商家已打烊~", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The banner: two pages with their dots; the first names a store, the pager turns every 4 s.
        ViewPager banner = home.findViewById(R.id.vp);
        ViewGroup dots = home.findViewById(R.id.LinearLayout_dots);
        // A short idle lets the banner build its pages and dots before they are counted.
        idleFor(100);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        banner.getChildAt(0).performClick();
        GoodsListByStoreActivity store = next(home, GoodsListByStoreActivity.class);
        assertEquals("5", store.getIntent().getStringExtra("shopID"));
        assertEquals("20.00", store.getIntent().getStringExtra("sendPrice"));
        assertEquals(1, store.getIntent().getIntExtra("collect", 0));
        // The pager turns by itself; after the turn, dot 1 carries the focused drawable and dot 0
        // the normal one.
        waitUntil(() -> banner.getCurrentItem() == 1);
        assertEquals(R.drawable.dot_focused, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

        list(home, R.id.gv_dailygoods).performItemClick(null, 0, 0);
        next(home, GoodsListByBaihuoActivity.class);
        click(home, R.id.rl_seckill);
        SeckillActivity seckill = next(home, SeckillActivity.class);
        assertEquals("特价秒杀", text(seckill, R.id.txt_title));
    }

    @Test
    public void areaPopupListsTheZonesDimsTheTabsAndChoosingOneReloadsTheHome() {
        Tab_HomeActivity tabs = Robolectric.buildActivity(Tab_HomeActivity.class).setup().get();
        TabMainActivity home = home(tabs);
        waitUntil(() -> storeNames(home).length() > 0);
        PopupWindow popup = areaPopup(home);
        // The popup dims the tab host's window to half alpha and choosing a zone restores it to 1.
        assertEquals(0.5f, tabs.getWindow().getAttributes().alpha, 0);
        View content = popup.getContentView();
        // tv_pd stays hidden when the home located itself; it shows only when the fix is in no
        // zone, as in the last test.
        assertEquals(View.GONE, content.findViewById(R.id.tv_pd).getVisibility());
        AdapterView<?> zones = content.findViewById(R.id.gv_area);
        assertEquals(2, zones.getAdapter().getCount());
        assertEquals("琅东", cell(zones, 1, R.id.tv_area));
        // Choosing 琅东 makes zone 13 current and leaves a single store in the list.
        zones.performItemClick(null, 1, 1);
        waitUntil(() -> storeNames(home).equals("便利店"));
        assertFalse(popup.isShowing());
        assertEquals(1f, tabs.getWindow().getAttributes().alpha, 0);
        assertEquals("琅东", text(home, R.id.region));
        assertEquals("13", AppData.geoZoneId);

        // 切换城市: 桂林 chosen, the popup offers 桂林's zones
        areaPopup(home).getContentView().findViewById(R.id.tv_change).performClick();
        SelectCityActivity select = next(home, SelectCityActivity.class);
        ExpandableListView cities = select.findViewById(R.id.exListview);
        waitUntil(() -> cities.getExpandableListAdapter() != null);
        // Group 0, child 0 is the city whose zones begin with 十字街.
        cities.performItemClick(null, cities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // The result reaches the home by hand with request code 1, as it would when the chosen
        // city returns.
        shadowOf(home).receiveResult(select.getIntent(), 1, shadowOf(select).getResultIntent());
        // Each attempt opens the popup, dismisses it and reads its first zone, retrying until the
        // new city's zones have loaded.
        waitUntil(() -> {
            PopupWindow reopened = areaPopup(home);
            reopened.dismiss();
            return "十字街".equals(cell(reopened.getContentView().findViewById(R.id.gv_area), 0, R.id.tv_area));
        });
        areaPopup(home).getContentView().findViewById(R.id.txtKeyWord).performClick();
        next(home, GeoCoderActivity.class);
        assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aPointInNoZoneOffersTheAreaPopupInsteadOfTheHome() {
        // This point lies outside every seeded zone.
        fix(108.0, 22.0);
        TabMainActivity home = home(Robolectric.buildActivity(Tab_HomeActivity.class).setup().get());
        waitUntil(() -> text(home, R.id.region).equals("定位失败"));
        assertEquals(View.GONE, home.findViewById(R.id.MyScrollView).getVisibility());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.tv_pd).getVisibility());
        ((AdapterView<?>) popup.getContentView().findViewById(R.id.gv_area)).performItemClick(null, 0, 0);
        waitUntil(() -> storeNames(home).equals("便利店 鲜果园 老友粉店"));
        assertEquals("朝阳广场", text(home, R.id.region));
    }
}
