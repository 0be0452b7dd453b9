/*
 * Exercises the search tab. Hot keyword labels and the goods or store switch decide which result
 * screen opens, with the keyword passed as its param extra. A goods result row then leads to a
 * spec popup that adds to the cart, and on to its store, its details and the cart screen. Both
 * tests set zone 12 first, the zone whose data the assertions expect, and use BrowseSupport's list
 * helpers.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.GoodsDetailsActivity;
import com.fennovo.gx.shenbg.activity.GoodsListBySearchActivity;
import com.fennovo.gx.shenbg.activity.GoodsListByStoreActivity;
import com.fennovo.gx.shenbg.activity.ShoppingCartActivity;
import com.fennovo.gx.shenbg.activity.StoreListBySearchActivity;
import com.fennovo.gx.shenbg.activity.TabSearchActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends BrowseSupport {
    @Test
    public void hotKeywordsAndTheStoreGoodsSwitchLeadToTheirSearches() {
        AppData.geoZoneId = "12";
        TabSearchActivity search = Robolectric.buildActivity(TabSearchActivity.class).setup().get();
        GridView goodsLabels = search.findViewById(R.id.gv_goods), storeLabels = search.findViewById(R.id.gv_store);
        // The keyword grids fill from a server response, so the test waits for the goods grid's
        // adapter.
        waitUntil(() -> goodsLabels.getAdapter() != null);
        assertEquals(3, goodsLabels.getAdapter().getCount());
        assertEquals("鲜果园", text(storeLabels.getAdapter().getView(1, null, storeLabels), R.id.tv_keyword));
        goodsLabels.performItemClick(null, 0, 0);
        // next consumes the started intent, so each label click is checked against its own screen.
        assertEquals("矿泉水", next(search, GoodsListBySearchActivity.class).getIntent().getStringExtra("param"));
        storeLabels.performItemClick(null, 0, 0);
        assertEquals("便利店", next(search, StoreListBySearchActivity.class).getIntent().getStringExtra("param"));

        // With no text typed, a search only toasts; getNextStartedActivity returning null proves
        // no screen was asked for.
        click(search, R.id.tv_search); // empty keyword
        assertEquals("请输入您要搜索的关键字", lastToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        type(search, R.id.et_search, "苹果");
        // tv_goods and tv_store pick the search type, and the choice holds until the other one is
        // clicked.
        click(search, R.id.tv_goods);
        click(search, R.id.tv_search);
        assertEquals("苹果", next(search, GoodsListBySearchActivity.class).getIntent().getStringExtra("param"));
        click(search, R.id.tv_store);
        click(search, R.id.tv_search);
        next(search, StoreListBySearchActivity.class);
    }

    @Test
    public void goodsResultAddsTheChosenSpecToTheCartAndLeadsToDetailsStoreAndCart() {
        AppData.geoZoneId = "12";
        TabSearchActivity search = Robolectric.buildActivity(TabSearchActivity.class).setup().get();
        type(search, R.id.et_search, "水");
        click(search, R.id.tv_goods);
        click(search, R.id.tv_search);
        GoodsListBySearchActivity results = next(search, GoodsListBySearchActivity.class);
        ListView list = loaded(results, R.id.lv_goods);
        assertEquals(1, rows(list));
        assertEquals(View.GONE, footer(list).getVisibility()); // last page
        View row = row(list, 1);
        assertEquals("矿泉水 便利店", text(row, R.id.tv_goodsName) + " " + text(row, R.id.shopName));

        row.findViewById(R.id.iv_cart).performClick();
        PopupWindow popup = popup();
        View specs = popup.getContentView();
        ImageView image = specs.findViewById(R.id.spec_iv_goods);
        assertNull(image.getDrawable()); // not loaded on the main thread
        waitUntil(() -> image.getDrawable() != null);
        ((GridView) specs.findViewById(R.id.spec_gv)).performItemClick(null, 1, 1); // 1.5L at 600 fen
        // tv_add raises the count and tv_plus lowers it: 1 to 2 to 3, then back to 2.
        for (int id : new int[] {R.id.tv_add, R.id.tv_add, R.id.tv_plus}) specs.findViewById(id).performClick();
        // Lets the posted label updates run before the texts are read.
        idleFor(0);
        // The price shown is the chosen spec's unit price, 600 fen as ￥6.0, beside a count of 2.
        assertEquals("￥6.0 2", text(specs, R.id.spec_tv_price) + " " + text(specs, R.id.tv_number));
        specs.findViewById(R.id.bt_addcar).performClick();
        assertEquals("成功加入购物车~", lastToast());
        assertFalse(popup.isShowing());
        // The cart holds goods 1002 with count 2 and 12.0, which is 2 × 6.0.
        assertEquals(Arrays.asList("1002 2 12.0"), cart());

        // The store button sits in a results row, so the start request is read from the results
        // activity.
        row.findViewById(R.id.iv_goStore).performClick();
        GoodsListByStoreActivity store = next(results, GoodsListByStoreActivity.class);
        // The store screen gets the store name as its title and the delivery cost through the
        // delCost extra.
        assertEquals("便利店 5.00", text(store, R.id.txt_title) + " " + store.getIntent().getStringExtra("delCost"));
        // Position 1 is the first goods row after the list header.
        list.performItemClick(null, 1, 1);
        assertEquals("100", next(results, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsID"));
        click(results, R.id.bt_car);
        // Only the intent is checked; the cart screen is not started.
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }
}
