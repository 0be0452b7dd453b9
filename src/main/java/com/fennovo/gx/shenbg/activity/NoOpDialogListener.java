/*
 * Dialog button handler that does nothing, so pressing its button only dismisses the dialog as
 * Android does by default.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
					final LocationActivity activity;

					NoOpDialogListener(LocationActivity activity) {
						this.activity  = activity;
					}

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// no-op
					}
				}
