/*
 * Plays the listening audio for one conversation set beside a page from the app's web assets, with
 * play/pause, two-second skip buttons, a seek bar and elapsed and total time labels. The
 * "fromTitle" extra picks both the page and the MP3. onCreate loads the page, and initMediaPlayer
 * prepares the player and starts the mUpdateTimeTask loop, which refreshes the labels and the seek
 * bar through mHandler. Completion, seek bar drags, mStopAudio and onDestroy remove that loop,
 * while audioButtonListener and onStopTrackingTouch post it again. The shared field mp becomes
 * null after a stop during playback, and onResume repairs this by building a new player.
 */
package com.raldebex.rsapptivelearn.ui.conversation;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

public class SetsListenActivity extends BaseActivity {

    private ImageView mImageViewAudioListenConversation, mImageViewForward, mImageViewAudioPauseConversation, mImageViewBackward;
    private TextView mTextViewCurrentTime, mTextViewTotalTime;
    private SeekBar mSeekBarListenConversation;
    private WebView mWebViewListenConversation;
    /**
     * Set by onCompletionListener so that the next play tap reposts the update task that
     * completion removed.
     */
    private Boolean prepareAgain = false;

    /**
     * The step for both skip buttons, in milliseconds.
     */
    private final int seekBackwardTime = 2000;
    private final int seekForwardTime = 2000;
    MediaPlayer mp;
    /**
     * Created with the activity on its thread, so the posted updates run where the views may be
     * changed.
     */
    private final Handler mHandler = new Handler();
    String audioName;

    private ImageView imgBack, mImageViewMenu;
    private String webText;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent(this, ConversationMenuActivity.class);
            // Returns to this set's menu, passing the colour on and using this screen's
            // "fromTitle" as the menu's title, because ConversationMenuActivity's onCreate reads
            // both extras.
            intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
            intent.putExtra("title", getIntent().getExtras().getString("fromTitle"));
            startActivity(intent);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils mCU = new CommonUtils(this);
        mCU.screenCaptureFLAGSECURE();
        try {
            setContentView(R.layout.activity_conversation_practice_listen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setActionBar(this, getIntent().getExtras().getString("title"));
        setFragment(ResponseString.BLANK);

        mImageViewAudioListenConversation = findViewById(R.id.mImageViewAudioListenConversation);
        mSeekBarListenConversation = findViewById(R.id.mSeekBarListenConversation);
        mWebViewListenConversation = findViewById(R.id.mWebViewListenConversation);
        mImageViewBackward = findViewById(R.id.mImageViewBackward);
        mImageViewAudioPauseConversation = findViewById(R.id.mImageViewAudioPauseConversation);
        mImageViewForward = findViewById(R.id.mImageViewForward);
        mTextViewCurrentTime = findViewById(R.id.mTextViewCurrentTime);
        mTextViewTotalTime = findViewById(R.id.mTextViewTotalTime);

        // Only "Set 1" to "Set 3", ignoring case, map to a page and an MP3; any other title leaves
        // webText and audioName null.
        if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 1")) {
            webText = "set1_listen.html";
            audioName = "audioListen1.mp3";
        }
        else if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 2")) {
            webText = "set2_listen.html";
            audioName = "audioListen2.mp3";
        }
        else if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 3")) {
            webText = "set3_listen.html";
            audioName = "audioListen3.mp3";
        }



        mWebViewListenConversation.loadUrl(ResponseString.FILE_ANDROID_ASSETS_WEB + webText);

        // initMediaPlayer must run after the views are bound, because it sets the play button
        // image and the seek bar.
        initMediaPlayer();

        mSeekBarListenConversation.setOnSeekBarChangeListener(onSeekBarChangeListener);

        mImageViewAudioListenConversation.setOnClickListener(audioButtonListener);

        mImageViewForward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // get current song position
                if (mp.isPlaying()) {
                    int currentPosition = mp.getCurrentPosition();
                    // check if seekForward time is lesser than song duration
                    if (currentPosition + seekForwardTime <= mp.getDuration()) {
                        // forward song
                        mp.seekTo(currentPosition + seekForwardTime);
                    }
                } else {
                    // When nothing is playing, forward jumps straight to the end of the clip.
                    mp.seekTo(mp.getDuration());
                }
            }
        });

        mImageViewBackward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (mp.isPlaying()) {
                    int currentPosition = mp.getCurrentPosition();
                    // During playback, backward moves only when the result stays above zero, so
                    // within the first two seconds it does nothing; when not playing, it rewinds
                    // to the start.
                    if (currentPosition - seekBackwardTime > 0) {
                        mp.seekTo(currentPosition - seekBackwardTime);
                    }
                } else {
                    mp.seekTo(0);
                }

            }
        });
    }

    /**
     * Reposts itself every 100 ms until removed, which happens on completion, on stop while
     * playing, at destroy and while the seek bar is dragged.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();

            mTextViewTotalTime.setText("" + milliSecondsToTimer(totalDuration));
            mTextViewCurrentTime.setText("" + milliSecondsToTimer(currentDuration));

            int progress = (int) (getProgressPercentage(currentDuration, totalDuration));
            mSeekBarListenConversation.setProgress(progress);

            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Works in whole seconds: 45,500 ms of 180,000 ms gives 45 / 180 * 100 = 25. A clip shorter
     * than one second has a total of 0 seconds, and 0.0 / 0 is NaN, whose intValue is 0.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        return percentage.intValue();
    }

    /**
     * Formats as [h:]m:ss with only the seconds padded; for example, 65,000 ms gives "1:05" and
     * 3,725,000 ms gives 1 h, 2 min, 5 s, shown as "1:2:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Called from onCreate, and from onResume once mStopAudio has released the player; it resets
     * the button to the play image and prepares a new player for audioName.
     */
    void initMediaPlayer() {
        //init resources
        mImageViewAudioListenConversation.setImageResource(R.mipmap.listen_conversation);

        mp = new MediaPlayer();
        mp.setScreenOnWhilePlaying(true);

        mp.setOnCompletionListener(onCompletionListener);
        prepareAudio();

    }

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        // Returns the screen to its idle state: play image, update loop removed, seek bar and
        // current time back to zero, and total time refreshed.
        public void onCompletion(MediaPlayer arg0) {
            mImageViewAudioListenConversation.setImageResource(R.mipmap.listen_conversation);
            mHandler.removeCallbacks(mUpdateTimeTask);
            mSeekBarListenConversation.setProgress(0);

            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();
            mTextViewTotalTime.setText("" + milliSecondsToTimer(totalDuration));
            mTextViewCurrentTime.setText("" + milliSecondsToTimer(0));
            prepareAgain = true;
        }
    };

    public void prepareAudio() {
        try {
            // prepare is synchronous, so the player is ready when it returns, and the seek bar
            // maximum of 100 matches getProgressPercentage's range; any failure, such as a missing
            // file, is only printed and leaves the player unprepared.
            String FILENAME = ResponseString.FILE_ANDROID_ASSETS_CONVERSATION_FOLDER_RAW_DATA + audioName;
            mp.reset();
            mp.setDataSource(FILENAME);
            mp.prepare();
            mSeekBarListenConversation.setProgress(0);
            mSeekBarListenConversation.setMax(100);

            // The loop starts before playback begins, so the total time shows as soon as the clip
            // is prepared.
            updateProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        mStopAudio();
        super.onBackPressed();
    }


    /**
     * Acts only while playing: it stops the player, ends the update loop, releases the player and
     * sets mp to null so that onResume rebuilds it.
     */
    @Override
    public void mStopAudio() {
        if (mp != null && mHandler != null) {
            if (mp.isPlaying()) {
                mp.stop();
                mHandler.removeCallbacks(mUpdateTimeTask);
                mp.release();
                mp = null;
            }
        }
    }

    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * The inverse of getProgressPercentage in whole seconds: progress 25 of 180,500 ms uses 180 s,
     * giving 45 s, which is returned as 45,000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }

    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release, the bar's percentage becomes milliseconds, the player seeks there, and a
            // single update task is posted again.
            mHandler.removeCallbacks(mUpdateTimeTask);
            int totalDuration = mp.getDuration();
            int currentPosition = progressToTimer(seekBar.getProgress(), totalDuration);
            mp.seekTo(currentPosition);
            updateProgressBar();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Pausing the updates during a drag stops the loop from moving the thumb under the
            // finger.
            mHandler.removeCallbacks(mUpdateTimeTask);

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }
    };


    View.OnClickListener audioButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            // Toggles playback: a pause keeps both the position and the update loop running, while
            // a start after completion needs the loop reposted, which prepareAgain signals.
            if (mp != null && mp.isPlaying()) {
                mp.pause();
                mImageViewAudioListenConversation.setImageResource(R.mipmap.listen_conversation);
            } else {
                if (prepareAgain) {
                    updateProgressBar();
                }
                mp.start();
                mImageViewAudioListenConversation.setImageResource(R.mipmap.listen_conversation_pause);
            }
        }
    };


    @Override
    protected void onPause() {
        // Leaving the screen while playing releases the player, so on return onResume prepares a
        // new one and playback starts again from the beginning.
        mStopAudio();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A paused or finished player, which mStopAudio keeps, is released here with its updates.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Here mp is null only after mStopAudio released it; on first launch onCreate has already
        // built the player, so no second one is made.
        if (mp == null) {
            initMediaPlayer();
        }
        super.onResume();
    }

    public void mStopConversationActivity() {
        // Playback stops before leaving, for the theme screen when the stored value is "ThemeData"
        // ignoring case, and otherwise for the chapter list.
        mp.stop();
        Intent intent;
        String toCompare = pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK);
        if (toCompare.equalsIgnoreCase("ThemeData")) {
            intent = new Intent(SetsListenActivity.this, ThemeDataActivity.class);
        } else {
            intent = new Intent(SetsListenActivity.this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();

    }
}
