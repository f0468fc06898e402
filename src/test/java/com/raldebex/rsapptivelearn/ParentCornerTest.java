package com.raldebex.rsapptivelearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldebex.rsapptivelearn.adapter.animation.ParentAnimationAdapter;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.colorBook.TouchImageView;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.ParentAnimationAppInfo;
import com.raldebex.rsapptivelearn.services.ParentAnimationService;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.SubjectListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.Dashboard;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentAnimationActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentColoringActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentCornerView;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * J21: the sample book EN_C1's parents' corner (its dashboard's right footer), parent videos from
 * chapters/parent.json, the colouring pages images/coloring*.png, and a Peaks theme's video row.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentCornerTest {

    private DataBaseHelper db;
    private JsonObject row;
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setString(ResponseString.SELECTED_CLASS, "1");
        Path data = Paths.get(System.getProperty("stub.data"));
        JsonArray books = JsonParser.parseString(Files.readString(data.resolve("books.json"))).getAsJsonObject().getAsJsonArray("books");
        books.forEach(b -> row = b.getAsJsonObject().get("book_code").getAsString().equals("EN_C1") ? b.getAsJsonObject() : row);
        db.insertUpdateBookSelectionData(new JSONArray(books.toString()));
        db.isbnVerify(row.get("isbn").getAsString(), "1");
        // AppZipFileManager unzips a book into filesDir/<book_code>/.
        copy(data.resolve("books/EN_C1"), RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("EN_C1"));
        // The device's decoder: every video plays for 3 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void parentVideoDownloadsPlaysAndIsListedAsDownloaded() throws Exception {
        ParentCornerView corner = openParentCorner();
        assertEquals("VIDEO", text(row(corner, 0), R.id.textview_exercisetype));
        assertEquals("ACTIVITY", text(row(corner, 1), R.id.textview_exercisetype));
        row(corner, 0).performClick();
        ParentAnimationActivity videos = start(ParentAnimationActivity.class, corner);
        assertEquals("Calyx Buds", text(row(videos, 1), R.id.tvName_animation));

        // Out of reach of the server, the download stops and the row offers it again.
        StubServer.stop();
        row(videos, 0).findViewById(R.id.btnDownload_animation).performClick();
        download();
        assertEquals(Arrays.asList(0, 0), statuses(videos));
        StubServer.start();
        row(videos, 0).findViewById(R.id.btnDownload_animation).performClick();
        download();
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "parents_corner_videos/video_pc.mp4").exists());
        assertEquals(1, db.getAllVideos("").size());
        // 7: the file is on disk.
        assertEquals(Arrays.asList(7, 0), statuses(videos));

        row(videos, 0).findViewById(R.id.btnDownload_animation).performClick();
        assertPlays(videos, "parents_corner_videos/video_pc.mp4");
        // Opened again, the list finds the file and plays it.
        row(corner, 0).performClick();
        videos = start(ParentAnimationActivity.class, corner);
        row(videos, 0).findViewById(R.id.btnDownload_animation).performClick();
        assertPlays(videos, "parents_corner_videos/video_pc.mp4");
    }

    @Test
    public void colouringPageFillsTheTappedAreaWithThePickedColourAndSaves() throws Exception {
        ParentCornerView corner = openParentCorner();
        row(corner, 1).performClick();
        ParentColoringActivity pictures = start(ParentColoringActivity.class, corner);
        RecyclerView list = pictures.findViewById(R.id.mListViewImage);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.mRelativeLayoutParent).performClick();
        Dashboard page = start(Dashboard.class, pictures);

        // A palette colour opens its shades; a shade is the paint colour.
        tap(((LinearLayout) page.findViewById(R.id.mLinearLayoutColorPaletteOne)).findViewWithTag("blue"));
        Dialog shades = ShadowDialog.getLatestDialog();
        assertTrue(shades.isShowing());
        tap(shades.getWindow().getDecorView().findViewWithTag("3_blue"));

        ViewGroup pager = page.findViewById(R.id.pager);
        TouchImageView picture = (TouchImageView) pager.getChildAt(0);
        touch(picture, MotionEvent.ACTION_DOWN, picture.getWidth() / 2f, picture.getHeight() / 2f);
        touch(picture, MotionEvent.ACTION_UP, picture.getWidth() / 2f, picture.getHeight() / 2f);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(Color.rgb(0x21, 0x96, 0xF3), shown.getPixel(48, 48));
        // The circle is filled; the white around it is another area.
        assertEquals(Color.WHITE, shown.getPixel(1, 1));

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ApptiveLearn");
        folder.getParentFile().mkdirs(); // a device's shared Pictures folder
        page.findViewById(R.id.mImageButtonSave).performClick();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("result_\\d+\\.jpg") && saved[0].length() > 0);
    }

    @Test
    public void themeVideoRowDownloadsAndPlays() throws Exception {
        JsonObject subjects = row.deepCopy();
        subjects.addProperty("book_id", "92");
        subjects.addProperty("book_title", "Subjects");
        subjects.addProperty("isbn", "9789300000992");
        subjects.addProperty("series_type", "2");
        db.insertUpdateBookSelectionData(new JSONArray("[" + subjects + "]"));
        db.isbnVerify("9789300000992", "1");
        db.InsertBookDownloadInfoData(1, "Subjects", "EN_C1", CommonUtils.getCurrentDateTime(), "", "", 0);
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        RecyclerView cards = shelf.findViewById(R.id.mRecyclerView);
        layout(cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i), R.id.mTextViewBookSelection).equals("Subjects")) {
                cards.getChildAt(i).findViewById(R.id.mButtonDownload).performClick();
            }
        }
        SubjectListActivity subjectList = start(SubjectListActivity.class, shelf);
        row(subjectList, 1).findViewById(R.id.mCardView).performClick();
        ChapterListActivity themes = start(ChapterListActivity.class, subjectList);
        row(themes, 0).findViewById(R.id.mCardView).performClick();
        ThemeDataActivity theme = start(ThemeDataActivity.class, themes);

        TextView name = row(theme, 0).findViewById(R.id.tvName_animation);
        assertEquals("Family Song", name.getText().toString());
        assertEquals(0xFFE65100, name.getCurrentTextColor());
        // A chapter row has nothing to download.
        assertEquals(View.GONE, row(theme, 1).findViewById(R.id.llDownload).getVisibility());
        row(theme, 0).findViewById(R.id.btnDownload_animation).performClick();
        download();
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloaded_videos/family_song.mp4").exists());
        row(theme, 0).findViewById(R.id.btnDownload_animation).performClick();
        assertPlays(theme, "downloaded_videos/family_song.mp4");
    }

    /** Opens chapter 1 of EN_C1 from the shelf, then the dashboard's right footer. */
    private ParentCornerView openParentCorner() throws Exception {
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        BookSelectionDetails book = db.getBookSelectionDetails("1").get(0);
        shelf.mFirstScan(book);
        ChapterListActivity chapters = start(ChapterListActivity.class, shelf);
        row(chapters, 0).findViewById(R.id.mCardView).performClick();
        DashBoardActivity dash = start(DashBoardActivity.class, chapters);
        dash.findViewById(R.id.mRelativeLayoutRight).performClick();
        return start(ParentCornerView.class, dash);
    }

    /** Runs the download the screen asked for, as the system runs the started service. */
    private static void download() throws InterruptedException {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ParentAnimationService.class.getName(), request.getComponent().getClassName());
        Service service = Robolectric.buildService(ParentAnimationService.class, request).create().startCommand(0, 1).get();
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Integer> statuses(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        layout(list);
        return ((ParentAnimationAdapter) list.getAdapter()).mAnimationAppInfo.stream().map(ParentAnimationAppInfo::getStatus).collect(Collectors.toList());
    }

    private void assertPlays(Activity from, String file) throws InterruptedException {
        Intent intent = next(from);
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), file).getPath(), intent.getStringExtra("VideoPath"));
        VideoPlayer videoPlayer = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals("00:03", text(videoPlayer.getWindow().getDecorView(), R.id.mTextViewVcvTotal));
    }

    /** A palette button: taps closer than a second apart are ignored. */
    private static void tap(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static String text(Object holder, int id) {
        View view = holder instanceof Activity ? ((Activity) holder).findViewById(id) : ((View) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        layout(list);
        return list.getChildAt(position);
    }

    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static <T extends Activity> T start(Class<T> type, Activity from) throws InterruptedException {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app's background tasks. */
    private static Intent next(Activity from) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started by " + from);
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, to.resolve(from.relativize(file).toString()));
            }
        }
    }
}
