/*
 * Shows a lucky wheel of content themes loaded from the database and opens the matching screen
 * once a spin ends. Tapping the start circle picks a random slot from 1 to 5, rotates the wheel
 * there and blocks further taps. onResume unblocks them. When the wheel reports it has reached its
 * target, changeIntent turns the 1-based slot into a THEMES_LIST index. It builds an Intent from
 * that item's category and starts it after a delay. RANDOME_NUMBER carries the chosen slot from
 * the tap to the reach-target callback.
 */
package com.raldebex.rsapptivelearn.ui.wheelView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.animation.AnimationListActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMultipleTypeActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.wheelview.LuckyWheel;
import com.raldebex.rsapptivelearn.wheelview.MyStartcircleview;
import com.raldebex.rsapptivelearn.wheelview.OnLuckyWheelReachTheTarget;
import com.raldebex.rsapptivelearn.wheelview.WheelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WheelViewActivity extends BaseActivity {

    /**
     * Spin gate: true lets a tap start a spin, and the tap clears it so a running spin cannot be
     * restarted until onResume.
     */
    private boolean mSpinItemClick;
    public PreferenceHelper pHelper;
    public String SUBJECT;
    public String CHAPTER_NAME;
    Intent mIntent;
    private Bundle mBundle;
    private Handler mHandler;
    /**
     * Slot chosen by the latest tap, 1-based, read later by onReachTarget.
     */
    int RANDOME_NUMBER;
    private List<WheelItem> THEMES_LIST;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always goes to the dashboard and finishes this screen, then the key is still
            // passed to super.
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(WheelViewActivity.this, DashBoardActivity.class));
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        pHelper = new PreferenceHelper(this);
        THEMES_LIST = new ArrayList<WheelItem>();
        THEMES_LIST.clear();
        // The empty list built above is replaced by the one read from the database, which is what
        // the wheel shows.
        THEMES_LIST = dbHelper.getWheelList();

        SUBJECT = getIntent().getStringExtra(ResponseString.WHEEL_SUBJECT);
        CHAPTER_NAME = getIntent().getStringExtra(ResponseString.WHEEL_CHAPTER);

        setContentView(R.layout.activity_wheel_view);

        setActionBar(WheelViewActivity.this, CHAPTER_NAME);

        setFragment(ResponseString.BLANK);
        final LuckyWheel mLuckyWheel = (LuckyWheel) findViewById(R.id.mLuckyWheel);
        MyStartcircleview startcircleview = (MyStartcircleview) findViewById(R.id.mStartCircleView);
        mLuckyWheel.addWheelItems(THEMES_LIST);

        mLuckyWheel.setLuckyWheelReachTheTarget(new OnLuckyWheelReachTheTarget() {
            @Override
            public void onReachTarget() {
                // Converts the 1-based slot to a list index: slot 3 opens THEMES_LIST.get(2).
                changeIntent(RANDOME_NUMBER - 1);
            }
        });

        startcircleview.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (mSpinItemClick) {
                    Random rand = new Random();
                    // nextInt(5) gives 0 to 4, so the slot is 1 to 5 and only the first five wheel
                    // items can be selected.
                    RANDOME_NUMBER = rand.nextInt(5) + 1;
                    mLuckyWheel.rotateWheelTo(RANDOME_NUMBER);
                    // Blocks taps while the wheel turns; only onResume sets the gate back to true.
                    methodforspinitem(false);
                }
            }
        });
    }

    /**
     * Picks the target screen by comparing the item's category string against three groups:
     * video-like themes go to AnimationListActivity, exercise themes go to
     * ExerciseMultipleTypeActivity, and slide-style themes go to ReplicaActivity. mIntent is only
     * reassigned when the item matches one of these groups.
     */
    private void changeIntent(int i) {
        String item = THEMES_LIST.get(i).getItem();

        if (item.equals(ResponseString.DASHBOARD_ANIMATION) || item.equals(ResponseString.LEARNING_TOGETHER) || item.equals(ResponseString.DASHBOARD_EXPLAINER_VIDEO) || item.equals(ResponseString.EXPLAINER_VIDEO) || item.equals(ResponseString.DASHBOARD_EXPERIMENT) || item.equals(ResponseString.DASHBOARD_AROUND_THE_WORLD) || item.equals(ResponseString.WE_SAY) || item.equals(ResponseString.DASHBOARD_QUICK_MATHS)) {
            if (item.equals(ResponseString.EXPLAINER_VIDEO)) {
                // Underscores become spaces so the category matches the form used for the database
                // lookup and the ANIMATION extra below.
                item = item.replace("_", " ");
            }
            if (item.equals(ResponseString.EXPERIMENT)) {
                item = ResponseString.DASHBOARD_EXPERIMENT;
            }
            String videoName = THEMES_LIST.get(i).getItemName();
            List<String> listVideo = dbHelper.getWheelList(item);
            // indexOf returns -1 when the video is missing, which also counts as differing from
            // ResponseCode.ZERO.
            int position = listVideo.indexOf(videoName);

            mIntent = new Intent(mContext, AnimationListActivity.class);
            // A video not at ResponseCode.ZERO in its category is opened as a single VIDEO;
            // otherwise the whole category name is passed.
            if (position !=ResponseCode.ZERO) {
                mIntent.putExtra(ResponseString.ANIMATION, ResponseString.VIDEO);
            } else {
                mIntent.putExtra(ResponseString.ANIMATION, item);
            }
            mIntent.putExtra(ResponseString.VIDEO_NAME, videoName);
            mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorAnimation));
        }
        if (item.equals(ResponseString.DASHBOARD_EXERCISE) || item.equals(ResponseString.DASHBOARD_COMPREHENSION) || item.equals(ResponseString.DASHBOARD_GRAMMAR) || item.equals(ResponseString.DASHBOARD_VOCABULARY)) {
            mIntent = new Intent(WheelViewActivity.this, ExerciseMultipleTypeActivity.class);
            mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorExercise));
        }
        if (item.equals(ResponseString.DASHBOARD_SLIDE_SHOW) || item.equals(ResponseString.DASHBOARD_DIAGRAM) || item.equals(ResponseString.DASHBOARD_INFOGRAPHIC) || item.equals(ResponseString.DASHBOARD_LUCKY_WHEEL) || item.equals(ResponseString.DASHBOARD_BIO_SCOPE)) {
            mIntent = new Intent(mContext, ReplicaActivity.class);
            mIntent.putExtra(ResponseString.REPLICA, item);
            if (item.equals(ResponseString.DASHBOARD_DIAGRAM)) {
                mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorDiagram));
            } else if (item.equals(ResponseString.DASHBOARD_INFOGRAPHIC)) {
                mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorInfoGraphic));
            } else if (item.equals(ResponseString.DASHBOARD_BIO_SCOPE)) {
                mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorSlideShow));
            } else {
                mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorSlideShow));
            }
        }
        // Added whichever branch built the Intent, so the target screen knows it was opened from
        // the wheel.
        mIntent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);

        mHandler = new Handler();
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                mContext.startActivity(mIntent);
            }
        };
        // The launch waits ResponseCode.SPLASH_MILLIS so the stopped wheel stays on screen briefly
        // before the next screen opens.
        mHandler.postDelayed(mRunnable, ResponseCode.SPLASH_MILLIS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, including after the launched screen, re-enables spinning.
        methodforspinitem(true);
    }

    private void methodforspinitem(boolean b) {
        mSpinItemClick = b;
    }

    /**
     * Chooses the screen to return to from the saved "ComeFromChapterTheme" preference:
     * ThemeDataActivity when it equals "ThemeData" in any case, otherwise ChapterListActivity,
     * with BLANK used when it is unset. This activity then finishes.
     */
    public void mExercisetStop() {
        Intent intent;
        if (!pHelper.getString("ComeFromChapterTheme",ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {

            intent = new Intent(WheelViewActivity.this, ChapterListActivity.class);
        } else {
            intent = new Intent(WheelViewActivity.this, ThemeDataActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
