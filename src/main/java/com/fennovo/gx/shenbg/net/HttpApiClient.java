/*
 * Wraps one HttpPost aimed at the URL given to the constructor and offers one method per server
 * call, each filling that request with its own form fields and returning the reply body as a
 * String. Every method takes the same path: build a list of name/value pairs, attach it as a UTF-8
 * form entity on the shared request, execute it with a freshly built DefaultHttpClient, and read
 * the body only when the status is exactly 200. Failures come back as sentinel strings rather than
 * exceptions. Most methods return "0" for any other status and "-1" when the request throws, while
 * postGoodsInfo, postSubmitOrder, postExpress and postGeoZone return "" in both cases. The
 * request's entity is the only state carried between calls, and each call overwrites it just
 * before executing.
 */
package com.fennovo.gx.shenbg.net;

import android.os.Message;
import android.util.Log;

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
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Posts form parameters to a single URL and returns the response body.
 * On an I/O failure a message with arg1 = 10 is sent to the network handler.
 */
public class HttpApiClient {
	/**
	 * The one request every method reuses; its URL is fixed at construction and only its entity
	 * changes, so calls on one instance must not overlap, or one call's form body can replace
	 * another's before it is sent.
	 */
	HttpPost request=null;
	/**
	 * HttpPost parses the string into a URI here, so a malformed baseUrl fails at construction
	 * with an IllegalArgumentException rather than at the first post.
	 */
	public HttpApiClient(String baseUrl){
		 request=new HttpPost(baseUrl);
		
	}
	
	/**
	 * Sends a single "ip" field. Returns the body on status 200, "0" on any other status, and "-1"
	 * when the request throws; a body consisting of exactly "0" or "-1" reads the same as these
	 * results to the caller.
	 */
	public String postSubstationByIp(String ip){
		String result = "0";
		
		// UrlEncodedFormEntity declares UnsupportedEncodingException, which is an IOException, so
		// an encoding failure here takes the same branch as a network failure below and also
		// notifies the handler.
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("ip", ip));
			
			// Replaces whatever entity a previous call left on the shared request; it has to come
			// before execute, which sends whatever entity is attached at that moment. Values are
			// form-encoded, so "a b&c" goes out as "a+b%26c".
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		// A new client per call means cookies and open connections from earlier calls through this
		// class are not reused.
		HttpClient httpClient=new DefaultHttpClient();
		
		// Blocks the calling thread until the server answers or the connection fails. On Android's
		// main thread this throws NetworkOnMainThreadException, a runtime exception that none of
		// these catch blocks handles.
		HttpResponse response=httpClient.execute(request);
		
		// Only exactly 200 counts as success; a 201 or 204 falls to the else branch and the method
		// returns "0" without reading the body.
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			// EntityUtils.toString decodes with the charset named in the response's Content-Type,
			// falling back to ISO-8859-1 when none is given. It can itself throw IOException,
			// which then lands in the network-failure branch even though a reply arrived.
			String data=EntityUtils.toString(response.getEntity());
			result = data;
		}
		else
		{
			result="0";
		}
		
		
			
			
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so this catch has to stay before the
			// IOException one to compile; this path returns "-1" without notifying the network
			// handler.
			e.printStackTrace();
			result="-1";
		} 
		catch (IOException e) {
			// The message carries only arg1, with what and obj left at their defaults of 0 and
			// null, so the receiving handler has only arg1 to go on. AppData.instance and its
			// networkHandler must already be set, or this catch block throws a
			// NullPointerException of its own.
			Message m = new Message();
			m.arg1 = 10;
			// sendMessage queues the message on the handler's looper thread and returns at once,
			// so the "-1" below is returned before the handler runs.
			AppData.instance.networkHandler.sendMessage(m);
			e.printStackTrace();
			result = "-1";
		}
		return result;
	}
	
	/**
	 * The cityId argument is sent under the key "substationId". Both coordinates become
	 * Double.toString text: 116.4 is sent as "116.4", but 0.0005 is sent as "5.0E-4", since
	 * doubles with magnitude below 10^-3 print in scientific notation.
	 */
	public String postGeoZoneByLocation(String cityId,double longitude,double latitude){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			// On Android, standard output is routed to the log under the tag System.out, so each
			// call leaves this line there.
			System.out.println("cityID = "+cityId);
			params.add(new BasicNameValuePair("substationId", cityId));
			params.add(new BasicNameValuePair("longitude", longitude+""));
			params.add(new BasicNameValuePair("latitude", latitude+""));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				
				String data=EntityUtils.toString(response.getEntity());
				result = data;
			}
			else
			{
				result="0";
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
			result = "-1";
		}
		return result;
	}
	
	/**
	 * Sends id, type and consumerId, with type as its decimal text (3 sends "3"). Results follow
	 * the "0" / "-1" convention of postSubstationByIp.
	 */
	public String postCollectGoods(String id,int type, String consumerId){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", id));
			// type is the only field converted; id and consumerId are passed through exactly as
			// given, in the order id, type, consumerId.
			params.add(new BasicNameValuePair("type", type+""));
			params.add(new BasicNameValuePair("consumerId", consumerId));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				
				String data=EntityUtils.toString(response.getEntity());
				result = data;
			}
			else
			{
				result="0";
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
			result = "-1";
		}
		return result;
	}
	
	
	/**
	 * Sends geoZoneId and consumerId. The status code is printed before the 200 check, so it
	 * appears for every reply that arrives, including non-200 ones.
	 */
	public String postRecommendStoreList(String geoZoneId, String consumerId){
		String result="0";
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("geoZoneId", geoZoneId));
			params.add(new BasicNameValuePair("consumerId", consumerId));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			System.out.println("getZoneList Response"+response.getStatusLine().getStatusCode() );
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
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
			result = "-1";
		}
		return result;
	}
	/**
	 * currPage is sent as decimal text, so page 2 goes out as "2". The status line is printed only
	 * on the 200 path, after the body has been read.
	 */
	public String postSearchGoods(String searchContent, String geoZoneId, int currPage){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("searchContent", searchContent));
			params.add(new BasicNameValuePair("geoZoneId", geoZoneId));
			params.add(new BasicNameValuePair("currPage", currPage+""));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
				// Printed after the body is read, so a read failure in toString skips this line
				// and returns "-1".
				System.out.println("post search Response" +response.getStatusLine().getStatusCode() );
			}
			else
			{
				result="0";
			}
			
		} catch (ClientProtocolException e) {
			result="-1";
			e.printStackTrace();
		} 
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			e.printStackTrace();
			result = "-1";
		}
		return result;
	}
	/**
	 * Same fields as postSearchGoods plus consumerId and flag, both numbers sent as decimal text.
	 */
	public String postSearchStores(String searchContent, String geoZoneId, int currPage, String consumerId, int flag){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("searchContent", searchContent));
			params.add(new BasicNameValuePair("geoZoneId", geoZoneId));
			params.add(new BasicNameValuePair("currPage", currPage+""));
			params.add(new BasicNameValuePair("consumerId", consumerId));
			// The form body lists the five fields in the order searchContent, geoZoneId, currPage,
			// consumerId, flag.
			params.add(new BasicNameValuePair("flag", flag+""));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
			}
			
		} catch (ClientProtocolException e) {
			result="-1";
			e.printStackTrace();
		} 
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			e.printStackTrace();
			result = "-1";
		}
		return result;
	}
	
	/**
	 * Sends phone, password and codes as given. The password is only form-encoded, not otherwise
	 * changed, so it travels in the request body as entered.
	 */
	public String postRegisterWithCode(String phone, String password,
			String codes) {
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("phone", phone));
			params.add(new BasicNameValuePair("password", password));
			params.add(new BasicNameValuePair("codes", codes));
			
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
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
			result = "-1";
		}
		return result;
	}

	/**
	 * The nine fields go out in the same order as the parameters. isdef is the only number and is
	 * sent as decimal text, so 1 becomes "1".
	 */
	public String postSaveAddress(String id,String consumerId,String name,String phone,String proName,String cityName,
			String districtName,String addr,int isdef){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", id));
			params.add(new BasicNameValuePair("consumerId", consumerId));
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("phone", phone));
			params.add(new BasicNameValuePair("proName", proName));
			params.add(new BasicNameValuePair("cityName", cityName));
			params.add(new BasicNameValuePair("districtName", districtName));
			params.add(new BasicNameValuePair("addr", addr));
			params.add(new BasicNameValuePair("isdef", isdef+""));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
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
			result = "-1";
		}
		return result;
		
	}
	
	/**
	 * Sends a single storeId and prints the status code to standard output for every reply that
	 * arrives, before deciding between the body and "0".
	 */
	public String postGoodsCategoryList(String storeId){
		String result="0";
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("storeId", storeId));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			System.out.println("postTodayHot Response"+response.getStatusLine().getStatusCode() );
			if(response.getStatusLine().getStatusCode()==200)
			{

				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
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
			result = "-1";
		}
		return result;
	}

	
	/**
	 * Sends phone and password. Any login outcome the server reports inside a 200 body is passed
	 * back unchanged for the caller to interpret; only non-200 statuses and exceptions become "0"
	 * and "-1".
	 */
	public String postPasswordLogin(String phone, String password){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("phone", phone));
			params.add(new BasicNameValuePair("password", password));
			
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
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
			result = "-1";
		}
		return result;
	}

	/**
	 * ids is one String sent as one field, so this method does no splitting or joining. type is
	 * sent before consumerId, the reverse of the parameter order.
	 */
	public String postDeleteCollects(String ids, String consumerId, int type){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("ids", ids));
			params.add(new BasicNameValuePair("type", type+""));
			params.add(new BasicNameValuePair("consumerId", consumerId));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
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
			result = "-1";
		}
		return result;
	}
	
	
	
	
	/**
	 * Sends phone and both passwords unchanged, in the order phone, oldpassword, newpassword;
	 * results follow the same "0" / "-1" rules as postPasswordLogin.
	 */
	public String postChangePassword(String phone, String oldpassword, String newpassword){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("phone", phone));
			params.add(new BasicNameValuePair("oldpassword", oldpassword));
			params.add(new BasicNameValuePair("newpassword", newpassword));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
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
	
	
	
	
	/**
	 * Takes consumerId first and id second, the reverse of postSaveAddress, yet sends id before
	 * consumerId, so its form body matches postSaveAddress field for field. Swapping the two
	 * arguments at a call site would send each value under the other key.
	 */
	public String postUpdateAddress(String consumerId,String id,String name,String phone,String proName,String cityName, 
			String districtName, String addr,int isdef){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", id));
			params.add(new BasicNameValuePair("consumerId", consumerId));
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("phone", phone));
			params.add(new BasicNameValuePair("proName", proName));
			params.add(new BasicNameValuePair("cityName", cityName));
			params.add(new BasicNameValuePair("districtName", districtName));
			params.add(new BasicNameValuePair("addr", addr));
			params.add(new BasicNameValuePair("isdef", isdef+""));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
		}
		
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = "-1";
		} 
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			e.printStackTrace();
			result = "-1";
		}
		return result;
	
	
	
	
	}
	
	/**
	 * Sends consumerId alone and prints the status code before checking it, so non-200 replies are
	 * logged too.
	 */
	public String postGoodsClassify(String consumerId){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("consumerId", consumerId));
			
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		
		System.out.println("postGoodsClassify Response"+response.getStatusLine().getStatusCode() );
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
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
	
	
	

	/**
	 * Every failure here yields "" rather than "0" or "-1", so a caller only needs an isEmpty
	 * check, but cannot tell a non-200 reply from a thrown exception or from an empty 200 body.
	 */
	public String postGoodsInfo(String id,String consumerId) {
		String result="";
		try{
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id",id));
			params.add(new BasicNameValuePair("consumerId",consumerId));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			// The client below is built with this params object, so it works with these params,
			// holding only the "charset" entry, instead of building its own default set.
			HttpParams hparams = new BasicHttpParams();
			hparams.setParameter("charset", "UTF-8");
			
			HttpClient httpClient=new DefaultHttpClient(hparams);
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200){
				String data=EntityUtils.toString(response.getEntity());
				result=data;
				// Logs the whole body at error level under the tag "result" on every successful
				// call.
				Log.e("result", result);
			}
			else{
				result="";
			}
			
			
			
		
		
		
		
		}catch (ClientProtocolException e) {
			result="";
			e.printStackTrace();
		} 
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			result="";
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * orderData is sent as one form field exactly as given, so the caller builds its whole
	 * content. Results follow the "" convention of postGoodsInfo.
	 */
	public String postSubmitOrder(String orderData) {
		String result="";
		try{
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("orderData",orderData));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpParams hparams = new BasicHttpParams();
			hparams.setParameter("charset", "UTF-8");
			
			HttpClient httpClient=new DefaultHttpClient(hparams);
			
			HttpResponse response=httpClient.execute(request);
			// Both prints run after execute returns, so neither appears when execute throws; the
			// first writes the full order text to standard output.
			System.out.println("str = "+orderData);
			System.out.println("submitOrder = "+response.getStatusLine().getStatusCode());
			if(response.getStatusLine().getStatusCode()==200){
				String data=EntityUtils.toString(response.getEntity());
				result=data;
				Log.e("result", result);
			}
			else{
				result="";
			}
			
		
		}catch (ClientProtocolException e) {
			result="";
			e.printStackTrace();
		} 
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			result="";
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends one "express" field and follows the "" convention of postGoodsInfo.
	 */
	public String postExpress(String express) {
		String result="";
		try{
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("express",express));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpParams hparams = new BasicHttpParams();
			hparams.setParameter("charset", "UTF-8");
			
			HttpClient httpClient=new DefaultHttpClient(hparams);
			
			HttpResponse response=httpClient.execute(request);
			// Uses the same "str = " and "submitOrder = " labels as postSubmitOrder, so log lines
			// from the two calls look alike.
			System.out.println("str = "+express);
			System.out.println("submitOrder = "+response.getStatusLine().getStatusCode());
			if(response.getStatusLine().getStatusCode()==200){
				String data=EntityUtils.toString(response.getEntity());
				result=data;
				Log.e("result", result);
			}
			else{
				result="";
			}
			
		
		}catch (ClientProtocolException e) {
			result="";
			e.printStackTrace();
		} 
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			result="";
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends only phone. The status code is printed before the 200 check, and results follow the
	 * "0" / "-1" convention.
	 */
	public String postAuthCode(String phone) {
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("phone", phone));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		System.out.println("postPhone Response"+response.getStatusLine().getStatusCode() );
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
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
			result = "-1";
		}
		return result;
		
	}
	
	/**
	 * Sends one consumerId field with "0" / "-1" results, the same body as postConsumerInfo, so
	 * the URL this instance was built with is what tells the two apart.
	 */
	public String postConsumer(String consumerId){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("consumerId", consumerId));
			
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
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
	
	/**
	 * Same single consumerId field and result rules as postConsumer.
	 */
	public String postConsumerInfo(String consumerId){
		String result="0";
		
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("consumerId", consumerId));
			
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		
		HttpClient httpClient=new DefaultHttpClient();
		
		HttpResponse response=httpClient.execute(request);
		
		if(response.getStatusLine().getStatusCode()==200)
		{
			
			
			String data=EntityUtils.toString(response.getEntity());
			result=data;
		}
		else
		{
			result="0";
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

	/**
	 * The body is identical to postOrder, postDeleteOrder and postOrderDetail; only the URL tells them
	 * apart.
	 */
	public String postDeleteAddress(String id){
		String result="0";
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", id));
			// As in every method, this replaces the shared entity, so only this call's id is sent.
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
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
	
	/**
	 * Sends one id field; on 200 it also prints the status line after the body has been read.
	 */
	public String postOrder(String id){
		String result="0";
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", id));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
				System.out.println("post Order Response" +response.getStatusLine().getStatusCode() );
			}
			else
			{
				result="0";
			}
			
		} catch (ClientProtocolException e) {
			result="-1";
			e.printStackTrace();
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

	/**
	 * Sends geoZoneId and follows the "" convention of postGoodsInfo, logging the body on
	 * success.
	 */
	public String postGeoZone(String geoZoneId) {
		String result="";
		try{
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("geoZoneId",geoZoneId));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			// Same params setup as postGoodsInfo, passed to the client built below.
			HttpParams hparams = new BasicHttpParams();
			hparams.setParameter("charset", "UTF-8");
			
			HttpClient httpClient=new DefaultHttpClient(hparams);
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200){
				String data=EntityUtils.toString(response.getEntity());
				result=data;
				Log.e("result", result);
			}
			else{
				result="";
			}
			
		
		}catch (ClientProtocolException e) {
			result="";
			e.printStackTrace();
		} 
		catch (IOException e) {
			Message m = new Message();
			m.arg1 = 10;
			AppData.instance.networkHandler.sendMessage(m);
			result="";
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sends one id field; "0" means a non-200 reply and "-1" a thrown exception.
	 */
	public String postDeleteOrder(String id){
		String result="0";
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", id));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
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
	/**
	 * Returns the raw body on 200 and leaves all parsing to the caller, as with every method in
	 * this class.
	 */
	public String postOrderDetail(String id){
		String result="0";
		try {
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("id", id));
			request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			
			HttpClient httpClient=new DefaultHttpClient();
			
			HttpResponse response=httpClient.execute(request);
			
			if(response.getStatusLine().getStatusCode()==200)
			{
				
				String data=EntityUtils.toString(response.getEntity());
				result=data;
			}
			else
			{
				result="0";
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
