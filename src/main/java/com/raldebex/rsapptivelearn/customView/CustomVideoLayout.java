/*
 * Plays one video on a SurfaceView, with a control bar from view_videocontrols inflated at the
 * bottom. A MediaPlayer is created per setVideoPath or setVideoURI call and prepared
 * asynchronously. Until the prepared callback sets mPrepared, the controls, start and seekTo do
 * nothing. A Runnable posted from attach until detach runs every 200 ms: it moves the seek bar and
 * elapsed time and asks the VideoPlayer set by setActivity for a due question. The surface and the
 * player can be ready in either order, and whichever comes second links them. Detaching releases
 * the player.
 */
package com.raldebex.rsapptivelearn.customView;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.databinding.ViewVideocontrolsBinding;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;

import java.io.IOException;
import java.util.Locale;

/**
 * A video with play/pause, full screen, a seek bar and the elapsed and total times
 * (view_videocontrols). While it plays it asks the VideoPlayer, every fraction of a second,
 * whether a question is due at the current whole second. When one is, it pauses, shows the
 * question and stops asking until updateShowTest is called.
 */
public class CustomVideoLayout extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * At 200 ms the same whole second is checked up to five times, which is why mCheckTest is
     * cleared before the pause.
     */
    private static final int TICK_MILLIS = 200;

    private final SurfaceView mSurfaceView;
    private final ViewVideocontrolsBinding mControls;
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private VideoPlayer mActivity;
    private boolean mShouldAutoplay;
    private boolean mPrepared;
    /**
     * Cleared when a question is shown and set again only by updateShowTest. This stops the same
     * second from firing the question repeatedly.
     */
    private boolean mCheckTest = true;
    /**
     * Stays 0 until the player reports a size. While either value is 0, onMeasure leaves the
     * surface at the FrameLayout's own measurement.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPrepared) {
                int position = mMediaPlayer.getCurrentPosition();
                mControls.mSeekBarVcv.setProgress(position);
                mControls.mTextViewVcvElapsed.setText(formatTime(position));
                if (mCheckTest && mMediaPlayer.isPlaying()) {
                    // The position is reduced to whole seconds, so 12,700 ms asks about second 12.
                    // A negative answer means no question is due.
                    int question = mActivity.checkTestAtCurrentTime(position / 1000);
                    if (question >= 0) {
                        mCheckTest = false;
                        pause();
                        mActivity.showTestQue(question);
                    }
                }
            }
            // The Runnable reposts itself even when the player is not prepared. The loop therefore
            // runs from onAttachedToWindow until removeCallbacks in onDetachedFromWindow.
            postDelayed(this, TICK_MILLIS);
        }
    };

    public CustomVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // The controls are inflated without attaching so that addView can give them bottom gravity
        // and wrap-content height over the full-size surface.
        mControls = ViewVideocontrolsBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mControls.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mControls.mImageButtonVcvPlay.setOnClickListener(v -> {
            if (!mPrepared) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                pause();
            } else {
                start();
            }
        });
        mControls.mImageButtonVcvFullScreen.setOnClickListener(v -> {
            // The activity's onConfigurationChanged then switches the window to full screen.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        mControls.mSeekBarVcv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser excludes the setProgress calls made by the tick, which would otherwise
                // seek the player to where it already is.
                if (fromUser && mPrepared) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setActivity(VideoPlayer activity) {
        mActivity = activity;
    }

    public void setShouldAutoplay(boolean shouldAutoplay) {
        mShouldAutoplay = shouldAutoplay;
    }

    public void setVideoPath(String path) throws IOException {
        // prepareAsync returns at once. Duration, controls and autoplay are handled later in the
        // prepared listener.
        createPlayer().setDataSource(path);
        mMediaPlayer.prepareAsync();
    }

    public void setVideoURI(String uri) throws IOException {
        createPlayer().setDataSource(getContext(), Uri.parse(uri));
        mMediaPlayer.prepareAsync();
    }

    private MediaPlayer createPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setScreenOnWhilePlaying(true);
        // The surface may not exist yet. In that case surfaceCreated attaches it to the player
        // later.
        if (mSurfaceHolder != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            int duration = mp.getDuration();
            mControls.mSeekBarVcv.setMax(duration);
            mControls.mTextViewVcvTotal.setText(formatTime(duration));
            mControls.mTextViewVcvElapsed.setText(formatTime(0));
            // setShouldAutoplay has an effect only if it is called before preparation finishes.
            if (mShouldAutoplay) {
                start();
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            resize();
        });
        // On completion only the icon changes back. The position stays at the end until the user
        // seeks or presses play.
        mMediaPlayer.setOnCompletionListener(mp ->
                mControls.mImageButtonVcvPlay.setImageResource(R.drawable.ic_play_arrow_24dp));
        return mMediaPlayer;
    }

    /**
     * Lays the video out again, as large as fits with its own proportions.
     */
    public void resize() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fits the video inside the padded area while keeping its proportions. For a 1000×600 area
        // and a 1920×1080 video, 1000·1080 is less than 600·1920, so the height becomes
        // 1000·1080/1920 = 562 and the surface is 1000×562, centred by its gravity.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            if (width * mVideoHeight > height * mVideoWidth) {
                width = height * mVideoWidth / mVideoHeight;
            } else {
                height = width * mVideoHeight / mVideoWidth;
            }
            mSurfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
            mControls.mImageButtonVcvPlay.setImageResource(R.drawable.ic_pause_24dp);
        }
    }

    /**
     * Unlike start, this method does not check mPrepared. Each of its callers checks it before
     * calling.
     */
    private void pause() {
        mMediaPlayer.pause();
        mControls.mImageButtonVcvPlay.setImageResource(R.drawable.ic_play_arrow_24dp);
    }

    public void seekTo(int millis) {
        if (mPrepared) {
            mMediaPlayer.seekTo(millis);
        }
    }

    /**
     * Starts asking for due questions again. VideoPlayer calls it a little after playback
     * resumes, once the second of the last question has passed.
     */
    public void updateShowTest() {
        mCheckTest = true;
    }

    /**
     * Minutes are not wrapped into hours. For example, 75,400 ms shows 01:15 and 3,725 s shows
     * 62:05.
     */
    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tick is removed and mPrepared is cleared before release, so no queued code touches
        // the released player.
        removeCallbacks(mTick);
        if (mMediaPlayer != null) {
            mPrepared = false;
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // The holder is kept so that a player created later can be given the surface in
        // createPlayer.
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // After the holder is cleared, a player created before the next surfaceCreated has no
        // display until then.
        mSurfaceHolder = null;
        // The picture is gone, for example when the app leaves the screen, so the sound stops too.
        if (mPrepared && mMediaPlayer.isPlaying()) {
            pause();
        }
    }
}
