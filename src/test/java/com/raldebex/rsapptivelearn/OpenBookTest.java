/*
 * Opens the sample book EN_C1, and variants of its record, the way the shelf does, checking each
 * screen on the way to a chapter's dashboard. setUp loads EN_C1's JSON record, installs it for
 * class "1" and also installs EN_C2. openChapter() calls the shelf's mFirstScan and taps a chapter
 * row. openFromShelf() inserts a copy of the record with another id, ISBN, series type and book
 * type, then taps that card's button on a freshly built shelf. Screens are followed with
 * TestSteps.start(), and opened() gives a started screen's class name.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.book;
import static com.raldebex.rsapptivelearn.TestSteps.install;
import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.layout;
import static com.raldebex.rsapptivelearn.TestSteps.opened;
import static com.raldebex.rsapptivelearn.TestSteps.pressBack;
import static com.raldebex.rsapptivelearn.TestSteps.row;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.start;
import static com.raldebex.rsapptivelearn.TestSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldebex.rsapptivelearn.adapter.DashBoardAdapter;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.IntegratedSeriesActivity;
import com.raldebex.rsapptivelearn.ui.SubjectListActivity;
import com.raldebex.rsapptivelearn.ui.audioPlayer.AudioPlayer;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMainActivity;
import com.raldebex.rsapptivelearn.ui.menuHome.MenuActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentCornerView;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.ui.wheelView.WheelViewActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * The sample book EN_C1 (stubs/data/books/EN_C1), installed where the shelf installs it,
 * opened from the shelf through its series, subject and chapter lists to a chapter's dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenBookTest {

    private DataBaseHelper db;
    private PreferenceHelper prefs;
    /**
     * EN_C1's record as JSON, the template that openFromShelf() copies.
     */
    private JsonObject row;

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        row = book("EN_C1");
        installBooks(db, "1", "EN_C1");
        install("EN_C2");
    }

    @Test
    public void installedBookOpensItsChapterListThenAChapterDashboardAndBack() throws Exception {
        DashBoardActivity dash = openChapter("1", 0);
        // Opening the book leaves the shared chapters folder constant pointing into EN_C1.
        assertEquals("EN_C1/chapters/", ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS);
        // Opening records a download entry for the book's id.
        assertTrue(db.existBookDownloadId(row.get("book_id").getAsString()));
        // Tile names are expected in alphabetical order.
        assertEquals(Arrays.asList("Additional Content", "Animation", "Bio Scope", "Diagram", "Dictionary", "Exercises",
                "Infographic", "PDF", "Picture Fun", "Pronunciation", "Slide Show", "Spell-O-Fun"), tiles(dash));
        assertEquals("Hello, Friends!", text(dash, R.id.mTextViewTitle));
        assertNotNull(dash.findViewById(R.id.toolbar).getBackground());
        // Left and right header labels; the themed test shows they open ConversationMainActivity
        // and ParentCornerView.
        assertEquals("Conversation Practice", text(dash, R.id.mTextViewLeft));
        assertEquals("Parents Corner", text(dash, R.id.mTextViewRight));
        assertEquals(View.VISIBLE, dash.findViewById(R.id.mIncludeViewFooter1).getVisibility());
        // First dashboard since install: the review prompt runs and restarts its interval today.
        assertEquals(CommonUtils.getCurrentDate(), prefs.getString("App_Review_Date", ""));

        // Back from the dashboard goes to the chapter list, and back from there to the shelf.
        pressBack(dash);
        ChapterListActivity chapters = start(ChapterListActivity.class, dash);
        chapters.onBackPressed();
        assertEquals(BookSelectionActivity.class.getName(), opened(chapters));
    }

    @Test
    public void seriesTypeOneGoesSemesterThenSubjectThenChapterAndBack() throws Exception {
        // Series type 1 with book type 1 leads to a semester list first.
        Activity shelf = openFromShelf("English Class 1 Integrated", 1, 1);
        IntegratedSeriesActivity semesters = start(IntegratedSeriesActivity.class, shelf);
        assertEquals("Semester List", text(semesters, R.id.textTitle));
        // Semester 2 holds its subjects as a string holding the array.
        row(semesters, 1).findViewById(R.id.mButtonSelect).performClick();
        SubjectListActivity subjects = start(SubjectListActivity.class, semesters);
        // The first subject's card opens its chapter list, titled with the subject name.
        row(subjects, 0).findViewById(R.id.mCardView).performClick();
        ChapterListActivity chapters = start(ChapterListActivity.class, subjects);
        assertEquals("Rhymes – Chapter List", text(chapters, R.id.textTitle));

        // Back retraces the path one screen at a time: subjects, semesters, then the shelf.
        chapters.onBackPressed();
        subjects = start(SubjectListActivity.class, chapters);
        subjects.onBackPressed();
        semesters = start(IntegratedSeriesActivity.class, subjects);
        semesters.onBackPressed();
        assertEquals(BookSelectionActivity.class.getName(), opened(semesters));
    }

    @Test
    public void seriesTypeTwoAudioBookGoesSubjectThenChapterToAudioAndPeaksToThemes() throws Exception {
        // Series type 2 skips the semester list and opens the subjects directly.
        Activity shelf = openFromShelf("English Class 1 Subjects", 2, 2);
        SubjectListActivity subjects = start(SubjectListActivity.class, shelf);
        RecyclerView list = subjects.findViewById(R.id.mRecyclerView);
        // Laid out so its rows exist as children before getChildAt.
        layout(list);
        assertEquals(3, list.getAdapter().getItemCount());

        // The second subject is themed: its list is a theme list, and a theme opens
        // ThemeDataActivity and stores themeId "theme1".
        list.getChildAt(1).findViewById(R.id.mCardView).performClick();
        ChapterListActivity themes = start(ChapterListActivity.class, subjects);
        assertEquals("Peaks LKG – Theme List", text(themes, R.id.textTitle));
        row(themes, 0).findViewById(R.id.mCardView).performClick();
        assertEquals(ThemeDataActivity.class.getName(), opened(themes));
        assertEquals("theme1", prefs.getString("themeId", ""));

        // The third subject's first chapter is the type-2 audio case.
        list.getChildAt(2).findViewById(R.id.mCardView).performClick();
        ChapterListActivity rhymes = start(ChapterListActivity.class, subjects);
        row(rhymes, 0).findViewById(R.id.mCardView).performClick();
        // A type-2 chapter is stored as audio rows, and both the dashboard and the player open.
        assertEquals(new HashSet<>(Arrays.asList(DashBoardActivity.class.getName(), AudioPlayer.class.getName())),
                new HashSet<>(Arrays.asList(opened(rhymes), opened(rhymes))));
        // Two audio rows are stored; the two screens above are compared as a set, so either start
        // order passes.
        assertEquals(2, db.getPlayList().size());
        // Back from a type-2 subject list goes straight to the shelf.
        subjects.onBackPressed();
        assertEquals(BookSelectionActivity.class.getName(), opened(subjects));
    }

    @Test
    public void themedChapterHidesExplainersBesideAnimationsAndTheHeaderAndFooterLeadOn() throws Exception {
        // Three days back is 3 × 86,400,000 ms; a review date this recent stays unchanged, unlike
        // the first test, where the date is set to today.
        String recent = new SimpleDateFormat(ResponseString.APP_DATE_FORMAT).format(new Date(System.currentTimeMillis() - 3 * 86_400_000L));
        prefs.setString("App_Review_Date", recent);
        // Class "1" book, second chapter row.
        DashBoardActivity dash = openChapter("1", 1);
        // Seven tiles, again in alphabetical order.
        assertEquals(Arrays.asList("Animations", "Around The World", "Exercises", "Experiment", "Learning Together",
                "Slide Show", "We Say"), tiles(dash));
        assertEquals(recent, prefs.getString("App_Review_Date", ""));
        assertEquals("Songs and Stories", text(dash, R.id.mTextViewTitle));

        // Header left opens the conversation screen, right the parents' corner.
        dash.findViewById(R.id.mRelativeLayoutLeft).performClick();
        assertEquals(ConversationMainActivity.class.getName(), opened(dash));
        dash.findViewById(R.id.mRelativeLayoutRight).performClick();
        assertEquals(ParentCornerView.class.getName(), opened(dash));

        // The bell asks for the notification permission first, and opens the list once it is granted.
        dash.findViewById(R.id.btnNotification).performClick();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(dash).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        dash.findViewById(R.id.btnNotification).performClick();
        assertEquals(MenuActivity.class.getName(), opened(dash));

        // The list asserted here is what is handed to popupMenu below.
        String[] menu = ResponseString.NOTIFICATION_LIST.toArray(new String[0]);
        assertArrayEquals(new String[]{"Chapter List", "Help", "About Us", "Privacy Policy", "Credits", "Downloads"}, menu);
        // popupMenu is called directly with this list, and its content view is a ListView clicked
        // by position.
        ListView items = (ListView) dash.popupMenu(dash, dash, menu).getContentView();
        // Position 1, Help, opens MenuActivity; position 0, Chapter List, opens the chapter list
        // and finishes the dashboard.
        items.performItemClick(null, 1, 1);
        assertEquals(MenuActivity.class.getName(), opened(dash));
        items.performItemClick(null, 0, 0);
        assertEquals(ChapterListActivity.class.getName(), opened(dash));
        assertTrue(dash.isFinishing());
    }

    @Test
    public void wheelTitledFooterOfAnotherBookParsesItsFiveWheelThemes() throws Exception {
        // Class "2" is selected and the ISBN verified for it before the class's first book is
        // opened.
        prefs.setString(ResponseString.SELECTED_CLASS, "2");
        db.isbnVerify("9789300000107", "2");
        DashBoardActivity dash = openChapter("2", 0);
        // This book's first chapter has only two tiles.
        assertEquals(Arrays.asList("Diagram", "Slide Show"), tiles(dash));
        // Here the left header opens the wheel screen, which loads five wheel themes into the
        // database.
        dash.findViewById(R.id.mRelativeLayoutLeft).performClick();
        assertEquals(WheelViewActivity.class.getName(), opened(dash));
        assertEquals(5, db.getWheelList().size());
    }

    /** Opens the class's first book as the shelf does right after installing it and taps a chapter. */
    private DashBoardActivity openChapter(String bookClass, int chapterRow) throws Exception {
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        // The first book listed for the class is the one opened.
        BookSelectionDetails book = db.getBookSelectionDetails(bookClass).get(0);
        shelf.mFirstScan(book);
        ChapterListActivity chapters = start(ChapterListActivity.class, shelf);
        // The chapter list is titled with the book title plus " – Chapter List".
        assertEquals(book.getBook_title() + " – Chapter List", text(chapters, R.id.textTitle));
        row(chapters, chapterRow).findViewById(R.id.mCardView).performClick();
        DashBoardActivity dash = start(DashBoardActivity.class, chapters);
        // Opening a chapter finishes the chapter list behind it.
        assertTrue(chapters.isFinishing());
        return dash;
    }

    /** EN_C1 listed once more with another series and book type, downloaded today; taps its OPEN. */
    private Activity openFromShelf(String title, int seriesType, int bookType) throws Exception {
        // deepCopy keeps the shared record untouched, so each variant starts from the original.
        JsonObject variant = row.deepCopy();
        // Id, title and ISBN are made unique per series type, e.g. series type 2 gives id "92" and
        // ISBN "978930000092".
        variant.addProperty("book_id", "9" + seriesType);
        variant.addProperty("book_title", title);
        variant.addProperty("isbn", "97893000009" + seriesType);
        variant.addProperty("series_type", String.valueOf(seriesType));
        variant.addProperty("book_type", String.valueOf(bookType));
        // The copy goes in as a one-element JSON array, the form insertUpdateBookSelectionData
        // takes.
        db.insertUpdateBookSelectionData(new JSONArray("[" + variant + "]"));
        // Verifying the ISBN for class "1" and recording a download dated now set the variant up
        // as an installed book of that class.
        db.isbnVerify("97893000009" + seriesType, "1");
        db.InsertBookDownloadInfoData(1, title, "EN_C1", CommonUtils.getCurrentDateTime(), "", "", 0);
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        RecyclerView cards = shelf.findViewById(R.id.mRecyclerView);
        // Laid out so the cards exist as children before they are searched.
        layout(cards);
        // Every card whose title matches has its button clicked; no match clicks nothing.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (((TextView) cards.getChildAt(i).findViewById(R.id.mTextViewBookSelection)).getText().toString().equals(title)) {
                cards.getChildAt(i).findViewById(R.id.mButtonDownload).performClick();
            }
        }
        return shelf;
    }

    /**
     * Binds a fresh view holder for each position rather than reading laid-out children, so every
     * tile name is read, even tiles the grid would not show on screen.
     */
    private static List<String> tiles(DashBoardActivity dash) {
        RecyclerView grid = dash.findViewById(R.id.mRecyclerView);
        DashBoardAdapter adapter = (DashBoardAdapter) grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 is passed for every position.
            DashBoardAdapter.DashBoardViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            names.add(holder.mTextViewDashboard.getText().toString());
        }
        return names;
    }
}
