/*
 * When an express company is picked in the spinner, this records its id and name on KDActivity,
 * shows the loading dialog and calls loadPriceList to fetch that company's prices.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.ExpressCompany;
import com.fennovo.gx.view.LoadingDialog;

class CompanySelectedListener implements AdapterView.OnItemSelectedListener {
		final KDActivity activity;

		CompanySelectedListener(KDActivity activity) {
			this.activity= activity;
		}

		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Spinner also calls onItemSelected for its first selection when it is filled, so
			// prices load without any tap.
			LoadingDialog.show(this.activity);
			this.activity.courierId = ((ExpressCompany) this.activity.expressList
					.get(position)).getId();
			this.activity.company = ((ExpressCompany) this.activity.expressList
					.get(position)).getName();
			this.activity.loadPriceList();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
