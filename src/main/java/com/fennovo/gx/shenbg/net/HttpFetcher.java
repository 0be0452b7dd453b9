/*
 * Runs a blocking GET with a fresh client on each call and maps the outcome to a single string. An
 * IOException also posts a message to the app-wide network handler before "-1" is returned.
 */
package com.fennovo.gx.shenbg.net;

import android.os.Message;

import com.fennovo.gx.appdata.AppData;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * GETs a complete URL (parameters already in its query string) and returns the body, or "0" when
 * the status is not 200 and "-1" when the exchange throws, as HttpApiClient does.
 */
public class HttpFetcher {
	static final String VERSION_URL = "http://m.shop.example/app/o2omarket/appurl/getVersion.action";

	/**
	 * Same contract as get, but always against the fixed version endpoint.
	 */
	public String fetchVersionInfo(){
		return get(VERSION_URL);
	}

	public String get(String url){
		String result="0";
		try {
			// A new client is created on each call, so no connection state is shared between
			// requests.
			HttpClient httpClient=new DefaultHttpClient();
			HttpResponse response=httpClient.execute(new HttpGet(url));
			if(response.getStatusLine().getStatusCode()==200)
			{
				result=EntityUtils.toString(response.getEntity(),"UTF-8");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result="-1";
		}
		catch (IOException e) {
			// Sends a message with arg1 set to 10 to the shared network handler.
			// ClientProtocolException is a subclass of IOException but is caught first, so it
			// never reaches this branch.
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			e.printStackTrace();
			result="-1";
		}
		return result;
	}
}
