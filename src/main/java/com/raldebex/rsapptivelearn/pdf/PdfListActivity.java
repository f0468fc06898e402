/*
 * Lists PDF documents from the local database in a single-column RecyclerView backed by
 * PDFListAdapter. onCreate reads the launching intent's extras to choose between the
 * additional-content list and the dashboard list and to get the text color, then builds the
 * adapter with the window manager. onResume asks the adapter to rebind its rows without reloading
 * the list.
 */
package com.raldebex.rsapptivelearn.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.PDFBean;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PdfListActivity extends BaseActivity {

    Intent in;

    WindowManager windowManager;

    private GridLayoutManager Glm;

    List<PDFBean> ANIMATION_BEAN_LIST;

    private RecyclerView mRecyclerView;

    private PDFListAdapter mAnimationListAdapter;

    /**
     * The back key finishes the activity and is still passed on to the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window manager is fetched before super.onCreate and later passed to the adapter,
        // which reads the display size from it.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        super.onCreate(savedInstanceState);
        // Screenshot/Screengrab
        CommonUtils commonUtils = new CommonUtils(this);
        commonUtils.screenCaptureFLAGSECURE();

        setContentView(R.layout.animation_list_screen);

        commonUtils.screenEdgeToEdge(this, findViewById(R.id.main));

        mRecyclerView =  findViewById(R.id.mRecyclerView);

        mRecyclerView.setHasFixedSize(true);

        // A grid with a span count of 1 lays the cards out as one column.
        Glm = new GridLayoutManager(this, 1);

        mRecyclerView.setLayoutManager(Glm);
        ANIMATION_BEAN_LIST = new ArrayList<>();

        in = getIntent();

        //Initialize the Action Bar
        Toolbar mToolbar = findViewById(R.id.toolbar);

        setActionBarTest(this, "PDF", mToolbar);
        setFragment(ResponseString.BLANK);

        // The launching intent must carry extras, or this throws. If ADDITIONAL_CONTENT is present
        // and equals its own key, the additional PDFs are loaded. With any other value (the PDF
        // tile's name), or when it is absent, the dashboard PDFs are loaded.
        if (getIntent().getExtras().getString(ResponseString.ADDITIONAL_CONTENT) != null) {
            if (getIntent().getStringExtra(ResponseString.ADDITIONAL_CONTENT).equals(ResponseString.ADDITIONAL_CONTENT)) {
                // dbHelper, like pHelper below, is inherited and not set in this class.
                ANIMATION_BEAN_LIST = dbHelper.getPDFList(ResponseString.ADDITIONAL_CONTENT);
            } else {
                ANIMATION_BEAN_LIST = dbHelper.getPDFList(ResponseString.DASHBOARD_PDF);
            }
        } else {
            ANIMATION_BEAN_LIST = dbHelper.getPDFList(ResponseString.DASHBOARD_PDF);
        }

        // Bundle.getInt returns 0 when ResponseString.COLOR is absent, and that value becomes the
        // text color of every row.
        mAnimationListAdapter = new PDFListAdapter(this, ANIMATION_BEAN_LIST, getIntent().getExtras().getInt(ResponseString.COLOR), pHelper, windowManager);

        mRecyclerView.setAdapter(mAnimationListAdapter);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.getItemAnimator().setChangeDuration(0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row from the same list object; because the adapter only animates positions
        // beyond the highest already animated, rows seen before don't replay their slide-in.
        mAnimationListAdapter.notifyDataSetChanged();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
