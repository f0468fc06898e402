/*
 * Robolectric tests that start the app at its splash screen and reach the book shelf, with the
 * user set up in @Before as registered in class 1 with 1024 MB free and a back camera with flash.
 * scan fakes what the barcode scanner returns and hands it back to the shelf, after which the
 * shelf's cards are read through books, card and button. Downloads and unzipping run on background
 * threads, so waitUntil alternates between advancing the main looper and real waits.
 * StubServer.stallDownloads holds a download in progress so that its states can be seen, and
 * endStalls releases it after each test. The shelf field always holds the latest shelf screen:
 * openShelf and label replace it, and the card helpers read it.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.grantPermissions;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.raldebex.rsapptivelearn.bean.Data;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.AppIntroductionVideo;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMainActivity;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMenuActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsListenActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;
import com.raldebex.rsapptivelearn.ui.SplashScreen;
import com.raldebex.rsapptivelearn.ui.zxing_scanner.BarcodeScannerActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stubs.ShadowDeviceMediaPlayer;
import stubserver.StubServer;

/**
 * The book shelf of a registered class-1 user, from the app's start: ISBN scan, download,
 * install, open, update and delete of the sample book MA_C1; EN_C1's conversation audio as the
 * download brings it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {

    /**
     * MA_C1 and EN_C1 belong to class 1; EN_C2 is answered with a message naming class 2.
     */
    private static final String MA_C1_ISBN = "9789300000106", EN_C1_ISBN = "9789300000105", EN_C2_ISBN = "9789300000107";
    private PreferenceHelper prefs;
    private DataBaseHelper db;
    private File files;
    /**
     * Replaced by openShelf and by label; button, card, books, scan and waitForStart all read the
     * current value.
     */
    private ActivityController<BookSelectionActivity> shelf;

    @Rule
    public final ExternalResource server = server();

    @Before
    public void registeredUserOfClass1() {
        Application app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceHelper(app);
        db = new DataBaseHelper(app);
        files = app.getFilesDir();
        grantPermissions();
        // A registered user goes from the splash screen through the intro video to the shelf,
        // which is the path openShelf follows.
        prefs.setBoolean(ResponseString.REGISTER, true);
        prefs.setString(ResponseString.SELECTED_CLASS, "1");
        // 1024 MB passes the free-space check that the last download test takes below 200 MB.
        freeSpaceMB(1024);
        // The device has a back camera with a flash.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The camera info is registered under id 0.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    @After
    public void endStalls() {
        // The stall is server state shared between tests, so a test that fails while stalled would
        // otherwise hold later downloads.
        StubServer.stallDownloads(false);
    }

    @Test
    public void scanningListsTheBookAndAnUnknownIsbnOpensTheReport() {
        BookSelectionActivity activity = openShelf();
        assertEquals("1", text(activity.findViewById(R.id.mTextViewSelectedClass)));
        assertEquals(0, books().getAdapter().getItemCount());
        scan(MA_C1_ISBN);
        scan(EN_C1_ISBN);
        assertEquals(2, books().getAdapter().getItemCount());
        ((SearchView) shelf.get().findViewById(R.id.searchView)).setQuery("math", false);
        idle();
        assertEquals(1, books().getAdapter().getItemCount());
        assertEquals("Maths Class 1", text(card(R.id.mTextViewBookSelection)));
        // A scanned book that has not been downloaded shows SELECT.
        assertEquals("SELECT", button());

        scan("9780000000000");
        // An unknown ISBN brings up an alert whose negative button opens the report dialog, filled
        // in with the scanned ISBN.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("9780000000000", text(report.findViewById(R.id.tvScanISBN)));
        ((EditText) report.findViewById(R.id.etMessage)).setText("Scanned the back cover");
        // Recording the report closes its dialog.
        report.findViewById(R.id.btnRecord).performClick();
        assertFalse(report.isShowing());
    }

    @Test
    public void scanningABookOfAnotherClassOrAppSaysWhereItIs() {
        prefs.setString(ResponseString.SELECTED_CLASS, "2");
        openShelf();
        // The class switch stores the other registered class; the app then starts over.
        prefs.setString(ResponseString.SELECTED_CLASS, "1");
        openShelf();
        // Two rows in the other-apps table: one for another app's code and one for this app's own
        // code; the second is answered with "no longer available".
        db.insertUpdateOtherAppsISBNData(new ArrayList<>(Arrays.asList(
                new Data("IQ_C1", "Think and Solve 1", "1", "apptive_iq", 1, "9789300000901", ""),
                new Data("OLD_C1", "Old Maths 1", "1", ResponseString.APP_CODE, 1, "9789300000902", ""))));
        scan(EN_C2_ISBN);
        assertTrue(alertMessage().contains("class 2"));
        // Continue opens the other app where it is installed, else its store page.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName iq = new ComponentName("com.raldebex.rsapptiveiq", "com.raldebex.rsapptiveiq.ui.SplashScreen");
        packages.addActivityIfNotPresent(iq);
        // With the check on, Robolectric starts only activities that the package manager knows, so
        // the other app's splash screen is registered first and the store activity later.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        scan("9789300000901");
        assertTrue(alertMessage().contains("another app"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Continue starts the other app's splash screen when that app is present.
        assertEquals(iq, shadowOf(shelf.get()).getNextStartedActivity().getComponent());
        packages.removeActivity(iq);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.raldebex.rsapptiveiq"));
        ResolveInfo storeApp = new ResolveInfo();
        // Once the app is removed, Continue falls back to a store intent, which needs a resolving
        // activity here.
        storeApp.activityInfo = packages.addActivityIfNotPresent(new ComponentName("com.android.vending", "Store"));
        packages.addResolveInfoForIntent(store, storeApp);
        scan("9789300000901");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(store.getData(), shadowOf(shelf.get()).getNextStartedActivity().getData());
        scan("9789300000902");
        assertTrue(alertMessage().contains("no longer available"));
        // None of these scans adds a card to the shelf.
        assertEquals(0, books().getAdapter().getItemCount());
    }

    @Test
    public void selectDownloadsWithProgressPauseAndResumeThenInstallsAndOpensEachChapter() throws Exception {
        openShelf();
        scan(MA_C1_ISBN);
        // Stalling keeps the download running long enough for the progress text and PAUSE to be
        // seen.
        StubServer.stallDownloads(true);
        Dialog dialog = openDownloadDialog();
        Button download = dialog.findViewById(R.id.mButtonDownload);
        assertEquals("DOWNLOAD", text(download));
        download.performClick();
        // Progress text appears only once the download thread is running.
        waitUntil(() -> text(dialog.findViewById(R.id.mTextViewDownloadPerSize)).length() > 0);
        assertEquals("PAUSE", text(download));
        download.performClick();
        // The label turns to RESUME only after the background download has stopped, so this waits
        // rather than asserting at once.
        waitUntil(() -> text(download).equals("RESUME"));
        StubServer.stallDownloads(false);
        download.performClick();
        Intent chapters = waitForStart(ChapterListActivity.class);
        // The archive is deleted once it has been unzipped.
        assertFalse(new File(files, "MA_C1.zip").exists());
        Activity list = Robolectric.buildActivity(ChapterListActivity.class, chapters).setup().get();
        assertEquals("Maths Class 1 – Chapter List", text(list.findViewById(R.id.textTitle)));
        // The opened book's code is stored under "book_code".
        assertEquals("MA_C1", prefs.getString("book_code", ""));
        String[] chapterNames = {"Numbers 1 to 10", "Shapes Around Us"};
        DashBoardActivity dash = null;
        // Each chapter opens its own dashboard, titled with the chapter name and showing two
        // tiles.
        for (int row = 0; row < chapterNames.length; row++) {
            TestSteps.list(list).getChildAt(row).findViewById(R.id.mCardView).performClick();
            dash = TestSteps.start(DashBoardActivity.class, list);
            assertEquals(chapterNames[row], TestSteps.text(dash, R.id.mTextViewTitle));
            assertEquals(2, TestSteps.list(dash).getAdapter().getItemCount());
        }
        TestSteps.tile(dash, "Slide Show");
        assertEquals(ReplicaActivity.class.getName(), TestSteps.opened(dash));
    }

    @Test
    @Config(shadows = ShadowDeviceMediaPlayer.class)
    public void aDownloadedBookPlaysTheListenAudioOfEachConversationSet() throws Exception {
        openShelf();
        scan(EN_C1_ISBN);
        openDownloadDialog().findViewById(R.id.mButtonDownload).performClick();
        ChapterListActivity list = Robolectric.buildActivity(ChapterListActivity.class, waitForStart(ChapterListActivity.class)).setup().get();
        TestSteps.list(list).getChildAt(0).findViewById(R.id.mCardView).performClick();
        DashBoardActivity dash = TestSteps.start(DashBoardActivity.class, list);
        dash.findViewById(R.id.mRelativeLayoutLeft).performClick();
        ConversationMainActivity sets = TestSteps.start(ConversationMainActivity.class, dash);
        // One slot, set by the create listener, so the check after each set sees the player that
        // set created.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        for (int set = 0; set < 2; set++) {
            TestSteps.list(sets).getChildAt(set).findViewById(R.id.list_mCardView).performClick();
            ConversationMenuActivity menu = TestSteps.start(ConversationMenuActivity.class, sets);
            TestSteps.list(menu).getChildAt(0).findViewById(R.id.list_mCardView).performClick();
            ActivityController<SetsListenActivity> controller = Robolectric.buildActivity(SetsListenActivity.class, TestSteps.next(menu)).setup();
            SetsListenActivity listen = controller.get();
            listen.findViewById(R.id.mImageViewAudioListenConversation).performClick();
            // Lets the clip run and finish before the total time is read.
            TestSteps.idle(1000);
            assertEquals("0:01", TestSteps.text(listen, R.id.mTextViewTotalTime));
            // Left after the clip has finished, the screen releases its player.
            TestSteps.pressBack(listen);
            controller.pause().stop().destroy();
            // END means the player was released.
            assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        }
    }

    @Test
    public void aDownloadLeftWhenTheDialogClosesResumesWhereItStopped() throws Exception {
        openShelf();
        scan(MA_C1_ISBN);
        StubServer.stallDownloads(true);
        Dialog dialog = openDownloadDialog();
        dialog.findViewById(R.id.mButtonDownload).performClick();
        waitUntil(() -> text(dialog.findViewById(R.id.mTextViewDownloadPerSize)).length() > 0);
        // Closing the dialog mid-download leaves the partial .temp file and a PAUSE label on the
        // card.
        dialog.findViewById(R.id.mImageViewClose).performClick();
        idle();
        StubServer.stallDownloads(false);
        assertTrue(new File(files, "MA_C1.zip.temp").length() > 0);
        assertEquals("PAUSE", button());

        // Opening the dialog again offers RESUME, which completes the archive and unzips it into
        // the book folder.
        Button resume = openDownloadDialog().findViewById(R.id.mButtonDownload);
        assertEquals("RESUME", text(resume));
        resume.performClick();
        waitForStart(ChapterListActivity.class);
        assertTrue(new File(files, "MA_C1/chapterList.json").exists());
    }

    @Test
    public void anInstalledBookOpensAndDeleteRemovesIt() throws Exception {
        openShelf();
        install();
        assertEquals("OPEN", button());
        // On an installed book the card's main button opens the chapter list directly.
        card(R.id.mButtonDownload).performClick();
        waitForStart(ChapterListActivity.class);
        card(R.id.mButtonDelete).performClick();
        // The delete has to be confirmed; it removes the book folder and its download record, so
        // the id reads 0 and the card shows SELECT again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        idle();
        assertFalse(new File(files, "MA_C1").exists());
        assertEquals(0, db.getDownloadBookId("MA_C1"));
        assertEquals("SELECT", button());
    }

    @Test
    public void aNewerVersionOnTheServerShowsUpdateAndUpdateReinstalls() throws Exception {
        openShelf();
        install();
        // A pause of a full second makes the publish time at least one second later than the
        // install.
        Thread.sleep(1000);
        StubServer.publishBookUpdate("MA_C1", CommonUtils.getCurrentDateTime());
        // The shelf, opened again, sees the newer server time and offers UPDATE on both the card
        // and the dialog.
        openShelf();
        assertEquals("UPDATE", button());
        Button update = openDownloadDialog().findViewById(R.id.mButtonDownload);
        assertEquals("UPDATE", text(update));
        update.performClick();
        waitForStart(ChapterListActivity.class);
        assertEquals("OPEN", button());
    }

    @Test
    public void lessThan200MBFreeShowsTheSpaceAlertInsteadOfDownloading() {
        // 150 MB is under the 200 MB the download needs, so the space alert with its OK button
        // comes up instead of the download dialog.
        freeSpaceMB(150);
        openShelf();
        scan(MA_C1_ISBN);
        card(R.id.mButtonDownload).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOK) != null);
    }

    @Test
    public void labelsFollowTheFilesAndRecordsAndInstallUnzipsADownloadedArchive() throws Exception {
        openShelf();
        scan(MA_C1_ISBN);
        File partial = new File(files, "MA_C1.zip.temp"), archive = new File(files, "MA_C1.zip");
        // The archive is copied from the stub server into the .temp file, as an interrupted
        // download would leave it.
        try (InputStream in = new URL("https://cdn.example/books/MA_C1.zip").openStream()) {
            Files.copy(in, partial.toPath());
        }
        assertEquals("SELECT", label()); // no download record: the layout's label stays
        // The label follows the record: a PAUSED record with a .temp file shows PAUSE, and a
        // COMPLETED record with the .zip shows INSTALL.
        db.InsertBookDownloadInfoData(7, "Maths Class 1", "MA_C1", "2024-06-01 09:00:00", "", "", ResponseCode.PAUSED);
        assertEquals("PAUSE", label());
        assertTrue(partial.renameTo(archive));
        db.updateBookDownloadStatus(ResponseCode.COMPLETED, "MA_C1");
        assertEquals("INSTALL", label());
        // INSTALL unzips the archive, deletes it and opens the chapter list.
        card(R.id.mButtonDownload).performClick();
        waitForStart(ChapterListActivity.class);
        assertTrue(new File(files, "MA_C1/header_footer.json").exists());
        assertFalse(archive.exists());
        assertEquals("UPDATE", label()); // downloaded before the book's last update (2024-06-01 10:00:00)
        // While the card reads UPDATE, its delete button is hidden.
        assertEquals(View.GONE, card(R.id.mButtonDelete).getVisibility());
        db.deleteBookDownloadProgressInfoData("MA_C1");
        // Without a progress record an installed book reads OPEN, and a record with a later time
        // and UNKNOWN status keeps it OPEN with delete shown.
        assertEquals("OPEN", label());
        db.InsertBookDownloadInfoData(7, "Maths Class 1", "MA_C1", "2024-06-01 10:00:00", "", "", ResponseCode.UNKNOWN);
        assertEquals("OPEN", label());
        assertEquals(View.VISIBLE, card(R.id.mButtonDelete).getVisibility());
    }

    /** Splash screen, intro video (skipped), book shelf: how the app opens for a registered user. */
    private BookSelectionActivity openShelf() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen starts the intro after a delay, so the looper is run until that start
        // happens.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        AppIntroductionVideo intro = Robolectric.buildActivity(AppIntroductionVideo.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.skipButton).performClick();
        // The shelf is built from the intent the intro launched after the skip.
        shelf = Robolectric.buildActivity(BookSelectionActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
        idle();
        return shelf.get();
    }

    /**
     * The guide, then the scanner screen (torch and mask colour work), which hands back what it
     * read as zxing's capture manager does.
     */
    private void scan(String isbn) {
        Activity activity = shelf.get();
        activity.findViewById(R.id.btnScanBook).performClick();
        // The shelf's scan button opens a guide dialog, and the dialog's own scan button launches
        // the scanner for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnScanBook).performClick();
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        // The launch is also recorded as a plain start; taking it off keeps waitForStart and
        // peekNextStartedActivity from seeing the scanner.
        shadowOf(activity).getNextStartedActivity();
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, launched.intent).setup().get();
        ImageView flash = scanner.findViewById(R.id.mImageFlash);
        flash.performClick();
        assertEquals(R.drawable.flashlight_off, shadowOf(flash.getDrawable()).getCreatedFromResId());
        scanner.findViewById(R.id.imgLogo).performClick();
        // The result intent is built by zxing's capture manager from an EAN-13 result carrying the
        // ISBN, as a real scan would return it.
        scanner.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(
                new BarcodeResult(new Result(isbn, null, null, BarcodeFormat.EAN_13), null), null));
        scanner.finish();
        // The scanner's result is delivered to the shelf as the answer to its launch, and idle
        // lets the shelf process it.
        shadowOf(activity).receiveResult(launched.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    private Dialog openDownloadDialog() {
        card(R.id.mButtonDownload).performClick();
        // The download dialog is told apart from other dialogs by its close button.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mImageViewClose) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** SELECT, DOWNLOAD, and the book is unzipped and opened. */
    private void install() {
        scan(MA_C1_ISBN);
        openDownloadDialog().findViewById(R.id.mButtonDownload).performClick();
        waitForStart(ChapterListActivity.class);
    }

    /** The label of the first card, on the shelf opened again. */
    private String label() {
        // The shelf is rebuilt from the same intent, so the card is bound again from the current
        // files and records.
        shelf = Robolectric.buildActivity(BookSelectionActivity.class, shelf.getIntent()).setup();
        return button();
    }

    private String button() {
        return text(card(R.id.mButtonDownload));
    }

    private static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private RecyclerView books() {
        idle();
        return shelf.get().findViewById(R.id.mRecyclerView);
    }

    private <T extends View> T card(int id) {
        // The first card of the shelf's list, read after the looper has run.
        return books().getChildAt(0).findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private Intent waitForStart(Class<? extends Activity> screen) {
        ShadowActivity activity = shadowOf(shelf.get());
        // The start comes from a background thread, so this waits for it and then checks which
        // screen was started.
        waitUntil(() -> activity.peekNextStartedActivity() != null);
        Intent started = activity.getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void freeSpaceMB(int megabytes) {
        // ShadowStatFs blocks are 4096 bytes, so 256 blocks make 1 MB; 150 MB is 38400 free blocks
        // out of a total of 1 << 20.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, megabytes * 256, megabytes * 256);
    }

    private static void idle() {
        // Runs every task due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, in app time, until done; downloads and unzipping run on their own threads. */
    private static void waitUntil(BooleanSupplier done) {
        // The wait is bounded by 30 s of real time; each round moves the looper 200 ms and parks
        // for 20 ms so that the background threads get to run.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            LockSupport.parkNanos(20_000_000L);
        }
        // The final assertion fails the test if the condition never held within the bound.
        assertTrue(done.getAsBoolean());
    }
}
