/*
 * Binds MyCoupon items to coupons_item rows, each showing remaining value, total, used amount and
 * code. A new row stores a CouponHolder as its tag so the four views are looked up only once, and
 * recycled rows reuse it.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.MyCoupon;

import java.util.List;

/**
 * 优惠券列表适配器
 */
public class CouponAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List coupons;

    public CouponAdapter(Context context, List coupons) {
        this.context = context;
        this.coupons = coupons;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coupons_item, null);
            viewHolder = new CouponHolder(this);
            viewHolder.usableView = (TextView) convertView.findViewById(R.id.tv_usable);
            viewHolder.totalView = (TextView) convertView.findViewById(R.id.tv_total);
            viewHolder.usedView = (TextView) convertView.findViewById(R.id.tv_isuse);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.tv_code);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponHolder) convertView.getTag();
        }
        // Division binds before string concatenation, so total minus used is divided by 100 before
        // it is appended to the currency sign; with total 500 and used 200 the label is the sign
        // followed by the result of 300 / 100.
        viewHolder.usableView.setText("￥" + (((MyCoupon) coupons.get(position)).getTotal() - ((MyCoupon) coupons.get(position)).getUsedAmount()) / 100);
        // Total and used amounts are divided by 100 the same way, so all three labels share one
        // scale.
        viewHolder.totalView.setText("总额：￥" + (((MyCoupon) coupons.get(position)).getTotal() / 100));
        viewHolder.usedView.setText("已用：￥" + (((MyCoupon) coupons.get(position)).getUsedAmount() / 100));
        viewHolder.codeView.setText(((MyCoupon) coupons.get(position)).getCode());
        return convertView;
    }
}
