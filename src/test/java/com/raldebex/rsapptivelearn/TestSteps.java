package com.raldebex.rsapptivelearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldebex.rsapptivelearn.adapter.DashBoardAdapter;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import stubserver.StubServer;

/** Steps the Robolectric tests share: the server stand-in, the sample books, starting screens and reading them. */
public final class TestSteps {

    private TestSteps() {
    }

    /** The app under test. */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The server stand-in, up before each test's @Before and down after its @After. */
    public static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() {
                StubServer.start();
            }

            @Override
            protected void after() {
                StubServer.stop();
            }
        };
    }

    /** A device has an ANDROID_ID (the app's device id); Robolectric's starts unset. */
    public static void deviceId(String androidId) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** The permissions the splash screen asks for, granted. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The device's decoder: every media file plays for this long. */
    public static void mediaLasts(int millis) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** The server stand-in's data, stubs/data. */
    public static Path data() {
        return Paths.get(System.getProperty("stub.data"));
    }

    /** The server's book list, books.json. */
    private static JsonArray books() throws IOException {
        return JsonParser.parseString(Files.readString(data().resolve("books.json"))).getAsJsonObject().getAsJsonArray("books");
    }

    /** The book list's row of this book. */
    public static JsonObject book(String code) throws IOException {
        for (JsonElement book : books()) {
            if (book.getAsJsonObject().get("book_code").getAsString().equals(code)) {
                return book.getAsJsonObject();
            }
        }
        throw new AssertionError("no book " + code);
    }

    /** AppZipFileManager unzips a book into filesDir/<book_code>/: the sample book stubs/data/books/<code> put there. */
    public static void install(String code) throws IOException {
        Path from = data().resolve("books/" + code), to = app().getFilesDir().toPath().resolve(code);
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, to.resolve(from.relativize(file).toString()));
            }
        }
    }

    /**
     * The class chosen and these books of it scanned and installed, as the shelf leaves them: the book
     * list stored, each book verified for the class and unzipped.
     */
    public static void installBooks(DataBaseHelper db, String bookClass, String... codes) throws IOException, JSONException {
        new PreferenceHelper(app()).setString(ResponseString.SELECTED_CLASS, bookClass);
        db.insertUpdateBookSelectionData(new JSONArray(books().toString()));
        for (String code : codes) {
            db.isbnVerify(book(code).get("isbn").getAsString(), bookClass);
            install(code);
        }
    }

    /** Opens the class's first book as the shelf does right after installing it, and taps a chapter. */
    public static DashBoardActivity openChapter(String bookClass, int chapterRow) throws InterruptedException {
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        shelf.mFirstScan(new DataBaseHelper(shelf).getBookSelectionDetails(bookClass).get(0));
        ChapterListActivity chapters = start(ChapterListActivity.class, shelf);
        row(chapters, chapterRow).findViewById(R.id.mCardView).performClick();
        return start(DashBoardActivity.class, chapters);
    }

    /** Binds the dashboard tile with this name and taps its card. */
    public static DashBoardActivity tile(DashBoardActivity dash, String name) {
        RecyclerView grid = dash.findViewById(R.id.mRecyclerView);
        DashBoardAdapter adapter = (DashBoardAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DashBoardAdapter.DashBoardViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            if (holder.mTextViewDashboard.getText().toString().equals(name)) {
                holder.mCardView.performClick();
                return dash;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Waits for the app's background tasks, then returns the next activity this one started. */
    public static Intent next(Activity from) throws InterruptedException {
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

    /** The next activity this one starts, which must be a type, brought up as the system would. */
    public static <T extends Activity> T start(Class<T> type, Activity from) throws InterruptedException {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the next activity this one starts. */
    public static String opened(Activity from) throws InterruptedException {
        return next(from).getComponent().getClassName();
    }

    /** The device's back key. */
    public static void pressBack(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the main looper this long, in app time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, then lays the view out on a 1080x1920 screen. */
    public static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        measure(view);
    }

    /** Lays the view out on a 1080x1920 screen. */
    public static void measure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The screen's list (R.id.mRecyclerView), laid out. */
    public static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        layout(list);
        return list;
    }

    /** A row shown in the screen's list. */
    public static View row(Activity activity, int position) {
        return list(activity).getChildAt(position);
    }

    /** The text of this screen's text view. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of this view's text view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
