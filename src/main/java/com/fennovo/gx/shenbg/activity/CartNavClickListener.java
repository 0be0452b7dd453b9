/*
 * Routes taps on the search screen's back control, cart button and settle button. Back closes the
 * activity. Both other buttons open ShoppingCartActivity, and the settle path also passes isExit
 * set to 0.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennovo.gx.R;

class CartNavClickListener implements View.OnClickListener {

    final GoodsListBySearchActivity activity;

    CartNavClickListener(final GoodsListBySearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.layout_back:
                activity.finish();
                break;
            case R.id.bt_car:
                Intent cartIntent = new Intent(activity, ShoppingCartActivity.class);
                activity.startActivity(cartIntent);
                break;
            case R.id.goSettle:
                Intent intent = new Intent(activity, ShoppingCartActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("isExit", 0);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
        }
    }
}
