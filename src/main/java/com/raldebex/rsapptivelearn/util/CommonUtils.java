/*
 * Shared Activity helpers and static string utilities. The Activity constructor stores the
 * activity in the static mActivity, which getDeviceId reads later, and it also reads the app's
 * version name. showLoading and dismissDialog share the dialog field, so they must be called in
 * that order on the same instance. The date helpers parse and format with the ResponseString
 * patterns; on a parse failure they print the error and return whatever value they held at that
 * point. convertNotificationDate builds its relative labels from findNumberOfDay and
 * convertNotificationTime.
 */
package com.raldebex.rsapptivelearn.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class CommonUtils {
    private int SDK_INT;
    public String VersionName;
    /**
     * Static, so it holds the most recently constructed Activity across all instances; getDeviceId
     * depends on it being set.
     */
    public static Activity mActivity;
    Dialog dialog;

    public CommonUtils() {
    }

    public CommonUtils(Activity activity) {
        mActivity = activity;
        // VersionName stays null if the package lookup throws.
        PackageManager manager = activity.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(activity.getPackageName(), 0);

            VersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void screenEdgeToEdge(ComponentActivity mActivity, View mainView) {
        EdgeToEdge.enable(mActivity);
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars once edge-to-edge is on; the insets are returned as they came, so they
        // pass on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    public void checkStrictMode() {
        SDK_INT = android.os.Build.VERSION.SDK_INT;
        // permitAll turns off every thread-policy check for the calling thread, so disk or network
        // access there is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

    }

    public void checkStrictModeCamera() {
        SDK_INT = android.os.Build.VERSION.SDK_INT;
        // An empty builder replaces any VM-wide policy set earlier with one that detects nothing.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(policy);


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void screenCaptureFLAGSECURE() {
    }

    public void showLoading(Context mContext, String loadingMessage) {

        // Each call creates a new Dialog and overwrites the field, so dismissDialog can close only
        // the latest one.
        dialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.progress_loading_dialog, null);
        // The transparent window background lets only the inflated layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent)));
        dialog.setContentView(view);
        // Back presses and touches outside the dialog will not close it; dismissDialog has to do
        // that.
        dialog.setCancelable(false);
        TextView message = (TextView) view.findViewById(R.id.tvMessage);
        message.setText(loadingMessage);

        dialog.show();

    }

    public boolean belowMarsMallow() {
        SDK_INT = android.os.Build.VERSION.SDK_INT;
        // True only on API levels below 23.
        return SDK_INT < Build.VERSION_CODES.M;
    }

    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    public static String getDeviceId(Context mContext) {
        // Needs mActivity from the Activity constructor; the result is MODEL, then the underscore
        // string resource, then ANDROID_ID.
        String deviceId = android.os.Build.MODEL + mActivity.getString(R.string.underscore);
        deviceId += android.provider.Settings.Secure.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return deviceId;
    }

    public static String getDeviceUUID(Context mContext) {
        String deviceId = android.provider.Settings.Secure.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return deviceId;
    }


    public String getAndroidApiVersion() {
        String android_version = android.os.Build.VERSION.RELEASE;
        return android_version;
    }

    public String getAndroidApiVersionName() {
        String versionName = ResponseString.BLANK;

        // Scans the public VERSION_CODES constants for one equal to the running SDK_INT; the last
        // match in field order wins, and BLANK is returned when none match.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    versionName = field.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The case-sensitive prefix check avoids repeating the maker: manufacturer "samsung" with
        // model "SM-G" gives "Samsung SM-G".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String strVal) {
        if (strVal == null || strVal.length() == 0) {
            return "";
        }
        char first = strVal.charAt(0);
        // Only the first character changes, so "pixel 7" becomes "Pixel 7" and the rest is kept as
        // is.
        if (Character.isUpperCase(first)) {
            return strVal;
        } else {
            return Character.toUpperCase(first) + strVal.substring(1);
        }
    }

    public static String getDateTimeToDate(String dateTime) {

        String datetimeFormat = ResponseString.APP_DATE_TIME_FORMAT;
        String dateFormat = ResponseString.APP_DATE_FORMAT;

        // Parses with the date-time pattern and formats with the date pattern, then re-parses and
        // reformats that text with the same date pattern; it returns null if the first parse
        // fails.
        SimpleDateFormat inFormat = new SimpleDateFormat(datetimeFormat);
        SimpleDateFormat outFormat = new SimpleDateFormat(dateFormat);

        String dateTimeOutput = null;
        try {
            Date d;
            d = inFormat.parse(dateTime);
            dateTimeOutput = outFormat.format(d);

            SimpleDateFormat currentFormate = new SimpleDateFormat(dateFormat);
            Date convertedDate = null;

            convertedDate = currentFormate.parse(dateTimeOutput);
            SimpleDateFormat newFormat = new SimpleDateFormat(dateFormat);
            dateTimeOutput = newFormat.format(convertedDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateTimeOutput;
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(ResponseString.APP_DATE_FORMAT);
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    public static String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(ResponseString.APP_DATE_TIME_FORMAT);
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * True when secondDate is before or equal to firstDate; false when it is later or when either
     * string fails to parse.
     */
    public static boolean getDatesIsDifference(String firstDate, String secondDate) {
        boolean isCurrentUpdate = false;
        SimpleDateFormat format = new SimpleDateFormat(ResponseString.APP_DATE_TIME_FORMAT);
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(secondDate);
            d2 = format.parse(firstDate);

            if (d1.before(d2)) {
                isCurrentUpdate = true;
            } else if (d1.equals(d2)) {
                isCurrentUpdate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isCurrentUpdate;
    }

    public static String convertNotificationDate(String msgDate) {
        String msgDateDisplay = ResponseString.BLANK;

        SimpleDateFormat format = new SimpleDateFormat(ResponseString.APP_DATE_TIME_FORMAT);
        try {
            Date date = format.parse(msgDate);

            Date newD = new Date();
            newD.setTime(date.getTime());

            SimpleDateFormat sfd = new SimpleDateFormat(ResponseString.APP_DATE_FORMAT);

            msgDateDisplay = sfd.format(newD);

            // Only calendar days count because both sides are date strings. A difference of 0 days
            // gives Today, 1 gives Yesterday, 2 or 3 give "N days ago", and anything else keeps
            // the date. Each label is followed by the time.
            if (Integer.parseInt(findNumberOfDay(msgDateDisplay, getCurrentDate())) == ResponseCode.ZERO) {
                msgDateDisplay = "Today " + convertNotificationTime(msgDate);
            } else if (Integer.parseInt(findNumberOfDay(msgDateDisplay, getCurrentDate())) == ResponseCode.ONE) {
                msgDateDisplay = "Yesterday " + convertNotificationTime(msgDate);
            } else if (Integer.parseInt(findNumberOfDay(msgDateDisplay, getCurrentDate())) == ResponseCode.TWO) {
                msgDateDisplay = "2 days ago " + convertNotificationTime(msgDate);
            } else if (Integer.parseInt(findNumberOfDay(msgDateDisplay, getCurrentDate())) == ResponseCode.THREE) {
                msgDateDisplay = "3 days ago " + convertNotificationTime(msgDate);
            } else {
                msgDateDisplay = msgDateDisplay + " " + convertNotificationTime(msgDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return msgDateDisplay;
    }

    public static String convertNotificationTime(String msgDate) {
        String msgTimeDisplay = ResponseString.BLANK;

        SimpleDateFormat format = new SimpleDateFormat(ResponseString.APP_DATE_TIME_FORMAT);
        try {
            Date date = format.parse(msgDate);

            Date newD = new Date();
            newD.setTime(date.getTime());

            // Keeps only the time of day, in the APP_TIME_FORMAT pattern.
            SimpleDateFormat ft = new SimpleDateFormat(ResponseString.APP_TIME_FORMAT);

            msgTimeDisplay = ft.format(newD);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return msgTimeDisplay;
    }

    public static String findNumberOfDay(String date1, String date2) {
        long difference = 0;
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat(ResponseString.APP_DATE_FORMAT);
            Date d1 = myFormat.parse(date2);
            Date d2 = myFormat.parse(date1);

            // The absolute difference makes argument order irrelevant, and whole days are
            // truncated, so 36 hours gives 1; on an exception the result stays "0".
            long diff = Math.abs(d1.getTime() - d2.getTime());
            difference = (diff / (24 * 60 * 60 * 1000));
            System.out.println(difference);
        } catch (Exception exception) {
            System.out.println("exception " + exception);
        }
        return Long.toString(difference);
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass, Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name of each running service that the
            // ActivityManager reports.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void dismissDialog() {
        // showLoading must have run on this instance first, because dialog is never assigned
        // anywhere else.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public static boolean checkStorage() {
        // Only a value containing "MB" is checked, with commas stripped: "1,024MB" gives 1024 >
        // 200, so true; any other unit returns false.
        String internalSize = Utils.getAvailableInternalMemorySize();

        if (internalSize.contains("MB")) {
            int size = Integer.parseInt(internalSize.replace("MB", "").replace(",", ""));
            if (size > 200) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    public static String congratulationMessage(int scorePer) {

        String message = ResponseString.BLANK;
        // Bands are 0, 1–20, 21–40, 41–60, 61–80 and 81–100, and every nonzero band picks one
        // message at random; scores below 0 or above 100 return BLANK.
        if(scorePer==0){
            message="Try again.";
        }else if (scorePer>0&&scorePer<=20){
            String[] messageArray = {"Good try.", "Great effort.", "Bravo!"};
            Random rand = new Random();
            int randomIndex = rand.nextInt(messageArray.length);
            message = messageArray[randomIndex];
        }else if (scorePer>20&&scorePer<=40){
            String[] messageArray = {"Great job.","Well done.", "Superb!"};
            Random rand = new Random();
            int randomIndex = rand.nextInt(messageArray.length);
            message = messageArray[randomIndex];
        }else if (scorePer>40&&scorePer<=60){
            String[] messageArray = {"Impressive.","Keep going!", "You got this.","Amazing!"};
            Random rand = new Random();
            int randomIndex = rand.nextInt(messageArray.length);
            message = messageArray[randomIndex];
        }else if (scorePer>60&&scorePer<=80){
            String[] messageArray = {"Almost there.","Excellent","Way to go!", "Good progress."};
            Random rand = new Random();
            int randomIndex = rand.nextInt(messageArray.length);
            message = messageArray[randomIndex];
        }else if (scorePer>80&&scorePer<=100){
            String[] messageArray = {"Outstanding!", "Marvellous!", "You did it!","Remarkable!"};
            Random rand = new Random();
            int randomIndex = rand.nextInt(messageArray.length);
            message = messageArray[randomIndex];
        }


        return message;
    }

    public static String convertOldUrlToNewUrl(String oldUrlFromServer) {
        String newUrl = oldUrlFromServer;
        // Replaces the legacy host prefix, under either scheme, with the new assets prefix; any
        // other URL is returned unchanged.
        if (oldUrlFromServer.contains("http://apps.legacy-host.example/")) {
            newUrl = oldUrlFromServer.replace("http://apps.legacy-host.example/", "https://assets-cdn.example/apps/");
        } else if (oldUrlFromServer.contains("https://apps.legacy-host.example/")) {
            newUrl = oldUrlFromServer.replace("https://apps.legacy-host.example/", "https://assets-cdn.example/apps/");
        }
        return newUrl;
    }

    public void goToAppSettings(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("Permission required")
                .setMessage(message)
                .setPositiveButton("Go To Settings", (dialog, which) -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.raldebex.rsapptivelearn", null);
                        intent.setData(uri);
                        // Needed because the context passed in may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Start in a new task
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "failed to open Settings\n" + e, Toast.LENGTH_LONG).show();
                        Log.d("error", e.toString());
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Both strings must match yyyy-MM-dd HH:mm; equal times or a parse failure leave the result
     * false.
     */
    public static boolean compareTwoDates(String unlockSection, String curretDate) {
        boolean isSectionLocked = false;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date endDate = formatter.parse(curretDate);

            Date strDate = formatter.parse(unlockSection);
            // true when the current date is after the unlock date
            if (endDate.compareTo(strDate) > 0) {
                isSectionLocked = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isSectionLocked;
    }

}
