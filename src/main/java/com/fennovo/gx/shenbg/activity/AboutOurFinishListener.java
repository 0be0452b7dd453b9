/*
 * Click listener that closes the About screen by finishing the activity it was built with.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

class AboutOurFinishListener implements View.OnClickListener
{
  final AboutOurActivity activity;

  AboutOurFinishListener(AboutOurActivity localAboutOurActivity)
  {
    activity = localAboutOurActivity;
  }

  public void onClick(View view) {
    activity.finish();
  }
}
