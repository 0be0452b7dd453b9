/*
 * Robolectric tests for the courier pickup screen. Choosing a company reloads its provinces and
 * prices, and the document or parcel radio buttons switch the price shown. A company with no price
 * rows shows no prices, and required fields are refused one at a time with toasts. Every test
 * first waits until the province spinner has an adapter.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.fennovo.gx.shenbg.activity.KDActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CourierTest extends TestSupport {
    private KDActivity open() {
        KDActivity kd = Robolectric.buildActivity(KDActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KDActivity.class)).setup().get();
        // The province spinner getting an adapter marks the first company's data as loaded.
        waitUntil(() -> spinner(kd, R.id.province).getAdapter() != null);
        return kd;
    }

    private static Spinner spinner(KDActivity kd, int id) {
        return (Spinner) kd.findViewById(id);
    }

    @Test
    public void choosingACourierShowsItsPricesAndAPickupOrderIsTaken() {
        KDActivity kd = open();
        // Three companies are seeded. The first shows 8 for the first weight and 2 for each extra
        // weight.
        assertEquals(3, spinner(kd, R.id.company).getCount());
        assertEquals("快递公司A", spinner(kd, R.id.company).getItemAtPosition(0));
        assertEquals("8", text(kd, R.id.firstPrice));
        assertEquals("2", text(kd, R.id.addPrice));

        spinner(kd, R.id.company).setSelection(1);
        // Selecting company 1 reloads the provinces. The wait ends when its second province
        // appears, and only then are the prices read.
        waitUntil(() -> "北京".equals(spinner(kd, R.id.province).getItemAtPosition(1)));
        assertEquals("7", text(kd, R.id.firstPrice));
        assertEquals("3", text(kd, R.id.addPrice));
        assertEquals("文件 物品", text(kd, R.id.myRadioButton1) + " " + text(kd, R.id.myRadioButton2));
        ((RadioButton) kd.findViewById(R.id.myRadioButton2)).setChecked(true); // the parcel price
        // The parcel button raises company 1's first-weight price from 7 to 9.
        waitUntil(() -> "9".equals(text(kd, R.id.firstPrice)));
        spinner(kd, R.id.weight).setSelection(2);

        type(kd, R.id.et_sender, "张三");
        type(kd, R.id.et_senderPhone, "13800000000");
        type(kd, R.id.et_senderAddr, "民族大道1号");
        type(kd, R.id.et_recipient, "李四");
        type(kd, R.id.et_recipientPhone, "13900000000");
        // The recipient's landline, which the refusal test shows is also required.
        type(kd, R.id.et_recipientTel, "0771-1234567");
        type(kd, R.id.et_recipientAddr, "长安街2号");
        click(kd, R.id.btn_submit);
        press(dialog("订单提交成功"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(kd.isFinishing());
    }

    @Test
    public void aCourierWithNoPricesYetShowsNone() {
        KDActivity kd = open();
        spinner(kd, R.id.company).setSelection(2);
        // Company 2 has no price rows, so the province spinner ends up empty.
        waitUntil(() -> spinner(kd, R.id.province).getCount() == 0);
        ((RadioButton) kd.findViewById(R.id.myRadioButton2)).setChecked(true);
        idleFor(0);
        // Both price fields are empty, so their concatenation is the empty string.
        assertEquals("", text(kd, R.id.firstPrice) + text(kd, R.id.addPrice));
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        KDActivity kd = open();
        click(kd, R.id.btn_submit);
        // With nothing filled, the first refusal names the sender's name.
        assertEquals("请输入您的姓名~", lastToast());
        type(kd, R.id.et_sender, "张三");
        type(kd, R.id.et_senderPhone, "13800000000");
        type(kd, R.id.et_senderAddr, "民族大道1号");
        type(kd, R.id.et_recipient, "李四");
        type(kd, R.id.et_recipientPhone, "13900000000");
        type(kd, R.id.et_recipientAddr, "长安街2号");
        click(kd, R.id.btn_submit);
        // With every field but the recipient landline filled, the refusal names that field, so the
        // checks stop at the first empty one.
        assertEquals("请输入收货人电话~", lastToast());
    }
}
