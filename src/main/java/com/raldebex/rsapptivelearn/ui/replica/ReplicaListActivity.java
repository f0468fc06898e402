/*
 * Lists every replica entry of one type in a vertical RecyclerView. onCreate reads the type from
 * the REPLICA extra, uses it both as the toolbar title and as the database key, and builds a
 * ReplicaListAdapter from the COLOR and SUBJECT extras and the loaded entries. Any exception
 * during setup is caught and printed, so the activity stays open with whatever was built before
 * the failure. ReplicaActivity's back handling returns here with the same COLOR and REPLICA
 * extras.
 */
package com.raldebex.rsapptivelearn.ui.replica;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.replica.ReplicaListAdapter;
import com.raldebex.rsapptivelearn.bean.ReplicaDataBean;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The activity shows List of Replica of the apps.
 */
public class ReplicaListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private List<ReplicaDataBean> REPLICA_BEAN_LIST = new ArrayList<>();
    private ReplicaListAdapter mReplicaListAdapter;
    private String mReplicaType;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The catch covers a missing REPLICA extra, a failed database read and adapter errors;
        // super.onCreate runs first, so the activity is always initialised before anything can
        // throw.
        try {

            super.onCreate(savedInstanceState);

            REPLICA_BEAN_LIST.clear();

            mReplicaType = getIntent().getExtras().get(ResponseString.REPLICA).toString();

            new CommonUtils(this).screenCaptureFLAGSECURE();
            setContentView(R.layout.exercise_list_screen);

            new CommonUtils(this).screenEdgeToEdge(ReplicaListActivity.this, findViewById(R.id.main));

            // The raw replica type string is the toolbar title.
            setActionBarTest(ReplicaListActivity.this, mReplicaType, findViewById(R.id.toolbar));
            setFragment(ResponseString.BLANK);

            mRecyclerView = findViewById(R.id.mRecyclerView);
            // setHasFixedSize tells the RecyclerView that adapter changes do not change its own
            // size, so it can skip a full relayout on updates.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(ReplicaListActivity.this));

            //get the List of Replica.
            REPLICA_BEAN_LIST = dbHelper.getReplicasDataList(mReplicaType);

            // A missing COLOR extra reads as 0 and a missing SUBJECT extra as null; the adapter
            // also receives this activity and the replica type.
            mReplicaListAdapter = new ReplicaListAdapter(getIntent().getExtras().getInt(ResponseString.COLOR), REPLICA_BEAN_LIST, getIntent().getExtras().getString(ResponseString.SUBJECT), ReplicaListActivity.this, mReplicaType);
            mRecyclerView.setAdapter(mReplicaListAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method for go to Chapter or ThemeData screen.
     */
    public void mStopSlideActivity() {
        Intent mIntent;

        // A stored value of "ThemeData", compared ignoring case, returns to the theme screen; any
        // other value, including the blank default, goes to the chapter list, and finish removes
        // this screen from the back stack.
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            mIntent = new Intent(ReplicaListActivity.this, ThemeDataActivity.class);
            startActivity(mIntent);
            finish();
        } else {
            mIntent = new Intent(ReplicaListActivity.this, ChapterListActivity.class);
            startActivity(mIntent);
            finish();
        }
    }
}
