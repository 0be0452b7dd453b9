/*
 * One click listener for the goods list screen's cart icon, settle button and back button, told
 * apart by view id. The cart icon toggles the cart panel, whose open or closed state lives in
 * activity.cartClosed and is also read by AddToCartClickListener. The settle button opens
 * ShoppingCartActivity and back finishes the activity.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.fennovo.gx.R;

class CartBarClickListener implements View.OnClickListener {
    final GoodsListActivity activity;
    CartBarClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shopcart:
                if (activity.cartClosed) {
                    // 现在点击时是关闭的，所以我们需要开启购物车及半透明层
                    // 所以首先我们要去数据库中取出购物车商品信息
                    activity.loadCartGoods();
                    // 当前购物车为空才做出提示
                    if (activity.lookCartItems.size() == 0) {
                        // The empty check reads lookCartItems after loadCartGoods has run; on an
                        // empty cart cartClosed stays true, so the panel never opens.
                        Toast.makeText(activity, "您的购物车是空的哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        activity.cartClosed = false;
                        activity.lookCartLayout.setVisibility(View.VISIBLE);
                        activity.backgroundLayout.setVisibility(View.VISIBLE);
                        activity.cartIcon.setBackgroundResource(R.drawable.shopcart_up);
                        // Both lists are disabled while the panel is open, so taps behind the dim
                        // layer are ignored; the close branch re-enables them.
                        activity.classifyList.setEnabled(false);
                        activity.goodsList.setEnabled(false);
                        activity.lookCartLayout.startAnimation(AnimationUtils.loadAnimation(
                                activity.getApplicationContext(), R.anim.push_in));
                    }
                } else {
                    // 现在点击时是开启的，所以我们需要关闭购物车及半透明层
                    activity.cartClosed = true;
                    activity.lookCartLayout.setVisibility(View.GONE);
                    activity.backgroundLayout.setVisibility(View.GONE);
                    activity.cartIcon.setBackgroundResource(R.drawable.shopcart_down);
                    activity.classifyList.setEnabled(true);
                    activity.goodsList.setEnabled(true);
                    activity.lookCartLayout.startAnimation(AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.push_out));
                }
                break;
            case R.id.goSettle:
                // Opening the settle screen leaves the cart panel state unchanged.
                Intent intent = new Intent(activity, ShoppingCartActivity.class);
                Bundle data = new Bundle();
                data.putInt("isExit", 0);
                intent.putExtras(data);
                activity.startActivity(intent);
                break;
            case R.id.layout_back:
                activity.finish();
                break;
        }
    }
}
