/*
 * Holds two cart tests and the helpers that the order tests share. details opens a goods page at a
 * count, and addToCart adds that count to the cart. row and shows find list rows by a text
 * anywhere inside them. checkout goes from a store's cart group to SubmitOrderActivity, and
 * chooseAddress carries a pick in AddressListActivity back as an activity result. serverOrders
 * reads consumer 1's orders from the shop server without going through the app.
 */
package com.fennovo.gx.shenbg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.TestSupport;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J12, and the steps the order tests share: goods go into the cart through GoodsDetailsActivity. */
public class CartTest extends TestSupport {

    static GoodsDetailsActivity details(String goodsId, int count) {
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("goodsID", goodsId)).setup().get();
        // Waits until storeId is non-empty, the sign that the goods reply has been handled, before
        // any tap.
        waitUntil(() -> !d.storeId.isEmpty());
        // The page starts at 1, so count − 1 taps of tv_add give count; a count of 1 or less taps
        // nothing.
        for (int i = 1; i < count; i++) click(d, R.id.tv_add);
        return d;
    }

    static void addToCart(String goodsId, int count) {
        click(details(goodsId, count), R.id.bt_addcar);
    }

    /** The list row (group or line) that shows this text. */
    static View row(ViewGroup list, String text) {
        // idleFor runs first, so the list is read after the work queued by the last tap.
        idleFor(10);
        // Only direct children are searched, and the first one that shows the text anywhere in its
        // tree wins. Null means no such row, which the tests use to prove that a line or a group
        // has gone.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /**
     * Searches depth first. It is true when this view or any view below it is a TextView whose
     * text equals the given text exactly; a partial match does not count.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static void press(View row, int id) {
        // performClick returns false when no click listener is attached, so this assert catches a
        // button that does nothing.
        assertTrue(row.findViewById(id).performClick());
        idleFor(10);
    }

    /** The cart's 去结算 of one store, then SubmitOrderActivity once getData has answered. */
    static SubmitOrderActivity checkout(String storeName) {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        press(row(cart.cartListView, storeName), R.id.goPay);
        SubmitOrderActivity s = next(cart, SubmitOrderActivity.class);
        waitUntil(() -> s.timeSlots != null);
        return s;
    }

    /** tv_chooseAddr → AddressListActivity (request 2) → the seed consumer's first address comes back. */
    static void chooseAddress(Activity order) {
        click(order, R.id.tv_chooseAddr);
        // Robolectric records a start for result in both of its queues. After taking the intent
        // from the for-result queue, the plain copy is dropped too; otherwise a later next() would
        // find this intent first.
        Intent request = shadowOf(order).getNextStartedActivityForResult().intent;
        shadowOf(order).getNextStartedActivity();
        // Built from the captured intent, so the list gets the extras that the order page sent.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, request).setup().get();
        // Waits for the server's addresses to fill the adapter; clicking item 0 any earlier would
        // find nothing.
        waitUntil(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > 0);
        list.listView.performItemClick(null, 0, 0);
        // Hands the list's result code and data back to the order page, the way onActivityResult
        // would receive them on a device.
        shadowOf(order).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idleFor(10);
    }

    /** The demo consumer's orders as the server lists them. */
    static String serverOrders() throws Exception {
        // Page 1 of getOrderList, which the server lists newest first, ten to a page.
        try (InputStream in = new URL("http://m.shop.example/o2omarket/appurl/getOrderList.action?consumerId=1&pageNo=1").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void cartTabGroupsLinesByStoreAndChangesThem() {
        // Goods 100 and 103 belong to one store and 200 to another, which gives two groups.
        addToCart("100", 2);
        addToCart("103", 1);
        addToCart("200", 1);
        TabShoppingCartActivity tab = Robolectric.buildActivity(TabShoppingCartActivity.class).setup().get();
        ViewGroup list = tab.cartList;
        // Worked numbers: 2 × 3.5 = 7.0 for the water, so 11.5 leaves 4.5 for the single 103 line.
        assertEquals("共3件,小计：￥11.5元", text(row(list, "便利店"), R.id.about));   // each store its own count
        assertEquals("共1件,小计：￥8元", text(row(list, "鲜果园"), R.id.about));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals("共3件,小计：￥11.5元", text(row(cart.cartListView, "便利店"), R.id.about));
        assertFalse(tab.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        View water = row(list, "矿泉水");
        assertEquals("550ml", text(water, R.id.spec));
        assertEquals("￥3.5", text(water, R.id.price));
        assertEquals("2", text(water, R.id.tv_counts));

        // After the tap: 3 × 3.5 = 10.5, plus 4.5, gives 15. Removing the 4.5 line then leaves
        // 10.5.
        press(water, R.id.btnJia);
        assertEquals("3", text(row(list, "矿泉水"), R.id.tv_counts));
        assertTrue(text(row(list, "便利店"), R.id.about).endsWith("小计：￥15元"));
        press(row(list, "牛奶"), R.id.btnJian);                // count 1 → the line goes
        assertNull(row(list, "牛奶"));
        assertTrue(text(row(list, "便利店"), R.id.about).endsWith("小计：￥10.5元"));
        press(row(list, "苹果"), R.id.iv_delete);              // the store's last line: its group goes too
        assertNull(row(list, "鲜果园"));
        // Removing the last line empties the cart, and the empty-cart view takes the scroll view's
        // place.
        press(row(list, "矿泉水"), R.id.iv_delete);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.nullGoods).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.myScrollView).getVisibility());
    }

    @Test
    public void goPayAsksForLoginThenTheStoresMinimumThenOpensTheOrder() {
        addToCart("100", 1);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        press(row(cart.cartListView, "便利店"), R.id.goPay);
        // The cart's toast text is matched exactly as it stands; it is not the same text the goods
        // page shows.
        assertEquals("您还还没有登录哦`", lastToast());
        next(cart, LoginActivity.class);

        login();
        // Rebuilt so the cart is read again with the consumer signed in.
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        press(row(cart.cartListView, "便利店"), R.id.goPay);   // ￥3.5 of ￥20
        assertEquals("未达到最低起送价`", lastToast());
        // Below the minimum no activity is started, so the queue is empty.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Two of 107 at 15.0 lift the store's total to 33.5, past 20.00, so the tap now opens the
        // order.
        addToCart("107", 2);
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        press(row(cart.cartListView, "便利店"), R.id.goPay);
        Bundle extras = next(cart, SubmitOrderActivity.class).getIntent().getExtras();
        // The fees arrive as the server's strings with two decimals, not as numbers.
        assertEquals("5", extras.getString("storeID"));
        assertEquals("便利店", extras.getString("storeName"));
        assertEquals("5.00", extras.getString("delCost"));
        assertEquals("20.00", extras.getString("sendPrice"));
    }
}
