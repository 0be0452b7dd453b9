/*
 * Walks a cart checkout through SubmitOrderActivity: the priced page, the required address, a
 * remark, wallet and coupon deductions, and a cash-on-delivery order. It also covers the server's
 * refusals for a closed store, missing stock and an unreadable reply. addOrder's reply code
 * chooses each toast, and serverOrders confirms what the server stored.
 */
package com.fennovo.gx.shenbg.activity;

import static com.fennovo.gx.shenbg.activity.CartTest.addToCart;
import static com.fennovo.gx.shenbg.activity.CartTest.checkout;
import static com.fennovo.gx.shenbg.activity.CartTest.chooseAddress;
import static com.fennovo.gx.shenbg.activity.CartTest.row;
import static com.fennovo.gx.shenbg.activity.CartTest.serverOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovo.gx.R;
import com.fennovo.gx.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J13: SubmitOrderActivity from the cart's 去结算. */
public class SubmitOrderTest extends TestSupport {

    @Test
    public void cashOnDeliveryPlacesTheOrderClearsTheStoreAndOpensTheOrderList() throws Exception {
        login();
        addToCart("107", 2);
        SubmitOrderActivity s = checkout("便利店");
        View page = s.getWindow().getDecorView();
        assertNotNull(row(s.goodsListView, "巧克力"));
        assertEquals("(钱包余额：20.0元,可抵扣：5.0元)", text(page, R.id.tv_walletData));
        assertEquals("立即送出", ((Spinner) s.findViewById(R.id.spr_time)).getSelectedItem());
        assertEquals("30.0元", text(page, R.id.tv_total));
        assertEquals("5.0元", text(page, R.id.tv_delCost));
        assertEquals("￥35.0元", text(page, R.id.payPrice));

        click(s, R.id.isSubmit);
        // Submitting before an address is picked stops in the app with a toast.
        assertEquals("请选择收货地址！", lastToast());
        chooseAddress(s);
        assertEquals("张三", text(page, R.id.tv_name));

        click(s, R.id.rl_message);
        // rl_message opens the remark dialog as the latest dialog, and isConfirm copies its text
        // into txtMessage.
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.setMessage)).setText("放门口");
        assertTrue(remark.findViewById(R.id.isConfirm).performClick());
        idleFor(10);
        assertEquals("放门口", text(page, R.id.txtMessage));

        click(s, R.id.lay_wallet);
        // Worked numbers: the wallet takes min(20.0 balance, 5.0 cap) = 5.0, so 35.0 − 5.0 = 30.0.
        assertEquals("￥30.0元", text(page, R.id.payPrice));
        click(s, R.id.lay_coupon);
        AlertDialog coupons = (AlertDialog) ShadowDialog.getLatestDialog();
        coupons.getListView().performItemClick(null, 0, 0);
        coupons.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(10);
        assertEquals("满减券--余额：5.0", text(page, R.id.tv_coupon));
        assertEquals("￥30.0元", text(page, R.id.payPrice));

        click(s, R.id.isSubmit);
        waitUntil(() -> "下单成功~".equals(lastToast()));
        next(s, OrderListActivity.class);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.nullGoods).getVisibility());
        String orders = serverOrders();
        // income is the server's amount due after deductions, written in yuan with two decimals.
        assertTrue(orders, orders.contains("\"income\":\"30.00\"") && orders.contains("\"orderStatus\":\"已提交\""));
    }

    @Test
    public void refusedOrdersShowTheServersReasonAndKeepTheCart() {
        login();
        addToCart("300", 1);   // store 7 is closed
        addToCart("108", 1);   // spec 1081 has no stock
        addToCart("107", 2);
        // addOrder refuses a closed store with result 1 before it looks at any line.
        SubmitOrderActivity s = checkout("老友粉店");
        chooseAddress(s);
        click(s, R.id.isSubmit);
        waitUntil(() -> "非常抱歉,该商店已打烊~".equals(lastToast()));

        // Stock is checked per line while the order is priced, so the empty spec stops the whole
        // order before the total or the payment is considered.
        s = checkout("便利店");
        chooseAddress(s);
        click(s, R.id.isSubmit);
        waitUntil(() -> "商品库存不足~".equals(lastToast()));
        new SubmitOrderThread(s, "{").start();   // the server can't read it: a reply with no result
        waitUntil(() -> "下单失败，请重试~".equals(lastToast()));
        // Refused orders leave every cart line in place, in both stores.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertNotNull(row(cart.cartListView, "方便面"));
        assertNotNull(row(cart.cartListView, "老友粉"));
    }
}
