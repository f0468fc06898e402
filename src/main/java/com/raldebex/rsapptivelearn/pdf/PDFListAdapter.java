/*
 * Shows a list of PDF entries as animated cards and opens the tapped entry's file in a PDF viewer
 * screen. Each bind styles the row from the shared PDFBean list, attaches one click listener to
 * four of the row's views, then runs a slide-in animation chosen by setAnimation. Animation state
 * lives in the adapter, so only rows at positions beyond the highest one animated so far slide in,
 * and the direction rotates as new rows appear. Because getItemViewType returns the position, each
 * row gets its own view type and holder.
 */
package com.raldebex.rsapptivelearn.pdf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.pdfviewer.PdfViewerActivity;
import com.rajat.pdfviewer.util.saveTo;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.PDFBean;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;

import java.io.File;
import java.util.List;

public class PDFListAdapter extends RecyclerView.Adapter<PDFListAdapter.PDFListViewHolder> {


    private static LayoutInflater mLayoutInflater;

    private static Dialog dialog;

    private final List<PDFBean> mAnimationList;
    public int mColor;
    public ParseContent pContent;
    public int width, height;
    /**
     * animationPosition toggles between 0 and 1 and, together with the row's parity, picks the
     * next animation; lastPosition starts at -1 so position 0 is the first to animate.
     */
    private int animationPosition = 0;
    private int lastPosition = -1;
    private Animation animation;
    private final PreferenceHelper pHelper;
    private final Activity mActivity;

    /**
     * The list is held by reference, so rows reflect whatever the caller's list holds when the
     * adapter is notified.
     */
    public PDFListAdapter(Activity activity, List<PDFBean> animationList, int mColor, PreferenceHelper pHelper, WindowManager wm) {
        this.mActivity = activity;
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        this.mAnimationList = animationList;
        this.pHelper = pHelper;
        this.mColor = mColor;
    }

    @Override
    public int getItemCount() {
        return mAnimationList.size();
    }

    @Override
    public void onBindViewHolder(final PDFListViewHolder pHolder, final int position) {

        Typeface typefaceName;

        typefaceName = Typeface.createFromAsset(mActivity.getAssets(), ResponseString.FONT_TYPE);

        pHolder.tvName.setTypeface(typefaceName);

        pHolder.tvName.setText(mAnimationList.get(position).getItemName());
        pHolder.tvName.setTextColor(mColor);
        pHolder.main_layout_view.setBackgroundResource(R.drawable.rounded_animation_dialog);
        pHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pHolder.mCardView.setTag(position);
        pHolder.mImageViewDashBoard.setTag(position);

        // The file is looked up under the app's private files directory, with
        // ResponseString.FILE_ANDROID_ASSETS_FOLDER placed before the item's PDF link, and the
        // viewer is started with the item name as its title.
        View.OnClickListener listener = view -> {
            File pdfFile = new File(mActivity.getFilesDir(), ResponseString.FILE_ANDROID_ASSETS_FOLDER + mAnimationList.get(position).getPdfLink());
            Intent pdfIntent = PdfViewerActivity.Companion.launchPdfFromPath(mActivity, pdfFile.getAbsolutePath(), mAnimationList.get(position).getItemName(), saveTo.ASK_EVERYTIME, false);
            mActivity.startActivity(pdfIntent);
        };

        // The same listener goes on the image, title, layout and card, so a tap anywhere on the
        // row opens the PDF.
        pHolder.mImageViewDashBoard.setOnClickListener(listener);
        pHolder.tvName.setOnClickListener(listener);
        pHolder.main_layout_view.setOnClickListener(listener);
        pHolder.mCardView.setOnClickListener(listener);

        setAnimation(pHolder.mCardView, position);
    }

    /**
     * Worked sequence for a first scroll through positions 0 to 4: 0 is even with state 0 and gets
     * push_up_in (state stays 0), 1 is odd with state 0 and gets push_left_in (state 1), 2 gets
     * push_right_in (state stays 1), 3 gets push_down_in (state 0), and 4 starts the cycle again
     * with push_up_in.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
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
            viewToAnimate.startAnimation(animation);
            // Recording the highest animated position means rows rebound when scrolling back, or
            // after notifyDataSetChanged, are shown without animation.
            lastPosition = position;
        }
    }

    @Override
    public PDFListViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_list_item, parent, false);

        // SET THE WIDTH AND HEIGHT FROM THE SCREEN
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();


        // The second parameter is the view type, which getItemViewType sets to the adapter
        // position, so the tag holds the row's position.
        v.setTag(position);
        return new PDFListViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's child views once at creation so binding doesn't look them up again.
     */
    public static class PDFListViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout main_layout_view;
        public CardView mCardView;
        public TextView tvName;
        public ImageView mImageViewDashBoard;
        public TextView mTextViewDownloadPerSize, tvStatus;
        public ProgressBar mProgressBarAnimation;

        public PDFListViewHolder(View itemView) {
            super(itemView);
            main_layout_view = itemView.findViewById(R.id.main_layout_view_animation);
            mCardView = itemView.findViewById(R.id.list_mCardView_animation);
            tvName = itemView.findViewById(R.id.tvName_animation);
            mImageViewDashBoard = itemView.findViewById(R.id.btnDownload_animation);
            mTextViewDownloadPerSize = itemView.findViewById(R.id.tvDownloadPerSize_animation);
            tvStatus = itemView.findViewById(R.id.tvStatus_animation);
            mProgressBarAnimation = itemView.findViewById(R.id.progressBar_animation);

        }
    }
}
