/*
 * Shows a searchable grid of books as cards, each with a cover, a scrolling title and one action
 * button whose label reflects what is on disk and in the database. onBindViewHolder picks that
 * label from the book's folder, its archive or .temp file, and the stored download record and
 * date. A tap repeats the check: it reads the download date on a worker thread, then acts on the
 * main thread. The action is either a ShowDialog call (download, update, install, delete, space or
 * internet alert) or a move to the scan screen in BookSelectionActivity. getFilter narrows
 * filterList by title, and every position, count and click reads from filterList rather than from
 * the full list.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.manager.AppConnectivityManager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookSelectionAdapter extends RecyclerView.Adapter<BookSelectionAdapter.BookSelectionViewHolder> implements Filterable {

    /**
     * When an existing, current book is opened, the click handler casts this to
     * BookSelectionActivity.
     */
    private final Activity mContext;
    private final List<BookSelectionDetails> mBookSelectionList;
    /**
     * Rows actually shown; it starts as a copy of the full list and is replaced by each filter
     * result.
     */
    private List<BookSelectionDetails> filterList;
    private final List<BookSelectionViewHolder> mViewList;
    private final ShowDialog mShowDialog;
    private final DataBaseHelper dbHelper;
    private final AppConnectivityManager mAppConnectivityManager;
    /**
     * Root directory under which each book lives as a folder named by its book code, with its
     * archive stored as book_assets_file and an optional .temp partner.
     */
    private final String mDownloadDir;
    /**
     * Adapter position of the last tapped button, taken from the button tag and read by the posted
     * click task and the delete listener.
     */
    private int mClickPositions;

    PreferenceHelper pHelper;

    public BookSelectionAdapter(Activity context, List<BookSelectionDetails> bookSelectionList, ShowDialog showDialog,
                                DataBaseHelper dHelper, PreferenceHelper pref) {
        this.mContext = context;
        this.dbHelper = dHelper;
        this.mShowDialog = showDialog;
        this.mBookSelectionList = bookSelectionList;
        this.filterList = new ArrayList<>();
        filterList.addAll(mBookSelectionList);
        this.mViewList = new ArrayList<>();
        mAppConnectivityManager = AppConnectivityManager.getInstance(mContext);
        mDownloadDir = Utils.getRootDirPath(mContext);
        pHelper = pref;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused for the same position
        // and onCreateViewHolder runs once per position.
        return position;
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }


    public static class BookSelectionViewHolder extends RecyclerView.ViewHolder {


        public LinearLayout mLinearLayoutBookSelection;
        public RelativeLayout mRelativeLayoutProgress;
        public TextView mTextViewDownloadPerSize, mTextViewStatus;
        public ProgressBar mProgressBar;
        public TextView mTextViewBookSelection;
        public ImageView mImageViewBookSelection;
        public Button mButtonDownload;
        public Button mButtonDelete;
        public CardView mCardView;

        public BookSelectionViewHolder(View view) {
            super(view);

            mLinearLayoutBookSelection = view.findViewById(R.id.mLinearLayoutBookSelection);
            mRelativeLayoutProgress = view.findViewById(R.id.mRelativeLayoutProgress);
            mTextViewDownloadPerSize = view.findViewById(R.id.mTextViewDownloadPerSize);
            mTextViewStatus = view.findViewById(R.id.mTextViewStatus);
            mProgressBar = view.findViewById(R.id.mProgressBar);
            mTextViewBookSelection = view.findViewById(R.id.mTextViewBookSelection);
            mImageViewBookSelection = view.findViewById(R.id.mImageViewBookSelection);
            mButtonDownload = view.findViewById(R.id.mButtonDownload);
            mButtonDelete = view.findViewById(R.id.mButtonDelete);
            mCardView = view.findViewById(R.id.mCardView);
        }

    }

    /**
     * Display size in pixels, set in onCreateViewHolder; that runs before a new holder is first
     * bound, so the card size below has values to use.
     */
    int width, height;

    @Override
    public void onBindViewHolder(BookSelectionViewHolder holder, final int position) {

        mViewList.add(holder);

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE1);
        holder.mTextViewBookSelection.setTypeface(typeface);
        holder.mTextViewBookSelection.setText(Html.fromHtml(filterList.get(position).getBook_title()));
        // A MARQUEE ellipsis only scrolls while the view is selected, and single-line mode makes
        // long titles scroll instead of wrapping.
        holder.mTextViewBookSelection.setSelected(true);
        holder.mTextViewBookSelection.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.mTextViewBookSelection.setSingleLine(true);

        // Cover image for the verified ISBN, falling back to the plain cover image
        String resURL = filterList.get(position).getBook_cover_image().
                replaceAll(".jpg", "/"+filterList.get(position).getVerifiedIsbn()+".jpg");

        // If the ISBN-specific URL fails, Glide loads the plain cover URL instead; for example
        // a.jpg with ISBN 123 is first tried as a/123.jpg. DATA caching keeps the fetched source
        // bytes on disk, and the loading drawable shows until a result arrives.
        Glide.with(holder.itemView.getContext())
                .load(resURL)
                .error(filterList.get(position).getBook_cover_image())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.loading)
                .into(holder.mImageViewBookSelection);

        holder.mLinearLayoutBookSelection.setBackgroundResource(R.drawable.rounded_white_dialog);


        // The card is half the screen width less a 1/32 margin, and about 43% of the height; at
        // 1080x1920 that is 540 - 33 = 507 wide and (int)(1920 / 2.3) = 834 high.
        holder.mCardView.setLayoutParams(new FrameLayout.LayoutParams((width / 2) - (width / 32), (int) (height / 2.3)));

        // Tags carry the position, so the shared listeners can tell which filterList entry was
        // tapped.
        holder.mCardView.setTag(position);
        holder.mImageViewBookSelection.setTag(position);

        holder.mButtonDownload.setTag(position);
        holder.mButtonDelete.setTag(position);
        // Delete starts hidden and is shown below only for the OPEN, INSTALL and PAUSE states.
        holder.mButtonDelete.setVisibility(View.GONE);

        final String book_assets_file = filterList.get(position).getBook_assets_file();
        final String book_code = filterList.get(position).getBook_code();
        final String last_updated_date = filterList.get(position).getLast_updated_date();

        String filePATH = mDownloadDir + "/" + book_code;
        final File dir = new File(filePATH);

        // A result equal to ResponseString.BLANK skips the date comparison, and the book is shown
        // as OPEN.
        String book_down_date = dbHelper.getBookDownloadDate(book_code);

        //Check book is available or not.
        if (dir.exists()) {
            if (!book_down_date.equalsIgnoreCase(ResponseString.BLANK)) {
                // If getDatesIsDifference returns false for the stored download date and the last
                // update date, the button becomes UPDATE with no delete; if it returns true, the
                // book is OPEN.
                if (!CommonUtils.getDatesIsDifference(book_down_date, last_updated_date)) {
                    holder.mButtonDownload.setText("UPDATE");
                    holder.mButtonDelete.setVisibility(View.GONE);
                }  else {
                    holder.mButtonDownload.setText("OPEN");
                    holder.mButtonDelete.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mButtonDownload.setText("OPEN");
                holder.mButtonDelete.setVisibility(View.VISIBLE);
            }

        } else {
            String path = mDownloadDir + "/" + book_assets_file;
            String path1 = mDownloadDir + "/" + book_assets_file + ".temp";

            final File path_file = new File(path);
            final File path_file1 = new File(path1);
            // Neither the archive nor its .temp file exists, so nothing has been fetched for this
            // book.
            if (!path_file.exists() && !path_file1.exists()) {
                holder.mButtonDownload.setText("SELECT");
            } else {
                // When a file is present and a download record exists, COMPLETED shows INSTALL and
                // any other status shows PAUSE. With no record (id 0) the button text is not set
                // here.
                if (dbHelper.getDownloadBookId(filterList.get(position).getBook_code()) != 0) {
                    if (dbHelper.getDownloadBookStatus(filterList.get(position).getBook_code()) == ResponseCode.COMPLETED) {
                        holder.mButtonDownload.setText("INSTALL");
                    } else {
                        holder.mButtonDownload.setText("PAUSE");
                    }

                    holder.mButtonDelete.setVisibility(View.VISIBLE);
                }
            }

        }

        // Works from the tapped position's current filterList entry, not from the values captured
        // at bind time.
        holder.mButtonDownload.setOnClickListener(v -> {
            mClickPositions =  (Integer) v.getTag();

            // series_type is saved to preferences before any dialog or screen is opened.
            pHelper.setInt("series_type", filterList.get(mClickPositions).series_type);

            String book_assets_file1 = filterList.get(mClickPositions).getBook_assets_file();
            String book_code1 = filterList.get(mClickPositions).getBook_code();
            String last_updated_date1 = filterList.get(mClickPositions).getLast_updated_date();
            // A new single-thread executor is made for each tap to run the database read off the
            // main thread. shutdown right after execute lets that one task finish and then ends
            // the thread.
            ExecutorService executor= Executors.newSingleThreadExecutor();
            executor.execute(() -> {

//                Background work here
                String book_down_date1 = dbHelper.getBookDownloadDate(book_code1);
                // Dialogs and view changes must run on the main thread, so the decision is posted
                // through a main-looper Handler.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {

                    String filePATH1 = mDownloadDir + "/" + book_code1;
                    final File dir1 = new File(filePATH1);

                    //Check book is available or not.
                    if (dir1.exists()) {

                        // Same rule as the bind: false from getDatesIsDifference leads to the
                        // UPDATE dialog if storage allows, and true opens the scan screen through
                        // BookSelectionActivity.
                        if (!CommonUtils.getDatesIsDifference(book_down_date1, last_updated_date1)) {
                            //Download Data Here or Update
                            if (checkStorage())
                                mShowDialog.mBookDataDownload(mContext, filterList.get(mClickPositions), "UPDATE");
                            else
                                mShowDialog.mSpaceAlert(mContext);
                        } else {
                            ((BookSelectionActivity) mContext).mMoveToScan(filterList.get(mClickPositions));
                        }

                    } else {
                        // With no book folder, control passes to the download-or-install decision,
                        // which also checks connectivity.
                        mDownloadBook(mClickPositions, book_assets_file1);
                    }
                });
            });
            executor.shutdown();

        });

         /* delete book listener */

        holder.mButtonDelete.setOnClickListener(v -> {
            mClickPositions = (Integer) v.getTag();
            mShowDialog.mDeleteBook(mContext, filterList.get(mClickPositions));
        });
    }

    /**
     * Offline it only shows the internet alert. With no archive or .temp file it starts a fresh
     * DOWNLOAD, and a COMPLETED record opens the install dialog. Every other case, a paused or
     * unrecorded partial file included, goes through the DOWNLOAD dialog again. Each download path
     * first passes checkStorage and shows the space alert when that fails.
     */
    private void mDownloadBook(int mClickPositions, String book_assets_file) {

        if (mAppConnectivityManager.isConnected()) {
            String path = mDownloadDir + "/" + book_assets_file;
            String path1 = mDownloadDir + "/" + book_assets_file + ".temp";

            final File path_file = new File(path);
            final File path_file1 = new File(path1);

            if (!path_file.exists() && !path_file1.exists()) {
                if (checkStorage())
                    mShowDialog.mBookDataDownload(mContext, filterList.get(mClickPositions), "DOWNLOAD");
                else
                    mShowDialog.mSpaceAlert(mContext);
            } else {
                if (dbHelper.getDownloadBookId(filterList.get(mClickPositions).getBook_code()) != 0)
                    if (dbHelper.getDownloadBookStatus(filterList.get(mClickPositions).getBook_code()) == ResponseCode.COMPLETED) {
                        mShowDialog.mBookInstallation(mContext, filterList.get(mClickPositions), dbHelper);
                    } else {
                        if (checkStorage())
                            mShowDialog.mBookDataDownload(mContext, filterList.get(mClickPositions), "DOWNLOAD");
                        else
                            mShowDialog.mSpaceAlert(mContext);
                    }
                else {
                    if (checkStorage())
                        mShowDialog.mBookDataDownload(mContext, filterList.get(mClickPositions), "DOWNLOAD");
                    else
                        mShowDialog.mSpaceAlert(mContext);
                }
            }

        } else {
            ShowDialog.showInternetAlert(mContext, mContext.getResources().getString(R.string.error_internet));
        }
    }

    /**
     * Returns true only when free internal space is reported in MB and exceeds 200; any other unit
     * gives false. For example "1,024MB" becomes 1024 and passes, while "150MB" fails. If the text
     * left after dropping MB and commas is not a plain integer, parseInt throws
     * NumberFormatException.
     */
    private boolean checkStorage() {
        String space = Utils.getAvailableInternalMemorySize();
        boolean result = false;
        if (space.contains("MB")) {
            String space1 = space.replace("MB", "");
            int pos = Integer.parseInt(space1.replace(",", ""));
            if (pos > 200) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public BookSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.book_selection_item, parent, false);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        return new BookSelectionViewHolder(view);
    }


    /**
     * Each call returns a new Filter. Matching always starts from mBookSelectionList, so a result
     * never depends on the previous query.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null, or toString throws.
                String charString = constraint.toString();
                List<BookSelectionDetails> resultList;
                if (charString.isEmpty()) {
                    // The result then refers to the same list object as mBookSelectionList, not a
                    // copy.
                    resultList = mBookSelectionList;
                } else {
                    List<BookSelectionDetails> filteredList = new ArrayList<>();
                    for (BookSelectionDetails bookSelectionDetails : mBookSelectionList) {
                        // Case-insensitive substring match on the raw title string, before any
                        // HTML is rendered; the query ma matches both Maths and Grammar.
                        if (bookSelectionDetails.getBook_title().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(bookSelectionDetails);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row, so positions stored in button
                // tags refer to the new list from then on.
                filterList = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
