/*
 * Shows a subject list in a RecyclerView. The comeFrom preference decides whether the data is a
 * static list held by SemTermListAdapter or a JSON array stored in preferences. The list is
 * rebuilt on every onResume, and the back button uses the same preference to pick one of two
 * screens.
 */
package com.raldebex.rsapptivelearn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.SemTermListAdapter;
import com.raldebex.rsapptivelearn.adapter.SubjectListAdapter;
import com.raldebex.rsapptivelearn.bean.SubjectList;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectListActivity extends AppCompatActivity {
    private PreferenceHelper pHelper;
    private TextView mTitle;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_subject_list);
        pHelper=new PreferenceHelper(this);
        mTitle = findViewById(R.id.textTitle);
        mTitle.setText("Subject List");
        mRecyclerView = findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callAdapter();
    }


    /**
     * comeFrom defaults to 1, so when the preference is missing the shared static list is used as
     * it is.
     */
    private void callAdapter(){
        List<SubjectList> subjectListData = null;
        if (pHelper.getInt("comeFrom",1)==1){
            subjectListData = SemTermListAdapter.subjectListData;
        } else {
            // Rebuild the subject list from the stored JSON
            try {
                // Created before parsing, so an empty default string, which makes the JSONArray
                // constructor throw at once, leaves an empty list. A malformed string leaves only
                // the entries read before the error.
                subjectListData = new ArrayList<>();
                JSONArray mSubjectArray = new JSONArray(pHelper.getString("subjectList", ""));

                for (int z = 0; z < mSubjectArray.length(); z++) {
                    SubjectList list = new SubjectList();
                    JSONObject object = mSubjectArray.optJSONObject(z);
                    String subject_name = object.optString("subject_name");
                    String link = object.optString("link");
                    // The key is read exactly as chpaterList; any other spelling in the stored
                    // data yields an empty string from optString.
                    String chapterList = object.optString("chpaterList");
                    list.setSubjectName(subject_name);
                    list.setLink(link);
                    list.setChpaterList(chapterList);
                    subjectListData.add(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(this,pHelper,subjectListData);
        // A fixed size lets RecyclerView skip re-measuring itself when items change. A fresh
        // adapter and layout manager are set on each resume.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(subjectListAdapter);
        RecyclerView.LayoutManager mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
    }

    /**
     * super finishes this screen first. The new-task and clear-task flags then empty the task, so
     * the chosen screen starts as its only activity. A comeFrom of 1, or a missing value, leads to
     * IntegratedSeriesActivity, and any other value leads to BookSelectionActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(pHelper.getInt("comeFrom",1) ==1){
            Intent intent = new Intent(this, IntegratedSeriesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, BookSelectionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
