/*
 * Unpacks a downloaded book archive off the main thread and then finishes on the main thread.
 * doInBackground passes the activity, book details and download directory to
 * AppZipFileManager.mOpenZipFile, and its boolean result drives onPostExecute. The progress dialog
 * is dismissed in both cases. On success the archive is deleted, the book is marked downloaded and
 * handed to BookSelectionActivity.mFirstScan; on failure the activity is recreated and a toast is
 * shown.
 */
package com.raldebex.rsapptivelearn.downloaderTask;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.manager.AppZipFileManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;

import java.io.File;

public class BookInstallerTask extends AsyncTask<Void, Void, Boolean> {

    private final Activity mActivity;
    private final BookSelectionDetails mBookSelectionDetails;
    private final Dialog mDialogView;
    private final String mDownloadDir;
    private final DataBaseHelper dbHelper;

    public BookInstallerTask(Activity mActivity, BookSelectionDetails bookSelectionDetails, Dialog mDialogView, String mDownloadDir, DataBaseHelper dbHelper) {
        this.mActivity = mActivity;
        this.mBookSelectionDetails = bookSelectionDetails;
        this.mDownloadDir = mDownloadDir;
        this.dbHelper = dbHelper;
        this.mDialogView = mDialogView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The returned flag is the only thing passed to onPostExecute; true selects the success
        // branch there.
        return AppZipFileManager.mOpenZipFile(mActivity, mBookSelectionDetails, mDownloadDir);
    }

    @Override
    protected void onPostExecute(Boolean isComplete) {
        super.onPostExecute(isComplete);
        if (mDialogView != null && mDialogView.isShowing()) {
            mDialogView.dismiss();
        }
        if (isComplete) {
            String book_assets_file = mBookSelectionDetails.getBook_assets_file();
            String book_id = mBookSelectionDetails.getBook_id();
            String book_name = mBookSelectionDetails.getBook_title();
            String book_code = mBookSelectionDetails.getBook_code();
            // The archive path joins the download directory and asset name with "/", e.g. "books"
            // and "math.zip" give "books/math.zip".
            String zipFilePath = mDownloadDir + "/" + book_assets_file;
            deleteZipFilesDir(zipFilePath, book_code);
            // mActivity must be a BookSelectionActivity for the cast on the next line, otherwise
            // it throws ClassCastException.
            dbHelper.updateBookSelectionDownloadStatus(book_id, ResponseCode.ONE);//Status Down Loaded
            ((BookSelectionActivity) mActivity).mFirstScan(mBookSelectionDetails);
        } else {
            mActivity.recreate();
            Toast.makeText(mActivity, "An error occurred.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletion is tried only if the file exists, and the && short-circuit sets
     * ResponseCode.UNKNOWN for book_code only when deleteZip reports success, so a failed delete
     * leaves that status untouched.
     */
    private void deleteZipFilesDir(String zipFilePath, String book_code) {
        File zipFile = new File(zipFilePath);
        if (zipFile.exists() && AppZipFileManager.deleteZip(zipFile)) {
            dbHelper.updateBookDownloadStatus(ResponseCode.UNKNOWN, book_code);
        }
    }
}
