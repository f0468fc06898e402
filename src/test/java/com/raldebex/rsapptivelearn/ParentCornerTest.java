/*
 * Runs the parents' corner of the sample book end to end under Robolectric, against the stub HTTP
 * server that the rule keeps up for each test. setUp installs the book into the app database,
 * gives every media player a fixed length and keeps the last MediaPlayer created. Each test clicks
 * its way from screen to screen, and TestSteps.start brings up the screen the last click launched.
 * The tests run downloads themselves by building the ParentAnimationService the screen asked for.
 * Checks cover files under the app's files directory, database rows, adapter item statuses, the
 * intent sent to VideoPlayer, bitmap pixels and a saved JPEG. Order matters: download() must
 * follow the click that requested the service, and assertPlays depends on the player field that
 * the create listener sets.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.book;
import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.layout;
import static com.raldebex.rsapptivelearn.TestSteps.list;
import static com.raldebex.rsapptivelearn.TestSteps.mediaLasts;
import static com.raldebex.rsapptivelearn.TestSteps.next;
import static com.raldebex.rsapptivelearn.TestSteps.openChapter;
import static com.raldebex.rsapptivelearn.TestSteps.row;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.start;
import static com.raldebex.rsapptivelearn.TestSteps.text;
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

import com.google.gson.JsonObject;
import com.raldebex.rsapptivelearn.adapter.animation.ParentAnimationAdapter;
import com.raldebex.rsapptivelearn.colorBook.TouchImageView;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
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
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * The sample book EN_C1's parents' corner (its dashboard's right footer), parent videos from
 * chapters/parent.json, the colouring pages images/coloring*.png, and a Peaks theme's video row.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentCornerTest {

    /**
     * Opened on the Robolectric application for each test; setUp installs books through it and the
     * video test reads the downloaded video rows back from it.
     */
    private DataBaseHelper db;
    /**
     * The EN_C1 row from TestSteps.book. themeVideoRowDownloadsAndPlays deep-copies it, so this
     * row itself is never changed.
     */
    private JsonObject row;
    /**
     * Set by the create listener in setUp to the most recently built MediaPlayer, so it is the
     * video screen's player only if nothing builds another one before assertPlays checks it.
     */
    private MediaPlayer player;

    /**
     * JUnit runs an ExternalResource's before and after steps around every test; the tests below
     * still stop and restart StubServer inside a test to simulate losing the server.
     */
    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        row = book("EN_C1");
        installBooks(db, "1", "EN_C1");
        // Every video plays for 3 s.
        mediaLasts(3000);
        // The listener fires for every MediaPlayer built in the test and overwrites the field each
        // time.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    @Test
    public void parentVideoDownloadsPlaysAndIsListedAsDownloaded() throws Exception {
        ParentCornerView corner = openParentCorner();
        assertEquals("VIDEO", text(row(corner, 0), R.id.textview_exercisetype));
        assertEquals("ACTIVITY", text(row(corner, 1), R.id.textview_exercisetype));
        // Row 0 is the VIDEO entry, and this click is what launches ParentAnimationActivity, which
        // start then returns.
        row(corner, 0).performClick();
        ParentAnimationActivity videos = start(ParentAnimationActivity.class, corner);
        assertEquals("Calyx Buds", text(row(videos, 1), R.id.tvName_animation));

        // Out of reach of the server, the download stops and the row offers it again.
        StubServer.stop();
        // With the server stopped, the click still asks for the service; download() runs it until
        // it stops itself, and the statuses are read only after that.
        row(videos, 0).findViewById(R.id.btnDownload_animation).performClick();
        download();
        assertEquals(Arrays.asList(0, 0), statuses(videos));
        StubServer.start();
        // Each click queues a new service start, so download() has to run again for this second
        // request.
        row(videos, 0).findViewById(R.id.btnDownload_animation).performClick();
        download();
        // A successful download shows in three places: the file under the app's files directory,
        // one row from getAllVideos with an empty filter, and the status of the first item.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "parents_corner_videos/video_pc.mp4").exists());
        assertEquals(1, db.getAllVideos("").size());
        // 7: the file is on disk.
        assertEquals(Arrays.asList(7, 0), statuses(videos));

        // Once the file is present, the same button plays the video instead of downloading it.
        row(videos, 0).findViewById(R.id.btnDownload_animation).performClick();
        assertPlays(videos, "parents_corner_videos/video_pc.mp4");
        // Opened again, the list finds the file and plays it.
        row(corner, 0).performClick();
        // This is a new ParentAnimationActivity built from a new click, so the play path below
        // must come from state kept outside the first screen.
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
        // The RecyclerView only creates child views once it is laid out; without this,
        // getChildAt(0) would have no row to click.
        layout(list);
        // The item count comes from the adapter, so it counts all pages, including any the layout
        // did not show.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.mRelativeLayoutParent).performClick();
        Dashboard page = start(Dashboard.class, pictures);

        // A palette colour opens its shades; a shade is the paint colour.
        tap(((LinearLayout) page.findViewById(R.id.mLinearLayoutColorPaletteOne)).findViewWithTag("blue"));
        // Each tap goes through tap(), which first advances the main looper by two seconds, so the
        // palette click is never dropped by the one-second guard; the shades dialog it opens is
        // the newest dialog.
        Dialog shades = ShadowDialog.getLatestDialog();
        assertTrue(shades.isShowing());
        // The tag picks one shade inside the blue dialog; that shade becomes the colour the next
        // fill uses.
        tap(shades.getWindow().getDecorView().findViewWithTag("3_blue"));

        ViewGroup pager = page.findViewById(R.id.pager);
        // The pager's first child is the page on show, a TouchImageView whose drawable is the
        // bitmap the fill paints into.
        TouchImageView picture = (TouchImageView) pager.getChildAt(0);
        // A down and an up at the same centre point make one tap, which fills the area under it.
        touch(picture, MotionEvent.ACTION_DOWN, picture.getWidth() / 2f, picture.getHeight() / 2f);
        touch(picture, MotionEvent.ACTION_UP, picture.getWidth() / 2f, picture.getHeight() / 2f);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // Pixel (48, 48) lies inside the filled area and must equal the chosen shade exactly,
        // alpha included.
        assertEquals(Color.rgb(0x21, 0x96, 0xF3), shown.getPixel(48, 48));
        // The circle is filled; the white around it is another area.
        assertEquals(Color.WHITE, shown.getPixel(1, 1));

        // The save is expected in an ApptiveLearn folder under the shared Pictures folder of
        // Robolectric's external storage.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ApptiveLearn");
        // Only the parent is created, so a single file listed afterwards can only have come from
        // this save click.
        folder.getParentFile().mkdirs(); // a device's shared Pictures folder
        page.findViewById(R.id.mImageButtonSave).performClick();
        // listFiles returns null when the folder does not exist, so a save that made no folder
        // fails on the length check below.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("result_\\d+\\.jpg") && saved[0].length() > 0);
    }

    @Test
    public void themeVideoRowDownloadsAndPlays() throws Exception {
        // The copy becomes a second book with its own id, title, ISBN and series_type; with these
        // values the shelf's download button leads to SubjectListActivity below.
        JsonObject subjects = row.deepCopy();
        subjects.addProperty("book_id", "92");
        subjects.addProperty("book_title", "Subjects");
        subjects.addProperty("isbn", "9789300000992");
        subjects.addProperty("series_type", "2");
        // The row goes in wrapped as a one-element JSON array.
        db.insertUpdateBookSelectionData(new JSONArray("[" + subjects + "]"));
        db.isbnVerify("9789300000992", "1");
        // The download info row names the book "Subjects", points it at the EN_C1 content and
        // takes the current time from CommonUtils.
        db.InsertBookDownloadInfoData(1, "Subjects", "EN_C1", CommonUtils.getCurrentDateTime(), "", "", 0);
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        RecyclerView cards = shelf.findViewById(R.id.mRecyclerView);
        layout(cards);
        // Cards are matched by title, so the test does not depend on the shelf's order; every card
        // titled Subjects gets the click.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i), R.id.mTextViewBookSelection).equals("Subjects")) {
                cards.getChildAt(i).findViewById(R.id.mButtonDownload).performClick();
            }
        }
        SubjectListActivity subjectList = start(SubjectListActivity.class, shelf);
        // Subject row 1 opens its themes and theme row 0 opens ThemeDataActivity; each click has
        // to come before the start call that looks for the launched screen.
        row(subjectList, 1).findViewById(R.id.mCardView).performClick();
        ChapterListActivity themes = start(ChapterListActivity.class, subjectList);
        row(themes, 0).findViewById(R.id.mCardView).performClick();
        ThemeDataActivity theme = start(ThemeDataActivity.class, themes);

        TextView name = row(theme, 0).findViewById(R.id.tvName_animation);
        assertEquals("Family Song", name.getText().toString());
        // getCurrentTextColor returns a full ARGB int, so the expected value includes the opaque
        // 0xFF alpha.
        assertEquals(0xFFE65100, name.getCurrentTextColor());
        // A chapter row has nothing to download.
        assertEquals(View.GONE, row(theme, 1).findViewById(R.id.llDownload).getVisibility());
        // A theme video follows the same two clicks as a parent video, one to download and one to
        // play, but its file lands in downloaded_videos.
        row(theme, 0).findViewById(R.id.btnDownload_animation).performClick();
        download();
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloaded_videos/family_song.mp4").exists());
        row(theme, 0).findViewById(R.id.btnDownload_animation).performClick();
        assertPlays(theme, "downloaded_videos/family_song.mp4");
    }

    /** Opens chapter 1 of EN_C1 from the shelf, then the dashboard's right footer. */
    private ParentCornerView openParentCorner() throws Exception {
        DashBoardActivity dash = openChapter("1", 0);
        // The right footer of the chapter dashboard is the way into the parents' corner.
        dash.findViewById(R.id.mRelativeLayoutRight).performClick();
        return start(ParentCornerView.class, dash);
    }

    /** Runs the download the screen asked for, as the system runs the started service. */
    private static void download() throws InterruptedException {
        // Robolectric records service starts instead of running them; this takes the oldest one
        // recorded. If nothing was started, request is null and the next line throws.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ParentAnimationService.class.getName(), request.getComponent().getClassName());
        // Builds the service from the same intent and calls onStartCommand with flags 0 and start
        // id 1, as the system would.
        Service service = Robolectric.buildService(ParentAnimationService.class, request).create().startCommand(0, 1).get();
        // Polls up to 100 times, 50 ms of real sleep each (about 5 s), until the service calls
        // stopSelf. Idling the main looper each round lets work posted to the UI thread run. The
        // loop ends quietly on timeout, and the caller's assertions catch that case.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle delivers anything posted just before the service stopped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Integer> statuses(Activity screen) {
        // Reads the adapter's public item list in list order, so index 0 is the first row on
        // screen.
        return ((ParentAnimationAdapter) list(screen).getAdapter()).mAnimationAppInfo.stream().map(ParentAnimationAppInfo::getStatus).collect(Collectors.toList());
    }

    private void assertPlays(Activity from, String file) throws InterruptedException {
        Intent intent = next(from);
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), file).getPath(), intent.getStringExtra("VideoPath"));
        // setup runs the activity through create, start and resume; the idle after it lets posted
        // callbacks run before isPlaying is read.
        VideoPlayer videoPlayer = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        // The total reads 00:03 because setUp made every video last 3000 ms.
        assertEquals("00:03", text(videoPlayer.getWindow().getDecorView(), R.id.mTextViewVcvTotal));
    }

    /** A palette button: taps closer than a second apart are ignored. */
    private static void tap(View button) {
        // Advancing the main looper's clock by two seconds before each click gets past the guard,
        // so a test can tap twice in a row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0; one call sends one event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
