package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.layout;
import static com.raldebex.rsapptivelearn.TestSteps.list;
import static com.raldebex.rsapptivelearn.TestSteps.next;
import static com.raldebex.rsapptivelearn.TestSteps.openChapter;
import static com.raldebex.rsapptivelearn.TestSteps.pressBack;
import static com.raldebex.rsapptivelearn.TestSteps.row;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.start;
import static com.raldebex.rsapptivelearn.TestSteps.text;
import static com.raldebex.rsapptivelearn.TestSteps.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.raldebex.rsapptivelearn.customView.CustomTouchImageView;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.pdf.PdfListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.WebViewActivity;
import com.raldebex.rsapptivelearn.ui.replica.GifViewActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sample book's replica, GIF, PDF and dictionary tiles, from its chapter
 * dashboards (book installed where the shelf installs it, opened from the shelf).
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterViewersTest {

    /**
     * Every expected path in these tests is built from this folder.
     */
    private final File book = new File(RuntimeEnvironment.getApplication().getFilesDir(), "EN_C1");

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        // Installs the book before each test, so every test starts from the same shelf.
        installBooks(new DataBaseHelper(RuntimeEnvironment.getApplication()), "1", "EN_C1");
    }

    @Test
    public void replicaTilesPageThroughTheirImagesAndPagesAndPictureFunShowsTheGif() throws Exception {
        DashBoardActivity dash = openChapter("1", 0);
        ReplicaActivity slides = tap(dash, "Slide Show", ReplicaActivity.class);
        assertEquals("Hello Slides", text(slides, R.id.mTextViewTitle));
        ViewPager pager = slides.findViewById(R.id.mLockableViewPager);
        // The "Slide Show" tile of chapter 0 has two slides.
        assertEquals(2, pager.getAdapter().getCount());
        // On the first slide the left arrow is hidden.
        assertEquals(View.INVISIBLE, slides.findViewById(R.id.mImageViewLeftSwipe).getVisibility());
        slides.findViewById(R.id.mImageViewRightSwipe).performClick();
        // Lays out the pager again after the click, so the current item and its child views
        // reflect the move.
        layout(pager);
        assertEquals(1, pager.getCurrentItem());
        // On the last slide the right arrow hides and the left arrow shows.
        assertEquals(View.INVISIBLE, slides.findViewById(R.id.mImageViewRightSwipe).getVisibility());
        assertEquals(View.VISIBLE, slides.findViewById(R.id.mImageViewLeftSwipe).getVisibility());
        // The second slide's image view must hold a loaded drawable.
        assertNotNull(((CustomTouchImageView) pager.getChildAt(1)).getDrawable());

        // Each of these tiles must show an image on its first page.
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
        // The rotate button asks for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, bio.getRequestedOrientation());

        GifViewActivity gif = tap(dash, "Picture Fun", GifViewActivity.class);
        assertEquals("Waving Hello", text(gif, R.id.mTextViewTitle));
        ImageView gifView = gif.findViewById(R.id.gifView);
        // Tries at most 100 times, idling the main looper and sleeping 50 ms each time (about five
        // seconds), until Glide has put a GifDrawable in place.
        for (int i = 0; i < 100 && !(gifView.getDrawable() instanceof GifDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(gifView.getDrawable() instanceof GifDrawable);

        // Two slide shows in one chapter: a list, whose second row opens that one; back lists again.
        DashBoardActivity themed = openChapter("1", 1);
        ReplicaListActivity list = tap(themed, "Slide Show", ReplicaListActivity.class);
        // Row index 1 is the second slide show, "Story Part 2".
        row(list, 1).findViewById(R.id.mTextViewExerciseListItem).performClick();
        ReplicaActivity second = start(ReplicaActivity.class, list);
        assertEquals("Story Part 2", text(second, R.id.mTextViewTitle));
        pressBack(second);
        // After back, the list screen still shows both slide shows.
        assertEquals(2, ((RecyclerView) start(ReplicaListActivity.class, second).findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void pdfAndAdditionalContentTilesEachListTheirPdfsAndOpenOneInTheViewer() throws Exception {
        DashBoardActivity dash = openChapter("1", 0);
        // The PDF tile lists its two worksheets in this order.
        assertEquals(Arrays.asList("Worksheet 1", "Worksheet 2"), names(tap(dash, "PDF", PdfListActivity.class)));
        PdfListActivity extra = tap(dash, "Additional Content", PdfListActivity.class);
        // The Additional Content tile uses the same list screen with its own PDFs.
        assertEquals(Arrays.asList("Teacher Notes", "Reading Tips"), names(extra));

        // Tapping the second row's card launches the PDF viewer; next() returns the intent it
        // sent.
        row(extra, 1).findViewById(R.id.list_mCardView_animation).performClick();
        Intent viewer = next(extra);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File pdf = new File(viewer.getStringExtra(PdfViewerActivity.FILE_URL));
        // The FILE_URL extra must name the book's reading_tips.pdf, and that file must exist.
        assertEquals(new File(book, "pdf/reading_tips.pdf"), pdf);
        assertTrue(pdf.isFile());
        assertEquals("Reading Tips", viewer.getStringExtra(PdfViewerActivity.FILE_TITLE));
    }

    @Test
    public void dictionaryTileOpensItsPageInTheWebView() throws Exception {
        WebViewActivity dictionary = tap(openChapter("1", 0), "Dictionary", WebViewActivity.class);
        WebView web = dictionary.findViewById(R.id.webView);
        // The dictionary tile loads the book's dictionary page from its file path.
        assertEquals("file://" + new File(book, "pages/dictionary.html"), shadowOf(web).getLastLoadedUrl());
        dictionary.findViewById(R.id.btnBack).performClick();
        // The back button finishes the web view screen.
        assertTrue(dictionary.isFinishing());
    }

    /** Taps the dashboard tile with this name; the screen it opens. */
    private static <T extends Activity> T tap(DashBoardActivity dash, String name, Class<T> type) throws Exception {
        return start(type, tile(dash, name));
    }

    private static List<String> names(Activity screen) {
        // getChildCount counts only rows the RecyclerView has laid out, so names returns those
        // rows in display order.
        RecyclerView rows = list(screen);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName_animation)).getText().toString());
        }
        return names;
    }
}
