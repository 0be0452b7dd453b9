/*
 * Adds the goods spec chosen on the store screen to the local cart table and closes the spec
 * popup. It looks up rows matching the activity's firstSpecId. If any exist it raises their count
 * by specCount. Otherwise it inserts a row built from the activity's shop, goods, spec, price and
 * quantity fields, then shows a toast.
 */
package com.fennovo.gx.shenbg.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fennovo.gx.shenbg.entity.CartItem;

import java.util.ArrayList;
import java.util.List;

class StoreAddToCartClickListener implements View.OnClickListener {

    final GoodsListByStoreActivity activity;

    private final PopupWindow window;

    StoreAddToCartClickListener(final GoodsListByStoreActivity storeActivity,final PopupWindow popupWindow) {
        activity = storeActivity;
        window = popupWindow;
    }

    @Override
    public void onClick(View v) {
        CartItem item = new CartItem();
        int cartCount = 0;
        List goodsItems = new ArrayList();
        Cursor cursor = activity.database.rawQuery("SELECT specID , count FROM goodsList WHERE specID = ?", new String[]{String.valueOf(activity.firstSpecId)});
        // Raise the quantity of an existing cart row, otherwise add a new row
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                // With several matching rows, cartCount keeps the last one's count.
                cartCount = cursor.getInt(cursor.getColumnIndex("count"));
                goodsItems.add(new CartItem(0, "", "", item.goodsName, "", "", item.count));
            }
            // Count and total are rewritten for every row with that spec id. With 2 already in the
            // cart, specCount 3 and price 1.5, count becomes 5 and total 7.5.
            activity.database.execSQL("UPDATE goodsList SET count=?,total=? WHERE specID =?", new Object[]{cartCount + activity.specCount, (cartCount + activity.specCount) * Float.valueOf(activity.priceValue), activity.firstSpecId});
        } else {
            // NULL fills the first column and the other values follow the table's column order,
            // with total as specCount times price.
            activity.database.execSQL("INSERT INTO goodsList VALUES (NULL,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{activity.shopId, activity.shopName, activity.delCost, activity.sendPrice, activity.specCount * Float.valueOf(activity.priceValue), activity.goodsId, activity.goodsName, activity.firstSpecId, activity.firstSpecName, activity.priceValue, activity.specCount});
        }
        cursor.close();
        Toast.makeText(activity, "成功加入购物车~", Toast.LENGTH_SHORT).show();
        window.dismiss();
    }
}
