/*
 * Lists the parent-corner animation videos stored by dbHelper, starts their downloads and plays
 * finished ones. init builds the adapter from the launching Intent and the database list, and runs
 * again from onNewIntent. downloadButtonClicked hands a row to ParentAnimationService, and
 * ParentAnimationDownloadReceiver, once ParentRegisterService has registered it, writes progress
 * and status back into the adapter's mAnimationAppInfo rows by position. playVideoPath opens
 * VideoPlayer only for a file that exists on disk. Leaving through the back key or
 * mStopParentAnimation unregisters the receiver first, and mStopParentAnimation will not leave
 * while any row has status 3.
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

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.animation.ParentAnimationAdapter;
import com.raldebex.rsapptivelearn.bean.ParentAnimationBean;
import com.raldebex.rsapptivelearn.interfaces.ParentCornerThemeListener;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.ParentAnimationAppInfo;
import com.raldebex.rsapptivelearn.multiDownloader.demo.listener.OnItemClickListener;
import com.raldebex.rsapptivelearn.multiDownloader.demo.service.ParentAnimationDownloadService;
import com.raldebex.rsapptivelearn.services.ParentAnimationService;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ParentAnimationActivity extends BaseActivity implements OnItemClickListener<ParentAnimationAppInfo>, ParentCornerThemeListener {
    private GridLayoutManager gridLayoutManager;
    private ParentAnimationAdapter mParentAnimationAdapter;
    /**
     * Rows read from dbHelper in init and handed to the adapter; the list is replaced on every
     * init call.
     */
    private List<ParentAnimationBean> mParentAnimationBean = new ArrayList<>();
    /**
     * Read from the SUBJECT and CHAPTER_NAME keys of parent.json in init, and only when the
     * launching Intent carries FROM_ACTIVITY; both keep their old values if parsing fails.
     */
    private String CHAPTER_NAME, SUBJECT;
    private RecyclerView mRecyclerView;
    /**
     * The Intent last passed to init; onKeyDown reads FROM_ACTIVITY from it, so after onNewIntent
     * the newer Intent decides the back-key route.
     */
    private Intent intent;
    /**
     * Name of the row whose download was started last; reset to blank in onCreate and sent to the
     * service as an extra.
     */
    private String videoType;
    private File mDownloadDir;
    /**
     * Set by ParentRegisterService and kept so that ParentUnRegisterService removes the same
     * instance; null until registration.
     */
    private ParentAnimationDownloadReceiver mParentAnimationDownloadReceiver;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Opened from a notification: BookSelectionActivity is started with NEW_TASK, CLEAR_TASK
            // and CLEAR_TOP before this screen finishes. Any other source just finishes. The method
            // always returns false, so the key is never reported as consumed.
            if ("ParentCornerNotification".equals(intent.getStringExtra(ResponseString.FROM_ACTIVITY))) {
                Intent i = new Intent(this, BookSelectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            // The receiver is removed before finishing, so later progress broadcasts are not
            // delivered to a screen that is going away.
            ParentUnRegisterService();
            finish();
        }
        return false;
    }

    /**
     * Leaves the screen unless a download is in progress. The first row found with status 3 shows
     * the cancel dialog and stops here. Otherwise the download service is stopped if it is
     * running, the receiver is removed, and the ComeFromChapterTheme preference picks the next
     * screen: ThemeDataActivity when it equals ThemeData ignoring case, ChapterListActivity in
     * every other case, a blank value included.
     */
    public void mStopParentAnimation() {
        for (int i = 0; i < mParentAnimationAdapter.mAnimationAppInfo.size(); i++) {
            // status 3: a download is still running
            if (mParentAnimationAdapter.mAnimationAppInfo.get(i).getStatus() == 3) {
                mParentAnimationAdapter.showEndDialog(this,getString(R.string.cancel_video_text));
                return;
            }
        }
        if (CommonUtils.isMyServiceRunning(ParentAnimationDownloadService.class, ParentAnimationActivity.this)) {
            Intent mHalfYearlyAnimationDownloadService = new Intent(this, ParentAnimationDownloadService.class);
            stopService(mHalfYearlyAnimationDownloadService);
        }
        ParentUnRegisterService();
        Intent i;
        if (pHelper.getString("ComeFromChapterTheme",ResponseString.BLANK).equalsIgnoreCase("ThemeData")){
            i = new Intent(this, ThemeDataActivity.class);
        }else {
            i = new Intent(this, ChapterListActivity.class);
        }
        startActivity(i);
        finish();
    }

    WindowManager windowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate and later passed to the adapter built in init.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.animation_list_screen);
        new CommonUtils(this).screenEdgeToEdge(this,findViewById(R.id.main));
        videoType = ResponseString.BLANK;
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        // A one-column grid lays the rows out as a vertical list.
        gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // onNewIntent runs this same init with its own Intent, so both entry paths rebuild the
        // title, the data and the adapter in the same way.
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Sets the toolbar title from FROM_ACTIVITY. ParentCorner gives Video,
     * ParentCornerNotification gives Video_ParentCornerNotification, any other non-null value sets
     * no title here, and a missing value uses the capitalised animations string. The JSON load and
     * the adapter both read intent.getExtras(), so the Intent must carry extras.
     */
    private void init(Intent intent) {
        this.intent = intent;
        if (intent.getStringExtra(ResponseString.FROM_ACTIVITY) != null) {
            if (intent.getStringExtra(ResponseString.FROM_ACTIVITY).equals("ParentCorner")) {
                setActionBarTest(this, "Video", (Toolbar) findViewById(R.id.toolbar));
            } else if (intent.getStringExtra(ResponseString.FROM_ACTIVITY).equals("ParentCornerNotification")) {
                setActionBarTest(this, "Video_ParentCornerNotification", (Toolbar) findViewById(R.id.toolbar));
            }
        } else {
            // For example, a string ABC becomes Abc.
            String chapterName = getString(R.string.animations).substring(0, 1) + getString(R.string.animations).substring(1).toLowerCase(); // keep the first letter, lowercase the rest
            setActionBarTest(this,
                    chapterName,
                    (Toolbar) findViewById(R.id.toolbar)
            );
        }
        setFragment(ResponseString.BLANK);
        if (intent.getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
            // The download folder and the parent.json parse are set up only when FROM_ACTIVITY is
            // present; a parse failure is printed and the screen still shows the database list.
            mDownloadDir = new File(mContext.getFilesDir(), ResponseString.DOWNLOAD_DIR);
            String ParentCornerjsonFilePath = ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS + "parent.json";
            String jsonData = Utils.loadJSONFromStorage(ParentCornerjsonFilePath, ParentAnimationActivity.this);
            try {
                JSONObject ParentMainObj = new JSONObject(jsonData);
                SUBJECT = ParentMainObj.getString(ResponseString.SUBJECT);
                CHAPTER_NAME = ParentMainObj.getString(ResponseString.CHAPTER_NAME);
                // Runs only after both keys were read; if either getString throws, pContent is not
                // given the data.
                pContent.parentCornerDataParsing(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Replaced on each init, so a new Intent shows the rows the database holds at that moment.
        mParentAnimationBean = dbHelper.getParentAnimationList();

        // The COLOR extra is passed to the adapter; Bundle.getInt yields 0 when it is absent.
        mParentAnimationAdapter = new ParentAnimationAdapter(this, mParentAnimationBean, intent.getExtras().getInt(ResponseString.COLOR), windowManager, "");
        mParentAnimationAdapter.setOnItemClickListener(this);
        // Change animations are switched off right after this, so the frequent notifyItemChanged
        // calls from progress broadcasts redraw a row in place instead of cross-fading it.
        mRecyclerView.setAdapter(mParentAnimationAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws all rows on return, so status or progress that changed while the screen was
        // hidden becomes visible.
        mParentAnimationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int viewType, ParentAnimationAppInfo data) {
    }

    @Override
    public void downloadButtonClicked(int i, int position, String url, String videoPath, String dataName) {
        // The row's name is kept in videoType and sent to ParentAnimationService along with the
        // URL, row position, video path and item name. The position travels under
        // ParentAnimationPosition, the same key the receiver reads to find the row it updates.
        videoType = mParentAnimationAdapter.mAnimationAppInfo.get(position).getName();
        Intent mParentAnimationDownloadService = new Intent(this, ParentAnimationService.class);
        mParentAnimationDownloadService.putExtra("url", url);
        mParentAnimationDownloadService.putExtra("ParentAnimationPosition", position);
        mParentAnimationDownloadService.putExtra("ParentAnimationVideoName", videoPath);
        mParentAnimationDownloadService.putExtra("ParentAnimationItemName", dataName);
        mParentAnimationDownloadService.putExtra(ResponseString.APP + "ParentAnimation", videoType);
        this.startService(mParentAnimationDownloadService);
    }


    @Override
    public void playVideoPath(String videoPath, String animationName) {
        try {
            System.out.println("video complete path:- " + videoPath);
            if (new File(videoPath).exists()) {
                // The animation name is saved in preferences before the player starts; a path with
                // no file only shows a toast, and any exception shows Please try again.
                pHelper.setString(ResponseString.PH_ANIM_DATA_NAME, animationName);
                Intent intent = new Intent(this, VideoPlayer.class);
                intent.putExtra("VideoPath", videoPath);
                intent.putExtra("TYPE", ResponseCode.APP_TYPE_ONLINE);
                startActivity(intent);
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
     * Handles two kinds of broadcast. A progress broadcast is not marked interrupted and carries
     * ParentAnimationPosition: the row at that position gets its percentage and size text, and at
     * 100 it is also set to status 6 with a toast. An interruption broadcast has the flag set: the
     * row goes back to status 0 with the last percentage. A broadcast that matches neither, such
     * as one without a position, changes nothing.
     */
    class ParentAnimationDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((!intent.getBooleanExtra("ifParentAnimationInterrupted", false)) && intent.hasExtra("ParentAnimationPosition")) {
                // get data from intent and update the view by position
                long progress = intent.getLongExtra("ParentAnimationPercentage", 0);
                long position = intent.getLongExtra("ParentAnimationPosition", -1);
                // Bytes downloaded so far and the total size, each -1 when missing, are turned
                // into the row's size text by Utils.getDownloadPerSize.
                long progressiVedownload = intent.getLongExtra("ParentAnimationProgressiVedownload", -1);
                long totalDownload = intent.getLongExtra("ParentAnimationTotalDownload", -1);
                if (progress == 100) {
                    Toast.makeText(ParentAnimationActivity.this, "download complete", Toast.LENGTH_LONG).show();
                    // status 6: downloaded
                    mParentAnimationAdapter.mAnimationAppInfo.get((int) position).setStatus(6);
                    mParentAnimationAdapter.notifyItemChanged((int) position);
                }

                if (mParentAnimationAdapter.mAnimationAppInfo != null && mParentAnimationAdapter.mAnimationAppInfo.size() > 0) {
                    mParentAnimationAdapter.mAnimationAppInfo.get((int) position).setProgress((int) progress);
                    mParentAnimationAdapter.mAnimationAppInfo.get((int) position).setDownloadPerSize(Utils.getDownloadPerSize(progressiVedownload, totalDownload));
                    mParentAnimationAdapter.notifyItemChanged((int) position);
                }
            } else if (intent.hasExtra("ifParentAnimationInterrupted") && intent.getBooleanExtra("ifParentAnimationInterrupted", false)) {
                int position = intent.getIntExtra("ParentAnimationPosition", -1);
                long percentage = intent.getLongExtra("ParentAnimationPercentage", 0);
                ParentAnimationAppInfo mAnimationAppInfo = mParentAnimationAdapter.mAnimationAppInfo.get(position);
                mAnimationAppInfo.setProgress((int) percentage);
                // Status 0 replaces whatever status the row had, so a row that was at status 3 no
                // longer blocks mStopParentAnimation.
                mAnimationAppInfo.setStatus(0);
                mParentAnimationAdapter.notifyItemChanged(position);
                // The same object is written back at its index, since the list entry was already
                // changed in place above.
                mParentAnimationAdapter.mAnimationAppInfo.set(position, mAnimationAppInfo);
            }
        }
    }

    @Override
    public void ParentRegisterService() {
        mParentAnimationDownloadReceiver = new ParentAnimationDownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.raldebex.rsapptivelearn.multiDownloader.demo:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(mParentAnimationDownloadReceiver, intentFilter);
    }

    @Override
    public void ParentUnRegisterService() {
        // The null check turns a call made before any registration into a no-op.
        if (mParentAnimationDownloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mParentAnimationDownloadReceiver);
        }
    }
}
