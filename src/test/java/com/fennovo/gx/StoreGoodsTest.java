/*
 * Tests browsing one store's goods. supermarkets opens the store list of category 1 in zone 12,
 * and openFirstStore taps its first row. From there the tests page the goods and switch
 * categories, choose a count in the spec popup and add it to the cart, and collect the store once
 * logged in. A last test drives GoodsListActivity directly from its intent extras. Store screens
 * are built through next, so each gets the intent the list actually sent.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.GoodsListActivity;
import com.fennovo.gx.shenbg.activity.GoodsListByStoreActivity;
import com.fennovo.gx.shenbg.activity.ShoppingCartActivity;
import com.fennovo.gx.shenbg.activity.StoreListByClassifyActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StoreGoodsTest extends BrowseSupport {
    /** The store list of category 超市 in zone 12; its first row is store 5. */
    static StoreListByClassifyActivity supermarkets() {
        // Zone 12 is set first, as it is the zone whose store data these assertions expect.
        AppData.geoZoneId = "12";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreListByClassifyActivity.class)
                .putExtra("classifyID", "1").putExtra("classifyName", "超市");
        return Robolectric.buildActivity(StoreListByClassifyActivity.class, intent).setup().get();
    }

    static GoodsListByStoreActivity openFirstStore(StoreListByClassifyActivity list) {
        // Position 1 is the first store row after the list header.
        loaded(list, R.id.lv_shop).performItemClick(null, 1, 1);
        return next(list, GoodsListByStoreActivity.class);
    }

    @Test
    public void storeGoodsPageByCategoryAndTheChosenCountGoesToTheCart() {
        GoodsListByStoreActivity store = openFirstStore(supermarkets());
        ListView goods = loaded(store, R.id.lv_goods), categories = store.findViewById(R.id.lv_goodsClassify);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals(10, rows(goods));
        // Ten rows fill the first page, so the footer offers more.
        assertEquals(View.VISIBLE, footer(goods).getVisibility());
        // Scrolling to the end loads page two, which brings the goods to twelve.
        scrollToEnd(goods);
        waitUntil(() -> rows(goods) == 12);
        assertEquals(View.GONE, footer(goods).getVisibility()); // page 2 was the last
        // A pull reloads from page one, so the list goes back to ten rows instead of adding to
        // twelve.
        pull(goods);
        waitUntil(() -> rows(goods) == 10);

        categories.performItemClick(null, 1, 1); // 零食
        // The category switch replaces the rows with that category's four goods.
        waitUntil(() -> rows(goods) == 4);
        View row = row(goods, 1);
        assertEquals("薯片 ￥6.50", text(row, R.id.tv_goods) + " " + text(row, R.id.tv_goods_price));
        row.findViewById(R.id.iv_cart).performClick();
        View specs = popup().getContentView();
        ImageView image = specs.findViewById(R.id.spec_iv_goods);
        assertNull(image.getDrawable()); // not loaded on the main thread
        waitUntil(() -> image.getDrawable() != null);
        // The drawable must carry a real bitmap, not merely be set.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        for (int id : new int[] {R.id.tv_plus, R.id.tv_add, R.id.tv_add, R.id.tv_plus}) specs.findViewById(id).performClick();
        idleFor(0);
        assertEquals("2", text(specs, R.id.tv_number)); // not below 1, then 1 + 2 - 1
        specs.findViewById(R.id.bt_addcar).performClick();
        // Opening the popup again and adding without touching the counter adds its starting count
        // of 1.
        row.findViewById(R.id.iv_cart).performClick();
        popup().getContentView().findViewById(R.id.bt_addcar).performClick(); // the same spec adds up
        // Goods 1051 ends with 2 + 1 = 3 pieces and 3 × 6.50 = 19.5.
        assertEquals(Arrays.asList("1051 3 19.5"), cart());
        click(store, R.id.bt_car);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectingTheStoreNeedsLoginAndShowsInItsRow() {
        GoodsListByStoreActivity store = openFirstStore(supermarkets());
        // Logged out, the collect button only toasts and stays enabled, so it can be tried again.
        click(store, R.id.iv_search);
        assertEquals("收藏失败，您还未登录~", lastToast());
        assertTrue(store.findViewById(R.id.iv_search).isEnabled());

        login();
        // The store is reopened after login so the new screen is built with the consumer known.
        store = openFirstStore(supermarkets());
        View collect = store.findViewById(R.id.iv_search);
        click(store, R.id.iv_search);
        // The disabled button marks the store as collected; the wait covers the request, which
        // completes off the main thread.
        waitUntil(() -> !collect.isEnabled());
        // Fails if the collect request went over plain http.
        overHttps("collectGoods.action");
        // A fresh screen takes the collected state from the store row, not from the earlier
        // screen.
        assertFalse(openFirstStore(supermarkets()).findViewById(R.id.iv_search).isEnabled()); // row collect=1
    }

    @Test
    public void goodsListByIntentPagesAndCountsItsCartBar() {
        AppData.geoZoneId = "12";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("storeID", "5").putExtra("storeName", "便利店").putExtra("delCost", "5.00");
        GoodsListActivity shop = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        ListView goods = loaded(shop, R.id.lv_goods);
        assertEquals(10, rows(goods));
        assertEquals(3, ((ListView) shop.findViewById(R.id.lv_goodsClassify)).getAdapter().getCount());
        assertEquals("便利店", text(shop, R.id.tv_storeName));
        footer(goods).performClick(); // load more
        waitUntil(() -> rows(goods) == 12);
        assertEquals(View.GONE, footer(goods).getVisibility());
        row(goods, 1).findViewById(R.id.bt_check).performClick();
        idleFor(0);
        // The cart bar is reached as the parent of its icon, so the number and price are read from
        // inside the bar.
        View bar = (View) shop.findViewById(R.id.iv_shopcart).getParent();
        // One checked item at ￥6.0 shows as one portion and 6.0.
        assertEquals("1份 RMB:6.0", text(bar, R.id.tv_number) + " " + text(bar, R.id.tv_price));
    }
}
