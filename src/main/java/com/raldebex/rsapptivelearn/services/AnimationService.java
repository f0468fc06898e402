/*
 * Downloads video files in the background, one AsyncTask per list position, and reports progress
 * through a notification and local broadcasts. Each start command for a position toggles its
 * download: the first starts a task, the next cancels it as a pause, and a later one starts a
 * fresh task that resumes from the bytes already in the temp file through an HTTP Range header.
 * Bytes go to a temp file named from the video name and position; on completion it is renamed to
 * the video name and recorded in the database. The service stops itself when a task finishes and
 * no other task is still running.
 */
package com.raldebex.rsapptivelearn.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.ItemBean;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Objects;

public class AnimationService extends Service {
    /**
     * The builder and manager are static and shared by every task, so each notify builds from
     * whatever title, text and progress were last set; notifications are keyed by item name as tag
     * and position as id.
     */
    public static NotificationCompat.Builder nbuilder;
    public static NotificationManager notificationManager;
    // downloadingTaskHashtable is created to hold the values of asynctask.
    Hashtable<Integer, DownloadingTask> downloadingTaskHashtable;
    // filenamewithdownload is created to hold the values of filename and downloaded bytes.
    Hashtable<String, Integer> filenamewithdownload;
    /**
     * TAG_NAME and positionoff are shared by all tasks, so each new task or progress update
     * overwrites them.
     */
    String TAG_NAME;
    long positionoff;
    DataBaseHelper mySQLiteHelper;
    private PreferenceHelper pHelper;
    private final String TAG = "AnimationService";

    @Override
    public void onCreate() {

        mySQLiteHelper = new DataBaseHelper(this);//Calling to create database
        pHelper = new PreferenceHelper(this);

        if (filenamewithdownload == null) {
            filenamewithdownload = new Hashtable<>();
        }

        downloadingTaskHashtable = new Hashtable<>();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nbuilder = new NotificationCompat.Builder(this);
        nbuilder.setSmallIcon(R.mipmap.ic_notification).setOngoing(true);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_STICKY the system may restart the service with a null intent, which this
        // check skips; otherwise the "url" extra is required, since requireNonNull throws when it
        // is missing, and a missing "position" extra gives -1.
        if (intent != null) {
            String url = CommonUtils.convertOldUrlToNewUrl(Objects.requireNonNull(intent.getStringExtra("url")));
            int position = intent.getIntExtra("position", -1);
            String videofilename = intent.getStringExtra("videoname");

            if (downloadingTaskHashtable.containsKey(position)) {

                DownloadingTask downloadingTask = downloadingTaskHashtable.get(position);
                // A cancelled task is a paused download; a new task replaces it because an
                // AsyncTask can run only once.
                if (downloadingTask.isCancelled()) {

                    downloadingTask = new DownloadingTask();
                    downloadingTaskHashtable.put(position, downloadingTask);
                    downloadingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, String.valueOf(position), videofilename, intent.getStringExtra("itemName"));

                    Log.d("Resume for", "" + position);

                } else {

                    // Pausing clears the position's notification before cancelling, and
                    // cancel(true) also interrupts the download thread.
                    notificationManager.cancel(intent.getStringExtra("itemName"), position);
                    downloadingTask.cancel(true);

                    Log.d("Paused for", "" + position);
                }
            } else {

                DownloadingTask downloadingTask = new DownloadingTask();
                downloadingTaskHashtable.put(position, downloadingTask);
                downloadingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, String.valueOf(position), videofilename, intent.getStringExtra("itemName"));

                Log.d("started for", "" + position);
            }

        }

        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // When the app's task is removed, clears the ongoing flag on the shared builder, removes
        // every notification and sends the "com.android.ServiceStopped" broadcast system-wide
        // rather than through LocalBroadcastManager.
        nbuilder.setOngoing(false);
        notificationManager.cancelAll();
        sendBroadcast(new Intent("com.android.ServiceStopped"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class DownloadingTask extends AsyncTask<String, ArrayList, ArrayList> {

        /**
         * Last computed percentage; onPostExecute and the failure path read it to decide between
         * complete and interrupted.
         */
        long checkforDownload = 0;

        @Override
        protected ArrayList doInBackground(String... str) {

            Log.d(TAG, "doInBackground: " + str[0]);

            int count;
            String url = str[0];
            int position = Integer.parseInt(str[1]);
            String videoName = str[2];
            TAG_NAME = str[3];
            // last progress values that were published
            ArrayList result = null;
            InputStream input = null;
            OutputStream output = null;
            try {

                String filepath = getApplicationContext().getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR;

                File dir = new File(filepath);

                if (!dir.exists()) {

                    dir.mkdirs();
                }

                System.out.println("Downloading: " + url);

                URL url1 = new URL(url);
                // The first connection, sent without a Range header, is used only for the full
                // content length, which is -1 when the server sends none; the second connection
                // carries the ranged request that is actually read.
                URLConnection connection = url1.openConnection();
                HttpURLConnection httpConnection = (HttpURLConnection) url1.openConnection();
                httpConnection.setConnectTimeout(0);
                httpConnection.setReadTimeout(0);

                int contentlength = connection.getContentLength();
                ((HttpURLConnection) connection).disconnect();

                int getresumedwnloadfile;


                // The temp name includes the position, so the same video name at two positions
                // uses two temp files but the same final file.
                File resumedFile = new File(dir, "temp" + videoName + position + ".mp4");

                if (resumedFile.exists()) {

                    getresumedwnloadfile = (int) resumedFile.length();
                    httpConnection.setRequestProperty("Range", "bytes=" + resumedFile.length() + "-");
                } else {

                    getresumedwnloadfile = 0;
                    httpConnection.setRequestProperty("Range", "bytes=" + 0 + "-");

                }

                // The map is keyed by video name and holds the bytes counted so far; a name seen
                // before starts from the temp file's length, otherwise from 0.
                if (filenamewithdownload.containsKey(videoName)) {

                    filenamewithdownload.put(videoName, (int) resumedFile.length());
                } else {

                    filenamewithdownload.put(videoName, 0);
                }

                httpConnection.connect();

                if (getresumedwnloadfile != 0 && httpConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    // The server sent the whole file, so the download starts again from zero.
                    getresumedwnloadfile = 0;
                    filenamewithdownload.put(videoName, 0);
                }

                input = new BufferedInputStream(httpConnection.getInputStream(), 65536);

                // A fresh download truncates the temp file, while a resumed one opens it in append
                // mode so new bytes follow the kept ones.
                if (getresumedwnloadfile == 0) {

                    output = new FileOutputStream(new File(dir,
                            "temp" + videoName + position + ".mp4"));
                } else {

                    output = new FileOutputStream(new File(dir,
                            "temp" + videoName + position + ".mp4"), true);
                }

                byte[] data = new byte[1024];

                long total = 0;

                long downloadpercentage = 0;

                long lastPublishedPercentage = 0;

                // The loop stops at end of stream or once the task is cancelled; after a pause the
                // partial temp file stays for the next resume.
                while ((count = input.read(data)) != -1 && isCancelled() == false) {

                    total += count;

                    output.write(data, 0, count);

                    long totaldownload;

                    // When the map entry is nonzero the resumed offset is added: with 400,000
                    // bytes kept of 1,000,000 and 100,000 read now, totaldownload is 500,000 and
                    // the percentage is 50.
                    if (filenamewithdownload.get(videoName) != 0) {

                        Log.d("totaldownload", "" + getresumedwnloadfile);

                        totaldownload = getresumedwnloadfile + total;
                        filenamewithdownload.put(videoName, (int) totaldownload);
                        downloadpercentage = (totaldownload * 100) / contentlength;
                    } else {

                        totaldownload = total;
                        downloadpercentage = (totaldownload * 100) / contentlength;
                        filenamewithdownload.put(videoName, (int) total);
                    }

                    // With a known length, the download counts as complete only when the tracked
                    // byte count equals the full content length. Only then is the temp file renamed
                    // and the video row written.
                    if (filenamewithdownload.get(videoName) == contentlength) {
                        mSaveDownloadedVideo(dir, videoName, position, str[3]);
                    }

                    checkforDownload = downloadpercentage;

                    Log.d("downloadperce", "position " + position + "downloaded " + downloadpercentage);

                    // Publishing only when the whole-number percentage changes and lies in 1 to
                    // 100 allows at most one update per percentage value; with an unknown length
                    // of -1 the percentage is negative, so nothing is published inside the loop.
                    if (downloadpercentage <= 100 && downloadpercentage > 0 && downloadpercentage != lastPublishedPercentage) {

                        // The list is read by index elsewhere: 0 percentage, 1 position, 2 bytes
                        // so far, 3 total bytes, 4 video name, 5 item name, with all numbers boxed
                        // as Long.
                        result = new ArrayList();

                        result.add(downloadpercentage);
                        result.add((long) position);
                        result.add(totaldownload);
                        result.add((long) contentlength);
                        result.add(videoName);
                        result.add(str[3]);

                        publishProgress(result);

                        lastPublishedPercentage = downloadpercentage;
                    }

                }

                output.close();

                if (input != null) {

                    input.close();
                }

                if (contentlength < 0 && !isCancelled()) {
                    // With no length sent, reaching the end of the stream marks the download complete.
                    mSaveDownloadedVideo(dir, videoName, position, str[3]);
                    checkforDownload = 100;
                    long downloaded = filenamewithdownload.get(videoName);
                    result = new ArrayList();
                    result.add(100L);
                    result.add((long) position);
                    result.add(downloaded);
                    result.add(downloaded);
                    result.add(videoName);
                    result.add(str[3]);
                    publishProgress(result);
                }

                // result is the last published progress list, or null when none was published.
                return result;

            } catch (Exception e) {

                // Any error closes both streams and, unless the download had already reached 100
                // percent, broadcasts an interrupted flag with the position.
                Utils.closeQuietly(output);
                Utils.closeQuietly(input);
                Log.e("Error: ", String.valueOf(e.getMessage()));
                if (checkforDownload < 100) {
                    Intent setdownloadFailed = new Intent("com.raldebex.rsapptivelearn.multiDownloader.demo:action_download_broad_cast");
                    setdownloadFailed.putExtra("ifInterrupted", true);
                    setdownloadFailed.putExtra("position", position);
                    LocalBroadcastManager.getInstance(AnimationService.this).sendBroadcast(setdownloadFailed);
                }
            }

            return result;

        }

        /**
         * Renames the finished temp file to the video's name and records the video, replacing any
         * earlier row for that file name.
         */
        private void mSaveDownloadedVideo(File dir, String videoName, int position, String itemName) {
            File tempratnafile = new File(dir,
                    "temp" + videoName + position + ".mp4");

            File ratnafile = new File(dir,
                    videoName);

            tempratnafile.renameTo(ratnafile);
            // store the item name, file name and book code of the downloaded video

            try {

                // The table check runs first so deleteVideo is only called when "tableVideos"
                // exists; an exception from the check or delete is swallowed and the new row is
                // still added.
                boolean result1 = mySQLiteHelper.tableExists(mySQLiteHelper.getReadableDatabase(), "tableVideos");

                if (result1) {
                    Log.d("table_msg", "Video table exists");
                    mySQLiteHelper.deleteVideo(videoName); // delete the previously stored video name

                    Log.d("table_msg", "Video deleted: " + videoName);
                } else {
                    Log.d("table_msg", "Video table not exists");
                }
            } catch (Exception e) {
                e.getMessage();
            }
            ItemBean videoTableBean = new ItemBean();
            videoTableBean.setItemName(itemName);
            videoTableBean.setFileName(videoName);
            // The book code comes from preferences and falls back to ResponseString.BLANK when
            // none has been stored.
            videoTableBean.setBookCode(pHelper.getString("book_code", ResponseString.BLANK));
            mySQLiteHelper.addVideos(videoTableBean);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(ArrayList... progress) {
            super.onProgressUpdate(progress);

            // progress[0] uses the layout built in doInBackground; the notification for this item
            // name and position is updated to the new percentage before the same values go out as
            // a local broadcast.
            long notificationpercentage = (long) progress[0].get(0);
            long notificationposition = (long) progress[0].get(1);

            positionoff = (long) progress[0].get(1);

            nbuilder.setContentText("Download in progress...");
            nbuilder.setOngoing(true);
            nbuilder.setProgress(100, (int) notificationpercentage, false);
            nbuilder.setContentTitle((String) progress[0].get(5));
            notificationManager.notify((String) progress[0].get(5), (int) notificationposition, nbuilder.build());

            Intent setPercentageData = new Intent("com.raldebex.rsapptivelearn.multiDownloader.demo:action_download_broad_cast");
            setPercentageData.putExtra("percentage", (long) progress[0].get(0));
            setPercentageData.putExtra("position", (long) progress[0].get(1));
            setPercentageData.putExtra("progressivedownload", (long) progress[0].get(2));
            setPercentageData.putExtra("totaldownload", (long) progress[0].get(3));

            LocalBroadcastManager.getInstance(AnimationService.this).sendBroadcast(setPercentageData);
        }

        /**
         * AsyncTask calls this instead of onPostExecute for a cancelled task, so a pause neither
         * stops the service nor posts a finished notification.
         */
        @Override
        protected void onCancelled(ArrayList arrayList) {
            super.onCancelled(arrayList);

        }

        @Override
        protected void onPostExecute(ArrayList backarraylist) {

            Log.d(TAG, "onPostExecute");
            // The service is stopped only when no other download is still running.
            boolean otherRunning = false;
            // Example: with tasks at positions 2 and 5 both running, the first to finish sees the
            // other still RUNNING and keeps the service alive; the second finds none running and
            // calls stopSelf.
            for (DownloadingTask task : downloadingTaskHashtable.values()) {
                if (task != this && task.getStatus() == AsyncTask.Status.RUNNING && !task.isCancelled()) {
                    otherRunning = true;
                }
            }
            if (!otherRunning) {
                stopSelf();
            }
            // A null result means no progress was ever published, so the notification is left as
            // it is.
            if (backarraylist == null) {
                return;
            }
            long notificationposition = (long) backarraylist.get(1);
            notificationManager.cancel((String) backarraylist.get(5), (int) notificationposition);
            nbuilder.setProgress(0, 0, false);
            nbuilder.setOngoing(false);
            nbuilder.setContentTitle((String) backarraylist.get(5));

            // Reaching 100 percent shows "Download Complete"; a stream that ended short of the
            // full length shows "Download Interrupted".
            if (checkforDownload >= 100) {

                nbuilder.setContentText("Download Complete");
            } else {

                nbuilder.setContentText("Download Interrupted");
            }


            notificationManager.notify((String) backarraylist.get(5), (int) notificationposition, nbuilder.build());

        }
    }


}
