/*
 * Handles the courier form's back and submit buttons. Submit checks seven fields in a fixed order:
 * sender name, phone and address, then recipient name, phone, address and telephone. On the first
 * empty field it shows a short toast and returns.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;

class SubmitClickListener implements View.OnClickListener {

		final KDActivity activity;

		SubmitClickListener(KDActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_back:
				this.activity.finish();
				break;
			case R.id.btn_submit: {
				// Only an exact empty string is rejected, so a field that holds only spaces
				// passes.
				if (this.activity.senderName.getText().toString().equals("")) {
					Toast.makeText(this.activity, "请输入您的姓名~",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (this.activity.senderPhone.getText().toString().equals("")) {
					Toast.makeText(this.activity, "请输入您的手机号码~",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (this.activity.senderAddr.getText().toString().equals("")) {
					Toast.makeText(this.activity, "请输入您的地址~",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (this.activity.recipientName.getText().toString()
						.equals("")) {
					Toast.makeText(this.activity, "请输入收件人姓名~",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (this.activity.recipientPhone.getText().toString()
						.equals("")) {
					Toast.makeText(this.activity, "请输入收件人的手机号码~",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (this.activity.recipientAddr.getText().toString()
						.equals("")) {
					Toast.makeText(this.activity, "请输入收货人地址~",
							Toast.LENGTH_SHORT).show();
					return;
				}

				if (this.activity.recipientTel.getText().toString()
						.equals("")) {
					Toast.makeText(this.activity, "请输入收货人电话~",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// The order is sent only from here, after every field check above has passed.
				this.activity.submitExpress();
			}
			}
		}
	}
