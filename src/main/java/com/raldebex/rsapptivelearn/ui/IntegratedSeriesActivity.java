/*
 * Builds a list of semesters, terms or parts and their subjects from a JSON string stored in
 * preferences, and shows it in a RecyclerView. onCreate parses the stored array once into
 * semesterListData, title and expandableListData. It also sets the screen title from how the
 * entries are named. onResume attaches a fresh SemTermListAdapter over semesterListData each time
 * the screen comes back. Back finishes this screen and starts BookSelectionActivity in a cleared
 * task.
 */
package com.raldebex.rsapptivelearn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.IntegratedExpandableListAdapter;
import com.raldebex.rsapptivelearn.adapter.SemTermListAdapter;
import com.raldebex.rsapptivelearn.bean.SemesterData;
import com.raldebex.rsapptivelearn.bean.SubjectList;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegratedSeriesActivity extends AppCompatActivity
{
    private IntegratedExpandableListAdapter mExpandableListAdapter;

    private RecyclerView mRecyclerView;
    private TextView mTitle;
    /**
     * Holds the raw JSON read from the "sem_term_book_list" preference.
     */
    String app_description = "";
    ArrayList<SemesterData> semesterListData = new ArrayList<>();
    ArrayList<String> title = new ArrayList<>();
    /**
     * The LinkedHashMap keeps semester names in the order they appear in the JSON, each mapped to
     * its subject names.
     */
    Map<String, List<String>> expandableListData = new LinkedHashMap<>();
    int lastExpandedGroupPosition = 0;
    private PreferenceHelper pHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils mCommonUtils = new CommonUtils(this);
        mCommonUtils.screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_integrated_series);

        pHelper = new PreferenceHelper(this);
        mTitle = findViewById(R.id.textTitle);
        // This title is overwritten once for each parsed entry, so the name of the last entry
        // decides the final title.
        mTitle.setText("Semester/Term List");
        app_description = pHelper.getString("sem_term_book_list", ResponseString.BLANK);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        try {
            // The stored value must parse as a JSON array. If it does not, nothing is listed and a
            // "File not found" toast is shown.
            JSONArray bookListData = new JSONArray(app_description);
            for (int i = 0; i < bookListData.length(); i++) {
                // The inner try lets one malformed entry be skipped while the rest of the array is
                // still read.
                try {
                    SemesterData data = new SemesterData();
                    JSONObject jsonObject = bookListData.optJSONObject(i);
                    // SubjectList is read as a string and parsed again, so it may arrive either as
                    // a nested array or as text holding one. A missing key gives an empty string,
                    // which fails to parse, and that entry is skipped.
                    String sem_list = jsonObject.optString("SubjectList");
                    JSONArray subjectArray = new JSONArray(sem_list);
                    String term_name = jsonObject.optString("semester");
                    mTitle.setText(getSeriesType(term_name));

                    data.setSemester(term_name);
                    List<String> subjects = new ArrayList<>();
                    ArrayList<SubjectList> subjectList = new ArrayList<SubjectList>();
                    title.add(term_name);
                    Log.i("tag", term_name);
                    //subjectList
                    for (int j = 0; j < subjectArray.length(); j++) {
                        SubjectList chapterData = new SubjectList();
                        JSONObject object = subjectArray.optJSONObject(j);
                        String name = object.optString("subject_name");
                        String link = object.optString("link");
                        // The key "chpaterList" is read exactly as spelled, so the JSON must use
                        // that spelling.
                        String chpaterList = object.optString("chpaterList");
                        chapterData.setSubjectName(name);
                        chapterData.setLink(link);
                        chapterData.setChpaterList(chpaterList);
                        subjects.add(name);
                        subjectList.add(chapterData);
                        data.setSubjectList(subjectList);
                        Log.i("tag", name + "\n" + link + "\n" + chpaterList);
                    }
                    // A repeated semester name replaces the earlier subject names in the map,
                    // while semesterListData still gets a separate entry for it.
                    expandableListData.put(term_name, subjects);
                    semesterListData.add(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        } catch (JSONException e) {
            Toast.makeText(this, "File not found", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * The checks are case-sensitive and run in order. "Semester 2" gives "Semester List" and "Term
     * 1" gives "Term List", while "semester 2" and "Part A" both fall to "Part List".
     */
    private String getSeriesType(String term_name) {
        String key = "";
        if (term_name.contains("Semester")) {
            key = "Semester List";
        } else if (term_name.contains("Term")) {
            key = "Term List";
        } else {
            key = "Part List";
        }

        return key;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the adapter over the list parsed once in onCreate. Stored data
        // changed later is not picked up until the activity is created again.
        callAdapter();
    }

    private void callAdapter() {
        SemTermListAdapter semTermListAdapter = new SemTermListAdapter(this,semesterListData);
        // setHasFixedSize lets the RecyclerView skip measuring itself again when item content
        // changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(semTermListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TASK with NEW_TASK starts BookSelectionActivity as the only activity in a fresh
        // task, dropping whatever was below this screen.
        Intent mIntent = new Intent(this, BookSelectionActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }
}
