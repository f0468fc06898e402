/*
 * Runs a timed multiple-choice exercise. onCreate loads the exercise rows from dbHelper and hands
 * the question list to ExerciseTimePagerAdapter inside a pager the user cannot swipe, then starts
 * a CounterClass for the first page. Each page change cancels the running counter and starts a
 * fresh one for the new position. The time-up callback leads to goRight, which counts finished
 * pages and, after the last one, builds a styled score message and shows the finish dialog. The
 * back key and mExercisetStop send the user to an earlier screen, chosen from the launching extras
 * and stored preferences.
 */
package com.raldebex.rsapptivelearn.ui.exercises;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.pagerAdapter.ExerciseTimePagerAdapter;
import com.raldebex.rsapptivelearn.bean.ExercisesDataBean;
import com.raldebex.rsapptivelearn.bean.QuestionBean;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;
import com.raldebex.rsapptivelearn.interfaces.CallBack;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.CounterClass;

import java.util.ArrayList;
import java.util.List;

public class ExerciseMcqTimingActivity extends BaseActivity implements CallBack, CounterClass.TimeUpCheckListener {

    private ExerciseTimePagerAdapter mExerciseTimePagerAdapter;
    private List<ExercisesDataBean> EXERCISE_BEAN_LIST;
    private String chapterName;
    private List<QuestionBean> MCQ_EXERCISE_LIST;
    private LockableViewPager pager;
    private Intent intent;
    private LinearLayout mPagerLeftSwipe, mPagerRightSwipe;
    public CounterClass counterClass;
    /**
     * 19000 + 12000 = 31000, the total given to every CounterClass this screen creates, with 1000
     * as the next timing argument; because each page gets a new counter, this is a per-question
     * allowance.
     */
    long totalTime = 19000 + 12000;
    /**
     * Numerator of the final score in goRight; it is reset to 0 in onCreate and never increased
     * within this class.
     */
    public int correctAnswerCount = 0;
    /**
     * Number of goRight calls so far; when it reaches the question count, the completion dialog is
     * shown.
     */
    private int counter;
    private TextView mTextViewTimeUp;
    private CounterClass.TimeUpCheckListener mTimeUpCheckListener;
    private int pagerCurrentPosition = -1;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The running counter is cancelled before navigating away; the key event is still passed
        // to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (counterClass != null) {
                counterClass.cancel();
            }
            fromDialogBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fromDialogBack() {
        // With a FROM_ACTIVITY extra, only the wheel value leads anywhere: back to the type
        // chooser with colour, subject and the wheel marker, while any other value just finishes.
        // Without the extra, a single combined entry of MCQ type goes to the dashboard, and every
        // other case returns to the chooser with colour and subject read from preferences.
        if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
            if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                intent = new Intent(ExerciseMcqTimingActivity.this, ExerciseMultipleTypeActivity.class);
                intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
                intent.putExtra(ResponseString.SUBJECT, getIntent().getExtras().getString(ResponseString.SUBJECT));
                intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);
                startActivity(intent);
                finish();
            }
        } else {
            if (dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).size() == 1) {
                if (dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).get(0).getQuestionType().equalsIgnoreCase(ResponseString.MCQ_QUESTIONS_ARRAY)) {
                    intent = new Intent(ExerciseMcqTimingActivity.this, DashBoardActivity.class);
                } else {
                    intent = new Intent(ExerciseMcqTimingActivity.this, ExerciseMultipleTypeActivity.class);
                }
            } else {
                intent = new Intent(ExerciseMcqTimingActivity.this, ExerciseMultipleTypeActivity.class);
            }
            intent.putExtra(ResponseString.COLOR, pHelper.getInt(ResponseString.COLOR, R.color.colorAnimation));
            intent.putExtra(ResponseString.SUBJECT, pHelper.getString(ResponseString.SUBJECT, ResponseString.BLANK));
            startActivity(intent);
            finish();
        }
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN_EXERCISE = getResources().getString(R.string.exercise_mcq);
        new CommonUtils(ExerciseMcqTimingActivity.this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_exercise_mcq);
        new CommonUtils(this).screenEdgeToEdge(this, findViewById(R.id.main));

        // The player created here is stopped and released in onDestroy.
        mPlayer = new MediaPlayer();
        mTextViewTimeUp = (TextView) findViewById(R.id.mTextViewTimeUp);
        // exerciseTypeClicked is the chooser position stored by ExerciseMultipleTypeActivity,
        // where MCQ always sits at index 0, so the countdown label is shown when the timed
        // exercise was picked on that screen.
        if (pHelper.getInt("exerciseTypeClicked", 0) == 0) {
            mTextViewTimeUp.setVisibility(View.VISIBLE);
        } else {
            mTextViewTimeUp.setVisibility(View.GONE);
        }
        mPagerLeftSwipe = (LinearLayout) findViewById(R.id.mPagerLeftSwipe);
        mPagerRightSwipe = (LinearLayout) findViewById(R.id.mPagerRightSwipe);
        pager = (LockableViewPager) findViewById(R.id.pager);

        // A fake drag plus the swipe lock stops the user from paging by hand, so pages change only
        // through setCurrentItem in goLeft and goRight.
        pager.beginFakeDrag();
        pager.setSwipeLocked(true);
        pager.setOnTouchListener(null);


        correctAnswerCount = 0;
        counter = 0;
        EXERCISE_BEAN_LIST = new ArrayList<>();
        MCQ_EXERCISE_LIST = new ArrayList<>();
        EXERCISE_LIST = new ArrayList<>();

        EXERCISE_BEAN_LIST.clear();
        MCQ_EXERCISE_LIST.clear();
        EXERCISE_LIST.clear();
        // These static maps on ParseContent are emptied before the adapter is built, so selections
        // from an earlier run are not carried into this one.
        ParseContent.optionSelectBeanMap.clear();
        ParseContent.optionCorrectBeanMap.clear();

        pager.setSwipeLocked(true);

        mTimeUpCheckListener = this;
        // The first counter is for position 0 and starts before the data is loaded; onPageSelected
        // replaces it for every later page.
        counterClass = new CounterClass(0, mTimeUpCheckListener, totalTime, 1000, mTextViewTimeUp);
        counterClass.start();
        mPagerLeftSwipe.setVisibility(View.GONE);
        mPagerRightSwipe.setVisibility(View.GONE);

        try {
            // If FROM_ACTIVITY holds a value other than the wheel marker, EXERCISE_BEAN_LIST stays
            // empty, the get below throws, and the catch leaves the pager without an adapter.
            if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
                if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                    EXERCISE_BEAN_LIST = dbHelper.getWheelExerciseDataList(ResponseString.MCQ_QUESTIONS_ARRAY);
                }
            } else {
                // Otherwise the MCQ rows are looked up by the item name saved under
                // SELECTED_LIST_ITEM.
                EXERCISE_BEAN_LIST = dbHelper.getExerciseDataListWithName(ResponseString.MCQ_QUESTIONS_ARRAY, pHelper.getString(ResponseString.SELECTED_LIST_ITEM, ResponseString.BLANK));
            }
            // Only the first returned bean supplies the questions and the toolbar title.
            EXERCISE_LIST = ((List<ExercisesDataBean>) EXERCISE_BEAN_LIST).get(ResponseCode.ZERO).getExerciseList();
            chapterName = EXERCISE_BEAN_LIST.get(ResponseCode.ZERO).getItemName();
            setActionBarTest(ExerciseMcqTimingActivity.this, chapterName, (Toolbar) findViewById(R.id.toolbar));
            pHelper.setBoolean("playStar", false);
            mExerciseTimePagerAdapter = new ExerciseTimePagerAdapter(ExerciseMcqTimingActivity.this, EXERCISE_LIST, pager, pHelper, mRightSoundsFileName, mWrongSoundsFileName, mTextViewTimeUp);
            mExerciseTimePagerAdapter.notifyDataSetChanged();
            pager.setAdapter(mExerciseTimePagerAdapter);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(final int position) {

                    // Each selection restores the timer colour, discards the previous page's
                    // counter and starts a new one with the full totalTime for this position, so
                    // time never carries across questions; audio from the previous page is
                    // stopped.
                    mTextViewTimeUp.setTextColor(getResources().getColor(R.color.colorTimer));
                    System.out.println("On page scrolled method called");
                    if (counterClass != null)
                        counterClass.cancel();
                    counterClass = new CounterClass(position, mTimeUpCheckListener, totalTime, 1000, mTextViewTimeUp);
                    counterClass.start();
                    mStopAudio();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLeftClick(View view) {
    }

    @Override
    public void goLeft() {
        try {
            mPagerLeftSwipe.setVisibility(View.GONE);
            mStopAudio();
            // The guard keeps the first page from moving to a negative index.
            if (pager.getCurrentItem() > 0) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onRightClick(View view) {
    }

    @Override
    public void goRight() {
        try {
            mPagerRightSwipe.setVisibility(View.GONE);
            // counter is bumped on every call, so it counts finished pages rather than tracking
            // the pager index.
            counter++;
            if (counter == EXERCISE_LIST.size()) {
                pagerCurrentPosition = counter + 1;
                // The float division keeps the fraction before the int cast: 3 correct of 4 gives
                // 0.75 * 100 = 75, and the cast drops any fractional remainder.
                int percentage = (int) ((float) correctAnswerCount / (float) EXERCISE_LIST.size() * 100);
                String sString = CommonUtils.congratulationMessage(percentage);
                String sCompleted = getResources().getString(R.string.on_exercise_completion);

                // The message is the completion text, a newline, the congratulation text, a
                // newline, and then a score line such as Result: 3/4.
                String dialogMsg = sCompleted + "\n" + sString + "\n" + "Result: " + correctAnswerCount + "/" + EXERCISE_LIST.size();
                SpannableString ss = new SpannableString(dialogMsg);
                StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
                StyleSpan bss2 = new StyleSpan(android.graphics.Typeface.BOLD);
                StyleSpan iss = new StyleSpan(android.graphics.Typeface.ITALIC);
                // The span offsets assume sCompleted is 18 characters long: 0 to 18 covers it, 19
                // starts the congratulation text after the first newline, and sString.length() +
                // 20 starts the score line after the second newline.
                ss.setSpan(new RelativeSizeSpan(1.2f), 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// set size
                ss.setSpan(bss, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// make first 18 characters Bold
                ss.setSpan(iss, 19, sString.length() + 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// make the message Italic
                ss.setSpan(new RelativeSizeSpan(1f), 19, sString.length() + 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// set size
                ss.setSpan(bss2, 19, sString.length() + 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(.9f), sString.length() + 20, dialogMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// set size

                // As in fromDialogBack, a FROM_ACTIVITY value other than the wheel marker shows no
                // dialog.
                if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
                    if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                        mShowDialog.showDialogFinishMCQExercise((Activity) mContext, ss, true, mContext.getString(R.string.exercise), ResponseString.WHEEL_ACTIVITY);
                    }
                } else {
                    mShowDialog.showDialogFinishMCQExercise((Activity) mContext, ss, true, mContext.getString(R.string.exercise), "");
                }
            }
            mStopAudio();
            if (null != counterClass) {
                // stop the timer to start again from the beginning
                counterClass.cancel();
            }
            // On the last page nothing advances: with 4 questions the pager stays at index 3,
            // while the fourth call shows the dialog.
            if (pager.getCurrentItem() < EXERCISE_LIST.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // The counter and the player are both released here; the player is stopped first only if
        // it is still playing.
        if (counterClass != null) {
            counterClass.cancel();
            counterClass = null;
        }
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
    public void onExerciseItemClick(final int clickItem) {

    }

    @Override
    public void onCheckListener() {

    }

    /**
     * CounterClass time-up callback: an expired question is handled like a finished one and moves
     * on through goRight.
     */
    @Override
    public void onCheckListener(int position) {
        goRight();
    }

    public void mExercisetStop() {
        Intent intent;
        // ComeFromChapterTheme equal to ThemeData in any letter case goes to ThemeDataActivity;
        // any other value, including the blank default, goes to ChapterListActivity.
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            intent = new Intent(ExerciseMcqTimingActivity.this, ThemeDataActivity.class);
        } else {
            intent = new Intent(ExerciseMcqTimingActivity.this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
