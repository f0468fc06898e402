/*
 * Starts, or declines to start, a download of one book's assets for a single row of the book
 * selection list, and binds the downloader's callbacks to that row's views. mDownload copies the
 * row's data into fields. It then asks PRDownloader for the status of the download id stored in
 * the database for the book code. A running download is left alone, a paused one only gets the
 * busy spinner, and an unknown one is started fresh. Every callback rewrites the row's button
 * label and progress views through the stored view holder. Once start returns, a new download id
 * is recorded in the database as running.
 */
package com.raldebex.rsapptivelearn.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.raldebex.rsapptivelearn.adapter.BookSelectionAdapter;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.downloader.OnCancelListener;
import com.raldebex.rsapptivelearn.downloader.OnDownloadListener;
import com.raldebex.rsapptivelearn.downloader.OnPauseListener;
import com.raldebex.rsapptivelearn.downloader.OnProgressListener;
import com.raldebex.rsapptivelearn.downloader.OnStartOrResumeListener;
import com.raldebex.rsapptivelearn.downloader.PRDownloader;
import com.raldebex.rsapptivelearn.downloader.Progress;
import com.raldebex.rsapptivelearn.downloader.Status;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;

import java.util.List;

public class BookDownloadUtils {

    /**
     * Reset to 0 on each call and set only by the UNKNOWN branch, which is why the insert at the
     * end skips an id of 0.
     */
    private int downloadId;

    private Context mContext;
    private DataBaseHelper dbHelper;
    private List<BookSelectionDetails> mBookSelectionList;
    /**
     * Callbacks read this field when they fire, so a later mDownload call on the same instance
     * makes earlier callbacks update the newer row.
     */
    private BookSelectionAdapter.BookSelectionViewHolder mViewHolder;
    private String mDownloadDir;
    private int mClickPositions;
    private String bookTitle, bookCode;
    private String Assets_URL, Assets_FILE;
    private Status mStatus;

    public BookDownloadUtils() {
    }

    /**
     * mClickPositions must be a valid index into mBookSelectionList; otherwise get throws
     * IndexOutOfBoundsException before any view changes.
     */
    public void mDownload(final int mClickPositions, final Activity mContext, DataBaseHelper dbHelper, List<BookSelectionDetails> mBookSelectionList, BookSelectionAdapter.BookSelectionViewHolder mViewHolder, String mDownloadDir) {
        this.mContext = mContext;
        this.dbHelper = dbHelper;
        this.mBookSelectionList = mBookSelectionList;
        this.mViewHolder = mViewHolder;
        this.mDownloadDir = mDownloadDir;
        this.mClickPositions = mClickPositions;
        bookTitle = this.mBookSelectionList.get(mClickPositions).getBook_title();
        bookCode = this.mBookSelectionList.get(mClickPositions).getBook_code();
        Assets_URL = this.mBookSelectionList.get(mClickPositions).getBook_assets_path();
        Assets_FILE = this.mBookSelectionList.get(mClickPositions).getBook_assets_file();

        downloadId = 0;
        // The download id stored for this book code is the key for the downloader's status lookup.
        mStatus = PRDownloader.getStatus(dbHelper.getDownloadBookId(bookCode));

        // A running download needs no action; returning here leaves the button and the progress
        // bar untouched.
        if (Status.RUNNING == mStatus) {
            return;

        }

        // The button stays disabled until a callback such as onStartOrResume or onError enables it
        // again.
        mViewHolder.mButtonDownload.setEnabled(false);
        mViewHolder.mProgressBar.setIndeterminate(true);

        ProgressBar mProgressBar = mViewHolder.mProgressBar;


        mProgressBar.getIndeterminateDrawable()
                .setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.SRC_IN);

        // A paused download is not resumed here; the row keeps the disabled button and the red
        // spinner set above.
        if (Status.PAUSED == mStatus) {
            return;
        }


        // Only UNKNOWN starts a new download; every other status falls through, leaving the button
        // disabled.
        if (Status.UNKNOWN == mStatus) {


            downloadId = PRDownloader.download(Assets_URL, mDownloadDir, Assets_FILE)
                    .build()

                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // Once the transfer starts, the spinner is hidden; onProgress shows
                            // the bar again as a determinate bar.
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setIndeterminate(false);
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setEnabled(true);
                            // The label names the next action: PAUSE while running, RESUME when
                            // paused, OPEN when complete, and DOWNLOAD after a cancel or an error.
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setText("PAUSE");
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setText("RESUME");
                        }
                    })

                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setText("DOWNLOAD");
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setProgress(0);
                            BookDownloadUtils.this.mViewHolder.mTextViewDownloadPerSize.setText("");
                            BookDownloadUtils.this.dbHelper.updateBookDownloadInfoData(0, bookCode);
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setVisibility(View.INVISIBLE);

                            BookDownloadUtils.this.mViewHolder.mProgressBar.setIndeterminate(false);
                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {

                            // Multiplying before dividing keeps integer precision: 512000 of
                            // 2048000 bytes gives 512000*100/2048000 = 25.
                            long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setProgress((int) progressPercent);
                            BookDownloadUtils.this.mViewHolder.mTextViewDownloadPerSize.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));

                            BookDownloadUtils.this.mViewHolder.mProgressBar.setIndeterminate(false);
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setVisibility(View.VISIBLE);


                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
                            // On completion the button shows OPEN but stays disabled.
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setEnabled(false);
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setText("OPEN");
                        }

                        @Override
                        public void onError(com.raldebex.rsapptivelearn.downloader.Error error) {
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setText("DOWNLOAD");
                            BookDownloadUtils.this.mViewHolder.mTextViewDownloadPerSize.setText("");
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setProgress(0);
                            BookDownloadUtils.this.dbHelper.updateBookDownloadInfoData(0, bookCode);
                            BookDownloadUtils.this.mViewHolder.mProgressBar.setIndeterminate(false);
                            // Re-enabled so DOWNLOAD can be tapped again after a failure.
                            BookDownloadUtils.this.mViewHolder.mButtonDownload.setEnabled(true);
                        }

                    });


            // Inserts only a nonzero id that the table does not yet hold, with the current time,
            // empty strings in the next two columns and status RUNNING.
            if (dbHelper.isNewBookDownloadInfoId(downloadId) && downloadId != 0) {
                String currentDateTime = CommonUtils.getCurrentDateTime();
                dbHelper.InsertBookDownloadInfoData(downloadId, bookTitle, bookCode, currentDateTime, "", "", ResponseCode.RUNNING);
            }

        }
    }

}
