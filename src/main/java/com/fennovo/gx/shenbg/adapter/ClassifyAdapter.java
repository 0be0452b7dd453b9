/*
 * Binds GoodsCategory items to goods_classify_item rows and highlights one chosen row.
 * setSelectedPosition only stores the index, and getView reads it during binding, so the list has
 * to be redrawn before a new highlight shows.
 */
package com.fennovo.gx.shenbg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.GoodsCategory;

import java.util.List;

/**
 * 商品分类Adapter
 */
public class ClassifyAdapter extends BaseAdapter {

    /**
     * -1 matches no position, so until a selection is set every row uses the unselected style.
     */
    private int selectedPosition = -1;// 选中的位置

    Context context;
    LayoutInflater inflater;
    List items;

    public ClassifyAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // There is no null check here, unlike AreaAdapter, so items must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.goods_classify_item, null);
            holder = new ClassifyHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_classify);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyHolder) convertView.getTag();
        }
        holder.nameView.setText(((GoodsCategory) items.get(position)).getName());
        // Both branches set text colour and background, so a recycled row never keeps the look of
        // its previous position; with position 2 selected, row 2 gets red on whites and all others
        // black on gray1.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(Color.RED);
            holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.whites));
        } else {
            holder.nameView.setTextColor(Color.BLACK);
            holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.gray1));
        }
        return convertView;
    }
}
