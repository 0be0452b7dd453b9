/*
 * Shows a fixed information screen. onCreate registers the activity with the AppManager singleton,
 * sets the layout and then fills the header title and three text views from the string fields
 * below. Clicks on the back row go to an AboutOurFinishListener built with this activity, and the
 * header's search icon is hidden.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

public class AboutOurActivity extends Activity {
	
	private LinearLayout	backLayout;
	private TextView		titleView;
	private ImageView		searchIcon;
	
	private TextView		firstTextView;
	private TextView		secondTextView;
	private TextView		thirdTextView;

	/**
	 * Fixed texts. The title goes into the header, and the next three fill txt1, txt2 and txt3 in
	 * that order.
	 */
	String	titleText			= "关于我们";
	String	sloganText			= "邻家优选旗下的便民平台";
	String	websiteText			= "http://www.neighborshop.example";
	/**
	 * Two paragraphs split by a newline, each led by eight spaces so its first line shows indented
	 * in the TextView.
	 */
	String	descriptionText		= "        邻家优选网络有限公司是广西首家采用O2O模式进行运营并拥有自主物流团队的互联网企业。同时也是广西最具规模的电子商务解决方案提供商。公司成立之初即被列入南宁市重点扶植企业名单，并迅速与中国银行、中信银行、广西电视台以及一心药业等取得深度合作。在战略发展上，邻家优选视以立足南宁辐射全省走向全国为目标，以优质的服务呈现给消费者更便捷、更高品质的生活为手段，力图做广西电子商务平台发展的领军企业！\n"
			+"        邻家优选便民平台是由邻家优选网络有限公司推出的专注于本地生活服务的便民平台。该平台是在互联网急速发展时代下，互联网与零售业、服务业以及供应商等完美结合的产物。邻家优选既是广西首创，同时也是现代生活对便捷性要求的更高体现。在邻家优选便民平台上，市民只需要在微信上关注“邻家优选”即可搜索、浏览、对比、购买所需要的产品或者服务，足不出户，即可轻轻松松享受便捷生活。";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_aboutour);
		// Must run after setContentView, because every findViewById in initViews searches the
		// layout set on the line above.
		initViews();
	}
	
	private void initViews(){
		backLayout		= (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(new AboutOurFinishListener(this));
		titleView		= (TextView) findViewById(R.id.txt_title);
		titleView.setText(titleText);
		
		searchIcon		= (ImageView) findViewById(R.id.iv_search);
		searchIcon.setVisibility(View.GONE);
		
		firstTextView	= (TextView) findViewById(R.id.txt1);
		secondTextView	= (TextView) findViewById(R.id.txt2);
		thirdTextView	= (TextView) findViewById(R.id.txt3);
		
		firstTextView.setText(sloganText);
		secondTextView.setText(websiteText);
		thirdTextView.setText(descriptionText);
	}

}
