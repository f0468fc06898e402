/*
 * Shows the parent-corner menu in a two-column grid with two tiles, animations and coloring, and
 * opens the screen that is chosen. ParentViewAdapter reports a tap as the tile's type string
 * through onClickRecyclerview. That method forwards CLICK_POSITION, COLOR and SUBJECT from this
 * screen's own Intent. The animation screen is started on top of this one, while the coloring
 * screen replaces it and recreates it from its back key. The back key here leads to
 * DashBoardActivity.
 */
package com.raldebex.rsapptivelearn.ui.parentCorner;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.parentCorner.ParentViewAdapter;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

public class ParentCornerView extends BaseActivity implements ParentViewAdapter.OnRecyclerviewClicklistener {
    ParentViewAdapter parentViewAdapter;
    RecyclerView recyclerView;
    /**
     * Sets the tile order and holds the strings that onClickRecyclerview compares against.
     */
    String[] parentCornerTypes = {ResponseString.PARENT_ANIMATION, ResponseString.COLORING};
    View view;
    Intent intent;
    private String chapterName;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // fromDialogBack starts DashBoardActivity and finishes; the key is then still passed
            // to super.onKeyDown.
            fromDialogBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fromDialogBack() {
        intent = (new Intent(ParentCornerView.this, DashBoardActivity.class));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_parent_corner);
        new CommonUtils(this).screenEdgeToEdge(this,findViewById(R.id.main));
        setActionBarTest(this,
                getString(R.string.parent_corner),
                (Toolbar) findViewById(R.id.toolbar)
        );
        setFragment(ResponseString.BLANK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid and the adapter are rebuilt on every resume, not just once in onCreate.
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        parentViewAdapter = new ParentViewAdapter(parentCornerTypes, getBaseContext());
        parentViewAdapter.setOnRecyclerViewclicklistener(this);
        recyclerView.setAdapter(parentViewAdapter);
    }

    @Override
    public void onClickRecyclerview(String position) {

        // FROM_ACTIVITY ParentCorner makes ParentAnimationActivity set the title Video and load
        // parent.json. This screen is not finished, so the plain finish on that screen's back key
        // returns here.
        if (position.equals(ResponseString.PARENT_ANIMATION)) {
            Intent intent = new Intent(mContext, ParentAnimationActivity.class);
            intent.putExtra(ResponseString.CLICK_POSITION, getIntent().getStringExtra(ResponseString.CLICK_POSITION));
            intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
            intent.putExtra(ResponseString.SUBJECT, getIntent().getStringExtra(ResponseString.SUBJECT));
            intent.putExtra(ResponseString.FROM_ACTIVITY, "ParentCorner");
            startActivity(intent);
        } else if (position.equals(ResponseString.COLORING)) {
            try {
                Intent intent = new Intent(mContext, ParentColoringActivity.class);
                intent.putExtra(ResponseString.CLICK_POSITION, getIntent().getStringExtra(ResponseString.CLICK_POSITION));
                intent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
                intent.putExtra(ResponseString.SUBJECT, getIntent().getStringExtra(ResponseString.SUBJECT));
                startActivity(intent);
                // Finishing here is undone by ParentColoringActivity's back key, which starts a
                // new ParentCornerView with the forwarded extras.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Picks ThemeDataActivity or ChapterListActivity from the ComeFromChapterTheme preference,
     * using the same test as the other two screens, and then finishes.
     */
    public void mParentParentStop() {
        Intent i;
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            i = new Intent(this, ThemeDataActivity.class);
        } else {
            i = new Intent(this, ChapterListActivity.class);
        }
        startActivity(i);
        finish();
    }
}
