/*
 * Holds the text and icon views of one address row, tied to an AddrManageActivity; the view fields
 * start null until whoever builds the row fills them.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

class AddrViewHolder {

    final AddrManageActivity activity;

    TextView nameText;
    TextView telText;
    TextView districtText;
    TextView addressText;
    ImageView editIcon;
    ImageView deleteIcon;

    AddrViewHolder(AddrManageActivity activity)
    {
        this.activity = activity;
    }
}
