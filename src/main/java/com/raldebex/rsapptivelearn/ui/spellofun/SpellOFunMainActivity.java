/*
 * Hosts three tabs, each running SpellOFunLevelActivity inside a TabHost with LEVEL set to 1, 2 or
 * 3. onCreate builds a LocalActivityManager, sets up the tab host on it and adds the tabs.
 * onResume, onPause and onDestroy forward to that manager so the embedded level activities follow
 * the host's lifecycle. The shared saved page index is reset before the tabs are added, and the
 * third tab is selected at start.
 */
package com.raldebex.rsapptivelearn.ui.spellofun;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

public class SpellOFunMainActivity extends BaseActivity {
    LocalActivityManager mLocalActivityManager;
    Intent intent;
    /**
     * Indicator labels. Index i labels the tab whose LEVEL extra is i + 1.
     */
    private final String[] tabs = {"LEVEL1", "LEVEL2", "LEVEL3"};

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes only this host, then still lets the default back handling run.
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils util = new CommonUtils(this);
        util.screenCaptureFLAGSECURE();
        try {
            setContentView(R.layout.activity_spell_o_fun);
            CommonUtils commonUtils=new CommonUtils(this);
            commonUtils.screenEdgeToEdge(this,this.findViewById(R.id.main));
            String actionbar = getString(R.string.spellOFun);
            // Keeps the first character of the title as it is and lowercases the rest, so a
            // resource of "ABC" gives "Abc".
            setActionBarTest(this, actionbar.charAt(0) + getString(R.string.spellOFun).substring(1).toLowerCase(), (Toolbar) findViewById(R.id.toolbar));
            TabHost tabHost = findViewById(R.id.mTabHost);
            // false keeps every tab's activity alive. dispatchCreate must run before setup, and
            // onResume, onPause and onDestroy forward the rest of the lifecycle.
            mLocalActivityManager = new LocalActivityManager(this, false);
            mLocalActivityManager.dispatchCreate(savedInstanceState);
            tabHost.setup(mLocalActivityManager);
            tabHost.setBackgroundColor(getResources().getColor(R.color.white));
            tabHost.getTabWidget().setDividerDrawable(android.R.drawable.divider_horizontal_bright);

            // Each time the host is created, the stored page index returns to zero, so a level
            // tab's onResume starts at its first page.
            pHelper.setInt(ResponseString.PH_SPELL_O_FUN_PAGER_INDEX,ResponseCode.ZERO);

            Intent intent1 = new Intent().setClass(this, SpellOFunLevelActivity.class);
            intent1.putExtra("LEVEL", 1);
            TabHost.TabSpec spec1 = tabHost.newTabSpec("Tab One");
            // The intent set two lines below replaces this view content, so the tab shows the
            // embedded activity rather than the layout view.
            spec1.setContent(R.id.tab1);
            spec1.setIndicator(tabs[0]);
            spec1.setContent(intent1);
            tabHost.addTab(spec1);

            // Level two tab
            Intent intent2 = new Intent().setClass(this, SpellOFunLevelActivity.class);
            intent2.putExtra("LEVEL", 2);
            TabHost.TabSpec spec2 = tabHost.newTabSpec("Tab Two");
            spec2.setContent(R.id.tab2);
            spec2.setIndicator(tabs[1]);
            spec2.setContent(intent2);
            tabHost.addTab(spec2);

            // Level three tab
            Intent intent3 = new Intent().setClass(this, SpellOFunLevelActivity.class);
            intent3.putExtra("LEVEL", 3);
            TabHost.TabSpec spec3 = tabHost.newTabSpec("Tab Three");
            spec3.setContent(R.id.tab3);
            spec3.setIndicator(tabs[2]);
            spec3.setContent(intent3);
            tabHost.addTab(spec3);

            // Set the current tab
            tabHost.setCurrentTab(2);
            for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                // Tab title colour
                TextView tv = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
                tv.setTextColor(getResources().getColor(R.color.colorSpellOFunShadow));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing isFinishing tells the manager whether the embedded activities are finishing
        // along with the host.
        mLocalActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocalActivityManager.dispatchDestroy(isFinishing());
    }

    /**
     * Same routing as the level activity: the theme data screen when the stored flag says
     * ThemeData, otherwise the chapter list.
     */
    public void mStopSpellOFunActivity() {
        Intent intent1;
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            intent1 = new Intent(SpellOFunMainActivity.this, ThemeDataActivity.class);
        } else {
            intent1 = new Intent(SpellOFunMainActivity.this, ChapterListActivity.class);
        }
        startActivity(intent1);
        finish();
    }
}
