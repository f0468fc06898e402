/*
 * Shows a grid of the exercise types that exist for the selected item and launches the one chosen.
 * onCreate fetches the combined rows plus the MCQ and typing rows from dbHelper, either from the
 * wheel tables when the intent carries the wheel marker or by the item name under
 * SELECTED_LIST_ITEM. It then picks one of three paired name and icon arrays to match what was
 * found. It also writes the first MCQ row's question type to SELECTED_EXERCISE, which
 * onClickRecyclerview reads to choose between ExerciseActivity and the start-timer dialog. The
 * clicked position is saved as exerciseTypeClicked, which ExerciseMcqTimingActivity reads.
 */
package com.raldebex.rsapptivelearn.ui.exercises;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.exercise.ExerciseMultipleTypeAdapter;
import com.raldebex.rsapptivelearn.bean.ExercisesDataBean;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.ui.wheelView.WheelViewActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseMultipleTypeActivity extends BaseActivity implements ExerciseMultipleTypeAdapter.OnRecyclerviewClicklistener {

    private RecyclerView recyclerView;
    private ExerciseMultipleTypeAdapter mExerciseMultipleTypeAdapter;
    /**
     * Combined, MCQ and typing rows; the MCQ and typing sizes decide which name and icon arrays
     * are used, both in onCreate and again on click.
     */
    private List<ExercisesDataBean> EXERCISE_BEAN_LIST, EXERCISE_BEAN_MCQ, EXERCISE_BEAN_TYPING;
    private String itemName, chapterName;
    private Intent intent;
    /**
     * Number of combined rows, used as the grid's column count in onCreate with a floor of 1,
     * because GridLayoutManager rejects a span count below 1; for example, 0 rows still gives one
     * column and 2 rows give two.
     */
    private int combineListSize;

    /**
     * The name arrays and the icon arrays below are index-aligned pairs: entry i of a name array
     * uses icon i, and MCQ is at index 0 in every array that holds it.
     */
    private final String[] exerciseTypesBoth = {ResponseString.MCQ_EXERCISE, ResponseString.TYPING_EXERCISE};
    private final String[] exerciseTypesMcq = {ResponseString.MCQ_EXERCISE};
    private final String[] exerciseTypesTyping = {ResponseString.TYPING_EXERCISE};

    private final int[] ic_exerciseTypesBoth = new int[]{
            R.mipmap.ic_exercise_timer,
            R.mipmap.ic_exercise_typing
    };
    private final int[] ic_exerciseTypesMcq = new int[]{
            R.mipmap.ic_exercise_timer
    };
    private final int[] ic_exerciseTypesTyping = new int[]{
            R.mipmap.ic_exercise_typing
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigation goes through fromDialogBack, and the key is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fromDialogBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fromDialogBack() {
        // The wheel path returns to WheelViewActivity, and any other FROM_ACTIVITY value does
        // nothing here. Without the extra, the target is the exercise list when the stored book
        // name equals ResponseCode.BOOK_NAME or the item is one of the three dashboard sections,
        // and the dashboard otherwise; colour and subject come from the incoming extras.
        if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
            if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                intent = new Intent(ExerciseMultipleTypeActivity.this, WheelViewActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            if (pHelper.getString(ResponseString.BOOK_NAME, ResponseString.BLANK).equals(ResponseCode.BOOK_NAME) || itemName.equalsIgnoreCase(ResponseString.DASHBOARD_COMPREHENSION) || itemName.equalsIgnoreCase(ResponseString.DASHBOARD_GRAMMAR) || itemName.equalsIgnoreCase(ResponseString.DASHBOARD_VOCABULARY)) {
                intent = new Intent(ExerciseMultipleTypeActivity.this, ExerciseListActivity.class);
            } else {
                intent = new Intent(ExerciseMultipleTypeActivity.this, DashBoardActivity.class);
            }
            intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
            intent.putExtra(ResponseString.SUBJECT, getIntent().getExtras().getString(ResponseString.SUBJECT));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommonUtils(ExerciseMultipleTypeActivity.this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_exercise_multiple_type);
        new CommonUtils(this).screenEdgeToEdge(this, findViewById(R.id.main));
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        EXERCISE_BEAN_LIST = new ArrayList<>();
        EXERCISE_BEAN_MCQ = new ArrayList<>();
        EXERCISE_BEAN_TYPING = new ArrayList<>();
        EXERCISE_BEAN_LIST.clear();
        EXERCISE_BEAN_MCQ.clear();
        EXERCISE_BEAN_TYPING.clear();

        // itemName is read before the branch because both the name-based lookup and fromDialogBack
        // use it.
        itemName = pHelper.getString(ResponseString.SELECTED_LIST_ITEM, ResponseString.BLANK);
        if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
            if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                // The MCQ and typing lists are fetched only when the combined list has rows;
                // otherwise they stay empty and chapterName stays null, and the name-based path
                // below works the same way.
                EXERCISE_BEAN_LIST = dbHelper.getWheelMultiExerciseDataList(ResponseString.QUESTIONS_ARRAY);
                combineListSize = EXERCISE_BEAN_LIST.size();
                if (combineListSize > 0) {
                    EXERCISE_BEAN_MCQ = dbHelper.getWheelExerciseDataList(ResponseString.MCQ_QUESTIONS_ARRAY);
                    EXERCISE_BEAN_TYPING = dbHelper.getWheelExerciseDataList(ResponseString.TYPING_QUESTIONS_ARRAY);
                    chapterName = EXERCISE_BEAN_LIST.get(ResponseCode.ZERO).getItemName();
                }
            }
        } else {
            EXERCISE_BEAN_LIST = dbHelper.getMultiExerciseDataListWithName(itemName);
            combineListSize = EXERCISE_BEAN_LIST.size();
            if (combineListSize > 0) {
                // QUESTIONS_ARRAY rows take priority over MCQ_QUESTIONS_ARRAY rows; the first row
                // of whichever list is used supplies the question type that onClickRecyclerview
                // compares with QUESTIONS_ARRAY.
                if (!dbHelper.getExerciseDataListWithName(ResponseString.QUESTIONS_ARRAY, itemName).isEmpty()) {
                    EXERCISE_BEAN_MCQ = dbHelper.getExerciseDataListWithName(ResponseString.QUESTIONS_ARRAY, itemName);
                } else {
                    EXERCISE_BEAN_MCQ = dbHelper.getExerciseDataListWithName(ResponseString.MCQ_QUESTIONS_ARRAY, itemName);
                }
                EXERCISE_BEAN_TYPING = dbHelper.getExerciseDataListWithName(ResponseString.TYPING_QUESTIONS_ARRAY, itemName);
                chapterName = EXERCISE_BEAN_LIST.get(ResponseCode.ZERO).getItemName();
            }
        }

        setActionBarTest(ExerciseMultipleTypeActivity.this, chapterName, (Toolbar) findViewById(R.id.toolbar));
        setFragment(ResponseString.BLANK);

        //For Grid layout
        recyclerView.setLayoutManager(new GridLayoutManager(this, Math.max(1, combineListSize)));

        // Both lists with rows give two cells and MCQ alone gives one timer cell; every other
        // case, including both lists empty, gives a single typing cell.
        if (EXERCISE_BEAN_MCQ.size() > 0 && EXERCISE_BEAN_TYPING.size() > 0) {
            // SELECTED_EXERCISE is written whenever MCQ content exists.
            pHelper.setString(ResponseString.SELECTED_EXERCISE, EXERCISE_BEAN_MCQ.get(0).getQuestionType());
            mExerciseMultipleTypeAdapter = new ExerciseMultipleTypeAdapter(this.exerciseTypesBoth, ic_exerciseTypesBoth, getBaseContext(), pHelper);
        } else {
            if (EXERCISE_BEAN_MCQ.size() > 0) {
                pHelper.setString(ResponseString.SELECTED_EXERCISE, EXERCISE_BEAN_MCQ.get(0).getQuestionType());
                mExerciseMultipleTypeAdapter = new ExerciseMultipleTypeAdapter(this.exerciseTypesMcq, ic_exerciseTypesMcq, getBaseContext(), pHelper);
            } else {
                mExerciseMultipleTypeAdapter = new ExerciseMultipleTypeAdapter(this.exerciseTypesTyping, ic_exerciseTypesTyping, getBaseContext(), pHelper);
            }
        }
        mExerciseMultipleTypeAdapter.setOnRecyclerViewclicklistener(this);
        recyclerView.setAdapter(mExerciseMultipleTypeAdapter);
    }

    @Override
    public void onClickRecyclerview(int position) {
        // The position is stored before routing. Because MCQ is at index 0 in every array that
        // holds it, picking MCQ always stores 0, which makes ExerciseMcqTimingActivity show its
        // countdown label.
        pHelper.setInt("exerciseTypeClicked", position);
        // The position is looked up in the same names array the adapter was given.
        String[] exerciseTypes = EXERCISE_BEAN_MCQ.size() > 0 && EXERCISE_BEAN_TYPING.size() > 0 ? exerciseTypesBoth
                : (EXERCISE_BEAN_MCQ.size() > 0 ? exerciseTypesMcq : exerciseTypesTyping);
        // A stored SELECTED_EXERCISE of QUESTIONS_ARRAY opens ExerciseActivity and leaves this
        // screen open. Any other value shows the start-timer dialog, passing the wheel marker on
        // the wheel path, and nothing is shown when FROM_ACTIVITY holds another value.
        if (exerciseTypes[position].equals(ResponseString.MCQ_EXERCISE)) {
            if (pHelper.getString(ResponseString.SELECTED_EXERCISE, ResponseString.BLANK).equals(ResponseString.QUESTIONS_ARRAY))
                startActivity(new Intent(mContext, ExerciseActivity.class));
            else {
                if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
                    if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                        mShowDialog.showDialogStartTimerExercise((Activity) mContext, getResources().getString(R.string.on_start_timer_exercise), true, mContext.getString(R.string.exercise), ResponseString.WHEEL_ACTIVITY);
                    }
                } else {
                    mShowDialog.showDialogStartTimerExercise((Activity) mContext, getResources().getString(R.string.on_start_timer_exercise), true, mContext.getString(R.string.exercise), "");
                }
            }
        } else if (exerciseTypes[position].equals(ResponseString.TYPING_EXERCISE)) {
            // Any non-null FROM_ACTIVITY, not only the wheel value, forwards the wheel marker to
            // ExerciseTypingActivity; both branches pass colour and subject and finish this
            // screen.
            if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
                Intent intent = new Intent(mContext, ExerciseTypingActivity.class);
                intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.WHEEL_ACTIVITY);
                intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
                intent.putExtra(ResponseString.SUBJECT, getIntent().getStringExtra(ResponseString.SUBJECT));
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent(mContext, ExerciseTypingActivity.class);
                intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
                intent.putExtra(ResponseString.SUBJECT, getIntent().getStringExtra(ResponseString.SUBJECT));
                startActivity(intent);
                finish();
            }

        }
    }

    public void mExercisetStop() {
        // Stops the shared player, then routes to ThemeDataActivity or ChapterListActivity by the
        // ComeFromChapterTheme preference, the same way the timing screen does.
        mPlayer.stop();
        Intent intent;
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            intent = new Intent(ExerciseMultipleTypeActivity.this, ThemeDataActivity.class);
        } else {
            intent = new Intent(ExerciseMultipleTypeActivity.this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
