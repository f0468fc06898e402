/*
 * Shows notifications in a RecyclerView, one row per NotificationDetails entry, with its title,
 * date, HTML-rendered message and a new-item badge for unread entries. Each row's close icon
 * carries its bound position as a tag. Tapping the icon hands that position and the whole backing
 * list to ShowDialog.mDeleteNotification. The adapter keeps a reference to the caller's list
 * rather than a copy, so changes made to it elsewhere appear on the next bind.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.NotificationDetails;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.DataListViewHolder> {

    private final List<NotificationDetails> mNotificationDetails;
    /**
     * Static, so the last tapped position is shared by every instance of this adapter; it is
     * written only in the close-icon listener.
     */
    private static int mClickPositions;
    private final Activity mActivity;
    private final ShowDialog mShowDialog;

    public NotificationListAdapter(Activity activity, List<NotificationDetails> notificationDetails, ShowDialog showDialog) {
        this.mNotificationDetails = notificationDetails;
        this.mShowDialog = showDialog;
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return mNotificationDetails.size();
    }


    @Override
    public void onBindViewHolder(final DataListViewHolder holder, final int position) {
        // The tag records the position at bind time, and the click listener reads it back from the
        // clicked view.
        holder.imgClose.setTag(position);
        holder.txtTitle.setText(mNotificationDetails.get(position).getTitle());
        holder.txtDate.setText(mNotificationDetails.get(position).getDate());
        holder.txtMessage.setText(Html.fromHtml(mNotificationDetails.get(position).getMessage()));

        // Only the exact lowercase value "no" shows the badge; any other status, such as "No",
        // hides it. A null status throws here.
        if(mNotificationDetails.get(position).getReadStatus().equals("no")){
            holder.imgNew.setVisibility(View.VISIBLE);
        }else{
            holder.imgNew.setVisibility(View.GONE);
        }

        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickPositions = (int)v.getTag();
                mShowDialog.mDeleteNotification(mClickPositions, mNotificationDetails);
            }
        });
    }

    @Override
    public DataListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_notification_data, viewGroup, false);
        return new DataListViewHolder(view);
    }

    public static class DataListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutDetail;
        public ImageView imgClose;
        public TextView txtTitle, txtDate, txtMessage, imgNew;

        DataListViewHolder(View itemView) {
            super(itemView);

            layoutDetail = itemView.findViewById(R.id.layoutDetail);

            imgClose = itemView.findViewById(R.id.imgClose);
            imgNew = itemView.findViewById(R.id.imgNew);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtMessage = itemView.findViewById(R.id.txtMessage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
