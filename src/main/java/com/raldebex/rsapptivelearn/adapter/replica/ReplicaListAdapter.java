/*
 * Lists replica items as full-width cards, each labelled with the bean's item name in the list
 * colour. Each card gets a background chosen by comparing the replica type with string resources.
 * Binding tags each label with its position and attaches a click handler. The click handler starts
 * ReplicaActivity with that position, the colour, the type and the subject, then finishes the
 * hosting activity. Cards slide in from alternating sides as they are bound.
 */
package com.raldebex.rsapptivelearn.adapter.replica;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.ReplicaDataBean;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;

import java.util.List;

public class ReplicaListAdapter extends RecyclerView.Adapter<ReplicaListAdapter.SlideShowListViewHolder> {

    private final Activity mContext;
    private final int mColor;
    private final String mReplicaType;
    private final float mRadiusSize;
    /**
     * A rounded rectangle in the list colour, with its corner radius taken from
     * R.dimen.corner_radius; it is built once in the constructor.
     */
    private final GradientDrawable shape;
    /**
     * Fixed at -1, so the check in setAnimation passes for every valid position and each bind
     * plays the animation.
     */
    private final int lastPosition = -1;
    private final String SUBJECT;
    /**
     * width and height are refreshed from the default display each time onCreateViewHolder runs.
     */
    private int height;
    private int width;
    private List<ReplicaDataBean> REPLICA_BEAN_LIST;
    private Animation animation;


    /**
     * The list reference is kept as given, so getItemCount and binding follow whatever the
     * caller's list currently holds.
     */
    public ReplicaListAdapter(int color, List<ReplicaDataBean> bean_list, String subject, Activity context, String replica_type) {
        mContext = context;
        REPLICA_BEAN_LIST = bean_list;
        SUBJECT = subject;
        this.mColor = color;
        this.mReplicaType = replica_type;
        shape = new GradientDrawable();
        mRadiusSize = context.getResources().getDimension(R.dimen.corner_radius);
        shape.setCornerRadius(mRadiusSize);
        shape.setColor(color);
    }

    @Override
    public int getItemCount() {
        return REPLICA_BEAN_LIST.size();
    }

    @Override
    public void onBindViewHolder(final ReplicaListAdapter.SlideShowListViewHolder contactViewHolder, final int i) {

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
        contactViewHolder.mTextViewExerciseListItem.setTypeface(typeface);
        contactViewHolder.mTextViewExerciseListItem.setText(REPLICA_BEAN_LIST.get(i).getItemName());
        contactViewHolder.mTextViewExerciseListItem.setTextColor(mColor);
        // Replaces the card's layout params on every bind: full parent width, height fitted to the
        // content.
        contactViewHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The four checks are separate ifs comparing case-insensitively with string resources.
        // mReplicaType never changes, so every row gets the same background. slide_show and
        // bio_scope share one drawable, and a type matching none keeps the layout's background.
        if (mReplicaType.equalsIgnoreCase(mContext.getResources().getString(R.string.infographic))) {
            contactViewHolder.mTextViewExerciseListItem.setBackgroundResource(R.drawable.rounded_infographic_dialog);
        }
        if (mReplicaType.equalsIgnoreCase(mContext.getResources().getString(R.string.slide_show))) {
            contactViewHolder.mTextViewExerciseListItem.setBackgroundResource(R.drawable.rounded_slide_show_dialog);
        }

        if (mReplicaType.equalsIgnoreCase(mContext.getResources().getString(R.string.bio_scope))) {
            contactViewHolder.mTextViewExerciseListItem.setBackgroundResource(R.drawable.rounded_slide_show_dialog);

        }

        if (mReplicaType.equalsIgnoreCase(mContext.getResources().getString(R.string.diagram))) {
            contactViewHolder.mTextViewExerciseListItem.setBackgroundResource(R.drawable.rounded_diagram_dialog);
        }
        // The tag carries the bound position into the click handler, which reads it back as the
        // CLICK_POSITION extra.
        contactViewHolder.mTextViewExerciseListItem.setTag(i);
        setAnimation(contactViewHolder.mCardView, i);
        // A new listener is created on every bind and replaces the one left from the holder's
        // previous position.
        contactViewHolder.mTextViewExerciseListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any running slide-in before leaving the list.
                contactViewHolder.mCardView.clearAnimation();
                int click_position = (int) v.getTag();
                try {
                    // The extras carry the tapped position, list colour, replica type and subject
                    // to ReplicaActivity under ResponseString keys.
                    Intent intent = new Intent(mContext, ReplicaActivity.class);
                    intent.putExtra(ResponseString.CLICK_POSITION, click_position);
                    intent.putExtra(ResponseString.COLOR, mColor);
                    intent.putExtra(ResponseString.REPLICA, mReplicaType);
                    intent.putExtra(ResponseString.SUBJECT, SUBJECT);
                    mContext.startActivity(intent);
                    // Finishing the host removes the list from the back stack, so Back from
                    // ReplicaActivity does not return here.
                    mContext.finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            // Even positions slide in from the left and odd ones from the right: 0 left, 1 right,
            // 2 left.
            if (position % 2 == 0) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
            } else {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
            }
            viewToAnimate.startAnimation(animation);
        }
    }

    @Override
    public ReplicaListAdapter.SlideShowListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.exercise_list_item, viewGroup, false);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();

        return new ReplicaListAdapter.SlideShowListViewHolder(itemView);
    }

    /**
     * Caches the label and card looked up once from exercise_list_item.
     */
    public static class SlideShowListViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTextViewExerciseListItem;
        protected CardView mCardView;

        public SlideShowListViewHolder(View v) {
            super(v);
            mTextViewExerciseListItem = (TextView) v.findViewById(R.id.mTextViewExerciseListItem);
            mCardView = (CardView) v.findViewById(R.id.list_mCardView);

        }
    }
}
