/*
 * Runs video downloads as a started service, one background task per dashboard position, and each
 * start intent toggles the task for its position. If the position has no task, or its task was
 * cancelled, a new task starts; if its task is running, that task is cancelled. Each task streams
 * the URL into a temp file under the app's files directory, resuming from the file's size with an
 * HTTP Range header. It reports progress through a notification and a local broadcast, then
 * renames the file and records it in the database. Tasks share the byte-count table and the static
 * notification builder, and a finishing task stops the service when no other task is still
 * running.
 */
package com.raldebex.rsapptivelearn.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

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
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Objects;

public class DashBoardAnimationService extends Service {

    /**
     * One builder is shared by every task, and each progress update sets its text, progress and
     * title before building, so no field carries over from another task's update.
     */
    public static NotificationCompat.Builder nbuilder;
    public static NotificationManager notificationManager;
    private final String TAG = DashBoardAnimationService.class.getSimpleName();
    /**
     * Maps a video file name to the bytes recorded so far. Whether its value is zero decides how
     * the loop in doInBackground computes progress.
     */
    Hashtable<String, Integer> filenamewithdownload;
    /**
     * Keyed by dashboard position; a new task for a position replaces the older entry, so a
     * position has at most one entry.
     */
    Hashtable<Integer, DownloadingTask> downloadingTaskHashtable;
    long positionoff;
    private PreferenceHelper pHelper;
    /**
     * Overwritten with its item name by each task when it starts.
     */
    String TAG_NAME;
    DataBaseHelper mySQLiteHelper;


    @Override
    public void onCreate() {
        mySQLiteHelper = new DataBaseHelper(this);
        pHelper = new PreferenceHelper(this);
        if (filenamewithdownload == null) {
            filenamewithdownload = new Hashtable<>();
        }
        downloadingTaskHashtable = new Hashtable<>();
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        notificationManager = ((NotificationManager) getSystemService("notification"));
        ((nbuilder = new NotificationCompat.Builder(this)).setSmallIcon(R.mipmap.ic_notification)).setOngoing(true);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts this sticky service, and then nothing is
        // started.
        if (intent != null) {
            // requireNonNull throws if the "url" extra is missing, which fails this start command.
            String url = CommonUtils.convertOldUrlToNewUrl(Objects.requireNonNull(intent.getStringExtra("url")));
            // A missing position defaults to -1, which is then used as a key like any other.
            int position = intent.getIntExtra("DashBoardPosition", -1);
            int items_position = intent.getIntExtra("DashBoardItemPosition", -1);
            String videoname = intent.getStringExtra("DashBoardVideoName");

            // An AsyncTask can run only once, so resuming a cancelled position needs a fresh task.
            // Its Range request continues from the temp file the cancelled task left on disk.
            if (downloadingTaskHashtable.containsKey(position)) {

                DownloadingTask downloadingTask = downloadingTaskHashtable.get(position);
                if (downloadingTask.isCancelled()) {
                    // doInBackground reads this array by index: url, position, file name, item
                    // name, item position.
                    String[] urlArray = {url, String.valueOf(position), videoname, intent.getStringExtra("DashBoardItemName"), String.valueOf(items_position)};
                    DownloadingTask downloadingTaskNew = new DownloadingTask();
                    downloadingTaskHashtable.put(position, downloadingTaskNew);
                    // The thread pool executor lets several positions download in parallel instead
                    // of one after another on the serial default executor.
                    downloadingTaskNew.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
                    Log.d("Resume for", position + "");
                } else {
                    // The tag and id match those used in onProgressUpdate. A cancelled task never
                    // reaches onPostExecute, so pausing does not stop the service.
                    notificationManager.cancel(intent.getStringExtra("DashBoardItemName"), position);
                    downloadingTask.cancel(true);

                    Log.d("Paused for", position + "");
                }
            } else {
                String[] urlArray = {url, String.valueOf(position), videoname, intent.getStringExtra("DashBoardItemName"), String.valueOf(items_position)};
                DownloadingTask txrd = new DownloadingTask();
                downloadingTaskHashtable.put(position, txrd);
                txrd.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
                Log.d("started for", position + "");
            }

        }

        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Clears every notification when the app's task is removed and sends a system-wide
        // broadcast, not a local one. Running downloads are not cancelled here.
        nbuilder.setOngoing(false);
        notificationManager.cancelAll();
        sendBroadcast(new Intent("com.android.ServiceStopped"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Progress and result lists hold, by index: percentage, position, bytes so far and total
     * length (all Long), then file name, item name and item position (Integer).
     */
    public class DownloadingTask extends AsyncTask<String, ArrayList, ArrayList> {
        /**
         * Holds the last computed percentage; 100 or more later selects "Download Complete" and
         * suppresses the interrupted broadcast.
         */
        long checkforDownload = 0;

        @Override
        protected ArrayList doInBackground(String... strings) {

            Log.d(TAG, "doInBackground: " + strings[0]);
            String fileUrl = strings[0];
            int downloadid = Integer.parseInt(strings[1]);
            String realname = strings[2];
            TAG_NAME = strings[3];
            Integer items_position = Integer.valueOf(strings[4]);
            ArrayList values = null;
            InputStream is = null;
            OutputStream fos = null;
            HttpURLConnection httpURLConnection = null;

            try {
                String d_path = getApplicationContext().getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR;
                File dirs = new File(d_path);
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }
                System.out.println("Downloading: " + fileUrl);


                URL u = new URL(fileUrl);
                // This first connection only reads the full content length without a Range header,
                // and -1 means the server sent none; the second connection does the ranged
                // download.
                URLConnection c = u.openConnection();
                httpURLConnection = (HttpURLConnection) u.openConnection();
                // A timeout of 0 means the connection and reads wait indefinitely.
                httpURLConnection.setConnectTimeout(0);
                httpURLConnection.setReadTimeout(0);
                final int length = c.getContentLength();
                ((HttpURLConnection) c).disconnect();
                int total = 0;
                // The temp name joins the file name and position. For example, "a.mp4" at position
                // 3 becomes "tempa.mp43.mp4".
                File outputFile2 = new File(dirs, "temp" + realname + downloadid + ".mp4");
                // resume a partial download from where the temp file ends
                if (outputFile2.exists()) {

                    // For example, 40000 bytes already on disk make total 40000 and request
                    // "bytes=40000-".
                    total = (int) outputFile2.length();
                    httpURLConnection.setRequestProperty("Range", "bytes=" + outputFile2.length() + "-");


                } else {
                    httpURLConnection.setRequestProperty("Range", "bytes=" + 0 + "-");
                }
                // A name's first run in this service instance records 0; later runs record the
                // temp file size.
                if (filenamewithdownload.containsKey(realname)) {
                    filenamewithdownload.put(realname, (int) outputFile2.length());
                } else {
                    filenamewithdownload.put(realname, 0);
                }
                httpURLConnection.connect();
                if (total != 0 && httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    // The server sent the whole file, so the download starts again from zero.
                    total = 0;
                    filenamewithdownload.put(realname, 0);
                }

                is = new BufferedInputStream(httpURLConnection.getInputStream(), 65536);
                fos = null;
                // With total at 0 the temp file is truncated; otherwise it opens in append mode so
                // new bytes follow the resumed ones.
                if (total == 0) {
                    fos = new FileOutputStream(new File(dirs, "temp" + realname + downloadid + ".mp4"));
                } else {
                    fos = new FileOutputStream(new File(dirs, "temp" + realname + downloadid + ".mp4"), true);
                }


                byte[] buffer = new byte[1024];

                long downloaded = 0;// to know download percentage
                long prevPercent = 0;
                while (true) {
                    int b = is.read(buffer);
                    // Cancellation is checked after every read, so a pause takes effect within one
                    // chunk and keeps the temp file for a later resume.
                    if (b == -1 || isCancelled()) {
                        fos.close();
                        is.close();
                        if (b == -1 && length < 0) {
                            // With no length sent, reaching the end of the stream completes the download.
                            mSaveDownloadedVideo(dirs, realname, downloadid, strings[3]);
                            checkforDownload = 100;
                            // Here progress serves as both the byte count and the total, e.g. 500
                            // resumed plus 700 read reports 1200 for both.
                            long progress = total + downloaded;
                            values = new ArrayList(Arrays.asList(100L, (long) downloadid, progress, progress, realname, strings[3], items_position));
                            publishProgress(values);
                        }
                        return values;
                    }
                    downloaded += b;

                    fos.write(buffer, 0, b);

                    long progress;
                    long percentage;
                    // The else branch only runs for the first chunk. It records a non-zero count,
                    // so every later chunk adds total. For example, total 40000, downloaded 10000
                    // and length 100000 give 50 percent.
                    if (filenamewithdownload.get(realname) != 0) {
                        Log.d("totaldownload", total + "");
                        progress = total + downloaded;
                        filenamewithdownload.put(realname, (int) progress);
                        // A length of 0 throws ArithmeticException, which the catch below reports
                        // as an interruption.
                        percentage = (progress * 100) / length;
                    } else {

                        percentage = (downloaded * 100) / length;
                        filenamewithdownload.put(realname, (int) downloaded);
                        progress = downloaded;

                    }
                    // Integer and int compare by value here. Reaching the full length saves the
                    // video, while the loop keeps reading until the stream ends.
                    if (filenamewithdownload.get(realname) == length) {
                        mSaveDownloadedVideo(dirs, realname, downloadid, strings[3]);
                    }
                    checkforDownload = percentage;
                    Log.d("downloadperce", "position " + downloadid + "downloaded " + percentage);
                    // Only changed percentages from 1 to 100 are published, so a run sends at most
                    // 100 updates. Negative values from an unknown length (-1) are dropped.
                    if (percentage > 0 && percentage <= 100) {
                        if (prevPercent != percentage) {
                            values = new ArrayList();
                            values.add(percentage);
                            values.add((long) (downloadid));
                            values.add(progress);
                            values.add((long) length);
                            values.add(realname);
                            values.add(strings[3]);
                            values.add(items_position);

                            publishProgress(values);
                            prevPercent = percentage;

                        }
                    }
                }
            } catch (Exception e) {

                // A failure before completion tells listeners the position was interrupted; a
                // failure after reaching 100 sends nothing.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                if (checkforDownload < 100) {
                    Intent intent = new Intent("com.raldebex.rsapptivelearn.multiDownloader.demo" + ":" + "action_download_broad_cast");
                    intent.putExtra("ifDashBoardInterrupted", true);
                    intent.putExtra("DashBoardPosition", downloadid);
                    intent.putExtra("DashBoardItemPosition", (int) items_position);
                    LocalBroadcastManager.getInstance(DashBoardAnimationService.this).sendBroadcast(intent);
                }
            } finally {
                // The loop may already have closed these streams; this block also covers the
                // exception path and disconnects the ranged connection.
                Utils.closeQuietly(fos);
                Utils.closeQuietly(is);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }


            // This is null if nothing was published before an exception, otherwise the last
            // published list.
            return values;
        }

        /**
         * Renames the finished temp file to the video's name and records the video, replacing any
         * earlier row for that file name.
         */
        private void mSaveDownloadedVideo(File dirs, String realname, int downloadid, String itemName) {
            File outputFile = new File(dirs, "temp" + realname + downloadid + ".mp4");
            File outputFile1 = new File(dirs, realname);
            outputFile.renameTo(outputFile1);
            try {
                // The delete only runs when the videos table exists, and any failure in it is
                // ignored before the new row is added.
                if (mySQLiteHelper.tableExists(mySQLiteHelper.getReadableDatabase(),"tableVideos")){
                    Log.d("table_msg","Video table exists");
                    mySQLiteHelper.deleteVideo(realname);
                    Log.d("table_msg","Video deleted: "+realname);

                }else {
                    Log.d("table_msg","Video table not exists");
                }
            } catch (Exception e) {
                // a failed cleanup of the old entry does not stop the download
            }
            ItemBean itemBean = new ItemBean();
            itemBean.setItemName(itemName);
            itemBean.setFileName(realname);
            // The book code comes from preferences, with ResponseString.BLANK when none is stored.
            itemBean.setBookCode(pHelper.getString("book_code", ResponseString.BLANK));
            mySQLiteHelper.addVideos(itemBean);
        }

        @Override
        protected void onProgressUpdate(ArrayList... values) {
            super.onProgressUpdate(values);
            // This runs on the main thread and unpacks the list by the index layout described on
            // the class.
            long percentage = (long) values[0].get(0);
            long realposition = (long) values[0].get(1);
            positionoff = (long) values[0].get(1);
            int items_position = (int) values[0].get(6);
            nbuilder.setContentText("Download in progress...");
            nbuilder.setProgress(100, (int) percentage, false);
            nbuilder.setContentTitle((String) values[0].get(5));
            // Tagging by item name with the position as id gives each download its own
            // notification, which onStartCommand and onPostExecute cancel by the same pair.
            notificationManager.notify((String) values[0].get(5), (int) realposition, nbuilder.build());

            // The interrupted broadcast uses this same action, so receivers tell the two apart by
            // their extras.
            Intent intent = new Intent("com.raldebex.rsapptivelearn.multiDownloader.demo" + ":" + "action_download_broad_cast");
            intent.putExtra("DashBoardPercentage", (long) values[0].get(0));
            intent.putExtra("DashBoardPosition", (long) values[0].get(1));
            intent.putExtra("DashBoardProgressiVedownload", (long) values[0].get(2));
            intent.putExtra("DashBoardTotalDownload", (long) values[0].get(3));
            intent.putExtra("DashBoardItemPosition", items_position);
            LocalBroadcastManager.getInstance(DashBoardAnimationService.this).sendBroadcast(intent);

        }

        @Override
        protected void onCancelled(ArrayList arrayList) {
            super.onCancelled(arrayList);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(ArrayList values) {
            Log.d(TAG, "onPostExecute");
            boolean othersRunning = false;
            // Cancelled tasks and tasks that have already finished do not count as running.
            for (DownloadingTask task : downloadingTaskHashtable.values()) {
                if (task != this && !task.isCancelled() && task.getStatus() != AsyncTask.Status.FINISHED) {
                    othersRunning = true;
                }
            }
            if (!othersRunning) {
                stopSelf();
            }
            // no progress was ever published, so there is no notification to update
            if (values == null) {
                return;
            }
            long realposition = (long) values.get(1);

            // A separate builder replaces the ongoing progress notification with a dismissible one
            // and leaves the shared builder untouched.
            notificationManager.cancel((String) values.get(5), (int) realposition);
            NotificationCompat.Builder doneBuilder = new NotificationCompat.Builder(DashBoardAnimationService.this)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle((String) values.get(5));
            doneBuilder.setProgress(0, 0, false);
            doneBuilder.setOngoing(false);
            // A task that stopped or failed before reaching 100 percent is shown as interrupted.
            if (checkforDownload >= 100) {
                doneBuilder.setContentText("Download Complete");
            } else {
                doneBuilder.setContentText("Download Interrupted");
            }

            notificationManager.notify((String) values.get(5), (int) realposition, doneBuilder.build());
        }

    }


}
