/*
 * Shows untimed multiple-choice questions, one per pager page, and lets the learner change their
 * pick until one is correct. Each page shows an HTML heading, the numbered question, an option
 * list drawn by ExerciseAdapter and an optional image that opens in a shared dialog. A tap clears
 * the marker of the page's previous pick and marks the new row right or wrong with a random sound.
 * Each pick is recorded in ParseContent.optionSelectBeanMap and, when correct, in
 * optionCorrectBeanMap. A correct pick sets the "playStar" preference, which makes every later tap
 * do nothing.
 */
package com.raldebex.rsapptivelearn.adapter.pagerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.exercise.ExerciseAdapter;
import com.raldebex.rsapptivelearn.bean.OptionSelectBean;
import com.raldebex.rsapptivelearn.bean.QuestionBean;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.List;
import java.util.Random;

public class ExerciseTypesPagerAdapter extends PagerAdapter {
    /**
     * The sound index is random.nextInt(end - start) + start, giving 1..7 for right sounds and
     * 1..4 for wrong sounds. The arrays therefore need at least 8 and 5 entries, and index 0 is
     * never picked.
     */
    private final int IndexStart = 1;
    private final int IndexEndRight =8;
    private final int IndexEndWrong =5;
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final List<QuestionBean> mQuestionBeanList;
    /**
     * Only handed on to each page's ExerciseAdapter; this class does not move the pager itself.
     */
    private final ViewPager mLockableViewPager;
    private final String[] mRightSoundsFileName;
    private final String[] mWrongSoundsFileName;
    public Dialog dialog;
    private final PreferenceHelper pHelper;

    /**
     * The context must be a BaseActivity, because the tap handler casts it to play audio and run
     * the star animation.
     */
    public ExerciseTypesPagerAdapter(Context context, List<QuestionBean> mQuestionBeanList,
                                     ViewPager mViewPager, PreferenceHelper pHelper,
                                     String[] mRightSoundsFileName, String[] mWrongSoundsFileName){
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mQuestionBeanList = mQuestionBeanList;
        this.mLockableViewPager =mViewPager;
        this.pHelper = pHelper;
        this.mRightSoundsFileName = mRightSoundsFileName;
        this.mWrongSoundsFileName = mWrongSoundsFileName;
        dialog = new Dialog(mContext,R.style.Theme_Dialog);
    }
    @Override
    public int getCount() {
        return mQuestionBeanList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.exercise_pager_item, container, false);

        try
       {
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            final List<String> option = mQuestionBeanList.get(position).getOptionList();
            final String rightAnswer = mQuestionBeanList.get(position).getRightAnswer();
            Random random = new Random();
            TextView textViewHead = itemView.findViewById(R.id.mTextViewHead);
            TextView textViewQuestion = itemView.findViewById(R.id.mTextViewQuestion);
            ListView mListViewOption = itemView.findViewById(R.id.mListViewOption);
            final LinearLayout mLinearLayoutImage = itemView.findViewById(R.id.mLinearLayoutImage);
            ImageView imageView = itemView.findViewById(R.id.mImageViewImage);

            textViewHead.setTypeface(font);
            textViewQuestion.setTypeface(font);

            ExerciseAdapter mAdapter;
            // The option list adapter receives the page position, the pager and the shared dialog
            // along with the options and the right answer.
            mAdapter=new ExerciseAdapter(mContext, option, rightAnswer, position,mLockableViewPager, dialog);
            mListViewOption.setAdapter(mAdapter);

            textViewHead.setText(Html.fromHtml(mQuestionBeanList.get(position).getHead()));
            textViewQuestion.setText(Html.fromHtml(mQuestionBeanList.get(position).getQuestionNo()+". "+mQuestionBeanList.get(position).getQuestion()));

            // The drawable is loaded from the assets folder path plus the link before the link is
            // checked for emptiness.
            final Drawable imageBitmap=Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER+mQuestionBeanList.get(position).getImageLink(), mContext);

            if (!mQuestionBeanList.get(position).getImageLink().isEmpty()) {
                mLinearLayoutImage.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(imageBitmap);
            }

            imageView.setOnClickListener((view)->{
                dialog.setContentView(R.layout.exercise_pager_item_imagedialoge);
                ImageView imageView1 = dialog.findViewById(R.id.dialog_imgview);
                imageView1.setImageDrawable(imageBitmap);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(BaseActivity.DisplayWidth, BaseActivity.DisplayHeight / 3);
                // Dismissing first closes any instance still showing before it is shown again with
                // the new image.
                dialog.dismiss();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
           });

            mListViewOption.setOnItemClickListener((parent, view, clickedOptionPosition, id) -> {
                // Ignore taps once a correct answer has triggered the star animation
                if (!pHelper.getBoolean("playStar", false)) {
                    // Child views exist only for visible rows, so the tapped row's child is its
                    // position minus the first visible position; the tapped row is on screen, so
                    // this child exists.
                    ImageView mImageViewResultBox = mListViewOption.getChildAt(clickedOptionPosition - mListViewOption.getFirstVisiblePosition()).findViewById(R.id.mImageViewResultBox);
                    OptionSelectBean optionSelectBean = new OptionSelectBean();
                    optionSelectBean.setIndex(clickedOptionPosition);
                    // Clear the marker of the previously chosen option
                    if (ParseContent.optionSelectBeanMap.containsKey(position)) {
                        // The earlier pick's row may have scrolled out of view, in which case
                        // getChildAt returns null and the marker is left as it is. For example,
                        // the learner picks option 2 and gets it wrong, then picks option 0: row 2
                        // goes back to default_box before row 0 is marked.
                        View view1 =mListViewOption.getChildAt(ParseContent.optionSelectBeanMap.get(position).getIndex()- mListViewOption.getFirstVisiblePosition());
                        if (view1 != null) {
                            ImageView imageView1 = view1.findViewById(R.id.mImageViewResultBox);
                            imageView1.setBackgroundResource(R.drawable.default_box);
                        }
                    }
                    if (option.get(clickedOptionPosition).equals(rightAnswer)) {
                        // From here on, the guard rejects every tap, so a correct pick is final
                        // and no marker is cleared again.
                        pHelper.setBoolean("playStar", true);
                        mImageViewResultBox.setBackgroundResource(R.drawable.right_box);
                        ((BaseActivity) mContext).mPlayAudio(mContext, mRightSoundsFileName[random.nextInt(IndexEndRight - IndexStart) + IndexStart]);
                        ((BaseActivity) mContext).mStarAnimation(view);
                        optionSelectBean.setCorrectAnswer(true);
                        ParseContent.optionCorrectBeanMap.put(position, optionSelectBean);

                    } else {
                        mImageViewResultBox.setBackgroundResource(R.drawable.wrong_box);
                        ((BaseActivity) mContext).mPlayAudio(mContext, mWrongSoundsFileName[random.nextInt(IndexEndWrong - IndexStart) + IndexStart]);
                        optionSelectBean.setCorrectAnswer(false);
                        // A wrong pick drops any correct entry for this page, so only a page whose
                        // latest pick is right stays in the correct map.
                        ParseContent.optionCorrectBeanMap.remove(position);
                    }
                    // Overwrites the previous pick, which is what the clearing step reads on the
                    // next tap.
                    ParseContent.optionSelectBeanMap.put(position, optionSelectBean);
                }
            });
            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            // Exceptions during setup are printed to standard output, and the inflated view is
            // still returned.
            System.out.println(""+e);
       }
         return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
