/*
 * Handles messages for AppData.networkHandler: arg1 equal to 10 shows a long toast saying the
 * network connection failed; any other arg1 is ignored.
 */
package com.fennovo.gx.appdata;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 说明：网络异常处理Handler
 */
class NetworkErrorHandler extends Handler {
    final AppData app;

    NetworkErrorHandler(AppData app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        //网络异常时提示用户。
        switch (msg.arg1) {
            case 10:
                Toast.makeText(app, "网络连接异常，请检查您的网络！", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
