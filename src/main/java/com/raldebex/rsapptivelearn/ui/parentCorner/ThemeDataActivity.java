/*
 * Shows a one-column list of chapter videos for the theme whose id is stored under "themeId". Each
 * row can be downloaded through ParentAnimationService, and a finished file plays in VideoPlayer.
 * onCreate reads the theme's JSON file from storage and parses it with Gson into a ChapterList,
 * and init turns each chapter into a ParentAnimationBean that backs ParentAnimationAdapter.
 * Download progress comes back as local broadcasts, which ParentAnimationDownloadReceiver applies
 * to the adapter's mAnimationAppInfo list by row position, so that list's order must match the
 * positions sent with each download. The receiver is added through ParentRegisterService and
 * removed through ParentUnRegisterService, which both onDestroy and the Back path call.
 */
package com.raldebex.rsapptivelearn.ui.parentCorner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.animation.ParentAnimationAdapter;
import com.raldebex.rsapptivelearn.bean.ChapterList;
import com.raldebex.rsapptivelearn.bean.ParentAnimationBean;
import com.raldebex.rsapptivelearn.interfaces.ParentCornerThemeListener;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.ParentAnimationAppInfo;
import com.raldebex.rsapptivelearn.multiDownloader.demo.listener.OnItemClickListener;
import com.raldebex.rsapptivelearn.multiDownloader.demo.service.ParentAnimationDownloadService;
import com.raldebex.rsapptivelearn.services.ParentAnimationService;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeDataActivity extends BaseActivity implements OnItemClickListener<ParentAnimationAppInfo>, ParentCornerThemeListener {

    private RecyclerView mRecyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Fetched before super.onCreate and handed to the adapter in init.
     */
    WindowManager windowManager;
    private File mDownloadDir;
    /**
     * Starts as ResponseString.BLANK and is replaced by the name of the row last sent for
     * download, which goes to the service under the key ResponseString.APP + "ParentAnimation".
     */
    private String videoType;
    private ParentAnimationAdapter mParentAnimationAdapter;
    private String SUBJECT, CHAPTER_NAME;
    private ParentAnimationDownloadReceiver mParentAnimationDownloadReceiver;
    /**
     * Filled by init in the same order as the chapters in the theme JSON, then handed to the
     * adapter.
     */
    private List<ParentAnimationBean> mParentAnimationBean = new ArrayList<>();

    /**
     * Back never finishes the activity directly; mStopParentAnimation decides whether leaving is
     * allowed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled; any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mStopParentAnimation();
            return true;
        }
        return false;
    }
    /**
     * Leaves the screen unless a row is mid-download. The first row found with status 3 shows the
     * adapter's end dialog and returns, so the activity stays open. Otherwise the download service
     * is stopped if it is running and the receiver is unregistered so no more progress reaches
     * this activity. ChapterListActivity is then started before this one finishes.
     */
    public void mStopParentAnimation() {
        for (int i = 0; i < mParentAnimationAdapter.mAnimationAppInfo.size(); i++) {
            // status 3: a download is still running
            if (mParentAnimationAdapter.mAnimationAppInfo.get(i).getStatus() == 3) {
                mParentAnimationAdapter.showEndDialog(this, this.getString(R.string.cancel_video_text));
                return;
            }
        }
        if (CommonUtils.isMyServiceRunning(ParentAnimationDownloadService.class, this)) {
            Intent mParentIntent = new Intent(this, ParentAnimationDownloadService.class);
            stopService(mParentIntent);
        }
        ParentUnRegisterService();
        Intent intent = new Intent(this, ChapterListActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        super.onCreate(savedInstanceState);
        new CommonUtils(ThemeDataActivity.this).screenCaptureFLAGSECURE();/*this code are not capture screen shots while quick view in last screen*/
        setContentView(R.layout.animation_list_screen);
        new CommonUtils(ThemeDataActivity.this).screenEdgeToEdge(ThemeDataActivity.this, findViewById(R.id.main));
        videoType = ResponseString.BLANK;
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The stored theme id picks the file: an id of abc loads ResponseString.APP/abc.json from
        // storage. The JSON must parse into a ChapterList whose data list init walks.
        String url_ = pHelper.getString("themeId", "");
        String themeDetailJsonUrl = Utils.loadJSONFromStorage(ResponseString.APP + File.separator + url_ + ".json", ThemeDataActivity.this);
        Gson gson = new Gson();
        ChapterList themeBean = gson.fromJson(themeDetailJsonUrl, ChapterList.class);
        init(themeBean);
    }
    private void init(ChapterList themeBean) {
        setActionBarTest(ThemeDataActivity.this, "Chapter List", (Toolbar) findViewById(R.id.toolbar));
        // A chapter id that contains http is split on slashes and its last segment becomes the
        // file name, so an id ending in /videos/clip1.mp4 gives clip1.mp4. Any other id is used as
        // the file name unchanged.
        for (int i = 0; i < themeBean.getData().size(); i++) {
            String fileName;
            if (themeBean.getData().get(i).getChapterId().contains("http")) {
                final String[] split = themeBean.getData().get(i).getChapterId().split("\\/");
                fileName = split[split.length - 1];
            } else {
                fileName = themeBean.getData().get(i).getChapterId();
            }
            mParentAnimationBean.add(new ParentAnimationBean(themeBean.getData().get(i).getChapterName(), themeBean.getData().get(i).getChapterId(), fileName));
        }
        // The adapter is created only here, so onResume, the receiver and the Back path all depend
        // on init having run first.
        mParentAnimationAdapter = new ParentAnimationAdapter(this, mParentAnimationBean, getResources().getColor(R.color.colorAnimation), windowManager, "ThemeData");
        mParentAnimationAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mParentAnimationAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row from the adapter's current state when the screen returns, so status or
        // progress changes made while it was hidden appear.
        mParentAnimationAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        // Unregisters before super, so progress broadcasts no longer reach the adapter once
        // teardown begins.
        ParentUnRegisterService();
        super.onDestroy();
    }
    @Override
    public void onItemClick(View view, int position, ParentAnimationAppInfo model) {
    }
    @Override
    public void downloadButtonClicked(int subjectTag, int chapterTag, String videoUrl, String videoName, String itemName) {
        // chapterTag serves as the row index both here and as the ParentAnimationPosition extra,
        // which the receiver reads back to find the row to update. subjectTag is not used.
        videoType = mParentAnimationAdapter.mAnimationAppInfo.get(chapterTag).getName();
        Intent ParentintentService = new Intent(this, ParentAnimationService.class);
        ParentintentService.putExtra("url", videoUrl);
        ParentintentService.putExtra("ParentAnimationPosition", chapterTag);
        ParentintentService.putExtra("ParentAnimationVideoName", videoName);
        ParentintentService.putExtra("ParentAnimationItemName", itemName);
        ParentintentService.putExtra(ResponseString.APP +"ParentAnimation", videoType);
        startService(ParentintentService);
    }
    @Override
    public void playVideoPath(String playVideoPath, String videoName) {
        // Plays only a file that exists on disk. The video name is saved under PH_ANIM_DATA_NAME
        // before VideoPlayer starts, and any exception ends in a retry toast instead of a crash.
        try {
            System.out.println("video complete path:- " + playVideoPath);
            File videoPath = new File(playVideoPath);
            if (videoPath.exists()) {
                pHelper.setString(ResponseString.PH_ANIM_DATA_NAME, videoName);
                Intent mIntent = new Intent(this, VideoPlayer.class);
                mIntent.putExtra("VideoPath", playVideoPath);
                mIntent.putExtra("TYPE", ResponseCode.APP_TYPE_ONLINE);
                startActivity(mIntent);
            } else {
                showToast("File does not exists");
            }
        } catch (Exception e) {
            showToast("Please try again");
            e.printStackTrace();
        }
    }
    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
    /**
     * Two kinds of broadcast are told apart by the ifParentAnimationInterrupted extra: progress
     * updates, which must also carry ParentAnimationPosition, and interruptions.
     */
    class ParentAnimationDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("ifParentAnimationInterrupted", false) == false && intent.hasExtra("ParentAnimationPosition")) {
                long percentage = intent.getLongExtra("ParentAnimationPercentage", 0);
                long tag = intent.getLongExtra("ParentAnimationPosition", -1);
                long downloadPerValue = intent.getLongExtra("ParentAnimationProgressiVedownload", -1);
                long totalDownloadValue = intent.getLongExtra("ParentAnimationTotalDownload", -1);
                // At 100 percent the row is marked finished and a toast is shown. The progress
                // block below still runs afterwards and records 100 as the row's progress.
                if (percentage == 100) {
                    Toast.makeText(ThemeDataActivity.this, "download complete", Toast.LENGTH_LONG).show();
                    // status 6: download finished
                    mParentAnimationAdapter.mAnimationAppInfo.get((int) tag).setStatus(6);
                    mParentAnimationAdapter.notifyItemChanged((int) tag);
                }
                if (null != mParentAnimationAdapter.mAnimationAppInfo && mParentAnimationAdapter.mAnimationAppInfo.size() > 0) {
                    mParentAnimationAdapter.mAnimationAppInfo.get((int) tag).setProgress((int) percentage);
                    // The row's size text is built from the downloaded and total values, and each
                    // of these is -1 when its extra is missing.
                    mParentAnimationAdapter.mAnimationAppInfo.get((int) tag).setDownloadPerSize(Utils.getDownloadPerSize(downloadPerValue, totalDownloadValue));
                    mParentAnimationAdapter.notifyItemChanged((int) tag);
                }
            } else if (intent.hasExtra("ifParentAnimationInterrupted") && intent.getBooleanExtra("ifParentAnimationInterrupted", false) == true) {
                // On an interruption the row keeps the last reported percentage as its progress,
                // while its status is reset.
                long position = intent.getIntExtra("ParentAnimationPosition", -1);
                long percentage = intent.getLongExtra("ParentAnimationPercentage", 0);
                ParentAnimationAppInfo entity1 = mParentAnimationAdapter.mAnimationAppInfo.get((int) position);
                entity1.setProgress((int) percentage);
                // status 0: back to not downloaded
                entity1.setStatus(0);
                mParentAnimationAdapter.notifyItemChanged((int) position);
                // Stores the same object back at its index, so the list's contents do not change.
                mParentAnimationAdapter.mAnimationAppInfo.set((int) position, entity1);
            }
        }
    }
    @Override
    public void ParentRegisterService() {
        // Any earlier receiver is removed first, so repeated calls keep a single receiver from
        // this activity registered.
        ParentUnRegisterService();
        mParentAnimationDownloadReceiver = new ParentAnimationDownloadReceiver();
        IntentFilter mLocalIntentFilter_ = new IntentFilter();
        // Only local broadcasts with exactly this action reach the receiver, so the sending
        // service must use the same string.
        mLocalIntentFilter_.addAction("com.raldebex.rsapptivelearn.multiDownloader.demo:action_download_broad_cast");
        LocalBroadcastManager.getInstance(ThemeDataActivity.this).registerReceiver(mParentAnimationDownloadReceiver, mLocalIntentFilter_);
    }
    @Override
    public void ParentUnRegisterService() {
        // Does nothing before the first registration.
        if (mParentAnimationDownloadReceiver != null) {
            LocalBroadcastManager.getInstance(ThemeDataActivity.this).unregisterReceiver(mParentAnimationDownloadReceiver);
        }
    }
}
