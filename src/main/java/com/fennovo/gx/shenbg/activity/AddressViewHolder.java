/*
 * Plain holder for the views of one address row: the region, address, recipient name and phone
 * texts plus the delete and edit icons, with a reference to the owning activity.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 地址条目的视图对象
 */
class AddressViewHolder {
  final AddressListActivity activity;

  TextView districtView;//省市区
  TextView addressView;//收货人地址
  TextView nameView;//收货人姓名
  TextView telView;//收货人电话
  ImageView deleteIcon;//删除图标
  ImageView editIcon;//编辑图标

  AddressViewHolder(AddressListActivity paramAddressListActivity)
  {
    activity=paramAddressListActivity;
  }
}
