/*
 * Saves a new consignee address from a background thread. It posts the captured fields to the save
 * endpoint, parses the status reply, stores the numeric result in activity.saveResult and sends it
 * as arg1 to activity.handler. The handler therefore sees 0 whenever the reply has no usable
 * integer result.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class AddAddressThread extends Thread {

		int isDefault;

		String province;

		String district;

		String city;

		String userId;

		String receiverName;

		String phone;

		String detailAddress;
		final AddAddressActivity activity;

		public AddAddressThread(AddAddressActivity activity, String userId, String receiverName,
				String phone, String province, String city,
				String district, String detailAddress, int isDefault) {
			this.activity = activity;
			this.userId = userId;
			this.receiverName = receiverName;
			this.phone = phone;
			this.province = province;
			this.city = city;
			this.district = district;
			this.detailAddress = detailAddress;
			this.isDefault = isDefault;
		}

		@Override
		public void run() {
			HttpApiClient apiClient = new HttpApiClient(
					"http://m.shop.example/app/o2omarket/appurl/saveConsumerAddr.action");
			// The first argument is always an empty string here; the rest are the fields captured
			// in the constructor.
			String resultMsg = apiClient.postSaveAddress("", this.userId,
					this.receiverName, this.phone, this.province, this.city,
					this.district, this.detailAddress, this.isDefault);
			ResponseParser parser = new ResponseParser(resultMsg);
			Map result = parser.parseStatus();
			this.activity.saveResult = 0; // 新地址保存失败 unless the reply says otherwise
			// A missing key gives null, and unboxing it throws. A non-Integer value or a null map
			// also throws. In each case the exception is caught and the 0 set above stays.
			try {
				this.activity.saveResult = ((Integer) result.get("result"))
						.intValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Sent after saveResult is set, so the handler can read either the field or arg1.
			Message message = new Message();
			message.arg1 = this.activity.saveResult;
			this.activity.handler.sendMessage(message);
		}
	}
