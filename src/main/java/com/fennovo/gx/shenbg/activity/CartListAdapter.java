/*
 * Backs the shopping cart's expandable list, with one group per store and one child per cart item.
 * groups holds CartStore objects by position, and childMap maps each group position, boxed as an
 * Integer key, to a list of CartItem objects. Rows are inflated once and reuse a TabCartViewHolder
 * kept in the view's tag. Each bind attaches new listeners that capture the current group and
 * child positions. Those listeners edit the cart database, change the lists here and use
 * selectedChildren and total as scratch state.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.CartItem;
import com.fennovo.gx.shenbg.entity.CartStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  购物车adapter
 */
class CartListAdapter extends BaseExpandableListAdapter {

    Context context;
    LayoutInflater inflater;
    List groups;
    /**
     * Every group position from 0 to groups.size()-1 needs an entry here, since the child and
     * group methods call methods on the list it returns.
     */
    Map childMap = null;
    /**
     * Scratch reference that the count and delete listeners set to the list of the group they act
     * on.
     */
    List selectedChildren = new ArrayList();

    /**
     * Last line total written by the count listeners: unit price times the new count.
     */
    float total = 0;

    final TabShoppingCartActivity activity;

    public CartListAdapter(TabShoppingCartActivity activity,  Context context, List groups, Map childMap) {
        this.activity = activity;
        this.context = context;
        this.groups = groups;
        this.childMap = childMap;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ( (List) childMap.get(groupPosition) ).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group, so they shift after a removal.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, final ViewGroup parent) {

        TabCartViewHolder holder = null;
        // Child rows inflate child_list_item and fill only the item fields of the holder; group
        // rows fill only the store fields.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.child_list_item, null);
            holder = new TabCartViewHolder(activity);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.tv_goodsName2);
            holder.specText = (TextView) convertView.findViewById(R.id.spec);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_counts);
            holder.minusButton = (Button) convertView.findViewById(R.id.btnJian);
            holder.plusButton = (Button) convertView.findViewById(R.id.btnJia);
            convertView.setTag(holder);
        } else {
            holder = (TabCartViewHolder) convertView.getTag();
        }

        holder.goodsNameText.setText(((CartItem) ((List) childMap.get(groupPosition)).get(childPosition)).getGoodsName());//商品名称
        holder.specText.setText( ((CartItem) ((List) childMap.get(groupPosition)).get(childPosition)).getSpec() );//商品规格
        holder.priceText.setText("￥"+((CartItem) ((List) childMap.get(groupPosition)).get(childPosition)).getPrice());//商品价格
        // The int count goes through StringBuilder because setText with a bare int would be read
        // as a resource id.
        holder.countText.setText(new StringBuilder().append( ((CartItem) ((List) childMap.get(groupPosition)).get(childPosition)).getCount() ).toString());//商品件数

        // 删除购物车中商品
        holder.deleteIcon.setOnClickListener(new DeleteItemListener(this, groupPosition, childPosition));

        // 购物车商品件数“-”
        holder.minusButton.setOnClickListener(new DecreaseCountListener(this, groupPosition, childPosition));

        // 购物车商品件数“+”
        holder.plusButton.setOnClickListener(new IncreaseCountListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ( (List) childMap.get(groupPosition) ).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        TabCartViewHolder holder = null;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.group_list_item, null);
            holder = new TabCartViewHolder(activity);
            holder.storeNameText = (TextView) convertView.findViewById(R.id.txt_store);
            holder.summaryText = (TextView) convertView.findViewById(R.id.about);
            holder.payButton = (Button) convertView.findViewById(R.id.goPay);
            convertView.setTag(holder);
        } else {
            holder = (TabCartViewHolder) convertView.getTag();
        }

        holder.storeNameText.setText( ((CartStore)groups.get(groupPosition)).getStoreName() );
        // The item count is summed from the children, so counts 2 and 3 show 共5件. The subtotal is
        // stored on CartStore and is not recomputed here.
        int count = 0;
        for (Object item : (List) childMap.get(groupPosition)) count += ((CartItem) item).getCount();
        holder.summaryText.setText("共" + count + "件,小计：￥" + ( (CartStore)groups.get(groupPosition)).getSubtotal() +"元");

        // 去支付绑定事件
        holder.payButton.setOnClickListener(new CheckoutListener(this, groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report selectable so the expandable list delivers clicks on them.
        return true;
    }
}
