/*
 * Shows one of several menu screens, chosen in onCreate by the static
 * ResponseString.SELECTED_MENU. The help, about, privacy-policy and credits entries load a bundled
 * HTML asset into a WebView, and the download entry lists downloaded videos for the saved book
 * code. Notification entries set the static APP and asset-folder strings from the selected book
 * and start HeaderFooterSelectionTask. The notification list itself is built by the public
 * setNotificationView, which branches on the same SELECTED_MENU value, and onNotification updates
 * that list's adapter after a removal. Any other value sets no layout.
 */
package com.raldebex.rsapptivelearn.ui.menuHome;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.NotificationListAdapter;
import com.raldebex.rsapptivelearn.adapter.VideolistAdapter;
import com.raldebex.rsapptivelearn.bean.ItemBean;
import com.raldebex.rsapptivelearn.bean.NotificationDetails;
import com.raldebex.rsapptivelearn.downloaderTask.HeaderFooterSelectionTask;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.interfaces.NotificationListener;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseActivity implements NotificationListener {

    private TextView mTextViewData;
    RecyclerView mRecyclerView;
    DataBaseHelper dataBaseHelper;
    List<NotificationDetails> NotificationList;
    NotificationListAdapter notificationAdapter;
    VideolistAdapter videolistAdapter;
    /**
     * Starts empty and is replaced by the database result on the download screen.
     */
    List<ItemBean> VideosBeanList = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity, then the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils commonUtils = new CommonUtils(this);
        commonUtils.screenCaptureFLAGSECURE();
        initMenu();
    }

    private void initMenu() {
        // The same four constants are tested again below to choose the page, so at least one inner
        // branch matches whenever this block runs, and the first match wins.
        if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_HELP) || ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_ABOUT_US) || ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_PRIVACY_POLICY) || ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_CREDITS)) {
            setContentView(R.layout.help);

            CommonUtils commonUtils = new CommonUtils(this);
            commonUtils.screenEdgeToEdge(this, findViewById(R.id.main));
            WebView mWebViewHelp = (WebView) findViewById(R.id.mWebViewHelp);
            WebSettings webSetting = mWebViewHelp.getSettings();
            webSetting.setAllowFileAccess(true);

            String url = ResponseString.BLANK;
            String title = ResponseString.BLANK;
            if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_HELP)) {
                // Keeps the first character and lowercases the rest; for example, a resource text
                // HELP becomes Help.
                title = getString(R.string.help).charAt(0) + getString(R.string.help).substring(1).toLowerCase();
                url = ResponseString.FILE_ANDROID_ASSETS_WEB + "help.html";
            } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_ABOUT_US)) {
                title = getString(R.string.about);
                url = ResponseString.FILE_ANDROID_ASSETS_WEB + "about.html";
            } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_PRIVACY_POLICY)) {
                title = getString(R.string.terms);
                // Only the privacy-policy page turns on JavaScript, overview mode, wide viewport
                // and built-in zoom. It also loads a fixed asset path instead of using the
                // FILE_ANDROID_ASSETS_WEB prefix.
                webSetting.setJavaScriptEnabled(true);
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setUseWideViewPort(true);
                webSetting.setBuiltInZoomControls(true);
                url = "file:///android_asset/ApptiveLearn_PP.html";
            } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_CREDITS)) {
                title = getString(R.string.credits);
                url = ResponseString.FILE_ANDROID_ASSETS_WEB + "credits.html";
            }

            // Each branch above assigns a url ending in an HTML file name, so this guard passes
            // whenever the block runs. The toolbar title and the page load happen only inside it.
            if (!url.isEmpty()) {
                setHideMenuActionBarTest(this, title, (Toolbar) findViewById(R.id.toolbar));
                setFragment(ResponseString.BLANK);
                mWebViewHelp.loadUrl(url);
            }
            ImageButton mButtonClose = (ImageButton) findViewById(R.id.mButtonClose);
            // The close button finishes the activity, the same as the back key.
            mButtonClose.setOnClickListener(v -> finish());

        } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.APP_NOTIFICATION_DOWNLOAD)) {
            setContentView(R.layout.downloaded_videos_list_screen);

            CommonUtils commonUtils = new CommonUtils(this);
            commonUtils.screenEdgeToEdge(this, findViewById(R.id.main));
            setHideMenuActionBarTest(this, (getString(R.string.downloaded_videos)), (Toolbar) findViewById(R.id.toolbar));
            setFragment(ResponseString.BLANK);

            mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
            mRecyclerView.setHasFixedSize(true);
            // A one-column grid manager is set first. It is swapped for a LinearLayoutManager only
            // when videos exist, so an empty result keeps the grid and shows the no-data text
            // instead.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mTextViewData = (TextView) findViewById(R.id.mTextViewData);
            mTextViewData.setVisibility(View.GONE);

            dataBaseHelper = new DataBaseHelper(this);
            // Videos are read for the book_code preference, and the adapter is created only for a
            // non-empty result.
            String book_code = pHelper.getString("book_code", ResponseString.BLANK);
            VideosBeanList = dataBaseHelper.getAllVideos(book_code);
            if (!VideosBeanList.isEmpty()) {
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                videolistAdapter = new VideolistAdapter(VideosBeanList, this);
                mRecyclerView.setAdapter(videolistAdapter);
                videolistAdapter.notifyDataSetChanged();
            } else {
                mTextViewData.setVisibility(View.VISIBLE);
            }
        } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_NOTIFICATION) || (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_MOTIVATION_PRO))
                || ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_NOTIFICATION_ENGLISH_PRO) || ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.PARENT_CORNER_NOTIFICATION)
                || ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_NOTIFICATION_ALL)) {
            // Rewrites the static APP and FILE_ANDROID_ASSETS_FOLDER for the selected book before
            // the task starts. A book code X gives the folder X/ with Android's separator. This
            // branch sets no layout itself.
            ResponseString.APP = dbHelper.getBookCode(ResponseString.SELECTED_BOOK_ID);
            ResponseString.FILE_ANDROID_ASSETS_FOLDER = ResponseString.APP + File.separator;
            new HeaderFooterSelectionTask(this, ResponseCode.ONE, pHelper).execute();
        }
    }

    /**
     * Builds the notification screen. Each SELECTED_MENU value picks a filter and a book id for
     * mNotificationListData, plus a toolbar title. Exceptions are caught and printed, so a failure
     * leaves whatever layout had been reached.
     */
    public void setNotificationView() {
        try {
            setContentView(R.layout.notification_list_screen);
            CommonUtils commonUtils = new CommonUtils(this);
            commonUtils.screenEdgeToEdge(this, findViewById(R.id.main));
            mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
            dataBaseHelper = new DataBaseHelper(this);
            NotificationList = new ArrayList<NotificationDetails>();
            String title = ResponseString.BLANK;
            // TYPE_NOTIFICATION and TYPE_NOTIFICATION_ALL run the same blank-filter query and get
            // the same title. A value that matches no branch leaves the list empty, so the no-data
            // text is shown.
            if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_NOTIFICATION)) {
                NotificationList = dataBaseHelper.mNotificationListData(ResponseString.BLANK, ResponseString.SELECTED_BOOK_ID);
                title = getString(R.string.notification).charAt(0) + getString(R.string.notification).substring(1).toLowerCase();
            } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_MOTIVATION_PRO)) {
                NotificationList = dataBaseHelper.mNotificationListData(ResponseString.MOTIVATIONAL_PRO_NOTIFICATION, ResponseString.SELECTED_BOOK_ID);
                title = getString(R.string.motivationalPro);
            } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_NOTIFICATION_ENGLISH_PRO)) {
                NotificationList = dataBaseHelper.mNotificationListData(ResponseString.ENGLISH_PRO_NOTIFICATION, ResponseString.SELECTED_BOOK_ID);
                title = getString(R.string.englishPro);

            } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.PARENT_CORNER_NOTIFICATION)) {
                // The parent-corner entry queries with no book id and uses the constant itself as
                // the title.
                NotificationList = dataBaseHelper.mNotificationListData(ResponseString.PARENT_CORNER_NOTIFICATION, ResponseString.BLANK);
                title = ResponseString.PARENT_CORNER_NOTIFICATION;

            } else if (ResponseString.SELECTED_MENU.equalsIgnoreCase(ResponseString.TYPE_NOTIFICATION_ALL)) {
                NotificationList = dataBaseHelper.mNotificationListData(ResponseString.BLANK, ResponseString.SELECTED_BOOK_ID);
                title = getString(R.string.notification).charAt(0) + getString(R.string.notification).substring(1).toLowerCase();
            }
            setHideMenuActionBarTest(this, title, (Toolbar) findViewById(R.id.toolbar));
            setFragment(ResponseString.BLANK);

            mTextViewData = (TextView) findViewById(R.id.mTextViewData);
            mTextViewData.setVisibility(View.GONE);

            dataBaseHelper = new DataBaseHelper(this);
            // The adapter is created only for a non-empty list, and only then is
            // updateNotificationStatus called with "no" and "yes" through the inherited dbHelper.
            // An empty list leaves the stored status untouched.
            if (!NotificationList.isEmpty()) {
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                notificationAdapter = new NotificationListAdapter(this, NotificationList, mShowDialog);
                mRecyclerView.setAdapter(notificationAdapter);
                notificationAdapter.notifyDataSetChanged();
                dbHelper.updateNotificationStatus("no", "yes");
            } else {
                mTextViewData.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotification(String message, int size) {
        // The size argument is used as the position of the removed item, and message is not read.
        // notificationAdapter exists only after a non-empty list was shown, so this callback
        // depends on that.
        notificationAdapter.notifyItemRemoved(size);
    }


}
