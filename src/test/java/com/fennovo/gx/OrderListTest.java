/*
 * Drives the 我的订单 screen end to end against the local shop server. placeOrder posts orders through
 * the app's own HTTP client and reads back the newest row id, and openMyOrders walks from the My
 * tab to OrderListActivity. The small helpers read rows straight from the list adapter, where
 * position 0 is the pull-to-refresh header and the last position is the load-more footer. The
 * first test checks a page of ten rows, pull-to-refresh and loading the second page. The second
 * checks which buttons each order state offers, deleting a row, and that a cancelled payment
 * leaves the order unpaid.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovo.gx.shenbg.activity.LoginActivity;
import com.fennovo.gx.shenbg.activity.OrderListActivity;
import com.fennovo.gx.shenbg.activity.TabMoreActivity;
import com.fennovo.gx.shenbg.entity.OrderListItem;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

public class OrderListTest extends TestSupport {

    /** Places an order of 6 × 矿泉水 at 便利店 the way SubmitOrderActivity posts it; returns its row id. */
    static String placeOrder(String userId, int payWay, int wallet, String message) throws Exception {
        // The order needs an address id, so the consumer's address list is read first and its
        // first entry is taken; a consumer with no address makes getJSONObject(0) throw.
        String addrs = new HttpApiClient("http://m.shop.example/market/o2omarket/appurl/getConsumerAddrList.action").postConsumerInfo(userId);
        JSONObject order = new JSONObject().put("wallet", wallet).put("payWay", payWay)
                .put("addrId", new JSONObject(addrs).getJSONArray("consumerAddrList").getJSONObject(0).getString("id"))
                .put("message", message).put("sID", "5").put("timeId", "").put("zoneId", "12").put("consumerId", userId).put("couponId", "")
                .put("gsList", new JSONArray().put(new JSONObject().put("gsId", "1001").put("count", 6))).put("from", 1);
        // The order object is not sent alone but inside an orderData array.
        new HttpApiClient("http://m.shop.example/cityBird/o2omarket/appurl/addOrder.action")
                .postSubmitOrder(new JSONObject().put("orderData", new JSONArray().put(order)).toString());
        // Page 1 of the order list is read back and its first entry taken, so the returned id is
        // the newest order only while new orders sort first, as the first test relies on.
        String rows = new HttpFetcher().get("http://m.shop.example/o2omarket/appurl/getOrderList.action?consumerId=" + userId + "&pageNo=1");
        return ((OrderListItem) new ResponseParser(rows).parseStoreOrders().get(0)).getId();
    }

    /** My tab → 我的订单, waits for the first page. */
    static OrderListActivity openMyOrders() {
        // Only a logged-in consumer reaches the list; logged out, the click starts LoginActivity
        // and next fails.
        TabMoreActivity more = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(more, R.id.myOrder);
        OrderListActivity list = next(more, OrderListActivity.class);
        // The first page counts as loaded once the list has an adapter.
        waitUntil(() -> rows(list).getAdapter() != null);
        return list;
    }

    static ListView rows(OrderListActivity list) {
        return (ListView) list.findViewById(R.id.lv_myOrder);
    }

    /** Row views of the list (position 0 is the pull-to-refresh header). */
    static View row(OrderListActivity list, int position) {
        // A null convertView makes the adapter build a new row from its current data, so this
        // reads the bound row without depending on what is laid out on screen.
        return rows(list).getAdapter().getView(position, null, rows(list));
    }

    /** The list position (after the header) of the order with this row id. */
    static int position(OrderListActivity list, String id) {
        // Scans positions 1 through orderRows, skipping the header at 0 and the footer after the
        // last order.
        for (int i = 1; i <= orderRows(list); i++) if (((OrderListItem) rows(list).getAdapter().getItem(i)).getId().equals(id)) return i;
        throw new AssertionError("no row for order " + id);
    }

    /** Brings a screen back to the front, as when the one above it closes. */
    static void backTo(Activity activity) {
        // Restart, start and resume are called in the order the framework uses when an activity
        // returns to the front, so whatever the screen does on resume runs again.
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
    }

    static int orderRows(OrderListActivity list) {
        // Subtracts the header and the footer: ten orders give an adapter count of 12 and a result
        // of 10.
        return rows(list).getAdapter().getCount() - 2;
    }

    private static boolean loadMoreShown(ListView lv) {
        // The footer is the adapter's last view; its first child is visible only while more pages
        // remain.
        return ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** Scrolls as a finger would (the footer row is not selectable: scroll to the row above it). */
    private static void scrollTo(ListView lv, int position) {
        lv.setSelection(position);
        // The explicit layout pass applies the selection, since no frame is drawn in the test to
        // do it.
        lv.layout(0, 0, lv.getWidth(), lv.getHeight());
    }

    private static void touch(ListView lv, int action, float y) {
        // Down time and event time are both now, x is fixed at 10 and only y varies; a down at 10
        // followed by a move and an up at 200 is a 190-pixel drag downward.
        lv.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void myOrdersPagesTheOrdersLoadsMoreAndRefreshes() throws Exception {
        // Logged out, the 我的订单 entry must send the user to LoginActivity instead of the list.
        TabMoreActivity loggedOut = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(loggedOut, R.id.myOrder);
        next(loggedOut, LoginActivity.class);

        String user = login();
        // Eleven orders are one more than the first page shows, so the load-more footer stays
        // visible.
        for (int i = 0; i < 11; i++) placeOrder(user, 1, 0, "");
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true); // a finger works the list
        OrderListActivity list = openMyOrders();
        ListView lv = rows(list);
        assertEquals(10, orderRows(list));
        // The newest order is read from the adapter, since its number and time are set by the
        // server.
        OrderListItem newest = (OrderListItem) lv.getAdapter().getItem(1);
        View first = row(list, 1);
        assertEquals("便利店", text(first, R.id.tv_storeName));
        assertEquals("订单编号:" + newest.getOrderNo(), text(first, R.id.tv_orderNO));
        assertEquals("总价:￥26.00", text(first, R.id.tv_price));
        assertEquals("下单时间:" + newest.getTime(), text(first, R.id.tv_time));
        assertEquals("已提交", text(first, R.id.tv_state));
        assertEquals(true, loadMoreShown(lv));

        // A twelfth order is placed and the drag pulls the list down; the refresh is done once
        // that order sits in row 1, and the list still shows one page of ten.
        String added = placeOrder(user, 1, 0, "");
        touch(lv, MotionEvent.ACTION_DOWN, 10);
        touch(lv, MotionEvent.ACTION_MOVE, 200);
        touch(lv, MotionEvent.ACTION_UP, 200);
        waitUntil(() -> ((OrderListItem) lv.getAdapter().getItem(1)).getId().equals(added));
        assertEquals(10, orderRows(list));

        // count - 2 is the last order row, just above the footer.
        scrollTo(lv, lv.getAdapter().getCount() - 2);
        // Reporting the idle scroll state to the list's own listener asks for the next page; with
        // twelve orders, page two adds two rows and the footer hides.
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> orderRows(list) == 12);
        assertEquals(false, loadMoreShown(lv));
    }

    @Test
    public void eachStateOffersItsButtonsDeleteRemovesTheRowAndPayAgainStaysUnpaid() throws Exception {
        String user = login();
        // Orders are placed oldest first, so submitted is newest and unpaid oldest; the pay way
        // given to the first two and the order types set below give each the state the rules table
        // expects.
        String unpaid = placeOrder(user, 8, 0, ""), failed = placeOrder(user, 9, 0, ""), finished = placeOrder(user, 1, 0, ""),
                cancelled = placeOrder(user, 1, 0, ""), delivering = placeOrder(user, 1, 0, ""), submitted = placeOrder(user, 1, 0, "");
        ShopServer.setOrderType(failed, 2);
        ShopServer.setOrderType(finished, 1);
        ShopServer.setOrderType(cancelled, -1);
        ShopServer.setOrderType(delivering, 4);
        OrderListActivity list = openMyOrders();
        // Each rule is order id, expected state text, and the one button that may show: pay,
        // delete, or neither.
        String[][] rules = {{unpaid, "待支付", "pay"}, {failed, "支付失败", "pay"}, {finished, "已完成", "delete"},
                {cancelled, "已取消", "delete"}, {delivering, "配送中", ""}, {submitted, "已提交", ""}};
        for (String[] rule : rules) {
            View row = row(list, position(list, rule[0]));
            assertEquals(rule[1], text(row, R.id.tv_state));
            // The state text is the assertion message, so a failure names the state whose buttons
            // are wrong.
            assertEquals(rule[1], rule[2].equals("pay"), row.findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE);
            assertEquals(rule[1], rule[2].equals("delete"), row.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        }

        // Deleting asks for confirmation, and only the positive button takes the list from six
        // rows to five.
        row(list, position(list, finished)).findViewById(R.id.tv_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除此定单信息？", shadowOf(ask).getMessage());
        press(ask, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> orderRows(list) == 5);
        assertEquals("删除订单成功", lastToast());

        row(list, position(list, unpaid)).findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> "您已取消支付".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        // The current adapter is kept so the reload can be recognised by its replacement, since
        // the row count does not change.
        Object shown = rows(list).getAdapter();
        press(answer, DialogInterface.BUTTON_NEGATIVE); // its one button reloads the list
        waitUntil(() -> rows(list).getAdapter() != shown);
        assertEquals(5, orderRows(list));
        // The position is looked up again because the reload rebuilt the rows.
        assertEquals("待支付", text(row(list, position(list, unpaid)), R.id.tv_state));
    }
}
