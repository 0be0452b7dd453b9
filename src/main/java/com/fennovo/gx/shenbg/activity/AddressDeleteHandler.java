/*
 * Receives the delete outcome in arg1 on the thread that owns this handler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.view.LoadingDialog;

class AddressDeleteHandler extends Handler {

    final AddressListActivity activity;

    AddressDeleteHandler(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.arg1) {
            // Success keeps the loading dialog up and reloads the user's addresses;
            // AddressListHandler's success case is where the dialog is dismissed.
            case 1:
                new AddressListLoadThread(activity, activity.userId).start();
                break;
            // Failure closes the loading dialog and shows a long error toast.
            case 0:
                LoadingDialog.dismiss();
                Toast.makeText(activity, "删除地址失败！", Toast.LENGTH_LONG).show();
                break;
            default :
                break;
        }
    }
}
