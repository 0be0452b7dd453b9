/*
 * Robolectric tests for the My Coupons screen. One checks a logged-in consumer's single coupon
 * row. The other stores a user id with no coupons and checks that the empty hint replaces the
 * list.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.fennovo.gx.shenbg.activity.CouponsActivity;
import com.fennovo.gx.shenbg.activity.TabMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CouponsTest extends TestSupport {
    @Test
    public void myCouponsListsCodeAmountAndUse() {
        login();
        TabMoreActivity my = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
        click(my, R.id.myCoupons);
        CouponsActivity coupons = next(my, CouponsActivity.class);
        ListView list = coupons.findViewById(R.id.lv_coupons);
        waitUntil(() -> list.getAdapter() != null);
        // The demo consumer has exactly one coupon in the seed.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("满减券", text(row, R.id.tv_code));
        // Amounts show with a yuan sign and without decimals, for example ￥5 and ￥0.
        assertEquals("￥5", text(row, R.id.tv_usable));
        assertEquals("总额：￥5", text(row, R.id.tv_total));
        assertEquals("已用：￥0", text(row, R.id.tv_isuse));
    }

    @Test
    public void noCouponsShowsTheEmptyHint() {
        // the seed's consumer 2 has no coupons
        RuntimeEnvironment.getApplication().getSharedPreferences("member", 0).edit().putString("UserID", "2").commit();
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        View hint = coupons.findViewById(R.id.tv_hine);
        // Waits for the hint to appear. Once it shows, the list must be hidden.
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, coupons.findViewById(R.id.lv_coupons).getVisibility());
    }
}
