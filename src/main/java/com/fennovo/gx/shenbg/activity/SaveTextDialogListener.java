package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

class SaveTextDialogListener implements View.OnClickListener{
	final SubmitOrderActivity activity;
	private final EditText textInput;
	private final Dialog dialog;

	SaveTextDialogListener(final SubmitOrderActivity activity, EditText textInput, Dialog dialog) {
		this.activity = activity;
		this.textInput = textInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The text is saved before the dialog closes, and arg1 4 asks uiHandler to show it.
		activity.message = textInput.getText().toString();
		dialog.dismiss();
		Message message = new Message();
		message.arg1 = 4;
		activity.uiHandler.sendMessage(message);
	}
}
