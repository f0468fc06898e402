package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;

import java.util.ArrayList;

/**
 * The rows of the school pick-list dialog. The dialog searches the database itself and hands each
 * result over with setItems. A tap writes the school into the EditText and closes the dialog.
 */
public class SearchableSchoolListAdapter extends RecyclerView.Adapter<SearchableSchoolListAdapter.ItemHolder> {

    private final Activity mActivity;
    private final EditText mEditText;
    private final Dialog mDialog;
    private ArrayList<String> mItemList;

    public SearchableSchoolListAdapter(Activity mActivity, EditText mEditText, ArrayList<String> itemList, Dialog mDialog) {
        this.mActivity = mActivity;
        this.mEditText = mEditText;
        this.mDialog = mDialog;
        mItemList = itemList;
    }

    /**
     * Keeps the given list itself; the caller calls notifyDataSetChanged.
     */
    public void setItems(ArrayList<String> itemList) {
        mItemList = itemList;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        ItemHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(view -> {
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
}
