/*
 * Shows one typed-answer question per pager page and records what the learner submits. Each page
 * shows an HTML heading, the numbered question and an optional image that opens in a shared
 * dialog. It also has a text box, filled from the shared ParseContent.optionCorrectBeanMap if the
 * page was answered before. The button compares the typed text with the right answer, stores an
 * OptionSelectBean under the page position in that same static map, and tells the host
 * ExerciseTypingActivity to move on. The "iscalledAgain" preference is set true whenever a page is
 * built and false only after a correct submission.
 */
package com.raldebex.rsapptivelearn.adapter.exercise;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.OptionSelectBean;
import com.raldebex.rsapptivelearn.bean.QuestionBean;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseTypingActivity;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.List;

public class ExerciseTypingAdapter  extends PagerAdapter{
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final List<QuestionBean> mQuestionBeanList;
    /**
     * One dialog per adapter, shared by the image taps of every page; each tap replaces its
     * content view.
     */
    public Dialog dialog;
    private final PreferenceHelper pHelper;
    /**
     * Set true on a correct submission; nothing in this class resets it.
     */
    private boolean mStatusOfAnswer = false;

    /**
     * The context must be an ExerciseTypingActivity, because the submit button casts it to call
     * goRight; it also supplies the inflater, the font asset and the dialog.
     */
    public ExerciseTypingAdapter(Context context, List<QuestionBean> mQuestionBeanList, PreferenceHelper pHelper){
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mQuestionBeanList = mQuestionBeanList;
        this.pHelper = pHelper;
        dialog = new Dialog(mContext,R.style.Theme_Dialog);
    }
    @Override
    public int getCount() {
        return mQuestionBeanList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_exercise_typing, container, false);
        try
       {
            // This runs for every page the pager builds, including pages it creates ahead of the
            // visible one, so only a correct submission leaves the flag false.
            pHelper.setBoolean("iscalledAgain",true);
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            // Captured for the submit handler, which compares against it after trimming.
            final String correctAnswer = mQuestionBeanList.get(position).getRightAnswer();

            final Button btnCorrectAns = itemView.findViewById(R.id.mButtonCorrectAnswer);
            TextView textViewHead = itemView.findViewById(R.id.mTextViewHead);
            TextView textViewQuestion = itemView.findViewById(R.id.mTextViewQuestionion);
            final LinearLayout mLinearLayoutImage = itemView.findViewById(R.id.mLinearLayoutImage);
            final ImageView imageView = itemView.findViewById(R.id.image);
            final EditText editText = itemView.findViewById(R.id.mEditTextTyping);
            // The posted task runs after this method returns, so the restored text set below is
            // already in place and the caret lands at its end.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.setSelection(editText.getText().length());
                }
            });
            // Restore a previously submitted answer for this page
            if (ParseContent.optionCorrectBeanMap.containsKey(position)) {
                final OptionSelectBean optionSelectBean;
                optionSelectBean = ParseContent.optionCorrectBeanMap.get(position);
                // A correct entry restores the stored right answer rather than the learner's exact
                // typing; a wrong entry restores the trimmed text the learner submitted.
                if (optionSelectBean.isCorrectAnswer()) {
                    editText.setText(optionSelectBean.getSetCorrectAnswer());
                } else {
                    editText.setText(optionSelectBean.getWrongAnswer());
                }
            }

            textViewHead.setTypeface(font);
            textViewQuestion.setTypeface(font);

            textViewHead.setText(Html.fromHtml(mQuestionBeanList.get(position).getHead()));
            // The question gets its number as a prefix, so number 3 with question "Capital?"
            // renders as "3. Capital?".
            textViewQuestion.setText(Html.fromHtml(mQuestionBeanList.get(position).getQuestionNo()+". "+mQuestionBeanList.get(position).getQuestion()));

            // The drawable is loaded from the assets folder path plus the link before the link is
            // checked for emptiness.
            final Drawable imageBitmap= Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER+mQuestionBeanList.get(position).getImageLink(), mContext);

            // The image block is made visible only for a non-empty link; otherwise it keeps the
            // visibility set in the layout.
            if (!mQuestionBeanList.get(position).getImageLink().equals("")) {
                mLinearLayoutImage.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(imageBitmap);
            }
            // All three callbacks are empty, so typing has no effect until the button is pressed.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setContentView(R.layout.exercise_pager_item_imagedialoge);
                    ImageView imageView = dialog.findViewById(R.id.dialog_imgview);
                    imageView.setImageDrawable(imageBitmap);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The dialog spans the full display width and one third of the display height,
                    // using sizes held in BaseActivity.
                    dialog.getWindow().setLayout(BaseActivity.DisplayWidth, BaseActivity.DisplayHeight / 3);
                    // Dismissing first closes any instance still showing before it is shown again
                    // with the new image.
                    dialog.dismiss();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            });



            btnCorrectAns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A fresh bean on every press replaces any earlier result stored for this
                    // position.
                    OptionSelectBean optionSelectBean=new OptionSelectBean();

                    optionSelectBean.setSetCorrectAnswer(correctAnswer);
                    optionSelectBean.setQuestion(mQuestionBeanList.get(position).getQuestion());
                    // Both sides are trimmed and compared ignoring case: typed "  Paris " against
                    // "paris" gives 5 = 5 characters and a match, so it counts as correct; typed
                    // "Pari" gives 4 ≠ 5 and counts as wrong.
                    String getEditTextValue = editText.getText().toString().trim();
                    String setCorrectAns = correctAnswer.trim();

                    if (getEditTextValue.length()==setCorrectAns.length()) {

                        if (getEditTextValue.equalsIgnoreCase(setCorrectAns)) {
                            optionSelectBean.setCorrectAnswer(true);
                            mStatusOfAnswer=true;
                            pHelper.setBoolean("iscalledAgain",false);
                        } else {
                            optionSelectBean.setCorrectAnswer(false);
                            optionSelectBean.setWrongAnswer(editText.getText().toString().trim());
                        }
                    }
                   else
                    {
                        optionSelectBean.setCorrectAnswer(false);
                        optionSelectBean.setWrongAnswer(editText.getText().toString().trim());
                    }

                    optionSelectBean.setIndex(position);
                    // Keyed by page position, so the restore step at the top of this method finds
                    // it when the page is rebuilt.
                    ParseContent.optionCorrectBeanMap.put(position, optionSelectBean);

                    ((ExerciseTypingActivity) mContext).goRight();
                }
            });

            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.getMessage();
            System.out.println(e);
       }

        return itemView;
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
