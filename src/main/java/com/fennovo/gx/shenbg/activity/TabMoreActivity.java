/*
 * Runs the member ("more") tab. onCreate binds the menu rows to one shared listener, opens a
 * writable local database that onDestroy closes, and checks the server version on a background
 * thread. The update button appears when the server version is higher than the one stored in the
 * "citybird" preferences. Each onStart reads the login from preferences. If logged in, it starts a
 * ConsumerInfoThread for the user. Otherwise it sends arg1 3 to dataHandler. showDownloadDialog
 * builds a progress dialog and starts a DownloadThread that reports to downloadHandler and
 * updateHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.gx.DownloadThread;
import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.db.CityBirdDbHelper;
import com.fennovo.gx.shenbg.net.HttpFetcher;
import com.fennovo.gx.shenbg.parser.PrefsHelper;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

public class TabMoreActivity extends Activity {

	private LinearLayout backLayout;
	TextView memberText,walletText;
	TextView titleText;
	private ImageView searchIcon;
	ImageView memberAvatar;
	private RelativeLayout orderLayout,collectLayout,addressLayout,couponsLayout,aboutLayout,changePwdLayout;
	RelativeLayout exitLayout;
	private RelativeLayout versionLayout;
	private ImageButton updateButton;
	/**弹出框*/
	AlertDialog.Builder dialogBuilder;
	/**
	 * One listener serves every menu row, so it has to tell the clicked views apart.
	 */
	MenuClickListener clickListener = new MenuClickListener(this);
	SharedPreferences prefs = null;
	HttpFetcher apiClient =new HttpFetcher();
	String downloadUrl;
	String userId,phone,password;
	// Wallet balance of the member, shown in walletText.
	String walletBalance;
	PrefsHelper preferences  = null;
	public static String prefName = "member";
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new MemberInfoHandler(this);
	Handler updateHandler = new UpdateHandler(this);
	int downloadedBytes = 0;
	private CityBirdDbHelper dbHelper;
	SQLiteDatabase database;
	
	/**
	 * 检查当前用户下载的新版本
	 */
	public void checkVersion() {
		// Called from the worker thread that onCreate starts, so the blocking network fetch stays
		// off the UI thread.
		prefs=getSharedPreferences("citybird", Context.MODE_PRIVATE);
		String retVal = apiClient.fetchVersionInfo();
		// 网络最新的版本号
		ResponseParser responseParser =new ResponseParser(retVal);
		Map responseMap = responseParser.parseVersionInfo();
		// This check also keeps Float.parseFloat from throwing on an empty or missing value.
		if (TextUtils.isEmpty((String) responseMap.get("version"))) return; // no version came back: nothing to compare
		float netVersion = Float.parseFloat((String) responseMap.get("version"));
		System.out.println("netVersion =  "+netVersion);
		/**通过SharedPreferences获取本地的版本号*/
		prefs.edit();
		// When no version is stored the default is 1.23. The values are compared as floats: "1.3"
		// beats 1.23 and shows the button, while "1.10" parses as 1.1 and does not.
		float hostVersion = Float.parseFloat(prefs.getString("version", 1.23+""));
		System.out.println("hostVersion =  "+hostVersion);;
		/**判断网络版本比本地版本高那么就显示图标*/
		if (netVersion > hostVersion) {
			// 设置可更新的标志位
			runOnUiThread(new Runnable() {
				public void run() {
					updateButton.setVisibility(View.VISIBLE);
				}
			});
			
		}
	}

	/**
	 * @descriptions 绑定相关view到界面
	 */
	 private void bindViews() {
			backLayout=(LinearLayout) findViewById(R.id.layout_back);
			backLayout.setVisibility(View.GONE);
			titleText=(TextView) findViewById(R.id.txt_title);
			titleText.setText("");
			searchIcon=(ImageView) findViewById(R.id.iv_search);
			searchIcon.setVisibility(View.GONE);
			
			memberAvatar=(ImageView) findViewById(R.id.img_member);
			memberText=(TextView) findViewById(R.id.tv_member);
			/**添加监听*/
			memberText.setText("");
			memberText.setTextColor(Color.GRAY);
			memberText.setOnClickListener(clickListener);
			orderLayout=(RelativeLayout) findViewById(R.id.myOrder);
			orderLayout.setOnClickListener(clickListener);
			collectLayout=(RelativeLayout) findViewById(R.id.myCollect);
			collectLayout.setOnClickListener(clickListener);
			couponsLayout=(RelativeLayout) findViewById(R.id.myCoupons);
			couponsLayout.setOnClickListener(clickListener);
			changePwdLayout=(RelativeLayout) findViewById(R.id.changepwd);
			changePwdLayout.setOnClickListener(clickListener);
			exitLayout=(RelativeLayout) findViewById(R.id.exit);
			exitLayout.setOnClickListener(clickListener);
			walletText=(TextView) findViewById(R.id.mywallet);
			versionLayout=(RelativeLayout) findViewById(R.id.version);
			versionLayout.setOnClickListener(clickListener);
			updateButton=(ImageButton) findViewById(R.id.img_updata);
			// Stays hidden unless checkVersion finds a newer server version.
			updateButton.setVisibility(View.GONE);
			addressLayout=(RelativeLayout) findViewById(R.id.myAddr);
			addressLayout.setOnClickListener(clickListener);
			aboutLayout=(RelativeLayout) findViewById(R.id.aboutOur);
			aboutLayout.setOnClickListener(clickListener);
		}


	/**
	 * @descriptions activity标准流程
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_my1);
		 // StrictMode logs disk writes and network use on the main thread, plus leaked SQLite
		 // objects. penaltyLog only logs and never stops the app.
		 StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
	     .detectDiskWrites()
	     .detectNetwork()
	     .penaltyLog()
	     .build());
	 StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
	     .detectLeakedSqlLiteObjects()
	     .penaltyLog()
	     .build());
		dbHelper =new  CityBirdDbHelper(getApplicationContext());
		database = dbHelper.getWritableDatabase();
		bindViews();
		// bindViews runs first, so updateButton exists before checkVersion can post to it.
		new Thread() { // the version request, off the UI thread
			public void run() {
				checkVersion();
			}
		}.start();
		
	}
	@Override
	protected void onDestroy() {
		dbHelper.close(); // the database onCreate opened
		super.onDestroy();
	}

	/**
	 * @descriptions 双击退出主页
	 * @return boolean
	 */
	private long lastBackPressTime =0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Same two-press exit as the home tab: presses more than 2000 ms apart only show a
			// toast.
			if(System.currentTimeMillis()-lastBackPressTime>2000){
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				lastBackPressTime=System.currentTimeMillis();
			}else {
				this.finish();	
			}
			
			}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); // only back is handled here
	}
	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// Login data is read again on each onStart, so a login or logout made elsewhere shows when
		// the user comes back.
		preferences = new PrefsHelper(this, prefName);
		userId = preferences.getString("UserID","");
		phone=preferences.getString("Phone", "");
		password = preferences.getString("Password", "");
		/**判断是否登陆，更改页面初始信息*/	
		if (!userId.equals("")) {
			ConsumerInfoThread memberInfoThread = new ConsumerInfoThread(this, userId);
			memberInfoThread.start();
		}
		else {
			Message msg = new Message();
			 // arg1 3 tells dataHandler that no user is logged in.
			 msg.arg1 = 3;
			 dataHandler.sendMessage(msg);
		}

	}
	
	
	/**
	 * 操作进度对话框
	 */
	ProgressBar progressBar;
	TextView nowText,sumText;
	final void showDownloadDialog(String url,String version,String size) {
		/**构造软件下载对话框*/
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
		nowText=(TextView) v.findViewById(R.id.textNowPlan);
		sumText=(TextView) v.findViewById(R.id.textSumPlan);
		progressBar=(ProgressBar) v.findViewById(R.id.progressBarPlan);
		// The size string is parsed as a whole number and multiplied by 1024 to give the progress
		// maximum, so "350" gives 358400. A non-numeric size throws NumberFormatException.
		int sum=Integer.parseInt(size)*1024;
		System.out.println("max kb = "+sum);
		progressBar.setMax(sum);
		nowText.setText("0");
		sumText.setText(""+sum);
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(v).setIcon(android.R.drawable.stat_sys_download).setMessage("").show();
		// 开启下载线程
		new DownloadThread(downloadHandler, updateHandler, url).start();
	}
	
	/**
	 * Field initializers run before onCreate, so this handler exists by the time any download
	 * starts.
	 */
	Handler downloadHandler = new DownloadProgressHandler(this);
}
