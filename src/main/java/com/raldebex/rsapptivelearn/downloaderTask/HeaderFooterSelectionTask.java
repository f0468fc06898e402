/*
 * Reads header_footer.json from app storage in the background and copies its header, footer and
 * notification values into static fields of ResponseString that other screens read. It then
 * rebuilds ResponseString.NOTIFICATION_LIST from the flags set to "Y". FROM controls both halves.
 * It picks the context that loads the file: context for ResponseCode.TWO, mActivity otherwise. It
 * also picks the action once the statics are filled: ZERO opens a screen chosen by the series_type
 * preference, TWO only logs, and any other value calls MenuActivity.setNotificationView. The
 * constructor used must therefore match FROM.
 */
package com.raldebex.rsapptivelearn.downloaderTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.IntegratedSeriesActivity;
import com.raldebex.rsapptivelearn.ui.SubjectListActivity;
import com.raldebex.rsapptivelearn.ui.menuHome.MenuActivity;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class HeaderFooterSelectionTask extends AsyncTask<String, Void, String> {

    /**
     * doInBackground returns this empty string on every path, so onPostExecute gets no data
     * through its argument; results travel only through the ResponseString statics.
     */
    private final String m_response = "";
    /**
     * JSON key names in header_footer.json for header and footer images and titles; optString
     * looks each one up by this exact spelling.
     */
    private final String APP_HEADER_BACKGROUND = "app_header_background";
    private final String APP_HEADER_RIGHT_IMAGE = "app_header_right_image";
    private final String APP_HEADER_LEFT_IMAGE = "app_header_left_image";
    private final String APP_HEADER_TITLE = "app_header_title";
    PreferenceHelper pHelper;
    private final String APP_FOOTER_BACKGROUND = "app_footer_background";
    private final String APP_FOOTER_CENTER_IMAGE = "app_footer_center_image";
    private final String APP_FOOTER_RIGHT_IMAGE = "app_footer_right_image";
    private final String APP_FOOTER_LEFT_IMAGE = "app_footer_left_image";
    private final String APP_FOOTER_RIGHT_IMAGE1 = "app_footer_right_image_1";
    private final String APP_FOOTER_LEFT_IMAGE1 = "app_footer_left_image_1";
    private final String APP_FOOTER_TITLE_RIGHT = "app_footer_title_right";
    private final String APP_FOOTER_TITLE_LEFT = "app_footer_title_left";

    /**
     * Key names for the matching "_status" entries, one per header or footer element above.
     */
    private final String HEADER_BACKGROUND = "header_background_status";
    private final String HEADER_RIGHT_IMAGE = "header_right_image_status";
    private final String HEADER_LEFT_IMAGE = "header_left_image_status";
    private final String HEADER_TITLE = "header_title_status";
    private final String FOOTER_BACKGROUND = "footer_background_status";
    private final String FOOTER_CENTER_IMAGE = "footer_center_image_status";
    private final String FOOTER_RIGHT_IMAGE = "footer_right_image_status";
    private final String FOOTER_LEFT_IMAGE = "footer_left_image_status";
    private final String FOOTER_RIGHT_IMAGE1 = "footer_right_image_1_status";
    private final String FOOTER_LEFT_IMAGE1 = "footer_left_image_1_status";
    private final String FOOTER_TITLE_RIGHT = "footer_title_right_status";
    private final String FOOTER_TITLE_LEFT = "footer_title_left_status";
    /**
     * Compared with ResponseCode.ZERO and ResponseCode.TWO, both to choose the loading context and
     * to pick the post-load branch; any other value takes the MenuActivity branch.
     */
    private final int FROM;
    /**
     * Only one of mActivity and context is set, depending on which constructor ran; the other
     * stays null.
     */
    private Activity mActivity;
    private Context context;
    /**
     * Use this constructor when FROM is not ResponseCode.TWO, since file loading and every non-TWO
     * branch of onPostExecute use mActivity.
     */
    public HeaderFooterSelectionTask(Activity mActivity, int FROM, PreferenceHelper pHelper) {
        this.mActivity = mActivity;
        this.FROM = FROM;
        this.pHelper = pHelper;
    }
    /**
     * Pairs with FROM == ResponseCode.TWO, the only case that loads through context and touches no
     * activity. An argument whose static type is Activity binds to the first constructor because
     * it is the more specific overload.
     */
    public HeaderFooterSelectionTask(Context context, int FROM, PreferenceHelper pHelper) {
        this.context = context;
        this.FROM = FROM;
        this.pHelper = pHelper;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on a worker thread and writes shared statics; onPostExecute runs after it completes, so
     * the reads there see these writes.
     */
    @Override
    protected String doInBackground(String... params) {

        try {
            // With "/" as separator this gives "/" + APP + "/header_footer.json", a path with a
            // leading separator passed to Utils.loadJSONFromStorage.
            String file = File.separator + ResponseString.APP + File.separator + "header_footer.json";
            // If the file content does not parse, JSONObject throws before any assignment. The
            // catch below then skips all of them, so ResponseString keeps its earlier values and
            // NOTIFICATION_LIST is not rebuilt.
            JSONObject header_footer = new JSONObject(Utils.loadJSONFromStorage(file, FROM == ResponseCode.TWO ? context : mActivity));
            // optString returns "" for a missing key instead of throwing, so an absent key blanks
            // the matching static rather than stopping the load.
            ResponseString.APP_HEADER_BACKGROUND = header_footer.optString(APP_HEADER_BACKGROUND);
            ResponseString.APP_HEADER_RIGHT_IMAGE = header_footer.optString(APP_HEADER_RIGHT_IMAGE);
            ResponseString.APP_HEADER_LEFT_IMAGE = header_footer.optString(APP_HEADER_LEFT_IMAGE);
            ResponseString.APP_HEADER_TITLE = header_footer.optString(APP_HEADER_TITLE);
            ResponseString.APP_FOOTER_BACKGROUND = header_footer.optString(APP_FOOTER_BACKGROUND);
            ResponseString.APP_FOOTER_CENTER_IMAGE = header_footer.optString(APP_FOOTER_CENTER_IMAGE);
            ResponseString.APP_FOOTER_RIGHT_IMAGE = header_footer.optString(APP_FOOTER_RIGHT_IMAGE);
            ResponseString.APP_FOOTER_LEFT_IMAGE = header_footer.optString(APP_FOOTER_LEFT_IMAGE);
            ResponseString.APP_FOOTER_RIGHT_IMAGE1 = header_footer.optString(APP_FOOTER_RIGHT_IMAGE1);
            ResponseString.APP_FOOTER_LEFT_IMAGE1 = header_footer.optString(APP_FOOTER_LEFT_IMAGE1);
            ResponseString.APP_FOOTER_TITLE_RIGHT = header_footer.optString(APP_FOOTER_TITLE_RIGHT);
            ResponseString.APP_FOOTER_TITLE_LEFT = header_footer.optString(APP_FOOTER_TITLE_LEFT);
            ResponseString.HEADER_BACKGROUND = header_footer.optString(HEADER_BACKGROUND);//Access status of header background
            ResponseString.HEADER_RIGHT_IMAGE = header_footer.optString(HEADER_RIGHT_IMAGE);//Access status of header right image
            ResponseString.HEADER_LEFT_IMAGE = header_footer.optString(HEADER_LEFT_IMAGE);//Access status of header left image
            ResponseString.HEADER_TITLE = header_footer.optString(HEADER_TITLE);//Access status of header title
            ResponseString.FOOTER_BACKGROUND = header_footer.optString(FOOTER_BACKGROUND);//Access status of footer background
            ResponseString.FOOTER_CENTER_IMAGE = header_footer.optString(FOOTER_CENTER_IMAGE);//Access status of footer center image
            ResponseString.FOOTER_RIGHT_IMAGE = header_footer.optString(FOOTER_RIGHT_IMAGE);//Access status of footer right image
            ResponseString.FOOTER_LEFT_IMAGE = header_footer.optString(FOOTER_LEFT_IMAGE);//Access status of footer left image
            ResponseString.FOOTER_RIGHT_IMAGE1 = header_footer.optString(FOOTER_RIGHT_IMAGE1);//Access status of footer right image-1
            ResponseString.FOOTER_LEFT_IMAGE1 = header_footer.optString(FOOTER_LEFT_IMAGE1);//Access status of footer left image-1
            ResponseString.FOOTER_TITLE_RIGHT = header_footer.optString(FOOTER_TITLE_RIGHT);//Access status of footer right title
            ResponseString.FOOTER_TITLE_LEFT = header_footer.optString(FOOTER_TITLE_LEFT);//Access status of footer left title
            // Notification keys come from the public static fields at the end of the class, not
            // from the private finals above.
            ResponseString.APP_NOTIFICATION_SCAN = header_footer.optString(APP_NOTIFICATION_SCAN);
            ResponseString.APP_NOTIFICATION_HELP = header_footer.optString(APP_NOTIFICATION_HELP);
            ResponseString.APP_NOTIFICATION_ABOUT_US = header_footer.optString(APP_NOTIFICATION_ABOUT_US);
            ResponseString.APP_NOTIFICATION_PRIVACY_POLICY = header_footer.optString(APP_NOTIFICATION_PRIVACY_POLICY);
            ResponseString.APP_NOTIFICATION_CREDITS = header_footer.optString(APP_NOTIFICATION_CREDITS);
            ResponseString.APP_NOTIFICATION_DOWNLOAD = header_footer.optString(APP_NOTIFICATION_DOWNLOAD);
            ResponseString.APP_NOTIFICATION_NOTIFICATIONS = header_footer.optString(APP_NOTIFICATION_NOTIFICATIONS);
            ResponseString.APP_NOTIFICATION_ENGLISH_PRO = header_footer.optString(APP_NOTIFICATION_ENGLISH_PRO);
            // Rewrites the label, e.g. "Motivational Pro" becomes "Motivation Pro".
            ResponseString.APP_NOTIFICATION_MOTIVATION_PRO = header_footer.optString(APP_NOTIFICATION_MOTIVATION_PRO).replace("Motivational", "Motivation");
            ResponseString.APP_NOTIFICATION_PARENTS_CORNER = header_footer.optString(APP_NOTIFICATION_PARENTS_CORNER);
            ResponseString.NOTIFICATION_SCAN = header_footer.optString(NOTIFICATION_SCAN);
            ResponseString.NOTIFICATION_HELP = header_footer.optString(NOTIFICATION_HELP);
            ResponseString.NOTIFICATION_ABOUT_US = header_footer.optString(NOTIFICATION_ABOUT_US);
            ResponseString.NOTIFICATION_PRIVACY_POLICY = header_footer.optString(NOTIFICATION_PRIVACY_POLICY);
            ResponseString.NOTIFICATION_CREDITS = header_footer.optString(NOTIFICATION_CREDITS);
            ResponseString.NOTIFICATION_DOWNLOAD = header_footer.optString(NOTIFICATION_DOWNLOAD);
            ResponseString.NOTIFICATION_NOTIFICATIONS = header_footer.optString(NOTIFICATION_NOTIFICATIONS);
            ResponseString.NOTIFICATION_ENGLISH_PRO = header_footer.optString(NOTIFICATION_ENGLISH_PRO);
            ResponseString.NOTIFICATION_MOTIVATION_PRO = header_footer.optString(NOTIFICATION_MOTIVATION_PRO);
            ResponseString.NOTIFICATION_PARENTS_CORNER = header_footer.optString(NOTIFICATION_PARENTS_CORNER);

            // A fresh list replaces the old one, so entries from an earlier run are dropped. The
            // order of the checks below fixes the display order. A flag counts only if it equals
            // "Y" ignoring case, so "y" adds the item while "" from a missing key leaves it out.
            ResponseString.NOTIFICATION_LIST = new ArrayList<>();
            if (ResponseString.NOTIFICATION_SCAN.equalsIgnoreCase("Y"))
                ResponseString.NOTIFICATION_LIST.add(ResponseString.APP_NOTIFICATION_CHAPTER);
            if (ResponseString.NOTIFICATION_HELP.equalsIgnoreCase("Y"))
                ResponseString.NOTIFICATION_LIST.add(ResponseString.APP_NOTIFICATION_HELP);
            if (ResponseString.NOTIFICATION_ABOUT_US.equalsIgnoreCase("Y"))
                ResponseString.NOTIFICATION_LIST.add(ResponseString.APP_NOTIFICATION_ABOUT_US.replace("US", "Us"));
            if (ResponseString.NOTIFICATION_PRIVACY_POLICY.equalsIgnoreCase("Y"))
                ResponseString.NOTIFICATION_LIST.add(ResponseString.APP_NOTIFICATION_PRIVACY_POLICY);
            if (ResponseString.NOTIFICATION_CREDITS.equalsIgnoreCase("Y"))
                ResponseString.NOTIFICATION_LIST.add(ResponseString.APP_NOTIFICATION_CREDITS);
            if (ResponseString.NOTIFICATION_DOWNLOAD.equalsIgnoreCase("Y"))
                ResponseString.NOTIFICATION_LIST.add(ResponseString.APP_NOTIFICATION_DOWNLOAD);


        } catch (Exception ex) {
            // The exception is only printed. onPostExecute still runs and navigates with whatever
            // ResponseString already holds.
            ex.printStackTrace();
        }

        return m_response;
    }

    /**
     * Runs on the main thread after doInBackground, so the ResponseString statics are already
     * filled when the screens started here read them.
     */
    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // For FROM values other than ZERO and TWO, the final branch casts mActivity to
        // MenuActivity, which throws ClassCastException for any other activity.
        if (FROM == ResponseCode.ZERO) {
            // getInt defaults to 0, so a missing series_type falls through to the chapter-list
            // branch. Value 1 stores the raw text of semBookList.json under "sem_term_book_list"
            // and sets comeFrom to 1 before opening IntegratedSeriesActivity.
            if (pHelper.getInt("series_type", 0) == 1) {
                String semBookListFile = Utils.loadJSONFromStorage(ResponseString.APP + File.separator + "semBookList.json", mActivity);
                pHelper.setString("sem_term_book_list", semBookListFile);
                pHelper.setInt("comeFrom", 1);
                Intent integratedScreen = new Intent(mActivity, IntegratedSeriesActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK. It
                // removes the existing activities of the task, so the new screen becomes its root
                // and Back does not return here.
                integratedScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                integratedScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(integratedScreen);
                mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            } else if (pHelper.getInt("series_type", 0) == 2) {
                String subjectList = Utils.loadJSONFromStorage(ResponseString.APP + File.separator + "subjectList.json", mActivity);
                pHelper.setString("subjectList", subjectList);
                pHelper.setInt("comeFrom", 2);
                Intent subjectScreen = new Intent(mActivity, SubjectListActivity.class);
                subjectScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                subjectScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(subjectScreen);
                mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            } else {
                // No task-clearing flags here, so the current activity stays on the back stack.
                // The scroll position is reset to 0 so the list opens at its top.
                Intent intent = new Intent(mActivity, ChapterListActivity.class);
                pHelper.setString("chapterList", "chapterList");
                pHelper.setInt("scroll_to_position", ResponseCode.ZERO);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        } else if (FROM == ResponseCode.TWO) {
            // Only logs; this path is used with a plain Context and starts no screen.
            Log.d("Noti_test_2", "FROM = 2");

        } else {
            ((MenuActivity) mActivity).setNotificationView();
        }
    }

    /**
     * Public, non-final key names for the notification labels in header_footer.json, read by
     * doInBackground above.
     */
    public static String APP_NOTIFICATION_SCAN = "app_notification_scan";
    public static String APP_NOTIFICATION_HELP = "app_notification_help";
    public static String APP_NOTIFICATION_ABOUT_US = "app_notification_about_us";
    public static String APP_NOTIFICATION_PRIVACY_POLICY = "app_notification_privacy_policy";
    public static String APP_NOTIFICATION_CREDITS = "app_notification_credits";
    public static String APP_NOTIFICATION_DOWNLOAD = "app_notification_downloads";
    public static String APP_NOTIFICATION_NOTIFICATIONS = "app_notification_notification";
    public static String APP_NOTIFICATION_ENGLISH_PRO = "app_notification_english_pro";
    public static String APP_NOTIFICATION_MOTIVATION_PRO = "app_notification_motivational_pro";
    public static String APP_NOTIFICATION_PARENTS_CORNER = "app_notification_parents_corner";

    /**
     * Key names for the notification flags. A value of "Y" for scan, help, about us, privacy
     * policy, credits or downloads adds that item to NOTIFICATION_LIST.
     */
    public static String NOTIFICATION_SCAN = "notification_scan";
    public static String NOTIFICATION_HELP = "notification_help";
    public static String NOTIFICATION_ABOUT_US = "notification_about_us";
    public static String NOTIFICATION_PRIVACY_POLICY = "notification_privacy_policy";
    public static String NOTIFICATION_CREDITS = "notification_credits";
    public static String NOTIFICATION_DOWNLOAD = "notification_downloads";
    public static String NOTIFICATION_NOTIFICATIONS = "notification_notification";
    public static String NOTIFICATION_ENGLISH_PRO = "notification_english_pro";
    public static String NOTIFICATION_MOTIVATION_PRO = "notification_motivational_pro";
    public static String NOTIFICATION_PARENTS_CORNER = "notification_parents_corner";
}
