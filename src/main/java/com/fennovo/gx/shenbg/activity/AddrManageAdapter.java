/*
 * Shows a list of AddressInfo rows for AddrManageActivity, each with a name, phone, region and
 * street line plus edit and delete icons. getView binds each row from the shared list and attaches
 * new listeners that carry the row position. Those listeners read back into addresses and activity
 * through this adapter, so the list must still hold that position when a click arrives. A holder
 * kept in the view tag avoids repeated findViewById calls.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表容器类
 */
class AddrManageAdapter extends BaseAdapter {
	final AddrManageActivity activity;
	/**
	 * Used only to obtain the layout inflater in the constructor.
	 */
	Context context;
	/**
	 * The empty list created here is replaced by the constructor argument.
	 */
	List addresses = new ArrayList();
	LayoutInflater inflater;

	/**
	 * The list is kept by reference and not copied, so changes to it appear after
	 * notifyDataSetChanged.
	 */
	public AddrManageAdapter(final AddrManageActivity activity, Context context, List list) {
		super();
		this.activity = activity;
		this.context = context;
		this.addresses = list;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return addresses.size();
	}

	public Object getItem(int position) {
		return addresses.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they change whenever the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AddrViewHolder holder;
		// Rows are inflated once and then reused through the holder in the tag. Every field below
		// is reset on each call because recycled rows keep old content.
		if (null == convertView) {
			// With a null parent, the layout_ attributes on the row's root view are not applied by
			// the inflater.
			convertView = inflater.inflate(R.layout.addr_list_item, null);
			holder = new AddrViewHolder(activity);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.telText = (TextView) convertView.findViewById(R.id.tv_tel);
			holder.districtText = (TextView) convertView.findViewById(R.id.tv_district);
			holder.addressText = (TextView) convertView.findViewById(R.id.address);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
			holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_change);
			convertView.setTag(holder);
		} else {
			holder = (AddrViewHolder) convertView.getTag();
		}

		holder.nameText.setText(((AddressInfo) addresses.get(position)).getName());
		holder.telText.setText(((AddressInfo) addresses.get(position)).getTel());
		holder.addressText.setText(((AddressInfo) addresses.get(position)).getAddress());
		// Province, city and district are joined with no separator.
		holder.districtText.setText(((AddressInfo) addresses.get(position)).getProvince() + ((AddressInfo) addresses.get(position)).getCity() + ((AddressInfo) addresses.get(position)).getDistrict());
		// New listeners on each bind capture the current position, not the one the recycled row
		// had before.
		holder.editIcon.setOnClickListener(new AddrManageEditListener(this, position));
		// The delete listener gets the adapter, so its confirm dialog can reach activity and
		// addresses.
		holder.deleteIcon.setOnClickListener(new DeleteAddrDialogListener(this, position));
		return convertView;
	}
}
