/*
 * Robolectric tests for favourites. Goods and stores are collected from their own screens, then
 * shown in the favourites host, whose goods tab "A" and stores tab "B" are embedded activities
 * reached through the host's LocalActivityManager. The tests page the goods list, open rows,
 * toggle delete mode from the host, delete ticked rows, and reload a fresh screen to prove the
 * server dropped them. Delete mode is a static flag on the host, reset after every test.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.gx.shenbg.activity.CollectGoodsActivity;
import com.fennovo.gx.shenbg.activity.CollectStoreActivity;
import com.fennovo.gx.shenbg.activity.CollectsTabActivity;
import com.fennovo.gx.shenbg.activity.GoodsDetailsActivity;
import com.fennovo.gx.shenbg.activity.GoodsListByStoreActivity;
import com.fennovo.gx.shenbg.activity.TabMoreActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** J19: My tab → 我的收藏 → CollectsTabActivity, whose two tabs are embedded activities. */
@Config(shadows = ShadowLocalActivityManager.class)
public class FavouritesTest extends TestSupport {
    @After
    public void leaveDeleteMode() {
        // The flag is static, so delete mode would carry into the next test without this reset.
        CollectsTabActivity.isVisible = false;
    }


    /** Names of the rows between XListView's header and footer. */
    static String names(ListView list, int nameId) {
        ListAdapter a = list.getAdapter();
        StringBuilder s = new StringBuilder();
        // Skips index 0 and the last index, the header and footer. For example, 12 adapter rows
        // give the names of rows 1 to 10.
        for (int i = 1; i < a.getCount() - 1; i++) s.append(((TextView) a.getView(i, null, list).findViewById(nameId)).getText()).append(' ');
        return s.toString().trim();
    }

    static void tickRow(ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(R.id.checkBox).performClick();
    }

    /** 删除 posts one request per row on threads whose answer nobody reads: wait for them. */
    static void deleteClick(android.app.Activity tab) {
        click(tab, R.id.tv_delete);
        // Polls every live thread until none of the delete threads' classes is running. Only then
        // are the list and server in their final state.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getSimpleName().matches("DeleteCollectThread|CancelCollectThread")));
    }

    static CollectsTabActivity openFavourites() {
        TabMoreActivity my = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(my, R.id.myCollect);
        return next(my, CollectsTabActivity.class);
    }

    /** The activity embedded under a tab's id ("A" goods, "B" stores). */
    static Activity tab(CollectsTabActivity tabs, String id) {
        // Reads the host's private activityManager field to reach the activity embedded under a
        // tab id.
        return ((LocalActivityManager) ReflectionHelpers.getField(tabs, "activityManager")).getActivity(id);
    }

    @Test
    public void collectedGoodsPageOpenAndDelete() {
        login();
        // Collects goods 100 to 110, eleven in all. A disabled collect icon marks each one as
        // done.
        for (int id = 100; id <= 110; id++) {
            Intent row = new Intent().putExtra("goodsID", String.valueOf(id)).putExtra("price", 1f);
            GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, row).setup().get();
            click(details, R.id.iv_collect);
            waitUntil(() -> !details.findViewById(R.id.iv_collect).isEnabled());
        }
        CollectsTabActivity tabs = openFavourites();
        CollectGoodsActivity goods = (CollectGoodsActivity) tab(tabs, "A");
        ListView list = goods.findViewById(R.id.xListview);
        waitUntil(() -> list.getAdapter() != null);
        // Only ten of the eleven show, so the first page holds ten and the eleventh must come from
        // the next page.
        assertEquals("矿泉水 可乐 绿茶 牛奶 果汁 薯片 饼干 巧克力 方便面 纸巾", names(list, R.id.tv_goods));

        // scrolled to the end: the next page follows
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 9000);
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener")).onScrollStateChanged(list, 0);
        waitUntil(() -> names(list, R.id.tv_goods).endsWith("纸巾 牙膏"));

        // Position 2 is the second goods row after the header, goods 101.
        list.performItemClick(null, 2, 2);
        assertEquals("101", next(goods, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsID"));

        // The host's search icon toggles delete mode in the embedded tab, showing the delete bar
        // and each row's checkbox.
        click(tabs, R.id.iv_search);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.rl_delete).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.checkBox).getVisibility());
        tickRow(list, 1);
        // Rows 1 and 11 are the first and last goods, so both ends of the list are deleted.
        tickRow(list, 11);
        deleteClick(goods);
        assertEquals("可乐 绿茶 牛奶 果汁 薯片 饼干 巧克力 方便面 纸巾", names(list, R.id.tv_goods));
        // A fresh screen reloads from the server, so this checks the server as well as the
        // adapter.
        CollectGoodsActivity again = Robolectric.buildActivity(CollectGoodsActivity.class).setup().get();
        ListView list2 = again.findViewById(R.id.xListview);
        waitUntil(() -> list2.getAdapter() != null);
        assertEquals("the server dropped them too", "可乐 绿茶 牛奶 果汁 薯片 饼干 巧克力 方便面 纸巾", names(list2, R.id.tv_goods));
    }

    @Test
    public void closingFavouritesDestroysBothTabs() {
        ActivityController<CollectsTabActivity> host = Robolectric.buildActivity(CollectsTabActivity.class).setup();
        Activity goods = tab(host.get(), "A"), stores = tab(host.get(), "B");
        waitUntil(() -> ((ListView) goods.findViewById(R.id.xListview)).getAdapter() != null
                && ((ListView) stores.findViewById(R.id.xListview)).getAdapter() != null);
        // Destroying the host must also destroy both embedded tabs.
        host.pause().stop().destroy();
        assertTrue(goods.isDestroyed() && stores.isDestroyed());
    }

    @Test
    public void collectedStoresOpenAndDelete() {
        login();
        for (String[] s : new String[][] {{"5", "便利店"}, {"7", "老友粉店"}}) {
            Intent row = new Intent().putExtra("shopID", s[0]).putExtra("shopName", s[1]).putExtra("sendPrice", "20.00")
                    .putExtra("delCost", "5.00").putExtra("collect", 0);
            GoodsListByStoreActivity store = Robolectric.buildActivity(GoodsListByStoreActivity.class, row).setup().get();
            // On the store screen, iv_search is the collect button. It disables once the store is
            // collected.
            click(store, R.id.iv_search);
            waitUntil(() -> !store.findViewById(R.id.iv_search).isEnabled());
        }
        CollectsTabActivity tabs = openFavourites();
        ((ViewPager) tabs.findViewById(R.id.vpContent)).setCurrentItem(1);
        CollectStoreActivity stores = (CollectStoreActivity) tab(tabs, "B");
        ListView list = stores.findViewById(R.id.xListview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("便利店 老友粉店", names(list, R.id.tv_shopname));
        assertEquals("closed mark", View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.iv_close).getVisibility());

        // Position 2 is the second store, id 7, and its goods screen must open already marked as
        // collected.
        list.performItemClick(null, 2, 2);
        GoodsListByStoreActivity opened = next(stores, GoodsListByStoreActivity.class);
        assertEquals("7", opened.getIntent().getStringExtra("shopID"));
        assertTrue("shown as collected", !opened.findViewById(R.id.iv_search).isEnabled());

        click(tabs, R.id.iv_search);
        // Runs the work queued by the toggle before the delete bar is checked.
        idleFor(0);
        assertEquals(View.VISIBLE, stores.findViewById(R.id.rl_delete).getVisibility());
        // Ticks row 1, the first store, so only the second remains.
        tickRow(list, 1);
        deleteClick(stores);
        assertEquals("老友粉店", names(list, R.id.tv_shopname));
        CollectStoreActivity again = Robolectric.buildActivity(CollectStoreActivity.class).setup().get();
        ListView list2 = again.findViewById(R.id.xListview);
        waitUntil(() -> list2.getAdapter() != null);
        assertEquals("老友粉店", names(list2, R.id.tv_shopname));
    }
}
