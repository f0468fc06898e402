/*
 * Shows the chapter list of the book picked earlier, from a JSON file on device storage whose name
 * is kept in preferences under "chapterList". onCreate parses that file with Gson into a
 * ChapterList and hands it to ChapterListAdapter in a vertical RecyclerView, restoring a stored
 * scroll position. If nothing parses, an under-development message and toast replace the list.
 * Back goes to SubjectListActivity or BookSelectionActivity depending on the stored "series_type",
 * as a fresh task.
 */
package com.raldebex.rsapptivelearn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.ChapterListAdapter;
import com.raldebex.rsapptivelearn.bean.ChapterList;
import com.raldebex.rsapptivelearn.customView.CustomToast;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;

@SuppressWarnings("unused")
public class ChapterListActivity extends AppCompatActivity {
    private ChapterListAdapter bookListAdapter;
    private PreferenceHelper pHelper;
    private RecyclerView mRecyclerView;
    private TextView mUnderDevelopment, mTitle;
    private String chapterListName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_book_list);
        new CommonUtils(this).screenEdgeToEdge(this, findViewById(R.id.main));

        pHelper = new PreferenceHelper(this);
        chapterListName = pHelper.getString("chapterList", "");
        // The file path is ResponseString.APP, a path separator, the stored chapter list name,
        // then ".json".
        String mJson = Utils.loadJSONFromStorage(ResponseString.APP + File.separator + chapterListName + ".json", this);

        Gson gson = new Gson();
        // A null result here sends the screen to the else branch below, so no adapter is created.
        ChapterList bookDetail = gson.fromJson(mJson, ChapterList.class);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mUnderDevelopment = findViewById(R.id.tvUnderDevelopment);
        mTitle = findViewById(R.id.textTitle);

        if (bookDetail != null) {
            // Runs of whitespace are collapsed before the substring test, so a name like "Calyx
            // Art and Craft 3" with a double space still gets the "Lesson List" suffix.
            if (bookDetail.getBookName().replaceAll("\\s+", " ").contains("Calyx Art and Craft")) {
                mTitle.setText(bookDetail.getBookName() + " – Lesson List");
            } else if (bookDetail.getBookName().equalsIgnoreCase("Peaks LKG") || bookDetail.getBookName().equalsIgnoreCase("Peaks UKG") || bookDetail.getBookName().equalsIgnoreCase("Peaks Nursery")) {
                mTitle.setText(bookDetail.getBookName() + " – Theme List");
            } else {
                mTitle.setText(bookDetail.getBookName() + " – Chapter List");
            }
            // The marquee only scrolls while the view is selected and single-line, so all three
            // calls are needed for long titles.
            mTitle.setSelected(true);
            mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTitle.setSingleLine(true);

            mRecyclerView.setVisibility(View.VISIBLE);
            mUnderDevelopment.setVisibility(View.GONE);
            bookListAdapter = new ChapterListAdapter(this, bookDetail);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(bookListAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Restores the row stored under "scroll_to_position", the first row when none was
            // saved.
            mRecyclerView.scrollToPosition(pHelper.getInt("scroll_to_position", ResponseCode.ZERO));

        } else {
            mTitle.setText("Chapter List");
            mUnderDevelopment.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mUnderDevelopment.setText(getString(R.string.under_develop));
            new CustomToast().Show_Toast(this, getString(R.string.under_develop));
        }
    }

    @Override
    public void onBackPressed() {
        // A stored series_type of 1 or 2 returns to the subject list; any other value, including
        // the default 0, returns to book selection.
        if (pHelper.getInt("series_type", 0) == 1 || pHelper.getInt("series_type", 0) == 2) {
            Intent i = new Intent(ChapterListActivity.this, SubjectListActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, so the started screen
            // becomes the only one and this activity is finished right after.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent i = new Intent(ChapterListActivity.this, BookSelectionActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        finish();
    }
}
