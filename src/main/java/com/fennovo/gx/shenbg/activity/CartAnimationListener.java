/*
 * Listens to the fly-to-cart animation and hides adapter.flyView when it ends; since each accepted
 * add-to-cart tap reassigns that field, the most recent image is the one hidden.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.view.animation.Animation;

class CartAnimationListener implements Animation.AnimationListener {
    final GoodsListAdapter adapter;
    CartAnimationListener(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        adapter.flyView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

}
