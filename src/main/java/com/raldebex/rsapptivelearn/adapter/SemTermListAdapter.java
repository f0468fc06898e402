/*
 * Lists semesters or terms, each with a select button that opens SubjectListActivity. The chosen
 * semester's subject list is not put in the Intent. Instead it is stored in the public static
 * subjectListData just before the activity starts, so the Intent itself carries no data.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.SemesterData;
import com.raldebex.rsapptivelearn.bean.SubjectList;
import com.raldebex.rsapptivelearn.ui.SubjectListActivity;

import java.util.ArrayList;
import java.util.List;

public class SemTermListAdapter extends RecyclerView.Adapter<SemTermListAdapter.ViewHolder> {
    /**
     * Static, so it holds the last selection across adapter instances and stays set until another
     * select tap overwrites it.
     */
    public static List<SubjectList> subjectListData;
    Activity mContext;
    ArrayList<SemesterData> semesterListData;

    public SemTermListAdapter(Activity context, ArrayList<SemesterData> semesterData) {

        this.mContext = context;
        semesterListData = semesterData;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sem_term_list_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The semester label is rendered as HTML, so markup in it becomes styled text.
        holder.mBookItem.setText(Html.fromHtml(semesterListData.get(position).getSemester()));


        holder.mButtonSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound; the static field is assigned
                // before startActivity, so it is already set when the new activity is launched.
                subjectListData = semesterListData.get(position).getSubjectList();
                Intent intent = new Intent(mContext, SubjectListActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return semesterListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mBookItem;
        Button mButtonSelect;
        CardView mCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            mBookItem = itemView.findViewById(R.id.tvBookItem);
            mButtonSelect = itemView.findViewById(R.id.mButtonSelect);
            mCardView = itemView.findViewById(R.id.mCardView);
        }
    }
}
