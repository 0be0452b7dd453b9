/*
 * Home container that hosts four tabs, each running one activity, with a bottom radio group as its
 * tab bar. onCreate builds the bar, adds the tabs in order A to D, then places a HomeHandler in
 * the static homeHandler so code outside this activity can post to it.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppManager;

public class Tab_HomeActivity extends TabActivity {
  public static Handler homeHandler;//主显示
  TabHost tabHost;
  private RadioGroup tabRadioGroup;

  //设置底部标签
  public void initTabBar() {
    tabRadioGroup=(RadioGroup) findViewById(R.id.main_radio);
    tabRadioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
  }

  //设置背景不透明度
  public void setBackgroundAlpha(float alpha) {
    // alpha applies to the whole window, from 0 for fully transparent to 1 for opaque, and
    // FLAG_DIM_BEHIND also dims whatever lies behind the window.
    WindowManager.LayoutParams lp=getWindow().getAttributes();
    lp.alpha=alpha;
    getWindow().setAttributes(lp);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
  }

  //初始化TabHost
  public void initTabHost() {
    Intent intent;
    tabHost=getTabHost();
    intent=new Intent().setClass(this, TabMainActivity.class);
    // Each tab launches its activity through an intent, and the tags A, B, C and D follow the
    // order of addTab.
    TabHost.TabSpec spec=tabHost.newTabSpec("A").setIndicator("A").setContent(intent);
    tabHost.addTab(spec);

    //BTab
    intent=new Intent().setClass(this, TabShoppingCartActivity.class);
    spec=tabHost.newTabSpec("B").setIndicator("B").setContent(intent);
    tabHost.addTab(spec);

    //CTab
    intent=new Intent().setClass(this, TabSearchActivity.class);
    spec=tabHost.newTabSpec("C").setIndicator("C").setContent(intent);
    tabHost.addTab(spec);

    //DTab
    intent=new Intent().setClass(this, TabMoreActivity.class);
    spec=tabHost.newTabSpec("D").setIndicator("D").setContent(intent);
    tabHost.addTab(spec);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_tab);
    AppManager.getInstance().addActivity(this);
    initTabBar();//设置底部标签
    initTabHost();//主显示
    // homeHandler is assigned only after the tabs exist, and it stays null for any caller until
    // onCreate has run.
    homeHandler=new HomeHandler(this);
  }

}
