package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * The rows of the school pick-list dialog, shown as the searchable list's rows. The dialog searches
 * the database itself and hands each result over with setItems.
 */
public class SearchableSchoolListAdapter extends SearchableListAdapter {

    public SearchableSchoolListAdapter(Activity mActivity, EditText mEditText, ArrayList<String> itemList, Dialog mDialog) {
        super(mActivity, mEditText, itemList, mDialog);
    }

    /**
     * Keeps the given list itself; the caller calls notifyDataSetChanged.
     */
    public void setItems(ArrayList<String> itemList) {
        mItemList = itemList;
    }
}
