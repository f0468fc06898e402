/*
 * Shows the dashboard tiles in a RecyclerView, styles each card from its DashboardBean, and sends
 * a card tap to the screen that matches the tile's name. Tiles whose names match one of seven
 * video resource strings get a paired DashBoardAnimationAppInfo, built once in getData from the
 * first database animation entry for that name. onBindViewHolder checks the matching file in the
 * app's download directory and shows a play icon, a download icon or a progress overlay. Tapping
 * such a tile's image either plays the file through DashBoardActivity or calls
 * downloadVideoRequestPart2, which advances a numeric status, re-binds the tile and notifies the
 * OnItemClickListener. setOnItemClickListener must be called before any download tap or confirmed
 * showEndDialog, because both call the listener without a null check.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.AnimationBean;
import com.raldebex.rsapptivelearn.bean.DashboardBean;
import com.raldebex.rsapptivelearn.bean.ReplicaDataBean;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.DashBoardAnimationAppInfo;
import com.raldebex.rsapptivelearn.multiDownloader.demo.listener.OnItemClickListener;
import com.raldebex.rsapptivelearn.multiDownloader.demo.service.DashBoardAnimationDownloadService;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.pdf.PdfListActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.WebViewActivity;
import com.raldebex.rsapptivelearn.ui.animation.AnimationListActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseListActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMultipleTypeActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.Dashboard;
import com.raldebex.rsapptivelearn.ui.pronunciation.PronunciationActivity;
import com.raldebex.rsapptivelearn.ui.replica.GifViewActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaListActivity;
import com.raldebex.rsapptivelearn.ui.spellofun.SpellOFunMainActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter bound to one Activity, which must be a DashBoardActivity for video playback, downloads
 * and the end dialog's confirm button, since those paths cast mActivity to it.
 */
public class DashBoardAdapter extends RecyclerView.Adapter<DashBoardAdapter.DashBoardViewHolder>{
    /**
     * Source of getItemCount and of every per-position lookup in bind and click handling; the
     * constructor also snapshots its size into listSize.
     */
    private final List<DashboardBean> mDashboardList;
    private final Activity mActivity;
    private final ParseContent pContent;
    private final PreferenceHelper pHelper;
    private final DataBaseHelper dbHelper;
    private final String SUBJECT;
    /**
     * Shared by all cards: each tap overwrites these with the tapped tile's name before branching
     * on it.
     */
    private String ListName, itemName;
    /**
     * Reused across taps; every card tap assigns a fresh Intent in the branch it takes before
     * extras are added.
     */
    private Intent mIntent;
    private Animation animation;
    /**
     * Starts at -1 so the first bound position, 0, is greater and gets an entrance animation.
     */
    private int lastPosition = -1;
    /**
     * width and height are the display size read in onCreateViewHolder, which always runs before
     * the first bind; animationPosition is the 0/1 toggle that setAnimation uses to alternate its
     * animation choice.
     */
    private int width, height, animationPosition = 0;
    /**
     * Size at construction time; the wide last-card layout in onBindViewHolder is based on this,
     * not on the list's current size.
     */
    private final int listSize;
    private LayoutInflater mLayoutInflater;
    private final AppConnectivityManager mAppConnectivityManager;
    private final File mDownloadDir;
    /**
     * One entry per video tile, in the order those tiles appear in the list, filled by getData;
     * its index i is the download index passed to the listener.
     */
    public List<DashBoardAnimationAppInfo> mAnimationAppInfo;
    private OnItemClickListener mListener;
    /**
     * Slot i holds the adapter position of the tile whose download entry i was last tapped, so
     * showEndDialog can report the right position for each entry. It is static, so constructing
     * another adapter replaces it for every instance.
     */
    private static List<Integer> AnimationPosition;
    /**
     * A later call to showEndDialog replaces the dialog that the button handlers dismiss.
     */
    private Dialog dialog;

    /**
     * Dependencies are assigned in a fixed order because getData reads dbHelper and mActivity, and
     * AnimationPosition is sized from the list that getData creates.
     */
    public DashBoardAdapter(Activity context, List<DashboardBean> dashboardList,
                            String SUBJECT, ParseContent pContent, PreferenceHelper pHelper) {
        super();
        this.mActivity = context;
        mDashboardList = dashboardList;
        this.SUBJECT = SUBJECT;
        listSize = dashboardList.size();
        this.pContent = pContent;
        this.pHelper = pHelper;
        dbHelper = new DataBaseHelper(context);
        mAppConnectivityManager = AppConnectivityManager.getInstance(context);
        // Download directory under the app's internal files dir; bind and click handling both look
        // up videos here by video name.
        mDownloadDir = new File(context.getFilesDir(), ResponseString.DOWNLOAD_DIR);
        // Fills mAnimationAppInfo as a side effect; the returned list is that same field, so the
        // return value is not needed here.
        getData(dashboardList);
        // Arrays.asList over a new Integer array gives a fixed-size list of nulls, one per video
        // entry: set works on it, but add and remove would throw.
        AnimationPosition = Arrays.asList(new Integer[mAnimationAppInfo.size()]);
    }

    @Override
    public int getItemCount() {
        return mDashboardList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    @Override
    public void onBindViewHolder(final DashBoardAdapter.DashBoardViewHolder contactViewHolder, final int position) {
        // The typeface is loaded from assets on every bind, not once per adapter.
        Typeface face = Typeface.createFromAsset(mActivity.getAssets(), ResponseString.FONT_TYPE);
        contactViewHolder.mTextViewDashboard.setTypeface(face);
        // In the English subject the singular "exercise" tile label is shown as the plural
        // "exercises"; the stored name is not changed, so click routing still sees the singular.
        if (SUBJECT.equalsIgnoreCase(ResponseString.ENGLISH)
                && mDashboardList.get(position).getName().equals(mActivity.getResources().getString(R.string.exercise))){
            contactViewHolder.mTextViewDashboard.setText(mActivity.getResources().getString(R.string.exercises));
        } else {
            contactViewHolder.mTextViewDashboard.setText(mDashboardList.get(position).getName());
        }
        // getShadowColor holds a color resource id and is resolved to an actual color here; the
        // same resolution is repeated for the intent extra and the preference on tap.
        contactViewHolder.mTextViewDashboard.setTextColor(mActivity.getResources().
                getColor(mDashboardList.get(position).getShadowColor()));

        contactViewHolder.mImageViewDashBoard.setImageResource(mDashboardList.get(position).getImage());
        contactViewHolder.mLinearLayoutDashboard.setBackgroundResource(mDashboardList.get(position).getBackGround());

        // When the list has an odd count, the last card gets a wider, shorter layout. For a
        // 1080x1920 display it is (int)(1080/1.05 - 67) = 961 wide and (int)(1920/3.5) = 548 tall.
        // Any other card gets 540 - 67 = 473 by 640. The value 67 comes from integer division of
        // 1080 by 16.
        if (this.isOdd(listSize) && listSize == (position + 1)){
            contactViewHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams((int) ((width / 1.05) - (width / 16)),
                    ((int) (height / 3.5))));
        } else {
            contactViewHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams((width / 2) - (width / 16),
                    height / 3));
        }
        // Both clickable views carry the bound position as their tag, so the listeners read the
        // position the holder was last bound to.
        contactViewHolder.mCardView.setTag(position);
        contactViewHolder.mImageViewDashBoard.setTag(position);

        // Video tiles: their download state decides the icon and the overlay, and only the image
        // button is clickable for them.
        if (mDashboardList.get(position).getName().
                equalsIgnoreCase(mActivity.getResources().getString(R.string.animation))
                || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().
                getString(R.string.learning_together))
                || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().
                getString(R.string.experiment))
                || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().
                getString(R.string.explainer_video))
                || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().
                getString(R.string.aroundTheWorld))
                || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().
                getString(R.string.we_say_videos))
                || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().
                getString(R.string.quick_maths))){
            // Uses the first database animation row for this tile name; an empty result makes
            // get(0) throw here, outside any try block.
            AnimationBean animationBean = dbHelper.getAnimationList(mDashboardList.get(position).getName()).get(0);
            // Scans every app-info entry and handles each one whose name matches the video name
            // case-insensitively, not only the first.
            for (int m = 0 ; m < mAnimationAppInfo.size(); m++){
                if (mAnimationAppInfo.get(m).getName().equalsIgnoreCase(animationBean.getVideoName())){
                    File file = new File(mDownloadDir, mAnimationAppInfo.get(m).getName());
                    // A downloaded file hides the progress overlay and swaps in a play icon chosen
                    // by tile name.
                    if (file.exists()){
                        contactViewHolder.mDashBoardRelativeLayoutProgress.setVisibility(View.GONE);
                        if (mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.animation))) {
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.play_button_animation));
                        }
                        if (mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.learning_together))) {
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.play_button_animation));
                        }
                        if (mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.pdf))
                                || mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.Additional_content))){
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.exercise_pdf));
                        }
                        if (mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.experiment))) {
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.play_button_experiment));
                        }
                        if (mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.explainer_video))
                                || mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.we_say_videos))) {
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.play_button_explainer));
                        }
                        if (mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.aroundTheWorld))) {
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.play_button_around));
                        }
                        if (mDashboardList.get(position).getName().
                                equalsIgnoreCase(mActivity.getResources().getString(R.string.quick_maths))) {
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.play_button_animation));
                        }
                    } else {
                        // The entry's name, URL and item name are refreshed from the database row
                        // before the status checks, so a later download request uses current
                        // values.
                        mAnimationAppInfo.get(m).setName(animationBean.getVideoName());
                        mAnimationAppInfo.get(m).setUrl(animationBean.getItemLink());
                        mAnimationAppInfo.get(m).setitemName(animationBean.getItemName());
                        // With no file on disk, status 6 or 7 is reset to 0 with zero progress and
                        // a hidden overlay. The status 0 check just below then picks the download
                        // icon.
                        if ((mAnimationAppInfo.get(m).getStatus() == 6
                                || mAnimationAppInfo.get(m).getStatus() == 7)
                                && !file.exists()){
                            mAnimationAppInfo.get(m).setStatus(0);
                            mAnimationAppInfo.get(m).setProgress(0);
                            contactViewHolder.mDashBoardRelativeLayoutProgress.setVisibility(View.GONE);
                            contactViewHolder.mProgressBarAnimation.setVisibility(View.GONE);
                        }
                        // Status 0 or 4 shows the download icon with the overlay hidden. Any other
                        // status shows the cancel icon with the entry's progress and size text in
                        // a visible overlay.
                        if (mAnimationAppInfo.get(m).getStatus() == 0
                                || mAnimationAppInfo.get(m).getStatus() == 4) {
                            if (mDashboardList.get(position).getName().
                                    equalsIgnoreCase(mActivity.getResources().
                                            getString(R.string.animation))) {
                                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                        getDrawable(R.drawable.downlaod_button_animation));
                            }
                            if (mDashboardList.get(position).getName().
                                    equalsIgnoreCase(mActivity.getResources().getString(R.string.learning_together))) {
                                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                        getDrawable(R.drawable.downlaod_button_animation));
                            }
                            if (mDashboardList.get(position).getName().
                                    equalsIgnoreCase(mActivity.getResources().getString(R.string.experiment))) {
                                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                        getDrawable(R.drawable.downlaod_button_experiment));
                            }
                            if (mDashboardList.get(position).getName().
                                    equalsIgnoreCase(mActivity.getResources().getString(R.string.explainer_video))
                                    || mDashboardList.get(position).getName().
                                    equalsIgnoreCase(mActivity.getResources().getString(R.string.we_say_videos))) {
                                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                        getDrawable(R.drawable.downlaod_button_explainer));
                            }
                            if (mDashboardList.get(position).getName().
                                    equalsIgnoreCase(mActivity.getResources().getString(R.string.aroundTheWorld))) {
                                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                        getDrawable(R.drawable.downlaod_button_around));
                            }
                            if (mDashboardList.get(position).getName().
                                    equalsIgnoreCase(mActivity.getResources().getString(R.string.quick_maths))) {
                                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                        getDrawable(R.drawable.downlaod_button_animation));
                            }
                            contactViewHolder.mDashBoardRelativeLayoutProgress.setVisibility(View.GONE);
                            contactViewHolder.mProgressBarAnimation.setVisibility(View.GONE);
                        } else {
                            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().
                                    getDrawable(R.drawable.cancel_button));
                            contactViewHolder.mDashBoardTextViewDownloadPerSize.
                                    setText(mAnimationAppInfo.get(m).getDownloadPerSize());
                            contactViewHolder.mProgressBarAnimation.setProgress(mAnimationAppInfo.get(m).getProgress());
                            contactViewHolder.mDashBoardRelativeLayoutProgress.setVisibility(View.VISIBLE);
                            contactViewHolder.mProgressBarAnimation.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The image listener is attached only in this video branch.
            contactViewHolder.mImageViewDashBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The position comes from the view tag, not from the captured parameter,
                        // so it follows the holder's latest bind.
                        int posi = (int) v.getTag();
                        // The same lookup as in bind; if it fails, the surrounding catch prints
                        // the stack trace and the tap does nothing.
                        AnimationBean animationBean = dbHelper.getAnimationList(mDashboardList.get(posi).getName()).get(0);
                        for (int i = 0 ; i < mAnimationAppInfo.size() ; i++){
                            if (mAnimationAppInfo.get(i).getName().equalsIgnoreCase(animationBean.getVideoName())){
                                itemName = mDashboardList.get(posi).getName();
                                if (itemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.animation))
                                    || itemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.learning_together))
                                    || itemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.experiment))
                                    || itemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.explainer_video))
                                    || itemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.aroundTheWorld))
                                    || itemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.we_say_videos))
                                    || itemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.quick_maths))) {
                                    // A file that exists is handed to DashBoardActivity for
                                    // playback. Otherwise, when connected, the activity's download
                                    // service registration runs before downloadVideoRequestPart2
                                    // asks the listener to download. When offline, only a toast
                                    // appears.
                                    File file = new File(mDownloadDir, animationBean.getVideoName());
                                    if (file.exists()){
                                        ((DashBoardActivity)mActivity).playVideoPath(file.getAbsolutePath(),
                                                mAnimationAppInfo.get(i).getName());
                                    } else {
                                        if (mAppConnectivityManager.isConnected()) {
                                            ((DashBoardActivity) mActivity).dashboardRegisterService();
                                            downloadVideoRequestPart2(contactViewHolder.mDashBoardRelativeLayoutProgress,
                                                    contactViewHolder.mProgressBarAnimation, i, mAnimationAppInfo.get(i), posi);
                                        } else {
                                            Toast.makeText(mActivity, "Please check your internet and try again.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e){
                        // Any exception in the handler, such as the DashBoardActivity cast failing
                        // or an empty database result, is printed and the tap is dropped.
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
            });
        } else if (contactViewHolder.mDashBoardRelativeLayoutProgress.getVisibility() == View.VISIBLE) {
            contactViewHolder.mDashBoardRelativeLayoutProgress.setVisibility(View.GONE);
        }

        contactViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any running entrance animation on the card before acting on the tap.
                contactViewHolder.mCardView.clearAnimation();
                int posi = (int) v.getTag();
                ListName = mDashboardList.get(posi).getName();
                // Routing is by tile name, compared case-insensitively with resource strings. The
                // first matching branch sets mIntent, and the shared extras below are then added
                // to it.
                if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.animation))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.learning_together))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.experiment))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.explainer_video))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.aroundTheWorld))
                        || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.we_say_videos))
                        || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.quick_maths))){
                    // Video items respond only to the image button
                    return;
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.animations))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.learning_together))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.experiments))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.explainer_videos))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.aroundTheWorlds))
                        || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.we_say_videos))
                        || mDashboardList.get(position).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.quick_maths))){
                    // Plural video names open the list screen with the tile name as an extra, and
                    // a preference flag is set for that screen.
                    mIntent = new Intent(mActivity, AnimationListActivity.class);
                    mIntent.putExtra(ResponseString.ANIMATION,ListName);
                    pHelper.setBoolean("FromAnimationListActivity",true);
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.exercise))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.exercises))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.comprehension))){
                    // For the book whose stored name equals ResponseCode.BOOK_NAME, more than one
                    // typing or MCQ row opens the list, for example two typing rows; otherwise the
                    // single exercise screen opens.
                    if (pHelper.getString(ResponseString.BOOK_NAME,ResponseString.BLANK).equals(ResponseCode.BOOK_NAME)){
                        if (dbHelper.getExerciseDataList(ResponseString.TYPING_QUESTIONS_ARRAY).size() > 1
                                || dbHelper.getExerciseDataList(ResponseString.MCQ_QUESTIONS_ARRAY).size() > 1){
                            mIntent = new Intent(mActivity, ExerciseListActivity.class);
                        } else {
                            mIntent = new Intent(mActivity, ExerciseActivity.class);
                        }
                    } else if (dbHelper.getExerciseDataListNew().size() > 1){
                        mIntent = new Intent(mActivity, ExerciseListActivity.class);
                    } else if (dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).size() > 0){
                        pHelper.setString(ResponseString.SELECTED_LIST_ITEM,
                                dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).get(0).getItemName());
                        mIntent = new Intent(mActivity, ExerciseMultipleTypeActivity.class);
                    } else {
                        pHelper.setString(ResponseString.SELECTED_LIST_ITEM,
                                dbHelper.getExerciseDataListNew().get(0).getItemName());
                        mIntent = new Intent(mActivity, ExerciseActivity.class);
                    }
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.pronunciation))) {
                    mIntent = new Intent(mActivity, PronunciationActivity.class);
                    mIntent.putExtra("comeFrom", ListName);
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.infographic))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.infographics))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.slide_show))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.slide_shows))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.diagram))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.bio_scope))) {
                    // More than one replica row for this name opens the replica list; zero or one
                    // opens the single replica screen. Either way the name goes along as an extra.
                    List<ReplicaDataBean> replicaDataList = dbHelper.getReplicasDataList(ListName);
                    if (replicaDataList.size() > 1) {
                        mIntent = new Intent(mActivity, ReplicaListActivity.class);
                    } else {
                        mIntent = new Intent(mActivity, ReplicaActivity.class);
                    }
                    mIntent.putExtra(ResponseString.REPLICA, ListName);
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.picture_fun))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.pictures_fun))) {
                    mIntent = new Intent(mActivity, GifViewActivity.class);
                    mIntent.putExtra(ResponseString.REPLICA, ListName);
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.let_us_colour))) {
                    mIntent = new Intent(mActivity, Dashboard.class);
                    mIntent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.DASHBOARD_ACTIVITY);
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.spellOFun))) {
                    mIntent = new Intent(mActivity, SpellOFunMainActivity.class);
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.pdf))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.Additional_content))) {
                    mIntent = new Intent(mActivity, PdfListActivity.class);
                    mIntent.putExtra(ResponseString.ADDITIONAL_CONTENT, ListName);
                } else if (ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.dictionary))) {
                    List<ReplicaDataBean> replicaDataList = dbHelper.getReplicasDataList(ListName);
                    // The dictionary opens only when there is exactly one replica row holding
                    // exactly one entry; that entry is stored in preferences for WebViewActivity.
                    // Any other shape shows a toast and returns before extras or navigation.
                    if (replicaDataList.size() == 1 && replicaDataList.get(0).getReplicaList().size() == 1) {
                        pHelper.setString(ResponseString.DICTIONARY, replicaDataList.get(0).getReplicaList().get(0));
                        mIntent = new Intent(mActivity, WebViewActivity.class);
                    } else {
                        Toast.makeText(mActivity, R.string.dictionary_message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Every routed tap passes the tapped position, the resolved color and the subject.
                // The color and subject are also written to preferences.
                mIntent.putExtra(ResponseString.CLICK_POSITION, posi);
                mIntent.putExtra(ResponseString.COLOR,mActivity.getResources().
                        getColor(mDashboardList.get(posi).getShadowColor()));
                pHelper.setInt(ResponseString.COLOR,mActivity.getResources().
                        getColor(mDashboardList.get(posi).getShadowColor()));
                pHelper.setString(ResponseString.SUBJECT,SUBJECT);
                mIntent.putExtra(ResponseString.SUBJECT,SUBJECT);
                // An exercise-type tile whose multi-exercise list has exactly one row with the MCQ
                // question type stores that type and shows the start-timer dialog. Only in this
                // case is startActivity not called.
                if ((ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.exercise))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.exercises))
                        || ListName.equalsIgnoreCase(mActivity.getResources().getString(R.string.comprehension)))
                        && dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).size() == 1
                        && dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).get(0).getQuestionType().
                        equalsIgnoreCase(ResponseString.MCQ_QUESTIONS_ARRAY)) {
                    pHelper.setString(ResponseString.SELECTED_EXERCISE,
                            dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).get(0).getQuestionType());
                    ShowDialog showDialog = new ShowDialog(mActivity);
                    showDialog.showDialogStartTimerExercise(mActivity,
                            mActivity.getResources().getString(R.string.on_start_timer_exercise),
                            true, mActivity.getString(R.string.exercise), "");
                } else {
                    mActivity.startActivity(mIntent);
                }
            }
        });
        setAnimation(contactViewHolder.mCardView, position);
    }

    /**
     * Only positions beyond the furthest one already animated get an entrance animation, so
     * scrolling back does not replay it. Tracing from animationPosition 0: position 0 gets up and
     * stays 0, 1 gets left and becomes 1, 2 gets right and stays 1, 3 gets down and becomes 0. The
     * cycle then repeats every four tiles.
     */
    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            if (position % 2 == 0) {
                if (animationPosition == 0) {
                    animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
                    animationPosition = 0;
                } else {
                    animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_right_in);
                    animationPosition = 1;
                }
            } else {
                if (animationPosition == 0) {
                    animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_left_in);
                    animationPosition = 1;
                } else {
                    animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_in);
                    animationPosition = 0;
                }
            }
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Each new holder re-reads the default display size into width and height, which
     * onBindViewHolder uses to size the cards.
     */
    @Override
    public DashBoardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.dashboard_item, viewGroup, false);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width =  display.getWidth();
        height = display.getHeight();
        return new DashBoardViewHolder(itemView);
    }

    /**
     * Looks up the tile's views once per inflated item so binding does not repeat findViewById
     * calls.
     */
    public static class DashBoardViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewDashboard;
        public ImageView mImageViewDashBoard;
        public CardView mCardView;
        public LinearLayout mLinearLayoutDashboard;
        public RelativeLayout mDashBoardRelativeLayoutProgress;
        public TextView mDashBoardTextViewDownloadPerSize,mDashBoardTextViewStatusAnimation;
        public ProgressBar mProgressBarAnimation;

        public DashBoardViewHolder(View v) {
            super(v);
            mLinearLayoutDashboard = (LinearLayout) itemView.findViewById(R.id.mLinearLayoutDashboard);
            mDashBoardRelativeLayoutProgress = (RelativeLayout) itemView.findViewById(R.id.mDashBoardRelativeLayoutProgress);
            mDashBoardTextViewDownloadPerSize = (TextView)  itemView.findViewById(R.id.mDashBoardTextViewDownloadPerSize);
            mDashBoardTextViewStatusAnimation = (TextView) itemView.findViewById(R.id.mDashBoardTextViewStatusAnimation);
            mProgressBarAnimation = (ProgressBar) itemView.findViewById(R.id.mDashBoardProgressBarAnimation);
            mTextViewDashboard = (TextView) v.findViewById(R.id.mTextViewDashboard);
            mImageViewDashBoard = (ImageView) v.findViewById(R.id.mImageViewDashBoard);
            mCardView = (CardView) v.findViewById(R.id.mCardView);

        }
    }

    /**
     * Advances entry i's status: 0 goes to 3 and shows the overlay at zero progress, 3 goes to 4
     * and makes it invisible, 4 goes back to 3 and shows it. Other statuses are unchanged. The
     * tile's position is then recorded, the tile is re-bound, and the listener gets the position,
     * index, URL, name and item name. For example, a first tap on entry 1 at position 5 sets
     * status 3 and slot 1 to 5, the re-bind shows the cancel icon, and a second tap sets status 4
     * and shows the download icon.
     */
    private void downloadVideoRequestPart2(RelativeLayout Layout,ProgressBar ProgressBar,int i, DashBoardAnimationAppInfo appInfo, int mPosition) {
        if (appInfo.getStatus() == 0) {
            Layout.setVisibility(View.VISIBLE);
            ProgressBar.setVisibility(View.VISIBLE);
            ProgressBar.setProgress(0);
            appInfo.setStatus(3);
        } else if (appInfo.getStatus() == 3) {
            Layout.setVisibility(View.INVISIBLE);
            ProgressBar.setVisibility(View.INVISIBLE);
            appInfo.setStatus(4);
        } else if (appInfo.getStatus() == 4) {
            Layout.setVisibility(View.VISIBLE);
            ProgressBar.setVisibility(View.VISIBLE);
            appInfo.setStatus(3);
        }
        AnimationPosition.set(i,mPosition);
        // The re-bind reads the new status, so the icon and overlay match it without further code
        // here.
        notifyItemChanged(mPosition);
        mListener.downloadButtonClicked(mPosition, i, appInfo.getUrl(),appInfo.getName(),appInfo.getItemName());
    }

    public void showEndDialog(final Activity activity, String msg) {
        try{
            // Each call builds a new Dialog; the button handlers dismiss whichever one the field
            // holds when they run.
            dialog = new Dialog(activity);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The window background is transparent, so only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    activity.getResources().getColor(android.R.color.transparent)));
            mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.dialog_end_video, null);
            // Minimum size comes from BaseActivity's stored display size: for example, a 1080
            // width gives 972 and a 1920 height gives 480.
            view.setMinimumWidth((int) (BaseActivity.DisplayWidth * 0.9f));
            view.setMinimumHeight(BaseActivity.DisplayHeight / 4);
            dialog.setContentView(view);

            TextView textViewAnswer = (TextView) view.findViewById(R.id.mTextViewAnswer);
            Button yesBtn = (Button) view.findViewById(R.id.mButtonDialogYes);
            Button noBtn = (Button) view.findViewById(R.id.mButtonDialogNo);

            textViewAnswer.setText(msg);

            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming dismisses the dialog, asks the download service to cancel
                    // everything, and moves every entry with status 3 to 4. For each of those
                    // entries it reports the recorded position to the listener, then stops the
                    // service if it is running, unregisters from it, opens the chapter list and
                    // finishes this activity.
                    dialog.dismiss();
                    DashBoardAnimationDownloadService.intentCancelAll(mActivity);
                    for (int i = 0; i < mAnimationAppInfo.size(); i++) {
                        if (mAnimationAppInfo.get(i).getStatus() == 3){
                            mAnimationAppInfo.get(i).setStatus(4);
                            // Reads the position stored by downloadVideoRequestPart2 when this
                            // entry last went through that method.
                            int mPosition = AnimationPosition.get(i);
                            mListener.downloadButtonClicked(mPosition, i, mAnimationAppInfo.get(i).getUrl(),
                                    mAnimationAppInfo.get(i).getName(),mAnimationAppInfo.get(i).getItemName());
                        }
                    }
                    if (CommonUtils.isMyServiceRunning(DashBoardAnimationDownloadService.class, mActivity)) {
                        Intent stopService = new Intent(mActivity, DashBoardAnimationDownloadService.class);
                        mActivity.stopService(stopService);
                    }
                    ((DashBoardActivity) mActivity).DashboardUnRegisterService();
                    Intent intent = new Intent(mActivity, ChapterListActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            });

            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining only dismisses the dialog; downloads and statuses stay as they
                    // are.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e){
            // Any failure while building or showing the dialog is printed, and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Collects the database animation row at index ResponseCode.ZERO for each video tile, in list
     * order, then wraps each row in a DashBoardAnimationAppInfo. Each entry gets its loop index as
     * a string id, plus the video name, link and item name. For tiles [Animation, Exercise,
     * Experiment] the result is two entries with ids "0" and "1".
     */
    private List<DashBoardAnimationAppInfo> getData(List<DashboardBean> dashboardBeanList) {
        List<AnimationBean> animationBean = new ArrayList<>();
        // The field is replaced, not appended to, so a call always produces a list covering only
        // the given tiles.
        mAnimationAppInfo =  new ArrayList<>();
        for (int i = 0; i < dashboardBeanList.size(); i++){
            if (dashboardBeanList.get(i).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.animation))
                || dashboardBeanList.get(i).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.learning_together))
                || dashboardBeanList.get(i).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.experiment))
                || dashboardBeanList.get(i).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.explainer_video))
                || dashboardBeanList.get(i).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.aroundTheWorld))
                || dashboardBeanList.get(i).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.we_say_videos))
                    || dashboardBeanList.get(i).getName().equalsIgnoreCase(mActivity.getResources().getString(R.string.quick_maths))){
                animationBean.add(dbHelper.getAnimationList(dashboardBeanList.get(i).getName()).get(ResponseCode.ZERO));
            }
        }
        for (int loop = 0; loop < animationBean.size(); loop++) {
            AnimationBean mAnimationBean = animationBean.get(loop);
            // Prints each video name to standard output while the entries are built.
            System.out.println("Item name is:- "+mAnimationBean.getVideoName());
            DashBoardAnimationAppInfo info = new DashBoardAnimationAppInfo(String.valueOf(loop),
                    mAnimationBean.getVideoName(), null, mAnimationBean.getItemLink(),mAnimationBean.getItemName());
            mAnimationAppInfo.add(info);
        }
        return mAnimationAppInfo;
    }

    /**
     * Tests the lowest bit, so it holds for negative values as well: 7 and -3 give true, 6 gives
     * false.
     */
    boolean isOdd(int val) {
        return (val & 0x01) != 0;
    }
}
