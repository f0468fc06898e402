/*
 * Builds one AnimationAppInfo per AnimationBean, in list order, and keeps those objects as the
 * shared row state; each object's integer status decides what its row draws. onBindViewHolder
 * checks the video file on disk and normalises the status. A tap on the button either plays the
 * file, warns when offline, or hands off to downloadVideoRequest, which flips the status and calls
 * the item-click listener. showEndDialog walks the same list to pause running downloads before the
 * screen closes.
 */
package com.raldebex.rsapptivelearn.adapter.animation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.AnimationAppInfo;
import com.raldebex.rsapptivelearn.multiDownloader.demo.listener.OnItemClickListener;
import com.raldebex.rsapptivelearn.multiDownloader.demo.service.AnimationDownloadService;
import com.raldebex.rsapptivelearn.ui.animation.AnimationListActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per video of AnimationListActivity. A row whose file is in filesDir/DOWNLOAD_DIR plays
 * on a tap of its button; otherwise the tap starts, pauses or resumes its download through the
 * activity (AnimationService), whose progress broadcasts update mAnimationAppInfo.
 */
public class AnimationListAdapter extends RecyclerView.Adapter<AnimationListAdapter.AnimationListViewHolder> {
    private final Activity mActivity;
    /**
     * Text colour applied to every row's title on each bind.
     */
    private final int mColor;
    /**
     * Consulted only when a tap finds no file on disk.
     */
    private final AppConnectivityManager mAppConnectivityManager;
    private final File mDownloadDir;
    /**
     * Must be set through setOnItemClickListener before any download tap or any press of the end
     * dialog's Yes button, since both call it without a null check.
     */
    private OnItemClickListener<AnimationAppInfo> mListener;
    /**
     * Public so the activity can write progress and status into the same objects the rows read.
     * Index i is adapter position i.
     */
    public List<AnimationAppInfo> mAnimationAppInfo;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private Dialog dialog;

    /**
     * The PreferenceHelper and WindowManager are not needed by the rows.
     */
    public AnimationListAdapter(Activity mActivity, List<AnimationBean> mAnimationBean, int mColor, PreferenceHelper pHelper, WindowManager windowManager) {
        this.mActivity = mActivity;
        this.mColor = mColor;
        mAppConnectivityManager = AppConnectivityManager.getInstance(mActivity);
        // AnimationService saves the videos here, named by their video name.
        mDownloadDir = new File(mActivity.getFilesDir(), ResponseString.DOWNLOAD_DIR);
        mAnimationAppInfo = new ArrayList<>();
        // Row i gets the id String.valueOf(i), so three beans yield the ids "0", "1" and "2" in
        // bean order.
        for (int i = 0; i < mAnimationBean.size(); i++) {
            AnimationBean animationBean = mAnimationBean.get(i);
            mAnimationAppInfo.add(new AnimationAppInfo(String.valueOf(i), animationBean.getVideoName(), null, animationBean.getItemLink(), animationBean.getItemName()));
        }
    }

    @Override
    public int getItemCount() {
        return mAnimationAppInfo.size();
    }

    public void setOnItemClickListener(OnItemClickListener<AnimationAppInfo> listener) {
        this.mListener = listener;
    }

    @Override
    public AnimationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_list_item, parent, false);
        return new AnimationListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AnimationListViewHolder contactViewHolder, final int position) {
        final AnimationAppInfo info = mAnimationAppInfo.get(position);
        // Loaded from assets on every bind; the rows cache no typeface.
        Typeface face = Typeface.createFromAsset(mActivity.getAssets(), ResponseString.FONT_TYPE);
        contactViewHolder.tvName.setTypeface(face);
        contactViewHolder.tvName.setText(info.getItemName());
        contactViewHolder.tvName.setTextColor(mColor);
        contactViewHolder.main_layout_view.setBackgroundResource(R.drawable.rounded_animation_dialog);
        // Replaces the card's layout params on each bind, so the card spans the row's width and
        // its height wraps its content.
        contactViewHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The path comes from the video name alone, so two rows with the same name point at one
        // file.
        final File videolink = new File(mDownloadDir, info.getName());
        // The disk check runs on every bind, so a file that appears or vanishes shows up the next
        // time the row is drawn.
        if (videolink.exists()) {
            // 7 marks a row whose file is already on disk.
            info.setStatus(7);
            contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.play_button_animation));
            contactViewHolder.mRelativeLayoutProgress.setVisibility(View.GONE);
            contactViewHolder.mProgressBarAnimation.setVisibility(View.GONE);
        } else {
            // A finished row whose file is gone offers a fresh download.
            if (info.getStatus() == 6 || info.getStatus() == 7) {
                info.setStatus(0);
                info.setProgress(0);
            }
            // 0 and 4 show the download icon; a running download shows the cancel icon with its
            // size text and percent.
            if (info.getStatus() == 0 || info.getStatus() == 4) {
                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.downlaod_button_animation));
                contactViewHolder.mRelativeLayoutProgress.setVisibility(View.GONE);
                contactViewHolder.mProgressBarAnimation.setVisibility(View.GONE);
            } else {
                // Any other status, 3 or a value not named above, shows the cancel icon with the
                // stored size text and progress. Status 4 never reaches this branch.
                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.cancel_button));
                contactViewHolder.mTextViewDownloadPerSize.setText(info.getDownloadPerSize());
                contactViewHolder.mProgressBarAnimation.setProgress(info.getProgress());
                contactViewHolder.mRelativeLayoutProgress.setVisibility(View.VISIBLE);
                contactViewHolder.mProgressBarAnimation.setVisibility(View.VISIBLE);
            }
        }

        contactViewHolder.mImageViewDashBoard.setOnClickListener(v -> {
            // Checked at tap time, so a download finished after binding plays.
            if (videolink.exists()) {
                ((AnimationListActivity) mActivity).playVideoPath(videolink.getAbsolutePath(), info.getName());
            } else if (!mAppConnectivityManager.isConnected()) {
                Toast.makeText(mActivity, R.string.error_internet, Toast.LENGTH_LONG).show();
            } else {
                ((AnimationListActivity) mActivity).AnimationListRegisterService();
                // Uses the position captured when the row was bound, both for the notify and for
                // the listener call.
                downloadVideoRequest(contactViewHolder.mRelativeLayoutProgress, contactViewHolder.mProgressBarAnimation, position, info);
            }
        });
    }

    /**
     * Toggles the row: 0 goes to 3 (downloading), 3 to 4 (paused) and 4 back to 3. The activity
     * then starts AnimationService for the row, which starts, pauses or resumes that position.
     */
    private void downloadVideoRequest(RelativeLayout mRelativeLayoutProgress, ProgressBar mProgressBarAnimation, int position, AnimationAppInfo info) {
        // A status outside 0, 3 and 4 matches no branch. The row keeps that status but is still
        // rebound and still reported to the listener.
        if (info.getStatus() == 0) {
            mRelativeLayoutProgress.setVisibility(View.VISIBLE);
            mProgressBarAnimation.setVisibility(View.VISIBLE);
            mProgressBarAnimation.setProgress(0);
            info.setStatus(3);
        } else if (info.getStatus() == 3) {
            mRelativeLayoutProgress.setVisibility(View.GONE);
            mProgressBarAnimation.setVisibility(View.GONE);
            info.setStatus(4);
        } else if (info.getStatus() == 4) {
            mRelativeLayoutProgress.setVisibility(View.VISIBLE);
            mProgressBarAnimation.setVisibility(View.VISIBLE);
            info.setStatus(3);
        }
        // Rebinds the row so onBindViewHolder redraws the icon for the new status; for example,
        // going from 0 to 3 turns the download icon into the cancel icon.
        notifyItemChanged(position);
        // The position fills both of the first two arguments, as in the calls in showEndDialog.
        mListener.downloadButtonClicked(position, position, info.getUrl(), info.getName(), info.getItemName());
    }

    public class AnimationListViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRelativeLayoutProgress;
        public RelativeLayout main_layout_view;
        public CardView mCardView;
        public TextView tvName, mTextViewDownloadPerSize;
        public ImageView mImageViewDashBoard;
        public ProgressBar mProgressBarAnimation;

        /**
         * Looks up each view once per holder. onBindViewHolder fills them for whichever row the
         * holder is bound to.
         */
        public AnimationListViewHolder(View view) {
            super(view);
            mRelativeLayoutProgress = itemView.findViewById(R.id.layoutProgress);
            main_layout_view = itemView.findViewById(R.id.main_layout_view_animation);
            mCardView = itemView.findViewById(R.id.list_mCardView_animation);
            tvName = itemView.findViewById(R.id.tvName_animation);
            mImageViewDashBoard = itemView.findViewById(R.id.btnDownload_animation);
            mTextViewDownloadPerSize = itemView.findViewById(R.id.tvDownloadPerSize_animation);
            mProgressBarAnimation = itemView.findViewById(R.id.progressBar_animation);
        }
    }

    /**
     * Asks whether to leave while videos download. Yes pauses every running download, stops the
     * download service if it runs, drops the progress receiver and closes the screen.
     */
    public void showEndDialog(Activity activity, String message) {
        // Any exception while building or showing the dialog is printed, and no dialog appears.
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Neither a touch outside nor Back closes the dialog, so only Yes or No ends it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // A transparent window background lets the inflated layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = layoutInflater.inflate(R.layout.dialog_end_video, null);
            // The minimum size is 90 % of the stored display width and a quarter of its height;
            // for example, 1080 x 1920 gives at least 972 x 480.
            v.setMinimumWidth((int) (BaseActivity.DisplayWidth * 0.9f));
            v.setMinimumHeight(BaseActivity.DisplayHeight / 4);
            dialog.setContentView(v);

            TextView mTextViewAnswer = v.findViewById(R.id.mTextViewAnswer);
            Button mButtonDialogYes = v.findViewById(R.id.mButtonDialogYes);
            Button mButtonDialogNo = v.findViewById(R.id.mButtonDialogNo);

            mTextViewAnswer.setText(message);

            mButtonDialogYes.setOnClickListener(view -> {
                dialog.dismiss();
                // Each row at status 3 goes to 4 and is reported to the listener just as a tap on
                // a running row would be. Every running download therefore gets its pause request
                // before the service is stopped.
                for (int i = 0; i < mAnimationAppInfo.size(); i++) {
                    if (mAnimationAppInfo.get(i).getStatus() == 3) {
                        mAnimationAppInfo.get(i).setStatus(4);
                        mListener.downloadButtonClicked(i, i, mAnimationAppInfo.get(i).getUrl(), mAnimationAppInfo.get(i).getName(), mAnimationAppInfo.get(i).getItemName());
                    }
                }
                // The stop is sent only when the service is found running.
                if (CommonUtils.isMyServiceRunning(AnimationDownloadService.class, mActivity))
                    mActivity.stopService(new Intent(mActivity, AnimationDownloadService.class));
                ((AnimationListActivity) mActivity).AnimationListUnRegisterService();
                mActivity.finish();
            });

            // No only closes the dialog and leaves every status and download as it was.
            mButtonDialogNo.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
