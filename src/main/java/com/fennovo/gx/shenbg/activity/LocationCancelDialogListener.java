/*
 * Dialog button handler for the location screen that stops the location client, so no further
 * position updates arrive.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class LocationCancelDialogListener implements DialogInterface.OnClickListener {
					final LocationActivity activity;

					LocationCancelDialogListener(LocationActivity activity) {
						this.activity = activity;
					}
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.locationClient.stop();
					}
				}
