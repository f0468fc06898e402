/*
 * Shows the first animated image of one replica category in a single ImageView. onCreate reads the
 * replica type from the launching intent and loads that type's entries from the database helper.
 * It then uses only the first entry: its first image path is resolved under the app's files
 * directory and handed to Glide as a file URL. The app bar is hidden in landscape and shown in
 * portrait, both at creation and on later orientation changes.
 */
package com.raldebex.rsapptivelearn.ui.replica;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.ReplicaDataBean;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The activity show Gif in Replica of the apps.
 */
public class GifViewActivity extends BaseActivity {

    ImageView gifWebView;
    List<String> imageList = new ArrayList<>();
    private String mReplicaType;
    private String chapterName;
    private List<ReplicaDataBean> REPLICA_BEAN_LIST = new ArrayList<>();
    private AppBarLayout appBarLayout;

    /**
     * Back finishes the activity and then still passes the event to the superclass, so the default
     * back handling also runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new CommonUtils(this).screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_gif_view);

        new CommonUtils(this).screenEdgeToEdge(GifViewActivity.this, findViewById(R.id.main));

        gifWebView = findViewById(R.id.gifView);
        appBarLayout = findViewById(R.id.appBar);

        // The launching intent must carry the REPLICA extra, because toString is called on the
        // value directly.
        mReplicaType = getIntent().getExtras().get(ResponseString.REPLICA).toString();
        // Both picture-fun labels, singular or plural and compared ignoring case, are replaced by
        // the dashboard GIF type before the database lookup.
        if (mReplicaType.equalsIgnoreCase(getResources().getString(R.string.picture_fun)) || mReplicaType.equalsIgnoreCase(getResources().getString(R.string.pictures_fun))) {
            mReplicaType = ResponseString.DASHBOARD_GIF;
        }
        REPLICA_BEAN_LIST.clear();
        imageList.clear();
        REPLICA_BEAN_LIST = dbHelper.getReplicasDataList(mReplicaType);

        // Only the first entry and its first image are used, so the database must return at least
        // one entry with at least one image, or get(0) throws.
        imageList = REPLICA_BEAN_LIST.get(ResponseCode.ZERO).getReplicaList();
        chapterName = REPLICA_BEAN_LIST.get(ResponseCode.ZERO).getItemName();

        //Set the action bar.
        setActionBarTest(GifViewActivity.this, chapterName, findViewById(R.id.toolbar));

        // Example: a stored image "gif/a.gif" becomes filesDir + "/" + FILE_ANDROID_ASSETS_FOLDER
        // + "gif/a.gif".
        File pathName = new File(getFilesDir() + File.separator + ResponseString.FILE_ANDROID_ASSETS_FOLDER + imageList.get(ResponseCode.ZERO));
        // Splits the path at its last "/" and joins both halves again, e.g. "/files/dir/a.gif"
        // gives "/files/dir/" + "a.gif".
        String fileName = pathName.toString().substring(0, pathName.toString().lastIndexOf("/") + 1) + pathName.toString().substring(pathName.toString().lastIndexOf("/") + 1);
        String url = "file://" + fileName;

        // The DATA disk cache strategy caches the source bytes, and the loading drawable is shown
        // until the GIF is decoded.
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.loading).into(gifWebView);

        // Only onCreate sets or clears the fullscreen window flag; the orientation-change handler
        // below only toggles the app bar.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appBarLayout.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appBarLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs instead of recreation only when the activity handles orientation changes itself;
     * otherwise onCreate applies the same layout rules again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            appBarLayout.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            appBarLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Method to go to Chapter List or ThemeData screen.
     */
    public void mStopGifActivity() {

        Intent mIntent;

        // A stored value of "ThemeData", compared ignoring case, returns to the theme screen; any
        // other value, including the blank default, goes to the chapter list, and finish removes
        // this screen from the back stack.
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            mIntent = new Intent(GifViewActivity.this, ThemeDataActivity.class);
            startActivity(mIntent);
            finish();
        } else {
            mIntent = new Intent(GifViewActivity.this, ChapterListActivity.class);
            startActivity(mIntent);
            finish();
        }
    }

}
