/*
 * Retry button of a location dialog. It shows the loading dialog, reapplies the location options
 * and starts locating again, the same steps as RetryClickListener.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.view.LoadingDialog;

class LocationRetryDialogListener implements DialogInterface.OnClickListener {

				final LocationActivity activity;

				LocationRetryDialogListener(LocationActivity activity) {
					this.activity = activity;
				}

				@Override
				public void onClick(DialogInterface dialog, int which) {
					LoadingDialog.show(activity);
					activity.configLocationOption();
					activity.startLocation();
				}
			}
