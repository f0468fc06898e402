/*
 * Shows one level of spelling questions as pages of a lockable view pager, built from a JSON
 * question list kept in preferences. The left and right arrow views are shown only where a
 * neighbouring page exists, and each page change saves the page index to preferences so onResume
 * can jump back to it. One MediaPlayer field holds the current clip. Arrow taps, page changes,
 * pause, destroy and clip completion all go through mStopAudio, which releases that player. Back
 * opens the dashboard, while mStopSpellOFunActivity returns to the theme data or chapter list
 * screen, depending on a stored flag.
 */
package com.raldebex.rsapptivelearn.ui.spellofun;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.pagerAdapter.SpellOFunPagerAdapter;
import com.raldebex.rsapptivelearn.bean.SpellOFunQuestionBean;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.List;

public class SpellOFunLevelActivity extends BaseActivity {
    Intent intent;
    int level;
    /**
     * Questions for the pager. Its size minus one is the last page index that the arrow logic
     * compares against; with five questions that index is 4.
     */
    List<SpellOFunQuestionBean> spellOFunQuestionBeanList;
    SpellOFunPagerAdapter mSpellOFunPagerAdapter;
    private LockableViewPager mLockableViewPager;
    private MediaPlayer mPlayer;
    private LinearLayout mPagerLeftSwipe, mPagerRightSwipe;
    private ImageView mImgClick;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts the dashboard, passing the stored user data string, and finishes this screen. The
        // method still falls through to super.onKeyDown, so the default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            intent = new Intent(this, DashBoardActivity.class);
            intent.putExtra(Utils.FileFolderName, pHelper.getString(ResponseString.USER_DATA, ""));
            startActivity(intent);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils util = new CommonUtils(this);
        util.screenCaptureFLAGSECURE();

        setContentView(R.layout.activity_spell_o_fun_levels);

        // LEVEL arrives from the host tab intent, which sets it to 1, 2 or 3.
        level = getIntent().getExtras().getInt("LEVEL");
        // The anonymous TypeToken subclass captures the generic List type, so Gson builds
        // SpellOFunQuestionBean elements rather than generic maps.
        spellOFunQuestionBeanList = new Gson().fromJson(pHelper.getString(ResponseString.PH_SPELL_O_FUN_KEY, null), new TypeToken<List<SpellOFunQuestionBean>>() {}.getType());
        init();

    }

    public void init() {
        mPagerLeftSwipe = findViewById(R.id.mPagerLeftSwipe);
        mPagerRightSwipe = findViewById(R.id.mPagerRightSwipe);
        mLockableViewPager = findViewById(R.id.mLockableViewPager);
        mSpellOFunPagerAdapter = new SpellOFunPagerAdapter(this, spellOFunQuestionBeanList, pHelper, mLockableViewPager, level);
        mLockableViewPager.setAdapter(mSpellOFunPagerAdapter);
        mLockableViewPager.setOnPageChangeListener(listener);
        // A new pager starts at item 0, so the left arrow starts hidden. With a single question
        // both checks hold, and both arrows are hidden.
        if (mLockableViewPager.getCurrentItem() == 0) {
            mPagerLeftSwipe.setVisibility(View.GONE);
        } else {
            mPagerLeftSwipe.setVisibility(View.VISIBLE);
        }
        if (mLockableViewPager.getCurrentItem() == spellOFunQuestionBeanList.size() - 1) {
            mPagerRightSwipe.setVisibility(View.GONE);
        } else {
            mPagerRightSwipe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStopAudio();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The key is the same for every level, so each level tab restores whatever index was
            // saved last. ViewPager clamps an index past the end to the last page. Jumping without
            // animation still fires onPageSelected when the page changes, which refreshes the
            // arrows.
            int pageNumber = pHelper.getInt(ResponseString.PH_SPELL_O_FUN_PAGER_INDEX, ResponseCode.ZERO);
            mLockableViewPager.setCurrentItem(pageNumber, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLeftClick(View v) {
        try {
            mStopAudio();
            // The guard keeps the index from going below zero. The visibility updates below run
            // even when the tap does not move the pager.
            if (mLockableViewPager.getCurrentItem() > 0) {
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() - 1, true);
            }

            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            // Moving left only ever makes the right arrow visible. For example, with five pages,
            // stepping from 4 to 3 gives 3 < 4, so it is shown again.
            if (mLockableViewPager.getCurrentItem() < spellOFunQuestionBeanList.size() - 1) {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStopAudio();
    }

    public void onRightClick(View v) {
        try {
            mStopAudio();
            // With five pages, stepping from 3 to 4 reaches the last index, so the right arrow is
            // hidden and the left arrow shown.
            if (mLockableViewPager.getCurrentItem() < spellOFunQuestionBeanList.size() - 1) {
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() + 1, true);
            }
            if (mLockableViewPager.getCurrentItem() == spellOFunQuestionBeanList.size() - 1) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() > 0) {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ;
        }

        @Override
        public void onPageSelected(int position) {
            mStopAudio();
            hideKeyboard();
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() == spellOFunQuestionBeanList.size() - 1) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
            pHelper.setInt(ResponseString.PH_SPELL_O_FUN_PAGER_INDEX, mLockableViewPager.getCurrentItem());

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            ;
        }
    };

    public void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window has focus.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void mPlayAudio(Context context, String audioFile) {
        try {
            mStopAudio();
            // Stopping first keeps at most one player alive. getIdentifier looks up a raw resource
            // by name and returns 0 when none exists, in which case nothing plays.
            int resId = context.getResources().getIdentifier(audioFile, "raw", context.getPackageName());
            if (resId == 0) {
                return;
            }
            // MediaPlayer.create returns null when the resource cannot be prepared, so no listener
            // is attached and nothing starts.
            mPlayer = MediaPlayer.create(context, resId);
            if (mPlayer == null) {
                return;
            }
            // Once the clip ends, the listener releases the player through mStopAudio.
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mStarAnimation(View view) {
        // Ten star particles, each living 3000 ms. They scale from 0 to 1.5 over the first 1500 ms
        // and fade out over the last 2000 ms.
        ParticleSystem ps = new ParticleSystem(this, 10, R.drawable.star, 3000);
        ps.setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                .setAcceleration(0.000003f, 90)
                .setInitialRotationRange(0, 360)
                .setRotationSpeed(120)
                .setFadeOut(2000)
                .addModifier(new ScaleModifier(0f, 1.5f, 0, 1500));
        // Emits all ten particles at once from the given view.
        ps.oneShot(view, 10);
    }

    @Override
    public void mStopAudio() {
        if (mPlayer != null) {
            // A player that has finished is no longer playing but still needs releasing
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            // Clearing the field makes later calls no-ops, so onPause followed by onDestroy
            // releases the player only once.
            mPlayer = null;
        }
    }

    public MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mStopAudio();

        }
    };

    public void mStopSpellOFunActivity() {
        // The flag is compared ignoring case. When it is missing, the blank default sends the user
        // to the chapter list.
        Intent intent = pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData") ? new Intent(SpellOFunLevelActivity.this, ThemeDataActivity.class) : new Intent(SpellOFunLevelActivity.this, ChapterListActivity.class);
        startActivity(intent);
        finish();
    }
}
