/*
 * Shows the grades stored in the local database and turns a tapped grade into the selected class.
 * On start it posts the class-list request, and only that request's success fills the list, from
 * dbHelper.getClassList. With no connection or no live weak reference, the list stays empty and no
 * alert appears. A tap from SelectClassAdapter posts the book-list request for that grade. The
 * grade waits in mGrade until the success callback saves it and opens the book shelf. Both
 * requests report back through onParseSuccess and onParseError under their request codes.
 */
package com.raldebex.rsapptivelearn.ui;

import static com.raldebex.rsapptivelearn.model.ResponseCode.BOOKS_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.LIVE_OR_TESTING;
import static com.raldebex.rsapptivelearn.model.ResponseCode.SELECT_CLASS_BY_GRADE;
import static com.raldebex.rsapptivelearn.model.ResponseCode.TWO;
import static com.raldebex.rsapptivelearn.model.ResponseString.IS_LIVE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REGISTER;
import static com.raldebex.rsapptivelearn.model.ResponseString.SELECTED_CLASS;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.SelectClassAdapter;
import com.raldebex.rsapptivelearn.databinding.ActivitySelectclassBinding;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.model.SelectClass_Data;
import com.raldebex.rsapptivelearn.services.UrlService;
import com.raldebex.rsapptivelearn.services.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the grades from the class list. A tap fetches that grade's books and opens the book
 * shelf; "add another grade" asks for a new registration.
 */
public class UserSelectClass extends BaseActivity {

    private ActivitySelectclassBinding binding;
    /**
     * Grade of the book-list request in flight. It is set before the request is sent so
     * onParseSuccess can save it, and each new tap overwrites it.
     */
    private String mGrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectclassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCommonUtils.screenEdgeToEdge(this, binding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This screen passes TWO to the registration dialog, where the book shelf passes ONE to
        // the same dialog.
        binding.addAnotherGrade.setOnClickListener(view -> mShowDialog.anotherRegistration(this, TWO));
        mGetClassList();
    }

    private void mSetClassList() {
        List<SelectClass_Data> classList = new ArrayList<>();
        // Each grade becomes one row, in the order dbHelper returns them. The rows come from the
        // database, not from the response body, and are read only after the class-list request
        // succeeds.
        for (String grade : dbHelper.getClassList()) {
            classList.add(new SelectClass_Data(grade));
        }
        binding.recyclerView.setAdapter(new SelectClassAdapter(classList, this));
    }

    private void mGetClassList() {
        // Unlike the book request, no internet alert is shown when offline; the request is simply
        // skipped.
        if (mAppConnectivityManager.isConnected() && AppWeakReferenceManager.mWeakReference.get() != null) {
            mCommonUtils.showLoading(this, "Please Wait...");
            new VolleyService(this, UrlService.BASE_URL + UrlService.CLASS_LIST, SELECT_CLASS_BY_GRADE,
                    VolleyService.HITMODE.POST, "", pHelper.getAppData(), null, false, VolleyService.REQUEST.JSONOBJECT,
                    VolleyService.RESPONSE.JSONOBJECT, 1);
        }
    }

    /**
     * Called by SelectClassAdapter with the tapped grade ("Nursery" already mapped to "Pre-KG").
     */
    public void mGetBooksLIst(String grade) {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                try {
                    mGrade = grade;
                    mCommonUtils.showLoading(this, "Please Wait...");
                    JSONObject postData = pHelper.getAppData();
                    // The app data gets the grade and the live-or-testing flag added, so the
                    // request asks for that grade's books.
                    postData.put(SELECTED_CLASS, grade);
                    postData.put(IS_LIVE, LIVE_OR_TESTING);
                    new VolleyService(this, UrlService.BASE_URL + UrlService.BOOKS_LIST, BOOKS_LIST,
                            VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                            VolleyService.RESPONSE.JSONOBJECT, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    @Override
    public void onParseSuccess(int requestCode) {
        // The loading dialog is dismissed for every request code before the branch.
        mCommonUtils.dismissDialog();
        if (requestCode == SELECT_CLASS_BY_GRADE) {
            mSetClassList();
        } else if (requestCode == BOOKS_LIST) {
            // Only a successful book-list response marks the install as registered and makes the
            // tapped grade the selected class that BookSelectionActivity reads on start.
            pHelper.setBoolean(REGISTER, true);
            pHelper.setString(SELECTED_CLASS, mGrade);
            startActivity(new Intent(this, BookSelectionActivity.class));
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            finish();
        }
    }

    @Override
    public void onParseError(int requestCode) {
        // On failure only the dialog closes. mGrade keeps the tapped grade but nothing is saved,
        // so the user can tap again.
        mCommonUtils.dismissDialog();
    }
}
