/*
 * Drives the goods details screen for the first supermarket's 矿泉水, opened from its store list. The
 * shared water() helper builds the details screen and runs the main looper one task at a time
 * until the name is shown, so it can check that the picture is not loaded on the main thread. It
 * then makes the screen visible for the tests. The tests use it for price, spec and cart
 * behaviour, and for collecting, which needs a login first and then a fresh screen.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.fennovo.gx.shenbg.activity.GoodsDetailsActivity;
import com.fennovo.gx.shenbg.activity.GoodsListByStoreActivity;

import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class GoodsDetailsTest extends BrowseSupport {
    /** Details of 矿泉水 (specs 550ml 3.50 / 1.5L 6.00), opened from its row in store 5. */
    static GoodsDetailsActivity water() {
        GoodsListByStoreActivity store = StoreGoodsTest.openFirstStore(StoreGoodsTest.supermarkets());
        // Position 1 is the row the javadoc names; performItemClick only records the start, so the
        // intent is taken from the store's shadow next.
        loaded(store, R.id.lv_goods).performItemClick(null, 1, 1);
        ActivityController<GoodsDetailsActivity> opened = Robolectric.buildActivity(GoodsDetailsActivity.class,
                shadowOf(store).getNextStartedActivity()).create().start().resume(); // the main thread not yet idled
        GoodsDetailsActivity details = opened.get();
        ShadowLooper main = shadowOf(Looper.getMainLooper()); // then one task at a time up to the shown details
        // At most 3000 rounds run: when the looper has nothing queued, the loop parks 10 ms so
        // background work can post its result, otherwise it runs a single task, and it stops as
        // soon as tv_goods has text, which caps the parking at about 30 s.
        for (int i = 0; i < 3000 && text(details, R.id.tv_goods).isEmpty(); i++) if (main.isIdle()) LockSupport.parkNanos(10_000_000); else main.runOneTask();
        assertNull(((ImageView) details.findViewById(R.id.img_goods)).getDrawable()); // not loaded on the main thread
        // Only now does the activity become visible, after the picture check above.
        opened.visible();
        return details;
    }

    @Test
    public void detailsShowPricesAndSpecsAndTheChosenSpecAndCountGoToTheCart() {
        GoodsDetailsActivity details = water();
        assertEquals("矿泉水 ￥3.5 4.0", text(details, R.id.tv_goods) + " " + text(details, R.id.tv_price) + " " + text(details, R.id.tv_oldPrice));
        // The picture arrives off the main thread, so it is awaited rather than asserted at once.
        waitUntil(() -> ((ImageView) details.findViewById(R.id.img_goods)).getDrawable() != null);
        assertNotNull(((BitmapDrawable) ((ImageView) details.findViewById(R.id.img_goods)).getDrawable()).getBitmap());
        GridView specs = details.findViewById(R.id.gv_spec);
        assertEquals(2, specs.getAdapter().getCount());
        // Spec position 1 is the 1.5L one, so the price switches from ￥3.5 to ￥6.0 once the looper
        // runs.
        specs.performItemClick(null, 1, 1);
        idleFor(0);
        assertEquals("￥6.0", text(details, R.id.tv_price));
        click(details, R.id.tv_plus);
        assertEquals("1", text(details, R.id.tv_count)); // not below 1
        click(details, R.id.tv_add);
        click(details, R.id.bt_addcar);
        assertEquals("成功加入购物车~", lastToast());
        // After tv_add the count is 2, so the cart line holds 2 and a total of 2 × 6.0 = 12.0.
        assertEquals(Arrays.asList("1002 2 12.0"), cart());
    }

    @Test
    public void collectAsksForLoginFirst() {
        GoodsDetailsActivity details = water();
        click(details, R.id.iv_collect);
        assertEquals("收藏失败，请先登录~", lastToast());

        login();
        // A fresh screen is opened after login; the one above was built while logged out.
        GoodsDetailsActivity again = water();
        click(again, R.id.iv_collect);
        // A disabled collect button marks the collect call as done.
        waitUntil(() -> !again.findViewById(R.id.iv_collect).isEnabled());
        assertEquals("1", text(again, R.id.tv_number)); // times collected
        overHttps("getGoodsInfo.action", "collectGoods.action");
    }
}
