/*
 * Switches Tab_HomeActivity's tab host when a bottom radio button is checked, mapping the four
 * menu buttons in order to the tabs tagged A, B, C and D.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.RadioGroup;

import com.fennovo.gx.R;

//点击“底下tab”事件监听
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final Tab_HomeActivity tabActivity;

    TabCheckListener(Tab_HomeActivity activity){
        this.tabActivity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.menu_tab_one:
                tabActivity.tabHost.setCurrentTabByTag("A");
                break;
            case R.id.menu_tab_two:
                tabActivity.tabHost.setCurrentTabByTag("B");
                break;
            case R.id.menu_tab_three:
                tabActivity.tabHost.setCurrentTabByTag("C");
                break;
            case R.id.menu_tab_four:
                tabActivity.tabHost.setCurrentTabByTag("D");
                break;
            // Any other checked id leaves the current tab unchanged.
            default :
                break;
        }
    }
}
