/*
 * Backs a RecyclerView in a pick-list dialog where each row shows one string. A tap copies the
 * row's text into the target EditText and dismisses the dialog. getFilter rebuilds the shown list
 * from a private copy taken at construction, then publishes it and redraws every row.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the searchable pick-list dialog. A tap writes the row's text into the EditText and
 * closes the dialog. The filter keeps the items that contain the query, ignoring case, and always
 * searches the items given at construction.
 */
public class SearchableListAdapter extends RecyclerView.Adapter<SearchableListAdapter.ItemHolder> implements Filterable {

    private final Activity mActivity;
    private final EditText mEditText;
    private final Dialog mDialog;
    /**
     * The list the rows currently show. It is package-private so SearchableSchoolListAdapter can
     * swap it, and each filter result replaces it outright.
     */
    List<String> mItemList;
    private final List<String> mItemListClone;

    public SearchableListAdapter(Activity mActivity, EditText mEditText, ArrayList<String> itemList, Dialog mDialog) {
        this.mActivity = mActivity;
        this.mEditText = mEditText;
        this.mDialog = mDialog;
        mItemList = itemList;
        // A copy, so later edits to the caller's list, or a published filter result, never change
        // what a filter searches.
        mItemListClone = new ArrayList<>(itemList);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        ItemHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(view -> {
                // Reads the row's current text, so after filtering a tap writes the string on
                // screen, not the one at the original position.
                mEditText.setText(textView.getText().toString());
                mDialog.dismiss();
            });
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.simple_recyclerview_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.textView.setText(mItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. It keeps no state of its own: it reads mItemListClone
        // and writes mItemList.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<String> filteredList = new ArrayList<>();
                // Only the query is trimmed; items are compared untrimmed. An empty or blank query
                // keeps every item, because contains("") is true. For example, " Ab " becomes "ab"
                // and keeps both "Lab" and "ABC".
                String query = charSequence.toString().toLowerCase().trim();
                for (String item : mItemListClone) {
                    if (item.toLowerCase().contains(query)) {
                        filteredList.add(item);
                    }
                }
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter publishes on the main thread, so the swap and the redraw happen there
                // after performFiltering has run on a worker thread.
                mItemList = (List<String>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
