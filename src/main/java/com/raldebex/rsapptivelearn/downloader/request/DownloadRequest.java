package com.raldebex.rsapptivelearn.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raldebex.rsapptivelearn.downloader.Error;
import com.raldebex.rsapptivelearn.downloader.OnCancelListener;
import com.raldebex.rsapptivelearn.downloader.OnDownloadListener;
import com.raldebex.rsapptivelearn.downloader.OnPauseListener;
import com.raldebex.rsapptivelearn.downloader.OnProgressListener;
import com.raldebex.rsapptivelearn.downloader.OnStartOrResumeListener;
import com.raldebex.rsapptivelearn.downloader.Priority;
import com.raldebex.rsapptivelearn.downloader.Progress;
import com.raldebex.rsapptivelearn.downloader.Status;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One download. start() registers it under its id and runs it on a background thread; all
 * listeners are called on the main thread. Bytes go to dirPath/fileName + ".temp", which is
 * renamed to dirPath/fileName when the stream ends. A pause keeps the partial file, and the next
 * run (resume, or a new start of the same url, folder and file) asks the server for the rest with
 * a Range header. The request leaves the registry when it completes, fails or is cancelled.
 */
public class DownloadRequest {

    private static final String TAG = "PRDownloader";
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    /**
     * One lock per id: a run of a new request for the same file (the dialog reopened after a
     * pause) waits until the paused run has closed the partial file.
     */
    private static final Map<Integer, Object> FILE_LOCKS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private final Priority priority;
    private final String userAgent;
    private final int readTimeout;
    private final int connectTimeout;
    private final HashMap<String, String> headerMap;
    private final int downloadId;

    private volatile Status status = Status.UNKNOWN;
    /**
     * Counts the runs of this request. A run keeps writing only while it is the latest one, so a
     * paused run that is still finishing a read never writes after a resume took over.
     */
    private volatile int run;

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        tag = builder.tag;
        priority = builder.priority;
        userAgent = builder.userAgent;
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
        headerMap = builder.headerMap;
        // The same url, folder and file name always give the same id, also after a restart.
        downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public static DownloadRequest find(int downloadId) {
        return REQUESTS.get(downloadId);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener onStartOrResumeListener) {
        this.onStartOrResumeListener = onStartOrResumeListener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener onPauseListener) {
        this.onPauseListener = onPauseListener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /**
     * Returns the id that getStatus, pause, resume and cancel take. A live download with the same
     * id is replaced by this one.
     */
    public int start(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        REQUESTS.put(downloadId, this);
        execute();
        return downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            MAIN_HANDLER.post(() -> onPauseListener.onPause());
        }
    }

    public void resume() {
        if (status == Status.PAUSED) {
            execute();
        }
    }

    public void cancel() {
        status = Status.CANCELLED;
        REQUESTS.remove(downloadId, this);
        new File(dirPath, fileName + ".temp").delete();
        MAIN_HANDLER.post(() -> onCancelListener.onCancel());
    }

    private void execute() {
        status = Status.RUNNING;
        final int thisRun = ++run;
        MAIN_HANDLER.post(() -> onStartOrResumeListener.onStartOrResume());
        EXECUTOR.execute(() -> download(thisRun));
    }

    private boolean isActive(int thisRun) {
        return status == Status.RUNNING && run == thisRun && REQUESTS.get(downloadId) == this;
    }

    private void download(int thisRun) {
        synchronized (FILE_LOCKS.computeIfAbsent(downloadId, id -> new Object())) {
            downloadFile(thisRun);
        }
    }

    private void downloadFile(int thisRun) {
        if (!isActive(thisRun)) {
            return;
        }
        File tempFile = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            long downloadedBytes = tempFile.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            for (Map.Entry<String, String> header : headerMap.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            if (downloadedBytes > 0) {
                connection.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
            }
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
                if (responseCode < 200 || responseCode >= 300) {
                    throw new IOException("HTTP " + responseCode + " for " + url);
                }
                // The server sent the whole file, so the partial file is started again.
                downloadedBytes = 0;
            }
            int contentLength = connection.getContentLength();
            long totalBytes = contentLength == -1 ? -1 : downloadedBytes + contentLength;

            new File(dirPath).mkdirs();
            try (InputStream input = new BufferedInputStream(connection.getInputStream());
                 OutputStream output = new FileOutputStream(tempFile, downloadedBytes > 0)) {
                byte[] buffer = new byte[8192];
                int count;
                long lastPercent = -2;
                while (isActive(thisRun) && (count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    downloadedBytes += count;
                    // Progress is reported each time the whole percent changes, so at most about
                    // a hundred times per download; -1 when the length is unknown.
                    long percent = totalBytes > 0 ? downloadedBytes * 100 / totalBytes : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final Progress progress = new Progress(downloadedBytes, totalBytes);
                        MAIN_HANDLER.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            // Paused, cancelled or replaced: the partial file stays for a later run.
            if (!isActive(thisRun)) {
                return;
            }
            tempFile.renameTo(new File(dirPath, fileName));
            status = Status.COMPLETED;
            REQUESTS.remove(downloadId, this);
            MAIN_HANDLER.post(() -> onDownloadListener.onDownloadComplete());
        } catch (Exception e) {
            Log.e(TAG, "Download failed: " + url, e);
            if (isActive(thisRun)) {
                REQUESTS.remove(downloadId, this);
                MAIN_HANDLER.post(() -> onDownloadListener.onError(new Error()));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // A cancel during this run may have come before the file was opened.
            if (status == Status.CANCELLED) {
                tempFile.delete();
            }
        }
    }
}
