/*
 * Shows timed multiple-choice questions, one per pager page, and lets the learner answer each page
 * once. Each page shows an HTML heading, the numbered question, an option list drawn by
 * ExerciseAdapter and an optional image that opens in a shared dialog. A tap marks the row right
 * or wrong and plays a random sound. It also records the pick in ParseContent's static maps and
 * cancels the host ExerciseMcqTimingActivity's countdown. A correct pick raises the activity's
 * correctAnswerCount and sets the "playStar" preference, which blocks further taps. A wrong pick
 * advances the pager after three seconds.
 */
package com.raldebex.rsapptivelearn.adapter.pagerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMcqTimingActivity;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.List;
import java.util.Random;

public class ExerciseTimePagerAdapter extends PagerAdapter {
    /**
     * The sound index is random.nextInt(end - start) + start: right sounds use nextInt(7) + 1,
     * giving 1..7, and wrong sounds use nextInt(4) + 1, giving 1..4. The arrays therefore need at
     * least 8 and 5 entries, and index 0 is never picked.
     */
    private final int IndexStart = 1;
    private final int IndexEndRight =8;
    private final int IndexEndWrong =5;
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final List<QuestionBean> mQuestionBeanList;
    private final ViewPager pager;
    private final String[] mRightSoundsFileName;
    private final String[] mWrongSoundsFileName;
    public Dialog dialog;
    /**
     * A view owned by the activity, not by a page; its colour is reset to colorTimer each time any
     * page is built.
     */
    private final TextView mTextViewTimeUp;
    private final PreferenceHelper pHelper;

    /**
     * The context must be both a BaseActivity and an ExerciseMcqTimingActivity, because the tap
     * handler casts it to each.
     */
    public ExerciseTimePagerAdapter(Context context, List<QuestionBean> mQuestionBeanList,
                                    ViewPager pager, PreferenceHelper pHelper, String[] mRightSoundsFileName,
                                    String[] mWrongSoundsFileName, TextView mTextViewTimeUp){
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mQuestionBeanList = mQuestionBeanList;
        this.pager =pager;
        this.pHelper = pHelper;
        this.mTextViewTimeUp = mTextViewTimeUp;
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
        View itemView = mLayoutInflater.inflate(R.layout.exercise_timing_pager_item, container, false);
        try
        {
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            final List<String> option = mQuestionBeanList.get(position).getOptionList();
            final String rightAnswer = mQuestionBeanList.get(position).getRightAnswer();
            // One generator per page, used only to pick the feedback sound for that page's taps.
            Random random = new Random();

            TextView textViewHead = itemView.findViewById(R.id.mTextViewHead);
            TextView textViewQuestion = itemView.findViewById(R.id.mTextViewQuestionion);
            ListView mListViewOption = itemView.findViewById(R.id.mListViewOption);
            final LinearLayout mLinearLayoutImage = itemView.findViewById(R.id.mLinearLayoutImage);
            ImageView imageView = itemView.findViewById(R.id.mImageViewImage);

            textViewHead.setTypeface(font);
            textViewQuestion.setTypeface(font);
            ExerciseAdapter mAdapter;
            // The option list adapter receives the page position, the pager and the shared dialog
            // along with the options and the right answer.
            mAdapter=new ExerciseAdapter(mContext, option, rightAnswer, position,pager, dialog);
            mListViewOption.setAdapter(mAdapter);

            textViewHead.setText(Html.fromHtml(mQuestionBeanList.get(position).getHead()));
            mTextViewTimeUp.setTextColor(mContext.getResources().getColor(R.color.colorTimer));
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
                // The dialog spans the full display width and one third of the display height,
                // using sizes held in BaseActivity.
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
                // ListView only keeps child views for visible rows, so the tapped row's child
                // index is its adapter position minus the first visible position; for example,
                // position 5 with first visible position 3 is child 2.
                ImageView mImageViewResultBox = mListViewOption.getChildAt(clickedOptionPosition - mListViewOption.getFirstVisiblePosition())
                                                                .findViewById(R.id.mImageViewResultBox);
                OptionSelectBean optionSelectBean = new OptionSelectBean();
                optionSelectBean.setIndex(clickedOptionPosition);
                if (option.get(clickedOptionPosition).equals(rightAnswer)) {
                    // Raising playStar makes every later tap fail the guard above. The correct
                    // sound is then chosen from indices 1..7, the star animation runs on the
                    // tapped row, and the page is stored in the correct map.
                    pHelper.setBoolean("playStar",true);
                    mImageViewResultBox.setBackgroundResource(R.drawable.right_box);
                    ((BaseActivity) mContext).mPlayAudio(mContext, mRightSoundsFileName[random.nextInt(IndexEndRight-IndexStart)+IndexStart]);
                    ((BaseActivity) mContext).mStarAnimation(view);
                    optionSelectBean.setCorrectAnswer(true);
                    // After storing the correct result, the activity's correctAnswerCount is
                    // raised by one; only this branch changes that count.
                    ParseContent.optionCorrectBeanMap.put(position, optionSelectBean);
                    ((ExerciseMcqTimingActivity)mContext).correctAnswerCount = ((ExerciseMcqTimingActivity) mContext).correctAnswerCount+1;

                } else {
                    mImageViewResultBox.setBackgroundResource(R.drawable.wrong_box);
                    ((BaseActivity) mContext).mPlayAudio(mContext, mWrongSoundsFileName[random.nextInt(IndexEndWrong-IndexStart)+IndexStart]);
                    optionSelectBean.setCorrectAnswer(false);
                    // A wrong pick removes any correct entry for this page, so the correct map
                    // only holds pages whose last recorded pick was right.
                    ParseContent.optionCorrectBeanMap.remove(position);
                    // The Handler is created on the thread running this tap handler, and it
                    // advances the pager 3000 ms after a wrong pick; any exception from goRight is
                    // printed rather than thrown.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        try {
                            ((ExerciseMcqTimingActivity) mContext).goRight();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 3000L);
                }
                ((ExerciseMcqTimingActivity) mContext).counterClass.cancel();
                // Either way, the countdown has just been cancelled, and the tapped index is
                // recorded as this page's selection.
                ParseContent.optionSelectBeanMap.put(position, optionSelectBean);
                // Disabling the list limits each page to a single recorded pick.
                mListViewOption.setEnabled(false);
                }
            });

            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            // Exceptions during setup are printed to standard output, and the inflated view is
            // still returned.
            System.out.println(""+e);
        }  return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
