/*
 * Lists subjects as tappable cards whose titles are rendered from HTML. A tap writes the chosen
 * subject's chapter list, its name and a scroll position of zero into preferences through the
 * given PreferenceHelper. It then starts ChapterListActivity from the given Activity. The list
 * passed to the constructor is shown as is, so its size is the item count.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.SubjectList;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;

import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {

    Activity mContext;
    List<SubjectList> subjectLists;
    PreferenceHelper pHelper;

    public SubjectListAdapter(Activity mContext, PreferenceHelper pHelper, List<SubjectList> subjectLists) {
        this.mContext = mContext;
        this.subjectLists = subjectLists;
        this.pHelper = pHelper;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.subject_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Html.fromHtml turns markup in the stored subject name into styled text. The raw name,
        // not the styled text, is what gets saved on a tap.
        holder.mBookItem.setText(Html.fromHtml(subjectLists.get(position).getSubjectName()));
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, ChapterListActivity.class);
                // All three preference writes come before startActivity, so the values are already
                // stored when the chapter screen is launched. The scroll position is reset to ZERO
                // each time a subject is chosen.
                pHelper.setString("chapterList",subjectLists.get(position).getChpaterList());
                pHelper.setString(ResponseString.SUBJECT_NAME,subjectLists.get(position).getSubjectName());
                pHelper.setInt("scroll_to_position",ResponseCode.ZERO);
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjectLists.size();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder{

        TextView mBookItem;
        CardView mCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in subject_list_item. The card, not the text, receives the
            // click.
            mBookItem = itemView.findViewById(R.id.tvBookItem);
            mCardView = itemView.findViewById(R.id.mCardView);

        }

    }

}
