/*
 * Click listener that finishes the change-password activity, closing the screen without submitting
 * anything.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

class ChangePwdBackListener implements View.OnClickListener
{
  final ChangePwdActivity activity;

  ChangePwdBackListener(ChangePwdActivity paramChangePwdActivity)
  {
    activity = paramChangePwdActivity;
  }

  public void onClick(View paramView)
  {
    activity.finish();
  }
}
