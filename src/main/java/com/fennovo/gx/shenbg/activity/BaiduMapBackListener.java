/*
 * Click listener that finishes the map activity it was created with, closing the map screen.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

class BaiduMapBackListener implements View.OnClickListener
{
  final BaiduMapActivity activity;

  BaiduMapBackListener(BaiduMapActivity paramBaiduMapActivity){
    activity = paramBaiduMapActivity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
