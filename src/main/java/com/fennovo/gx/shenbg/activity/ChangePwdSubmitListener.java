/*
 * Checks the change-password form before starting the worker thread. The old password must match
 * the stored one, and both new fields must be non-empty and equal; the first check that fails
 * marks its field with an error and stops.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

class ChangePwdSubmitListener implements View.OnClickListener
{
  final ChangePwdActivity activity;

  ChangePwdSubmitListener(ChangePwdActivity paramChangePwdActivity)
  {
    activity = paramChangePwdActivity;
  }

  public void onClick(View paramView)
  {
    if (!activity.oldPwdEdit.getText().toString().equals(activity.password)) {
      activity.oldPwdEdit.setError("密码输入错误");
      return;
    }
    if (activity.newPwdEdit.getText().toString().equals("")) {
      activity.newPwdEdit.setError("请输入新密码");
      return;
    }
    if (activity.confirmPwdEdit.getText().toString().equals("")) {
      activity.confirmPwdEdit.setError("请再次输入新密码");
    return;
    }
    if (!activity.confirmPwdEdit.getText().toString().equals(activity.newPwdEdit.getText().toString())) {
      activity.confirmPwdEdit.setError("新密码输入不一致");
      return;
    }
    // The request runs off the main thread, and its result comes back through the activity's
    // handler.
    new ChangePwdThread(activity, activity.phone, activity.oldPwdEdit.getText().toString(), activity.newPwdEdit.getText().toString()).start();
  }
}
