package com.raldebex.rsapptivelearn.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.databinding.ActivityWebViewBinding;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.pronunciation.PronunciationActivity;

import java.io.File;

/**
 * Dictionary page of the open chapter. The link is the one the dashboard saved under the
 * DICTIONARY preference. Recording opens the pronunciation screen in its "Recording" mode.
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebViewBinding binding;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCommonUtils.screenEdgeToEdge(this, binding.getRoot());
        binding.title.setText(getString(R.string.dictionary));

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Links open inside this view instead of the browser.
        binding.webView.setWebViewClient(new WebViewClient());

        // The link is either a web address or a file of the book folder, like the other replica
        // entries (filesDir/FILE_ANDROID_ASSETS_FOLDER + entry).
        String link = pHelper.getString(ResponseString.DICTIONARY, ResponseString.BLANK);
        if (link.startsWith("http")) {
            binding.webView.loadUrl(link);
        } else {
            binding.webView.loadUrl("file://" + getFilesDir() + File.separator + ResponseString.FILE_ANDROID_ASSETS_FOLDER + link);
        }

        binding.btnBack.setOnClickListener(view -> finish());
        binding.btnRecording.setOnClickListener(view -> {
            Intent intent = new Intent(this, PronunciationActivity.class);
            intent.putExtra("comeFrom", "Recording");
            startActivity(intent);
        });
        binding.btnRotate.setOnClickListener(view -> {
            // The current orientation decides, so the toggle still works after the activity is
            // recreated by the rotation.
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });
    }
}
