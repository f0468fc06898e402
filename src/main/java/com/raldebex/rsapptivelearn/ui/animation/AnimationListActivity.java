/*
 * Shows a one-column list of animation entries loaded from the database, downloads an entry
 * through AnimationService and plays finished files in VideoPlayer. The launching intent picks the
 * list: a wheel screen passes a video name, and any other launch uses the animation type with its
 * last character dropped as the query key. Download progress arrives as local broadcasts, which
 * AnimationDownloadReceiver applies by position to the adapter's mAnimationAppInfo entries before
 * redrawing that row. Leaving through the back key or mStopListAnimation is refused while any
 * entry has status 3. Otherwise the download service is stopped and the receiver unregistered
 * before the activity finishes.
 */
package com.raldebex.rsapptivelearn.ui.animation;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.animation.AnimationListAdapter;
import com.raldebex.rsapptivelearn.bean.AnimationBean;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.AnimationAppInfo;
import com.raldebex.rsapptivelearn.multiDownloader.demo.listener.OnItemClickListener;
import com.raldebex.rsapptivelearn.multiDownloader.demo.service.AnimationDownloadService;
import com.raldebex.rsapptivelearn.multiDownloader.demo.util.Utils;
import com.raldebex.rsapptivelearn.services.AnimationService;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's OnItemClickListener so the adapter can call downloadButtonClicked back
 * on this activity.
 */
public class AnimationListActivity extends BaseActivity implements OnItemClickListener<AnimationAppInfo> {

    private RecyclerView mRecyclerView;
    private AnimationListAdapter mAnimationListAdapter;
    private GridLayoutManager Glm;
    private AnimationDownloadReceiver mAnimationListReceiver;
    private File mDownloadDir;
    private String mAnimationType, videoType;
    WindowManager windowManager;
    /**
     * Replaced by the database query that onCreate chooses, and left empty when FROM_ACTIVITY is
     * set to anything other than WHEEL_ACTIVITY.
     */
    List<AnimationBean> ANIMATION_BEAN_LIST;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first entry found with status 3 opens the confirmation dialog and returns true,
        // which consumes the key so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < mAnimationListAdapter.mAnimationAppInfo.size(); i++) {
                if (mAnimationListAdapter.mAnimationAppInfo.get(i).getStatus() == 3) {
                    mAnimationListAdapter.showEndDialog(AnimationListActivity.this, getString(R.string.cancel_video_text));
                    return true;
                }
            }
            // The download service is stopped only if it is running, and the receiver is
            // unregistered before finish() so no further broadcasts reach this activity.
            if (CommonUtils.isMyServiceRunning(AnimationDownloadService.class, this)) {
                stopService(new Intent(AnimationListActivity.this, AnimationDownloadService.class));
            }
            AnimationListUnRegisterService();
            finish();
        }
        // This line is also reached after finish(), so the back key still goes to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    /****for checking if any video downloading is in process, and make configuration changes. ****/
    public void mStopListAnimation() {
        // Runs the same status 3 check as onKeyDown, but it returns to a parent screen instead of
        // only finishing.
        for (int i = 0; i < mAnimationListAdapter.mAnimationAppInfo.size(); i++) {
            if (mAnimationListAdapter.mAnimationAppInfo.get(i).getStatus() == 3) {
                mAnimationListAdapter.showEndDialog(AnimationListActivity.this, getString(R.string.cancel_video_text));
                return;
            }
        }
        if (CommonUtils.isMyServiceRunning(AnimationDownloadService.class, this)) {
            stopService(new Intent(AnimationListActivity.this, AnimationDownloadService.class));
        }
        AnimationListUnRegisterService();
        Intent intent;
        // The stored "ComeFromChapterTheme" value is compared without regard to case. A blank
        // default, or any value other than "ThemeData", leads to ChapterListActivity.
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            intent = new Intent(AnimationListActivity.this, ThemeDataActivity.class);
        } else {
            intent = new Intent(AnimationListActivity.this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Removes the final character, so "abc" becomes "ab". An empty string throws
     * StringIndexOutOfBoundsException because the end index would be -1.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    @SuppressLint("WrongConstant")
    /****************************************************************
     *                                                              *
     *        Normal video view with no of videos in list view.     *
     *                                                              *
     ***************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The WindowManager is fetched before super.onCreate and later passed to the adapter.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        videoType = "";
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.animation_list_screen);
        new CommonUtils(this).screenEdgeToEdge(this,findViewById(R.id.main));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        Glm = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(Glm);
        ANIMATION_BEAN_LIST = new ArrayList<>();
        mDownloadDir = new File(Environment.getExternalStorageDirectory(), ResponseString.DOWNLOAD_DIR);
        // Requires intent extras that contain ANIMATION. If the extras are missing, getExtras()
        // returns null and this line throws NullPointerException.
        mAnimationType = getIntent().getExtras().get(ResponseString.ANIMATION).toString();
        setActionBarTest(this, mAnimationType, findViewById(R.id.toolbar));
        setFragment(ResponseString.BLANK);/*******header, footer*********/

        // A non-null FROM_ACTIVITY selects the wheel query. Without it, the type-based query is
        // used.
        if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
            if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                String videoName = getIntent().getStringExtra(ResponseString.VIDEO_NAME);
                ANIMATION_BEAN_LIST =  dbHelper.getWheelAnimationList(videoName);
            }
        } else {
            // The trimming happens after the toolbar title is set, so the title shows the full
            // value and the query uses the shortened one.
            mAnimationType = removeLastChar(mAnimationType);
            ANIMATION_BEAN_LIST = dbHelper.getAnimationList(mAnimationType);
        }

        // The COLOR extra defaults to 0 when it is absent, because getInt uses 0 as its default.
        mAnimationListAdapter = new AnimationListAdapter(AnimationListActivity.this, ANIMATION_BEAN_LIST,
                getIntent().getExtras().getInt(ResponseString.COLOR), pHelper,windowManager);
        mAnimationListAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAnimationListAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A change duration of 0 makes the frequent notifyItemChanged progress updates redraw at
        // once, with no cross-fade animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row, so entry state that changed while the activity was paused is shown.
        mAnimationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, AnimationAppInfo model) {
    }

    /****method called from adapter*****/
    @Override
    public void downloadButtonClicked(int xPosition, int yPosition, String videoLink, String videoName, String animationStatus) {
        // yPosition indexes the adapter's list. The same position goes into the service intent,
        // and the receiver uses the "position" extra to locate rows.
        videoType = mAnimationListAdapter.mAnimationAppInfo.get(yPosition).getName();
        Intent intent = new Intent(this, AnimationService.class);
        intent.putExtra("url", videoLink);
        intent.putExtra("position", yPosition);
        intent.putExtra("videoname", videoName);
        intent.putExtra("itemName", animationStatus);
        // The extra key is built from ResponseString.APP followed by "ListAnimation".
        intent.putExtra(ResponseString.APP + "ListAnimation", videoType);
        startService(intent);
    }

    public void playVideoPath(String videoPath, String animationName) {
        try {
            System.out.println("video complete path:- "+videoPath);
            File vPath = new File(videoPath);
            // Playback starts only for a file that exists. The animation name is saved in
            // preferences under PH_ANIM_DATA_NAME before the player activity starts.
            if (vPath.exists()) {
                pHelper.setString(ResponseString.PH_ANIM_DATA_NAME, animationName);
                Intent mVideoPlayerIntent = new Intent(AnimationListActivity.this, VideoPlayer.class);
                mVideoPlayerIntent.putExtra("VideoPath", videoPath);
                mVideoPlayerIntent.putExtra("TYPE", ResponseCode.APP_TYPE_ONLINE);
                startActivity(mVideoPlayerIntent);
            } else {
                showToast("File does not exists");
            }
        } catch (Exception e) {
            // Any exception from building or starting the player is shown as a short toast, and
            // its stack trace is printed.
            showToast("Please try again");
            e.printStackTrace();
        }
    }

    private void showToast(String className) {
        Toast.makeText(this, className, Toast.LENGTH_SHORT).show();
    }

    public void AnimationListRegisterService() {
//Creating the instance of AnimationDownloadReceiver
        mAnimationListReceiver = new AnimationListActivity.AnimationDownloadReceiver();
//Creating an intent filter to listen to the download progress broadcast
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match the action of the progress broadcasts, or the receiver
        // never fires.
        intentFilter.addAction("com.raldebex.rsapptivelearn.multiDownloader.demo:action_download_broad_cast");
//Registering the LocalBroadcastReceiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mAnimationListReceiver, intentFilter);
    }

    public void AnimationListUnRegisterService() {
        // The null check makes this call a no-op when no receiver has been registered yet.
        if (mAnimationListReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                    mAnimationListReceiver);
        }
    }

    class AnimationDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Normal progress updates are taken only when the broadcast carries "position".
            // Interrupted broadcasts go to the else branch.
            if (!intent.getBooleanExtra("ifInterrupted", false) && intent.hasExtra("position")) {
                long progress = intent.getLongExtra("percentage", 0);
                long currentPosition = intent.getLongExtra("position", -1);
                long downloadedValue = intent.getLongExtra("progressivedownload", -1);
                long totalDownloadValue = intent.getLongExtra("totaldownload", -1);
                // At a percentage of exactly 100, a toast is shown and the entry is set to status
                // 6 before the general update below runs.
                if (progress == 100) {
                    Toast.makeText(AnimationListActivity.this, "download complete", Toast.LENGTH_LONG).show();
                    mAnimationListAdapter.mAnimationAppInfo.get((int) currentPosition).setStatus(6);
                    mAnimationListAdapter.notifyItemChanged((int) currentPosition);
                }
                // This guard covers only the general update. The 100-percent branch above indexes
                // the list before any size check.
                if (mAnimationListAdapter.mAnimationAppInfo != null && mAnimationListAdapter.mAnimationAppInfo.size() > 0) {
                    mAnimationListAdapter.mAnimationAppInfo.get((int) currentPosition).setProgress((int) progress);
                    // The per-size text is built by Utils.getDownloadPerSize from the downloaded
                    // and total values, which default to -1 when absent.
                    mAnimationListAdapter.mAnimationAppInfo.get((int) currentPosition).setDownloadPerSize(Utils.getDownloadPerSize(downloadedValue, totalDownloadValue));
                    mAnimationListAdapter.notifyItemChanged((int) currentPosition);
                }
            } else if (intent.hasExtra("ifInterrupted") && intent.getBooleanExtra("ifInterrupted", false)) {
                long currentPosition = intent.getIntExtra("position", -1);
                long progress = intent.getLongExtra("percentage", 0);
                AnimationAppInfo animationAppInfo = mAnimationListAdapter.mAnimationAppInfo.get((int) currentPosition);
                animationAppInfo.setProgress((int) progress);
                animationAppInfo.setStatus(0);
                mAnimationListAdapter.notifyItemChanged((int) currentPosition);
                mAnimationListAdapter.mAnimationAppInfo.set((int) currentPosition, animationAppInfo);
            }
        }
    }
}
