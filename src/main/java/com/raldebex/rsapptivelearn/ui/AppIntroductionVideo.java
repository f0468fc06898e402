package com.raldebex.rsapptivelearn.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.databinding.ActivityAppIntroductionVideoBinding;

/**
 * Plays the bundled introduction video once, then moves on to the book shelf. Skip leaves at
 * once.
 */
public class AppIntroductionVideo extends BaseActivity {

    private ActivityAppIntroductionVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppIntroductionVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCommonUtils.screenEdgeToEdge(this, binding.getRoot());

        // The video is the raw resource intro_video. If it cannot be played, VideoView shows its
        // own error alert, whose button also ends in the completion listener.
        binding.introVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro_video));
        binding.introVideoView.setOnCompletionListener(mediaPlayer -> mMoveNext());
        binding.skipButton.setOnClickListener(view -> mMoveNext());
        binding.introVideoView.start();
    }

    private void mMoveNext() {
        binding.introVideoView.stopPlayback();
        startActivity(new Intent(this, BookSelectionActivity.class));
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
        finish();
    }
}
