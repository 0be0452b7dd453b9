/*
 * Tests the buy-now path from a goods page. buyNow opens GoodsDetailsActivity at a count, taps
 * bt_buy and waits until SubmitByBuyNowActivity has loaded. The tests then check the priced page,
 * a placed order and its effect on the cart, and the server's refusals. Results are read from
 * toasts and from the server's own order list.
 */
package com.fennovo.gx.shenbg.activity;

import static com.fennovo.gx.shenbg.activity.CartTest.addToCart;
import static com.fennovo.gx.shenbg.activity.CartTest.chooseAddress;
import static com.fennovo.gx.shenbg.activity.CartTest.details;
import static com.fennovo.gx.shenbg.activity.CartTest.row;
import static com.fennovo.gx.shenbg.activity.CartTest.serverOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J14: GoodsDetailsActivity's 立即购买 → SubmitByBuyNowActivity for that one spec and count. */
public class BuyNowTest extends TestSupport {

    static SubmitByBuyNowActivity buyNow(String goodsId, int count) {
        GoodsDetailsActivity d = details(goodsId, count);
        click(d, R.id.bt_buy);
        SubmitByBuyNowActivity b = next(d, SubmitByBuyNowActivity.class);
        // Waits until timeSlots is set, the sign that the checkout data is in, so callers see a
        // priced page.
        waitUntil(() -> b.timeSlots != null);
        return b;
    }

    @Test
    public void buyNowOrdersThatOneSpecThenClearsTheStoresCartLines() throws Exception {
        GoodsDetailsActivity d = details("107", 1);
        click(d, R.id.bt_buy);
        // Without a login the button only toasts and opens LoginActivity; login() then signs in
        // for the rest of the test.
        assertEquals("您还没有登录哦~", lastToast());
        next(d, LoginActivity.class);
        login();
        // A line of another good of the same store. The final cart check shows that buying now
        // clears this line too, not only the bought spec.
        addToCart("100", 1);
        SubmitByBuyNowActivity b = buyNow("107", 2);
        assertEquals("1071", b.getIntent().getStringExtra("specID"));
        View page = b.getWindow().getDecorView();
        assertEquals("x2", text(row(b.goodsListView, "巧克力"), R.id.tv_count));
        // Worked numbers: 2 × 15.0 = 30.0 of goods, plus 5.0 delivery, gives 35.0 to pay. The
        // wallet offers 5.0 of its 20.0 balance.
        assertEquals("30.0元", text(page, R.id.tv_total));
        assertEquals("￥35.0元", text(page, R.id.payPrice));
        assertEquals("(钱包余额：20.0元,可抵扣：5.0元)", text(page, R.id.tv_walletData));

        chooseAddress(b);
        click(b, R.id.isSubmit);
        waitUntil(() -> "下单成功~".equals(lastToast()));
        next(b, OrderListActivity.class);
        assertTrue(serverOrders().contains("\"orderStatus\":\"已提交\""));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.nullGoods).getVisibility()); // the app deletes the store's lines
    }

    @Test
    public void belowTheMinimumOrOutOfStockTheServerRefuses() {
        login();
        SubmitByBuyNowActivity b = buyNow("100", 1);    // ￥3.5 of ￥20
        chooseAddress(b);
        click(b, R.id.isSubmit);
        // addOrder answers 7 here because the total of 350 fen is below the store's sendPrice of
        // 2000 fen.
        waitUntil(() -> "下单失败，未达到最低消费标准~".equals(lastToast()));

        b = buyNow("103", 3);                           // spec 1031 has 2
        chooseAddress(b);
        click(b, R.id.isSubmit);
        // Stock is checked line by line as the order is priced, so a shortage answers 9 before the
        // minimum is looked at.
        waitUntil(() -> "商品库存不足~".equals(lastToast()));
        new BuyNowSubmitThread(b, "{").start();  // the server can't read it: a reply with no result
        waitUntil(() -> "下单失败，请重试~".equals(lastToast()));
    }
}
