package com.raldebex.rsapptivelearn.ui;

import static com.raldebex.rsapptivelearn.model.ResponseCode.HELP_CONTENTS;
import static com.raldebex.rsapptivelearn.model.ResponseString.APP_CODE;
import static com.raldebex.rsapptivelearn.model.ResponseString.BLANK;
import static com.raldebex.rsapptivelearn.model.ResponseString.DISCONTINUED;
import static com.raldebex.rsapptivelearn.model.ResponseString.SELECTED_CLASS;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.BookSelectionAdapter;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.bean.IsbnVerifyBookData;
import com.raldebex.rsapptivelearn.databinding.ActivityBookSelectionBinding;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.downloaderTask.HeaderFooterSelectionTask;
import com.raldebex.rsapptivelearn.interfaces.DialogCallBack;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.model.AppLogger;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.services.UrlService;
import com.raldebex.rsapptivelearn.services.VolleyService;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;


/**
 * Book shelf of the selected class: the ISBN-verified books, each downloaded, installed, updated,
 * deleted or opened through BookSelectionAdapter. Scanning a book's ISBN unlocks it here or points
 * to where it belongs.
 */
public class BookSelectionActivity extends BaseActivity implements DialogCallBack {

    private ActivityBookSelectionBinding binding;
    private BookSelectionAdapter mBookSelectionAdapter;

    /**
     * Registered as a field initializer, like BaseActivity's launcher, because it must exist
     * before the activity is started. ShowDialog.scanISBNGuide launches it.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            mVerifyIsbn(result.getContents());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCommonUtils.screenEdgeToEdge(this, binding.getRoot());

        binding.mTextViewSelectedClass.setText(pHelper.getString(SELECTED_CLASS, BLANK));
        // Two cards per row: the adapter sizes each card to half the screen width.
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mSetBookList();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mBookSelectionAdapter.getFilter().filter(newText);
                return true;
            }
        });
        binding.btnScanBook.setOnClickListener(view -> mShowDialog.scanISBNGuide(this, barcodeLauncher));
        binding.mTextHelp.setOnClickListener(view -> mGetHelpContents());
        // Asks first, then fetches the classes registered on this device (REGISTRATION_LIST below).
        binding.mTextSwitch.setOnClickListener(view -> mShowDialog.anotherRegistration(this, ResponseCode.ONE));
    }

    private void mSetBookList() {
        mBookSelectionAdapter = new BookSelectionAdapter(this,
                dbHelper.getBookSelectionDetails(pHelper.getString(SELECTED_CLASS, BLANK)), mShowDialog, dbHelper, pHelper);
        binding.mRecyclerView.setAdapter(mBookSelectionAdapter);
    }

    /**
     * A book of this class is unlocked and the shelf reloads. Otherwise the ISBN is looked up
     * among all books and other apps; an unknown ISBN can be reported.
     */
    private void mVerifyIsbn(String isbn) {
        if (dbHelper.isbnVerify(isbn, pHelper.getString(SELECTED_CLASS, BLANK))) {
            mSetBookList();
            return;
        }
        IsbnVerifyBookData bookData = dbHelper.isbnSuggestedBook(isbn);
        if (bookData == null) {
            mShowDialog.alertToReportLog(this, "No book found for ISBN " + isbn, isbn, false);
        } else if (bookData.getAppType().equalsIgnoreCase(APP_CODE)) {
            ShowDialog.showAlert(this, "<b>" + bookData.getBookName() + "</b> is a book of class " + bookData.getGrade() + ". Switch to that class to open it.", false);
        } else if (bookData.getAppType().equalsIgnoreCase(DISCONTINUED)) {
            ShowDialog.showAlert(this, "<b>" + bookData.getBookName() + "</b> is no longer available in this app.", false);
        } else {
            ShowDialog.alertToOpenOtherApps(this, "<b>" + bookData.getBookName() + "</b> is available in another app.", false, bookData);
        }
    }

    /**
     * Report from ShowDialog.recordReportLog. No upload for it is visible in the app, so it is
     * logged.
     */
    @Override
    public void onClickDialog(String message, String isbn) {
        AppLogger.w("ISBN_REPORT", isbn + ": " + message);
    }

    /**
     * OPEN on an installed, up-to-date book.
     */
    public void mMoveToScan(BookSelectionDetails bookSelectionDetails) {
        mOpenBook(bookSelectionDetails);
    }

    /**
     * Called by BookInstallerTask after a book is unzipped. The book is recorded as downloaded
     * (status ONE = not yet reported) and reported when online; the shelf shows it installed and
     * the book opens.
     */
    public void mFirstScan(BookSelectionDetails bookSelectionDetails) {
        String bookId = bookSelectionDetails.getBook_id();
        if (dbHelper.existBookDownloadId(bookId)) {
            dbHelper.updateBookDownloadData(bookId, ResponseCode.ONE);
        } else {
            dbHelper.InsertBookDownloadData(bookId, bookSelectionDetails.getBook_title(), bookSelectionDetails.getBook_code(), ResponseCode.ONE);
        }
        if (mAppConnectivityManager.isConnected()) {
            Utils.mSendData(this);
        }
        mSetBookList();
        mOpenBook(bookSelectionDetails);
    }

    /**
     * Points the content screens at the book folder (filesDir/<book_code>/), then
     * HeaderFooterSelectionTask loads header_footer.json and opens the series, subject or chapter
     * list.
     */
    private void mOpenBook(BookSelectionDetails bookSelectionDetails) {
        ResponseString.APP = bookSelectionDetails.getBook_code();
        ResponseString.FILE_ANDROID_ASSETS_FOLDER = ResponseString.APP + File.separator;
        ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS = ResponseString.APP + File.separator + "chapters" + File.separator;
        ResponseString.FILE_ANDROID_ASSETS_CONVERSATION_FOLDER_RAW_DATA = getFilesDir() + File.separator + ResponseString.APP + File.separator + "conversation" + File.separator;
        ResponseString.SELECTED_BOOK_ID = bookSelectionDetails.getBook_id();
        ResponseString.SELECTED_BOOK_TYPE = bookSelectionDetails.getBook_type();
        pHelper.setString("book_code", bookSelectionDetails.getBook_code());
        new HeaderFooterSelectionTask(this, ResponseCode.ZERO, pHelper).execute();
    }

    private void mGetHelpContents() {
        if (mAppConnectivityManager.isConnected()) {
            if (AppWeakReferenceManager.mWeakReference.get() != null) {
                mCommonUtils.showLoading(this, "Please Wait...");
                new VolleyService(this, UrlService.BASE_URL + UrlService.HELP_CONTENTS, HELP_CONTENTS,
                        VolleyService.HITMODE.POST, "", pHelper.getAppData(), null, false, VolleyService.REQUEST.JSONOBJECT,
                        VolleyService.RESPONSE.JSONOBJECT, 1);
            }
        } else {
            ShowDialog.showInternetAlert(this, getResources().getString(R.string.error_internet));
        }
    }

    @Override
    public void onParseSuccess(int requestCode) {
        if (requestCode == HELP_CONTENTS) {
            mCommonUtils.dismissDialog();
            startActivity(new Intent(this, HelpContents.class));
        } else if (requestCode == ResponseCode.REGISTRATION_LIST) {
            // RegisteredClassActivity comes back here with a new instance, so this one finishes.
            startActivity(new Intent(this, RegisteredClassActivity.class));
            finish();
        }
    }

    @Override
    public void onParseError(int requestCode) {
        if (requestCode == HELP_CONTENTS) {
            mCommonUtils.dismissDialog();
        }
    }

    @Override
    public void onBackPressed() {
        mShowDialog.mExitApp(this);
    }
}
