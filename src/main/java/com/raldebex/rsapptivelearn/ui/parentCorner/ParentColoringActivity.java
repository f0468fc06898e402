/*
 * Shows the coloring pictures found in the app's assets as a vertical list and opens Dashboard for
 * the tapped one. onCreate probes the asset names images/coloring0.png through
 * images/coloring49.png, keeps each one that loads, and hands that list to ColoringListAdapter.
 * Each row draws its picture and starts Dashboard with the picture's name and list position. All
 * of this runs only when ResponseCode.IMAGE_CODE is 1. The back key returns to ParentCornerView
 * with the same CLICK_POSITION, COLOR and SUBJECT extras this screen was started with.
 */
package com.raldebex.rsapptivelearn.ui.parentCorner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.customView.SimpleDividerItemDecoration;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ParentColoringActivity extends BaseActivity {


    /**
     * Screen size in pixels, read in onCreate from the default display.
     */
    private int width, height;


    /**
     * Binds asset paths to image rows; marker is sent unchanged to Dashboard on every click.
     */
    public class ColoringListAdapter
            extends RecyclerView.Adapter<ColoringListAdapter.ViewHolderColoring> {
        private final List<String> items;
        private final Context context;
        private final int marker;


        public ColoringListAdapter(List<String> items, Context c, int marker) {
            this.items = items;
            this.context = c;
            this.marker = marker;

        }

        @Override
        public ViewHolderColoring onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listlayout_contains_image, parent, false);
            return new ViewHolderColoring(v);
        }

        @Override
        public void onBindViewHolder(ViewHolderColoring holder, final int position) {
            // The drawable is loaded from assets again on each bind, and the bind-time position
            // and path are captured for the click.
            final String item = items.get(position);
            Drawable img1 = Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + item, context);
            holder.item.setBackground(img1);
            holder.mRelativeLayoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ParentColoringActivity.this, Dashboard.class);
                    intent.putExtra("marker", marker);
                    // item_position is the list index, not the number in the file name: if only
                    // coloring0 and coloring2 exist, coloring2 is sent with position 1.
                    intent.putExtra("item_position", position);
                    intent.putExtra("image_name", item);
                    intent.putExtra(ResponseString.FROM_ACTIVITY, ResponseString.PARENT_ACTIVITY);
                    startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        public class ViewHolderColoring extends RecyclerView.ViewHolder {
            private final ImageView item;
            private final RelativeLayout mRelativeLayoutParent;
            private LinearLayout mLinearLayout;


            public ViewHolderColoring(View itemView) {
                super(itemView);
                item = (ImageView) itemView.findViewById(R.id.item);
                mRelativeLayoutParent = itemView.findViewById(R.id.mRelativeLayoutParent);

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The extras are copied from this screen's Intent so that ParentCornerView can forward
        // them again; after finish the key still goes to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(this, ParentCornerView.class);
            i.putExtra(ResponseString.CLICK_POSITION, getIntent().getStringExtra(ResponseString.CLICK_POSITION));
            i.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
            i.putExtra(ResponseString.SUBJECT, getIntent().getStringExtra(ResponseString.SUBJECT));
            startActivity(i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CommonUtils(this).screenCaptureFLAGSECURE();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        setContentView(R.layout.list_contains_image);
        new CommonUtils(this).screenEdgeToEdge(this,findViewById(R.id.main));
        // With any other IMAGE_CODE the layout is shown without the toolbar setup or the list.
        if (ResponseCode.IMAGE_CODE == 1) {
            setActionBarTest(this,
                    "Activity",
                    (Toolbar) findViewById(R.id.toolbar)
            );
            setFragment(ResponseString.BLANK);

            // collect the coloring images that exist in the assets
            List<String> items = new ArrayList<String>();
            // A missing number is skipped and does not end the search, so the numbers in the list
            // may have gaps; at most 50 pictures can be found.
            for (int i = 0; i < 50; i++) {
                String item = "images/coloring" + i + ".png";
                Drawable d = Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + item, this);
                if (d != null) {
                    items.add(item);
                }
            }
            RecyclerView list = (RecyclerView) findViewById(R.id.mListViewImage);
            list.addItemDecoration(new SimpleDividerItemDecoration(getResources()));
            // Marker 1 is the value every row forwards to Dashboard.
            ColoringListAdapter mColoringListAdapter = new ColoringListAdapter(items, this, 1);
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            list.setAdapter(mColoringListAdapter);
        }
    }

    /**
     * Opens ThemeDataActivity when the ComeFromChapterTheme preference equals ThemeData ignoring
     * case, otherwise ChapterListActivity, and then finishes this screen.
     */
    public void mParentParentStop() {
        Intent i;
        if (pHelper.getString("ComeFromChapterTheme",ResponseString.BLANK).equalsIgnoreCase("ThemeData")){
            i = new Intent(this, ThemeDataActivity.class);
        }else {
            i = new Intent(this, ChapterListActivity.class);
        }
        startActivity(i);
        finish();
    }
}
