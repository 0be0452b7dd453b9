/*
 * Main-thread handler for the change-password result carried in arg1. A value of 0 shows a failure
 * toast, 1 saves the new password to preferences and closes the screen, and 2 reports a wrong
 * original password.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.appdata.AppData;

class ChangePwdHandler extends Handler
{
  final ChangePwdActivity activity;

  ChangePwdHandler(ChangePwdActivity paramChangePwdActivity)
  {
    activity = paramChangePwdActivity;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.arg1)
    {
      default:
        return;
      case 0:
        AppData.started=false;
        Toast.makeText(activity, "密码修改失败", Toast.LENGTH_SHORT).show();
        return;
      case 1:
        AppData.started=false;
        Toast.makeText(activity, "密码修改成功", Toast.LENGTH_SHORT).show();
        activity.prefs.putString("Password", activity.newPwdEdit.getText().toString());
        activity.finish();
        return;

    // Case 2 leaves the switch instead of returning, so only arg1 equal to 2 reaches the code
    // below, while every other value returns at default.
    case 2:
    }
    AppData.started=false;
    Toast.makeText(activity, "原始密码不正确", Toast.LENGTH_SHORT).show();
  }
}
