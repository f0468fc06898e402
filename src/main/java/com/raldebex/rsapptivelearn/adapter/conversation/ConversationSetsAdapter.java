/*
 * Shows one card per image id, each with a title, a picture and a slide-in animation, and turns a
 * tap on a card into a new activity while closing the current one. The constructor takes parallel
 * arrays of titles and image resources. getItemCount follows the image array, so the title array
 * must be at least as long. onBindViewHolder formats the title, fills the row and sets the click
 * listener, which uses the Name and from values given at construction to choose the target
 * activity and fill its extras.
 */
package com.raldebex.rsapptivelearn.adapter.conversation;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMenuActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsListenActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsPracticeActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsSpeakActivity;

/**
 *  This Adapter is used for show list of Conversation Set item And Start Activity.
 *  Conversation Sets:
 *  1. Listen Set
 *  2. Practice Set
 *  3. Speak Set
 */
public class ConversationSetsAdapter extends RecyclerView.Adapter<ConversationSetsAdapter.ConversationSetsViewHolder> {

    // Declare Variable
    private final Activity mContext;
    /**
     * Card titles. Binding rewrites them in place, and the click listener sends the same entry as
     * the "title" extra.
     */
    private final String[] string;
    /**
     * Passed through unchanged as the "fromTitle" extra of every launched activity.
     */
    private final String from;
    private Animation animation;
    private int width;
    private int height;
    /**
     * Image resource per card; its length sets the item count.
     */
    private final int[] ImageId;
    private final LayoutInflater inflater;
    /**
     * Fixed at -1, so the test in setAnimation passes for every position from 0 up and each bind
     * plays an animation.
     */
    private final int lastPosition = -1;
    /**
     * "Main" sends every card to ConversationMenuActivity; any other value picks the target by
     * card position.
     */
    private final String Name;
    private final float mRadiusSize;
    private final int mColor;
    private final GradientDrawable shape;
    /**
     * One shared intent field, rebuilt on each click before it is started.
     */
    Intent mIntent;

    // Constructor
    public ConversationSetsAdapter(int color, String from, String[] cardTitle, int[] images, Activity context, String Title) {
        this.mContext = context;
        this.string = cardTitle;
        this.from = from;
        ImageId = images;
        inflater = LayoutInflater.from(context);
        Name = Title;
        mColor = color;

        // Rounded shape with the given color
        shape = new GradientDrawable();
        mRadiusSize = context.getResources().getDimension(R.dimen.corner_radius);
        shape.setCornerRadius(mRadiusSize);
        shape.setColor(color);
    }

    @Override
    public int getItemCount() {
        return ImageId.length;
    }


    @Override
    public void onBindViewHolder(final ConversationSetsViewHolder contactViewHolder, final int position) {

        // Keeps the first character and lowercases the rest, e.g. "LISTEN SET" becomes "Listen
        // set". The result is written back into the caller's array, and rebinding the same row
        // gives the same text again. Each title needs at least one character for charAt(0).
        string[position] = string[position].charAt(0) + string[position].substring(1).toLowerCase();

        // initialize variables
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);

        contactViewHolder.mTextViewSets.setTypeface(typeface);
        contactViewHolder.mTextViewSets.setText(string[position]);
        contactViewHolder.mTextViewSets.setTextColor(mColor);
        // The card fills the parent's width and wraps its content's height.
        contactViewHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        contactViewHolder.mImageViewSets.setImageResource(ImageId[position]);

        if(Name.equals("Main")){
            contactViewHolder.mLinearLayoutSets.setBackgroundResource(R.drawable.rounded_pratice_dialog);
        }else {
            contactViewHolder.mLinearLayoutSets.setBackgroundResource(R.drawable.rounded_pratice_dialog);
        }

        contactViewHolder.mCardView.setTag(position);
        contactViewHolder.mImageViewSets.setTag(position);

        // Called on every bind, so rows that scroll back into view slide in again.
        setAnimation(contactViewHolder.mCardView, position);

        contactViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any running slide-in on this card before the next screen starts.
                contactViewHolder.mCardView.clearAnimation();
                if(Name.equals("Main")){
                    mIntent = new Intent(mContext, ConversationMenuActivity.class);
                    mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorPracticeShadow));
                }else {
                    // Positions 0, 1 and 2 open the listen, practice and speak screens in that
                    // order.
                    if (position == 0) {
                        mIntent = new Intent(mContext, SetsListenActivity.class);

                    } else if (position == 1) {
                        mIntent = new Intent(mContext, SetsPracticeActivity.class);

                    } else if (position == 2) {
                        mIntent = new Intent(mContext, SetsSpeakActivity.class);
                    }
                    mIntent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorPracticeShadow));
                }
                mIntent.putExtra("title", string[position]);
                mIntent.putExtra("fromTitle", from);
                mContext.startActivity(mIntent);
                // Finishing after the start takes this activity off the back stack, so Back from
                // the new screen does not return here.
                mContext.finish();

            }
        });

    }

    /**
     * animation for card group
     *
     * @param view    view
     * @param Option Option
     */
    private void setAnimation(View view, int Option) {
        if (Option > lastPosition) {
            // Even positions slide in from the left and odd ones from the right, e.g. 0 left, 1
            // right, 2 left, which makes neighbouring cards alternate.
            if ((Option % 2) == 0) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
            } else {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
            }
            view.startAnimation(animation);
        }

    }


    @Override
    public ConversationSetsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.conversation_set_item, viewGroup, false);
        // Reads the default display size again each time a row is inflated.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        return new ConversationSetsViewHolder(itemView);
    }

    /**
     * Caches the card, text, image and layout views found by id in conversation_set_item so
     * binding needs no lookups.
     */
    public static class ConversationSetsViewHolder extends RecyclerView.ViewHolder {

        // Declare Variable
        protected CardView mCardView;
        TextView mTextViewSets;
        ImageView mImageViewSets;
        LinearLayout mLinearLayoutSets;

        public ConversationSetsViewHolder(View v) {
            super(v);

            // Initialize Variable
            mLinearLayoutSets = (LinearLayout) v.findViewById(R.id.mLinearLayoutSets);
            mCardView = (CardView) v.findViewById(R.id.list_mCardView);
            mImageViewSets = (ImageView) v.findViewById(R.id.mImageViewSets);
            mTextViewSets = (TextView) v.findViewById(R.id.mTextViewSets);

        }

    }

}
