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
                homeActivity.setBackgroundAlpha( (float) 0.5 );
                break;
            case 2:
                homeActivity.setBackgroundAlpha( (float) 1.0 );
                break;
            default :
                break;
        }
    }
}
