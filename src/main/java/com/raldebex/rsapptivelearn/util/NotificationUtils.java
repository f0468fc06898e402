/*
 * Builds and posts one notification per call on the app's single channel. It picks a picture style
 * or a text style depending on whether the image fetch succeeds. The posting time comes from the
 * message's timestamp, parsed with the app's date-time format. Sound is played separately through
 * playNotificationSound, which callers invoke on their own. The stored context serves the pending
 * intent, the notification manager, the channel name and the ringtone.
 */
package com.raldebex.rsapptivelearn.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Posts the push-message notifications. A tap opens the given intent. Called from the messaging
 * service's worker thread, so the big-picture image is fetched in line.
 */
public class NotificationUtils {

    /**
     * The channel and every notification use this id. Creating a channel that already exists with
     * the same id does not replace it, so creation can run on every call.
     */
    private static final String CHANNEL_ID = "app_notifications";

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an imageUrl that downloads, the notification shows the picture (id
     * ResponseCode.NOTIFICATION_ID_BIG_IMAGE); otherwise it shows the text (id
     * ResponseCode.NOTIFICATION_ID).
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced by the latest intent's. FLAG_IMMUTABLE is
        // required from Android 12.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8; earlier versions ignore the channel id passed to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(getTimeMilliSec(timeStamp))
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);

        // A null imageUrl skips the network. A fetch or decode failure also yields null and falls
        // back to the text style.
        Bitmap bitmap = imageUrl == null ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
            // The ids are fixed, so a new picture notification replaces the previous picture one
            // and a text one replaces the previous text one. One of each can show at the same
            // time.
            notificationManager.notify(ResponseCode.NOTIFICATION_ID_BIG_IMAGE, builder.build());
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            notificationManager.notify(ResponseCode.NOTIFICATION_ID, builder.build());
        }
    }

    public void playNotificationSound() {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, alarmSound);
            // getRingtone can return null when no ringtone is available; the resulting exception
            // is caught and logged like any other.
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the image cannot be fetched or decoded.
     */
    private Bitmap getBitmapFromURL(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null for data that is not an image, which the caller treats
                // like a failed fetch.
                return BitmapFactory.decodeStream(input);
            } finally {
                // Runs after try-with-resources has closed the stream, on success or failure.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The message's time in the app's date-time format; the current time when it does not parse.
     */
    private static long getTimeMilliSec(String timeStamp) {
        try {
            // Text that does not match the format throws ParseException and falls back to the
            // current time. Parsing uses the default locale.
            return new SimpleDateFormat(ResponseString.APP_DATE_TIME_FORMAT).parse(timeStamp).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
