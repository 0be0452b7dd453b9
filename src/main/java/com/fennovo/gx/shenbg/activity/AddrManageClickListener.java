/*
 * Routes clicks on AddrManageActivity's header views: the back layout closes the activity and the
 * address text opens AddAddressActivity to add a new address.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;

//----------------------------------/点击事件监听器/----------------------------------

class AddrManageClickListener implements View.OnClickListener {

    final AddrManageActivity activity;

    AddrManageClickListener(AddrManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                activity.finish();
                break;
            // Opens the add screen on top; finish is not called, so this activity stays in the
            // back stack.
            case R.id.txt_addr:
                Intent intentAddAddr = new Intent(activity, AddAddressActivity.class);
                activity.startActivity(intentAddAddr);
                break;
            // Any other view id bound to this listener is ignored.
            default:
                break;
        }
    }
}
