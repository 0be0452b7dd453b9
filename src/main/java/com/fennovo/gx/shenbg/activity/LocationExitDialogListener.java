/*
 * Dialog button handler that leaves the location screen for the home tab. Finishing after starting
 * the next activity takes the location screen off the back stack.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LocationExitDialogListener implements DialogInterface.OnClickListener {
					final LocationActivity activity;

					LocationExitDialogListener(LocationActivity activity) {
						this.activity = activity;
					}
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(activity, Tab_HomeActivity.class);
						activity.startActivity(intent);
						activity.finish();
					}
				}
