/*
 * Checks each online payment route of the order pages against an unpaid answer. An order is placed
 * with a payment choice, the payment step answers failure or cancellation, and the page reports it
 * in a 支付结果 dialog. assertUnpaid then reads the server's order list to see the order still waiting
 * for payment, with paying again offered. The last test only checks OrderPayActivity's choices of
 * payment.
 */
package com.fennovo.gx.shenbg.activity;

import static com.fennovo.gx.shenbg.activity.CartTest.addToCart;
import static com.fennovo.gx.shenbg.activity.CartTest.checkout;
import static com.fennovo.gx.shenbg.activity.CartTest.chooseAddress;
import static com.fennovo.gx.shenbg.activity.CartTest.serverOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.TestSupport;
import com.fennovo.gx.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J15: the order is placed, the payment stand-in answers unpaid, the app shows so and the order stays unpaid. */
public class OnlinePayTest extends TestSupport {

    static void assertUnpaid() throws Exception {
        String orders = serverOrders();
        // The server lists an online order of type 0 or 2 as 待支付 with isAgainPay 1; a cash order
        // or a confirmed one would give neither.
        assertTrue(orders, orders.contains("\"orderStatus\":\"待支付\"") && orders.contains("\"isAgainPay\":1"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheDialogClearsTheStoreAndOpensTheOrders() throws Exception {
        login();
        addToCart("107", 2);
        SubmitOrderActivity s = checkout("便利店");
        chooseAddress(s);
        // Alipay is chosen after the address, unlike the UnionPay test, which chooses first.
        click(s, R.id.ll_alipay);
        click(s, R.id.isSubmit);
        AlertDialog result = dialog("支付结果");
        assertEquals("支付失败", shadowOf(result).getMessage().toString());
        // The negative button is the one that moves on to OrderListActivity.
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(10);
        next(s, OrderListActivity.class);
        assertUnpaid();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.nullGoods).getVisibility());
    }

    @Test
    public void unionPayChosenBeforeTheAddressAnswersCancelled() throws Exception {
        login();
        addToCart("107", 2);
        SubmitOrderActivity s = checkout("便利店");
        click(s, R.id.ll_online_pay);
        chooseAddress(s);                      // an address result while UnionPay is chosen
        click(s, R.id.isSubmit);
        // Waits both for prepayId to leave "" and for the payment activity's start, since the
        // start comes after the reply.
        waitUntil(() -> !"".equals(s.prepayId) && shadowOf(s).peekNextStartedActivityForResult() != null);
        IntentForResult pay = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Builds the payment activity from the captured intent and hands its result back, the way
        // a returning payment page would.
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, pay.intent).setup().get();
        shadowOf(s).receiveResult(pay.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("您取消了支付", shadowOf(dialog("支付结果")).getMessage().toString());
        assertUnpaid();
    }

    @Test
    public void weChatNeedsItsAppAndAnswersThroughTheBroadcast() throws Exception {
        login();
        SubmitByBuyNowActivity b = BuyNowTest.buyNow("107", 2);
        chooseAddress(b);
        click(b, R.id.ll_wxpay);
        // Without the client installed, the tap only toasts and payWay stays 1.
        assertEquals("系统检测到您没有安卓微信客户端", lastToast());
        assertEquals(1, b.payWay);
        // The installed flag is static, so the finally block resets it; otherwise it would carry
        // into later tests even after a failure here.
        IWXAPI.setWXAppInstalled(true);
        try {
            click(b, R.id.ll_wxpay);
            click(b, R.id.isSubmit);
            waitUntil(() -> shadowOf(b).peekNextStartedActivity() != null && WXPayEntryActivity.class.getName()
                    .equals(shadowOf(b).peekNextStartedActivity().getComponent().getClassName()));
            next(b, WXPayEntryActivity.class);  // sends com.tencent.mm.wxpay with the stand-in's errCode
            assertEquals("取消支付", shadowOf(dialog("支付结果")).getMessage().toString());
        } finally {
            IWXAPI.setWXAppInstalled(false);
        }
        assertUnpaid();
    }

    @Test
    public void orderPayActivityByIntentShowsItsPayTypes() {
        // Built from an empty intent, so no order extras are given, and all three payment rows
        // must still be visible.
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()).setup().get();
        try {
            for (int id : new int[] {R.id.ll_uppay, R.id.ll_alipay, R.id.ll_wxpay})
                assertEquals(View.VISIBLE, pay.findViewById(id).getVisibility());
            click(pay, R.id.ll_alipay);
            assertEquals(3, pay.selectedPay);
            click(pay, R.id.ll_wxpay);
            assertEquals(2, pay.selectedPay);
            click(pay, R.id.ll_uppay);
            assertEquals(4, pay.selectedPay);
        } finally {
            pay.countingDown = false;          // ends its countdown thread
        }
    }
}
