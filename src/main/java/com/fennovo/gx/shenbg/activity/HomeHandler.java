/*
 * Changes Tab_HomeActivity's background dimming in response to messages: arg1 1 dims it to half
 * alpha, arg1 2 restores full alpha, and other values do nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {

    final Tab_HomeActivity homeActivity;

    HomeHandler(Tab_HomeActivity activity){
        this.homeActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            case 1:
                homeActivity.setBackgroundAlpha( 0.5f );
                break;
            case 2:
                homeActivity.setBackgroundAlpha( 1.0f );
                break;
            default :
                break;
        }
    }
}
