/*
 * Covers the order details screen reached from My Orders: it shows an order's store, lines,
 * amounts and address, and a four-step state track drawn from the server's order type. The tests
 * change that type on ShopServer while the screen is open, then bring the screen back to the front
 * so it reloads, and read which step image or button is shown. Cancelling and calling the courier
 * each go through alert dialogs that the answer() helper presses in turn.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fennovo.gx.shenbg.activity.OrderDetailsActivity;
import com.fennovo.gx.shenbg.activity.OrderListActivity;
import com.fennovo.gx.shenbg.entity.OrderListItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

public class OrderDetailsTest extends TestSupport {

    /** Taps the order's row in the list and waits for the details. */
    private static OrderDetailsActivity open(OrderListActivity list, String id) {
        // The row position comes from OrderListTest, since the list may hold other orders.
        OrderListTest.rows(list).performItemClick(null, OrderListTest.position(list, id), 0);
        OrderDetailsActivity details = next(list, OrderDetailsActivity.class);
        // The lines adapter is set only after the details load, so its presence marks the screen
        // as ready.
        waitUntil(() -> ((ListView) details.findViewById(R.id.lv_content)).getAdapter() != null);
        return details;
    }

    private static int image(Activity a, int id) {
        // The resource id the view's background was created from, used to tell which state image
        // is shown.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Presses a button of the dialog on top and waits for the next dialog with the given message. */
    private static AlertDialog answer(int button, String nextMessage) {
        press(ShadowAlertDialog.getLatestAlertDialog(), button);
        // Waits for a dialog with the given message, not just any new one, because pressing may
        // first leave the old dialog on top.
        waitUntil(() -> nextMessage.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aRowShowsItsOrderAndTheUserCancelsIt() throws Exception {
        String id = OrderListTest.placeOrder(login(), 1, 1, "少放辣");
        OrderListActivity list = OrderListTest.openMyOrders();
        // Adapter position 1 holds this order, so its number and time must match the details.
        OrderListItem row = (OrderListItem) OrderListTest.rows(list).getAdapter().getItem(1);
        OrderDetailsActivity details = open(list, id);
        assertEquals("便利店", text(details, R.id.tv_storeName));
        assertEquals(row.getOrderNo(), text(details, R.id.tv_orderNo));
        assertEquals(row.getTime(), text(details, R.id.tv_time));
        View line = ((ListView) details.findViewById(R.id.lv_content)).getAdapter().getView(0, null, null);
        // 6 × ￥3.50 = 21.00, which is the total and the amount to pay below.
        assertEquals("矿泉水 550ml 6 ￥:3.50", text(line, R.id.goodsName) + " " + text(line, R.id.specName)
                + " " + text(line, R.id.amount) + " " + text(line, R.id.tv_price));
        int[] fields = {R.id.tv_total, R.id.tv_cost, R.id.tv_iswallet, R.id.tv_coupons, R.id.tv_allPay, R.id.tv_payWay,
                R.id.tv_plantime, R.id.tv_addr, R.id.tv_message, R.id.tv_state};
        String[] values = {"21.00", "5.00", "5.00", "0.00", "21.00", "货到付款", "立即送出", "张三 13800000000 广西壮族自治区南宁市青秀区民族大道1号", "少放辣", "已提交"};
        for (int i = 0; i < fields.length; i++) assertEquals(values[i], text(details, fields[i]));
        // A new order shows the submitted image on the first step.
        assertEquals(R.drawable.submit2, image(details, R.id.iv_state1));

        click(details, R.id.tv_cancel);
        assertEquals("是否要取消此订单？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The first press confirms the cancel; the second dismisses the success dialog.
        press(answer(DialogInterface.BUTTON_POSITIVE, "订单取消成功"), DialogInterface.BUTTON_POSITIVE);
        // A cancelled order swaps the state track for the cancel layout and hides the cancel
        // button.
        waitUntil(() -> shown(details, R.id.layout_cancel) == View.VISIBLE);
        assertEquals(View.GONE, shown(details, R.id.layout_state));
        assertEquals(View.GONE, shown(details, R.id.tv_cancel));
        assertEquals("已取消", text(details, R.id.tv_state));

        details.finish();
        // Back on the list the row must show the new state, still one order row, and now a delete
        // button.
        OrderListTest.backTo(list);
        waitUntil(() -> "已取消".equals(text(OrderListTest.row(list, 1), R.id.tv_state)));
        assertEquals(1, OrderListTest.orderRows(list));
        assertEquals(View.VISIBLE, OrderListTest.row(list, 1).findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void theStateTrackFollowsTheStoreAndTheCourierCanBeCalled() throws Exception {
        String user = login();
        String failed = OrderListTest.placeOrder(user, 8, 0, ""), id = OrderListTest.placeOrder(user, 1, 0, "");
        // The test expects order type 2 to draw the payment-failed image on the first step.
        ShopServer.setOrderType(failed, 2);
        OrderListActivity list = OrderListTest.openMyOrders();
        assertEquals(R.drawable.paymentfailed, image(open(list, failed), R.id.iv_state1));

        OrderDetailsActivity details = open(list, id);
        click(details, R.id.tv_call);
        // Before any courier is assigned, calling only toasts.
        assertEquals("暂无配送员配送~", lastToast());

        // The screen still offers cancel, so the refusal comes from the server when the cancel is
        // sent.
        ShopServer.setOrderType(id, 3); // the store confirms while the screen still offers cancel
        click(details, R.id.tv_cancel);
        press(answer(DialogInterface.BUTTON_POSITIVE, "订单商家已准备，无法取消~"), DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> shown(details, R.id.tv_cancel) == View.GONE);
        // After the refusal the cancel button hides and step 2 shows the confirmed image.
        assertEquals(R.drawable.confirm2, image(details, R.id.iv_state2));

        ShopServer.setOrderType(id, 4);
        OrderListTest.backTo(details);
        waitUntil(() -> "配送中".equals(text(details, R.id.tv_state)));
        assertEquals(R.drawable.peisong2, image(details, R.id.iv_state3));
        click(details, R.id.tv_call);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("13700000000", shadowOf(call).getMessage());
        // The negative button closes the call dialog without starting any activity.
        press(call, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, call.isShowing());
        assertNull(shadowOf(details).getNextStartedActivity());
        click(details, R.id.tv_call);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // The positive button starts a dial intent with the courier's number as a tel: URI, so
        // nothing is called without the user.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());

        ShopServer.setOrderType(id, 1);
        OrderListTest.backTo(details);
        waitUntil(() -> "已完成".equals(text(details, R.id.tv_state)));
        // Type 1 is shown as 已完成 with the finish image on the fourth step.
        assertEquals(R.drawable.finish2, image(details, R.id.iv_state4));
    }
}
