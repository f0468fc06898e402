/*
 * Runs a practice session for one conversation set. onCreate maps the "fromTitle" extra to a set
 * index, empties the static answer maps in ParseContent, loads that set's exercises into
 * EXERCISE_LIST and shows them in a pager that cannot be swiped. Pages change only through goLeft
 * and goRight, called from the arrow views or through CallBack, and each move stops audio and
 * works out again which arrows are visible. Forward progress depends on how many entries
 * ParseContent.optionCorrectBeanMap holds compared with the current page. The back key and
 * fromDialogBack return to the conversation menu, and mStopConversationActivity leaves for a theme
 * or chapter screen.
 */
package com.raldebex.rsapptivelearn.ui.conversation;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.pagerAdapter.ExerciseTypesPagerAdapter;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;
import com.raldebex.rsapptivelearn.interfaces.CallBack;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;

public class SetsPracticeActivity extends BaseActivity implements CallBack {

    private LockableViewPager mLockableViewPager;
    private LinearLayout mPagerLeftSwipe, mPagerRightSwipe;
    /**
     * Zero-based set index passed to the parser. A fromTitle other than "Set 1" to "Set 3" leaves
     * it at the int default of 0, so the first set loads.
     */
    int jsonGetIndex;

    /**
     * On back, reopens the conversation menu with the original color extra, passing this screen's
     * fromTitle as the menu's "title", then finishes. The event still reaches the superclass
     * afterwards, and other keys go only to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent i = new Intent(this, ConversationMenuActivity.class);
            i.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
            i.putExtra("title", getIntent().getExtras().getString("fromTitle"));
            startActivity(i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * CallBack hook with the same effect as the back key: it returns to the conversation menu with
     * the color and set title and finishes this screen.
     */
    @Override
    public void fromDialogBack() {
        Intent i = new Intent(this, ConversationMenuActivity.class);
        i.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
        i.putExtra("title", getIntent().getExtras().getString("fromTitle"));
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN_EXERCISE = getResources().getString(R.string.practise);

        CommonUtils cObj = new CommonUtils(this);
        cObj.screenCaptureFLAGSECURE();

        setContentView(R.layout.activity_conversation_practice);

        // Each branch reads the extra again, and the comparison ignores case, so "set 2" also
        // selects index 1.
        if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 1")) {
            jsonGetIndex = 0;
        } else if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 2")) {
            jsonGetIndex = 1;
        } else if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 3")) {
            jsonGetIndex = 2;
        }

        mPlayer = new MediaPlayer();

        EXERCISE_LIST = new ArrayList<>();
        EXERCISE_LIST.clear();
        // These maps are static on ParseContent and outlive a single screen, so they are emptied
        // before the new set loads. Leftover entries would raise the counts that goRight and
        // onPageSelected compare against.
        ParseContent.optionSelectBeanMap.clear();
        ParseContent.optionCorrectBeanMap.clear();
        EXERCISE_LIST = pContent.jsonConversation(this, jsonGetIndex);
        setActionBar(this, getIntent().getExtras().getString("title"));
        mPagerLeftSwipe = findViewById(R.id.mPagerLeftSwipe);
        mPagerRightSwipe = findViewById(R.id.mPagerRightSwipe);
        mLockableViewPager = findViewById(R.id.mLockableViewPager);
        mLockableViewPager.setOnTouchListener(null);
        // With swiping locked, page changes come only from setCurrentItem calls.
        mLockableViewPager.setSwipeLocked(true);
        mLockableViewPager.beginFakeDrag();

        try {
            pHelper.setBoolean("playStar", false);
            mLockableViewPager.setAdapter(new ExerciseTypesPagerAdapter(this, EXERCISE_LIST, mLockableViewPager, pHelper, mRightSoundsFileName, mWrongSoundsFileName));
            // The adapter is also given the pager, so page changes may start there too; this
            // listener updates the arrows whichever way the page changed.
            mLockableViewPager.setOnPageChangeListener(listener);
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() == EXERCISE_LIST.size() - 1) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }

            // The right arrow stays hidden until the current exercise is answered correctly.
            mPagerRightSwipe.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any exception while building the pager is only printed, and the screen stays open.
            e.printStackTrace();
        }
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        boolean callHappened;

        @Override
        public void onPageSelected(int pos) {
            System.out.println("On page scrolled method called");

            mStopAudio();
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            // The right arrow hides on the last page, or once the correct-answer map holds one
            // entry per exercise, for example 5 entries for 5 exercises, even on an earlier page.
            if (mLockableViewPager.getCurrentItem() == EXERCISE_LIST.size() - 1 || ParseContent.optionCorrectBeanMap.size() == EXERCISE_LIST.size()) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    public void onLeftClick(View v) {
        goLeft();
    }

    public void onRightClick(View v) {
        goRight();
    }

    /**
     * Moves back one page unless already on the first, so a tap on page 0 only works out the
     * arrows again.
     */
    @Override
    public void goLeft() {
        try {
            mStopAudio();
            if (mLockableViewPager.getCurrentItem() > 0) {
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() - 1, true);
            }
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            // Unlike goRight, this step never hides the right arrow; it shows it whenever a later
            // page exists and does not check the correct-answer count.
            if (mLockableViewPager.getCurrentItem() < EXERCISE_LIST.size() - 1) {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances one page unless already on the last, so a tap on the last page only works out the
     * arrows again.
     */
    @Override
    public void goRight() {
        try {
            mStopAudio();
            if (mLockableViewPager.getCurrentItem() < EXERCISE_LIST.size() - 1) {
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() + 1, true);
            }
            if (mLockableViewPager.getCurrentItem() == EXERCISE_LIST.size() - 1) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }

            if (mLockableViewPager.getCurrentItem() > 0) {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }

            // This check decides the arrow's final state and overrides the ones above. It is shown
            // only when there are more correct entries than the current index and a next page
            // exists. At index 2, 2 entries hide it and 3 show it.
            if (ParseContent.optionCorrectBeanMap.size() > mLockableViewPager.getCurrentItem()
                    && mLockableViewPager.getCurrentItem() < EXERCISE_LIST.size() - 1) {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            } else {
                mPagerRightSwipe.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped if it is playing, and released in every state.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        // Here the player is released before the superclass teardown, the reverse of the order in
        // SetsSpeakActivity.
        super.onDestroy();
    }

    /**
     * CallBack handler that only shows a short toast with the tapped position.
     */
    @Override
    public void onExerciseItemClick(int position) {
        Toast.makeText(this, "Item click " + position, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops playback, then picks the next screen from the stored "ComeFromChapterTheme" value.
     * "ThemeData", ignoring case, opens ThemeDataActivity, and any other value, including the
     * blank default, opens ChapterListActivity. This activity then finishes.
     */
    public void mStopConversationActivity() {
        mPlayer.stop();
        Intent i;
        String comeFromView = pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK);
        if (comeFromView.equalsIgnoreCase("ThemeData")) {
            i = new Intent(this, ThemeDataActivity.class);
        } else {
            i = new Intent(this, ChapterListActivity.class);
        }
        startActivity(i);
        finish();
    }
}
