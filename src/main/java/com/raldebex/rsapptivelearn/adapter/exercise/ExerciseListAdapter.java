/*
 * Lists the exercises of a subject as colored, animated cards and starts an exercise screen when a
 * card is tapped. onBindViewHolder sets each card's text, color and position tag and attaches a
 * click listener. The listener reads the tag, stores the selection in PreferenceHelper and chooses
 * between ExerciseActivity and ExerciseMultipleTypeActivity. It then passes position, color and
 * subject as intent extras and finishes the hosting Activity.
 */
package com.raldebex.rsapptivelearn.adapter.exercise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.ExercisesDataBean;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMultipleTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ExerciseListViewHolder> {

    /**
     * Must be an Activity rather than a plain Context, because the click handler calls finish() on
     * it after starting the next screen.
     */
    private final Activity mContext;
    private final PreferenceHelper pHelper;
    private final String SUBJECT;
    private final GradientDrawable shape;
    private final float mRadiusSize;
    private final int mColor;
    /**
     * Fixed at -1 and never updated, so the check in setAnimation passes for every real position
     * and each bind, including a rebind after scrolling, replays the entry animation.
     */
    private final int lastPosition = -1;
    private Animation animation;
    private List<ExercisesDataBean> EXERCISE_BEAN_LIST = new ArrayList<>();


    public ExerciseListAdapter(int mColor, List<ExercisesDataBean> EXERCISE_BEAN_LIST, String SUBJECT, final Activity mContext, PreferenceHelper pHelper) {
        this.mContext = mContext;
        this.SUBJECT = SUBJECT;
        this.EXERCISE_BEAN_LIST = EXERCISE_BEAN_LIST;
        this.mColor = mColor;
        shape = new GradientDrawable();
        mRadiusSize = mContext.getResources().getDimension(R.dimen.corner_radius);
        this.pHelper = pHelper;
        shape.setCornerRadius(mRadiusSize);
        shape.setColor(mColor);
    }

    @Override
    public int getItemCount() {
        return EXERCISE_BEAN_LIST.size();
    }

    @Override
    public void onBindViewHolder(final ExerciseListViewHolder contactViewHolder, final int position) {

        // The typeface is loaded from assets on every bind, applying the shared font named by
        // ResponseString.FONT_TYPE.
        Typeface faceName = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
        contactViewHolder.mTextViewExerciseListItem.setTypeface(faceName);
        contactViewHolder.mTextViewExerciseListItem.setText(EXERCISE_BEAN_LIST.get(position).getItemName());

        contactViewHolder.mTextViewExerciseListItem.setTextColor(mColor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contactViewHolder.mCardView.setLayoutParams(params);
        contactViewHolder.mTextViewExerciseListItem.setBackgroundResource(R.drawable.rounded_exercise_dialog);
        // The position is stored as a tag so the click handler can read it from the tapped view.
        contactViewHolder.mCardView.setTag(position);
        contactViewHolder.mTextViewExerciseListItem.setTag(position);

        setAnimation(contactViewHolder.mCardView, position);

        contactViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactViewHolder.mCardView.clearAnimation();

                final int position = (Integer) view.getTag();
                Intent intent = null;

                // ExerciseActivity is chosen only when all four tests pass: the saved book name
                // differs from ResponseCode.BOOK_NAME, the question type is neither the typing nor
                // the MCQ array, and the list holds at most one exercise. For example, a two-item
                // list always goes to ExerciseMultipleTypeActivity.
                if (!pHelper.getString(ResponseString.BOOK_NAME, ResponseString.BLANK).equals(ResponseCode.BOOK_NAME)
                        && !EXERCISE_BEAN_LIST.get(position).getQuestionType().equals(ResponseString.TYPING_QUESTIONS_ARRAY)
                        && !EXERCISE_BEAN_LIST.get(position).getQuestionType().equals(ResponseString.MCQ_QUESTIONS_ARRAY)
                        && EXERCISE_BEAN_LIST.size() <= 1) {

                    intent = new Intent(mContext, ExerciseActivity.class);
                    pHelper.setString(ResponseString.SELECTED_LIST_ITEM, EXERCISE_BEAN_LIST.get(position).getItemName());
                } else {
                    intent = new Intent(mContext, ExerciseMultipleTypeActivity.class);
                    pHelper.setString(ResponseString.SELECTED_LIST_ITEM, EXERCISE_BEAN_LIST.get(position).getItemName());
                    // Only this route also saves the question type, which the type-selection
                    // screen can read back from preferences.
                    pHelper.setString(ResponseString.SELECTED_EXERCISE, EXERCISE_BEAN_LIST.get(position).getQuestionType());
                }

                intent.putExtra(ResponseString.CLICK_POSITION, position);
                intent.putExtra(ResponseString.COLOR, mColor);
                intent.putExtra(ResponseString.SUBJECT, SUBJECT);
                mContext.startActivity(intent);
                // Finishing the Activity removes the list from the back stack, so Back from the
                // started exercise screen does not come back here.
                mContext.finish();
            }
        });
    }

    /**
     * Setting the Animation when item is coming
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            if (position % 2 == 0) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
            } else {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
            }
            viewToAnimate.startAnimation(animation);
        }
    }

    @Override
    public ExerciseListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_list_item, viewGroup, false);
        return new ExerciseListViewHolder(itemView);
    }

    public static class ExerciseListViewHolder extends RecyclerView.ViewHolder {

        protected TextView mTextViewExerciseListItem;
        protected CardView mCardView;

        public ExerciseListViewHolder(View view) {
            super(view);
            mTextViewExerciseListItem = (TextView) view.findViewById(R.id.mTextViewExerciseListItem);
            mCardView = (CardView) view.findViewById(R.id.list_mCardView);
        }
    }
}
