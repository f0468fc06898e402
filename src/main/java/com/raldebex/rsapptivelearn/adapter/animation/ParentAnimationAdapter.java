/*
 * Shows a list of parent-corner animation videos in a RecyclerView and lets each row play, start
 * or toggle a download of its video. The constructor turns each ParentAnimationBean into a
 * ParentAnimationAppInfo and copies in any progress the shared DownloadManager already holds for
 * that URL. Binding checks the row's file in the download folder and its integer status to pick
 * the play, download or cancel icon. Clicks go to the host Activity, which must implement
 * ParentCornerThemeListener, and to the OnItemClickListener, which must be set before any download
 * click or before the end dialog's Yes button is pressed. showEndDialog stops pending downloads
 * and the download service, then finishes the Activity.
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
import com.raldebex.rsapptivelearn.bean.ParentAnimationBean;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.interfaces.ParentCornerThemeListener;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.DownloadInfo;
import com.raldebex.rsapptivelearn.multiDownloader.DownloadManager;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.ParentAnimationAppInfo;
import com.raldebex.rsapptivelearn.multiDownloader.demo.listener.OnItemClickListener;
import com.raldebex.rsapptivelearn.multiDownloader.demo.service.ParentAnimationDownloadService;
import com.raldebex.rsapptivelearn.multiDownloader.demo.util.Utils;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row reads from mAnimationAppInfo by position, so that list and mParentAnimationBean must
 * stay the same length and order; getItemCount counts the beans.
 */
public class ParentAnimationAdapter extends RecyclerView.Adapter<ParentAnimationAdapter.AnimationListViewHolder> {
    private final Activity mActivity;
    public int width, height;
    /**
     * Text colour applied to every row title on bind.
     */
    public int mColor;
    public ParseContent pContent;
    private final List<ParentAnimationBean> mParentAnimationBean;
    private final AppConnectivityManager mAppConnectivityManager;
    /**
     * Folder where finished videos are looked up by their file name; the constructor picks it once
     * from comeFrom.
     */
    private final File mDownloadDir;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mListener;
    /**
     * Per-row download state (status, progress, size text), built by getData and changed in place
     * by binding, clicks and the end dialog.
     */
    public List<ParentAnimationAppInfo> mAnimationAppInfo;
    private Dialog dialog;
    /**
     * Compared case-insensitively with "ThemeData" to pick the download folder and the local-entry
     * behaviour in rows; it must not be null.
     */
    private String comeFrom;

    /**
     * The display width and height are read here and again in onCreateViewHolder.
     */
    public ParentAnimationAdapter(Activity mActivity, List<ParentAnimationBean> mParentAnimationBean, int mColor, WindowManager windowManager, String comeFrom) {
        this.mActivity = mActivity;
        this.width = windowManager.getDefaultDisplay().getWidth();
        this.height = windowManager.getDefaultDisplay().getHeight();
        this.mColor = mColor;
        this.mParentAnimationBean = mParentAnimationBean;
        mAppConnectivityManager = AppConnectivityManager.getInstance(mActivity);
        // "ThemeData" lists use ResponseString.DOWNLOAD_DIR; any other value uses
        // DOWNLOAD_DIR_PARENTS.
        if (comeFrom.equalsIgnoreCase("ThemeData"))
            mDownloadDir = new File(mActivity.getFilesDir(), ResponseString.DOWNLOAD_DIR);
        else
            mDownloadDir = new File(mActivity.getFilesDir(), ResponseString.DOWNLOAD_DIR_PARENTS);
        // getData also assigns the field itself, so this assignment stores the same list.
        mAnimationAppInfo = getData(mParentAnimationBean);
        this.comeFrom = comeFrom;

    }

    @Override
    public int getItemCount() {
        return this.mParentAnimationBean.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public AnimationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView can add the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_list_item, parent, false);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        this.width = wm.getDefaultDisplay().getWidth();
        this.height = wm.getDefaultDisplay().getHeight();

        // Since getItemViewType returns the position, this tag holds the row's position.
        v.setTag(viewType);
        return new AnimationListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AnimationListViewHolder contactViewHolder, final int position) {

        // The font is loaded from assets again on each bind.
        Typeface face = Typeface.createFromAsset(mActivity.getAssets(), ResponseString.FONT_TYPE);

        contactViewHolder.tvName.setTypeface(face);

        contactViewHolder.tvName.setText(mAnimationAppInfo.get(position).getItemName());
        contactViewHolder.tvName.setTextColor(mColor);
        contactViewHolder.main_layout_view.setBackgroundResource(R.drawable.rounded_animation_dialog);
        contactViewHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contactViewHolder.mCardView.setTag(position);
        contactViewHolder.mImageViewDashBoard.setTag(position);
        // Progress is set before the file check; the branches below may hide the bar again.
        contactViewHolder.mProgressBarAnimation.setProgress(mAnimationAppInfo.get(position).getProgress());

        // The local file is named by getName (the bean's video name), so an existing file at this
        // path counts as downloaded.
        final File videolink = new File(mDownloadDir, mAnimationAppInfo.get(position).getName());
        if (videolink.exists()) {
            // Status 7 marks a row whose file is present, whatever its earlier status was.
            mAnimationAppInfo.get(position).setStatus(7);
            // A ThemeData entry whose link has no "http" is not downloadable, so its download area
            // is hidden; every other existing file shows the play icon.
            if (comeFrom.equalsIgnoreCase("ThemeData") && !mAnimationAppInfo.get(position).getUrl().contains("http")) {
                contactViewHolder.llDownload.setVisibility(View.GONE);
            } else
                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.play_button_animation));

            contactViewHolder.mRelativeLayoutProgress.setVisibility(View.GONE);
            contactViewHolder.mProgressBarAnimation.setVisibility(View.GONE);

        } else {
            // A row marked 6 or 7 whose file is now gone is reset to status 0 with zero progress,
            // so it shows the download icon again.
            if ((mAnimationAppInfo.get(position).getStatus() == 6 || mAnimationAppInfo.get(position).getStatus() == 7) && !videolink.exists()) {
                mAnimationAppInfo.get(position).setStatus(0);
                mAnimationAppInfo.get(position).setProgress(0);
                contactViewHolder.mRelativeLayoutProgress.setVisibility(View.GONE);
                contactViewHolder.mProgressBarAnimation.setVisibility(View.GONE);
            }
            // Statuses 0 and 4 show the download icon with the progress area hidden; any other
            // status, such as 3, shows the cancel icon with the progress bar and the
            // downloaded-per-total text.
            if (mAnimationAppInfo.get(position).getStatus() == 0 || mAnimationAppInfo.get(position).getStatus() == 4) {
                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.downlaod_button_animation));
                contactViewHolder.mRelativeLayoutProgress.setVisibility(View.GONE);
                contactViewHolder.mProgressBarAnimation.setVisibility(View.GONE);
            } else {
                contactViewHolder.mImageViewDashBoard.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.cancel_button));
                contactViewHolder.mTextViewDownloadPerSize.setText(mAnimationAppInfo.get(position).getDownloadPerSize());
                contactViewHolder.mProgressBarAnimation.setProgress(mAnimationAppInfo.get(position).getProgress());
                contactViewHolder.mRelativeLayoutProgress.setVisibility(View.VISIBLE);
                contactViewHolder.mProgressBarAnimation.setVisibility(View.VISIBLE);
            }
            // For ThemeData entries with no "http" in the link, tapping the title stores that link
            // as USER_DATA together with flags and the scroll position in preferences, then runs
            // ParseContent.mDataComputation. This listener is only attached when the file is
            // missing.
            if (comeFrom.equalsIgnoreCase("ThemeData") && !mAnimationAppInfo.get(position).getUrl().contains("http")) {
                contactViewHolder.llDownload.setVisibility(View.GONE);
                contactViewHolder.tvName.setOnClickListener(view -> {
                    PreferenceHelper helper = new PreferenceHelper(mActivity);
                    ParseContent parseContent = new ParseContent(mActivity);
                    helper.setString(ResponseString.USER_DATA, mAnimationAppInfo.get(position).getUrl());
                    helper.setBoolean("FromTarget", true);
                    helper.setBoolean("FromTargetE", true);
                    helper.setInt("scroll_to_position", position);
                    helper.setString("ComeFromChapterTheme", "ThemeData");
                    parseContent.mDataComputation();
                });
            }
        }

        // The file is checked again at click time, so a download that finished after binding plays
        // instead of starting again.
        contactViewHolder.mImageViewDashBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videolink.exists()) {
                    ((ParentCornerThemeListener) mActivity).playVideoPath(videolink.getAbsolutePath(), mAnimationAppInfo.get(position).getItemName());
                } else {
                    // Without a connection only a toast is shown and the status stays as it was.
                    if (!mAppConnectivityManager.isConnected()) {
                        Toast.makeText(mActivity, R.string.error_internet, Toast.LENGTH_LONG).show();
                    } else {
                        ((ParentCornerThemeListener) mActivity).ParentRegisterService();
                        // The service is registered before the request, so its updates have a
                        // receiver when the listener starts or toggles the download.
                        downloadVideoRequestpart2(contactViewHolder.mRelativeLayoutProgress, contactViewHolder.mProgressBarAnimation, position, mAnimationAppInfo.get(position));
                    }
                }
            }
        });

    }

    /**
     * Moves the row between statuses and forwards the click. 0 goes to 3 with the progress shown
     * at zero, 3 goes to 4 with it hidden, and 4 goes back to 3. Any other status is left
     * unchanged but is still redrawn and still sent to the listener.
     */
    private void downloadVideoRequestpart2(RelativeLayout mRelativeLayoutProgress, ProgressBar mProgressBarAnimation, int clickedAdapterPosition, ParentAnimationAppInfo info) {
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
        // Redrawing lets onBindViewHolder set the icon that matches the new status.
        notifyItemChanged(clickedAdapterPosition);
        // The position is passed as both of the first two arguments, followed by the URL, file
        // name and display name.
        mListener.downloadButtonClicked(clickedAdapterPosition, clickedAdapterPosition, info.getUrl(), info.getName(), info.getItemName());
    }

    /**
     * Holds the row's views, looked up once by id from animation_list_item.
     */
    public class AnimationListViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRelativeLayoutProgress;
        public RelativeLayout main_layout_view;
        public CardView mCardView;
        public TextView tvName, tvStatus, mTextViewDownloadPerSize;
        public ImageView mImageViewDashBoard;
        public ProgressBar mProgressBarAnimation;
        public LinearLayout llDownload;

        public AnimationListViewHolder(View view) {
            super(view);
            mRelativeLayoutProgress = itemView.findViewById(R.id.layoutProgress);
            main_layout_view = itemView.findViewById(R.id.main_layout_view_animation);
            mCardView = itemView.findViewById(R.id.list_mCardView_animation);
            tvName = itemView.findViewById(R.id.tvName_animation);
            mImageViewDashBoard = itemView.findViewById(R.id.btnDownload_animation);
            mTextViewDownloadPerSize = itemView.findViewById(R.id.tvDownloadPerSize_animation);
            tvStatus = itemView.findViewById(R.id.tvStatus_animation);
            mProgressBarAnimation = itemView.findViewById(R.id.progressBar_animation);
            llDownload = itemView.findViewById(R.id.llDownload);
        }
    }

    /**
     * Builds a modal, untitled confirmation dialog that cannot be cancelled by touching outside or
     * pressing back; any exception while building or showing it is only printed.
     */
    public void showEndDialog(Activity activity, String message) {
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

            mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = mLayoutInflater.inflate(R.layout.dialog_end_video, null);

            // Minimum size is 90% of the stored display width and a quarter of its height, e.g.
            // 1080×1920 gives 972×480.
            v.setMinimumWidth((int) (BaseActivity.DisplayWidth * 0.9f));
            v.setMinimumHeight(BaseActivity.DisplayHeight / 4);
            dialog.setContentView(v);

            final TextView mTextViewAnswer = v.findViewById(R.id.mTextViewAnswer);
            final Button mButtonDialogYes = v.findViewById(R.id.mButtonDialogYes);
            final Button mButtonDialogNo = v.findViewById(R.id.mButtonDialogNo);

            mTextViewAnswer.setText(message);

            mButtonDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Each row still at status 3 is set to 4 and sent to the listener, the same
                    // change the row's toggle makes from 3.
                    for (int i = 0; i < mAnimationAppInfo.size(); i++) {
                        if (mAnimationAppInfo.get(i).getStatus() == 3) {
                            mAnimationAppInfo.get(i).setStatus(4);
                            mListener.downloadButtonClicked(i, i, mAnimationAppInfo.get(i).getUrl(), mAnimationAppInfo.get(i).getName(), mAnimationAppInfo.get(i).getItemName());
                        }
                    }

                    // The service is stopped only when it is found running.
                    if (CommonUtils.isMyServiceRunning(ParentAnimationDownloadService.class, mActivity))
                        mActivity.stopService(new Intent(mActivity, ParentAnimationDownloadService.class));

                    ((ParentCornerThemeListener) mActivity).ParentUnRegisterService();
                    // The host is unregistered from the service before the Activity is finished.
                    mActivity.finish();

                }
            });

            mButtonDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces mAnimationAppInfo with a new list and returns it. Each entry gets its index as id,
     * the video name as file name, the item link as URL and the item name as display name.
     */
    public List<ParentAnimationAppInfo> getData(List<ParentAnimationBean> list) {
        mAnimationAppInfo = new ArrayList<ParentAnimationAppInfo>();

        for (int i = 0; i < list.size(); i++) {
            ParentAnimationBean mAnimationBean = list.get(i);
            // Logs each video name to standard output.
            System.out.println("Item name is:- " + mAnimationBean.getVideoName());
            final ParentAnimationAppInfo info = new ParentAnimationAppInfo(String.valueOf(i), mAnimationBean.getVideoName(), null, mAnimationBean.getItemLink(), mAnimationBean.getItemName());
            mAnimationAppInfo.add(info);
        }

        for (ParentAnimationAppInfo info : mAnimationAppInfo) {
            // The DownloadManager singleton is queried by URL; a null result leaves the entry at
            // its initial progress.
            final DownloadInfo downloadInfo = DownloadManager.getInstance().getDownloadProgress(info.getUrl());
            if (downloadInfo != null) {
                info.setProgress(downloadInfo.getProgress());
                // The size text is built from the finished and total byte counts of that download.
                info.setDownloadPerSize(Utils.getDownloadPerSize(downloadInfo.getFinished(), downloadInfo.getLength()));
            }
        }

        return mAnimationAppInfo;
    }

    // Each position gets its own view type, so rows are never recycled across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
