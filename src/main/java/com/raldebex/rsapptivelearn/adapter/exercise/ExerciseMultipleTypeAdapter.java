/*
 * Builds a grid of exercise-type tiles, each with a label and an icon, and reports taps to a
 * listener the host registers. onCreateViewHolder reads the display size into fields that
 * onBindViewHolder then uses to size each tile. When the count is odd, the last tile is made
 * wider. A single typing-exercise entry is shown with the MCQ label and reported as position 1.
 */
package com.raldebex.rsapptivelearn.adapter.exercise;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;

public class ExerciseMultipleTypeAdapter extends RecyclerView.Adapter<ExerciseMultipleTypeAdapter.ExerciseMultipleTypeView> {

    /**
     * Static, so a newly built adapter replaces the labels and icons seen by any other live
     * instance. The icon array is indexed in step with the labels and needs at least as many
     * entries.
     */
    private static String[] itemlist;
    private static int[] ic_itemlist;
    OnRecyclerviewClicklistener onRecyclerviewClicklistener;
    PreferenceHelper pHelper;
    private final Context mContext;
    private final int listSize;
    /**
     * Display size in pixels, filled in by onCreateViewHolder. It stays 0 until the first holder
     * is created, which always happens before that holder is bound.
     */
    private int width, height;
    private Animation animation;

    public ExerciseMultipleTypeAdapter(String[] itemlist, int[] ic_itemlist, Context mContext, PreferenceHelper pHelper) {

        ExerciseMultipleTypeAdapter.itemlist = itemlist;
        ExerciseMultipleTypeAdapter.ic_itemlist = ic_itemlist;
        this.mContext = mContext;
        listSize = itemlist.length;
        this.pHelper = pHelper;
    }

    @Override
    public ExerciseMultipleTypeAdapter.ExerciseMultipleTypeView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_exercise_list, parent, false);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        return new ExerciseMultipleTypeView(itemView);
    }

    @Override
    public void onBindViewHolder(ExerciseMultipleTypeAdapter.ExerciseMultipleTypeView holder, int position) {
        final Typeface faceName = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
        // For example, with a width of 1080 and a height of 1920, an odd-count last tile becomes
        // (int)(1028.57 - 67) = 961 by (int)(548.57) = 548. Every other tile is 540 - 67 = 473 by
        // 640, so two fit in a row.
        if (isOdd(listSize) && listSize == position + 1) {
            holder.mView.setLayoutParams(new FrameLayout.LayoutParams((int) (width / 1.05 - width / 16),
                    (int) (height / 3.5)));
        } else {
            holder.mView.setLayoutParams(new FrameLayout.LayoutParams(width / 2 - width / 16, height / 3));
        }
        holder.mTextViewExerciseType.setTypeface(faceName);
        holder.mTextViewExerciseType.setText(itemlist[position]);

        // When the only entry is the typing exercise, it is shown under the MCQ label. onClick
        // applies the same test.
        if (itemlist.length == 1 && itemlist[0].equals(ResponseString.TYPING_EXERCISE)) {
            holder.mTextViewExerciseType.setText(ResponseString.MCQ_EXERCISE);
        }
        holder.mImageViewExerciseType.setImageResource(ic_itemlist[position]);
        setAnimation(holder.mView, position);
    }

    @Override
    public int getItemCount() {
        return itemlist.length;
    }

    public void setOnRecyclerViewclicklistener(OnRecyclerviewClicklistener onRecyclerviewClicklistener) {
        this.onRecyclerviewClicklistener = onRecyclerviewClicklistener;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // The first tile slides up and all others slide down, and this runs again each time a tile
        // is bound.
        if (position == 0) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.push_up_in);
        } else {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.push_down_in);
        }
        viewToAnimate.startAnimation(animation);
    }

    boolean isOdd(int i) {
        // Tests the lowest bit, so it also works for negative values, where i % 2 would give -1.
        return ((i & 1) != 0);
    }

    public interface OnRecyclerviewClicklistener {
        void onClickRecyclerview(int position);
    }

    public class ExerciseMultipleTypeView extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mView;
        ImageView mImageViewExerciseType;
        TextView mTextViewExerciseType;

        public ExerciseMultipleTypeView(View itemView) {
            super(itemView);
            mView = itemView;
            mView.setOnClickListener(this);
            mImageViewExerciseType = (ImageView) itemView.findViewById(R.id.mImageViewExerciseType);
            mTextViewExerciseType = (TextView) itemView.findViewById(R.id.mTextViewExerciseType);
        }

        @Override
        public void onClick(View view) {

            if (itemlist.length == 1 && itemlist[0].equals(ResponseString.TYPING_EXERCISE)) {
                // Reports position 1 instead of the real 0 for a lone typing-exercise entry, so
                // the host handles it as the second exercise type. The listener must be set with
                // setOnRecyclerViewclicklistener before any tap, since it is called without a null
                // check.
                onRecyclerviewClicklistener.onClickRecyclerview(1);
            } else {
                onRecyclerviewClicklistener.onClickRecyclerview(getAdapterPosition());
            }
        }
    }

}
