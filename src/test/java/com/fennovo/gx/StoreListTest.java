/*
 * Checks the two store lists. In the list for a home-screen category, a closed store only toasts,
 * while an open one opens its goods with the store's fields as extras. In the store search,
 * loading at the end of the list and pulling to refresh must not duplicate rows. The before and
 * after steps reuse HomeTest's, and the first test keeps its home controller in HomeTest's field.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.GoodsListByStoreActivity;
import com.fennovo.gx.shenbg.activity.StoreListByClassifyActivity;
import com.fennovo.gx.shenbg.activity.StoreListBySearchActivity;
import com.fennovo.gx.shenbg.activity.TabMainActivity;
import com.fennovo.gx.shenbg.activity.TabSearchActivity;
import com.fennovo.gx.shenbg.entity.Category;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreListTest extends BrowseSupport {
    @Before
    public void clearZone() {
        HomeTest.clearedZone();
    }

    @After
    public void stopHome() {
        HomeTest.stoppedHome();
    }

    @Test
    public void homeCategoryListsItsStoresAClosedOneSaysSoAnOpenOneOpens() {
        // The controller goes into HomeTest.homeController, the static field of the class whose
        // helpers run before and after each test here.
        HomeTest.homeController = Robolectric.buildActivity(TabMainActivity.class).setup(); // a fix in zone 12
        TabMainActivity home = HomeTest.homeController.get();
        GridView grid = home.findViewById(R.id.gv_classify);
        // Waits until the first category carries a non-empty id, so the grid holds categories from
        // the server rather than items without ids.
        waitUntil(() -> !((Category) grid.getAdapter().getItem(0)).getId().isEmpty());
        // Position 2 is the 餐饮 category, as the title check below confirms.
        grid.performItemClick(null, 2, 2);

        StoreListByClassifyActivity list = next(home, StoreListByClassifyActivity.class);
        assertEquals("餐饮", text(list, R.id.txt_title));
        ListView stores = loaded(list, R.id.lv_shop);
        assertEquals(2, rows(stores));
        assertEquals(View.GONE, footer(stores).getVisibility()); // the only page: no more data
        assertEquals("老友粉店", text(row(stores, 1), R.id.tv_shopname));
        assertEquals(View.VISIBLE, row(stores, 1).findViewById(R.id.iv_close).getVisibility());

        stores.performItemClick(null, 1, 1);
        assertEquals("~该商家已打烊~", lastToast());
        // The closed store starts nothing; null confirms no screen was asked for.
        assertNull(shadowOf(list).getNextStartedActivity());
        stores.performItemClick(null, 2, 2); // store 8 is suspended, not closed: it opens
        Bundle extras = next(list, GoodsListByStoreActivity.class).getIntent().getExtras();
        // The extras carry shopID, shopName, sendPrice, delCost and the collect flag, joined here
        // to compare in one assertion.
        assertEquals("8 夜宵档 30.00 4.00 0", extras.getString("shopID") + " " + extras.getString("shopName") + " "
                + extras.getString("sendPrice") + " " + extras.getString("delCost") + " " + extras.getInt("collect"));
    }

    @Test
    public void storeSearchAsksTheNextPageAtTheEndAndReloadsOnPull() {
        AppData.geoZoneId = "12";
        TabSearchActivity search = Robolectric.buildActivity(TabSearchActivity.class).setup().get();
        // No tab is chosen, yet the search opens the store results.
        type(search, R.id.et_search, "店");
        click(search, R.id.tv_search);
        StoreListBySearchActivity list = next(search, StoreListBySearchActivity.class);
        ListView stores = loaded(list, R.id.lv_shop);
        assertEquals(2, rows(stores));

        // While page two loads, the footer reads 正在加载…; it returns to 加载更多 once the empty page
        // arrives, and the row count stays at two.
        scrollToEnd(stores); // page 2 is empty: nothing is added twice
        assertEquals("正在加载…", footer(stores).getText().toString());
        waitUntil(() -> footer(stores).getText().toString().equals("加载更多"));
        assertEquals(2, rows(stores));

        // A pull replaces the adapter, so the old one is kept to tell when the reload is done.
        ListAdapter before = stores.getAdapter();
        pull(stores);
        waitUntil(() -> stores.getAdapter() != before);
        assertEquals(2, rows(stores));
        // Checks that the store list requests went over https.
        overHttps("getStoreList.action");
        stores.performItemClick(null, 1, 1);
        assertEquals("5", next(list, GoodsListByStoreActivity.class).getIntent().getStringExtra("shopID"));
    }
}
