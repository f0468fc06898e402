/*
 * Plays a lesson video through a CustomVideoLayout and pops up quiz questions tied to points in
 * that video. When a test file path is supplied, onCreate loads that video's AnimationTestBean
 * rows and builds listTestTimes, a list of whole seconds whose indices match listTest. The layout
 * can ask checkTestAtCurrentTime for the question index at a given second and then call
 * showTestQue with it. play and playBack resume playback and, after 1300 ms, run updateShowTest on
 * the UI thread so the layout resumes its checks.
 */
package com.raldebex.rsapptivelearn.ui.videoPlayer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.AnimationTestBean;
import com.raldebex.rsapptivelearn.customView.CustomVideoLayout;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayer extends BaseActivity {
    CustomVideoLayout mCustomVideoLayout;
    String videoName = "";
    /**
     * Static, so every VideoPlayer instance posts to the same Handler.
     */
    protected static final Handler handler = new Handler();
    /**
     * Index i here and index i in listTestTimes describe the same question.
     */
    private List<AnimationTestBean> listTest = new ArrayList<AnimationTestBean>();
    private final List<Integer> listTestTimes = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.video_view_activity);
        CommonUtils commonUtils = new CommonUtils(VideoPlayer.this);
        commonUtils.screenEdgeToEdge(VideoPlayer.this, findViewById(R.id.main));
        mCustomVideoLayout = (CustomVideoLayout) findViewById(R.id.mCustomVideoLayout);
        mCustomVideoLayout.setActivity(VideoPlayer.this);
        mCustomVideoLayout.setShouldAutoplay(true);
        try {
            if (getIntent().hasExtra("testFilePath")) {
                videoName = getIntent().getExtras().getString("testFilePath");
                listTest = dbHelper.getAnimationExerciseList(videoName);

                for (AnimationTestBean animationTestBean : listTest) {
                    int milliseconds = animationTestBean.getTestTime();
                    // Integer division truncates, so the check below rounds up: 2500 ms gives 2,
                    // then 2000 < 2500 makes it 3, while 3000 ms stays exactly 3.
                    int seconds = milliseconds / 1000;
                    // round up if necessary
                    if (seconds * 1000 < milliseconds) {
                        seconds++;
                    }
                    listTestTimes.add(seconds);
                }
                mCustomVideoLayout.setPadding(0, 0, 0, 0);
            }
            // Demo-type content is opened as a URI; every other type is passed as a file path.
            if (getIntent().getExtras().getInt("TYPE") == ResponseCode.APP_TYPE_DEMO) {
                mCustomVideoLayout.setVideoURI(getIntent().getExtras().getString("VideoPath"));
            } else {
                    mCustomVideoLayout.setVideoPath(getIntent().getExtras().getString("VideoPath"));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is resized before the fullscreen flag changes, so it follows the new
        // orientation.
        mCustomVideoLayout.resize();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Returns the first question whose rounded-up second equals currentTimeSec, or -1 when none
     * does; a later question with the same second is never found.
     */
    public int checkTestAtCurrentTime(int currentTimeSec){
        return listTestTimes.indexOf(currentTimeSec);
    }

    public void showTestQue(int position){
        // The question, options, right answer, index and seek target all come from the same
        // listTest entry.
        mShowDialog.showTestQuestion(VideoPlayer.this, listTest.get(position).getQuestion(), listTest.get(position).getOptionList(), listTest.get(position).getRightAnswer(), position, listTest.get(position).getSeekTo());
    }

    public void play(){
        mCustomVideoLayout.start();
        handler.postDelayed(runnable, 1300);
    }
    public void playBack(int position){
        // position is in seconds and is converted to the milliseconds seekTo expects.
        mCustomVideoLayout.seekTo(position * 1000);
        mCustomVideoLayout.start();
        handler.postDelayed(runnable, 1300);
    }

    protected Runnable runnable = new Runnable() {
        @Override
         public void run() {
               // Handler callbacks may fire off the UI thread, so updateShowTest is marshalled
               // onto it.
               runOnUiThread( new Runnable(){
                    @Override
                    public void run() {
                        mCustomVideoLayout.updateShowTest();
                    }
                });
        }
    };
}
