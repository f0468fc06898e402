/*
 * Steps through pronunciation words from dbHelper one page at a time, letting the user hear a
 * reference recording, record their own voice and play it back. When launched for Recording, it
 * shows a single free-recording page instead. Swiping is locked, so pages change only through
 * onLeftClick and onRightClick. The page-change listener then resets the new page's controls,
 * stops an active recording and the held MediaPlayer, and updates the arrows. The player is handed
 * in through player() and kept in mPlayer, where mStopAudio and onDestroy stop and release it.
 */
package com.raldebex.rsapptivelearn.ui.pronunciation;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.pagerAdapter.PronunciationPagerAdapter;
import com.raldebex.rsapptivelearn.bean.PronunciationExerciseBean;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;
import com.raldebex.rsapptivelearn.interfaces.CallBack;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PronunciationActivity extends BaseActivity implements CallBack {

    private LockableViewPager mLockableViewPager;
    private LinearLayout mPagerLeftSwipe,mPagerRightSwipe;
    private PronunciationPagerAdapter customPagerAdapter;
    private List<PronunciationExerciseBean> PRONUNCIATION_EXERCISE_BEAN_LIST = new ArrayList<>();
    private MediaPlayer mPlayer;    // MediaPlayer object
    private MediaRecorder mRecorder;    //   MediaRecorder object
    /**
     * Read in onPageSelected: when true and mRecorder exists, a page change stops the recorder.
     */
    private boolean recording;  //  for recording boolean

    /**
     * Back finishes the activity but still passes the key to super, so the default handling runs
     * as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       new CommonUtils(PronunciationActivity.this).screenCaptureFLAGSECURE();/*this code are not capture screen shots while quick view in last screen*/
        setContentView(R.layout.activity_pronunciation);
        new CommonUtils(PronunciationActivity.this).screenEdgeToEdge(PronunciationActivity.this, findViewById(R.id.main));
        // Keeps the first character of the string and lowercases the rest, so PRONUNCIATION
        // becomes Pronunciation.
        setActionBarTest(PronunciationActivity.this, getString(R.string.pronunciation).charAt(0) + getString(R.string.pronunciation).substring(1).toLowerCase(), (Toolbar) findViewById(R.id.toolbar));
        mPagerLeftSwipe = (LinearLayout) findViewById(R.id.mPagerLeftSwipe);
        mPagerRightSwipe = (LinearLayout) findViewById(R.id.mPagerRightSwipe);
        mLockableViewPager = (LockableViewPager) findViewById(R.id.mLockableViewPager);
        // Locking swipe and starting a fake drag stop the user from paging by hand, so only the
        // arrow handlers move the pager.
        mLockableViewPager.setSwipeLocked(true);
        mLockableViewPager.beginFakeDrag();
        // Elsewhere the class reads words and the page count straight from
        // dbHelper.getPronunciationList() rather than from this field, so every call must return
        // the same words in the same order.
        PRONUNCIATION_EXERCISE_BEAN_LIST = dbHelper.getPronunciationList();
        Intent extras = getIntent();
        // Recording mode needs extras whose comeFrom equals Recording in any letter case. It
        // builds one placeholder page from the literal values word and audioLink, hides both
        // arrows and attaches no page listener.
        if (extras.getExtras() != null && extras.getStringExtra("comeFrom").equalsIgnoreCase("Recording")) {
            setActionBarTest(PronunciationActivity.this, "Recording", (Toolbar) findViewById(R.id.toolbar));/*in case of Recording Bundle contains String as Recording*/
            List<PronunciationExerciseBean> pronunciationRecord = new ArrayList<>();
            pronunciationRecord.add(new PronunciationExerciseBean("word", "audioLink"));
            customPagerAdapter = new PronunciationPagerAdapter(PronunciationActivity.this, pronunciationRecord, true);
            mPagerLeftSwipe.setVisibility(View.GONE);
            mPagerRightSwipe.setVisibility(View.GONE);
            mLockableViewPager.setAdapter(customPagerAdapter);
        } else {/*in case of Non Recording */
            customPagerAdapter = new PronunciationPagerAdapter(PronunciationActivity.this, dbHelper.getPronunciationList(), false);
            mLockableViewPager.setAdapter(customPagerAdapter);
            mLockableViewPager.setOnPageChangeListener(listener);
            // The arrows start from the pager's current item, normally 0. Left is hidden, and
            // right is hidden as well when the list holds exactly one word, because 0 then equals
            // size - 1.
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() == dbHelper.getPronunciationList().size() - 1) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Existence of this file is the only test of whether the user's own recording can be played.
     */
    public boolean isUserAudioRecorded(String filepath) {
        File filename = new File(filepath);
        return filename.exists();
    }

    /**
     * Runs on every page change, including the ones made by setCurrentItem in the arrow handlers.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageSelected(int position) {
            try {
                System.out.println("Page selected:- " + position);
                // Page views are found by a tag equal to their position. If none matches,
                // selectedPage is null and the catch below skips the control reset, but the arrow
                // update after it still runs.
                View selectedPage = mLockableViewPager.findViewWithTag(position);    // Get view
                ImageView mImageViewPlayPreRecording = (ImageView) selectedPage.findViewById(R.id.mImageViewPlayPreRecording);    //   for pre-recorded audio play
                ImageView mImageViewStopPreRecording = (ImageView) selectedPage.findViewById(R.id.mImageViewStopPreRecording);    //   for pre-recorded audio stop
                TextView mTextViewListen = (TextView) selectedPage.findViewById(R.id.mTextViewListen);    // text for listen
                TextView mTextViewRecord = (TextView) selectedPage.findViewById(R.id.mTextViewRecord);
                TextView mTextViewPlayRecordedAudio = (TextView) selectedPage.findViewById(R.id.mTextViewPlayRecordedAudio);    // Text for playing the recording
                ImageView mImageViewStartRecordingUserAudio = (ImageView) selectedPage.findViewById(R.id.mImageViewStartRecordingUserAudio);    //  for recording
                ImageView mImageViewStopUserRecording = (ImageView) selectedPage.findViewById(R.id.mImageViewStopUserRecording);    //  for recording Stop
                ImageView mImageViewPlayUserAudio = (ImageView) selectedPage.findViewById(R.id.mImageViewPlayUserAudio);    //  for user audio Play
                ImageView mImageViewStopUserAudio = (ImageView) selectedPage.findViewById(R.id.mImageViewStopUserAudio);    //  for user audio Stop

                // Every newly selected page is put back into its idle state: play and record are
                // shown and enabled, their stop buttons are hidden and the labels are reset.
                mImageViewPlayPreRecording.setVisibility(View.VISIBLE);
                mImageViewStopPreRecording.setVisibility(View.INVISIBLE);
                mImageViewStartRecordingUserAudio.setVisibility(View.VISIBLE);
                mImageViewStopUserRecording.setVisibility(View.INVISIBLE);
                mImageViewPlayUserAudio.setVisibility(View.VISIBLE);
                mImageViewStopUserAudio.setVisibility(View.INVISIBLE);

                mImageViewPlayPreRecording.setEnabled(true);
                mImageViewStartRecordingUserAudio.setEnabled(true);

                mImageViewPlayPreRecording.setImageResource(R.mipmap.ic_audio_listen);
                mImageViewStartRecordingUserAudio.setImageResource(R.mipmap.ic_record_audio);

                mTextViewListen.setText("LISTEN");
                mTextViewRecord.setText("RECORD");
                mTextViewPlayRecordedAudio.setText("PLAY");

                PronunciationExerciseBean mDbObj = dbHelper.getPronunciationList().get(position);
                System.out.println("Word name is:- " + mDbObj.getWord());

                // Each page's recording file is named from its index and word, so position 2 with
                // the word cat gives content2cat.3gpp in the app's files directory.
                String AUDIO_PATH = getFilesDir() + File.separator + "content" + position + mDbObj.getWord() + ".3gpp";

                if (isUserAudioRecorded(AUDIO_PATH)) {
                    mImageViewPlayUserAudio.setEnabled(true);
                    mImageViewPlayUserAudio.setImageResource(R.mipmap.play);
                } else {
                    mImageViewPlayUserAudio.setEnabled(false);
                    mImageViewPlayUserAudio.setImageResource(R.mipmap.play_disable);
                }

                if (mRecorder != null) {    //  when recording can  in progress and user change page then recording stop
                    if (recording == true) {
                        // stop followed by reset leaves the recorder object reusable instead of
                        // releasing it.
                        mRecorder.stop();    // recording stop
                        mRecorder.reset();
                        mImageViewPlayUserAudio.setEnabled(true);
                        recording = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("current page index:- " + mLockableViewPager.getCurrentItem());
            mLockableViewPager.getChildAt(position);
            System.out.println("On page scrolled method called");
            mStopAudio(mPlayer);     //        stop audio player

            // Left is hidden on the first page and right on the last, so the arrows never point
            // past either end.
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() == dbHelper.getPronunciationList().size() - 1) {
                mPagerRightSwipe.setVisibility(View.GONE);
            } else {
                mPagerRightSwipe.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Stops audio, then moves back one page unless already on the first. setCurrentItem changes
     * the current item at once, so the checks below see the new page. Right is turned on whenever
     * the new page is not the last.
     */
    public void onLeftClick(View view) {
        try {
            mStopAudio(mPlayer);    // stop audio
            if (mLockableViewPager.getCurrentItem() > 0) {    //Go to previous
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() - 1, true);
            }
            if (mLockableViewPager.getCurrentItem() == 0) {
                mPagerLeftSwipe.setVisibility(View.GONE);
            } else {
                mPagerLeftSwipe.setVisibility(View.VISIBLE);
            }
            if (mLockableViewPager.getCurrentItem() < dbHelper.getPronunciationList().size() - 1)
                mPagerRightSwipe.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Mirror of onLeftClick: stops audio, moves forward one page unless already on the last, hides
     * right on the last page and shows left on any page after the first.
     */
    public void onRightClick(View view) {
        try {
            mStopAudio(mPlayer);    // stop audio
            if (mLockableViewPager.getCurrentItem() < dbHelper.getPronunciationList().size() - 1) {    //Go to next screen
                mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() + 1, true);
            }
            if (mLockableViewPager.getCurrentItem() == dbHelper.getPronunciationList().size() - 1) {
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
    /**
     * Acts on the mPlayer field, not on the argument. Only a player that is currently playing is
     * stopped, released and cleared; a paused or finished player stays in the field.
     */
    public void mStopAudio(MediaPlayer player) {
        if (mPlayer != null && mPlayer.isPlaying()) {    // stop and release the playing audio
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // Unlike mStopAudio, this releases the player whether or not it is playing.
        if (mPlayer != null) {    // stop the playing audio and release the player
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
    @Override
    public void onExerciseItemClick(int position) {
        Toast.makeText(PronunciationActivity.this, "Item click " + position, Toast.LENGTH_SHORT).show();
    }
    /**
     * Keeps the given player so that page changes, arrow clicks and onDestroy can stop it.
     */
    public void player(MediaPlayer mPlayer) {
        this.mPlayer=mPlayer;
    }
    /**
     * Returns to the screen chosen by the ComeFromChapterTheme preference. A value of ThemeData in
     * any letter case opens ThemeDataActivity; any other value, including the blank default, opens
     * ChapterListActivity.
     */
    public void mExercisetStop() {
        Intent intent;
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            intent = new Intent(this, ThemeDataActivity.class);
        }else{
            intent = new Intent(this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();

    }
}
