/*
 * Runs a colouring screen. onCreate reads the marker, image name and item position from the
 * launching intent, then setPalette uses the FROM_ACTIVITY extra to choose which single image path
 * goes into list_drawable and whether the app bar stays visible. The inner TouchImageAdapter feeds
 * that list to the ExtendedViewPager, decoding each path into a mutable bitmap shown in a
 * TouchImageView built with the activity's Paint. Taps on the two palette rows and the picker
 * dialog callback both recolour that Paint. The save button writes a snapshot of the pager as a
 * JPEG under Pictures, and the gallery button opens an image picker or viewer.
 */
package com.raldebex.rsapptivelearn.ui.parentCorner;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.colorBook.ColorGfxData;
import com.raldebex.rsapptivelearn.colorBook.ColorPalette;
import com.raldebex.rsapptivelearn.colorBook.ColorPickerDialog;
import com.raldebex.rsapptivelearn.colorBook.ExtendedViewPager;
import com.raldebex.rsapptivelearn.colorBook.TouchImageView;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * onTouch returns false, so registering this activity as a touch listener never consumes events;
 * colorChanged is the ColorPickerDialog callback.
 */
public class Dashboard extends BaseActivity implements View.OnTouchListener, ColorPickerDialog.OnColorChangedListener {

    /**
     * Holds the URI last returned by the gallery picker in onActivityResult.
     */
    protected Uri imageUri;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult's switch.
     */
    public static final int RESULT_GALLERY = 1;// gallery
    private String imageName;
    private ImageButton mImageButtonSave, mImageButtonGallery;
    /**
     * The same Paint instance is handed to every TouchImageView the adapter creates, and it is the
     * object that OnColorTap and colorChanged recolour.
     */
    private Paint paint;
    /**
     * Refers to the last TouchImageView built by instantiateItem.
     */
    private TouchImageView myView;
    public TouchImageAdapter touchImageAdapter;
    private LinearLayout mLinearLayoutColorPaletteOne, mLinearLayoutColorPaletteTwo;
    /**
     * loadColorPalettes fills this under the keys "Palette1" and "Palette2", and
     * loadPaletteButtons looks up exactly those keys.
     */
    public HashMap<String, ColorPalette> hmPalette = new HashMap<String, ColorPalette>();
    /**
     * Opaque white in ARGB; changeBackgroundColor is the only writer.
     */
    private int currentBackgroundColor = 0xFFFFFFFF;
    private final boolean isSavedState = false;

    private final ColorGfxData savedData = null;
    private ExtendedViewPager mViewPager;
    /**
     * Paths relative to the assets folder under the files directory. setPalette adds at most one
     * entry, so the pager has zero or one page.
     */
    private List<String> list_drawable;
    /**
     * Bitmap of the last instantiated page, null until instantiateItem runs; SaveImage compresses
     * it and getBitmapWidth reads it.
     */
    private Bitmap mBitmapSave;
    /**
     * image_no is the one-based label for the title, for example item_position 0 gives "Image 1".
     */
    private int itemPosition, marker, image_no;

    private AppBarLayout appbar;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is shown and the key is consumed here.
            mShowDialog.customAlertMessage("Alert", "Are you sure you want to go back?");
            return true;
        }
        // Keys other than Back fall through to the inherited handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new CommonUtils(this).screenCaptureFLAGSECURE();

        Intent intent = getIntent();
        // Missing extras default to marker 0 and item position 0; a missing image_name leaves
        // imageName null.
        marker = intent.getIntExtra("marker", 0);
        imageName = intent.getStringExtra("image_name");
        itemPosition = intent.getIntExtra("item_position", 0);
        image_no = itemPosition + 1;


        // The layout must be set before setPalette, since every findViewById there depends on it.
        setContentView(R.layout.content_main_portrait);

        new CommonUtils(this).screenEdgeToEdge(this, findViewById(R.id.main));

        appbar = findViewById(R.id.appBar);

        this.setPalette(marker);
    }


    public void setPalette(int marker) {

        // A fresh list on each call discards earlier entries; capacity 1 matches the single image
        // added below.
        list_drawable = new ArrayList<String>(1);

        appbar.setVisibility(View.VISIBLE);

        // Needs the launching intent to carry an extras bundle, because getExtras() returns null
        // when there is none.
        if (getIntent().getExtras().getString(ResponseString.FROM_ACTIVITY) != null) {
            if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.DASHBOARD_ACTIVITY)) {
                // Compares a static ResponseString value with "Y", ignoring case.
                if (ResponseString.HAVE_PICTURE_FUN.equalsIgnoreCase("Y")) {


                    setActionBarTest(Dashboard.this, getResources().getString(R.string.let_us_colour), (Toolbar) findViewById(R.id.toolbar));

                    // The assignment inside add also overwrites imageName; a stored USER_DATA
                    // value of "cat" gives "images/cat.png".
                    list_drawable.add(imageName = "images/" + pHelper.getString(ResponseString.USER_DATA, ResponseString.BLANK) + ".png");

                } else {

                    appbar.setVisibility(View.GONE);


                }
            } else if (getIntent().getStringExtra(ResponseString.FROM_ACTIVITY).equals(ResponseString.PARENT_ACTIVITY)) {
                setActionBarTest(Dashboard.this, "Image " + image_no, (Toolbar) findViewById(R.id.toolbar));
                // Only a marker equal to IMAGE_CODE adds the image; any other marker leaves the
                // list empty and the pager without pages.
                if (marker == ResponseCode.IMAGE_CODE) {

                    list_drawable.add(imageName);

                }

            } else {
                // An unknown source activity or a missing FROM_ACTIVITY extra hides the bar and
                // leaves list_drawable empty.
                appbar.setVisibility(View.GONE);
            }
        } else {
            appbar.setVisibility(View.GONE);
        }


        mImageButtonSave = (ImageButton) findViewById(R.id.mImageButtonSave);
        mImageButtonGallery = (ImageButton) findViewById(R.id.mImageButtonGallery);
        mViewPager = (ExtendedViewPager) findViewById(R.id.pager);
        // The adapter is created after list_drawable is filled, so getCount sees the final size
        // when setAdapter runs.
        touchImageAdapter = new TouchImageAdapter(this);


        // listener is a field initialised when the activity object is built, so it is already
        // non-null here.
        mViewPager.setOnPageChangeListener(listener);
        mViewPager.setAdapter(touchImageAdapter);

        mLinearLayoutColorPaletteOne = (LinearLayout) findViewById(R.id.mLinearLayoutColorPaletteOne);
        mLinearLayoutColorPaletteTwo = (LinearLayout) findViewById(R.id.mLinearLayoutColorPaletteTwo);

        mImageButtonSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                System.out.println("Calling Save Image");
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
                getScreenShotAndShare();

            }
        });

        mImageButtonGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Toast.makeText(Dashboard.this, "Gallery", Toast.LENGTH_SHORT).show();

                // From API 23 the picker is started for a result. Older versions only open a
                // viewer over internal media, and NO_HISTORY keeps that viewer off the back stack
                // once the user leaves it.
                if (Build.VERSION.SDK_INT >= 23) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, RESULT_GALLERY);
                } else {

                    Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
                    open.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(open);

                }
            }
        });


        // Anti-aliased 5 px stroke with round joins, starting white until a palette colour is
        // chosen.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);

        // Palettes must be loaded before their buttons, because loadPaletteButtons reads
        // hmPalette.
        loadColorPalettes();
        loadPaletteButtons();


    }

    /**
     * Enables and builds the pager's drawing cache, then copies it with createBitmap so the bitmap
     * stays valid after the cache is switched off.
     */
    private void getScreenShotAndShare() {
        View v1 = mViewPager;
        v1.setDrawingCacheEnabled(true);

        v1.buildDrawingCache();

        Bitmap bm = Bitmap.createBitmap(mViewPager.getDrawingCache());

        v1.setDrawingCacheEnabled(false);
        saveTheCapturedImageFileAndReturnImagePath(bm);


    }


    /**
     * Writes a JPEG at quality 100 to Pictures/ApptiveLearn/result_<millis>.jpg. mkdir creates
     * only the last folder, so Pictures must already exist. A toast reports whether the image
     * was saved.
     */
    private void saveTheCapturedImageFileAndReturnImagePath(Bitmap bitmap) {
        File folderName = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "ApptiveLearn");

        if (!folderName.exists()) {
            folderName.mkdir();
        }
        OutputStream outputStream = null;
        try {
            // The file name uses epoch milliseconds, for example result_1700000000000.jpg, so two
            // saves in the same millisecond write to the same file.
            long time = Calendar.getInstance().getTimeInMillis();
            outputStream = new FileOutputStream(folderName + "/" + "result_"
                    + time
                    + ".jpg");

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    outputStream);
            outputStream.flush();
            outputStream.close();

            Toast.makeText(Dashboard.this, "Image saved in Gallery", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(Dashboard.this, "Unable to save! Please check storage.",
                    Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Treats the argument as a directory and shares its result.png. FileProvider needs a provider
     * declared with the authority packageName + ".provider" that covers that path.
     */
    private void shareTheResultUsingImagePath(File capturedImageFilePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");
        File imageFileToShare = new File(capturedImageFilePath, "result.png");
        Uri photoURI = FileProvider.getUriForFile(
                Dashboard.this, getPackageName() + ".provider", imageFileToShare);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(Intent.createChooser(shareIntent, "Share screenshot"));

    }

    /**
     * Before Android Q the file goes in the public Pictures folder, and from Q on in the
     * app-specific external Pictures folder. createTempFile inserts a generated part between the
     * yyyyMMdd_HHmmss-based prefix and ".jpg".
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        image.getAbsolutePath();
        return image;
    }

    /**
     * Before Q, asks the media scanner to index the file path. From Q on, inserts a MediaStore row
     * marked IS_PENDING, writes the decoded file into it and then clears IS_PENDING so the image
     * becomes visible; if any step throws, the row is deleted.
     */
    private void saveImageToGallery() {
        File file = getOutputMediaFile();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + file.getAbsolutePath());
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } else {

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            Uri uri;
            // Picks the external collection when storage is mounted, otherwise the internal one.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri1 = getContentResolver().insert(uri, values);
            OutputStream outputStream = null;
            try {
                Bitmap bmReturn = BitmapFactory.decodeFile(file.getAbsolutePath());
                outputStream = getContentResolver().openOutputStream(uri1);
                bmReturn.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                getContentResolver().update(uri1, values, null, null);
            } catch (Exception e) {
                getContentResolver().delete(uri1, null, null);
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // This scan broadcast carries the collection URI, not the inserted item URI.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            this.sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * Writes mBitmapSave as JPEG at quality 90, then asks the media scanner to index the file. A
     * null path from getOutputMediaFile shows a toast and returns early.
     */
    public void SaveImage() {
        File imagedir = getOutputMediaFile();
        if (imagedir == null){
            Toast.makeText(Dashboard.this, "Unable to save! Please check storage.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        try {
            FileOutputStream fos = new FileOutputStream(imagedir);

            // Use the compress method on the BitMap object to write image to
            // the OutputStream
            mBitmapSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);

            fos.close();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(imagedir)));

        } catch (FileNotFoundException e) {
            System.out.println("File not found:" + e.getMessage());
        } catch (IOException e) {
            System.out.println("Error accessing file: " + e.getMessage());
        }


    }

    /**
     * Builds <external storage>/<APP>/RD_ddMMyyyy_HHmm.jpg. mkdirs creates any missing parents,
     * and null is returned only when that creation fails. Unwritable storage is just logged. Names
     * have minute resolution, so two saves in the same minute target the same file and the later
     * one overwrites it.
     */
    private File getOutputMediaFile() {

        if (!isExternalStorageWritable()) {
            System.out.println("Please insert sd card");
        }

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/" + ResponseString.APP + "/");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name


        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        File mediaFile;
        String mImageName = "RD_" + timeStamp + ".jpg";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);

        System.out.println("mediaFile :" + mediaFile);

        return mediaFile;
    }

    /**
     * True only for the MEDIA_MOUNTED state; read-only mounts report a different state and give
     * false.
     */
    @Override
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Two palettes of five RGB colours each are stored under the fixed keys that
     * loadPaletteButtons expects.
     */
    private void loadColorPalettes() {

        HashMap<String, Integer> s = new HashMap<>();
        s.put("blue", Color.rgb(25, 118, 210));
        s.put("cyan", Color.rgb(0, 151, 167));
        s.put("pink", Color.rgb(194, 24, 91));
        s.put("purple", Color.rgb(123, 31, 162));
        s.put("red", Color.rgb(211, 47, 47));


        ColorPalette mPalette = new ColorPalette(this, s);
        hmPalette.put("Palette1", mPalette);


        HashMap<String, Integer> f = new HashMap<>();
        f.put("brown", Color.rgb(93, 64, 55));
        f.put("green", Color.rgb(56, 142, 60));
        f.put("grey", Color.rgb(97, 97, 97));
        f.put("orange", Color.rgb(245, 124, 0));
        f.put("yellow", Color.rgb(251, 192, 45));

        ColorPalette mPalette1 = new ColorPalette(this, f);
        hmPalette.put("Palette2", mPalette1);


    }

    /**
     * Each palette is sized with argument 1 and its buttons are created before it is attached to
     * its row. A missing "Palette1" or "Palette2" key would make get return null here.
     */
    private void loadPaletteButtons() {

        Set set = hmPalette.keySet();
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            String paletteName = (String) iterator.next();
            hmPalette.get(paletteName).calculateButtonSize(1);
            hmPalette.get(paletteName).createButtons();
        }

        hmPalette.get("Palette1").addToView(mLinearLayoutColorPaletteOne);
        hmPalette.get("Palette2").addToView(mLinearLayoutColorPaletteTwo);


    }


    /**
     * Has the same effect as colorChanged: the shared Paint takes the tapped colour.
     */
    public void OnColorTap(int color) {
        paint.setColor(color);
    }

    /**
     * Returning false leaves the event unconsumed, so the view's own touch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }


    public class TouchImageAdapter extends PagerAdapter {

        LayoutInflater mLayoutInflater;
        Context mContext;

        public TouchImageAdapter(Context context) {
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 0 or 1, following setPalette.
            return list_drawable.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        /**
         * Resolves the name under the files directory plus FILE_ANDROID_ASSETS_FOLDER. decodeFile
         * returns null for a missing or undecodable file, and the chained copy then throws
         * NullPointerException. The ARGB_8888 copy is mutable, so it can be drawn on.
         */
        public Bitmap getImageByName(String nameOfImage, Activity activity) {
            File f = new File(getFilesDir(), ResponseString.FILE_ANDROID_ASSETS_FOLDER + nameOfImage);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            Bitmap b = BitmapFactory.decodeFile(f.toString()).copy(Bitmap.Config.ARGB_8888, true);
            return b;
        }

        /**
         * Returns 0 until a page has been instantiated.
         */
        public int getBitmapWidth() {
            int width = 0;
            if (mBitmapSave != null) {
                width = mBitmapSave.getWidth();
            }
            return width;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // The same file is decoded twice, so the bitmap kept in mBitmapSave and shown as the
            // image is a different object from the one passed to the TouchImageView constructor.
            Bitmap bitmap = getImageByName(list_drawable.get(position), Dashboard.this);
            Bitmap bitmapSavea = getImageByName(list_drawable.get(position), Dashboard.this);

            mBitmapSave = bitmap;

            myView = new TouchImageView(Dashboard.this, bitmapSavea, paint);
            myView.setPaintColor(paint);

            try {

                myView.setImageBitmap(bitmap);
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The page fills the container in both dimensions. A failure here is only logged,
                // and the view is still returned.
                container.addView(myView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            } catch (Exception e) {
                e.printStackTrace();
            }


            return myView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned as this page's key.
            container.removeView((View) object);
        }
    }


    /**
     * For the gallery request with non-null data, opens the chosen image in a viewer; other
     * request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            case RESULT_GALLERY:

                if (null != data) {


                    imageUri = data.getData();
                    Intent intent;

                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUri.toString()));
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * ColorPickerDialog callback that recolours the shared Paint.
     */
    @Override
    public void colorChanged(int mColor) {
        paint.setColor(mColor);
    }

    /**
     * Only stores the colour.
     */
    private void changeBackgroundColor(int newColor) {
        currentBackgroundColor = newColor;
    }

    private void toast(String text) {
        Toast.makeText(Dashboard.this, text, Toast.LENGTH_SHORT).show();
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // Shows the selected index and smooth-scrolls to that same position.
        @Override
        public void onPageSelected(int position) {
            Toast.makeText(Dashboard.this, "Position onPageSelected:" + position, Toast.LENGTH_LONG).show();
            System.out.println("On page scrolled method called");
            mViewPager.setCurrentItem(position, true);

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Reads the "ComeFromChapterTheme" preference. A case-insensitive match with "ThemeData" opens
     * ThemeDataActivity, and anything else opens ChapterListActivity; both paths finish this
     * activity so it leaves the back stack.
     */
    public void mParentParentStop() {
        if (pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK).equalsIgnoreCase("ThemeData")) {
            Intent intent_parentCorner = new Intent(this, ThemeDataActivity.class);
            startActivity(intent_parentCorner);
            finish();
        } else{
            Intent intent_parentCorner = new Intent(this, ChapterListActivity.class);
            startActivity(intent_parentCorner);
            finish();
        }
    }

}
