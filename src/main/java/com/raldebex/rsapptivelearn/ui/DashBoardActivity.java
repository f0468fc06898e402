/*
 * Chapter dashboard that lists the chapter's content categories in a two-column grid and manages
 * animation downloads for them. Each onResume calls setupView, which reloads the dashboard rows
 * from dbHelper, keeps only recognised category names, sorts them by name and builds a fresh
 * DashBoardAdapter. Download requests go to DashBoardAnimationService, and progress arrives as
 * local broadcasts that DashBoardAnimationDownloadReceiver writes into the adapter's
 * mAnimationAppInfo entries. Back is routed through mStopDashBoardAnimation, which stops the
 * download service and receiver before returning to the chapter or theme list. onCreate may also
 * open the Play in-app review flow once enough days have passed since a stored date.
 */
package com.raldebex.rsapptivelearn.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.DashBoardAdapter;
import com.raldebex.rsapptivelearn.bean.DashboardBean;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.DashBoardAnimationAppInfo;
import com.raldebex.rsapptivelearn.multiDownloader.demo.listener.OnItemClickListener;
import com.raldebex.rsapptivelearn.multiDownloader.demo.service.DashBoardAnimationDownloadService;
import com.raldebex.rsapptivelearn.services.DashBoardAnimationService;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMainActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentCornerView;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("unused")
public class DashBoardActivity extends BaseActivity implements OnItemClickListener<DashBoardAnimationAppInfo> {

    /**
     * videoType is reset in onCreate and set to the clicked category's name in
     * downloadButtonClicked, where it travels to the service as an extra.
     */
    private String mSubject, videoType, mChapterName;
    private RecyclerView mRecyclerView;
    private DashBoardAdapter mDashBoardAdapter;
    private List<DashboardBean> mDashboardList;
    private ReviewManager reviewManager;
    private DashBoardAnimationDownloadReceiver mDashBoardAnimationDownloadReceiver;
    private GridLayoutManager gridLayoutManager;

    /**
     * Back is handled by mStopDashBoardAnimation alone, which may keep the user here; the default
     * handling does not run for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mStopDashBoardAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves the dashboard unless an animation entry has status 3, in which case the adapter shows
     * its end dialog with the cancel text and the user stays here. It depends on
     * mDashBoardAdapter, which only exists after setupView has run from onResume.
     */
    public void mStopDashBoardAnimation() {
        for (int i = 0; i < mDashBoardAdapter.mAnimationAppInfo.size(); i++) {
            if (mDashBoardAdapter.mAnimationAppInfo.get(i).getStatus() == 3) {
                mDashBoardAdapter.showEndDialog(DashBoardActivity.this, getString(R.string.cancel_video_text));
                return;
            }
        }
        // The download service is stopped and the receiver unregistered before finishing, so
        // progress broadcasts no longer reach this activity's adapter.
        if (CommonUtils.isMyServiceRunning(DashBoardAnimationDownloadService.class, this)) {
            Intent intent = new Intent(this, DashBoardAnimationDownloadService.class);
            stopService(intent);
        }
        DashboardUnRegisterService();
        // The stored "ComeFromChapterTheme" value decides the return screen: "ThemeData", ignoring
        // case, goes to ThemeDataActivity, anything else including the blank default goes to
        // ChapterListActivity.
        String mClick = pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK);
        Intent intent = mClick.equalsIgnoreCase("ThemeData") ? new Intent(this, ThemeDataActivity.class) : new Intent(this, ChapterListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No layout is set here; setupView, called from onResume, sets the content view and builds
        // the list.
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        videoType = ResponseString.BLANK;
        reviewManager = ReviewManagerFactory.create(this);
        // The day count between the stored "App_Review_Date" (or its fixed default) and today is
        // parsed to an int; only when it exceeds ResponseCode.APP_REVIEW_AFTER_DAYS is the review
        // flow requested.
        int appInstallDays = Integer.parseInt(CommonUtils.findNumberOfDay(pHelper.getString("App_Review_Date", "2024-05-30"), CommonUtils.getCurrentDate()));
        if (appInstallDays > ResponseCode.APP_REVIEW_AFTER_DAYS) {
            showRateApp();
        }
    }


    /**
     * Rebuilds the whole grid from the database each time it runs, replacing mDashboardList and
     * mDashBoardAdapter, so any state held only in the old adapter is dropped.
     */
    public void setupView() {

        setContentView(R.layout.activity_dashboard);
        new CommonUtils(this).screenEdgeToEdge(this, findViewById(R.id.main));
        mSubject = pHelper.getString(ResponseString.SUBJECT, ResponseString.BLANK);
        mChapterName = pHelper.getString(ResponseString.CHAPTER_NAME, ResponseString.BLANK);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setActionBarTest(DashBoardActivity.this, mChapterName, mToolbar);
        setFragment(mSubject);

        TextView mUnderDevelopment = findViewById(R.id.tvUnderDevelopment);
        mDashboardList = new ArrayList<>();
        // Rows are kept only when their name equals one of the listed string resources; any other
        // name never reaches the grid.
        List<DashboardBean> dashboardList = dbHelper.getDashBoardList();
        for (int i = 0; i < dashboardList.size(); i++) {
            String name = dashboardList.get(i).getName();
            if (name.equals(getResources().getString(R.string.exercise)) || name.equals(getResources().getString(R.string.exercises))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        // Set when any animation-like category is present; it later suppresses the explainer video
        // and quick maths rows.
        boolean isDuplicateAnimation = false;
        for (int i = 0; i < dashboardList.size(); i++) {
            String name = dashboardList.get(i).getName();
            if (name.equals(getResources().getString(R.string.animation)) ||
                    name.equals(getResources().getString(R.string.learning_together)) ||
                    name.equals(getResources().getString(R.string.animations)) ||
                    name.equals(getResources().getString(R.string.experiment)) ||
                    name.equals(getResources().getString(R.string.we_say_videos)) ||
                    name.equals(getResources().getString(R.string.aroundTheWorld))) {
                isDuplicateAnimation = true;
                mDashboardList.add(dashboardList.get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.let_us_colour))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.diagram))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        // Explainer videos are only listed when no animation-type item was found
        if (!isDuplicateAnimation) {
            for (int i = 0; i < dashboardList.size(); i++) {
                if (dashboardList.get(i).getName().equals(getResources().getString(R.string.explainer_video)) ||
                        dashboardList.get(i).getName().equals(getResources().getString(R.string.explainer_videos)) ||
                        dashboardList.get(i).getName().equals(getResources().getString(R.string.quick_maths))) {
                    mDashboardList.add(dashboardList.get(i));
                }
            }
        }

        // The dictionary rows come from a fresh dbHelper.getDashBoardList() call rather than the
        // local copy.
        for (int i = 0; i < dbHelper.getDashBoardList().size(); i++) {
            if (dbHelper.getDashBoardList().get(i).getName().equals(getResources().getString(R.string.dictionary))) {
                mDashboardList.add(dbHelper.getDashBoardList().get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.slide_show)) ||
                    dashboardList.get(i).getName().equals(getResources().getString(R.string.slide_shows)) ||
                    dashboardList.get(i).getName().equals(getResources().getString(R.string.bio_scope))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.infographic)) ||
                    dashboardList.get(i).getName().equals(getResources().getString(R.string.infographics))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.pdf)) ||
                    dashboardList.get(i).getName().equals(getResources().getString(R.string.Additional_content))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.picture_fun)) ||
                    dashboardList.get(i).getName().equals(getResources().getString(R.string.pictures_fun))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.pronunciation))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        for (int i = 0; i < dashboardList.size(); i++) {
            if (dashboardList.get(i).getName().equals(getResources().getString(R.string.spellOFun))) {
                mDashboardList.add(dashboardList.get(i));
            }
        }

        // The final order is alphabetical by name, which replaces the grouping built by the loops
        // above; Collections.sort is stable, so rows with equal names keep their insertion order.
        Collections.sort(mDashboardList, new Comparator<DashboardBean>() {
            @Override
            public int compare(DashboardBean v1, DashboardBean v2) {
                try {
                    String name1 = v1.getName();
                    String name2 = v2.getName();
                    try {
                        return name1.compareTo(name2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
                return 0;
            }
        });

        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Both branches attach an adapter, even for an empty list, so onResume's
        // notifyDataSetChanged and the back handler always find mDashBoardAdapter set.
        if (mDashboardList.size() > 0) {
            mUnderDevelopment.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setHasFixedSize(true);
            gridLayoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mDashBoardAdapter = new DashBoardAdapter(this, mDashboardList, mSubject, pContent, pHelper);
            mDashBoardAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mDashBoardAdapter);
            RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        } else {
            mRecyclerView.setHasFixedSize(true);
            gridLayoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mDashBoardAdapter = new DashBoardAdapter(this, mDashboardList, mSubject, pContent, pHelper);
            mDashBoardAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mDashBoardAdapter);
            RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            mUnderDevelopment.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // With no matching rows the grid stays visible but empty and the text view shows the
            // no-content message.
            mUnderDevelopment.setText(getString(R.string.anim_slide_info_not));
        }

    }

    @Override
    public void onItemClick(View view, int position, DashBoardAnimationAppInfo obj) {
    }


    @Override
    public void downloadButtonClicked(int pos, int Mainpos, String url, String videoName, String itemText) {
        // Mainpos indexes mAnimationAppInfo, while pos is the grid position the receiver later
        // passes to notifyItemChanged; both are sent to the service under the keys the receiver
        // reads back.
        videoType = mDashBoardAdapter.mAnimationAppInfo.get(Mainpos).getName();
        Intent intent = new Intent(this, DashBoardAnimationService.class);
        intent.putExtra("url", url);
        intent.putExtra("DashBoardItemPosition", pos);
        intent.putExtra("DashBoardPosition", Mainpos);
        intent.putExtra("DashBoardVideoName", videoName);
        intent.putExtra("DashBoardItemName", itemText);
        // The category name is sent under a key prefixed with ResponseString.APP.
        intent.putExtra(ResponseString.APP + "DashBoardAnimation", videoType);
        startService(intent);
    }

    public void LeftFooterOnClick(View view) {
        // The left footer acts according to the static footer title: wheel or spin titles run the
        // wheel computation, and the conversation practice title opens ConversationMainActivity.
        if (ResponseString.APP_FOOTER_TITLE_LEFT.equals(getString(R.string.the_wheel_o_value)) || ResponseString.APP_FOOTER_TITLE_LEFT.equals(getString(R.string.spin_a_theme))) {
            pContent.mWheelDataComputation();
        }
        if (ResponseString.APP_FOOTER_TITLE_LEFT.equals(getString(R.string.conversation_practice))) {
            Intent intent = new Intent(this, ConversationMainActivity.class);
            intent.putExtra("title", "Set's");
            intent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorPracticeShadow));
            startActivity(intent);
        }
    }

    public void RightFooterOnClick(View view) {
        // Only the parents' corner title opens a screen; any other right footer title is ignored.
        if (ResponseString.APP_FOOTER_TITLE_RIGHT.equals(getString(R.string.parents_corner))) {
            Intent intent = new Intent(this, ParentCornerView.class);
            intent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorAnimation));
            startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // setupView runs on every resume, so returning from the video player or another screen
        // reloads the list from the database before the adapter is refreshed.
        setupView();
        mDashBoardAdapter.notifyDataSetChanged();
    }

    public void dashboardRegisterService() {
        // The null check keeps a second call from registering another receiver instance.
        if (mDashBoardAnimationDownloadReceiver == null) {
            mDashBoardAnimationDownloadReceiver = new DashBoardAnimationDownloadReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.raldebex.rsapptivelearn.multiDownloader.demo:action_download_broad_cast");
            LocalBroadcastManager.getInstance(this).registerReceiver(mDashBoardAnimationDownloadReceiver, intentFilter);
        }
    }

    public void DashboardUnRegisterService() {
        // The field stays set after unregistering, so a later dashboardRegisterService call finds
        // it non-null and skips registration.
        if (mDashBoardAnimationDownloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDashBoardAnimationDownloadReceiver);
        }
    }

    /**
     * Opens VideoPlayer only when filePath exists on disk, storing testFilePath under
     * PH_ANIM_DATA_NAME first; a missing file or any exception shows a toast instead.
     */
    public void playVideoPath(String filePath, String testFilePath) {
        try {
            System.out.println("video complete path:- " + filePath);

            File videoFile = new File(filePath);

            if (videoFile.exists()) {
                pHelper.setString(ResponseString.PH_ANIM_DATA_NAME, testFilePath);
                Intent intent = new Intent(this, VideoPlayer.class);
                intent.putExtra("VideoPath", filePath);
                intent.putExtra("TYPE", ResponseCode.APP_TYPE_ONLINE);
                intent.putExtra("testFilePath", testFilePath);
                startActivity(intent);
            } else {
                Toast.makeText(this, "File does not exists", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Applies download broadcasts to the adapter: a normal update carries DashBoardPosition and is
     * not flagged interrupted, while an interrupted one resets the entry's status to 0.
     */
    public class DashBoardAnimationDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("ifDashBoardInterrupted", false) && intent.hasExtra("DashBoardPosition")) {
                long mPercentage = intent.getLongExtra("DashBoardPercentage", 0);
                long position = intent.getLongExtra("DashBoardPosition", -1);
                long downloadedSize = intent.getLongExtra("DashBoardProgressiVedownload", -1);
                long totalSize = intent.getLongExtra("DashBoardTotalDownload", -1);
                int itemPos = intent.getIntExtra("DashBoardItemPosition", -1);

                // At 100 percent the entry gets status 6 and the row is redrawn; the block below
                // then also records the final progress and size.
                if (mPercentage == 100) {
                    Toast.makeText(DashBoardActivity.this, "Download complete", Toast.LENGTH_SHORT).show();
                    mDashBoardAdapter.mAnimationAppInfo.get((int) position).setStatus(6);
                    mDashBoardAdapter.notifyItemChanged(itemPos);
                }
                if (mDashBoardAdapter.mAnimationAppInfo.get((int) position) != null) {
                    mDashBoardAdapter.mAnimationAppInfo.get((int) position).setProgress((int) mPercentage);
                    // Utils.getDownloadPerSize turns the downloaded and total byte counts into the
                    // size text shown on the entry.
                    mDashBoardAdapter.mAnimationAppInfo.get((int) position).setDownloadPerSize(Utils.getDownloadPerSize(downloadedSize, totalSize));
                    mDashBoardAdapter.notifyItemChanged(itemPos);
                }

            } else if (intent.hasExtra("ifDashBoardInterrupted") && intent.getBooleanExtra("ifDashBoardInterrupted", false)) {
                long position = intent.getIntExtra("DashBoardPosition", -1);
                long mPercentage = intent.getLongExtra("DashBoardPercentage", 0);
                int itemPos = intent.getIntExtra("DashBoardItemPosition", -1);
                mDashBoardAdapter.mAnimationAppInfo.get((int) position).setProgress((int) mPercentage);
                mDashBoardAdapter.mAnimationAppInfo.get((int) position).setStatus(0);
                mDashBoardAdapter.notifyItemChanged(itemPos);
            }
        }
    }

    private void showRateApp() {

        // The review flow is requested and launched asynchronously; request failures only read the
        // ReviewException error code.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                // The completion listener stores today's date without checking the outcome, so the
                // day count in onCreate restarts from today.
                flow.addOnCompleteListener(task1 -> pHelper.setString("App_Review_Date", CommonUtils.getCurrentDate()));
            } else {
                ((ReviewException) task.getException()).getErrorCode();
            }
        });

    }
}
