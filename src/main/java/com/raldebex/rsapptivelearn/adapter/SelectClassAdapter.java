/*
 * Shows the user's available grades as tappable cards and starts a book lookup for the chosen one.
 * The constructor sorts the caller's list in place and copies it into filterlist. Every later bind
 * and count reads that copy. Tapping a card stores the grade under ResponseString.GRADE and calls
 * mGetBooksLIst on the hosting UserSelectClass, mapping the displayed "Nursery" back to "Pre-KG".
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppVisibilityManager;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.model.SelectClass_Data;
import com.raldebex.rsapptivelearn.ui.UserSelectClass;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * SelectClassAdapter is used to show user multipal class.
 */

public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.ViewHolder> {

    private final List<SelectClass_Data> list_models;
    /**
     * Copy of the sorted list taken in the constructor; adding or removing items in the caller's
     * list later does not change what is shown.
     */
    private final List<SelectClass_Data> filterlist;

    private final Activity mActivity;
    private PreferenceHelper pHelper;
    private CommonUtils mCommonUtils;
    private AppVisibilityManager mAppVisibilityManager;
    private AppConnectivityManager mAppConnectivityManager;

    public SelectClassAdapter(List<SelectClass_Data> list, Activity activity) {
        this.list_models = list;
        this.mActivity = activity;

        //Sort class list wise here
        Collections.sort(list_models, new Comparator<SelectClass_Data>() {
            @Override
            public int compare(SelectClass_Data s1, SelectClass_Data s2) {
                // Numeric grades compare by value and come before other grades, which compare as
                // plain, case-sensitive strings. The ternary returns the same value on both
                // branches. A null grade may throw.
                int order;
                // For grades "10", "LKG", "2", "Pre-KG" the result is "2", "10", "LKG", "Pre-KG":
                // 2 and 10 compare as numbers, and "LKG" precedes "Pre-KG" because 'L' sorts
                // before 'P'.
                Integer n1 = gradeNumber(s1.getGrade());
                Integer n2 = gradeNumber(s2.getGrade());
                if (n1 != null && n2 != null) {
                    order = Integer.compare(n1, n2);
                } else if (n1 != null || n2 != null) {
                    order = (n1 != null) ? -1 : 1;
                } else {
                    order = s1.getGrade().compareTo(s2.getGrade());
                }
                return (order <= 0) ? order : order;
            }
        });

        // Copied after sorting, so the displayed order matches the sort.
        filterlist = new ArrayList<>();
        this.filterlist.addAll(list_models);
        pHelper = new PreferenceHelper(activity);
        mCommonUtils = new CommonUtils(activity);
        mAppVisibilityManager = AppVisibilityManager.getInstance();
        mAppConnectivityManager = AppConnectivityManager.getInstance(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_user_select_class, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads from filterlist, so position indexes the sorted copy, not the caller's original
        // order.
        final SelectClass_Data selectClassData = filterlist.get(position);

        String _userClass = "";
        _userClass = selectClassData.getGrade();
        // Only the display text changes; selectClassData keeps the raw grade, which the click
        // handler below reads.
        if (selectClassData.getGrade().equalsIgnoreCase("Pre-KG")) {
            _userClass = "Nursery";
        }

        holder.tvItemName.setText(_userClass);

        //Book Select
        holder.mCardView.setOnClickListener(view -> {

            String selectClass = "";
            if (selectClassData.getGrade().equalsIgnoreCase("Nursery")) {
                selectClass = "Pre-KG";
            } else {
                selectClass = selectClassData.getGrade();
            }
            // The grade preference is written before mGetBooksLIst runs; the hosting activity must
            // be a UserSelectClass or the cast throws.
            pHelper.setString(ResponseString.GRADE, selectClass);
            ((UserSelectClass) mActivity).mGetBooksLIst(selectClass);
        });

    }

    @Override
    public int getItemCount() {
        return filterlist.size();
    }

    /**
     * Returns the parsed value, or null whenever parseInt rejects the string, including null and
     * text such as "LKG"; a leading sign is accepted, so "+3" yields 3.
     */
    private static Integer gradeNumber(String grade) {
        try {
            return Integer.parseInt(grade);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName;
        ImageView icon;
        CardView mCardView;

        public ViewHolder(View view) {
            super(view);
            tvItemName = (TextView) view.findViewById(R.id.tvItemName);
            icon = (ImageView) view.findViewById(R.id.icon);
            mCardView = (CardView) view.findViewById(R.id.mCardView);

        }
    }
}
