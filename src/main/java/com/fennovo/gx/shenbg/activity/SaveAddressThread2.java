package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class SaveAddressThread2 extends Thread {

		int addressType;

		String city;

		String detail;

		String district;

		String name;

		String phone;

		String province;

		String zipCode;
		final AddAddressActivity activity;

		public SaveAddressThread2(AddAddressActivity activity, String name, String phone,
				String areaType, String city, String district,
				String streetName, String postCode, int addressType) {
			this.activity = activity;
			this.name = name;
			this.phone = phone;
			this.province = areaType;
			this.city = city;
			this.district = district;
			this.detail = streetName;
			this.zipCode = postCode;
			this.addressType = addressType;
		}

		@Override
		public void run() {
			HttpApiClient apiClient = new HttpApiClient(
					"http://m.shop.example/app/o2omarket/appurl/saveConsumerAddr.action");
			String resultMsg = apiClient.postSaveAddress("", this.name,
					this.phone, this.province, this.city, this.district,
					this.detail, this.zipCode, this.addressType);
			ResponseParser parser = new ResponseParser(resultMsg);
			Map result = parser.parseStatus();
			this.activity.statusCode = 0; // 新地址保存失败 unless the reply says otherwise
			try {
				this.activity.statusCode = ((Integer) result.get("result"))
						.intValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message message = new Message();
			message.arg1 = this.activity.statusCode;
			this.activity.handler.sendMessage(message);
		}
	}
