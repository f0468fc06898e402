/*
 * Lists the exercise sets returned by dbHelper.getExerciseDataListNew in a vertical RecyclerView.
 * It passes the colour and subject from its own intent extras to the adapter, which
 * ExerciseActivity's back handling supplies. The back key just finishes the screen, and
 * mExercisetStop leaves for the theme or chapter screen.
 */
package com.raldebex.rsapptivelearn.ui.exercises;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.exercise.ExerciseListAdapter;
import com.raldebex.rsapptivelearn.bean.ExercisesDataBean;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListActivity extends BaseActivity {
    private ExerciseListAdapter mExerciseListAdapter;
    private RecyclerView mRecyclerView;
    private List<ExercisesDataBean> EXERCISE_BEAN_LIST = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommonUtils(ExerciseListActivity.this).screenCaptureFLAGSECURE();
        setContentView(R.layout.exercise_list_screen);
        new CommonUtils(ExerciseListActivity.this).screenEdgeToEdge(ExerciseListActivity.this, findViewById(R.id.main));

        // Only the first letter keeps its case: a title such as EXERCISE is shown as Exercise.
        setActionBarTest(ExerciseListActivity.this,
                getString(R.string.exercise).charAt(0) + getString(R.string.exercise).substring(1).toLowerCase(),
                findViewById(R.id.toolbar));
        setFragment(ResponseString.BLANK);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        EXERCISE_BEAN_LIST.clear();
        // This replaces the list cleared just above with a fresh list from the database.
        EXERCISE_BEAN_LIST = dbHelper.getExerciseDataListNew();
        // COLOR and SUBJECT must be present in the intent. Nothing here catches the exception
        // thrown when getExtras() returns null.
        mExerciseListAdapter = new ExerciseListAdapter(
                getIntent().getExtras().getInt(ResponseString.COLOR),
                EXERCISE_BEAN_LIST,
                getIntent().getExtras().getString(ResponseString.SUBJECT),
                ExerciseListActivity.this, pHelper);
        mRecyclerView.setAdapter(mExerciseListAdapter);
    }

    /**
     * Uses the same ComeFromChapterTheme rule as ExerciseActivity.mExercisetStop, but there is no
     * player to stop on this screen.
     */
    public void mExercisetStop() {
        Intent intent;
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).
                equalsIgnoreCase("ThemeData")) {
            intent = new Intent(this, ThemeDataActivity.class);
        } else {
            intent = new Intent(this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
