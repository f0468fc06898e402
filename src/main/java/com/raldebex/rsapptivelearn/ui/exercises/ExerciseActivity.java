/*
 * Shows the questions of one exercise set in a pager whose swiping is locked, so the pages move
 * only through the left and right arrow views. onCreate loads every set from dbHelper, using the
 * stored selected-list key. It picks the set at the click position sent in the intent, or set 0
 * when only one set exists, and gives that set's exercise list to the pager adapter. goLeft,
 * goRight and the page listener each stop audio and then work out arrow visibility from the
 * current page. goRight also shows the forward arrow only once ParseContent.optionCorrectBeanMap
 * holds more entries than the current index. Back returns to the list screen when several sets
 * exist, and onDestroy releases the inherited player.
 */
package com.raldebex.rsapptivelearn.ui.exercises;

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
import com.raldebex.rsapptivelearn.bean.ExercisesDataBean;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;
import com.raldebex.rsapptivelearn.interfaces.CallBack;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseActivity extends BaseActivity implements CallBack {
    private Intent intent;
    private int ClickPosition;
    private String chapterName;
    private LinearLayout mPagerLeftSwipe, mPagerRightSwipe;
    private LockableViewPager mLockableViewPager;
    /**
     * Every set loaded from the database; its size decides where the click position comes from and
     * where back leads, and it stays empty if loading throws.
     */
    private List<ExercisesDataBean> EXERCISE_BEAN_LIST;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // fromDialogBack already finishes the activity, and super still receives the key
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            fromDialogBack();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fromDialogBack() {
        // With two or more sets the user returns to ExerciseListActivity, which reads these colour
        // and subject extras from its intent. With one set, or none after a failed load, the
        // activity simply closes.
        if (EXERCISE_BEAN_LIST.size() > 1) {
            intent = new Intent(ExerciseActivity.this, ExerciseListActivity.class);
            intent.putExtra(ResponseString.COLOR, pHelper.getInt(ResponseString.COLOR, R.color.colorAnimation));
            intent.putExtra(ResponseString.SUBJECT, pHelper.getString(ResponseString.SUBJECT, ResponseString.BLANK));
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN_EXERCISE = getResources().getString(R.string.exercise);
        new CommonUtils(ExerciseActivity.this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_conversation_practice);
        new CommonUtils(ExerciseActivity.this).screenEdgeToEdge(ExerciseActivity.this, findViewById(R.id.main));
        mPlayer = new MediaPlayer();

        mPagerLeftSwipe = findViewById(R.id.mPagerLeftSwipe);
        mPagerRightSwipe = findViewById(R.id.mPagerRightSwipe);
        mLockableViewPager = findViewById(R.id.mLockableViewPager);
        mLockableViewPager.setOnTouchListener(null);

        EXERCISE_LIST = new ArrayList<>();
        EXERCISE_BEAN_LIST = new ArrayList<>();
        EXERCISE_BEAN_LIST.clear();
        EXERCISE_LIST.clear();
        // These static maps live in ParseContent and outlive this activity, so they are emptied
        // here. Otherwise answers from an earlier session would count, and goRight compares
        // optionCorrectBeanMap's size against the page index.
        if (!ParseContent.optionSelectBeanMap.isEmpty()) {
            ParseContent.optionSelectBeanMap.clear();
        }
        if (!ParseContent.optionCorrectBeanMap.isEmpty()) {
            ParseContent.optionCorrectBeanMap.clear();
        }
        // Swipe is locked so that pages change only through setCurrentItem in goLeft and goRight.
        mLockableViewPager.setSwipeLocked(true);                     // Disable swipe
        mLockableViewPager.beginFakeDrag();
        try {
            EXERCISE_BEAN_LIST = dbHelper.getExerciseDataList(
                    ResponseString.QUESTIONS_ARRAY,
                    pHelper.getString(ResponseString.SELECTED_LIST_ITEM, ResponseString.BLANK));
            // The click position is read only when there is a choice of sets. If the extras are
            // missing, getExtras() returns null and the call throws into the catch below.
            if (EXERCISE_BEAN_LIST.size() > 1) {
                ClickPosition = getIntent().getExtras().getInt(ResponseString.CLICK_POSITION);
            } else {
                ClickPosition = ResponseCode.ZERO;
            }
            // EXERCISE_LIST is an inherited field; the pager adapter and all arrow checks use its
            // size as the page count.
            EXERCISE_LIST = EXERCISE_BEAN_LIST.get(ClickPosition).getExerciseList();
            chapterName = EXERCISE_BEAN_LIST.get(ClickPosition).getItemName();

            setActionBarTest(ExerciseActivity.this, chapterName, findViewById(R.id.toolbar));
            // The stored playStar flag is reset to false each time an exercise opens.
            pHelper.setBoolean("playStar", Boolean.parseBoolean("false"));
            mLockableViewPager.setAdapter(new ExerciseTypesPagerAdapter(ExerciseActivity.this,
                            EXERCISE_LIST,
                            mLockableViewPager, pHelper,
                            BaseActivity.mRightSoundsFileName,
                            BaseActivity.mWrongSoundsFileName)
            );
            mLockableViewPager.setOnPageChangeListener(listener);
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() == (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
            // This overrides the check just above, so the forward arrow always starts hidden, even
            // when more pages follow.
            mPagerRightSwipe.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLeftClick(View view) {
        goLeft();
    }

    public void onRightClick(View view) {
        goRight();
    }

    @Override
    public void goLeft() {
        try {
            // Audio is stopped before the page changes so that a clip does not keep playing over
            // the next question.
            mStopAudio();
            if (mLockableViewPager.getCurrentItem() > 0) {
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() - 1, true);
            }
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            // The forward arrow is only ever shown here, never hidden. Example with 5 pages:
            // moving from page 4 to page 3 makes it visible because 3 < 4.
            if (mLockableViewPager.getCurrentItem() < (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goRight() {
        try {
            mStopAudio();
            // The page moves only while it is not the last one; with 5 pages, a call on page 4
            // leaves the page unchanged.
            if (mLockableViewPager.getCurrentItem() < (EXERCISE_LIST.size() - 1)) {
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() + 1, true);
            }
            if (mLockableViewPager.getCurrentItem() == (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() > 0) {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            // This decides the final state of the forward arrow, overriding the check above.
            // Example: after moving to page 1, a map of size 1 hides the arrow (1 > 1 is false),
            // and a map of size 2 shows it. On the last page the arrow is always hidden.
            if (ParseContent.optionCorrectBeanMap.size() > mLockableViewPager.getCurrentItem()
                    && mLockableViewPager.getCurrentItem() < (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            } else {
                mPagerRightSwipe.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs whenever the pager's page changes. It sets the arrows from the position alone, without
     * the optionCorrectBeanMap check that goRight applies.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        boolean callHappened = false;

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int offsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("On page scrolled method called");
            mStopAudio();
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() == (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped only if it is playing and is then released; the field is set to
        // null so that this block does not run again on a released player.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onExerciseItemClick(int clickPosition) {
        // This CallBack only shows a toast with the clicked position.
        Toast.makeText(ExerciseActivity.this, "Item click " + clickPosition, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops the player and leaves the exercise. The stored ComeFromChapterTheme value, compared to
     * ThemeData ignoring case, chooses ThemeDataActivity; any other value, including the blank
     * default, chooses ChapterListActivity.
     */
    public void mExercisetStop() {
        mPlayer.stop();
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).
                equalsIgnoreCase("ThemeData")) {
            intent = new Intent(ExerciseActivity.this, ThemeDataActivity.class);
        } else {
            intent = new Intent(ExerciseActivity.this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();
    }

}
