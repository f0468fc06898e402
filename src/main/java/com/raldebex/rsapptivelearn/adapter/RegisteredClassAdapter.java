/*
 * Lists a user's registered classes as cards showing user name, school and class, with a submit
 * action on each row. Submitting a row stores that row's user name, class, school name and school
 * code in PreferenceHelper. It then asks the hosting RegisteredClassActivity to load the book list
 * for the class. The grade "Pre-KG" is displayed as "Nursery", and the submit path maps "Nursery"
 * back to "Pre-KG". Tapping the card itself goes separately to an optional
 * OnRecyclerViewItemClickPosition listener.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.RegisteredClassBeen;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.RegisteredClassActivity;

import java.util.List;

public class RegisteredClassAdapter extends RecyclerView.Adapter<RegisteredClassAdapter.MyRecyclerViewHolder> {

    private final List<RegisteredClassBeen> mRegisteredClassDetails;
    private final Activity mActivity;
    /**
     * Stays null until setOnItemClickListener is called, and card taps are ignored while it is
     * null.
     */
    private OnRecyclerViewItemClickPosition mItemClickListener;
    private PreferenceHelper pHelper;

    public RegisteredClassAdapter(Activity activity, List<RegisteredClassBeen> registeredClassDetails, PreferenceHelper sPreferenceHelper) {
        this.mRegisteredClassDetails = registeredClassDetails;
        this.mActivity = activity;
        this.pHelper = sPreferenceHelper;
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder myViewHolder, int position) {

        String _UserClass = "";
        myViewHolder.textUserName.setText(mRegisteredClassDetails.get(position).getUserName());
        myViewHolder.txtSchoolName.setText(mRegisteredClassDetails.get(position).getSchoolName());

        // The match ignores case, so "pre-kg" also shows as "Nursery"; a null class throws here.
        if (mRegisteredClassDetails.get(position).getUser_class().equalsIgnoreCase("Pre-KG")) {
            _UserClass = "Nursery";
        } else {
            _UserClass = mRegisteredClassDetails.get(position).getUser_class();
        }

        myViewHolder.textClass.setText(_UserClass);

        myViewHolder.textSubmit.setTag(position);
        myViewHolder.textSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int click_info = (int) v.getTag();

                String selectedClass = "";
                // The test reads the bound position while the else branch reads the tag; both hold
                // the same index, because the tag is set to position in the same bind. A stored
                // "Pre-KG" takes the else branch and is already sent as "Pre-KG", so the swap only
                // changes a class stored as "Nursery".
                if (mRegisteredClassDetails.get(position).getUser_class().equalsIgnoreCase("Nursery")) {
                    selectedClass = "Pre-KG";
                } else {
                    selectedClass = mRegisteredClassDetails.get(click_info).getUser_class();
                }
                // These preferences are written before the book request below, so they already
                // hold this row's values when it starts; the activity passed in must be a
                // RegisteredClassActivity or the cast throws.
                pHelper.setString(ResponseString.USER_NAME, mRegisteredClassDetails.get(position).getUserName());
                // The stored class is the raw value from the list, not the mapped selectedClass.
                pHelper.setString(ResponseString.USER_CLASS_NAME, mRegisteredClassDetails.get(position).getUser_class());
                pHelper.setString(ResponseString.USER_SCHOOL_NAME, mRegisteredClassDetails.get(position).getSchoolName());
                pHelper.setString(ResponseString.USER_SCHOOL_CODE, mRegisteredClassDetails.get(position).getSchool_code());
                ((RegisteredClassActivity) mActivity).mGetBooksLIst(selectedClass);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mRegisteredClassDetails.size();
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_reg_class, viewGroup, false);
        return new MyRecyclerViewHolder(view);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickPosition itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }

    public interface OnRecyclerViewItemClickPosition {
        void onItemClickListener(View view, int position);
    }

    public class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView mCardView;
        public TextView textUserName, txtSchoolName, textClass, textSubmit;
        public View view;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mCardView = itemView.findViewById(R.id.mCardView);
            textUserName = itemView.findViewById(R.id.textUserName);
            txtSchoolName = itemView.findViewById(R.id.txtSchoolName);
            textClass = itemView.findViewById(R.id.textClass);
            textSubmit = itemView.findViewById(R.id.textSubmit);
            mCardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the row is being
            // removed or rebound, and that value is passed on unchanged.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, getAdapterPosition());
            }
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
