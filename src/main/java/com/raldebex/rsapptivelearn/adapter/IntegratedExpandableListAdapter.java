/*
 * Backs an ExpandableListView whose groups are title strings and whose children are the string
 * list stored under each title in the map. Group and child rows are text views inflated from
 * list_group and list_item, and they are reused when the list passes a convertView. Binding errors
 * are caught and logged instead of thrown. IDs are simply positions, and every child row can be
 * selected.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldebex.rsapptivelearn.R;

import java.util.List;
import java.util.Map;

public class IntegratedExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> mExpandableListTitle;
    private Map<String, List<String>> mExpandableListDetail;
    private LayoutInflater mLayoutInflater;
    private final int lastExpandedGroupPosition = -1;
    private ExpandableListView lv;
    public List<Integer> groupImages;

    public IntegratedExpandableListAdapter(Context context, List<String> expandableListTitle,
                                           Map<String, List<String>> expandableListDetail) {
        // Any exception during setup is swallowed, and the fields it had not yet reached stay
        // unset.
        try {
            this.mContext = context;
            this.mExpandableListTitle = expandableListTitle;
            this.mExpandableListDetail = expandableListDetail;
            mLayoutInflater = (LayoutInflater) mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
        }

    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Children are looked up by group title, so every title in the list must be a key in the
        // map; a missing key makes the chained get throw NullPointerException.
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            final String expandedListText = (String) getChild(listPosition, expandedListPosition);
            // A row is inflated only when the list has none to reuse; a reused row just gets new
            // text.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.list_item, null);
            }

            TextView expandedListTextView = (TextView) convertView
                    .findViewById(R.id.expandedListItem);
            expandedListTextView.setText(expandedListText);
        } catch (Exception e) {
            // On failure the row is returned as it came in, which may be null, and the error is
            // only logged.
            Log.i("tag", e.toString());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Uses the same title-to-map lookup as getChild; the count is the number of child strings
        // under that title.
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition))
                .size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.mExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        try {
            String listTitle = (String) getGroup(listPosition);
            ImageView imageView;

            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.list_group, null);
            }

            TextView lblListHeader = (TextView) convertView.findViewById(R.id.listTitle);
            // The header text is set to opaque black on every bind, overriding whatever colour the
            // layout declares.
            lblListHeader.setTextColor(Color.parseColor("#000000"));
            lblListHeader.setText(listTitle);
            imageView = (ImageView) convertView.findViewById(R.id.imageView);
        } catch (Exception e) {
            Log.i("tag", e.toString());
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Positions serve as IDs, so an ID can point to different data after the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every child reports itself as selectable, so child clicks reach the list's listeners.
        return true;
    }
}
