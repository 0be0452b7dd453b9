/*
 * Feeds the city picker's expandable list from two parallel lists. groups holds SubstationGroup
 * headers, and childLists holds, at the same index, a List of Substation rows for that group.
 * Group rows show the group name and child rows show the substation name. Each row reaches its
 * TextView through a CityViewHolder stored as the view's tag, so a recycled view skips
 * findViewById.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.Substation;
import com.fennovo.gx.shenbg.entity.SubstationGroup;

import java.util.List;

class CityExpandableAdapter extends BaseExpandableListAdapter
{
	Context context;
	List groups;
	List childLists = null;
	LayoutInflater inflater;

	final SelectCityActivity activity;

	public CityExpandableAdapter(SelectCityActivity selectcityactivity, Context context, List groups, List childLists)
	{
		super();
		activity = selectcityactivity;
		this.context = context;
		this.groups = groups;
		this.childLists = childLists;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public Object getChild(int i, int j)
	{
		// Expects i < groups.size() and j below that group's child count; out-of-range values
		// throw from List.get.
		return ((List)childLists.get(i)).get(j);
	}

	public long getChildId(int i, int j)
	{
		// The id is only the child index, so child 0 of every group has id 0.
		return (long)j;
	}

	public View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup)
	{
		CityViewHolder cityviewholder;
		// A null view means there is nothing to recycle: inflate the row and cache its TextView in
		// a new holder. Otherwise the holder is taken from the tag.
		if (view == null)
		{
			view = inflater.inflate(R.layout.city_child_item, null);
			cityviewholder = new CityViewHolder(activity);
			cityviewholder.childText = (TextView)view.findViewById(R.id.tv_city_child);
			view.setTag(cityviewholder);
		} else
		{
			cityviewholder = (CityViewHolder)view.getTag();
		}
		cityviewholder.childText.setText(((Substation)((List)childLists.get(i)).get(j)).getName());
		return view;
	}

	public int getChildrenCount(int i)
	{
		// Each childLists entry must be a List; a group whose list is empty shows no children.
		return ((List)childLists.get(i)).size();
	}

	public Object getGroup(int i)
	{
		return groups.get(i);
	}

	public int getGroupCount()
	{
		return groups.size();
	}

	public long getGroupId(int i)
	{
		return (long)i;
	}

	public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
	{
		CityViewHolder cityviewholder;
		if (view == null)
		{
			view = inflater.inflate(R.layout.city_group_item, null);
			cityviewholder = new CityViewHolder(activity);
			cityviewholder.groupText = (TextView)view.findViewById(R.id.tv_city_group);
			view.setTag(cityviewholder);
		} else
		{
			cityviewholder = (CityViewHolder)view.getTag();
		}
		// Each group is cast to SubstationGroup, so groups must hold only that type.
		cityviewholder.groupText.setText(((SubstationGroup)groups.get(i)).getName());
		return view;
	}

	public boolean hasStableIds()
	{
		return true;
	}

	public boolean isChildSelectable(int i, int j)
	{
		return true;
	}
}
