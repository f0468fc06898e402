/*
 * Runs the app's launch sequence. It shows a stored or default affirmation image, checks for an
 * immediate in-app update and confirms Google Play services. It then requests runtime permissions
 * and fetches either the state list or the books list before opening the next screen. Control
 * passes through delayed runnables on one Handler, the Play update and activity-result callbacks,
 * Volley responses handed to ParseContent, and the parse callbacks that pick the next step. The
 * registration flag and selected class are read once in onCreate and steer every later branch.
 * Device and app details must be written to preferences before the requests, because the request
 * bodies read them back from there.
 */
package com.raldebex.rsapptivelearn.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.CustomLoadingButton;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.interfaces.DataParseListener;
import com.raldebex.rsapptivelearn.interfaces.NetworkStateReceiverListener;
import com.raldebex.rsapptivelearn.interfaces.OnServiceResponseListener;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppVisibilityManager;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity
        implements OnServiceResponseListener, DataParseListener, NetworkStateReceiverListener {
    /**
     * Every delayed step is posted here, so onDestroy can cancel all pending steps with one call.
     */
    private Handler mNextScreenHandler;
    private ImageView ivAffirmation;
    private PreferenceHelper pHelper;
    private DataBaseHelper dbHelper;
    /**
     * Read once in onCreate. It chooses between the books list and the state list, and whether
     * MoveNext opens the intro video or registration.
     */
    private boolean isRegistered;
    private ParseContent pContent;
    private ShowDialog mShowDialog;
    /**
     * Static, but reassigned on every onCreate from the running SDK level, before mResumeWork can
     * launch the permission request.
     */
    private static String[] REQUIRED_PERMISSION;
    private String mSelectedClass;


    private CustomLoadingButton mLoadingButton;
    private AppVisibilityManager mAppVisibilityManager;
    private AppConnectivityManager mAppConnectivityManager;
    private CommonUtils mCommonUtils;
    private AppUpdateManager appUpdateManager;
    /**
     * Must match the check in onActivityResult that handles the result of the update flow.
     */
    private static final int REQUEST_UPDATE_CODE = 22;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state. The grant result is not inspected, so startup
     * continues the same way whether permissions are granted or denied.
     */
    ActivityResultLauncher<String[]> permissionsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        // Startup is blocked only when there is no cached state list and also no
                        // connection; with cached data or a network it continues.
                        if (dbHelper.isStateListDataEmpty() && !mAppConnectivityManager.isConnected()) {
                            ShowDialog.showAlert(SplashScreen.this, getResources().getString(R.string.error_internet), true);
                        } else {
                            if (isRegistered) {
                                mGetBooksLIst();
                            } else {
                                mGetStateList();
                            }
                        }


                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout is drawn behind the system bars from the first
        // frame.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        mCommonUtils = new CommonUtils(this);
        mCommonUtils.screenEdgeToEdge(this, findViewById(R.id.main));
        mCommonUtils.screenCaptureFLAGSECURE();

        // Detects all thread-policy violations but only logs them, so disk or network work on the
        // main thread is reported rather than crashing the app.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        FirebaseApp.initializeApp(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // SDK 29 to 32 asks for audio and camera. SDK 33 and above adds notification posting, and
        // SDK 28 and below adds external storage writing instead.
        if (android.os.Build.VERSION.SDK_INT > 28 && android.os.Build.VERSION.SDK_INT < 33) {
            REQUIRED_PERMISSION = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA};
        } else if (android.os.Build.VERSION.SDK_INT >= 33) {
            REQUIRED_PERMISSION = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.POST_NOTIFICATIONS};
        } else {
            REQUIRED_PERMISSION = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA};
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        pContent = new ParseContent(this);
        mShowDialog = new ShowDialog(this);
        dbHelper = new DataBaseHelper(this);
        pHelper = new PreferenceHelper(this);
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // posted runnables may touch views.
        mNextScreenHandler = new Handler();
        TextView tvVersion = findViewById(R.id.tvVersion);
        mAppVisibilityManager = new AppVisibilityManager();
        AppWeakReferenceManager mAppWeakReferenceManager = new AppWeakReferenceManager(this);
        mAppConnectivityManager = AppConnectivityManager.getInstance(this);

        mLoadingButton = findViewById(R.id.mLoadingButton);
        String androidApiVersion = mCommonUtils.getAndroidApiVersion();
        String deviceName = mCommonUtils.getDeviceName();

        // REGISTER defaults to false, so a fresh install takes the unregistered path.
        isRegistered = pHelper.getBoolean(ResponseString.REGISTER, false);
        mSelectedClass = pHelper.getString(ResponseString.SELECTED_CLASS, ResponseString.BLANK);

        // Stored now because the request builders read the API level and device name back from
        // preferences rather than from CommonUtils.
        pHelper.setString(ResponseString.ANDROID_API, androidApiVersion);
        pHelper.setString(ResponseString.ANDROID_API_NAME, deviceName);
        pHelper.setString(ResponseString.APP_VERSION, mCommonUtils.VersionName);
        tvVersion.setText("V:" + pHelper.getString(ResponseString.APP_VERSION, ResponseString.BLANK));

        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // One-time cleanup of previously downloaded files
        if (!pHelper.getBoolean("temp_flag", false)) {
            // Runs only while temp_flag is unset; setting it at the end makes this cleanup happen
            // once for the stored preferences. Only the directory's direct children are deleted,
            // and File.delete does not remove a subdirectory that is not empty.
            String targetPath = getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR_PARENTS;
            File targetDirector = new File(targetPath);

            if (targetDirector.isDirectory()) {
                String[] children = targetDirector.list();
                for (String child : children) {
                    new File(targetDirector, child).delete();
                }
            }

            // Cleared in the same one-time pass, after the file deletion.
            dbHelper.deleteVideoListData();
            pHelper.setBoolean("temp_flag", true);
        }

        //create a instance for affirmation imageview
        ivAffirmation = findViewById(R.id.ivAffirmation);
        ivAffirmation.setVisibility(View.GONE);
        // Returns image bytes as first and a colour string as second. A missing or unparsable
        // colour keeps the view's existing background.
        Pair<byte[], String> bytString = dbHelper.getAffirmation();
        if (bytString.second != null && !bytString.second.isEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException for an unknown colour string.
                // The exception is swallowed, so a bad stored value only skips the background.
                ivAffirmation.setBackgroundColor(Color.parseColor(bytString.second));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Non-empty stored bytes take priority, and Glide decodes them capped at 4096 by 4096
        // pixels and fitted inside the view. An empty array falls back to a fixed background
        // colour and a remote default image.
        if (bytString.first.length > 0) {
            // Application level affirmation
            Glide.with(getApplicationContext())
                    .load(bytString.first)
                    .override(4096, 4096)
                    .fitCenter()
                    .into(ivAffirmation);
            ivAffirmation.setVisibility(View.VISIBLE);
        } else {
            ivAffirmation.setBackgroundColor(Color.parseColor("#b57ccc"));
            // Default Affirmation show here........................
            Glide.with(getApplicationContext())
                    .load("https://admin.learnportal.example/storage/apptive_learn/Affirmation/1_b57ccc.png")
                    .into(ivAffirmation);
            ivAffirmation.setVisibility(View.VISIBLE);
        }

        // After 2.5 seconds the affirmation is hidden and the update check starts; every later
        // step chains from there.
        mNextScreenHandler.postDelayed(() -> {
            ivAffirmation.setVisibility(View.GONE);
            checkUpdate();
        }, 2500L);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Asks Play for update info. If an update is available and allows the immediate type, or a
     * developer-triggered update is already in progress, the full-screen update flow opens. Any
     * other state, or a failed query, continues startup through mResumeWork.
     */
    private void checkUpdate() {

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo);

            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo);

            } else {
                mResumeWork();

            }
        }).addOnFailureListener(e -> {
            e.printStackTrace();
            mResumeWork();

        }).addOnCompleteListener(task -> {

        });

    }


    /**
     * Opens the blocking update screen, whose outcome returns to onActivityResult under
     * REQUEST_UPDATE_CODE.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashScreen.this, REQUEST_UPDATE_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }


    /**
     * For update results, cancel and success only show a toast, while any other code shows a toast
     * and runs checkUpdate again. Code 1000 comes from the Play services error dialog and
     * re-enters mResumeWork, which checks Play services again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPDATE_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkUpdate();
            }

        } else if (requestCode == 1000) {
            mResumeWork();
        }
    }


    /**
     * Writes the app type and device id first, because mGetBooksLIst and mGetStateList read the
     * app type back when building the request body. If Play services are usable, it waits two
     * SPLASH_MILLIS delays one after the other, twice SPLASH_MILLIS in total, before asking for
     * permissions.
     */
    private void mResumeWork() {
        pHelper.setString(ResponseString.APP_TYPE, ResponseString.APP_CODE);
        pHelper.setString(ResponseString.DEVICE_ID, CommonUtils.getDeviceUUID(SplashScreen.this));


        if (checkPlayServices()) {
            mNextScreenHandler.postDelayed(() -> {
                mNextScreenHandler.postDelayed(() -> {
                    // Below Android 6 permissions are granted at install, so the decision the
                    // permission callback would make runs here directly.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        permissionsLauncher.launch(REQUIRED_PERMISSION);
                    } else {
                        if (dbHelper.isStateListDataEmpty() && !mAppConnectivityManager.isConnected()) {
                            ShowDialog.showAlert(this, getResources().getString(R.string.error_internet), true);
                        } else {
                            if (isRegistered) {
                                mGetBooksLIst();
                            } else {
                                mGetStateList();
                            }
                        }
                    }


                }, ResponseCode.SPLASH_MILLIS);
            }, ResponseCode.SPLASH_MILLIS);

        }
    }

    /**
     * Returns true only on SUCCESS. A recoverable error shows Google's resolution dialog with
     * request code 1000 and returns false, leaving startup to onActivityResult. An unrecoverable
     * error shows a toast, finishes the activity and also returns false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // Request code 1000 is handled in onActivityResult, which resumes startup.
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1000).show();
            } else {

                Toast.makeText(getApplicationContext(), "This device is not supported.", Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }

        return true;
    }
    @Override
    protected void onDestroy() {
        // Drops all pending runnables so none run against a destroyed activity or start another
        // screen after exit.
        mNextScreenHandler.removeCallbacksAndMessages(null);
        Utils.freeMemory();
        super.onDestroy();
    }

    /**
     * After ResponseCode.INTERVAL the loader is reset and hidden. A STATE_LIST result goes on to
     * the books list when registered and to MoveNext otherwise; any other request code goes
     * straight to MoveNext.
     */
    @Override
    public void onParseSuccess(int requestCode) {
        if (requestCode == ResponseCode.STATE_LIST) {
            mNextScreenHandler.postDelayed(() -> {
                mLoadingButton.reset();
                mLoadingButton.setVisibility(View.INVISIBLE);
                if (isRegistered) {
                    mGetBooksLIst();
                } else {
                    MoveNext();
                }

            }, ResponseCode.INTERVAL);
        } else {
            mNextScreenHandler.postDelayed(() -> {
                mLoadingButton.reset();
                mLoadingButton.setVisibility(View.INVISIBLE);
                MoveNext();

            }, ResponseCode.INTERVAL);
        }
    }

    /**
     * Mirrors onParseSuccess, so a failed parse leads to the same next step as a successful one.
     */
    @Override
    public void onParseError(int requestCode) {
        if (requestCode == ResponseCode.STATE_LIST) {
            mNextScreenHandler.postDelayed(() -> {
                mLoadingButton.reset();
                mLoadingButton.setVisibility(View.INVISIBLE);
                if (isRegistered) {
                    mGetBooksLIst();
                } else {
                    MoveNext();
                }

            }, ResponseCode.INTERVAL);
        } else {
            mNextScreenHandler.postDelayed(() -> {
                mLoadingButton.reset();
                mLoadingButton.setVisibility(View.INVISIBLE);
                MoveNext();

            }, ResponseCode.INTERVAL);
        }
    }

    /**
     * When offline it skips the request and calls MoveNext, which then depends on cached books.
     * When online, the request is sent only if the weak reference still holds a context and the
     * app is in the foreground; otherwise neither a request nor any navigation happens here.
     */
    private void mGetBooksLIst() {
        if (mAppConnectivityManager.isConnected()) {
            if (!(AppWeakReferenceManager.mWeakReference.get() == null)) {
                if (!mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                    mLoadingButton.startLoading();
                    mLoadingButton.setVisibility(View.VISIBLE);

                    try {
                        // The body carries device and app details plus the selected class, the
                        // live flag and the Android id. The response comes back through
                        // onServiceResponse tagged with BOOKS_LIST.
                        JSONObject mParam = new JSONObject();
                        mParam.put(ResponseString.ANDROID_API, pHelper.getString(ResponseString.ANDROID_API, ResponseString.BLANK));
                        mParam.put(ResponseString.ANDROID_API_NAME, pHelper.getString(ResponseString.ANDROID_API_NAME, ResponseString.BLANK));
                        mParam.put(ResponseString.APP_VERSION, mCommonUtils.VersionName);
                        mParam.put(ResponseString.APP_TYPE, pHelper.getString(ResponseString.APP_TYPE, ResponseString.BLANK));
                        mParam.put(ResponseString.SELECTED_CLASS, mSelectedClass);
                        mParam.put(ResponseString.IS_LIVE, ResponseCode.LIVE_OR_TESTING);
                        mParam.put(ResponseString.REG_DEVICE_ID, Utils.getAndroidId(getApplicationContext()));
                        new VolleyService(this, "https://userdetails.learnportal.example/apptive_api/applist/index.php",
                                ResponseCode.BOOKS_LIST, VolleyService.HITMODE.POST, "", mParam, null, false,
                                VolleyService.REQUEST.JSONOBJECT, VolleyService.RESPONSE.JSONOBJECT, 1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            MoveNext();
        }
    }

    /**
     * Uses the same guards as mGetBooksLIst with a smaller body of device and app details only.
     * The response is tagged STATE_LIST, so onParseSuccess can chain to the books list or to
     * MoveNext.
     */
    private void mGetStateList() {
        if (mAppConnectivityManager.isConnected()) {
            if (!(AppWeakReferenceManager.mWeakReference.get() == null)) {
                if (!mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                    mLoadingButton.startLoading();
                    mLoadingButton.setVisibility(View.VISIBLE);

                    try {
                        JSONObject mParam = new JSONObject();
                        mParam.put(ResponseString.ANDROID_API, pHelper.getString(ResponseString.ANDROID_API, ResponseString.BLANK));
                        mParam.put(ResponseString.ANDROID_API_NAME, pHelper.getString(ResponseString.ANDROID_API_NAME, ResponseString.BLANK));
                        mParam.put(ResponseString.APP_VERSION, mCommonUtils.VersionName);
                        mParam.put(ResponseString.APP_TYPE, pHelper.getString(ResponseString.APP_TYPE, ResponseString.BLANK));

                        new VolleyService(this, "https://userdetails.learnportal.example/apptive_api/state/index.php",
                                ResponseCode.STATE_LIST, VolleyService.HITMODE.POST, "", mParam, null, false,
                                VolleyService.REQUEST.JSONOBJECT, VolleyService.RESPONSE.JSONOBJECT, 1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            MoveNext();
        }
    }

    @Override
    public void onNetworkUnavailable() {

    }

    @Override
    public void onNetworkAvailable() {

    }

    /**
     * A registered user with no cached books and no connection gets an error alert instead of
     * navigation. Otherwise an IS_ACTIVE value of In-Active, matched ignoring case, shows the
     * register-again dialog with the stored message. Any other value opens the intro video and
     * finishes this screen, and unregistered users go to registration.
     */
    public void MoveNext() {
        if (isRegistered) {

            if (dbHelper.isBooksListDataEmpty() && !mAppConnectivityManager.isConnected()) {
                ShowDialog.showAlert(this, getResources().getString(R.string.error_internet), true);
            } else {
                if (pHelper.getString(ResponseString.IS_ACTIVE, ResponseString.BLANK).equalsIgnoreCase("In-Active")) {
                    mShowDialog.showAlertRegisterAgain(this,
                            pHelper.getString(ResponseString.IS_ACTIVE_MESSAGE, ResponseString.BLANK)
                    );
                } else {
                    startActivity(new Intent(this, AppIntroductionVideo.class));
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    finish();
                }
            }
        } else {
            startActivity(new Intent(this, RegistrationActivity.class));
            finish();
        }
    }

    /**
     * Network errors, progress handling and responses are all passed to ParseContent with the
     * request code unchanged.
     */
    @Override
    public void onServiceError(VolleyError error, int requestCode, ProgressDialog progressDialog) {
        pContent.onResponseError(error, requestCode, progressDialog);
    }

    @Override
    public void onServiceError(ProgressDialog progressDialog) {
        pContent.mOpenProgress(progressDialog);
    }

    @Override
    public void onServiceResponse(String response, int requestCode, ProgressDialog progressDialog) {
        pContent.onResponseSuccess(response, requestCode, progressDialog);
    }
}
