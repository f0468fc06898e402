/*
 * Supplies list rows for a list of Audio items, inflating audio_list_view and keeping the row's
 * views in a ViewHolder stored as the row's tag. Each bind fills in the name and duration and
 * shows the play drawable only on the row whose position equals AudioPlayer.OnItemClickedPosition.
 * Tapping a row's play icon reads the row position from the icon's tag, hands the item to the
 * AudioPlayer context through mOnButtonClick, and then redraws every row. The holder and audio
 * fields are shared by all rows and hold whatever was bound or clicked last.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.Audio;
import com.raldebex.rsapptivelearn.ui.audioPlayer.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

public class AudioListAdapter extends BaseAdapter {
   Audio audio = null;
   /**
    * Stored by reference, so changes to the caller's list show up once notifyDataSetChanged runs.
    * An empty list gives no rows.
    */
   public List<Audio> AUDIO_LIST;
   /**
    * Shared across rows: after each getView call it points at the views of the row bound most
    * recently.
    */
   ViewHolder holder;
   Context context;
   LayoutInflater inflater;

   public AudioListAdapter(Context context, List<Audio> list) {
      new ArrayList<>();
      this.AUDIO_LIST = list;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getCount() {
      return this.AUDIO_LIST.size();
   }

   @Override
   public Object getItem(int position) {
      return this.AUDIO_LIST.get(position);
   }

   @Override
   public long getItemId(int position) {
      // The position is used as the id, so an id follows the slot rather than the item when the
      // list changes.
      return (long)position;
   }

   @Override
   public View getView(int position, View view, ViewGroup parent) {
      if(view == null) {
         // On a new row the child views are looked up once and kept in the tag, so a recycled row
         // skips findViewById.
         view = this.inflater.inflate(R.layout.audio_list_view, (ViewGroup)null);
         this.holder = new AudioListAdapter.ViewHolder();
         this.holder.ivAudioIcon = (ImageView)view.findViewById(R.id.audio_icon);
         this.holder.ivPlaying = (ImageView)view.findViewById(R.id.play_icon);
         this.holder.tvAudioName = (TextView)view.findViewById(R.id.txt3);
         this.holder.tvAudioduration = (TextView)view.findViewById(R.id.duration);
         view.setTag(this.holder);
      } else {
         this.holder = (AudioListAdapter.ViewHolder)view.getTag();
      }

      // A new listener replaces the old one on every bind. It reads the position from the icon's
      // tag rather than capturing it, so a recycled view reports the row it currently shows.
      this.holder.ivPlaying.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clickedView) {
            // The row position is stored as the play icon's tag
            int clickedPosition = ((Integer)clickedView.getTag()).intValue();
            if(AudioListAdapter.this.AUDIO_LIST.get(clickedPosition) != null) {
               AudioListAdapter adapter = AudioListAdapter.this;
               adapter.audio = (Audio)adapter.AUDIO_LIST.get(clickedPosition);
               AudioListAdapter.this.holder.tvAudioName.setText(AudioListAdapter.this.audio.getAudioName());
               AudioListAdapter.this.holder.tvAudioduration.setText(AudioListAdapter.this.audio.getAudioDuration());
               ((AudioPlayer)AudioListAdapter.this.context).mOnButtonClick(clickedPosition, AudioListAdapter.this.audio);
               // This is checked after mOnButtonClick runs, so the value that method leaves in
               // OnItemClickedPosition decides the icon.
               if(AudioPlayer.OnItemClickedPosition == clickedPosition) {
                  AudioListAdapter.this.holder.ivPlaying.setImageResource(R.drawable.play);
               } else {
                  AudioListAdapter.this.holder.ivPlaying.setImageResource(R.drawable.not_play);
               }

               // Rebinding all visible rows moves the play drawable to the new row and sets the
               // previously playing row back to not_play.
               AudioListAdapter.this.notifyDataSetChanged();
            }

         }
      });
      // For a null entry the texts and icon are left as they were.
      if(this.AUDIO_LIST.get(position) != null) {
         this.audio = (Audio)this.AUDIO_LIST.get(position);
         this.holder.tvAudioName.setText(this.audio.getAudioName());
         this.holder.tvAudioduration.setText(this.audio.getAudioDuration());
         // For example, with OnItemClickedPosition at 2, row 2 shows play and every other row
         // shows not_play.
         if(AudioPlayer.OnItemClickedPosition == position) {
            this.holder.ivPlaying.setImageResource(R.drawable.play);
         } else {
            this.holder.ivPlaying.setImageResource(R.drawable.not_play);
         }
      }

      // This tag is set at the end of every bind, and the click listener above depends on it to
      // know its row.
      this.holder.ivPlaying.setTag(Integer.valueOf(position));
      return view;
   }

   /**
    * Views of one row, found once when the row is inflated and reused while the view is recycled.
    */
   public static class ViewHolder {
      public ImageView ivAudioIcon;
      public ImageView ivPlaying;
      public TextView tvAudioName;
      public TextView tvAudioSize;
      public TextView tvAudioduration;
   }
}
