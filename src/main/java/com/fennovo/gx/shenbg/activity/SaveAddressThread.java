/*
 * Background thread that sends one address record for a user, keyed by addrId, to the server. It
 * stores the status reply's "result" integer in the activity's saveResult and posts it as arg1 to
 * saveHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

/**
 * 保存收货地址线程
 *
 */
class SaveAddressThread extends Thread
{
	final EditAddressActivity activity;

	String userId;

	String addrId;

	String receiverName;

	String phone;

	String detailAddress;

	String province;

	String city;

	String district;

	int isDefault;

	/**
	 * Takes province, city and district before the detail address, the same order
	 * EditAddressClickListener passes and postUpdateAddress receives.
	 */
	public SaveAddressThread(EditAddressActivity x, String userId, String addrId, String receiverName, String phone,
			String province, String city, String district, String detailAddress, int isDefault)
	{
		super();
		activity = x;
		this.userId = userId;
		this.addrId = addrId;
		this.receiverName = receiverName;
		this.phone = phone;
		this.detailAddress = detailAddress;
		this.province = province;
		this.city = city;
		this.district = district;
		this.isDefault = isDefault;
	}

	@Override
	public void run()
	{
		// 请求服务器
		HttpApiClient client = new HttpApiClient("http://m.o2oshop.example/market/o2omarket/appurl/saveConsumerAddr.action");
		String result = client.postUpdateAddress(userId, addrId, receiverName, phone, province, city, district, detailAddress, isDefault);
		ResponseParser parser = new ResponseParser(result);
		Map<String, Object> map = parser.parseStatus();
		Message msg = new Message();
		activity.saveResult = 0; // 地址修改失败 unless the reply says otherwise
		try
		{
			// A null map or a non-Integer value is printed and leaves the preset 0 in place for
			// the message.
			activity.saveResult = (Integer) map.get("result");
		} catch (Exception e)
		{
			e.printStackTrace();

		}
		msg.arg1 = activity.saveResult;
		activity.saveHandler.sendMessage(msg);
	}
	
}
