/*
 * Keeps activity.timeId in step with the time spinner by reading the TimeSlot at the chosen
 * position. Spinner positions must match timeItems order, and onNothingSelected keeps the previous
 * id.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.TimeSlot;

class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {
	final SubmitOrderActivity activity;

	SpinnerItemSelectListener(final SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.timeId = ((TimeSlot) activity.timeItems.get(position)).getTimeId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
