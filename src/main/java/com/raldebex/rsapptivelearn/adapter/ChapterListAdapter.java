/*
 * Lists a book's chapters as cards and sends a tap down one of two flows, chosen by book name and
 * saved subject. Books other than Peaks LKG, Peaks UKG and Peaks Nursery, and any book when the
 * saved subject is Art & Craft, store the chapter id and navigation flags in preferences and call
 * ParseContent.mDataComputation. Otherwise the three Peaks books store the id as themeId and open
 * ThemeDataActivity.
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
import com.raldebex.rsapptivelearn.bean.ChapterList;
import com.raldebex.rsapptivelearn.bean.Datum;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHolder> {

    Activity mContext;
    ChapterList chapterList;

    public ChapterListAdapter(Activity mContext, ChapterList chapterList) {
        this.mContext = mContext;
        this.chapterList = chapterList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each data entry is cast to Datum and its chapter name is rendered from HTML; an entry of
        // another type would throw ClassCastException.
        holder.mBookItem.setText(Html.fromHtml(((Datum) chapterList.getData().get(position)).getChapterName()));
        holder.mCardView.setOnClickListener(view -> {
            PreferenceHelper pHelper = new PreferenceHelper(mContext);

            // The name and subject checks ignore case, so peaks lkg counts as Peaks LKG.
            if ((!chapterList.getBookName().equalsIgnoreCase("Peaks LKG")
                    && !chapterList.getBookName().equalsIgnoreCase("Peaks UKG")
                    && !chapterList.getBookName().equalsIgnoreCase("Peaks Nursery"))
                    || pHelper.getString(ResponseString.SUBJECT_NAME, ResponseString.BLANK).equalsIgnoreCase("Art & Craft")) {
                ParseContent parseContent = new ParseContent(mContext);
                pHelper.setString(ResponseString.USER_DATA, ((Datum) chapterList.getData().get(position)).getChapterId());
                pHelper.setBoolean("FromTarget", true);
                pHelper.setBoolean("FromTargetE", true);
                // The tapped position is stored as scroll_to_position, next to the chapter id and
                // the FromTarget flags.
                pHelper.setInt("scroll_to_position", position);
                pHelper.setString("ComeFromChapterTheme",
                        "ChapterList");
                parseContent.mDataComputation();
            } else {
                Intent intent = new Intent(mContext, ThemeDataActivity.class);
                // themeId is written before startActivity, so it is already in preferences when
                // the theme screen starts.
                pHelper.setString("themeId", ((Datum) chapterList.getData().get(position)).getChapterId());
                mContext.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return chapterList.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mBookItem;
        CardView mCardView;

        public ViewHolder(View view) {
            super(view);
            mBookItem = view.findViewById(R.id.tvBookItem);
            mCardView = view.findViewById(R.id.mCardView);
        }
    }
}
