/*
 * Downloads videos in the background, one AsyncTask per list position, and reports progress
 * through notifications and local broadcasts. A start command for a new position starts a
 * download. A start command for a running position cancels it as a pause. A start command for a
 * cancelled position replaces it with a fresh task that resumes from the temp file on disk with an
 * HTTP Range request. Bytes go to a temp file for that position; once the count reaches the
 * reported content length, the file is renamed to the video name and a row for it is written
 * through the database helper. All tasks share the static notification builder and the per-video
 * byte table, and a task that finishes normally stops the service if no other task in the table is
 * still running.
 */
package com.raldebex.rsapptivelearn.services;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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

public class ParentAnimationService extends Service {

    private final String TAG = "ParentAnimationService";
    String TAG_NAME;
    DataBaseHelper mySQLiteHelper;
    /**
     * Maps each video name to the bytes counted for it so far and is updated on every chunk; a
     * non-zero entry makes the progress math add the bytes that were already on disk when the task
     * began.
     */
    Hashtable<String, Integer> filenamewithdownload;
    /**
     * Tasks keyed by list position. Finished tasks remove themselves in onPostExecute, but a
     * cancelled task stays, since AsyncTask calls onCancelled instead; that is how onStartCommand
     * tells a paused download from a new one.
     */
    Hashtable<Integer, DownloadingTask> downloadingTaskHashtable;
    /**
     * Holds the position from the latest progress update of any task.
     */
    long positionoff;
    private PreferenceHelper pHelper;

    /**
     * Static and shared by all tasks: every notification is built from the one builder below, then
     * posted with the item name as tag and the position as id.
     */
    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder nbuilder;

    public ParentAnimationService() {

    }

    @Override
    public void onCreate() {
        mySQLiteHelper = new DataBaseHelper(ParentAnimationService.this);
        pHelper = new PreferenceHelper(ParentAnimationService.this);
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
        // START_STICKY lets the system restart the service with a null intent, which this check
        // ignores. A missing url extra makes requireNonNull throw, and a missing position defaults
        // to -1.
        if (intent != null) {
            String url = CommonUtils.convertOldUrlToNewUrl(Objects.requireNonNull(intent.getStringExtra("url")));
            int positionq = intent.getIntExtra("ParentAnimationPosition", -1);
            String Videoname = intent.getStringExtra("ParentAnimationVideoName");

            // A repeated command for the same position works as a toggle between pause and resume.
            if (downloadingTaskHashtable.containsKey(positionq)) {
                DownloadingTask downloadingTask = downloadingTaskHashtable.get(positionq);

                // A cancelled AsyncTask cannot be executed again, so a new task takes its slot; it
                // resumes because the temp file from the paused run is still on disk.
                if (downloadingTask.isCancelled()) {
                    DownloadingTask downloadingTask1 = new DownloadingTask();
                    downloadingTaskHashtable.put(positionq, downloadingTask1);
                    downloadingTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, String.valueOf(positionq), Videoname, intent.getStringExtra("ParentAnimationItemName"));
                    Log.d("Resume for", positionq + "");
                } else {
                    // Removes the progress notification, then cancels with interruption; the
                    // download loop sees isCancelled and stops, leaving the partial temp file.
                    notificationManager.cancel(intent.getStringExtra("ParentAnimationItemName"), positionq);
                    downloadingTask.cancel(true);
                    Log.d("Paused for", positionq + "");
                }

            } else {
                DownloadingTask downloadingTask = new DownloadingTask();
                downloadingTaskHashtable.put(positionq, downloadingTask);
                downloadingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, String.valueOf(positionq), Videoname, intent.getStringExtra("ParentAnimationItemName"));
                Log.d("started for", positionq + "");
            }

        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Clears the ongoing flag on the shared builder and cancels every notification this app
        // has shown, then sends a system-wide (not local) broadcast that the service stopped.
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

    @SuppressLint("StaticFieldLeak")
    public class DownloadingTask extends AsyncTask<String, ArrayList, ArrayList> {

        /**
         * Last computed percentage; the error path and onPostExecute use it to tell a finished
         * download (100 or more) from an interrupted one.
         */
        long checkforDownload = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // params: download url, position, video file name, item name
        @Override
        protected ArrayList doInBackground(String... params1) {
            Log.d(TAG, "doInBackground: " + params1[0]);
            String download_url = params1[0];
            int position = Integer.parseInt(params1[1]);
            String video_name = params1[2];
            // Every task writes this shared service field, so it holds the item name of the most
            // recently started task.
            TAG_NAME = params1[3];
            ArrayList arrayListData = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                String download_location;
                // The two parents' corner file names go to their own directory, created one level
                // deep; all other videos go to the general download directory, created with any
                // missing parent directories.
                if (video_name.equalsIgnoreCase("video_pc.mp4") || video_name.equalsIgnoreCase("calyx_parents_corner.mp4")) {
                    download_location = getApplicationContext().getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR_PARENTS;
                    File createfile = new File(download_location);
                    if (!createfile.exists()) {
                        createfile.mkdir();
                    }
                } else {
                    download_location = getApplicationContext().getFilesDir() + File.separator + ResponseString.DOWNLOAD_DIR;
                    File createfile = new File(download_location);
                    if (!createfile.exists()) {
                        createfile.mkdirs();
                    }
                }

                System.out.println("Downloading: " + params1[0]);

                URL url = new URL(download_url);
                // This second connection to the same URL is used only to read the full content
                // length with no Range header, and it is then disconnected; -1 means the server
                // sent no length.
                URLConnection connection = url.openConnection();
                urlConnection = (HttpURLConnection) url.openConnection();

                // A zero timeout means connect and reads wait indefinitely.
                urlConnection.setConnectTimeout(0);
                urlConnection.setReadTimeout(0);

                long totalDownloaded = 0;
                int fileLength = connection.getContentLength();
                ((HttpURLConnection) connection).disconnect();
                // The temp name joins the video name and position, e.g. video "a.mp4" at position
                // 3 gives "tempa.mp43.mp4", so two positions with the same video never share a
                // temp file.
                File file = new File(download_location, "temp" + video_name + position + ".mp4");
                long total_file_size = 0;
                int i = 0;
                // Resume: the bytes already on disk become the offset i, and the Range header asks
                // for the rest, e.g. 400 bytes on disk gives "bytes=400-".
                if (file.exists()) {
                    long file_already_exist = file.length();
                    total_file_size = (int) file_already_exist;
                    i = (int) file.length();
                    urlConnection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                } else {
                    urlConnection.setRequestProperty("Range", "bytes=" + 0 + "-");
                }

                // Only an entry left from an earlier run in this service instance takes the
                // on-disk size; a video seen for the first time starts at 0, which sends the first
                // chunk down the branch that leaves out i.
                if (filenamewithdownload.containsKey(video_name)) {
                    filenamewithdownload.put(video_name, (int) file.length());
                } else {
                    filenamewithdownload.put(video_name, 0);
                }

                urlConnection.connect();
                // If the server ignored the range and did not answer 206 Partial Content, the full
                // body is coming, so the offset is dropped and the temp file is truncated below
                // instead of appended to.
                if (total_file_size != 0 && urlConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    total_file_size = 0;
                    i = 0;
                    filenamewithdownload.put(video_name, 0);
                }
                long lastUpdate = 0;
                inputStream = new BufferedInputStream(urlConnection.getInputStream(), 65536);
                if (total_file_size == 0) {
                    outputStream = new FileOutputStream(new File(download_location, "temp" + video_name + position + ".mp4"));
                } else {
                    outputStream = new FileOutputStream(new File(download_location, "temp" + video_name + position + ".mp4"), true);
                }

                // Reads 1 KiB chunks from the 64 KiB buffered stream and checks for cancellation
                // after each read, so a pause stops within one chunk.
                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                while ((bufferLength = inputStream.read(buffer)) != -1) {

                    if (isCancelled()) {
                        break;
                    }
                    outputStream.write(buffer, 0, bufferLength);
                    totalDownloaded += bufferLength; // add the length of each buffer to the total that has been downloaded so far
                    // this gives the percentage, so for the Progress Bar
                    long downloaded;
                    long downloadedBytes;
                    // Percentage of the full length, counting bytes from earlier runs when the map
                    // entry is non-zero: with i = 400, 100 new bytes and fileLength 1000,
                    // downloadedBytes is 500 and downloaded is 50.
                    if (filenamewithdownload.get(video_name) != 0) {
                        Log.d("totaldownload", i + "");
                        downloadedBytes = totalDownloaded + i;
                        filenamewithdownload.put(video_name, (int) downloadedBytes);
                        downloaded = downloadedBytes * 100 / fileLength;
                    } else {
                        downloaded = totalDownloaded * 100 / fileLength;
                        filenamewithdownload.put(video_name, (int) totalDownloaded);
                        downloadedBytes = totalDownloaded;
                    }

                    // A count equal to the content length means every byte has arrived, so the
                    // temp file is renamed and recorded; the loop still runs until the stream
                    // ends.
                    if (filenamewithdownload.get(video_name) == fileLength) {
                        mSaveDownloadedVideo(download_location, video_name, position, params1[3]);
                    }
                    checkforDownload = downloaded;
                    Log.d("downloadperce", "position " + position + "downloaded " + downloaded);
                    // Publishes at most once per whole percent and only within 1 to 100, so an
                    // unknown length of -1, which gives negative values, publishes nothing here.
                    // List order: percent, position, bytes, total, video name, item name.
                    if (downloaded <= 100 && downloaded > 0) {
                        if (lastUpdate != downloaded) {
                            arrayListData = new ArrayList<>();
                            arrayListData.add(downloaded);
                            arrayListData.add((long) position);
                            arrayListData.add(downloadedBytes);
                            arrayListData.add((long) fileLength);
                            arrayListData.add(video_name);
                            arrayListData.add(params1[3]);
                            publishProgress(arrayListData);
                            lastUpdate = downloaded;
                        }
                    }
                }

                outputStream.close();
                inputStream.close();
                if (fileLength < 0 && !isCancelled()) {
                    // With no length sent, reaching the end of the stream completes the download.
                    mSaveDownloadedVideo(download_location, video_name, position, params1[3]);
                    // Reports 100 percent with the total equal to the bytes received, since there
                    // is no content length to show.
                    checkforDownload = 100;
                    long downloadedBytes = totalDownloaded + i;
                    arrayListData = new ArrayList<>(Arrays.asList(100L, (long) position, downloadedBytes, downloadedBytes, video_name, params1[3]));
                    publishProgress(arrayListData);
                }
                // The finally block still closes the streams and the connection before this return
                // completes.
                return arrayListData;

            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));

                // Only a download not yet at 100 percent reports the failure, through a local
                // broadcast that carries the position.
                if (checkforDownload < 100) {
                    Intent intent = new Intent("com.raldebex.rsapptivelearn.multiDownloader.demo" + ":" + "action_download_broad_cast");
                    intent.putExtra("ifParentAnimationInterrupted", true);
                    intent.putExtra("ParentAnimationPosition", position);
                    LocalBroadcastManager.getInstance(ParentAnimationService.this).sendBroadcast(intent);

                }
            } finally {
                Utils.closeQuietly(outputStream);
                Utils.closeQuietly(inputStream);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return arrayListData;
        }

        /**
         * Renames the finished temp file to the video's name and records the video, replacing any
         * earlier row for that file name.
         */
        private void mSaveDownloadedVideo(String download_location, String video_name, int position, String itemName) {
            File file2 = new File(download_location, "temp" + video_name + position + ".mp4");
            file2.renameTo(new File(download_location, video_name));
            try {
                // Failures while checking for or deleting the old row are swallowed, so the new
                // row is still added.
                SQLiteDatabase db = mySQLiteHelper.getReadableDatabase();
                boolean tableExists = mySQLiteHelper.tableExists(db, "tableVideos");
                if (tableExists) {
                    Log.d("table_msg", "Video table exists");
                    mySQLiteHelper.deleteVideo(video_name);
                    Log.d("table_msg", "Video deleted: " + video_name);
                } else {
                    Log.d("table_msg", "Video table not exists");
                }

            } catch (Exception e) {
                String msg = e.getMessage();
            }

            ItemBean videos = new ItemBean();
            videos.setItemName(itemName);
            videos.setFileName(video_name);
            // Parents' corner videos get an empty book code; other videos take the stored book
            // code, or BLANK if none is stored.
            if(video_name.equalsIgnoreCase("video_pc.mp4") || video_name.equalsIgnoreCase("calyx_parents_corner.mp4")){
                videos.setBookCode("");
            }else{
                videos.setBookCode(pHelper.getString("book_code", ResponseString.BLANK));
            }
            mySQLiteHelper.addVideos(videos);
        }

        @Override
        protected void onProgressUpdate(ArrayList... values) {
            super.onProgressUpdate(values);

            long downloaded = (long) values[0].get(0);
            long position = (long) values[0].get(1);
            positionoff = (long) values[0].get(1);
            nbuilder.setContentText("Download in progress...");
            nbuilder.setOngoing(true);
            nbuilder.setProgress(100, (int) downloaded, false);
            nbuilder.setContentTitle((String) values[0].get(5));
            // Tag plus id give each item and position its own notification, so concurrent
            // downloads update separate notifications from the shared builder.
            notificationManager.notify((String) values[0].get(5), (int) position, nbuilder.build());

            // Uses the same action as the interruption broadcast and carries percent, position,
            // bytes so far and total length as long extras.
            final Intent intent = new Intent("com.raldebex.rsapptivelearn.multiDownloader.demo" + ":" + "action_download_broad_cast");
            intent.putExtra("ParentAnimationPercentage", (long) values[0].get(0));
            intent.putExtra("ParentAnimationPosition", (long) values[0].get(1));
            intent.putExtra("ParentAnimationProgressiVedownload", (long) values[0].get(2));
            intent.putExtra("ParentAnimationTotalDownload", (long) values[0].get(3));
            LocalBroadcastManager.getInstance(ParentAnimationService.this).sendBroadcast(intent);


        }

        @Override
        protected void onCancelled(ArrayList arrayList) {
            super.onCancelled(arrayList);
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            Log.d(TAG, "onPostExecute");
            // Stops the whole service once no other task is still running.
            downloadingTaskHashtable.values().remove(this);
            boolean otherRunning = false;
            for (DownloadingTask task : downloadingTaskHashtable.values()) {
                // A task counts as running unless its status is FINISHED.
                if (task.getStatus() != AsyncTask.Status.FINISHED) {
                    otherRunning = true;
                }
            }
            if (!otherRunning) {
                stopSelf();
            }
            // no progress was ever published, so there is no notification to update
            if (result == null) {
                return;
            }
            // Replaces the progress notification with a final one that shows Download Complete if
            // the last percentage reached 100, otherwise Download Interrupted, e.g. after an error
            // that followed the first update.
            long completed_task = (long) result.get(1);
            notificationManager.cancel((String) result.get(5), (int) completed_task);
            nbuilder.setProgress(0, 0, false);
            nbuilder.setOngoing(false);
            nbuilder.setContentTitle((String) result.get(5));
            if (checkforDownload >= 100)
                nbuilder.setContentText("Download Complete");
            else
                nbuilder.setContentText("Download Interrupted");
            notificationManager.notify((String) result.get(5), (int) completed_task, nbuilder.build());
        }
    }
}
