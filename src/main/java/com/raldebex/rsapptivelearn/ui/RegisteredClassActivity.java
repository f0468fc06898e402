/*
 * Lists the classes stored in the local database for the class name saved in preferences, and lets
 * the user register another class. A book-list request for a chosen class goes through
 * mGetBooksLIst, which also clears Glide's caches. On success it records the registration and
 * class in preferences and moves to BookSelectionActivity. Back always leads to
 * BookSelectionActivity. The adapter is kept in a static field that onDestroy releases.
 */
package com.raldebex.rsapptivelearn.ui;

import static com.raldebex.rsapptivelearn.model.ResponseCode.BOOKS_LIST;
import static com.raldebex.rsapptivelearn.model.ResponseCode.LIVE_OR_TESTING;
import static com.raldebex.rsapptivelearn.model.ResponseCode.TWO;
import static com.raldebex.rsapptivelearn.model.ResponseString.ANDROID_API;
import static com.raldebex.rsapptivelearn.model.ResponseString.ANDROID_API_NAME;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_VERSION;
import static com.raldebex.rsapptivelearn.model.ResponseString.BLANK;
import static com.raldebex.rsapptivelearn.model.ResponseString.FONT_TYPE;
import static com.raldebex.rsapptivelearn.model.ResponseString.IS_LIVE;
import static com.raldebex.rsapptivelearn.model.ResponseString.REGISTER;
import static com.raldebex.rsapptivelearn.model.ResponseString.SELECTED_CLASS;
import static com.raldebex.rsapptivelearn.model.ResponseString.USER_CLASS_NAME;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.RegisteredClassAdapter;
import com.raldebex.rsapptivelearn.bean.RegisteredClassBeen;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredClassActivity extends BaseActivity {
    //Declare Variables / Widget
    private RecyclerView mRecyclerView; //recycler view
    private RecyclerView.LayoutManager mLayoutManager; //layout manager

    private CustomLoadingButton btnNewRegistration;

    private TextView noRecordTextView, textTitle;

    /**
     * The initial empty list is replaced by the database result in init.
     */
    private List<RegisteredClassBeen> mRegisteredClassDetails = new ArrayList<>();

    /**
     * Static, so it outlives the activity instance. onDestroy nulls it only while it is still this
     * screen's adapter.
     */
    public static RegisteredClassAdapter mRegisteredClassAdapter;
    /**
     * Starts as the preference class name from init. mGetBooksLIst overwrites it with the
     * requested class, and onParseSuccess saves that value as SELECTED_CLASS.
     */
    private String ClassName;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to BookSelectionActivity and finishes this screen instead of returning to the
        // previous activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(RegisteredClassActivity.this, BookSelectionActivity.class);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the secure-screen flag through its own CommonUtils before the layout is set.
        // mCommonUtils is then created for edge-to-edge setup and later calls.
        new CommonUtils(RegisteredClassActivity.this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_registered_class_screen);
        mCommonUtils = new CommonUtils(RegisteredClassActivity.this);
        mCommonUtils.screenEdgeToEdge(this, (View) findViewById(R.id.main));
        init();
    }

    @Override
    protected void onDestroy() {
        // The adapter is cleared only if it is still the one attached here, so an adapter from a
        // newer instance of this screen is not wiped.
        if (mRecyclerView != null && mRecyclerView.getAdapter() == mRegisteredClassAdapter) {
            mRegisteredClassAdapter = null;
        }
        super.onDestroy();
    }

    private void init() {
        Typeface iFontLight = Typeface.createFromAsset(mContext.getAssets(), FONT_TYPE);
        textTitle = (TextView) findViewById(R.id.textTitle);
        btnNewRegistration = (CustomLoadingButton) findViewById(R.id.btnNewRegistration);
        noRecordTextView = (TextView) findViewById(R.id.txtNoRecord);
        mRecyclerView = (RecyclerView) findViewById(R.id.data_list);

        textTitle.setTypeface(iFontLight);
        noRecordTextView.setTypeface(iFontLight);
        btnNewRegistration.setTypeface(iFontLight);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRegisteredClassDetails.clear();

        try {
            //Get Registered Classes in Data List
            ClassName = pHelper.getString(USER_CLASS_NAME, BLANK);
            // With no saved class name, BLANK is passed to the database query.
            mRegisteredClassDetails = dbHelper.getRegisteredClasses(ClassName);
            // The no-record text is hidden only when at least one class is found. With none it
            // stays as the layout shows it.
            if (mRegisteredClassDetails.size() > 0) {
                try {
                    noRecordTextView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Set Adapter
            mRegisteredClassAdapter = new RegisteredClassAdapter(this, mRegisteredClassDetails, pHelper);
            mRecyclerView.setAdapter(mRegisteredClassAdapter);
            mRegisteredClassAdapter.notifyDataSetChanged();

            //Setup the Click Listener
            mRegisteredClassAdapter.setOnItemClickListener(new RegisteredClassAdapter.OnRecyclerViewItemClickPosition() {

                @Override
                public void onItemClickListener(View view, int position) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnNewRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the another-registration dialog, passing the TWO code from ResponseCode.
                mShowDialog.anotherRegistration(RegisteredClassActivity.this, TWO);
            }
        });

    }

    /**
     * Public, so a caller outside this class can request books for a class. Offline it shows the
     * internet alert instead.
     */
    public void mGetBooksLIst(String className) {
        if (mAppConnectivityManager.isConnected()) {
            // Cache clearing starts whenever the device is connected, even if the checks below
            // then skip the request.
            new CacheClearAsyncTask().execute();
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                if (!mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                    try {
                        // The class is stored before posting so onParseSuccess can save the class
                        // that was actually requested.
                        ClassName = className;
                        btnNewRegistration.startLoading();
                        JSONObject postData = new JSONObject();
                        postData.put(ANDROID_API, pHelper.getString(ANDROID_API, BLANK));
                        postData.put(ANDROID_API_NAME, pHelper.getString(ANDROID_API_NAME, BLANK));
                        postData.put(APP_VERSION, mCommonUtils.VersionName);
                        postData.put(APP_TYPE, pHelper.getString(APP_TYPE, BLANK));
                        postData.put(SELECTED_CLASS, className);
                        // The body mixes preference values, the app version and the
                        // LIVE_OR_TESTING flag under IS_LIVE. Missing preferences are sent as
                        // BLANK.
                        postData.put(IS_LIVE, LIVE_OR_TESTING);
                        new VolleyService(this, "https://userdetails.publisher.example/apptive_api/applist/index.php", BOOKS_LIST,
                                VolleyService.HITMODE.POST, "", postData, null, false, VolleyService.REQUEST.JSONOBJECT,
                                VolleyService.RESPONSE.JSONOBJECT, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            ShowDialog.showInternetAlert(this,getResources().getString(R.string.error_internet));
        }
    }

    @Override
    public void onParseSuccess(int requestCode) {
        // Marks the user as registered and saves the selected class before switching to book
        // selection with a push-down animation.
        if (requestCode == BOOKS_LIST) {
            btnNewRegistration.loadingSuccessful();
            pHelper.setBoolean(REGISTER, true);
            pHelper.setString(SELECTED_CLASS, ClassName);
            Intent bookSelection = new Intent(this, BookSelectionActivity.class);
            startActivity(bookSelection);
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            finish();
        }
    }

    @Override
    public void onParseError(int requestCode) {
        // Any error code resets the button to its "New Registration" label.
        btnNewRegistration.loadingFailed();
        btnNewRegistration.reset();
        btnNewRegistration.setText("New Registration");
    }

    /**
     * Clears Glide's disk cache on a background thread, then its memory cache in onPostExecute on
     * the main thread, which is where Glide requires each to run.
     */
    public class CacheClearAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Glide.get(RegisteredClassActivity.this).clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Glide.get(RegisteredClassActivity.this).clearMemory();
        }
    }
}
