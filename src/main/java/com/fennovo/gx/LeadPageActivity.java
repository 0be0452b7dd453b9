/*
 * Lead screen that finds the user's city before enabling its four navigation buttons. onCreate
 * shows a loading dialog and starts LocationTask on a worker thread. CityLookupThread fills
 * AppData and signals locationHandler, which calls onCityLocated on the main thread; that method
 * enables the buttons and only then starts the version check. The update, progress and location
 * handlers share state with this activity through package-private fields. A city picked in
 * SelectCityActivity also enables the buttons through onActivityResult, and a double back press
 * clears the goodsList table and exits.
 */
package com.fennovo.gx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引导页
 */
@SuppressLint("HandlerLeak")
public class LeadPageActivity extends Activity{
	TextView nowPlanText;//当前下载长度
	TextView sumPlanText;//总下载长度
	ProgressBar downloadProgress;//下载进度条
	AlertDialog.Builder downloadDialogBuilder;
	private ImageView leads2View;//好东西按钮
	private ImageView leads3View;//汇生活按钮
	private ImageView leads4View;//首页按钮
	private ImageView leads1View;//读城按钮
	private TextView cityView;//城市选择
	private String clientIp;
	private SQLiteDatabase database;
	private CityBirdDbHelper dbHelper;	
	String html;	
	/**
	 * Created in onCreate before locating starts, because CityLookupThread posts to it.
	 */
	Handler locationHandler;
	private NavClickListener clickListener = new NavClickListener(this);;//监听事件
	private boolean cityEnabled = false;
	int cityRequestCode = 1;
	String cityId = "";//城市id	
    /**
     * Assigned by VersionCheckThread on its worker thread.
     */
    SharedPreferences prefs = null; 
	HttpFetcher apiClient = new HttpFetcher();//网络请求类
	/**
	 * Built during construction on the main thread, so its messages are handled on the main
	 * looper.
	 */
	Handler updateHandler = new UpdateHandler(this);	
	/**
	 * Holds the running total that ProgressHandler adds to.
	 */
	int downloadedBytes =0;//已下载长度
	Handler progressHandler = new ProgressHandler(this);//下载进度
	/**
	 * 下载APP
	 * @param url
	 */
	final void startDownload(String url,String version,String size){
		// These views must be assigned before DownloadThread starts, because ProgressHandler
		// writes to nowPlanText and downloadProgress.
		View  view=LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
		//进度条
		nowPlanText = (TextView)view.findViewById(R.id.textNowPlan);
		sumPlanText = (TextView)view.findViewById(R.id.textSumPlan);
		downloadProgress = (ProgressBar)view.findViewById(R.id.progressBarPlan);
		//生成进度条
		int sumBytes = Integer.parseInt(size)*1024;
		downloadProgress.setMax(sumBytes);//最大的值
		nowPlanText.setText("0");		//当前的进度数
		sumPlanText.setText(sumBytes+"");//总进度
		 downloadDialogBuilder = new AlertDialog.Builder(this);
		 downloadDialogBuilder.setView(view)
		 .setCancelable(true)
		 .setIcon(android.R.drawable.stat_sys_download)
		 .setMessage("正在下载")
		 .show();
		new DownloadThread(LeadPageActivity.this, url, version).start();
	}
	/**
	 * 初始化显示视图
	 */	
	private void initViews(){
		// The loading dialog stays up until onCityLocated dismisses it.
		LoadingDialog.show(this, "城市定位中…");
		dbHelper = new CityBirdDbHelper(getApplicationContext());
		database = dbHelper.getWritableDatabase();
		cityView = (TextView)findViewById(R.id.tv_city);		
		cityView.setOnClickListener(clickListener);
		leads2View=(ImageView)findViewById(R.id.iv_leads2);
		leads3View=(ImageView)findViewById(R.id.iv_leads3);
		leads4View=(ImageView)findViewById(R.id.iv_leads4);
		leads1View=(ImageView)findViewById(R.id.iv_leads1);
		// cityEnabled is false at this point, so all four buttons start disabled.
		leads2View.setEnabled(cityEnabled);
		leads3View.setEnabled(cityEnabled);
		leads4View.setEnabled(cityEnabled);
		leads1View.setEnabled(cityEnabled);
		leads2View.setOnClickListener(clickListener);
		leads3View.setOnClickListener(clickListener);
		leads4View.setOnClickListener(clickListener);
		leads1View.setOnClickListener(clickListener);
		

	}
	

	/**
	 * Removes a fixed 19-character prefix and 2-character suffix from html before parsing what
	 * remains as JSON. If html is shorter than 21 characters, substring throws.
	 */
	public void fetchCityByIp() {
		JSONObject jo = null;
		String str = null;
		str = html.substring(19, html.length() - 2);
			
		try {
			jo = new JSONObject(str);
			clientIp = jo.getString("cip");

		} catch (JSONException e) {
			// On a parse failure clientIp keeps its previous value, and the lookup below still
			// starts with it.
			e.printStackTrace();
		}
		new CityLookupThread(this,clientIp).start();
	}
	
	/**
	 * An empty substationName means the lookup found no open city. In that case the buttons stay
	 * disabled and the user must pick a city by hand.
	 */
	public void onCityLocated() {
		LoadingDialog.dismiss();
		if( "".equals(AppData.substationName)){
			Toast.makeText(this, "当前城市暂未开放！", Toast.LENGTH_LONG).show();
			cityView.setText("请选择");
		} else {
			cityEnabled = true;
			cityView.setText(AppData.substationName);
			leads2View.setEnabled(cityEnabled);
			leads3View.setEnabled(cityEnabled);
			leads4View.setEnabled(cityEnabled);
			leads1View.setEnabled(cityEnabled);
		}
		
		// The version check runs after either outcome.
		new VersionCheckThread(this, true).start();// 这时方可检查版本更新
	}
	
	public void startLocating() {
		new Thread(new LocationTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is tested, not the request code. The label shows
		// AppData.substationName as it stands and does not read it from data.
		if (resultCode == 1) {
			cityId=data.getExtras().getString("cityID");
			AppData.substationId = cityId;// 首页按AppData.substationId取分站
			cityView.setText(AppData.substationName);
			cityEnabled = true;
			leads2View.setEnabled(cityEnabled);
			leads3View.setEnabled(cityEnabled);
			leads4View.setEnabled(cityEnabled);
			leads1View.setEnabled(cityEnabled);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);	
		setContentView(R.layout.activity_leadpager);
		// Logs, without crashing, any disk writes or network calls made on the main thread and any
		// leaked SQLite objects.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
        .detectDiskWrites()
        .detectNetwork()
        .penaltyLog()
        .build());		
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
        .detectLeakedSqlLiteObjects()
        .penaltyLog()
        .build());		
		// initViews runs first so the loading dialog and disabled buttons exist before any
		// callback. The handler is created next, because the locating chain eventually posts to
		// it.
		initViews();		
		locationHandler = new LocationHandler(this);				
		startLocating();	
	}
	
	private long backTime = 0;
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A second back press within 2000 ms exits the app. Presses at 0 ms and 1500 ms exit;
		// presses at 0 ms and 2500 ms just show the toast again. backTime starts at 0, so the
		// first press always shows the toast.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(System.currentTimeMillis()-backTime>2000){
				Toast.makeText(this, "再次点击返回退出同城小鸟", Toast.LENGTH_SHORT).show();
				backTime = System.currentTimeMillis();
			}else{
				// isOpen prevents executing on or closing a database that has already been closed.
				if(database.isOpen()){//删除SQLite所有记录					
					database.execSQL("DELETE FROM goodsList ");
					database.close();
				}
				AppManager.getInstance().exit();
			}
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); // only back is handled here
	}


}
