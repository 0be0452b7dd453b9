/*
 * Shared click listener for the address list screen that tells views apart by id. The back layout
 * finishes the activity, the new-address text opens the add-address screen, and any other id is
 * ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

import com.fennovo.gx.R;

/**
 * 点击事件监听
 */
class AddressListClickListener implements View.OnClickListener
{
  final AddressListActivity activity;

  AddressListClickListener(AddressListActivity paramAddressListActivity){
    activity=paramAddressListActivity;
  }

  public void onClick(View v){
    switch(v.getId()){
      case R.id.layout_back://back click
        activity.finish();
        break;
      case R.id.txt_addr://new address click
        Intent intent=new Intent(activity, AddAddressActivity.class);
        activity.startActivity(intent);
        break;
    }
  }
}
