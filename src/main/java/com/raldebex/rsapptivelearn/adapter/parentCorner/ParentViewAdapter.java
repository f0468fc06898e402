/*
 * Shows a grid of parent-corner tiles, one for each string in the array given to the constructor.
 * onCreateViewHolder reads the display size into fields, and onBindViewHolder uses those fields to
 * size each tile. onBindViewHolder then styles a tile by matching its string against two
 * ResponseString constants and plays an entry animation. A click passes the tile's string to the
 * listener registered through setOnRecyclerViewclicklistener, so that listener must be set before
 * the first click.
 */
package com.raldebex.rsapptivelearn.adapter.parentCorner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseString;

public class ParentViewAdapter extends RecyclerView.Adapter<ParentViewAdapter.McqAndTimingView>{
    /**
     * height and width hold the display size in pixels, written in onCreateViewHolder; a holder
     * always exists before it is bound, so they are set before onBindViewHolder reads them.
     */
    private int height;
    private int width;
    Context mContext;
    private Animation animation;
    /**
     * Taken from the constructor's array; its parity decides whether the last tile gets the wide
     * layout.
     */
    private final int listSize;
    private int color;
    int animattionload=0;
    /**
     * Each instance reads the array passed to its own constructor, both when binding and when
     * clicked.
     */
    String[] itemlist;


    public ParentViewAdapter(String[] itemName, Context context) {
        itemlist=itemName;
        mContext=context;

        listSize = itemName.length;
        color=color;
    }

    public class McqAndTimingView extends RecyclerView.ViewHolder implements View.OnClickListener{
        View mView;
        TextView textview_exercisetype;
        ImageView imageview_exercisetype;
        LinearLayout linearLayout;

        public McqAndTimingView(View view){
            super(view);
            mView=view;
            mView.setOnClickListener(this);
            imageview_exercisetype=(ImageView)mView.findViewById(R.id.imageview_exercisetype);
            textview_exercisetype=(TextView)mView.findViewById(R.id.textview_exercisetype);
            linearLayout=(LinearLayout)mView.findViewById(R.id.ll_exercisetype);
        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes the constructor's array; if no listener has been set
            // this throws a NullPointerException.
            onRecyclerviewClicklistener.onClickRecyclerview(itemlist[getAdapterPosition()]);
        }
    }

    @Override
    public McqAndTimingView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parent_corner, parent, false);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();

        McqAndTimingView mcqAndTimingView = new McqAndTimingView(v);
        return mcqAndTimingView;
    }

    @Override
    public void onBindViewHolder(McqAndTimingView holder, int position) {

        // the last item of an odd-sized list spans the full row
        if(isOdd(listSize) && listSize == position+1){
            // With a 1080x1920 display: 1080/1.05 is 1028.57, minus the integer 1080/16 = 67,
            // gives 961 wide, and 1920/3.5 gives 548 high.
            holder.mView.setLayoutParams(new FrameLayout.LayoutParams((int) ((width/1.05) - (width/16)),(int)(height/3.5)));
        }
        else {
            // With the same display: 540 - 67 = 473 wide and 640 high, so two tiles fit side by
            // side.
            holder.mView.setLayoutParams(new FrameLayout.LayoutParams((width/2) - (width/16), height/3));
        }
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
        holder.textview_exercisetype.setTypeface(typeface);

        // Strings matching neither constant get no label, image or background here, so they keep
        // the layout defaults, or whatever a recycled holder last showed.
        if(itemlist[position].equals(ResponseString.PARENT_ANIMATION)){
            holder.textview_exercisetype.setText("VIDEO");
            holder.textview_exercisetype.setTextColor(Color.parseColor("#ED2D3A"));
            holder.imageview_exercisetype.setImageResource(R.mipmap.video);
            holder.linearLayout.setBackgroundResource(R.drawable.rounded_pcvideo_dialog);
        }
        else if(itemlist[position].equals(ResponseString.COLORING)){
            holder.textview_exercisetype.setText("ACTIVITY");
            holder.textview_exercisetype.setTextColor(Color.parseColor("#EBBC56"));
            holder.imageview_exercisetype.setImageResource(R.mipmap.coloring);
            holder.linearLayout.setBackgroundResource(R.drawable.rounded_slide_show_dialog);
        }
        // Runs on every bind, so tiles animate again each time they are rebound while scrolling.
        setAnimation(holder.mView, position);
    }
    @Override
    public int getItemCount() {
        return itemlist.length;
    }

    public interface OnRecyclerviewClicklistener{
        void onClickRecyclerview(String itemName);
    }

    OnRecyclerviewClicklistener onRecyclerviewClicklistener;

    public void setOnRecyclerViewclicklistener(OnRecyclerviewClicklistener onRecyclerviewClicklistener){
        this.onRecyclerviewClicklistener=onRecyclerviewClicklistener;
    }
    /**
     * Position 0 slides up and every other position slides down; a fresh Animation is loaded on
     * each call and stored in the shared field.
     */
    private void setAnimation(View viewToAnimate, int position) {

        if (position == 0) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.push_up_in);
        } else {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.push_down_in);

        }
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Tests the lowest bit: 5 gives 1, so it is odd; 4 gives 0, so it is even.
     */
    boolean isOdd(int value) {
        return (value & 0x01) != 0;
    }
}
