/*
 * Lists downloaded videos as animated cards that show a title in the app's asset font and a file
 * name. Files live under the app's files directory: in DOWNLOAD_DIR_PARENTS when the item's book
 * code equals BLANK, and in DOWNLOAD_DIR otherwise. Tapping a card stores the full path under
 * VIDEO_LINK and opens ExoMediaPlayer. The delete icon removes the file, its row in tableVideos
 * and the list entry. Each card and delete icon carries its bound position as a tag, which the
 * handlers read back.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.ExoMediaPlayer;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.ItemBean;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideolistAdapter extends RecyclerView.Adapter<VideolistAdapter.VideoViewHolder> {

    List<ItemBean> mVideoBeanList;
    private final Context mContext;
    /**
     * Stays -1, so setAnimation treats every position from 0 up as new.
     */
    private final int lastPosition = -1;
    private Animation animation;
    DataBaseHelper dataBaseHelper;

    public VideolistAdapter(List<ItemBean> mVideoBeanList, Context mContext) {
        new ArrayList<ItemBean>();
        this.mContext = mContext;
        this.mVideoBeanList = mVideoBeanList;
        // One database helper serves every delete tap handled by this adapter.
        dataBaseHelper = new DataBaseHelper(mContext);
    }

    @Override
    public int getItemCount() {
        return mVideoBeanList.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder contactViewHolder, final int position) {
        // Loads the font from assets on every bind. The title also gets colorAnimation as its text
        // color.
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),ResponseString.FONT_TYPE);
        contactViewHolder.mTextViewVideoName.setTypeface(typeface);
        contactViewHolder.mTextViewVideoName.setText(mVideoBeanList.get(position).getItemName());
        contactViewHolder.mTextViewFileName.setText(mVideoBeanList.get(position).getFileName());
        contactViewHolder.mTextViewVideoName.setTextColor(mContext.getResources().getColor(R.color.colorAnimation));
        // The tags hold the position at bind time. notifyDataSetChanged after a delete rebinds the
        // rows, so the tags then match the shortened list.
        contactViewHolder.mButtonDelete.setTag(position);
        contactViewHolder.mCardView.setTag(position);
        setAnimation(contactViewHolder.mCardView, position);

        contactViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped video plays in ExoMediaPlayer, which reads its path from VIDEO_LINK.
                // The folder is picked as the delete handler picks it.
                ItemBean video = mVideoBeanList.get((int) view.getTag());
                String folder = video.getBookCode().equals(ResponseString.BLANK) ? ResponseString.DOWNLOAD_DIR_PARENTS : ResponseString.DOWNLOAD_DIR;
                new PreferenceHelper(mContext).setString(ResponseString.VIDEO_LINK, mContext.getFilesDir() + File.separator + folder + File.separator + video.getFileName());
                mContext.startActivity(new Intent(mContext, ExoMediaPlayer.class));
            }
        });

        contactViewHolder.mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = (int) view.getTag();

                String destPath = null;
                // destPath has no trailing separator, so the name comparison below adds "/"
                // itself.
                if(mVideoBeanList.get(position).getBookCode().equals(ResponseString.BLANK))
                    destPath = mContext.getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR_PARENTS;
                else
                    destPath = mContext.getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR;

                File dir = new File(destPath);

                // When the folder does not exist, nothing is removed, not even the list entry.
                if(dir.isDirectory()){
                    File file = new File(dir, mVideoBeanList.get(position).getFileName());
                    // The file is deleted only when the bean's file name matches the name shown in
                    // the row. For example, destPath D and the name a.mp4 must both give D/a.mp4.
                    if(file.toString().equals(destPath + "/" + contactViewHolder.mTextViewFileName.getText().toString())){
                        file.delete();

                        try {
                            // The tableVideos row is deleted by file name, and only when that
                            // table exists. Any database exception is caught here, so the toast
                            // still shows.
                            if (dataBaseHelper.tableExists(dataBaseHelper.getReadableDatabase(), "tableVideos") == true) {
                                //table exist
                                Log.d("table_msg", "Video table exists");
                                dataBaseHelper.deleteVideo(contactViewHolder.mTextViewFileName.getText().toString());
                                Log.d("table_msg", "Video deleted: " + contactViewHolder.mTextViewFileName.getText().toString());
                            } else {
                                //table not exist
                                Log.d("table_msg", "Video table not exists");
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        Toast.makeText(mContext,contactViewHolder.mTextViewVideoName.getText().toString()+" deleted.",Toast.LENGTH_SHORT).show();
                    }
                    // The entry leaves the list whenever the folder exists, even if the name check
                    // above did not match.
                    mVideoBeanList.remove(id);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Even positions (0, 2, 4) load push_left_in and odd ones load push_right_in, so rows slide in
     * from alternating sides. The shared animation field is overwritten on each call.
     */
    private void setAnimation(View container, int position) {
        if (position > lastPosition) {
            if (position % 2 == 0) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
            } else {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
            }
            container.startAnimation(animation);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.downloaded_videos_list_item, parent, false);
        v.setTag(viewType);
        return new VideoViewHolder(v);
    }

    public static class VideoViewHolder  extends RecyclerView.ViewHolder{

        protected TextView mTextViewVideoName;
        protected TextView mTextViewFileName;
        protected ImageView mButtonDelete;
        protected CardView mCardView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            mTextViewVideoName = itemView.findViewById(R.id.mTextViewVideoName);
            mTextViewFileName = itemView.findViewById(R.id.mTextViewFileName);
            mButtonDelete = itemView.findViewById(R.id.mButtonDelete);
            // The card found by list_mCardView_animation receives both the slide animation and the
            // play tap.
            mCardView = itemView.findViewById(R.id.list_mCardView_animation);
        }
    }
}
