package com.raldebex.rsapptivelearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.raldebex.rsapptivelearn.adapter.DashBoardAdapter;
import com.raldebex.rsapptivelearn.customView.CustomTouchImageView;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.pdf.PdfListActivity;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.WebViewActivity;
import com.raldebex.rsapptivelearn.ui.replica.GifViewActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaListActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * J19, J22, J23: the sample book's replica, GIF, PDF and dictionary tiles, from its chapter
 * dashboards (book installed where the shelf installs it, opened from the shelf).
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterViewersTest {

    private final File book = new File(RuntimeEnvironment.getApplication().getFilesDir(), "EN_C1");

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        new PreferenceHelper(RuntimeEnvironment.getApplication()).setString(ResponseString.SELECTED_CLASS, "1");
        Path data = Paths.get(System.getProperty("stub.data"));
        JsonArray books = JsonParser.parseString(Files.readString(data.resolve("books.json"))).getAsJsonObject().getAsJsonArray("books");
        db.insertUpdateBookSelectionData(new JSONArray(books.toString()));
        for (int i = 0; i < books.size(); i++) {
            JsonObject row = books.get(i).getAsJsonObject();
            if (row.get("book_code").getAsString().equals("EN_C1")) {
                db.isbnVerify(row.get("isbn").getAsString(), "1");
            }
        }
        Path from = data.resolve("books/EN_C1");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, book.toPath().resolve(from.relativize(file).toString()));
            }
        }
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void replicaTilesPageThroughTheirImagesAndPagesAndPictureFunShowsTheGif() throws Exception {
        DashBoardActivity dash = openChapter(0);
        ReplicaActivity slides = tap(dash, "Slide Show", ReplicaActivity.class);
        assertEquals("Hello Slides", text(slides, R.id.mTextViewTitle));
        ViewPager pager = slides.findViewById(R.id.mLockableViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, slides.findViewById(R.id.mImageViewLeftSwipe).getVisibility());
        slides.findViewById(R.id.mImageViewRightSwipe).performClick();
        layout(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, slides.findViewById(R.id.mImageViewRightSwipe).getVisibility());
        assertEquals(View.VISIBLE, slides.findViewById(R.id.mImageViewLeftSwipe).getVisibility());
        assertNotNull(((CustomTouchImageView) pager.getChildAt(1)).getDrawable());

        for (String tile : new String[]{"Diagram", "Infographic"}) {
            ViewPager one = tap(dash, tile, ReplicaActivity.class).findViewById(R.id.mLockableViewPager);
            layout(one);
            assertNotNull(((ImageView) one.getChildAt(0)).getDrawable());
        }

        // The bio scope's first page is HTML: a web view on the book's file, with the rotate button.
        ReplicaActivity bio = tap(dash, "Bio Scope", ReplicaActivity.class);
        ViewPager pages = bio.findViewById(R.id.mLockableViewPager);
        layout(pages);
        assertEquals("file://" + new File(book, "pages/bioscope1.html"), shadowOf((WebView) pages.getChildAt(0)).getLastLoadedUrl());
        bio.findViewById(R.id.btnRotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, bio.getRequestedOrientation());

        GifViewActivity gif = tap(dash, "Picture Fun", GifViewActivity.class);
        assertEquals("Waving Hello", text(gif, R.id.mTextViewTitle));
        ImageView gifView = gif.findViewById(R.id.gifView);
        for (int i = 0; i < 100 && !(gifView.getDrawable() instanceof GifDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(gifView.getDrawable() instanceof GifDrawable);

        // Two slide shows in one chapter: a list, whose second row opens that one; back lists again.
        DashBoardActivity themed = openChapter(1);
        ReplicaListActivity list = tap(themed, "Slide Show", ReplicaListActivity.class);
        row(list, 1).findViewById(R.id.mTextViewExerciseListItem).performClick();
        ReplicaActivity second = start(ReplicaActivity.class, list);
        assertEquals("Story Part 2", text(second, R.id.mTextViewTitle));
        second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ((RecyclerView) start(ReplicaListActivity.class, second).findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void pdfAndAdditionalContentTilesEachListTheirPdfsAndOpenOneInTheViewer() throws Exception {
        DashBoardActivity dash = openChapter(0);
        assertEquals(Arrays.asList("Worksheet 1", "Worksheet 2"), names(tap(dash, "PDF", PdfListActivity.class)));
        PdfListActivity extra = tap(dash, "Additional Content", PdfListActivity.class);
        assertEquals(Arrays.asList("Teacher Notes", "Reading Tips"), names(extra));

        row(extra, 1).findViewById(R.id.list_mCardView_animation).performClick();
        Intent viewer = next(extra);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File pdf = new File(viewer.getStringExtra(PdfViewerActivity.FILE_URL));
        assertEquals(new File(book, "pdf/reading_tips.pdf"), pdf);
        assertTrue(pdf.isFile());
        assertEquals("Reading Tips", viewer.getStringExtra(PdfViewerActivity.FILE_TITLE));
    }

    @Test
    public void dictionaryTileOpensItsPageInTheWebView() throws Exception {
        WebViewActivity dictionary = tap(openChapter(0), "Dictionary", WebViewActivity.class);
        WebView web = dictionary.findViewById(R.id.webView);
        assertEquals("file://" + new File(book, "pages/dictionary.html"), shadowOf(web).getLastLoadedUrl());
        dictionary.findViewById(R.id.btnBack).performClick();
        assertTrue(dictionary.isFinishing());
    }

    private DashBoardActivity openChapter(int chapterRow) throws Exception {
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        shelf.mFirstScan(new DataBaseHelper(shelf).getBookSelectionDetails("1").get(0));
        ChapterListActivity chapters = start(ChapterListActivity.class, shelf);
        row(chapters, chapterRow).findViewById(R.id.mCardView).performClick();
        return start(DashBoardActivity.class, chapters);
    }

    /** Binds the dashboard tile with this name and taps its card. */
    private static <T extends Activity> T tap(DashBoardActivity dash, String tile, Class<T> type) throws Exception {
        RecyclerView grid = dash.findViewById(R.id.mRecyclerView);
        DashBoardAdapter adapter = (DashBoardAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DashBoardAdapter.DashBoardViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            if (holder.mTextViewDashboard.getText().toString().equals(tile)) {
                holder.mCardView.performClick();
                return start(type, dash);
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    private static List<String> names(Activity list) {
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        layout(rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName_animation)).getText().toString());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
}
