package com.fennovo.gx.view;

/**
 * 列表项ViewHolder的公共父类
 */
public class BaseViewHolder {
}
