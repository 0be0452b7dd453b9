package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 地址条目的视图对象
 */
class AddressViewHolder {
  final AddressListActivity activity;

  TextView defaultView;//默认地址
  TextView nameView;//收货人姓名
  TextView phoneView;//收货人电话
  TextView addressView;//收货人地址
  ImageView editIcon;//编辑图标
  ImageView deleteIcon;//删除图标

  AddressViewHolder(AddressListActivity paramAddressListActivity)
  {
    activity=paramAddressListActivity;
  }
}
