/*
 * Runs a typing-exercise quiz as a pager of questions that the user moves through with arrow views
 * rather than by swiping. onCreate loads the questions through dbHelper, either from the wheel
 * list or from the list named by the saved selected item, and hands them to ExerciseTypingAdapter.
 * goLeft and goRight stop audio, move one page and reset arrow visibility, and the page-change
 * listener repeats that visibility logic. A forward-step counter decides when the completion
 * dialog opens, and the static ParseContent.optionCorrectBeanMap, cleared at start, feeds that
 * dialog and gates the right arrow.
 */
package com.raldebex.rsapptivelearn.ui.exercises;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.exercise.ExerciseTypingAdapter;
import com.raldebex.rsapptivelearn.bean.ExercisesDataBean;
import com.raldebex.rsapptivelearn.bean.QuestionBean;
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

public class ExerciseTypingActivity extends BaseActivity implements CallBack {
    private String chapterName;
    /**
     * Net count of forward steps: goRight adds one before its check and onLeftClick subtracts one.
     * With three questions, the right clicks from pages 0, 1 and 2 make it 1, 2 and 3, and 3
     * equals the list size, so the completion dialog opens.
     */
    private int counter;
    private Intent intent;
    private LockableViewPager pager;
    private LinearLayout mPagerLeftSwipe, mPagerRightSwipe;

    private List<QuestionBean> TYPING_EXERCISE_LIST;
    private List<ExercisesDataBean> EXERCISE_BEAN_LIST;
    private ExerciseTypingAdapter mExerciseTypingAdapter;
    /**
     * Starts at -1; goRight sets it to counter + 1 on completion, for example 4 for three
     * questions.
     */
    private int pagerCurrentPosition = -1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first starts the return screen through fromDialogBack, then still passes
        // the event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fromDialogBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fromDialogBack() {
        // getExtras() is dereferenced without a check, so the launching intent must carry extras.
        // A non-null FROM_ACTIVITY other than WHEEL_ACTIVITY matches neither branch, and nothing
        // is started or finished.
        if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
            if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                intent = new Intent(this, ExerciseMultipleTypeActivity.class);
                intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
                intent.putExtra(ResponseString.SUBJECT, getIntent().getExtras().getString(ResponseString.SUBJECT));
                // Only the wheel branch forwards FROM_ACTIVITY; the other branch sends color and
                // subject alone.
                intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);
                startActivity(intent);
                finish();
            }
        } else {
            intent = new Intent(this, ExerciseMultipleTypeActivity.class);
            intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
            intent.putExtra(ResponseString.SUBJECT, getIntent().getExtras().getString(ResponseString.SUBJECT));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        OPEN_EXERCISE = getResources().getString(R.string.exercise_typing);
//        Blocking screen shot
        CommonUtils commonUtils = new CommonUtils(this);
        commonUtils.screenCaptureFLAGSECURE();

        setContentView(R.layout.activity_exercise_mcq);
        commonUtils.screenEdgeToEdge(this, findViewById(R.id.main));
        mPlayer = new MediaPlayer();
        mPagerLeftSwipe = (LinearLayout) findViewById(R.id.mPagerLeftSwipe);
        mPagerRightSwipe = (LinearLayout) findViewById(R.id.mPagerRightSwipe);
        pager = (LockableViewPager) findViewById(R.id.pager);
        // The fake drag, the removed touch listener and setSwipeLocked below leave the page
        // changes to the setCurrentItem calls in goLeft and goRight rather than to swiping.
        pager.beginFakeDrag();
        pager.setOnTouchListener(null);

        EXERCISE_BEAN_LIST = new ArrayList<>();
        EXERCISE_LIST = new ArrayList<>();
        TYPING_EXERCISE_LIST = new ArrayList<>();
        EXERCISE_BEAN_LIST.clear();
        TYPING_EXERCISE_LIST.clear();
        EXERCISE_LIST.clear();
        counter = 0;
        // The answer map is static and shared, so it is emptied here; otherwise entries from an
        // earlier exercise would reach the right-arrow check in goRight and the completion dialog.
        ParseContent.optionCorrectBeanMap.clear();
        pager.setSwipeLocked(true);

        try {
            Gson gson = new Gson();

            // The wheel flow loads the wheel exercise list, and no FROM_ACTIVITY loads the list
            // named by the saved selected item. Any other FROM_ACTIVITY value leaves the list
            // empty.
            if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
                if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                    EXERCISE_BEAN_LIST = dbHelper.getWheelExerciseDataList(ResponseString.TYPING_QUESTIONS_ARRAY);
                }
            } else {
                EXERCISE_BEAN_LIST = dbHelper.getExerciseDataListWithName(ResponseString.TYPING_QUESTIONS_ARRAY, pHelper.getString(ResponseString.SELECTED_LIST_ITEM, ResponseString.BLANK));
            }
            // Only the first bean is used, for both the questions and the toolbar title. An empty
            // result makes get throw, the catch below prints it, and the pager keeps no adapter.
            EXERCISE_LIST = EXERCISE_BEAN_LIST.get(ResponseCode.ZERO).getExerciseList();

            chapterName = EXERCISE_BEAN_LIST.get(ResponseCode.ZERO).getItemName();
            setActionBarTest(this, chapterName, (Toolbar) findViewById(R.id.toolbar));
            pHelper.setBoolean("playStar", false);

            mExerciseTypingAdapter = new ExerciseTypingAdapter(this, EXERCISE_LIST, pHelper);
            pager.setAdapter(mExerciseTypingAdapter);
            pager.setOnPageChangeListener(listener);

            if (pager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }

            if (pager.getCurrentItem() == (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
            // The right arrow is hidden whatever the check above decided, so the first question
            // opens with no forward arrow shown.
            mPagerRightSwipe.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every page change, including those made by setCurrentItem. It stops audio and shows
     * each arrow unless the pager sits at the matching end of the list.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("On page scrolled method called");
            mStopAudio();
            if (pager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }

            if (pager.getCurrentItem() == (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * The counter is decremented before moving back, so the completion check in goRight counts
     * only net forward steps.
     */
    public void onLeftClick(View v){
        counter--;
        goLeft();
    }

    public void onRightClick(View v){
        goRight();
    }

    @Override
    public void goLeft() {
        try {
            mStopAudio();
            // Moves only when not already on the first page. The left arrow is then hidden if page
            // 0 was reached.
            if (pager.getCurrentItem() > 0) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
            if (pager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goRight() {
        try {
            counter++;
            // The dialog opens when counter reaches the question count, which is the right click
            // made on the last page. The wheel flow passes WHEEL_ACTIVITY and the no-origin case
            // passes an empty tag, both with the shared answer map. A different FROM_ACTIVITY
            // shows nothing.
            if (counter == EXERCISE_LIST.size()) {
                pagerCurrentPosition = counter + 1;
                if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
                    if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                        mShowDialog.showDialogFinishTypingExercise((Activity) mContext, getResources().getString(R.string.on_exercise_completion), true, mContext.getString(R.string.exercise), ParseContent.optionCorrectBeanMap, ResponseString.WHEEL_ACTIVITY);
                    }
                } else {
                    mShowDialog.showDialogFinishTypingExercise((Activity) mContext, getResources().getString(R.string.on_exercise_completion), true, mContext.getString(R.string.exercise), ParseContent.optionCorrectBeanMap, "");
                }
            }

            mStopAudio();
            // The pager advances only below the last index, so a click on the last page opens the
            // dialog without moving.
            if (pager.getCurrentItem() < EXERCISE_LIST.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            if (pager.getCurrentItem() == (EXERCISE_LIST.size() - 1)) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
            if (pager.getCurrentItem() > 0) {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }


            // This check runs last and overrides the position-based one above. The right arrow
            // therefore ends up visible only when the current page already has a key in the answer
            // map.
            if (ParseContent.optionCorrectBeanMap.containsKey(pager.getCurrentItem())) {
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
        // The player is stopped if it is still playing, then released.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * stop is called on mPlayer without a null check, so this must run before onDestroy releases
     * and nulls the player. A ComeFromChapterTheme preference equal to ThemeData, ignoring case,
     * leads to ThemeDataActivity; any other value leads to ChapterListActivity.
     */
    public void mExercisetStop() {
        mPlayer.stop();
        Intent intent;
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            intent = new Intent(this, ThemeDataActivity.class);
        } else {
            intent = new Intent(this, ChapterListActivity.class);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Left empty, so item taps on this screen trigger nothing.
     */
    @Override
    public void onExerciseItemClick(int position) {

    }
}
