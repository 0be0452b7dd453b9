/*
 * Binds a list of AddressInfo entries to rows of AddressListActivity's list view. Each row is
 * inflated once, its child views are cached in an AddressViewHolder stored as the view's tag, and
 * later calls reuse them. Every bind attaches fresh edit and delete listeners that capture the row
 * position, and those listeners later index back into this adapter's addresses list.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.AddressInfo;

import java.util.List;

class AddressAdapter extends BaseAdapter {

    final AddressListActivity activity;

    Context context;

    /**
     * Raw list; every element must be an AddressInfo, since getView casts each one.
     */
    List addresses;

    LayoutInflater inflater;

    public AddressAdapter(AddressListActivity activity, Context context, List addresses)
    {
        this.activity = activity;
        this.context = context;
        this.addresses = addresses;
        // The inflater comes from the passed context, not from the activity field.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return addresses.size();
    }

    @Override
    public Object getItem(int i)
    {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Ids are just positions, so they change when entries are removed.
        return i;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        AddressViewHolder holder = null;
        // A null convertView means no recycled row is available; otherwise the holder is read back
        // from the tag set below.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.addr_list_item, null);
            holder = new AddressViewHolder(activity);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.telView = (TextView) convertView.findViewById(R.id.tv_tel);
            holder.districtView = (TextView) convertView.findViewById(R.id.tv_district);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_change);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }

        holder.nameView.setText( ((AddressInfo)addresses.get(pos)).getName() );
        holder.telView.setText( ((AddressInfo)addresses.get(pos)).getTel() );
        System.out.println( ( new StringBuilder().append(((AddressInfo)addresses.get(pos)).getProvince())
                                .append( ((AddressInfo)addresses.get(pos)).getCity())
                                .append( ((AddressInfo)addresses.get(pos)).getDistrict() ) ).toString() );
        // Province, city and district are joined with no separator, so parts "A", "B" and "C" show
        // as "ABC".
        holder.districtView.setText( ( new StringBuilder().append(((AddressInfo)addresses.get(pos)).getProvince())
                .append( ((AddressInfo)addresses.get(pos)).getCity())
                .append( ((AddressInfo)addresses.get(pos)).getDistrict() ) ).toString() );
        holder.addressView.setText( ((AddressInfo)addresses.get(pos)).getAddress() );
        holder.deleteIcon.setVisibility(View.GONE);

        // 编辑地址
        holder.editIcon.setOnClickListener(new AddressListEditListener(this, pos));

        // 删除地址
        holder.deleteIcon.setOnClickListener(new AdapterDeleteClickListener(this, pos));
        return convertView;
    }
}
