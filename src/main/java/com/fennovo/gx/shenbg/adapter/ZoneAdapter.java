/*
 * Binds Area entries to lv_zone_item rows, showing each name in tv_zone followed by a fixed suffix
 * saying the spot is within 1500M. New rows get a ZoneHolder as their tag, and recycled rows reuse
 * it.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.Area;

import java.util.List;

public class ZoneAdapter extends BaseAdapter {
    Context context;
    // 区域数据源
    List zones;
    LayoutInflater inflater;

    public ZoneAdapter(Context context, List items) {
        this.context = context;
        this.zones = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Unlike AreaAdapter, which binds the same Area type, there is no null check here, so
        // zones must be non-null.
        return zones.size();
    }

    @Override
    public Object getItem(int position) {
        return zones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZoneHolder areaHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_zone_item, null);
            areaHolder = new ZoneHolder();
            areaHolder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_zone);
            convertView.setTag(areaHolder);
        } else {
            areaHolder = (ZoneHolder) convertView.getTag();
        }
        // setText replaces the whole text, so a recycled row shows its new area's name with the
        // suffix once, never stacked on the old text.
        areaHolder.nameView.setText(((Area) zones.get(position)).getName() + "此处1500M范围内>");

        return convertView;
    }
}
