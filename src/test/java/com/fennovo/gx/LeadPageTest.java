/*
 * Covers the lead page that opens after the splash: it finds the city by the client's IP, and its
 * four buttons stay disabled until a city is known. When the IP is not recognised, the user picks
 * a city on SelectCityActivity and the result is fed back by hand. Back must be pressed twice
 * within two seconds to leave; that clears the cart table and also finishes a page the lead page
 * opened.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.ReadCityWebActivity;
import com.fennovo.gx.shenbg.activity.SelectCityActivity;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopServer;

public class LeadPageTest extends TestSupport {
    /**
     * These four buttons are enabled together once a city is set, so checking iv_leads4 alone
     * serves as the "located" signal in the waits.
     */
    static final int[] LEADS = {R.id.iv_leads1, R.id.iv_leads2, R.id.iv_leads3, R.id.iv_leads4};

    /** The lead page as it opens, once CityLookupThread has answered. */
    static LeadPageActivity located() {
        LeadPageActivity lead = Robolectric.buildActivity(LeadPageActivity.class).setup().get();
        waitUntil(() -> lead.findViewById(R.id.iv_leads4).isEnabled());
        return lead;
    }

    static String city(Activity lead) {
        return text(lead, R.id.tv_city);
    }

    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Presses volume up on the screen; true if the screen kept the key from the system. */
    static boolean volumeUp(Activity activity) {
        // onKeyDown is called directly, so the return value is the screen's own answer, not the
        // system's.
        return activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    }

    @Test
    public void locatesTheCityByIpAndEnablesTheButtons() {
        LeadPageActivity lead = located();
        assertEquals("南宁", city(lead));
        assertEquals("3", AppData.substationId);
        for (int id : LEADS) assertTrue(lead.findViewById(id).isEnabled());
        // False means the page lets volume keys through to the system.
        assertFalse(volumeUp(lead));
    }

    @Test
    public void anUnknownIpAsksForACityAndTheChosenOneLetsTheUserGoOn() {
        // The server does not know this address, so the lookup yields no city.
        ShopServer.setClientIp("10.0.0.99");
        LeadPageActivity lead = Robolectric.buildActivity(LeadPageActivity.class).setup().get();
        waitUntil(() -> lastToast() != null);
        assertEquals("当前城市暂未开放！", lastToast());
        assertEquals("请选择", city(lead));
        // No city is chosen yet, so substationId is empty and the buttons stay disabled.
        assertEquals("", AppData.substationId);
        for (int id : LEADS) assertFalse(lead.findViewById(id).isEnabled());

        click(lead, R.id.tv_city);
        SelectCityActivity select = next(lead, SelectCityActivity.class);
        ExpandableListView list = select.findViewById(R.id.exListview);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // 南宁, the last group's city, which leaves AppData as a located lead page does
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0)), 0);
        assertTrue(select.isFinishing());
        // The picker finishes with result code 1 and city id 3 in its result intent.
        assertEquals(1, shadowOf(select).getResultCode());
        assertEquals("3", shadowOf(select).getResultIntent().getStringExtra("cityID"));

        // Request code 1 is passed back, matching what the lead page waits for from the picker.
        shadowOf(lead).receiveResult(select.getIntent(), 1, shadowOf(select).getResultIntent());
        assertEquals("南宁", city(lead));
        assertEquals("3", AppData.substationId);
        for (int id : LEADS) assertTrue(lead.findViewById(id).isEnabled());
    }

    @Test
    public void aSecondBackWithinTwoSecondsClearsTheCartAndClosesTheApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(0);
        // idleFor(0) runs only what is due now, so the splash has not yet started the lead page;
        // after 3000 ms it has.
        assertNull(shadowOf(splash).getNextStartedActivity()); // not before the splash's delay
        idleFor(3000);
        LeadPageActivity lead = next(splash, LeadPageActivity.class);
        assertTrue(splash.isFinishing());
        waitUntil(() -> lead.findViewById(R.id.iv_leads4).isEnabled());
        click(lead, R.id.iv_leads1);
        // This page is opened only to check that exiting the app finishes it too.
        ReadCityWebActivity page = next(lead, ReadCityWebActivity.class);
        SQLiteDatabase db = new CityBirdDbHelper(lead).getWritableDatabase();
        // The goodsList row lets the test see the exit clearing the cart.
        db.execSQL("INSERT INTO goodsList (storeID, goodsID, count) VALUES (?, ?, ?)", new Object[] {"1", "2", 1});

        back(lead);
        assertEquals("再次点击返回退出同城小鸟", lastToast());
        // 2100 ms is past the two-second window, so the next back counts as a first back again and
        // only toasts.
        Thread.sleep(2100); // the page times backs by the wall clock, which idling does not move
        back(lead);
        assertFalse(lead.isFinishing());
        // This back is within two seconds of the previous one, so the lead page finishes, the
        // opened page closes and goodsList is emptied.
        back(lead);
        assertTrue(lead.isFinishing());
        assertTrue(page.isFinishing());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "goodsList"));
    }
}
