/*
 * Writes the spec picked in the search screen's popup into the local cart table goodsList, keyed
 * by spec id. It reads the store, goods, spec, count and price fields that earlier listeners left
 * on GoodsListBySearchActivity. It either raises the count of the existing row or inserts a full
 * new row, then shows a toast and closes the popup.
 */
package com.fennovo.gx.shenbg.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the spec popup's add-to-cart button on the search screen by writing the chosen spec into
 * the local goodsList table.
 */
class SearchAddToCartClickListener implements View.OnClickListener {

    final GoodsListBySearchActivity activity;

    private final PopupWindow window;

    SearchAddToCartClickListener(final GoodsListBySearchActivity searchActivity,final PopupWindow popupWindow) {
        activity = searchActivity;
        window = popupWindow;
    }

    /**
     * firstSpecId, specCount and priceValue must be set before the click, and priceValue must
     * parse as a float on both paths.
     */
    @Override
    public void onClick(View v) {
        CartItem item = new CartItem();
        // Stays 0 when no row matches. It is only read on the update path.
        int cartCount = 0;
        List goodsItems = new ArrayList();
        // Cart rows are keyed by specID, so adding the same spec again lands on the existing row
        // instead of a new one.
        Cursor cursor = activity.database.rawQuery("SELECT specID , count FROM goodsList WHERE specID = ?", new String[]{String.valueOf(activity.firstSpecId)});
        // Raise the quantity of an existing cart row, otherwise add a new row
        if (cursor.getCount() != 0) {
            // moveToNext starts before the first row, so the loop visits every matching row.
            while (cursor.moveToNext()) {
                // If several rows match, cartCount ends up holding the last row's count.
                cartCount = cursor.getInt(cursor.getColumnIndex("count"));
                goodsItems.add(new CartItem(0, "", "", item.goodsName, "", "", item.count));
            }
            // Total is recomputed from the summed count, e.g. count 2 plus 3 at price "4.5" gives
            // count 5 and total 22.5. A non-numeric price throws here.
            activity.database.execSQL("UPDATE goodsList SET count=?,total=? WHERE specID =?", new Object[]{cartCount + activity.specCount, (cartCount + activity.specCount) * Float.valueOf(activity.priceValue), activity.firstSpecId});
        } else {
            // NULL lets SQLite assign the id. The values must follow the table's column order.
            activity.database.execSQL("INSERT INTO goodsList VALUES (NULL,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{activity.storeId, activity.storeName, activity.deliveryCost, activity.sendPrice, activity.specCount * Float.valueOf(activity.priceValue), activity.goodsId, activity.goodsName, activity.firstSpecId, activity.firstSpecName, activity.priceValue, activity.specCount});
        }
        // Both paths reach here, so the cursor is closed after either the update or the insert.
        cursor.close();
        Toast.makeText(activity, "成功加入购物车~", Toast.LENGTH_SHORT).show();
        // Reached only when the SQL calls did not throw, so the toast and dismiss mean the row was
        // written.
        window.dismiss();
    }
}
