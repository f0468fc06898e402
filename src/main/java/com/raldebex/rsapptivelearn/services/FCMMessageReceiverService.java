/*
 * Receives Firebase Cloud Messaging callbacks: a new registration token is uploaded to a server,
 * and incoming messages become local notifications. onMessageReceived handles a notification
 * payload through handleNotification and a data payload through handleDataMessage; a message
 * carrying both gets both. handleDataMessage picks one of three routes by campaign name and book
 * state, records each accepted message in the database, and sets shared static fields in
 * ResponseCode and ResponseString that the opened screens can read. dbHelper is only created in
 * onMessageReceived, so handleDataMessage and deleteOldParentCorner depend on running after it.
 */
package com.raldebex.rsapptivelearn.services;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.ItemBean;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.downloaderTask.HeaderFooterSelectionTask;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.manager.AppVisibilityManager;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.model.AppLogger;
import com.raldebex.rsapptivelearn.model.NotificationBookModel;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.menuHome.MenuActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentAnimationActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentCornerView;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.NotificationUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMMessageReceiverService extends FirebaseMessagingService {

    /**
     * Replaced with a new instance on every notification shown, so it only ever holds the helper
     * for the latest one.
     */
    private NotificationUtils mNotificationUtils;

    private DataBaseHelper dbHelper;

    /**
     * Reassigned with a fresh helper in onNewToken, addUpdateFcmToken and handleDataMessage rather
     * than built once.
     */
    private PreferenceHelper pHelper;

    /**
     * Both managers are created only inside addUpdateFcmToken and stay null until a token upload
     * has been attempted.
     */
    public AppConnectivityManager mAppConnectivityManager;
    public AppVisibilityManager mAppVisibilityManager;
    @Override
    public void onNewToken(String mToken) {
        // An empty token is ignored entirely; a non-empty one is uploaded only when it differs
        // from the value already stored under the "fcm_token" key.
        if (!mToken.isEmpty()) {
            System.out.println("fcm token id   S: " + mToken);
            pHelper = new PreferenceHelper(this);
            String tokenId = pHelper.getString("fcm_token", "fcm_token");
            if (!tokenId.equals(mToken)) {
                addUpdateFcmToken(mToken);
            }
        }
    }

    /**
     * Sends the token only when the device is connected, the weak reference still holds an object,
     * and that object shows the app as in the foreground. When connected but in the background,
     * nothing is sent or stored.
     */
    private void addUpdateFcmToken(String mToken) {
        pHelper = new PreferenceHelper(getApplicationContext());

        mAppConnectivityManager = new AppConnectivityManager(getApplicationContext());
        mAppVisibilityManager = new AppVisibilityManager();
        CommonUtils commonUtils = new CommonUtils();


        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null)
                if (!mAppVisibilityManager.isAppIsInBackground(AppWeakReferenceManager.mWeakReference.get())) {
                    JSONObject MainObject = new JSONObject();
                    try {
                        MainObject.put(ResponseString.APP_TYPE, ResponseString.APP_CODE);
                        MainObject.put(ResponseString.REG_DEVICE_ID, Utils.getAndroidId(getApplicationContext()));
                        MainObject.put(ResponseString.REG_DEVICE_NAME, Utils.getDeviceName());
                        MainObject.put(ResponseString.APP_VERSION, commonUtils.getAndroidApiVersionName());
                        MainObject.put("device_version", commonUtils.getAndroidApiVersion());
                        MainObject.put("fcm_token", mToken);
                        // The request is built with POST mode and a JSON object body made of app
                        // type, device id and name, version data and the token.
                        new VolleyScheduleService(getApplicationContext(), "https://api.example/apptive_api/refreshFCMToken/index.php", ResponseCode.GET_FCM_TOKEN, VolleyScheduleService.HITMODE.POST, MainObject, VolleyScheduleService.REQUEST.JSONOBJECT, VolleyScheduleService.RESPONSE.JSONOBJECT);
                        // The token is stored only once the upload has been sent, so a later call
                        // with the same token tries again otherwise.
                        pHelper.setString("fcm_token", mToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        } else {
            // The alert is shown with the service itself as its context.
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        AppLogger.i("From: " + remoteMessage.getTtl());
        AppLogger.i("From: " + remoteMessage.getData());

        dbHelper = new DataBaseHelper(getApplicationContext());
        // The send time in milliseconds is narrowed to an int by keeping its low 32 bits, so the
        // id can be negative. The big-image id adds one after that narrowing, so the two ids
        // always differ by one (wrapping at the int limit).
        long notificationIDLong = remoteMessage.getSentTime();
        ResponseCode.NOTIFICATION_ID = (int) notificationIDLong;
        ResponseCode.NOTIFICATION_ID_BIG_IMAGE = (int) remoteMessage.getSentTime() + 1;
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            AppLogger.i("incoming_message Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            AppLogger.i("Data Payload: " + remoteMessage.getData());

            try {
                JSONObject jsonObject = new JSONObject();
                // The "data" entry must be a JSON string; its parsed object is wrapped under a
                // "data" key, the shape handleDataMessage expects.
                jsonObject.put("data", new JSONObject(remoteMessage.getData().get("data")));
                handleDataMessage(jsonObject);

            } catch (Exception e) {
                AppLogger.i("Exception: " + e.getMessage());
                Log.i("Exception: ", "" + e.getMessage());

                // This path runs when the map has no "data" entry holding a JSON object. It rebuilds the
                // fields under a "data" key because handleDataMessage reads nothing outside that
                // nested object. Absent keys come back null from get() and are left out by put().
                JSONObject json = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                try {
                    json.put("title", remoteMessage.getData().get("title"));
                    json.put("message", remoteMessage.getData().get("message"));
                    json.put("image", remoteMessage.getData().get("image"));
                    json.put("timestamp", remoteMessage.getData().get("timestamp"));
                    json.put("bookId", remoteMessage.getData().get("bookId"));
                    json.put("campaignName", remoteMessage.getData().get("campaignName"));
                    jsonObject.put("data", json);
                    handleDataMessage(jsonObject);

                } catch (JSONException j) {
                    j.printStackTrace();
                }
            }
        }
        // Called after both payloads have been handled.
        super.onMessageReceived(remoteMessage);
    }

    /**
     * Narrows a long to an int only when the value fits: 5L returns 5, while 2147483648L, one past
     * Integer.MAX_VALUE, throws IllegalArgumentException.
     */
    public static int safeLongToInt(long l) {
        if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
            throw new IllegalArgumentException
                    (l + " cannot be cast to int without changing its value.");
        }
        return (int) l;
    }

    /**
     * The same Intent is used twice: first as a local broadcast carrying "message", then, with
     * task flags added, as the notification's tap target opening ParentCornerView.
     */
    private void handleNotification(String message, String title) {
        Intent pushNotification = new Intent(this, ParentCornerView.class);
        pushNotification.putExtra("message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
        // play notification sound
        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        // Sound is played through a separate NotificationUtils instance from the one that posts
        // the notification.
        notificationUtils.playNotificationSound();
        mNotificationUtils = new NotificationUtils(getApplicationContext());
        pushNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The literal "timeStamp" is passed as the time argument, since notification payloads
        // carry no timestamp here.
        mNotificationUtils.showNotificationMessage(title, message, "timeStamp", pushNotification);

    }

    /**
     * Missing keys read through optString come back as empty strings, so a payload without
     * "campaignName" never matches the parent corner route and is tested against the book checks
     * next.
     */
    private void handleDataMessage(JSONObject jsonObject) {
        AppLogger.i("push json: " + jsonObject.toString());

        try {
            pHelper = new PreferenceHelper(this);
            JSONObject data = jsonObject.getJSONObject("data");
            String bookId = data.optString("bookId");
            String title = data.optString("title");
            String message = data.optString("message");
            String imageUrl = data.optString("image");
            String timestamp = data.optString("timestamp");
            String campaignName = data.optString("campaignName");
            // Exact, case-sensitive match; the other campaign names below are compared ignoring
            // case.
            if (campaignName.equals(ResponseString.PARENT_CORNER_NOTIFICATION)) {
                // check downloaded book matches with bookId or not.
                List<NotificationBookModel> bookIdList = dbHelper.checkBookInDownloadBook(ResponseCode.ZERO, bookId);
                // When no downloaded book matches, the message is dropped: nothing is stored,
                // shown or deleted.
                if (bookIdList.size() > 0) {
                    // Only the first matching row is used for the id, the code and the asset
                    // paths.
                    ResponseString.SELECTED_BOOK_ID = bookIdList.get(0).getBookId();
                    String book_id = bookIdList.get(0).getBookId();

                    // insert new notification into database
                    String time = String.valueOf(CommonUtils.getSystemTime());
                    dbHelper.InsertNotificationData(time, book_id, title, message, timestamp, imageUrl, campaignName, "no");

                    ResponseString.SELECTED_MENU = ResponseString.PARENT_CORNER_NOTIFICATION;

                    ResponseString.APP = bookIdList.get(0).getBookCode();
                    // With a book code of "ABC" this gives "ABC/" and "ABC/chapters/", which
                    // redirect later asset lookups to that book.
                    ResponseString.FILE_ANDROID_ASSETS_FOLDER = ResponseString.APP + File.separator;
                    ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS = ResponseString.APP + File.separator + "chapters" + File.separator;

                    // Started before the notification is posted, with ResponseCode.TWO as its mode
                    // argument.
                    new HeaderFooterSelectionTask(getApplicationContext(), ResponseCode.TWO, pHelper).execute();

                    Intent notificationIntent = new Intent(getApplicationContext(), ParentAnimationActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    notificationIntent.putExtra("message", message);
                    notificationIntent.putExtra("campaignName", campaignName);
                    notificationIntent.putExtra("bookId", book_id);
                    notificationIntent.putExtra("bookCode", bookIdList.get(0).getBookCode());
                    notificationIntent.putExtra(ResponseString.COLOR, ResourcesCompat.getColor(getApplicationContext().getResources(), R.color.colorAnimation, null));
                    notificationIntent.putExtra(ResponseString.FROM_ACTIVITY, "ParentCornerNotification");

                    // HTML in the message is flattened to plain text for the notification; the
                    // title is shown as received.
                    if (TextUtils.isEmpty(imageUrl))
                        showNotificationMessage(getApplicationContext(), title, Html.fromHtml(message).toString(), timestamp, notificationIntent);

                    else
                        // If Image is available, show Notification Message with Big Image.
                        showNotificationMessageWithBigImage(getApplicationContext(), title, Html.fromHtml(message).toString(), timestamp, notificationIntent, imageUrl);

                    // Runs after a parent corner notification has been posted, removing one stored
                    // parent corner file.
                    deleteOldParentCorner();
                }
            } else if (dbHelper.existBookDownloadId(bookId) && dbHelper.existBookIdStatus(bookId) == ResponseCode.ZERO) {
                // insert new notification into database
                String time = String.valueOf(CommonUtils.getSystemTime());
                dbHelper.InsertNotificationData(time, bookId, title, message, timestamp, imageUrl, campaignName, "no");

                ResponseString.SELECTED_BOOK_ID = bookId;
                // select the respective menu based on notification.
                if (campaignName.equalsIgnoreCase(ResponseString.BLANK)) {
                    ResponseString.SELECTED_MENU = ResponseString.TYPE_NOTIFICATION;
                } else if (campaignName.equalsIgnoreCase(ResponseString.MOTIVATIONAL_PRO_NOTIFICATION)) {
                    ResponseString.SELECTED_MENU = ResponseString.TYPE_MOTIVATION_PRO;
                } else if (campaignName.equalsIgnoreCase(ResponseString.ENGLISH_PRO_NOTIFICATION)) {
                    ResponseString.SELECTED_MENU = ResponseString.TYPE_NOTIFICATION_ENGLISH_PRO;
                }

                Intent resultIntent = new Intent(getApplicationContext(), MenuActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                resultIntent.putExtra("message", message);

                if (TextUtils.isEmpty(imageUrl))
                    showNotificationMessage(getApplicationContext(), title, Html.fromHtml(message).toString(), timestamp, resultIntent);

                else
                    // If Image is available, show Notification Message with Big Image.
                    showNotificationMessageWithBigImage(getApplicationContext(), title, Html.fromHtml(message).toString(), timestamp, resultIntent, imageUrl);
            } else if (campaignName.equalsIgnoreCase("App_Info")) {
                // insert new notification into database
                String time = String.valueOf(CommonUtils.getSystemTime());
                dbHelper.InsertNotificationData(time, bookId, title, message, timestamp, imageUrl, campaignName, "no");

                Intent resultIntent = new Intent(getApplicationContext(), BookSelectionActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (TextUtils.isEmpty(imageUrl))
                    showNotificationMessage(getApplicationContext(), title, Html.fromHtml(message).toString(), timestamp, resultIntent);

                else
                    // If Image is available, show Notification Message with Big Image.
                    showNotificationMessageWithBigImage(getApplicationContext(), title, Html.fromHtml(message).toString(), timestamp, resultIntent, imageUrl);
            }
        } catch (JSONException e) {
            AppLogger.i("Json Exception: " + e.getMessage());
        } catch (Exception e) {
            AppLogger.i("Exception: " + e.getMessage());
        }
    }

    /*
     * Deletes the first parent corner file and its video entry.
     * */
    private void deleteOldParentCorner() {
        // Only the first entry of the list is acted on; an empty list or a missing parents
        // directory leaves everything untouched.
        List<ItemBean> calyx_buds_for_parents = dbHelper.getParentsCornerCalyxBuds();
        String path = getApplicationContext().getFilesDir() +  File.separator + ResponseString.DOWNLOAD_DIR_PARENTS;
        File targetDirectory = new File(path);
        if (targetDirectory.isDirectory() && calyx_buds_for_parents.size() > 0) {
            File file = new File(targetDirectory, calyx_buds_for_parents.get(0).getFileName());
            // The delete runs only when the File's path string equals the directory path joined
            // with "/" and the stored file name.
            if (file.toString().equals(path + "/" + calyx_buds_for_parents.get(0).getFileName())) {
                file.delete();
                try {
                    // Delete video entry:
                    if (dbHelper.tableExists(dbHelper.getReadableDatabase(), "tableVideos")) {
                        Log.d("table_msg", "Video table exists");
                        dbHelper.deleteVideo(calyx_buds_for_parents.get(0).getFileName());
                    } else {
                        Log.d("table_msg", "Video table not exists");
                    }
                } catch (Exception e) {
                    // Any failure in the table check or row delete is caught here, after the file
                    // itself has already been deleted.
                    String error = e.getMessage();
                }
            }
        }
    }

    private void showNotificationMessage(Context applicationContext, String title, String message, String timeStamp, Intent resultIntent) {

        mNotificationUtils = new NotificationUtils(applicationContext);
        // setFlags replaces rather than adds, so the CLEAR_TOP and SINGLE_TOP flags set by callers
        // are dropped and the target screen opens in a fresh task.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mNotificationUtils.showNotificationMessage(title, message, timeStamp, resultIntent);
    }

    /*
     * Showing notification with text and image
     * */
    private void showNotificationMessageWithBigImage(Context applicationContext, String title, String message, String timeStamp, Intent resultIntent, String imageUrl) {
        // Same as showNotificationMessage but passes the image URL so the notification is posted
        // in its big-image form; the caller only takes this path when the URL is non-empty.
        mNotificationUtils = new NotificationUtils(applicationContext);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mNotificationUtils.showNotificationMessage(title, message, timeStamp, resultIntent, imageUrl);
    }
}
