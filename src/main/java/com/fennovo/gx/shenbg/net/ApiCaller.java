package com.fennovo.gx.shenbg.net;

import android.os.Message;

import com.fennovo.gx.appdata.AppData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Posts form parameters to the URL given at construction and returns the body, with HttpApiClient's
 * "0" (status not 200) / "-1" (exchange threw) results.
 */
public class ApiCaller {
	HttpPost request=null;
	public ApiCaller(String url){
		request=new HttpPost(url);
	}

	/** getGeoZone: the zone at a coordinate of the substation. */
	public String requestGeoZone(String substationId,double longitude,double latitude){
		List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("substationId", substationId));
		params.add(new BasicNameValuePair("longitude", longitude+""));
		params.add(new BasicNameValuePair("latitude", latitude+""));
		return post(params);
	}

	/** getStoreCategory: the store categories of a zone. */
	public String requestStoreCategories(String geoZoneId){
		List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("geoZoneId", geoZoneId));
		return post(params);
	}

	/** getRecommendStoreList: the recommended stores of a zone. */
	public String requestRecommendStores(String geoZoneId, String consumerId){
		List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("geoZoneId", geoZoneId));
		params.add(new BasicNameValuePair("consumerId", consumerId));
		return post(params);
	}

	/** getData: wallet, coupons and delivery slots for the consumer's checkout. */
	public String requestOrderData(String consumerId){
		List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("consumerId", consumerId));
		return post(params);
	}

	private String post(List<BasicNameValuePair> params){
		String result="0";
		try {
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient=new DefaultHttpClient();
			HttpResponse response=httpClient.execute(request);
			if(response.getStatusLine().getStatusCode()==200)
			{
				result=EntityUtils.toString(response.getEntity(),"UTF-8");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result="-1";
		}
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			e.printStackTrace();
			result="-1";
		}
		return result;
	}
}
