package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.CityItem;
import com.fennovo.gx.view.LoadingDialog2;

class SpinnerUpdateHandler extends Handler {

		final KDActivity activity;

		SpinnerUpdateHandler(KDActivity activity) {
			this.activity = activity;
		}

		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1: {
				this.activity.companyAdapter = new ArrayAdapter(this.activity,
						R.layout.simple_spinner_item,
						this.activity.companyNames);
				this.activity.companyAdapter
						.setDropDownViewResource(R.layout.drop_down_item);
				this.activity.companySpinner
						.setAdapter(this.activity.companyAdapter);
				this.activity.loadCourierList();
				break;
			}
			case 2: {
				LoadingDialog2.dismiss();
				this.activity.regionView.setText(((CityItem) this.activity.cityList
						.get(0)).getRegion());
				this.activity.cityView.setText(((CityItem) this.activity.cityList
						.get(0)).getCity());
				this.activity.areaAdapter = new ArrayAdapter(this.activity,
						R.layout.simple_spinner_item,
						this.activity.areaNames);
				this.activity.areaAdapter
						.setDropDownViewResource(R.layout.drop_down_item);
				this.activity.areaSpinner
						.setAdapter(this.activity.areaAdapter);
				break;
			}
			case 3: {
				this.activity.regionView.setText(((CityItem) this.activity.cityList
						.get(0)).getRegion());
				break;
			}
			case 4: {
				this.activity.regionView.setText(((CityItem) this.activity.cityList
						.get(0)).getAlternateRegion());
			}
			}
		}
	}
