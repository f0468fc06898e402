/*
 * Serves as the shared parent activity. Its onCreate makes the window full screen with a
 * transparent status bar, picks the runtime permissions for the device's API level, and builds the
 * helpers that subclasses reach through public fields. Screens then call one of the header
 * builders to fill a custom title bar with asset images, a marquee title, a notification badge
 * counted from the database, a popup menu button and a notification button gated by the
 * notification permission. One static MediaPlayer is shared by all screens, and stopping it also
 * checks whether an exercise is finished and shows a completion dialog. Service and parse
 * callbacks go to the ParseContent instance, so onCreate must have run before any of them arrive.
 */
package com.raldebex.rsapptivelearn;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;
import com.raldebex.rsapptivelearn.bean.QuestionBean;
import com.raldebex.rsapptivelearn.bean.SpeakBean;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.fragment.FooterFragment;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PermissionHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.interfaces.DataParseListener;
import com.raldebex.rsapptivelearn.interfaces.NetworkStateReceiverListener;
import com.raldebex.rsapptivelearn.interfaces.OnFragmentInteractionListener;
import com.raldebex.rsapptivelearn.interfaces.OnServiceResponseListener;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppVisibilityManager;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.manager.AppWindowsManager;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.animation.AnimationListActivity;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMainActivity;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMenuActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsListenActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsPracticeActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsSpeakActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseListActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMcqTimingActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMultipleTypeActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseTypingActivity;
import com.raldebex.rsapptivelearn.ui.menuHome.MenuActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.Dashboard;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentAnimationActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentColoringActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentCornerView;
import com.raldebex.rsapptivelearn.ui.pronunciation.PronunciationActivity;
import com.raldebex.rsapptivelearn.ui.replica.GifViewActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaListActivity;
import com.raldebex.rsapptivelearn.ui.spellofun.SpellOFunLevelActivity;
import com.raldebex.rsapptivelearn.ui.spellofun.SpellOFunMainActivity;
import com.raldebex.rsapptivelearn.ui.wheelView.WheelViewActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.List;
import java.util.Objects;

public class BaseActivity extends AppCompatActivity implements OnFragmentInteractionListener, NetworkStateReceiverListener, OnServiceResponseListener, DataParseListener {
    /**
     * Copy of Build.VERSION.SDK_INT taken in onCreate; it is static, so every instance writes the
     * same value.
     */
    protected static int SDK;
    /**
     * Filled in onCreate by API level and static, so the last activity created decides its
     * contents.
     */
    protected static String[] RequiredPermission;
    public static List<SpeakBean> SPEAK_LIST;
    /**
     * Read by mStopAudio as the number of questions that must be answered before the completion
     * dialog is shown.
     */
    public static List<QuestionBean> EXERCISE_LIST;
    /**
     * Compared in mStopAudio with the practise and exercise strings to choose the label of the
     * completion dialog; any other value shows no dialog.
     */
    public static String OPEN_EXERCISE;
    /**
     * Both display sizes are copied from AppWindowsManager on every onCreate.
     */
    public static int DisplayWidth;
    public static int DisplayHeight;
    /**
     * Shared by every screen; mPlayAudio replaces it and mStopAudio releases it and sets it back
     * to null.
     */
    public static MediaPlayer mPlayer;
    /**
     * Resource names; mPlayAudio resolves a name like these against the raw folder, so each must
     * match a raw file name without its extension.
     */
    public static String[] mRightSoundsFileName = {"right_sound1",
            "right_sound2",
            "right_sound3",
            "right_sound4",
            "right_sound5",
            "right_sound6",
            "right_sound7",
            "right_sound8"};
    /**
     * Five entries, all naming the same raw file.
     */
    public static String[] mWrongSoundsFileName = {"wrong_sound2",
            "wrong_sound2",
            "wrong_sound2",
            "wrong_sound2",
            "wrong_sound2"};
    /**
     * Built in onCreate, like the other helper fields below, so each is null until onCreate has
     * run.
     */
    public DataBaseHelper dbHelper;
    /**
     * Replaced on every setFragment call.
     */
    private FooterFragment mFooterFragment;
    public PreferenceHelper pHelper;
    public ParseContent pContent;
    public CommonUtils mCommonUtils;
    /**
     * Set to this activity in onCreate; the header builders read assets through it, and mStopAudio
     * casts it to Activity for the dialog.
     */
    public Context mContext;
    public AppConnectivityManager mAppConnectivityManager;
    public AppVisibilityManager mAppVisibilityManager;
    public AppWeakReferenceManager mAppWeakReferenceManager;
    public AppWindowsManager mAppWindowsManager;
    public ShowDialog mShowDialog;
    /**
     * Notification area found by the header builders; it is hidden on the parent-corner video
     * title and by the hide-menu variants.
     */
    public RelativeLayout mConstraintLayout;
    /**
     * Menu button, looked up again by each header builder.
     */
    private ImageView mImageViewMenu;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. If the user grants the permission, the notification list is
     * selected and MenuActivity opens. If not, CommonUtils sends the user toward the app settings
     * with the given message.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            ResponseString.SELECTED_MENU = ResponseString.TYPE_NOTIFICATION_ALL;
            startActivity(new Intent(this, MenuActivity.class));
        } else {
            mCommonUtils.goToAppSettings(BaseActivity.this, "You have previously denied Notification Permission. Please go to Settings to enable Notification Permission.");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are set before super.onCreate and before any subclass content. Drawing the
        // system bar backgrounds is needed for setStatusBarColor to take effect, and translucent
        // status is cleared for the same reason.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));
        // Full screen hides the status bar on top of the transparent color set above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Uses a separate CommonUtils built with this activity, while mCommonUtils below is
        // created with the no-argument constructor.
        new CommonUtils(BaseActivity.this).screenCaptureFLAGSECURE();
        // API 28 to 32 and API 27 or lower get the same three permissions, storage write, audio
        // recording and camera; API 33 and up drop the storage entry. For example, API 30 gives
        // three entries and API 34 gives two.
        if (Build.VERSION.SDK_INT > (Build.VERSION_CODES.O_MR1) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            RequiredPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RequiredPermission = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        } else {
            RequiredPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        }

        SDK = Build.VERSION.SDK_INT;
        // The helpers are built after super.onCreate, so a subclass can use them as soon as its
        // own call to super.onCreate returns.
        pHelper = new PreferenceHelper(this);
        pContent = new ParseContent(this);
        dbHelper = new DataBaseHelper(this);
        mCommonUtils = new CommonUtils();
        mAppWeakReferenceManager = new AppWeakReferenceManager(this);
        mAppConnectivityManager = AppConnectivityManager.getInstance(BaseActivity.this);
        mAppVisibilityManager = new AppVisibilityManager();
        mAppWindowsManager = AppWindowsManager.getInstance(BaseActivity.this);
        // Taken from the singleton window manager, so all screens see the same size.
        DisplayHeight = mAppWindowsManager.getHeight();
        DisplayWidth = mAppWindowsManager.getWidth();
        mShowDialog = new ShowDialog(this);
        mContext = this;
        mCommonUtils.checkStrictMode();
        mCommonUtils.checkStrictModeCamera();
        // Sends the subclass's simple name, for example "DashBoardActivity", not "BaseActivity".
        AppController.sendAnalyticsData(mContext.getClass().getSimpleName());
    }

    /**
     * Shows a confirmation that cannot be cancelled by tapping outside. Yes finishes only this
     * activity, and No just closes the dialog. A missing string resource throws NotFoundException,
     * which is printed, and no dialog is shown.
     */
    public void mExit() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.exit_app));
            builder.setMessage(getString(R.string.sure_for_exit)).setCancelable(false).setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> finish()).setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> {
            });
            final AlertDialog alert = builder.create();
            alert.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount or no media gives false.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Hides the keyboard for the focused view. With no focused view, getCurrentFocus returns null,
     * and the resulting exception is caught, so the call does nothing.
     */
    protected void mCheckKeyPad() {
        try {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(manager).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook; mStarAnimation calls goRight three seconds after the stars start, so subclasses
     * override it to move on.
     */
    public void goLeft() {
    }

    public void goRight() {
    }

    @Override
    public void onNetworkAvailable() {
    }

    @Override
    public void onNetworkUnavailable() {
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    public void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sets the starting tint from the field's content: non-blank text gets the after-change color,
     * while empty or whitespace-only text gets the initial color. Both colors are strings for
     * Color.parseColor, such as "#3F51B5". Only this first step is inside the try; the listener
     * below parses them again on every change.
     */
    public void OnTextChange(final EditText mEditText, final TextInputLayout mTextInputLayout, final String mColorInitial, final String mColorAfterTextChange) {
        try {
            if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                mEditText.getBackground().setColorFilter(Color.parseColor(mColorAfterTextChange), PorterDuff.Mode.SRC_ATOP);
            } else {
                mEditText.getBackground().setColorFilter(Color.parseColor(mColorInitial), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new watcher is added on each call, so calling twice on the same field stacks two.
        // afterTextChanged always applies the after-change color, so clearing the field does not
        // bring back the initial tint. The error on the layout is cleared only while the text is
        // non-empty.
        mEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence arg, int start, int number, int after) {
            }

            @Override
            public void onTextChanged(CharSequence arg, int start, int before, int count) {
                if (arg.length() != 0) {
                    mEditText.getBackground().setColorFilter(Color.parseColor(mColorAfterTextChange), PorterDuff.Mode.SRC_ATOP);
                    mTextInputLayout.setError(null);
                    mTextInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable arg) {
                mEditText.getBackground().setColorFilter(Color.parseColor(mColorAfterTextChange), PorterDuff.Mode.SRC_ATOP);
            }
        });
    }

    @Override
    public void onFragmentInteraction(String text) {
    }

    /**
     * Needs a support action bar and inflates custom_actionbar into it; the findViewById calls
     * below then find views inside that custom view. An empty text falls back to the stored
     * chapter name. The suffix "_ParentCornerNotification" is removed before display, so
     * "Video_ParentCornerNotification" shows "Video" and also hides the menu and the notification
     * area. Titles go through Html.fromHtml, so they may carry markup. Any exception stops the
     * remaining steps, leaving later views and listeners unset.
     */
    public void setActionBar(Activity activity, String text) {
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(getLayoutInflater().inflate(R.layout.custom_actionbar, null), new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // The font is loaded from assets on each call, through mContext, which onCreate sets.
            final Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            final ImageButton mImageButtonAppHeaderIcon = findViewById(R.id.mImageButtonAppHeaderIcon);
            final ImageButton mImageButtonELive = findViewById(R.id.mImageButtonELive);
            mImageViewMenu = findViewById(R.id.mImageViewMenu);
            mConstraintLayout = findViewById(R.id.clNotification);
            actionBar.setBackgroundDrawable(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_BACKGROUND, this));
            mImageButtonAppHeaderIcon.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_RIGHT_IMAGE, this));
            mImageButtonELive.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_LEFT_IMAGE, this));
            final TextView mTextViewTitle = findViewById(R.id.mTextViewTitle);
            if (text.equalsIgnoreCase("Video_ParentCornerNotification")) {
                mImageViewMenu.setVisibility(View.INVISIBLE);
                mConstraintLayout.setVisibility(View.GONE);
            } else {
                mImageViewMenu.setVisibility(View.VISIBLE);
                mConstraintLayout.setVisibility(View.VISIBLE);
            }
            final TextView notificationCount = findViewById(R.id.notificationCount);
            // Counts notification rows whose status is "no". The badge is written only for a
            // positive count, so zero leaves the layout's own text.
            int count = dbHelper.countNotificationData("no");//status
            if (count > 0) {
                notificationCount.setText(String.valueOf(count));
            }
            mTextViewTitle.setTypeface(myTypeface);
            if (text.isEmpty()) {
                mTextViewTitle.setText(Html.fromHtml(pHelper.getString(ResponseString.CHAPTER_NAME, ResponseString.BLANK)));
            } else {
                mTextViewTitle.setText(Html.fromHtml(text.replace("_ParentCornerNotification", "")));
            }

            mTextViewTitle.setSelected(true);
            mTextViewTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTextViewTitle.setSingleLine(true);
            // The first argument anchors the popup's context, and activity is the screen whose
            // work is stopped if the chapter entry is chosen.
            mImageViewMenu.setOnClickListener(view -> showPopUpMenu(BaseActivity.this, activity, view));
            final ImageButton notificationBtn = findViewById(R.id.btnNotification);
            // On API 33 and up without the notification permission, the launcher asks for it and
            // its callback decides what happens next. Below 33, or once the permission is granted,
            // MenuActivity opens directly with the notification list selected.
            notificationBtn.setOnClickListener(v -> {
                String POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;
                String[] StringArray = new String[]{POST_NOTIFICATIONS};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionHelper.isPermissionGranted(StringArray, BaseActivity.this)) {
                    requestPermissionLauncher.launch(POST_NOTIFICATIONS);
                } else {
                    ResponseString.SELECTED_MENU = ResponseString.TYPE_NOTIFICATION_ALL;
                    startActivity(new Intent(BaseActivity.this, MenuActivity.class));
                }
            });
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as setActionBar but for a Toolbar the caller already holds, so nothing is
     * inflated. The header images, menu button and notification area are looked up inside the
     * toolbar. The title, badge and notification button are looked up across the whole activity,
     * so those ids must exist in the current layout.
     */
    public void setActionBarTest(Activity activity, String text, Toolbar mToolbar) {
        try {
            final Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            final ImageButton mImageButtonAppHeaderIcon = mToolbar.findViewById(R.id.mImageButtonAppHeaderIcon);
            final ImageButton mImageButtonELive = mToolbar.findViewById(R.id.mImageButtonELive);
            mImageViewMenu = mToolbar.findViewById(R.id.mImageViewMenu);
            mConstraintLayout = mToolbar.findViewById(R.id.clNotification);
            mToolbar.setBackgroundDrawable(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_BACKGROUND, this));
            mImageButtonAppHeaderIcon.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_RIGHT_IMAGE, this));
            mImageButtonELive.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_LEFT_IMAGE, this));
            final TextView mTextViewTitle = findViewById(R.id.mTextViewTitle);
            if (text.equalsIgnoreCase("Video_ParentCornerNotification")) {
                mImageViewMenu.setVisibility(View.INVISIBLE);
                mConstraintLayout.setVisibility(View.GONE);
            } else {
                mImageViewMenu.setVisibility(View.VISIBLE);
                mConstraintLayout.setVisibility(View.VISIBLE);
            }
            final TextView notificationCount = findViewById(R.id.notificationCount);
            int count = dbHelper.countNotificationData("no");//status
            if (count > 0) {
                notificationCount.setText(String.valueOf(count));
            }
            mTextViewTitle.setTypeface(myTypeface);
            if (text.isEmpty()) {
                mTextViewTitle.setText(Html.fromHtml(pHelper.getString(ResponseString.CHAPTER_NAME, ResponseString.BLANK)));
            } else {
                mTextViewTitle.setText(Html.fromHtml(text.replace("_ParentCornerNotification", "")));
            }

            mTextViewTitle.setSelected(true);
            mTextViewTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTextViewTitle.setSingleLine(true);
            mImageViewMenu.setOnClickListener(view -> showPopUpMenu(BaseActivity.this, activity, view));
            final ImageButton notificationBtn = findViewById(R.id.btnNotification);
            notificationBtn.setOnClickListener(v -> {
                String POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;
                String[] StringArray = new String[]{POST_NOTIFICATIONS};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionHelper.isPermissionGranted(StringArray, BaseActivity.this)) {
                    requestPermissionLauncher.launch(POST_NOTIFICATIONS);
                } else {
                    ResponseString.SELECTED_MENU = ResponseString.TYPE_NOTIFICATION_ALL;
                    startActivity(new Intent(BaseActivity.this, MenuActivity.class));
                }
            });
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the same custom bar, but the menu button stays invisible, the notification area is
     * gone and no click listeners are set. The title is set as plain text without Html parsing,
     * and the suffix is not removed.
     */
    public void setHideMenuActionBar(Activity mActivity, String text) {
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(getLayoutInflater().inflate(R.layout.custom_actionbar, null), new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            final Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            final ImageButton mImageButtonAppHeaderIcon = findViewById(R.id.mImageButtonAppHeaderIcon);
            final ImageButton mImageButtonELive = findViewById(R.id.mImageButtonELive);
            mImageViewMenu = findViewById(R.id.mImageViewMenu);
            mConstraintLayout = findViewById(R.id.clNotification);
            actionBar.setBackgroundDrawable(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_BACKGROUND, this));
            mImageButtonAppHeaderIcon.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_RIGHT_IMAGE, this));
            mImageButtonELive.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_LEFT_IMAGE, this));
            final TextView mTextViewTitle = findViewById(R.id.mTextViewTitle);
            mImageViewMenu.setVisibility(View.INVISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
            mTextViewTitle.setTypeface(myTypeface);
            if (text.isEmpty()) {
                mTextViewTitle.setText(pHelper.getString(ResponseString.CHAPTER_NAME, ResponseString.BLANK));
            } else {
                mTextViewTitle.setText(text);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toolbar version of setHideMenuActionBar. Only the background is applied to mToolbar; every
     * view is found through the activity, so the toolbar must already be in the content layout.
     */
    public void setHideMenuActionBarTest(Activity activity, String text, Toolbar mToolbar) {
        try {
            final Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            final ImageButton mImageButtonAppHeaderIcon = findViewById(R.id.mImageButtonAppHeaderIcon);
            final ImageButton mImageButtonELive = findViewById(R.id.mImageButtonELive);
            mImageViewMenu = findViewById(R.id.mImageViewMenu);
            mConstraintLayout = findViewById(R.id.clNotification);
            mToolbar.setBackgroundDrawable(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_BACKGROUND, this));
            mImageButtonAppHeaderIcon.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_RIGHT_IMAGE, this));
            mImageButtonELive.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_LEFT_IMAGE, this));
            final TextView mTextViewTitle = findViewById(R.id.mTextViewTitle);
            mImageViewMenu.setVisibility(View.INVISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
            mTextViewTitle.setTypeface(myTypeface);
            if (text.isEmpty()) {
                mTextViewTitle.setText(pHelper.getString(ResponseString.CHAPTER_NAME, ResponseString.BLANK));
            } else {
                mTextViewTitle.setText(text);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ResponseString.BLANK, compared ignoring case, picks the default footer; any other type picks
     * the conversation footer. Each call replaces footer_container and adds a back-stack entry, so
     * Back first undoes footer changes before leaving the screen.
     */
    public void setFragment(String type) {
        if (type.equalsIgnoreCase(ResponseString.BLANK)) {
            mFooterFragment = FooterFragment.newInstance(this, "footer_default");
        } else {
            mFooterFragment = FooterFragment.newInstance(this, "footer_conversation");
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.footer_container, mFooterFragment).addToBackStack(null).commit();
    }

    /**
     * Copies the current NOTIFICATION_LIST, so row positions match list indexes as long as the
     * list does not change while the popup is open. The popup appears below the anchor, shifted 5
     * pixels left.
     */
    public void showPopUpMenu(Activity mActivity, Activity activity, View view) {
        try {
            String[] arr = new String[ResponseString.NOTIFICATION_LIST.size()];
            ResponseString.NOTIFICATION_LIST.toArray(arr);
            PopupWindow popupWindow = popupMenu(mActivity, activity, arr);
            popupWindow.showAsDropDown(view, -5, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ListView popup with a fixed width of 350 pixels and a height that wraps the rows.
     * The green color is set first and then replaced by the asset background. A click stores the
     * chosen entry in SELECTED_MENU before acting on it, so MenuActivity and mCheckRunningService
     * can both read it.
     */
    public PopupWindow popupMenu(final Activity con, final Activity mActivity, String[] str) {
        final PopupWindow popupw = new PopupWindow(con);
        ListView lv = new ListView(con);
        lv.setAdapter(menuAdapter(str, con));
        lv.setBackgroundColor(Color.GREEN);
        lv.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_BACKGROUND, this));
        popupw.setFocusable(true);
        popupw.setWidth(350);
        popupw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupw.setContentView(lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResponseString.SELECTED_MENU = ResponseString.NOTIFICATION_LIST.get(position);
                popupw.dismiss();
                // The chapter entry only stops the current screen's work and starts no activity;
                // every other entry opens MenuActivity from con.
                if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_CHAPTER)) {
                    mCheckRunningService(mActivity);
                } else {
                    Intent h = new Intent(con, MenuActivity.class);//MenuActivity
                    con.startActivity(h);
                }
            }
        });
        return popupw;
    }

    /**
     * Matches the caller's simple class name, ignoring case, and casts to that class to call its
     * stop method. Each check runs on its own, and an unlisted class does nothing. A subclass with
     * another name does not match even if it extends a listed class. "Dashboard" and
     * "DashBoardActivity" differ in length, so the ignore-case comparison still tells them apart.
     */
    private void mCheckRunningService(Activity mActivity) {
        String className = mActivity.getClass().getSimpleName();
        if (className.equalsIgnoreCase("DashBoardActivity")) {
            ((DashBoardActivity) mActivity).mStopDashBoardAnimation();
        }
        if (className.equalsIgnoreCase("ParentAnimationActivity")) {
            ((ParentAnimationActivity) mActivity).mStopParentAnimation();
        }
        if (className.equalsIgnoreCase("ParentColoringActivity")) {
            ((ParentColoringActivity) mActivity).mParentParentStop();
        }
        if (className.equalsIgnoreCase("ParentCornerView")) {
            ((ParentCornerView) mActivity).mParentParentStop();
        }
        if (className.equalsIgnoreCase("Dashboard")) {
            ((Dashboard) mActivity).mParentParentStop();
        }
        if (className.equalsIgnoreCase("AnimationListActivity")) {
            ((AnimationListActivity) mActivity).mStopListAnimation();
        }

        if (className.equalsIgnoreCase("ReplicaListActivity")) {
            ((ReplicaListActivity) mActivity).mStopSlideActivity();
        }

        if (className.equalsIgnoreCase("ReplicaActivity")) {
            ((ReplicaActivity) mActivity).mStopSlideActivity();
        }

        if (className.equalsIgnoreCase("GifViewActivity")) {
            ((GifViewActivity) mActivity).mStopGifActivity();
        }

        if (className.equalsIgnoreCase("SpellOFunMainActivity")) {
            ((SpellOFunMainActivity) mActivity).mStopSpellOFunActivity();
        }

        if (className.equalsIgnoreCase("SpellOFunLevelActivity")) {
            ((SpellOFunLevelActivity) mActivity).mStopSpellOFunActivity();
        }

        if (className.equalsIgnoreCase("ConversationMainActivity")) {
            ((ConversationMainActivity) mActivity).mStopConversationActivity();
        }
        if (className.equalsIgnoreCase("ConversationMenuActivity")) {
            ((ConversationMenuActivity) mActivity).mStopConversationActivity();
        }
        if (className.equalsIgnoreCase("SetsListenActivity")) {
            ((SetsListenActivity) mActivity).mStopConversationActivity();
        }
        if (className.equalsIgnoreCase("SetsPracticeActivity")) {
            ((SetsPracticeActivity) mActivity).mStopConversationActivity();
        }
        if (className.equalsIgnoreCase("SetsSpeakActivity")) {
            ((SetsSpeakActivity) mActivity).mStopConversationActivity();
        }
        if (className.equalsIgnoreCase("ExerciseActivity")) {
            ((ExerciseActivity) mActivity).mExercisetStop();
        }
        if (className.equalsIgnoreCase("ExerciseListActivity")) {
            ((ExerciseListActivity) mActivity).mExercisetStop();
        }
        if (className.equalsIgnoreCase("ExerciseMcqTimingActivity")) {
            ((ExerciseMcqTimingActivity) mActivity).mExercisetStop();
        }
        if (className.equalsIgnoreCase("ExerciseMultipleTypeActivity")) {
            ((ExerciseMultipleTypeActivity) mActivity).mExercisetStop();
        }
        if (className.equalsIgnoreCase("ExerciseTypingActivity")) {
            ((ExerciseTypingActivity) mActivity).mExercisetStop();
        }
        if (className.equalsIgnoreCase("WheelViewActivity")) {
            ((WheelViewActivity) mActivity).mExercisetStop();
        }
        if (className.equalsIgnoreCase("PronunciationActivity")) {
            ((PronunciationActivity) mActivity).mExercisetStop();
        }
    }

    /**
     * Builds a new TextView for every row and ignores the recycled view, so each row reloads the
     * font from assets. Sizes come from dimension resources in pixels: micro for the horizontal
     * padding and small for the vertical padding. The row's position is stored as its tag.
     */
    private ArrayAdapter<String> menuAdapter(String[] str, Context con) {
        return new ArrayAdapter<String>(con, android.R.layout.simple_list_item_1, str) {
            @NonNull
            @Override
            public View getView(int pos, View v, @NonNull ViewGroup parent) {
                Typeface myTypeface = Typeface.createFromAsset(con.getAssets(), ResponseString.FONT_TYPE);
                final String mResponseList = getItem(pos);
                final float mTextSize = con.getResources().getDimension(R.dimen.font_xsmall);
                final float mPadding = con.getResources().getDimension(R.dimen.micro);
                final float mPaddingSmall = con.getResources().getDimension(R.dimen.small);
                final TextView mTextView = new TextView(con);
                mTextView.setText(mResponseList);
                mTextView.setTag(pos);
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                mTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                mTextView.setTextColor(Color.WHITE);
                mTextView.setTypeface(myTypeface);
                mTextView.setPadding((int) mPadding, (int) mPaddingSmall, (int) mPadding, (int) mPaddingSmall);
                return mTextView;
            }
        };
    }

    /**
     * Empty hook for subclasses to react when a dialog returns.
     */
    public void fromDialogBack() {
    }

    /**
     * Stops and releases any earlier sound first, so only one plays at a time. The name is
     * resolved to a raw resource id at run time. The completion listener sends the end of every
     * sound through mStopAudio, which also runs the exercise completion check.
     */
    public void mPlayAudio(Context context, String fileName) {
        try {
            mStopAudio();
            mPlayer = MediaPlayer.create(context, context.getResources().getIdentifier(fileName, "raw", context.getPackageName()));
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void mStopAudio() {
        // The player is stopped if it is playing, then released and cleared. The completion check
        // below runs in either case.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        // The dialog is shown only when the count of entries in optionCorrectBeanMap equals the
        // size of EXERCISE_LIST. For example, 10 entries for 10 questions give 1.0, so 100 is
        // passed to congratulationMessage. With both at zero, 0f/0f is NaN and the cast gives 0. A
        // null EXERCISE_LIST or OPEN_EXERCISE throws, and the catch skips the dialog.
        try {
            if (ParseContent.optionCorrectBeanMap.size() == EXERCISE_LIST.size()) {
                float progress = ((float) (ParseContent.optionCorrectBeanMap.size()) / (float) (EXERCISE_LIST.size()));
                int finalProgress = (int) (progress * 100);
                String mCongratulationText = CommonUtils.congratulationMessage(finalProgress);
                String mDialogMessage = getResources().getString(R.string.on_exercise_completion) + "\n" + mCongratulationText;
                SpannableString textSpannable = new SpannableString(mDialogMessage);
                StyleSpan bss = new StyleSpan(Typeface.BOLD);
                StyleSpan bSubTitle = new StyleSpan(Typeface.BOLD);
                StyleSpan iSubTitle = new StyleSpan(Typeface.ITALIC);
                RelativeSizeSpan tTitle = new RelativeSizeSpan(1.2f);
                RelativeSizeSpan tSubTitle = new RelativeSizeSpan(1f);
                // The offsets assume the completion string is 18 characters long and followed by
                // the newline at index 18, so the congratulation text starts at 19. The first 18
                // characters are bold at 1.2 times size, and the congratulation text is bold and
                // italic. If the message is shorter than those spans, setSpan throws and the catch
                // skips the dialog.
                textSpannable.setSpan(tTitle, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannable.setSpan(bss, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannable.setSpan(iSubTitle, 19, 19 + mCongratulationText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannable.setSpan(tSubTitle, 19, 19 + mCongratulationText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannable.setSpan(bSubTitle, 19, 19 + mCongratulationText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // These two checks run separately; a value matching neither string shows nothing.
                if (OPEN_EXERCISE.equals(getResources().getString(R.string.practise))) {
                    mShowDialog.showDialogFinishExercise((Activity) mContext, textSpannable, true, mContext.getString(R.string.practise));
                }
                if (OPEN_EXERCISE.equals(getResources().getString(R.string.exercise))) {
                    mShowDialog.showDialogFinishExercise((Activity) mContext, textSpannable, true, mContext.getString(R.string.exercise));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits up to 10 stars from the view, each living 3000 ms, fading over the last 2000 ms and
     * growing to 1.5 times size in 1500 ms. The Handler uses the calling thread's looper, so this
     * must be called from the UI thread. After 3000 ms it calls goRight and sets the "playStar"
     * preference to false.
     */
    public void mStarAnimation(View view) {
        ParticleSystem ps = new ParticleSystem(this, 10, R.drawable.star, 3000)
                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                .setAcceleration(0.000003f, 90)
                .setInitialRotationRange(0, 360)
                .setRotationSpeed(120)
                .setFadeOut(2000)
                .addModifier(new ScaleModifier(0f, 1.5f, 0, 1500));
        ps.oneShot(view, 10);
        final Handler starHandler = new Handler();
        starHandler.postDelayed(() -> {
            try {
                goRight();
                pHelper.setBoolean("playStar", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 3000);
    }

    /**
     * Attached by mPlayAudio, so finishing playback releases the player and runs the completion
     * check.
     */
    public MediaPlayer.OnCompletionListener onCompletionListener = mediaPlayer -> mStopAudio();

    @Override
    public void onParseSuccess(int responseCode) {
        // Only logs the code; subclasses override this to act on parsed data.
        System.out.println("Response Code: " + responseCode);
    }

    @Override
    public void onParseError(int responseCode) {

    }

    @Override
    public void onServiceError(VolleyError error, int responseCode, ProgressDialog mProgressDialog) {
        // Hands the error, code and dialog to ParseContent.
        pContent.onResponseError(error, responseCode, mProgressDialog);
    }

    @Override
    public void onServiceError(ProgressDialog mProgressDialog) {
        // Despite the name, this passes the dialog to ParseContent's mOpenProgress.
        pContent.mOpenProgress(mProgressDialog);
    }

    @Override
    public void onServiceResponse(String response, int responseCode, ProgressDialog mProgressDialog) {
        // Hands successful responses to ParseContent together with their request code.
        pContent.onResponseSuccess(response, responseCode, mProgressDialog);
    }

}
