/*
 * Shows a swipeable pager of replica images or HTML pages for one replica entry, with left and
 * right arrow buttons. onCreate picks the data source from the FROM_ACTIVITY extra, selects the
 * entry at CLICK_POSITION when the type has several entries, and feeds that entry's image list to
 * an ImageZoomPagerAdapter. The page-change listener and both click handlers keep the arrows'
 * visibility in step with the pager's current item. The adapter's webView field is shared state:
 * pause, resume and destroy are forwarded to it whenever it is set.
 */
package com.raldebex.rsapptivelearn.ui.replica;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.pagerAdapter.ImageZoomPagerAdapter;
import com.raldebex.rsapptivelearn.bean.ReplicaDataBean;
import com.raldebex.rsapptivelearn.customView.LockableViewPager;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The activity show slide show in Replica of the apps.
 */
public class ReplicaActivity extends BaseActivity {

    LockableViewPager mLockableViewPager;
    List<String> imageList = new ArrayList<>();
    /**
     * Hides the left arrow on the first page and the right arrow on the last page; with three
     * images, page 0 hides left, page 2 hides right, and page 1 shows both.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        boolean callHappened;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("On page scrolled method called");
            if (mLockableViewPager.getCurrentItem() == 0)
                mImageViewLeftSwipe.setVisibility(View.INVISIBLE);
            else
                mImageViewLeftSwipe.setVisibility(View.VISIBLE);

            // With a single image, size - 1 is 0, so the first page is also the last and both
            // arrows are hidden.
            if (mLockableViewPager.getCurrentItem() == imageList.size() - 1) {
                mImageViewRightSwipe.setVisibility(View.INVISIBLE);
            } else {
                mImageViewRightSwipe.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private AppBarLayout appbar;
    private String chapterName;
    private ImageView mImageViewLeftSwipe, mImageViewRightSwipe;
    private int ClickPosition;
    private String mReplicaType;
    private List<ReplicaDataBean> REPLICA_BEAN_LIST = new ArrayList<>();
    private ImageZoomPagerAdapter adapter;
    private boolean isPortrait = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When the type has several entries, back reopens the list screen with the same COLOR and
        // REPLICA extras so it can rebuild its list; with one entry it just finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (REPLICA_BEAN_LIST.size() > 1) {
                Intent mIntent = new Intent(ReplicaActivity.this, ReplicaListActivity.class);
                mIntent.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
                mIntent.putExtra(ResponseString.REPLICA, getIntent().getExtras().getString(ResponseString.REPLICA));
                startActivity(mIntent);
                finish();
            } else
                finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.slide_show_screen);

        new CommonUtils(this).screenEdgeToEdge(ReplicaActivity.this, findViewById(R.id.main));

        // The launching intent must carry the REPLICA extra, because toString is called on the
        // value directly.
        mReplicaType = getIntent().getExtras().get(ResponseString.REPLICA).toString();

        //clear the data from previous use.
        REPLICA_BEAN_LIST.clear();
        imageList.clear();

        //Get the appBarLayout by the ID.
        appbar = findViewById(R.id.appBar);

        // Only the wheel screen's FROM_ACTIVITY value loads data; any other non-null value leaves
        // the list empty, and the get at the selection step then throws.
        if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {

            if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.WHEEL_ACTIVITY)) {
                REPLICA_BEAN_LIST = dbHelper.getWheelReplicasDataList(mReplicaType);
            }

        } else {

            REPLICA_BEAN_LIST = dbHelper.getReplicasDataList(mReplicaType);
        }

        // CLICK_POSITION is read only when there are several entries, so a single-entry type
        // always shows index 0 and needs no position extra; a missing position also reads as 0.
        if (REPLICA_BEAN_LIST.size() > 1) {
            ClickPosition = getIntent().getExtras().getInt(ResponseString.CLICK_POSITION);
        } else {
            ClickPosition = ResponseCode.ZERO;
        }

        // The chosen index must exist in the list, or get throws before any view is set up.
        imageList = REPLICA_BEAN_LIST.get(ClickPosition).getReplicaList();
        chapterName = REPLICA_BEAN_LIST.get(ClickPosition).getItemName();

        //Set the Action bar for the apps.
        setActionBarTest(ReplicaActivity.this, chapterName, findViewById(R.id.toolbar));

        //Set Ui according to the Orientation of the device screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appbar.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appbar.setVisibility(View.VISIBLE);
        }

        // The pager starts on item 0, and the listener fires only on page changes, so the arrow
        // state for the first page is set by hand below.
        mLockableViewPager = findViewById(R.id.mLockableViewPager);
        mLockableViewPager.setOnPageChangeListener(listener);
        adapter = new ImageZoomPagerAdapter(ReplicaActivity.this, imageList);
        mLockableViewPager.setAdapter(adapter);

        mImageViewLeftSwipe = findViewById(R.id.mImageViewLeftSwipe);
        mImageViewRightSwipe = findViewById(R.id.mImageViewRightSwipe);

        if (mLockableViewPager.getCurrentItem() == 0)
            mImageViewLeftSwipe.setVisibility(View.INVISIBLE);
        else
            mImageViewLeftSwipe.setVisibility(View.VISIBLE);

        if (mLockableViewPager.getCurrentItem() == imageList.size() - 1) {
            mImageViewRightSwipe.setVisibility(View.INVISIBLE);
        } else {
            mImageViewRightSwipe.setVisibility(View.VISIBLE);
        }

        ImageButton btnRotate = findViewById(R.id.btnRotate);

        // The rotate button is shown only when the first item's path contains ".html"; an empty
        // list hides it.
        if (!imageList.isEmpty() && imageList.get(0).contains(".html")) {
            btnRotate.setVisibility(View.VISIBLE);
        } else {
            btnRotate.setVisibility(View.GONE);
        }

        //Set the Click Listner for the RotateButton of the apps.
        btnRotate.setOnClickListener(view -> {
            // Lock in portrait or landscape mode
            setRequestedOrientation(
                    isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            );
            // isPortrait records the last requested lock, not the actual screen orientation; it
            // starts true, so the first tap locks landscape and the second locks portrait.
            isPortrait = !isPortrait;
        });
    }

    /**
     * Handle the click event for the Left Swipe button.
     */
    public void onLeftClick(View view) {
        // The guard keeps the index from going below 0, so a tap on the first page does not move
        // the pager.
        if (mLockableViewPager.getCurrentItem() > 0) {
            mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() - 1, true);
        }

        if (mLockableViewPager.getCurrentItem() == 0)
            mImageViewLeftSwipe.setVisibility(View.INVISIBLE);
        else
            mImageViewLeftSwipe.setVisibility(View.VISIBLE);

        // Moving left cannot land on the last page, so the right arrow is only ever shown here,
        // never hidden.
        if (mLockableViewPager.getCurrentItem() < imageList.size() - 1)
            mImageViewRightSwipe.setVisibility(View.VISIBLE);


    }

    /**
     * Handle the click event for the Right swipe button.
     */
    public void onRightClick(View view) {
        // All updates sit inside the guard, so a tap on the last page changes neither the page nor
        // the arrows.
        if (mLockableViewPager.getCurrentItem() < imageList.size() - 1) {
            mLockableViewPager.setCurrentItem(mLockableViewPager.getCurrentItem() + 1, true);

            if (mLockableViewPager.getCurrentItem() == imageList.size() - 1)
                mImageViewRightSwipe.setVisibility(View.INVISIBLE);
            else
                mImageViewRightSwipe.setVisibility(View.VISIBLE);
            if (mLockableViewPager.getCurrentItem() > 0)
                mImageViewLeftSwipe.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Toggles only the app bar; the fullscreen window flag stays as onCreate left it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            appbar.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            appbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Method to come chapter or theme data screen.
     */
    public void mStopSlideActivity() {
        Intent mIntent;

        // A stored value of "ThemeData", compared ignoring case, returns to the theme screen; any
        // other value goes to the chapter list.
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            mIntent = new Intent(ReplicaActivity.this, ThemeDataActivity.class);
            startActivity(mIntent);
            finish();
        } else {
            mIntent = new Intent(ReplicaActivity.this, ChapterListActivity.class);
            startActivity(mIntent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's extra processing while the activity is in the background, when the
        // adapter currently holds one.
        if (adapter.webView != null) {
            adapter.webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView paused in onPause.
        if (adapter.webView != null) {
            adapter.webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter.webView != null) {
            // After destroy the field is cleared so the adapter no longer refers to the destroyed
            // WebView, and the null checks in pause and resume skip it.
            adapter.webView.destroy();
            adapter.webView = null;
        }
    }
}
