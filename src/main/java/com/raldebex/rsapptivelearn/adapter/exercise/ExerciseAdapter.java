/*
 * Shows a list of answer options for one exercise page, each row holding option text, an optional
 * image and a box that marks the chosen answer. getView fills rows from the option strings. An
 * option containing "rawdata/" is split into a label and an image path under the assets folder,
 * and tapping that image opens the image in the shared dialog. The right/wrong/default box is
 * drawn from ParseContent.optionSelectBeanMap, looked up by this page's parentPagerIndex, so the
 * list must be redrawn after that map changes to show a new selection.
 */
package com.raldebex.rsapptivelearn.adapter.exercise;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.OptionSelectBean;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ExerciseAdapter extends BaseAdapter {
    private final Context mContext;
    private final ViewPager mLockableViewPager;
    private final String correctAnswer;
    private final int parentPagerIndex;
    public Dialog dialog;
    /**
     * Option strings shown one per row; the constructors replace this empty list with the caller's
     * list instead of copying it.
     */
    private List<String> myList = new ArrayList<>();
    private final LayoutInflater inflater;
    private Drawable imageDrawable;


    /**
     * Leaves dialog null, so the image-tap path in getView, which calls methods on dialog, needs
     * the constructor that takes a Dialog.
     */
    public ExerciseAdapter(Context mContext, List<String> myList,
                           String correctAnswer, int parentPagerIndex, ViewPager mLockableViewPager) {
        this.myList = myList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.correctAnswer = correctAnswer;
        this.parentPagerIndex = parentPagerIndex;
        this.mLockableViewPager = mLockableViewPager;
    }

    public ExerciseAdapter(Context mContext, List<String> myList,
                           String correctAnswer, int parentPagerIndex, ViewPager mLockableViewPager,Dialog dialog) {
        this.myList = myList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.correctAnswer = correctAnswer;
        this.parentPagerIndex = parentPagerIndex;
        this.mLockableViewPager = mLockableViewPager;
        this.dialog=dialog;

    }

    @Override
    public int getCount() {
        return myList.size();
    }

    @Override
    public String getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyViewHolder holder;

        // Standard holder reuse: a new row is inflated and tagged with its holder, while a
        // recycled row brings its holder back through the tag. Because rows are reused, every
        // branch below must set the image visibility and box background again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.exercise_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }


        // A marker of "rawdata/" means an image option. Only the first two space-separated tokens
        // are read, so "Apple rawdata/apple.png" shows "Apple" and loads
        // ResponseString.FILE_ANDROID_ASSETS_FOLDER + "rawdata/apple.png".
        if (myList.get(position).contains("rawdata/")) {
            final StringTokenizer tokens = new StringTokenizer(myList.get(position), " ");
            final String first = tokens.nextToken();// this will contain "Option Text
            final String second = tokens.nextToken();// this will contain "Image Url
            holder.mImageViewRightAnswerOption.setVisibility(View.VISIBLE);
            Typeface faceName = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            holder.mTextViewRightAnswerOption.setTypeface(faceName);
            // The text is parsed as HTML, so markup in an option string is rendered rather than
            // shown as written.
            holder.mTextViewRightAnswerOption.setText(Html.fromHtml(first + " "));

            final String imageUrl = ResponseString.FILE_ANDROID_ASSETS_FOLDER + second;
            // imageDrawable is a single field that is overwritten on every image bind, so it only
            // ever holds the most recently bound row's image.
            imageDrawable = Utils.getBitmapFromAsset(imageUrl, mContext);

            holder.mImageViewRightAnswerOption.setImageDrawable(imageDrawable);
           //set Image View click
            holder.mImageViewRightAnswerOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.setContentView(R.layout.exercise_pager_item_imagedialoge);
                    ImageView dialog_imgview= (ImageView) dialog.findViewById(R.id.dialog_imgview);
                    // The image is loaded again from this row's own path rather than read from
                    // imageDrawable, because that field may by now hold a later row's image.
                    dialog_imgview.setImageDrawable(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + second,mContext));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The dialog spans the full display width and one third of its height, using
                    // sizes stored statically on BaseActivity.
                    dialog.getWindow().setLayout(BaseActivity.DisplayWidth,BaseActivity.DisplayHeight/3);
                    dialog.setCanceledOnTouchOutside(true);
                  dialog.show();
                }
            });

        } else {
            holder.mImageViewRightAnswerOption.setVisibility(View.GONE);
            Typeface faceName = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            holder.mTextViewRightAnswerOption.setTypeface(faceName);
            holder.mTextViewRightAnswerOption.setText(Html.fromHtml(myList.get(position) + " "));
        }

        // The map holds at most one selection per pager page. Only the row whose position equals
        // the stored index shows right_box or wrong_box, and every other row is reset to
        // default_box so that recycled rows do not keep an old mark.
        if (ParseContent.optionSelectBeanMap.containsKey(parentPagerIndex)) {
            OptionSelectBean optionSelectBean = ParseContent.optionSelectBeanMap.get(parentPagerIndex);
            if (position == optionSelectBean.getIndex()) {
                if(optionSelectBean.isCorrectAnswer()) {
                    holder.mImageViewResultBox.setBackgroundResource	(R.drawable.right_box);
                }
                if(!optionSelectBean.isCorrectAnswer()) {
                    holder.mImageViewResultBox.setBackgroundResource	(R.drawable.wrong_box);
                }
            } else {
                holder.mImageViewResultBox.setBackgroundResource	(R.drawable.default_box);
            }
        } else {
            holder.mImageViewResultBox.setBackgroundResource	(R.drawable.default_box);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so they are looked up once per inflated row rather than on
     * every bind.
     */
    private class MyViewHolder {
        TextView mTextViewRightAnswerOption;
        ImageView mImageViewResultBox, mImageViewRightAnswerOption;
        LinearLayout mLinearLayoutOption;

        public MyViewHolder(View item) {
            mTextViewRightAnswerOption = (TextView) item.findViewById(R.id.mTextViewRightAnswerOption);
            mImageViewResultBox = (ImageView) item.findViewById(R.id.mImageViewResultBox);
            mImageViewRightAnswerOption = (ImageView) item.findViewById(R.id.mImageViewRightAnswerOption);
            mLinearLayoutOption = (LinearLayout) item.findViewById(R.id.mLinearLayoutOption);
        }
    }
}
