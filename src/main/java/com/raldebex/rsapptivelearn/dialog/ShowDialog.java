/*
 * Builds and shows the app's dialogs. Some are plain alerts made with AlertDialog.Builder; others
 * are custom layouts for registration, permissions, book download, install and delete, list
 * pickers, exercise results, video quiz answers, ISBN scanning and log reports. Instance methods
 * share the current Dialog, inflater, view and activity through fields, and most of them call
 * checkOpenDialog first so a new dialog replaces one still showing. The book flow runs from
 * mBookDataDownload through PRDownloader callbacks that store status in DataBaseHelper, then to
 * mBookInstallation, while mBookDelete removes stored files and rows. Results reach the host by
 * casting it to callback interfaces or activity classes, or by starting activities.
 */
package com.raldebex.rsapptivelearn.dialog;

import static com.raldebex.rsapptivelearn.BaseActivity.DisplayHeight;
import static com.raldebex.rsapptivelearn.BaseActivity.DisplayWidth;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.journeyapps.barcodescanner.ScanOptions;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.AnimationTestAdapter;
import com.raldebex.rsapptivelearn.adapter.DialogAdapter;
import com.raldebex.rsapptivelearn.adapter.SearchableListAdapter;
import com.raldebex.rsapptivelearn.adapter.SearchableSchoolListAdapter;
import com.raldebex.rsapptivelearn.bean.AppDetails;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.bean.IsbnVerifyBookData;
import com.raldebex.rsapptivelearn.bean.NotificationDetails;
import com.raldebex.rsapptivelearn.bean.OptionSelectBean;
import com.raldebex.rsapptivelearn.customView.CustomText;
import com.raldebex.rsapptivelearn.customView.SimpleDividerItemDecoration;
import com.raldebex.rsapptivelearn.downloader.OnCancelListener;
import com.raldebex.rsapptivelearn.downloader.OnDownloadListener;
import com.raldebex.rsapptivelearn.downloader.OnPauseListener;
import com.raldebex.rsapptivelearn.downloader.OnProgressListener;
import com.raldebex.rsapptivelearn.downloader.OnStartOrResumeListener;
import com.raldebex.rsapptivelearn.downloader.PRDownloader;
import com.raldebex.rsapptivelearn.downloader.Progress;
import com.raldebex.rsapptivelearn.downloader.Status;
import com.raldebex.rsapptivelearn.downloaderTask.BookInstallerTask;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.interfaces.DialogCallBack;
import com.raldebex.rsapptivelearn.interfaces.InternetRetryListener;
import com.raldebex.rsapptivelearn.interfaces.NotificationListener;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppZipFileManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.RegistrationActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMcqTimingActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMultipleTypeActivity;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;
import com.raldebex.rsapptivelearn.ui.zxing_scanner.BarcodeScannerActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

/**
 * Each instance keeps one current custom dialog in mDialog and the activity it belongs to in
 * mActivity. The static fields are shared by every instance and hold the views of the newest
 * exercise result dialog.
 */
public class ShowDialog {
    // Define Variables
    private static TextView mTextViewAnswer;
    private static Button mButtonDialogYes;
    private static Button mButtonDialogNo;
    /**
     * Shared layout of the most recent exercise result dialog; every result method overwrites it
     * before reading views from it.
     */
    private static View layout;
    private final PreferenceHelper pHelper;
    /**
     * School rows shown by the school pickers; each query replaces it with the list returned by
     * getSchoolListTop5.
     */
    ArrayList<String> schoolData = new ArrayList<>();
    /**
     * Custom dialog this instance shows now. checkOpenDialog and most button handlers dismiss it
     * and set it to null, and those handlers act only while it is non-null and showing.
     */
    private Dialog mDialog;
    private LayoutInflater mLayoutInflater;
    private View mView;
    private final AppConnectivityManager mAppConnectivityManager;
    private final CommonUtils mCommonUtils;
    /**
     * Host activity; most show methods overwrite it with their argument, so handlers and
     * mBookDelete use the activity of the latest call on this instance.
     */
    private Activity mActivity;
    private final DataBaseHelper dbHelper;
    /**
     * Download parameters for the book picked in mBookDataDownload. mDownloadDir is the root
     * folder from Utils.getRootDirPath, and mBookDelete builds its file path from it.
     */
    private String mDownloadDir, bookTitle, bookCode, Assets_URL, Assets_FILE;
    /**
     * Id returned by PRDownloader for the current transfer; 0 means none was started from the open
     * download dialog, and the cancel and error callbacks set it back to 0.
     */
    private int downloadBookId;
    /**
     * Last progress object from the downloader; the close and cancel buttons read it to save or
     * blank the stored byte counts.
     */
    private Progress mProgress;

    /**
     * Creates the database, preference and utility helpers once for this activity; the
     * connectivity manager comes from the shared getInstance call.
     */
    public ShowDialog(Activity mActivity) {
        this.mActivity = mActivity;
        // This helper serves the notification, download and exercise paths;
        // mFillSimpleSpinnerSchool uses a helper passed in instead.
        dbHelper = new DataBaseHelper(mActivity);
        mAppConnectivityManager = AppConnectivityManager.getInstance(mActivity);
        pHelper = new PreferenceHelper(mActivity);
        mCommonUtils = new CommonUtils();
    }


    /**
     * Non-cancelable alert whose message is parsed as HTML; OK closes it and, when isFinished is
     * true, also finishes the activity.
     */
    public static void showAlert(Activity activity, String message, boolean isFinished) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(Html.fromHtml(message));
        // Not cancelable, so back and outside taps do nothing and only the button closes it.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinished) {
                    alertDialog.show().cancel();
                    activity.finish();
                } else {
                    alertDialog.show().cancel();
                }
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        // The message TextView exists only once the dialog is shown, so it is looked up on the
        // shown dialog and centered afterwards.
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Registration prompt with an HTML message and two buttons. Register now always opens
     * RegistrationActivity and finishes the current activity; Not now finishes it only when
     * isFinished is true.
     */
    public static void showAlertRegistration(Activity activity, String message, boolean isFinished) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(Html.fromHtml(message));
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.register_now), (dialog, which) -> {
            dialog.dismiss();
            // Registration is started before finish() so the user lands on the new screen with the
            // push-down animation.
            Intent registrationIntent = new Intent(activity, RegistrationActivity.class);
            activity.startActivity(registrationIntent);
            activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            alertDialog.show().cancel();
            activity.finish();
        });

        // Not now leaves the user on this screen unless isFinished asks to finish the activity.
        alertDialog.setNegativeButton(activity.getResources().getString(R.string.not_now), (dialog, which) -> {
            dialog.dismiss();
            if (isFinished) {
                alertDialog.show().cancel();
                activity.finish();
            } else {
                alertDialog.show().cancel();
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        // The buttons exist only after show(), so their all-caps styling is turned off here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        dialog.show();
    }

    /**
     * Plain OK alert for network problems; the message is set as plain text, not HTML. Java picks
     * this overload over the Context one whenever the argument's static type is Activity, since
     * Activity is the more specific type.
     */
    public static void showInternetAlert(Activity activity, String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                alertDialog.show().cancel();
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Same OK alert for any Context, such as a service or adapter context; the title and button
     * texts come from that context's resources.
     */
    public static void showInternetAlert(Context context, String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(context.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                alertDialog.show().cancel();
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Alert whose only button is Re-try, for callers that can repeat a failed network request.
     */
    public static void showInternetAlertWithRetry(Context context, String message, InternetRetryListener retryListener) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(context.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        alertDialog.setPositiveButton(context.getResources().getString(R.string.re_try), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Notify the retry listener
                if (retryListener != null) {
                    retryListener.onRetry();
                }

                dialog.dismiss();
                alertDialog.show().cancel();
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * Book-not-found dialog that always ends the current screen: No finishes it, Yes opens
     * RegistrationActivity first and then finishes. The argument also replaces the mActivity field
     * that the handlers read.
     */
    public void BookNotFound(final Activity mActivity) {
        // Dismisses any dialog this instance still shows before mDialog is reused.
        checkOpenDialog();
        this.mActivity = mActivity;
        mDialog = new Dialog(this.mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // A transparent window background lets the inflated layout draw its own shape and corners.
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_book_not_found, null);
        // Minimum size follows BaseActivity's display size: on a 1080 by 2340 pixel screen the
        // view is at least 972 wide and 585 tall.
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);
        mDialog.setContentView(mView);
        // Initializing the views of the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btnDialogNo) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                    // The field read here was set from the parameter above, so both name the same
                    // activity.
                    ShowDialog.this.mActivity.finish();
                } else if (id == R.id.btnDialogYes) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                    // The registration screen is started before this one finishes.
                    ShowDialog.this.mActivity.startActivity(new Intent(ShowDialog.this.mActivity, RegistrationActivity.class));
                    ShowDialog.this.mActivity.finish();
                }
            }
        };
        mView.findViewById(R.id.btnDialogNo).setOnClickListener(onClickListener);
        mView.findViewById(R.id.btnDialogYes).setOnClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Confirms deleting the notification at mClickPositions in mNotificationDetails. Yes deletes
     * its database row, removes it from the list and informs the host activity. An exception while
     * building the dialog is printed and no dialog appears.
     */
    public void mDeleteNotification(final int mClickPositions, final List<NotificationDetails> mNotificationDetails) {
        try {
            // Clears the previous dialog first, since mDialog is about to point at a new one.
            checkOpenDialog();
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            mView = mLayoutInflater.inflate(R.layout.dialog_notification_delete, null);
            mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
            mView.setMinimumHeight(DisplayHeight / 4);
            mDialog.setContentView(mView);
            // Initializing the views of the dialog.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.btnDialogNo) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    } else if (id == R.id.btnDialogYes) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                        // The row id is read before the entry is removed; removing first would
                        // shift the next item into that index, e.g. after removing position 2 of 5
                        // the old item 3 sits at 2.
                        dbHelper.deleteNotificationData(mNotificationDetails.get(mClickPositions).getId());
                        // The list passed in is changed in place. The host must implement
                        // NotificationListener, and that cast runs at click time, outside the
                        // surrounding try; the position it gets is the index just removed.
                        mNotificationDetails.remove(mClickPositions);
                        // Calling the interface
                        ((NotificationListener) mActivity).onNotification("deleteNotification", mClickPositions);
                    }
                }
            };
            mView.findViewById(R.id.btnDialogNo).setOnClickListener(onClickListener);
            mView.findViewById(R.id.btnDialogYes).setOnClickListener(onClickListener);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and forgets the current dialog when it is showing, then drops the cached inflater
     * and view. A dialog that exists but is not showing stays referenced in mDialog.
     */
    public void checkOpenDialog() {
        //Check whether the dialog is open.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mLayoutInflater != null) {
            mLayoutInflater = null;
        }
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * isNeverAsk true shows an OK/Quit dialog: OK restarts the screen, Quit finishes it.
     * isNeverAsk false hands over to promptSettings.
     */
    public void PermissionDenied(boolean isNeverAsk) {
        if (isNeverAsk) {
            try {
                mDialog = new Dialog(mActivity);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);
                Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
                mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                mView = mLayoutInflater.inflate(R.layout.dialog_permission_denied, null);
                mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
                mView.setMinimumHeight(DisplayHeight / 4);
                mDialog.setContentView(mView);
                // Initializing the views of the dialog.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.btnDialogOK) {
                            // Both actions sit inside the showing check, so a tap after mDialog
                            // was cleared or replaced does nothing.
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                                mDialog = null;
                                // Starting the activity's own launch intent before finish() brings
                                // up a fresh instance of the same screen.
                                mActivity.startActivity(mActivity.getIntent());
                                mActivity.finish();
                            }
                        } else if (id == R.id.btnDialogQuit) {
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                                mDialog = null;
                                mActivity.finish();
                            }
                        }
                    }
                };
                mView.findViewById(R.id.btnDialogOK).setOnClickListener(onClickListener);
                mView.findViewById(R.id.btnDialogQuit).setOnClickListener(onClickListener);
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            promptSettings();
        }
    }

    /**
     * Method promptSettings()
     * Shows a dialog that leads the user to the app settings to grant permissions.
     * has no parameters.
     */
    public void promptSettings() {
        // Go to settings closes the dialog and opens the app's details page in system settings
        // while the activity stays alive; Cancel closes it and finishes the activity.
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_go_permission_setting, null);
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);
        mDialog.setContentView(mView);
        // Initializing the views of the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btnDialogGoSetting) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                        // Settings opens only after the dialog is gone.
                        goToSettings();
                    }
                } else if (id == R.id.btnDialogCancel) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                        mActivity.finish();
                    }
                }
            }
        };
        mView.findViewById(R.id.btnDialogGoSetting).setOnClickListener(onClickListener);
        mView.findViewById(R.id.btnDialogCancel).setOnClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Method goToSettings()
     * Opens the application details screen of the system settings.
     * has no parameters.
     */
    private void goToSettings() {
        // The package URI names this app so settings opens its own details page; the NEW_TASK flag
        // lets that screen start in its own task.
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mActivity.getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(myAppSettings);
    }

 /**
  * Full-screen book download dialog that drives one PRDownloader transfer. The main button starts,
  * pauses or resumes it, and for an UPDATE request first removes the old copy. Downloader
  * callbacks keep the label, progress views and stored status in step: DOWNLOAD with UNKNOWN,
  * PAUSE with RUNNING, RESUME with PAUSED, INSTALL with COMPLETED. On completion the dialog closes
  * and mBookInstallation starts.
  */
 public void mBookDataDownload(final Activity context, final BookSelectionDetails bookSelectionDetails, final String btnShow) {
     try {
         mActivity = context;
         // Reset so the new dialog never reuses an id left from an earlier book on this instance.
         downloadBookId = 0;
         bookTitle = bookSelectionDetails.getBook_title();
         bookCode = bookSelectionDetails.getBook_code();
         Assets_URL = bookSelectionDetails.getBook_assets_path();
         Assets_FILE = bookSelectionDetails.getBook_assets_file();
         // mBookDelete reads this directory too, so it is set before the UPDATE path calls it.
         mDownloadDir = Utils.getRootDirPath(context);
         final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setCanceledOnTouchOutside(false);
         dialog.setCancelable(false);
         // A local dialog, not mDialog, so checkOpenDialog on this instance cannot close it; only
         // its own handlers do.
         Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
         LayoutInflater li = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

         final View mDialogView = li.inflate(R.layout.dialog_book_selection, null);

         // Apply the system window insets as padding to the view
         CommonUtils commonUtils = new CommonUtils(context);
         // The cast requires the context to be a ComponentActivity.
         commonUtils.screenEdgeToEdge((ComponentActivity) context, mDialogView.findViewById(R.id.main));
         final RelativeLayout relativeLayoutProgress = mDialogView.findViewById(R.id.mRelativeLayoutProgress);
         final TextView textViewDownloadPerSize = mDialogView.findViewById(R.id.mTextViewDownloadPerSize);
         final TextView textViewStatus = mDialogView.findViewById(R.id.mTextViewStatus);
         final ProgressBar progressBar = mDialogView.findViewById(R.id.mProgressBar);
         final TextView textViewBookSelection = mDialogView.findViewById(R.id.mTextViewBookSelection);
         final ImageView imageViewBookSelection = mDialogView.findViewById(R.id.mImageViewBookSelection);
         ImageView imageViewClose = mDialogView.findViewById(R.id.mImageViewClose);
         final Button mButtonDownload = mDialogView.findViewById(R.id.mButtonDownload);
         final Button mButtonCancel = mDialogView.findViewById(R.id.mButtonCancel);
         // The title uses the asset font named by ResponseString.FONT_TYPE1 and is parsed as HTML.
         Typeface mFontHand = Typeface.createFromAsset(context.getAssets(), ResponseString.FONT_TYPE1);
         textViewBookSelection.setTypeface(mFontHand);
         textViewBookSelection.setText(Html.fromHtml(bookTitle));
         // replaceAll treats its first argument as a regular expression, so the dot matches any
         // character and every match gets the ISBN folder inserted. For example, covers/abc.jpg
         // with ISBN 123 becomes covers/abc/123.jpg.
         String IMAGE_URL = bookSelectionDetails.getBook_cover_image().replaceAll(".jpg", "/" + bookSelectionDetails.getVerifiedIsbn() + ".jpg");
         // If the ISBN image fails, Glide loads the plain cover URL instead.
         // DiskCacheStrategy.DATA caches the original downloaded bytes.
         Glide.with(context).load(IMAGE_URL).error(bookSelectionDetails.getBook_cover_image()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.loading).into(imageViewBookSelection);
         LinearLayout.LayoutParams paramsDialog = new LinearLayout.LayoutParams(DisplayWidth - (DisplayWidth / 16), (int) (DisplayHeight - (DisplayHeight / 3.75)));
         // A stored id of 0 means the book has no download record, so the button keeps its layout
         // text and Cancel its layout visibility.
         int DOWNLOAD_BOOK_ID = dbHelper.getDownloadBookId(bookCode);
         // The progress panel starts hidden in every case.
         relativeLayoutProgress.setVisibility(View.GONE);
         // The label comes from the stored state: COMPLETED shows INSTALL, an UPDATE request shows
         // UPDATE, and any other recorded state shows RESUME with Cancel visible.
         if (DOWNLOAD_BOOK_ID != 0) {
             if (dbHelper.getDownloadBookStatus(bookCode) == ResponseCode.COMPLETED) {
                 mButtonDownload.setText("INSTALL");
                 mButtonCancel.setVisibility(View.GONE);
                 relativeLayoutProgress.setVisibility(View.GONE);
             } else if (btnShow.equalsIgnoreCase("UPDATE")) {
                 mButtonDownload.setText("UPDATE");
                 mButtonCancel.setVisibility(View.GONE);
                 relativeLayoutProgress.setVisibility(View.GONE);
             } else {
                 mButtonDownload.setText("RESUME");
                 mButtonCancel.setVisibility(View.VISIBLE);
             }
         }
         dialog.setContentView(mDialogView);
         View.OnClickListener onClickListener = new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Nothing runs offline; the internet alert is shown instead.
                 if (mAppConnectivityManager.isConnected()) {
                     // UPDATE first removes the installed copy. mBookDelete clears the download
                     // file and rows, then each entry directly inside the book's folder under
                     // getFilesDir is deleted, and the book's video rows are dropped.
                     if (btnShow.equalsIgnoreCase("UPDATE")) {
                         mBookDelete(bookSelectionDetails);
                         String path = context.getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR_PARENTS + File.separator + bookSelectionDetails.book_code;
                         File dir = new File(path);
                         if (dir.isDirectory()) {
                             // list() gives names only, so each is joined back to dir; File.delete
                             // removes plain files and empty folders, not folders with content.
                             String[] children = dir.list();
                             for (int i = 0; i < children.length; i++) {
                                 new File(dir, children[i]).delete();
                             }
                         }
                         dbHelper.deleteBookVideo(bookSelectionDetails.book_code);
                     }
                     // The same button toggles: while the transfer is RUNNING a tap pauses it, and
                     // the pause callback then relabels the button RESUME.
                     if (Status.RUNNING == PRDownloader.getStatus(downloadBookId)) {
                         PRDownloader.pause(downloadBookId);
                     } else {
                         // Indeterminate until the first start or progress callback supplies real
                         // values.
                         progressBar.setIndeterminate(true);
                         // ContextCompat.getColor is used from API 23 on and Resources.getColor
                         // before it; both tint the spinner with colorPrimaryDark.
                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                             progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                         } else {
                             progressBar.getIndeterminateDrawable().setColorFilter(mActivity.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                         }
                         relativeLayoutProgress.setVisibility(View.VISIBLE);
                         // A paused transfer is resumed, not rebuilt; returning here skips
                         // building new listeners and the info row.
                         if (Status.PAUSED == PRDownloader.getStatus(downloadBookId)) {
                             PRDownloader.resume(downloadBookId);
                             return;
                         }
                         // Builds and starts a new request; start() returns the id kept in
                         // downloadBookId, and the listeners below run later as the transfer moves
                         // on.
                         downloadBookId = PRDownloader.download(Assets_URL, mDownloadDir, Assets_FILE).build()
                                 .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                     @Override
                                     public void onStartOrResume() {
                                         // On start or resume the button becomes PAUSE, Cancel
                                         // appears and the stored status becomes RUNNING.
                                         progressBar.setIndeterminate(false);
                                         mButtonDownload.setText("PAUSE");
                                         mButtonCancel.setVisibility(View.VISIBLE);
                                         dbHelper.updateBookDownloadStatus(ResponseCode.RUNNING, bookCode);
                                     }
                                 }).setOnPauseListener(new OnPauseListener() {
                                     @Override
                                     public void onPause() {
                                         // Saving PAUSED means the next dialog for this book opens
                                         // with RESUME.
                                         mButtonDownload.setText("RESUME");
                                         mButtonCancel.setVisibility(View.VISIBLE);
                                         dbHelper.updateBookDownloadStatus(ResponseCode.PAUSED, bookCode);
                                         relativeLayoutProgress.setVisibility(View.GONE);
                                     }
                                 }).setOnCancelListener(new OnCancelListener() {
                                     @Override
                                     public void onCancel() {
                                         // Cancel resets the dialog to DOWNLOAD, removes the
                                         // progress row found through the download id, and marks
                                         // that book UNKNOWN.
                                         mButtonDownload.setText("DOWNLOAD");
                                         mButtonCancel.setVisibility(View.GONE);
                                         progressBar.setProgress(0);
                                         textViewDownloadPerSize.setText("");
                                         // This local bookCode shadows the field; it is looked up
                                         // from the id before the id is set to 0.
                                         String bookCode = dbHelper.getDownloadBookCode(downloadBookId);
                                         dbHelper.deleteBookDownloadProgressInfoData(bookCode);
                                         downloadBookId = 0;
                                         dbHelper.deleteBookDownloadProgressInfoData(bookCode);
                                         dbHelper.updateBookDownloadStatus(ResponseCode.UNKNOWN, bookCode);
                                         progressBar.setIndeterminate(false);
                                         relativeLayoutProgress.setVisibility(View.GONE);
                                     }
                                 }).setOnProgressListener(new OnProgressListener() {
                                     @Override
                                     public void onProgress(Progress progress) {
                                         // Kept so the close button can save current and total
                                         // bytes later.
                                         mProgress = progress;
                                         // Whole percent by long division: 2,500,000 of 10,000,000
                                         // bytes gives 25. It relies on totalBytes being above
                                         // zero.
                                         long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                         progressBar.setProgress((int) progressPercent);
                                         // Utils builds the line showing downloaded and total
                                         // size.
                                         textViewDownloadPerSize.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                         progressBar.setIndeterminate(false);
                                         relativeLayoutProgress.setVisibility(View.VISIBLE);
                                     }
                                 }).start(new OnDownloadListener() {
                                     @Override
                                     public void onDownloadComplete() {
                                         // Completion marks the book COMPLETED, closes this dialog
                                         // and passes the same book details to mBookInstallation.
                                         mButtonDownload.setText("INSTALL");
                                         mButtonCancel.setVisibility(View.GONE);
                                         relativeLayoutProgress.setVisibility(View.GONE);
                                         // The status is saved before install starts, so a dialog
                                         // opened again for this book shows INSTALL.
                                         dbHelper.updateBookDownloadStatus(ResponseCode.COMPLETED, bookCode);
                                         if (dialog != null && dialog.isShowing()) {
                                             dialog.dismiss();
                                         }
                                         // mBookInstallation sets mActivity and mDownloadDir again
                                         // for the same activity.
                                         mBookInstallation(mActivity, bookSelectionDetails, dbHelper);
                                     }

                                     @Override
                                     public void onError(com.raldebex.rsapptivelearn.downloader.Error error) {
                                         // Any download error puts the dialog back to DOWNLOAD and
                                         // clears the stored progress row and status, as a cancel
                                         // does.
                                         mButtonDownload.setText("DOWNLOAD");
                                         textViewDownloadPerSize.setText("");
                                         progressBar.setProgress(0);
                                         String bookCode = dbHelper.getDownloadBookCode(downloadBookId);
                                         dbHelper.deleteBookDownloadProgressInfoData(bookCode);
                                         downloadBookId = 0;
                                         dbHelper.updateBookDownloadStatus(ResponseCode.UNKNOWN, bookCode);
                                         mButtonCancel.setVisibility(View.GONE);
                                         progressBar.setIndeterminate(false);
                                         relativeLayoutProgress.setVisibility(View.GONE);
                                     }
                                 });
                         // InsertBookDownloadProgressData
                         if (dbHelper.isNewBookDownloadInfoId(downloadBookId) && downloadBookId != 0) {
                             // An info row is written once per id and never for id 0; it holds
                             // title, code, current date and time, two empty progress fields and
                             // RUNNING.
                             String date_time = CommonUtils.getCurrentDateTime();
                             dbHelper.InsertBookDownloadInfoData(downloadBookId, bookTitle, bookCode, date_time, "", "", ResponseCode.RUNNING);
                         }
                     }
                 } else {
                     //show internet present dialog
                     ShowDialog.showInternetAlert(mActivity, mActivity.getResources().getString(R.string.error_internet));
                 }
             }
         };
         mButtonDownload.setOnClickListener(onClickListener);

         mButtonCancel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Cancel stops the transfer by the id held in this dialog, resets labels and
                 // progress, marks the book UNKNOWN and deletes its progress row.
                 relativeLayoutProgress.setVisibility(View.VISIBLE);
                 PRDownloader.cancel(downloadBookId);
                 mButtonDownload.setText("DOWNLOAD");
                 mButtonCancel.setVisibility(View.GONE);
                 progressBar.setProgress(0);
                 dbHelper.updateBookDownloadStatus(ResponseCode.UNKNOWN, bookCode);
                 progressBar.setIndeterminate(false);
                 relativeLayoutProgress.setVisibility(View.GONE);
                 dbHelper.deleteBookDownloadProgressInfoData(bookCode);
                 // Once any progress was seen, the stored byte fields for this code are blanked.
                 if (mProgress != null) {
                     dbHelper.updateBookDownloadProgressInfoData("", "", bookCode);
                 }
             }
         });

         imageViewClose.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The id is read from the database, not from downloadBookId, so closing also
                 // pauses a transfer for this book started from an earlier dialog.
                 int storedDownloadBookId = dbHelper.getDownloadBookId(bookCode);
                 Status downloadStatus = PRDownloader.getStatus(storedDownloadBookId);
                 if (Status.RUNNING == downloadStatus) {
                     PRDownloader.pause(storedDownloadBookId);
                 }
                 // Saves the last byte counts as strings so the stored progress survives the
                 // dialog.
                 if (mProgress != null) {
                     dbHelper.updateBookDownloadProgressInfoData(String.valueOf(mProgress.currentBytes), String.valueOf(mProgress.totalBytes), bookCode);
                 }
                 if (dialog != null && dialog.isShowing()) {
                     dialog.dismiss();
                 }
                 // Recreating the activity redraws the screen with the new download state.
                 mActivity.recreate();
             }
         });
         dialog.show();
     } catch (Exception e) {
         e.printStackTrace();
     }
 }

    /**
     * Full-screen, non-cancelable install dialog. It is shown first, then BookInstallerTask runs
     * with the book details, download directory, database helper and the dialog itself.
     */
    public void mBookInstallation(Activity context, BookSelectionDetails bookSelectionDetails, DataBaseHelper dbHelper) {
        this.mActivity = context;
        mDownloadDir = Utils.getRootDirPath(this.mActivity);
        mDialog = new Dialog(this.mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.mActivity.getResources().getColor(android.R.color.transparent)));
        LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View installationView = layoutInflater.inflate(R.layout.dialog_book_installation, null);
        installationView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        // Minimum height is 90 percent of the display, e.g. 2106 of 2340 pixels.
        installationView.setMinimumHeight((int) (DisplayHeight * 0.9f));
        mDialog.setContentView(installationView);
        mDialog.show();
        // Installing book
        new BookInstallerTask(context, bookSelectionDetails, mDialog, mDownloadDir, dbHelper).execute();
    }

    /**
     * Confirms deleting a downloaded book. Yes calls mBookDelete, deletes the entries directly
     * inside the book folder under getFilesDir, drops its video rows, closes the dialog and
     * recreates the activity. No only closes.
     */
    public void mDeleteBook(Activity context, final BookSelectionDetails bookList) {
        try {
            mActivity = context;
            // Set before any handler can call mBookDelete, which builds its path from this
            // directory.
            mDownloadDir = Utils.getRootDirPath(context);
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            mView = mLayoutInflater.inflate(R.layout.dialog_book_delete, null);
            mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
            mView.setMinimumHeight(DisplayHeight / 4);
            mDialog.setContentView(mView);
            // Initializing the views of the dialog.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.btnDialogNo) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    } else if (id == R.id.btnDialogYes) {
                        mBookDelete(bookList);
                        String path = context.getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR_PARENTS + File.separator + bookList.book_code;
                        File dir = new File(path);
                        if (dir.isDirectory()) {
                            String[] children = dir.list();
                            for (int i = 0; i < children.length; i++) {
                                new File(dir, children[i]).delete();
                            }
                        }
                        dbHelper.deleteBookVideo(bookList.book_code);
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                        // Recreate reloads the screen so the removed book shows its new state.
                        mActivity.recreate();
                    }
                }
            };
            mView.findViewById(R.id.btnDialogNo).setOnClickListener(onClickListener);
            mView.findViewById(R.id.btnDialogYes).setOnClickListener(onClickListener);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one book's download and records. mDownloadDir must have been set by an earlier call
     * on this instance, because it is only read here.
     */
    public void mBookDelete(BookSelectionDetails bookList) {
        bookList.getBook_title();
        String bookCode_ = bookList.getBook_code();
        String bookId_ = bookList.getBook_id();
        // remove the downloaded file, otherwise cancel a pending download
        String filePath = mDownloadDir + "/" + bookCode_;
        File nFile = new File(filePath);
        // Only one branch runs: an existing file named by the book code is deleted; otherwise a
        // stored download id other than 0 is cancelled.
        if (nFile.exists()) {
            // remove file
            AppZipFileManager.deleteFile(nFile);
        } else {
            int DOWNLOAD_BOOK_ID = dbHelper.getDownloadBookId(bookCode_);
            if (DOWNLOAD_BOOK_ID != 0) {
                PRDownloader.cancel(DOWNLOAD_BOOK_ID);
            }
        }
        // update BookSelection table and change downloadStatus to [0]
        dbHelper.updateBookSelectionDownloadStatus(bookId_, ResponseCode.ZERO);
        // delete bookCode from DownloadProgressInfo table
        dbHelper.deleteBookDownloadProgressInfoData(bookCode_);
        // if bookId exists in BookDownload table, update it.
        if (dbHelper.existBookDownloadId(bookId_)) {
            // Only a book with a BookDownload row is flagged ONE, passed to Utils.mSendData when
            // online, and removed from the downloaded-book info table.
            dbHelper.updateBookDownloadData(bookId_, ResponseCode.ONE);
            if (mAppConnectivityManager.isConnected()) {
                //show service call for book delete
                Utils.mSendData(mActivity);
            }
            // remove book from DownloadedBookInfo table
            dbHelper.deleteBookDownloadedBookInfoData(bookCode_);
        }
    }

    /*
     * Method mSpaceAlert
     * Shows an alert if there is not enough space.
     * has one parameter context, Activity
     * */
    public void mSpaceAlert(Activity context) {
        try {
            // The dialog is built on the mActivity field while the inflater comes from the context
            // argument; OK only closes it.
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            mLayoutInflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            mView = mLayoutInflater.inflate(R.layout.dialog_space_alert, null);
            mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
            mView.setMinimumHeight(DisplayHeight / 4);
            mDialog.setContentView(mView);
            // Initializing the views of the dialog.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btnDialogOK) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                }
            };
            mView.findViewById(R.id.btnDialogOK).setOnClickListener(onClickListener);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Method mFillSimpleSpinner
     * Creates a popup list to show data like (city list, school list etc).
     * has four parameters
     * mActivity, Activity
     * editText, EditText
     * itemArray, ArrayList<String> , itemName, String (as title)
     * */
    public void mFillSimpleSpinner(Activity mActivity, final EditText editText, ArrayList<String> itemArray, final String itemName) {
        // Replaces any showing dialog. Rows come from itemArray, and the adapter is given the
        // target EditText and the dialog itself.
        checkOpenDialog();
        this.mActivity = mActivity;
        mDialog = new Dialog(this.mActivity, android.R.style.Theme_Black_NoTitleBar);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_simple_list, null);
        // Apply the system window insets as padding to the view
        mCommonUtils.screenEdgeToEdge((ComponentActivity) this.mActivity, mView.findViewById(R.id.main));
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);
        // Set up the RecyclerView
        final AutoCompleteTextView mAutoCompleteTextViewSearch = mView.findViewById(R.id.search);
        // Hint and title join the select string directly to itemName, so any space must come from
        // one of them.
        mAutoCompleteTextViewSearch.setHint(mActivity.getString(R.string.select) + itemName);
        final RecyclerView recyclerView = mView.findViewById(R.id.data_list);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this.mActivity.getResources()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        TextView mTextViewTitle = mView.findViewById(R.id.txtTitle);
        TextView mTextViewNoRecord = mView.findViewById(R.id.txtNoRecord);
        mTextViewTitle.setText(mActivity.getString(R.string.select) + itemName);
        //check array data
        if (itemArray.size() > 0) {
            // An empty itemArray shows only the no-record text and adds no search listener.
            recyclerView.setVisibility(View.VISIBLE);
            mTextViewNoRecord.setVisibility(View.GONE);
            // Setup adapter
            final SearchableListAdapter mSearchableCityListAdapter = new SearchableListAdapter(this.mActivity, editText, itemArray, mDialog);
            recyclerView.setAdapter(mSearchableCityListAdapter);
            mSearchableCityListAdapter.notifyDataSetChanged();
            // TextWatcher for search box text change event
            mAutoCompleteTextViewSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each text change runs the adapter's Filter with the full current text.
                    mSearchableCityListAdapter.getFilter().filter(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            mTextViewNoRecord.setVisibility(View.VISIBLE);
        }
        mDialog.setContentView(mView);
        // Initializing the views of the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close text dismisses; back and outside taps are disabled.
                if (v.getId() == R.id.textClose) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            }
        };
        mView.findViewById(R.id.textClose).setOnClickListener(onClickListener);
        mDialog.show();
    }
    /**
     * School picker whose rows come from getSchoolListTop5 on the instance's helper, not from
     * itemArray; itemArray only decides whether searching is offered. The list stays hidden until
     * the first text change, then each change runs a new query with the typed text and swaps the
     * adapter's items.
     */
    public void mFillSimpleSpinnerOnlySchool(Activity mActivity, final EditText editText, ArrayList<String> itemArray, final String itemName) {
        checkOpenDialog();
        this.mActivity = mActivity;
        mDialog = new Dialog(this.mActivity, android.R.style.Theme_Black_NoTitleBar);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_simple_list, null);
        // Apply the system window insets as padding to the view
        mCommonUtils.screenEdgeToEdge((ComponentActivity) this.mActivity, mView.findViewById(R.id.main));
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);
        // Set up the RecyclerView
        final AutoCompleteTextView mAutoCompleteTextViewSearch = mView.findViewById(R.id.search);
        // The hint uses the search string while the title below uses select.
        mAutoCompleteTextViewSearch.setHint(mActivity.getString(R.string.search) + itemName);
        final RecyclerView recyclerView = mView.findViewById(R.id.data_list);
        recyclerView.setVisibility(View.GONE);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this.mActivity.getResources()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        TextView mTextViewTitle = mView.findViewById(R.id.txtTitle);
        TextView mTextViewNoRecord = mView.findViewById(R.id.txtNoRecord);
        mTextViewTitle.setText(mActivity.getString(R.string.select) + itemName);
        //check array data
        schoolData.clear();
        // First query with empty text; its result replaces schoolData.
        schoolData = dbHelper.getSchoolListTop5("");
        // The check is on itemArray even though the rows shown come from the database.
        if (itemArray.size() > 0) {
            mTextViewNoRecord.setVisibility(View.GONE);
            // Setup adapter
            final SearchableSchoolListAdapter mSearchableCityListAdapter = new SearchableSchoolListAdapter(this.mActivity, editText, schoolData, mDialog);
            recyclerView.setAdapter(mSearchableCityListAdapter);
            mSearchableCityListAdapter.notifyDataSetChanged();
            // TextWatcher for search box text change event
            mAutoCompleteTextViewSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The list from the last query is cleared, the new result is stored, and
                    // setItems hands it to the adapter before the redraw.
                    schoolData.clear();
                    schoolData = dbHelper.getSchoolListTop5(charSequence.toString());
                    mSearchableCityListAdapter.setItems(schoolData);
                    mSearchableCityListAdapter.notifyDataSetChanged();
                    // The first text change reveals the list.
                    recyclerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            mTextViewNoRecord.setVisibility(View.VISIBLE);
        }
        mDialog.setContentView(mView);
        // Initializing the views of the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.textClose) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            }
        };
        mView.findViewById(R.id.textClose).setOnClickListener(onClickListener);
        mDialog.show();
    }

    /*
     * Method mFillSimpleSpinnerSchool
     * Creates a popup list of schools read from the database.
     * has five parameters
     * mActivity, Activity
     * editText, EditText
     * itemArray, ArrayList<String> , itemName, String (as title)
     * dbHelper, DataBaseHelper
     * */
    public void mFillSimpleSpinnerSchool(Activity mActivity, final EditText editText, ArrayList<String> itemArray, final String itemName, final DataBaseHelper dbHelper) {
        // Uses the dbHelper argument, which shadows the field, and a full-screen theme. Here the
        // list shows at once and its visibility follows the database result, not itemArray.
        checkOpenDialog();
        this.mActivity = mActivity;
        mDialog = new Dialog(this.mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_simple_list, null);
        // Set up the RecyclerView
        final AutoCompleteTextView mAutoCompleteTextViewSearch = mView.findViewById(R.id.search);
        mAutoCompleteTextViewSearch.setHint(mActivity.getString(R.string.search) + itemName);
        final RecyclerView recyclerView = mView.findViewById(R.id.data_list);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this.mActivity.getResources()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        TextView mTextViewTitle = mView.findViewById(R.id.txtTitle);
        TextView mTextViewNoRecord = mView.findViewById(R.id.txtNoRecord);
        mTextViewTitle.setText(mActivity.getString(R.string.select) + itemName);
        //check array data
        schoolData.clear();
        schoolData = dbHelper.getSchoolListTop5("");
        // With no rows from the empty query, the no-record text shows and no search listener is
        // added, so typing cannot fill the list.
        if (schoolData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mTextViewNoRecord.setVisibility(View.GONE);

            // Setup adapter
            final SearchableSchoolListAdapter mSearchableCityListAdapter = new SearchableSchoolListAdapter(this.mActivity, editText, schoolData, mDialog);
            recyclerView.setAdapter(mSearchableCityListAdapter);
            mSearchableCityListAdapter.notifyDataSetChanged();
            // TextWatcher for search box text change event
            mAutoCompleteTextViewSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    schoolData.clear();
                    schoolData = dbHelper.getSchoolListTop5(charSequence.toString());
                    mSearchableCityListAdapter.setItems(schoolData);
                    mSearchableCityListAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            mTextViewNoRecord.setVisibility(View.VISIBLE);
        }
        mDialog.setContentView(mView);
        // Initializing the views of the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.textClose) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            }
        };
        mView.findViewById(R.id.textClose).setOnClickListener(onClickListener);
        mDialog.show();
    }

    /*
     * Method customAlertMessage
     * Shows an alert message.
     * has two parameters
     * mTitle, String
     * message, String
     * */

    public void customAlertMessage(String mTitle, String message) {
        // Yes finishes mActivity; No only closes the alert, as builder buttons close the dialog on
        // their own. Only Resources.NotFoundException is caught.
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
            alertDialogBuilder.setTitle(mTitle);
            alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton(mActivity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    mActivity.finish();
                }
            }).setNegativeButton(mActivity.getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result dialog for a finished exercise. ACTIVITY picks one of three answer layouts by
     * case-insensitive match with the exercise, practise or spellOFun strings. The animation plays
     * with mAnswer as text, and the button closes it and calls fromDialogBack on the host.
     */
    public void showDialogFinishExercise(Activity activity, SpannableString mAnswer, boolean isWheelActivity, String ACTIVITY) {
        try {
            checkOpenDialog();
            this.mActivity = activity;
            // A local Dialog, not mDialog, so later checkOpenDialog calls do not close it; only
            // its button does.
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (ACTIVITY.equalsIgnoreCase(mActivity.getString(R.string.exercise))) {
                layout = mLayoutInflater.inflate(R.layout.dialog_answer_exercise, null);
            }
            if (ACTIVITY.equalsIgnoreCase(mActivity.getString(R.string.practise))) {
                layout = mLayoutInflater.inflate(R.layout.dialog_answer_practice, null);
            }
            if (ACTIVITY.equalsIgnoreCase(mActivity.getString(R.string.spellOFun))) {
                layout = mLayoutInflater.inflate(R.layout.dialog_answer_spellofun, null);
            }
            // When ACTIVITY matches none of the three strings, layout keeps whatever an earlier
            // call stored in the shared static field, or stays null so the call throws and the
            // catch prints it.
            layout.setMinimumWidth((int) (DisplayWidth * 0.9f));
            layout.setMinimumHeight(DisplayHeight / 4);
            dialog.setContentView(layout);
            // These static fields are shared by all instances and point at views of the newest
            // result dialog.
            mTextViewAnswer = layout.findViewById(R.id.mTextViewAnswer);
            mButtonDialogYes = layout.findViewById(R.id.mButtonDialogYes);
            final LottieAnimationView animationView = layout.findViewById(R.id.animation_view);
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                }
            });
            animationView.playAnimation();
            mTextViewAnswer.setText(mAnswer);
            // The host must be a BaseActivity; this cast runs at click time, outside the try.
            mButtonDialogYes.setOnClickListener(v -> {
                dialog.dismiss();
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                ((BaseActivity) mActivity).fromDialogBack();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result dialog for an MCQ exercise with mAnswer, the animation and an OK button. OK moves on
     * to the dashboard or ExerciseMultipleTypeActivity with color and subject from preferences.
     */
    public void showDialogFinishMCQExercise(Activity activity, SpannableString mAnswer, boolean isWheelActivity, String ACTIVITY, String mwheelActionContent) {
        try {
            checkOpenDialog();
            this.mActivity = activity;
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = layoutInflater.inflate(R.layout.dialog_answer_list_exercise, null);
            layout.setMinimumWidth((int) (DisplayWidth * 0.9f));
            layout.setMinimumHeight(DisplayHeight / 4);
            dialog.setContentView(layout);
            TextView textViewAnswer = layout.findViewById(R.id.mTextViewAnswer);
            Button mButtonDialogOk = layout.findViewById(R.id.mButtonDialogOk);
            final LottieAnimationView animationView = layout.findViewById(R.id.animation_view);
            RelativeLayout mRelativeLayoutDialogFooter = layout.findViewById(R.id.mRelativeLayoutDialogFooter);
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                }
            });
            animationView.playAnimation();
            // Margins are in pixels: 60 below the answer text and 50 above the footer.
            LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsText.setMargins(0, 0, 0, 60);
            LinearLayout.LayoutParams paramsFoot = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsFoot.setMargins(0, 50, 0, 0);
            textViewAnswer.setLayoutParams(paramsText);
            mRelativeLayoutDialogFooter.setLayoutParams(paramsFoot);
            mButtonDialogOk.setVisibility(View.VISIBLE);
            textViewAnswer.setText(mAnswer);
            dialog.show();
            mButtonDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (animationView.isAnimating()) {
                        animationView.cancelAnimation();
                    }
                    Intent intent;
                    // When the stored question list has exactly one entry whose type matches the
                    // MCQ array key, the flow goes to the dashboard; any other count or type opens
                    // ExerciseMultipleTypeActivity.
                    if (dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).size() == 1 && dbHelper.getMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY).get(0).getQuestionType().equalsIgnoreCase(ResponseString.MCQ_QUESTIONS_ARRAY)) {
                        intent = new Intent(mActivity, DashBoardActivity.class);
                    } else {
                        intent = new Intent(mActivity, ExerciseMultipleTypeActivity.class);
                    }
                    // The wheel marker is forwarded only on an exact, case-sensitive match with
                    // WHEEL_ACTIVITY.
                    if (mwheelActionContent.equals(ResponseString.WHEEL_ACTIVITY)) {
                        intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);
                    }
                    // Preference defaults are the colorAnimation resource id for color and BLANK
                    // for subject.
                    intent.putExtra(ResponseString.COLOR, pHelper.getInt(ResponseString.COLOR, R.color.colorAnimation));
                    intent.putExtra(ResponseString.SUBJECT, pHelper.getString(ResponseString.SUBJECT, ResponseString.BLANK));
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result dialog for a typing exercise. It lists every answered option, counts correct ones and
     * builds a styled summary. When any wrong answer was recorded it offers More, which opens the
     * corrections list; otherwise OK moves on.
     */
    public void showDialogFinishTypingExercise(Activity activity, String mAnswer, boolean isWheelActivity, String ACTIVITY, Map<Integer, OptionSelectBean> optionSelectBeanHashMap, String mwheelActionContent) {

        try {
            checkOpenDialog();
            this.mActivity = activity;
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Map values are copied and sorted by OptionSelectBean's natural order, so the list
            // follows that order, not map order.
            List<OptionSelectBean> optionSelectBeanList = new ArrayList<>();
            for (Map.Entry<Integer, OptionSelectBean> entry : optionSelectBeanHashMap.entrySet()) {
                optionSelectBeanList.add(entry.getValue());
            }
            Collections.sort(optionSelectBeanList);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = layoutInflater.inflate(R.layout.dialog_answer_list_exercise, null);
            layout.setMinimumWidth((int) (DisplayWidth * 0.9f));
            layout.setMinimumHeight(DisplayHeight / 4);

            dialog.setContentView(layout);
            // mViewUpper is shown only by the two typing result dialogs.
            layout.findViewById(R.id.mViewUpper).setVisibility(View.VISIBLE);

            TextView textViewAnswer = layout.findViewById(R.id.mTextViewAnswer);
            Button mButtonDialogOk = layout.findViewById(R.id.mButtonDialogOk);
            Button mButtonDialogMore = layout.findViewById(R.id.mButtonDialogMore);
            ListView listView = layout.findViewById(R.id.list);
            final LottieAnimationView animationView = layout.findViewById(R.id.animation_view);
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                }
            });
            animationView.playAnimation();
            // The adapter gets the full sorted list with mode first; the corrections dialog uses
            // mode second.
            DialogAdapter dialogAdapter = new DialogAdapter(mActivity, optionSelectBeanList, "first");
            listView.setAdapter(dialogAdapter);
            List<String> wrongAnswerList = new ArrayList<>();
            wrongAnswerList.clear();
            // A row adds to the wrong list when it carries a non-null wrong answer and to the
            // score when isCorrectAnswer is true; the two checks are separate.
            int resultValue = 0;
            for (int i = 0; i < optionSelectBeanList.size(); i++) {
                if (optionSelectBeanList.get(i).getWrongAnswer() != null) {
                    wrongAnswerList.add(optionSelectBeanList.get(i).getWrongAnswer());
                }
                if (optionSelectBeanList.get(i).isCorrectAnswer()) {
                    resultValue++;
                }
            }
            // Float division avoids truncation: 3 correct of 4 gives 0.75, so
            // resultPercentageValue is 75; 2 of 3 gives 66 after the int cast. An empty map gives
            // 0/0, NaN, which the cast turns into 0.
            float resultPercentage = (float) resultValue / optionSelectBeanList.size();

            int resultPercentageValue = (int) (resultPercentage * 100);
            String resultMessage = CommonUtils.congratulationMessage(resultPercentageValue);
            // the spans treat the first 18 characters as the heading line
            int headingLength = 18;

            // Three lines: mAnswer, the congratulation text for the percentage, then the score,
            // e.g. Result: 3/4.
            String assembledText = mAnswer + "\n" + resultMessage + "\nResult: " + resultValue + '/' + optionSelectBeanList.size();
            SpannableString spannableString = new SpannableString(assembledText);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
            StyleSpan boldSpan2 = new StyleSpan(Typeface.ITALIC);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);

            // The ranges assume mAnswer fills exactly the first 18 characters, so index 18 is the
            // first newline. The heading 0 to 18 is bold at 1.2 times size. The message from 19 to
            // 19 plus its length is italic and bold. Everything after the second newline is at 0.9
            // times size.
            spannableString.setSpan(relativeSizeSpan, 0, headingLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(boldSpan, 0, headingLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(boldSpan2, headingLength + 1, headingLength + 1 + resultMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(1.0f);

            spannableString.setSpan(relativeSizeSpan1, headingLength + 1, headingLength + 1 + resultMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(boldSpan1, headingLength + 1, headingLength + 1 + resultMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(0.9f);


            spannableString.setSpan(relativeSizeSpan2, headingLength + 1 + resultMessage.length() + 1, assembledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textViewAnswer.setText(spannableString);

            // More replaces OK when at least one wrong answer was collected; the corrections
            // dialog's own OK then continues the flow.
            if (wrongAnswerList.size() > 0) {
                mButtonDialogMore.setVisibility(View.VISIBLE);
                mButtonDialogOk.setVisibility(View.GONE);
            } else {
                mButtonDialogOk.setVisibility(View.VISIBLE);
                mButtonDialogMore.setVisibility(View.GONE);
            }
            dialog.show();
            mButtonDialogMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The original map is passed, so the corrections dialog builds its own list
                    // from it.
                    showDialogFinishExerciseTyping(mActivity, optionSelectBeanHashMap, mwheelActionContent);
                }
            });
            mButtonDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (animationView.isAnimating()) {
                        animationView.cancelAnimation();
                    }
                    Intent intent = new Intent(mActivity, ExerciseMultipleTypeActivity.class);
                    if (mwheelActionContent.equals(ResponseString.WHEEL_ACTIVITY)) {
                        intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);
                    }
                    // Color and subject come from the current activity's launch extras here, while
                    // the other result dialogs read preferences; the activity must have been
                    // started with extras.
                    intent.putExtra(ResponseString.COLOR, mActivity.getIntent().getExtras().getInt(ResponseString.COLOR));
                    intent.putExtra(ResponseString.SUBJECT, mActivity.getIntent().getExtras().getString(ResponseString.SUBJECT));
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Corrections dialog. It keeps only options whose isCorrectAnswer is false, sorts them, and
     * shows them with DialogAdapter in second mode under the heading Correct Answers. OK opens
     * ExerciseMultipleTypeActivity with color and subject from preferences.
     */
    public void showDialogFinishExerciseTyping(Activity activity, Map<Integer, OptionSelectBean> optionSelectBeanHashMap, String mwheelActionContent) {
        try {
            checkOpenDialog();
            this.mActivity = activity;
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            List<OptionSelectBean> optionSelectBeanList = new ArrayList<>();
            for (Map.Entry<Integer, OptionSelectBean> entry : optionSelectBeanHashMap.entrySet()) {
                if (!entry.getValue().isCorrectAnswer()) {
                    optionSelectBeanList.add(entry.getValue());
                }
            }
            Collections.sort(optionSelectBeanList);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = layoutInflater.inflate(R.layout.dialog_answer_list_exercise, null);
            layout.setMinimumWidth((int) (DisplayWidth * 0.9f));
            layout.setMinimumHeight(DisplayHeight / 4);

            dialog.setContentView(layout);
            layout.findViewById(R.id.mViewUpper).setVisibility(View.VISIBLE);

            TextView textViewAnswer = layout.findViewById(R.id.mTextViewAnswer);
            Button mButtonDialogOk = layout.findViewById(R.id.mButtonDialogOk);
            ListView listView = layout.findViewById(R.id.list);
            final LottieAnimationView animationView = layout.findViewById(R.id.animation_view);
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                }
            });
            animationView.playAnimation();

            DialogAdapter dialogAdapter = new DialogAdapter(mActivity, optionSelectBeanList, "second");
            listView.setAdapter(dialogAdapter);

            textViewAnswer.setText("Correct Answers");
            mButtonDialogOk.setVisibility(View.VISIBLE);
            dialog.show();
            mButtonDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (animationView.isAnimating()) {
                        animationView.cancelAnimation();
                    }


                    Intent intent = new Intent(mActivity, ExerciseMultipleTypeActivity.class);
                    if (mwheelActionContent.equals(ResponseString.WHEEL_ACTIVITY)) {
                        intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);
                    }
                    intent.putExtra(ResponseString.COLOR, pHelper.getInt(ResponseString.COLOR, R.color.colorAnimation));
                    intent.putExtra(ResponseString.SUBJECT, pHelper.getString(ResponseString.SUBJECT, ResponseString.BLANK));
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows mAnswer with the animation hidden; OK opens ExerciseMcqTimingActivity and forwards the
     * wheel marker with the stored color and subject.
     */
    public void showDialogStartTimerExercise(Activity activity, String mAnswer, boolean isWheelActivity, String ACTIVITY, String mwheelActionContent) {

        try {
            checkOpenDialog();
            this.mActivity = activity;
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
            LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = layoutInflater.inflate(R.layout.dialog_answer_list_exercise, null);
            layout.setMinimumWidth((int) (DisplayWidth * 0.9f));
            layout.setMinimumHeight(DisplayHeight / 4);
            dialog.setContentView(layout);
            TextView textViewAnswer = layout.findViewById(R.id.mTextViewAnswer);
            Button mButtonDialogOk = layout.findViewById(R.id.mButtonDialogOk);
            final LottieAnimationView animationView = layout.findViewById(R.id.animation_view);
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                }
            });
            // The hidden animation is never started, so the isAnimating check below finds it idle.
            animationView.setVisibility(View.GONE);
            textViewAnswer.setText(mAnswer);
            dialog.show();
            mButtonDialogOk.setVisibility(View.VISIBLE);
            mButtonDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (animationView.isAnimating()) {
                        animationView.cancelAnimation();
                    }
                    Intent intent = new Intent(mActivity, ExerciseMcqTimingActivity.class);
                    if (mwheelActionContent.equals(ResponseString.WHEEL_ACTIVITY)) {
                        intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);
                    }
                    intent.putExtra(ResponseString.COLOR, pHelper.getInt(ResponseString.COLOR, R.color.colorAnimation));
                    intent.putExtra(ResponseString.SUBJECT, pHelper.getString(ResponseString.SUBJECT, ResponseString.BLANK));
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*
     * Method mExitApp
     * Shows a dialog when the user wants to exit the application.
     * has one parameter context, Activity
     * */

    public void mExitApp(Activity context) {
        // Exit dialog with four image buttons. No closes. Yes calls finishAffinity, which finishes
        // this activity and those below it in the task with the same affinity. Rate us opens the
        // store page, and Share opens a text share chooser.
        checkOpenDialog();
        this.mActivity = context;
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.custom_exit_dialog, null);
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);
        // Initializing the views of the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.mImageViewNo) {
                    // No leaves mDialog set; a later checkOpenDialog sees it not showing and keeps
                    // the reference.
                    mDialog.dismiss();
                } else if (id == R.id.mImageViewYes) {
                    mDialog.dismiss();
                    mActivity.finishAffinity();
                } else if (id == R.id.mImageViewRateUs) {
                    mDialog.dismiss();
                    final String appPackageName = mActivity.getPackageName();
                    try {
                        // The market scheme needs a store app; without one,
                        // ActivityNotFoundException leads to the same page over https.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } else if (id == R.id.mImageViewShare) {
                    mDialog.dismiss();
                    try {
                        // The shared text is the app link string with the app name as subject; any
                        // failure building the share is printed.
                        final String applink = mActivity.getResources().getString(R.string.share_app_link);
                        final Intent mShareAppIntent = new Intent(Intent.ACTION_SEND);
                        mShareAppIntent.setType("text/plain");
                        mShareAppIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getResources().getString(R.string.app_name));
                        mShareAppIntent.putExtra(Intent.EXTRA_TEXT, applink);
                        mActivity.startActivity(Intent.createChooser(mShareAppIntent, mActivity.getResources().getString(R.string.share_app)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mView.findViewById(R.id.mImageViewNo).setOnClickListener(onClickListener);
        mView.findViewById(R.id.mImageViewYes).setOnClickListener(onClickListener);
        mView.findViewById(R.id.mImageViewRateUs).setOnClickListener(onClickListener);
        mView.findViewById(R.id.mImageViewShare).setOnClickListener(onClickListener);
        mDialog.setContentView(mView);
        mDialog.show();
    }

    /**
     * Confirms a switch. FROM_Activity equal to ResponseCode.ONE means a class switch, any other
     * value a registration switch, and that sets the message. Yes on a class switch posts device
     * and app details to the class list service; otherwise it opens RegistrationActivity and
     * finishes.
     */
    public void anotherRegistration(Activity context, final int FROM_Activity) {
        checkOpenDialog();
        this.mActivity = context;
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_other_registration, null);
        CustomText dialog_message = mView.findViewById(R.id.dialog_message);
        if (FROM_Activity == ResponseCode.ONE) {
            dialog_message.setText(mActivity.getString(R.string.switch_to_another_class));
        } else {
            dialog_message.setText(mActivity.getString(R.string.switch_to_another_registration));
        }


        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);
        mDialog.setContentView(mView);
        // Initializing the views of the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btnDialogNo) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                } else if (id == R.id.btnDialogYes) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                    if (FROM_Activity == ResponseCode.ONE) {
                        try {
                            // The body holds the stored API values, app version and type, the
                            // Android ID, device name and type. The request is a POST with a JSON
                            // object in and out under request code REGISTRATION_LIST.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(ResponseString.ANDROID_API, pHelper.getString(ResponseString.ANDROID_API, ResponseString.BLANK));
                            jsonObject.put(ResponseString.ANDROID_API_NAME, pHelper.getString(ResponseString.ANDROID_API_NAME, ResponseString.BLANK));
                            jsonObject.put(ResponseString.APP_VERSION, mCommonUtils.VersionName);
                            jsonObject.put(ResponseString.APP_TYPE, ResponseString.APP_CODE);
                            jsonObject.put(ResponseString.REG_DEVICE_ID, Utils.getAndroidId(mActivity.getApplicationContext()));
                            jsonObject.put(ResponseString.REG_DEVICE_NAME, Utils.getDeviceName());
                            jsonObject.put(ResponseString.REG_DEVICE_TYPE, ResponseString.ANDROID);
                            // Logs the request body at info level before sending.
                            Log.i("Switch Request", "" + jsonObject);
                            new VolleyService(mActivity, "https://service.example/api/getclasslist/index.php", ResponseCode.REGISTRATION_LIST, VolleyService.HITMODE.POST, "", jsonObject, null, true, VolleyService.REQUEST.JSONOBJECT, VolleyService.RESPONSE.JSONOBJECT, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mActivity.startActivity(new Intent(mActivity, RegistrationActivity.class));
                        mActivity.finish();
                    }
                }
            }
        };
        mView.findViewById(R.id.btnDialogNo).setOnClickListener(onClickListener);
        mView.findViewById(R.id.btnDialogYes).setOnClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Non-cancelable alert whose OK always opens RegistrationActivity with the push-down animation
     * and finishes the current activity.
     */
    public void showAlertRegisterAgain(Activity activity, String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Register Again
                Intent registrationIntent = new Intent(activity, RegistrationActivity.class);
                activity.startActivity(registrationIntent);
                activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                activity.finish();
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /*
     * Method termsPrivacyPolicy
     * Shows the Privacy Policy.
     * has one parameter
     * activity, Activity
     * */

    public void termsPrivacyPolicy(Activity activity) {
        // Full-screen dialog with a WebView showing the privacy policy page bundled in the app's
        // assets. JavaScript, file access, overview mode, wide viewport and zoom controls are
        // turned on, and close only dismisses.
        mActivity = activity;
        // mDownloadDir is set here as well, so a later mBookDelete on this instance has a path.
        mDownloadDir = Utils.getRootDirPath(activity);
        mDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
        LayoutInflater li = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        final View mDialogView = li.inflate(R.layout.terms_privacy_policy, null);
        mDialogView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mDialogView.setMinimumHeight((int) (DisplayHeight * 0.9f));
        WebView webPrivacyPolicy = mDialogView.findViewById(R.id.webPrivacyPolicy);
        ImageButton btnClose = mDialogView.findViewById(R.id.btnClose);
        WebSettings webSettings = webPrivacyPolicy.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webPrivacyPolicy.loadUrl("file:///android_asset/ApptiveLearn_PP.html");
        btnClose.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.setContentView(mDialogView);
        mDialog.show();
    }

    /**
     * Quiz question shown over a video. It numbers the question, shuffles the options, and a
     * picked answer closes this dialog and opens showRightWrongAns with the correct answer and
     * mAnswerPosition.
     */
    public void showTestQuestion(Activity mActivity, String mQuestion, ArrayList<String> mAnswerOptions,
                                 String correctAnswer, int mQuestionPosition, int mAnswerPosition) {
        checkOpenDialog();
        this.mActivity = mActivity;
        // No FEATURE_NO_TITLE request is made here, unlike most other custom dialogs in this
        // class.
        mDialog = new Dialog(this.mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_animation_question, null);
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);

        // Set up the RecyclerView
        TextView mTxtQuestion = mView.findViewById(R.id.txtQuestion);
        RecyclerView mRvAnswerList = mView.findViewById(R.id.rvAnswerList);
        mRvAnswerList.addItemDecoration(new SimpleDividerItemDecoration(this.mActivity.getResources()));
        mRvAnswerList.setHasFixedSize(true);
        mRvAnswerList.setLayoutManager(new LinearLayoutManager(mActivity));


        // The position is zero-based, so position 0 shows as 1. before the question; the whole
        // line is parsed as HTML.
        mTxtQuestion.setText(Html.fromHtml((mQuestionPosition + 1) + ". " + mQuestion));
        // Shuffles the caller's list in place, so its order changes for the caller too.
        Collections.shuffle(mAnswerOptions);

        final AnimationTestAdapter adapter = new AnimationTestAdapter(mActivity, mAnswerOptions, mDialog);
        mRvAnswerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The adapter reports the chosen option text; inside the lambda, this is the ShowDialog
        // instance.
        adapter.setClickListener(answer -> {
            mDialog.dismiss();
            showRightWrongAns(this.mActivity, correctAnswer, answer, mAnswerPosition);
        });
        mDialog.setContentView(mView);
        mDialog.show();
    }

    /**
     * Judges one answer by exact, case-sensitive string equality and shows the result. The host
     * must be a BaseActivity for sounds and stars, and a VideoPlayer for the continue action.
     */
    public void showRightWrongAns(Activity activity, String correctAnswer, String selectedAnswer, int answerPosition) {
        checkOpenDialog();
        this.mActivity = activity;
        mDialog = new Dialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.dialog_right_wrong, null);
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);

        final LottieAnimationView animationView = mView.findViewById(R.id.animation_view);
        TextView txtResult = mView.findViewById(R.id.tvResult);
        RelativeLayout mViewBg = mView.findViewById(R.id.view);
        AppCompatButton btnContinue = mView.findViewById(R.id.btnContinue);

        Drawable mDrawableRightWrong;
        boolean isRightAns;

        // nextInt(length) returns 0 to length minus 1, e.g. 0, 1 or 2 for three sound files; the
        // sound arrays must not be empty.
        Random random = new Random();
        if (selectedAnswer.equals(correctAnswer)) {
            isRightAns = true;
            BaseActivity baseActivity = (BaseActivity) mActivity;
            //Play right sound
            baseActivity.mPlayAudio(mActivity, BaseActivity.mRightSoundsFileName[random.nextInt(BaseActivity.mRightSoundsFileName.length)]);
            ((BaseActivity) mActivity).mStarAnimation(mViewBg);
            animationView.playAnimation();
            txtResult.setText("Correct Answer");
            txtResult.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTimer));
            mDrawableRightWrong = ContextCompat.getDrawable(mActivity, R.drawable.right_box);
        } else {
            isRightAns = false;
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.mPlayAudio(activity, BaseActivity.mWrongSoundsFileName[random.nextInt(BaseActivity.mWrongSoundsFileName.length)]);
            txtResult.setText("Wrong Answer");
            txtResult.setTextColor(ContextCompat.getColor(mActivity, R.color.app_red_color));
            mDrawableRightWrong = ContextCompat.getDrawable(mActivity, R.drawable.wrong_box);
        }
        // Draws the right or wrong box drawable above the result text.
        txtResult.setCompoundDrawablesWithIntrinsicBounds(null, mDrawableRightWrong, null, null);
        // Continue calls play() after a right answer and stops the animation, or calls playBack
        // with answerPosition after a wrong one; then the dialog closes.
        btnContinue.setOnClickListener(view -> {
            if (isRightAns) {
                ((VideoPlayer) activity).play();
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
            } else {
                ((VideoPlayer) activity).playBack(answerPosition);
            }
            mDialog.dismiss();
        });
        mDialog.setContentView(mView);
        mDialog.show();
    }

    /**
     * Guide screen with an animated instruction image. Scan book launches the scanner through the
     * caller's launcher, with orientation unlocked and BarcodeScannerActivity as the capture
     * screen, then closes. The scan result goes to the callback registered with barcodeLauncher.
     */
    public void scanISBNGuide(Activity mActivity, ActivityResultLauncher<ScanOptions> barcodeLauncher) {
        checkOpenDialog();
        this.mActivity = mActivity;
        mDialog = new Dialog(this.mActivity, android.R.style.Theme_Black_NoTitleBar);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.mActivity.getResources().getColor(android.R.color.transparent)));
        LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View dialogView = layoutInflater.inflate(R.layout.isbn_scan_guide, null);
        // Apply the system window insets as padding to the view
        CommonUtils commonUtils = new CommonUtils(mActivity);
        commonUtils.screenEdgeToEdge((ComponentActivity) mActivity, dialogView.findViewById(R.id.main));
        dialogView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        dialogView.setMinimumHeight((int) (DisplayHeight * 0.9f));

        // Initializing the views of the dialogView.
        AppCompatButton btnScanBook = dialogView.findViewById(R.id.btnScanBook);
        ImageView viewById = dialogView.findViewById(R.id.imageView);
        // The guide image loads from the network, with the loading drawable shown until it
        // arrives.
        Glide.with(mActivity).load("https://cdn.example/apps/videos/App_Instruction/isbn_guideAL.gif").diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.loading).into(viewById);
        btnScanBook.setOnClickListener(view -> {
            barcodeLauncher.launch(new ScanOptions()
                    .setOrientationLocked(false).setCaptureActivity(BarcodeScannerActivity.class));
            mDialog.dismiss();
        });
        mDialog.setContentView(dialogView);
        mDialog.show();
    }

    /**
     * Offers to open another app chosen by the book's app type and grade; the message is parsed as
     * HTML.
     */
    public static void alertToOpenOtherApps(Activity activity, String message, boolean isFinished, IsbnVerifyBookData isbnVerifyBookData) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(Html.fromHtml(message));
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        AppDetails appDetails = Utils.getAppDetails(isbnVerifyBookData.getAppType(), isbnVerifyBookData.getGrade());
        if (appDetails != null) {
            alertDialog.setPositiveButton(activity.getResources().getString(R.string.cont), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // First tries the app's launcher activity by explicit component; if that
                    // fails, the store page by market scheme; if that also fails, the store page
                    // over https.
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(appDetails.getApplicationId(),
                            appDetails.getLauncherActivity()));
                    // NEW_TASK starts the other app in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Log.i("Alex_ISBN", e.toString());
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appDetails.getApplicationId())));
                        } catch (Exception exception) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appDetails.getApplicationId())));
                        }
                    }
                    if (isFinished) {
                        alertDialog.show().cancel();
                        activity.finish();
                    } else {
                        alertDialog.show().cancel();
                    }
                    dialog.dismiss();
                }
            });
        }
        // Cancel closes the alert and finishes the activity when isFinished is true.
        alertDialog.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinished) {
                    alertDialog.show().cancel();
                    activity.finish();
                } else {
                    alertDialog.show().cancel();
                }
            }
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * OK closes the alert and finishes the activity when isFinished is true; Report log opens
     * recordReportLog for logActivity.
     */
    public void alertToReportLog(Activity activity, String message, String logActivity, boolean isFinished) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        // Setting Dialog Titles
        alertDialog.setTitle(activity.getResources().getString(R.string.app_name));
        // Setting Dialog Message
        alertDialog.setMessage(Html.fromHtml(message));
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.alert_outline);
        // Setting Positive Button
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            if (isFinished) {
                alertDialog.show().cancel();
                activity.finish();
            } else {
                alertDialog.show().cancel();
            }
        });

        // The log form is opened through this instance, so it replaces mDialog.
        alertDialog.setNegativeButton(activity.getResources().getString(R.string.report_log), (dialog, which) -> {
            // Record issue to log
            recordReportLog(activity, logActivity);
            dialog.dismiss();
        });
        // Showing Alert Message
        AlertDialog dialog = alertDialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        dialog.show();
    }

    /**
     * Form titled with logActivity. Record passes the typed message and logActivity to the host,
     * which must implement DialogCallBack, then closes; Cancel only closes.
     */
    public void recordReportLog(Activity activity, String logActivity) {
        checkOpenDialog();
        this.mActivity = activity;
        mDialog = new Dialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(android.R.color.transparent)));
        mLayoutInflater = (LayoutInflater) Objects.requireNonNull(mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = mLayoutInflater.inflate(R.layout.record_report_log, null);
        mView.setMinimumWidth((int) (DisplayWidth * 0.9f));
        mView.setMinimumHeight(DisplayHeight / 4);
        // Initializing the views of the dialog.
        TextView title = mView.findViewById(R.id.tvScanISBN);
        EditText etMessage = mView.findViewById(R.id.etMessage);
        AppCompatButton btnRecord = mView.findViewById(R.id.btnRecord);
        AppCompatButton btnCancel = mView.findViewById(R.id.btnCancel);
        title.setText(logActivity);
        btnRecord.setOnClickListener(view -> {
            ((DialogCallBack) mActivity).onClickDialog(etMessage.getText().toString(), logActivity);
            mDialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> {
            mDialog.dismiss();
        });

        mDialog.setContentView(mView);
        mDialog.show();
    }
}
