/*
 * Robolectric tests for delivery addresses. One test adds, edits and deletes addresses from the My
 * tab's manager, answering the map screen's result by hand. The other taps an address in the order
 * screens' picker and checks the result it hands back. The manager's controller is kept, so a
 * pause and resume can make the list reload from the server after each change.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovo.gx.shenbg.activity.AddAddressActivity;
import com.fennovo.gx.shenbg.activity.AddrManageActivity;
import com.fennovo.gx.shenbg.activity.AddressListActivity;
import com.fennovo.gx.shenbg.activity.BaiduMapActivity;
import com.fennovo.gx.shenbg.activity.EditAddressActivity;
import com.fennovo.gx.shenbg.activity.TabMoreActivity;
import com.fennovo.gx.shenbg.entity.AddressInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J18: addresses from the My tab and the order screens' picker. */
public class AddressTest extends TestSupport {
    /**
     * Name, phone and area of the seeded address. Each check appends the street, because that part
     * changes.
     */
    static final String SEED = "张三|13800000000|广西壮族自治区南宁市青秀区|";

    static String row(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        // Joins the four row fields with bars, so a row compares as one string.
        return text(row, R.id.tv_name) + "|" + text(row, R.id.tv_tel) + "|" + text(row, R.id.tv_district) + "|" + text(row, R.id.address);
    }

    static void confirm(String title) {
        press(dialog(title), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void addEditAndDeleteFromMyTab() {
        login();
        TabMoreActivity my = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(my, R.id.myAddr);
        ActivityController<AddrManageActivity> manager =
                Robolectric.buildActivity(AddrManageActivity.class, shadowOf(my).getNextStartedActivity()).setup();
        AddrManageActivity manage = manager.get();
        ListView list = manage.findViewById(R.id.lv_addr);
        waitUntil(() -> list.getAdapter() != null);
        // The logged-in demo consumer starts with exactly one address.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(SEED + "民族大道1号", row(list, 0));
        overHttps("getConsumerAddrList.action");

        click(manage, R.id.txt_addr);
        AddAddressActivity add = next(manage, AddAddressActivity.class);
        click(add, R.id.btn_save);
        // Saving an empty form flags the name field first.
        assertEquals("此处不能为空", ((TextView) add.findViewById(R.id.et_name)).getError());
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_tel, "13700000000");
        type(add, R.id.ed_addr, "大学路");
        click(add, R.id.btn_save);
        // With name, phone and street filled, the unchosen area is the next field refused.
        assertEquals("no area chosen", "此处不能为空", String.valueOf(((TextView) add.findViewById(R.id.tv_chooseAddr)).getError()));
        click(add, R.id.tv_chooseAddr);
        // Choosing the area starts the map screen for a result. The test replies as the map would.
        Intent map = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("province", "广西壮族自治区")
                .putExtra("city", "南宁市").putExtra("district", "西乡塘区").putExtra("addrName", "大学路5号"));
        idleFor(0);
        // The area shows province, city and district separated by spaces. The addrName extra lands
        // in the street instead: the typed street is replaced by the map's "大学路5号", as the later
        // row check shows.
        assertEquals("广西壮族自治区 南宁市 西乡塘区", text(add, R.id.tv_chooseAddr));
        // Marks the new address as the default.
        click(add, R.id.iv_default);
        click(add, R.id.btn_save);
        confirm("新地址保存成功");
        assertTrue(add.isFinishing());
        // A full pause-to-resume cycle makes the manager fetch the list again.
        manager.pause().stop().restart().resume();
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("the new default comes first", "李四|13700000000|广西壮族自治区南宁市西乡塘区|大学路5号", row(list, 0));

        // The seed is now row 1, pushed below the new default.
        list.getAdapter().getView(1, null, list).findViewById(R.id.iv_change).performClick();
        EditAddressActivity edit = next(manage, EditAddressActivity.class);
        assertEquals(SEED + "民族大道1号", text(edit, R.id.et_name) + "|" + text(edit, R.id.et_tel) + "|"
                + text(edit, R.id.tv_chooseAddr) + "|" + text(edit, R.id.ed_addr));
        type(edit, R.id.ed_addr, "民族大道2号");
        click(edit, R.id.btn_save);
        confirm("地址修改成功");
        manager.pause().stop().restart().resume();
        // Waits on the reloaded row, because the list refreshes asynchronously after the cycle.
        waitUntil(() -> row(list, 1).equals(SEED + "民族大道2号"));

        // Deletes row 0, the new default, leaving only the edited seed.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
        confirm("是否删除此收货地址？");
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(SEED + "民族大道2号", row(list, 0));
    }

    @Test
    public void orderScreenPickerReturnsTheTappedAddress() {
        login();
        AddressListActivity picker = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        ListView list = picker.findViewById(R.id.lv_addr);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        AddressInfo seed = (AddressInfo) list.getAdapter().getItem(0);
        overHttps("getConsumerAddrList.action");
        // Tapping the only row must finish the picker with result code 2 and the address fields as
        // extras.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(picker.isFinishing());
        // The keys SubmitOrderActivity / SubmitByBuyNowActivity read for request 2.
        assertEquals(2, shadowOf(picker).getResultCode());
        Bundle b = shadowOf(picker).getResultIntent().getExtras();
        // The id is taken from the adapter's item, so the test does not depend on the seeded id's
        // value.
        assertEquals(seed.getId() + "|张三|13800000000|民族大道1号",
                b.getString("s_id") + "|" + b.getString("name") + "|" + b.getString("tel") + "|" + b.getString("addrMessage"));
    }
}
