/*
 * Drives menu, help, push-message and offline-reporting paths in Robolectric with EN_C1 installed
 * for class "1" before each test. openBook() records the book through the shelf's mFirstScan and
 * opens its chapter list. start() and next() wait through waitFor() for the next intent started by
 * an activity or, after a notification tap, by the application. Notifications come from feeding
 * FCMMessageReceiverService bundles built by message(), and network state is switched on the
 * connectivity shadow and announced with a CONNECTIVITY_ACTION broadcast.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.app;
import static com.raldebex.rsapptivelearn.TestSteps.deviceId;
import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.list;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.bean.ItemBean;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.services.FCMMessageReceiverService;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.HelpContents;
import com.raldebex.rsapptivelearn.ui.menuHome.MenuActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ParentAnimationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Menu and help, push messages, network back, with the sample book EN_C1 installed and open. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndMessagesTest {

    /**
     * Registered as the device id in setUp; StubServer's fcmToken and reportedBooks are looked up
     * by it.
     */
    private static final String DEVICE = "menu-test-device";
    private DataBaseHelper db;
    private BookSelectionDetails book;

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        deviceId(DEVICE);
        // Granted on the application so the service's notifications can be posted without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        db = new DataBaseHelper(app());
        installBooks(db, "1", "EN_C1");
        // The first class "1" book, used by openBook() and as the bookId of push messages.
        book = db.getBookSelectionDetails("1").get(0);
    }

    @Test
    public void menuEntriesOpenTheirPagesAndTheDownloadsListDeletesAVideo() throws Exception {
        // A video of this book as the dashboard's download service leaves it.
        File video = new File(app().getFilesDir(), ResponseString.DOWNLOAD_DIR + "/boat.mp4");
        // mkdirs returns false when the folder already exists, so an existing folder fails here
        // rather than later.
        assertTrue(video.getParentFile().mkdirs() && video.createNewFile());
        ItemBean row = new ItemBean();
        row.setItemName("Boat");
        row.setFileName("boat.mp4");
        row.setBookCode("EN_C1");
        // The database row ties the file to EN_C1, so this book's downloads page lists it.
        db.addVideos(row);

        ChapterListActivity chapters = openBook();
        list(chapters).getChildAt(0).findViewById(R.id.mCardView).performClick();
        DashBoardActivity dash = start(DashBoardActivity.class, chapters);
        dash.findViewById(R.id.mImageViewMenu).performClick();
        // The menu shows as a popup whose content is a ListView; the same list is clicked again
        // for every entry below.
        ListView menu = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        String[] pages = {"help.html", "about.html", "ApptiveLearn_PP.html", "credits.html"};
        for (int i = 0; i < pages.length; i++) {
            // Positions 1 to 4 map to the four pages in order, e.g. position 1 loads help.html;
            // position 0 is not clicked here.
            menu.performItemClick(null, i + 1, i + 1);
            MenuActivity page = start(MenuActivity.class, dash);
            assertEquals("file:///android_asset/" + pages[i], shadowOf((WebView) page.findViewById(R.id.mWebViewHelp)).getLastLoadedUrl());
        }
        menu.performItemClick(null, 5, 5);
        MenuActivity downloads = start(MenuActivity.class, dash);
        list(downloads).getChildAt(0).findViewById(R.id.mButtonDelete).performClick();
        // Deleting removes the file, its database row and the adapter row.
        assertFalse(video.exists());
        assertTrue(db.getAllVideos("EN_C1").isEmpty());
        assertEquals(0, list(downloads).getAdapter().getItemCount());
        menu.performItemClick(null, 5, 5);
        assertNoData("No videos downloaded yet.", start(MenuActivity.class, dash));
    }

    @Test
    public void shelfHelpOpensTheServersHelpPageAndBackOffersToExit() throws Exception {
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        shelf.findViewById(R.id.mTextHelp).performClick();
        HelpContents help = start(HelpContents.class, shelf);
        // The help screen loads a remote page, not a bundled asset.
        assertEquals("https://publisher.example/help/apptive_learn.html", shadowOf((WebView) help.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // Back shows a dialog instead of leaving: its share icon starts a chooser intent, and a
        // second back's yes button finishes the shelf.
        shelf.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.mImageViewShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(shelf).getAction());
        shelf.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.mImageViewYes).performClick();
        assertTrue(shelf.isFinishing());
    }

    @Test
    public void pushMessageIsShownListedOpensItsListAndIsDeleted() throws Exception {
        openBook();
        // Waits until the install is reported, which sets its status to ZERO, as the offline test
        // shows.
        waitFor(() -> db.existBookIdStatus(book.getBook_id()) == ResponseCode.ZERO);
        FCMMessageReceiverService fcm = Robolectric.buildService(FCMMessageReceiverService.class).create().get();
        fcm.onNewToken("token-1");
        waitFor(() -> "token-1".equals(StubServer.fcmToken(DEVICE)));

        // Two plain messages for the installed book, sent at times 1 and 5.
        fcm.onMessageReceived(message(1, book.getBook_id(), "", null));
        fcm.onMessageReceived(message(5, book.getBook_id(), "", null));
        // The later message's notification is looked up under 5, its sent time.
        Notification shown = notification(5);
        assertEquals("Story time", shown.extras.getString(Notification.EXTRA_TITLE));
        // Tapping opens MenuActivity with the notification list; waitFor lets its list appear
        // before rows are read.
        MenuActivity list = Robolectric.buildActivity(MenuActivity.class, tap(shown)).setup().get();
        waitFor(() -> list.findViewById(R.id.mRecyclerView) != null);
        // Both messages are listed, and none is left counted under "no" once the list has been
        // opened.
        assertEquals(2, list(list).getAdapter().getItemCount());
        assertEquals(0, db.countNotificationData("no"));
        // The message timestamp is two days back, so the row date starts with "2 days ago ".
        assertTrue(text(list(list).getChildAt(0), R.id.txtDate).startsWith("2 days ago "));

        // The row below a deleted one moves up and is deleted from there.
        for (int left = 1; left >= 0; left--) {
            list(list).getChildAt(0).findViewById(R.id.imgClose).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
            assertEquals(left, list(list).getAdapter().getItemCount());
            // The rows left are also the ones counted under "yes" in the database.
            assertEquals(left, db.countNotificationData("yes"));
        }
        // A fresh screen from the same intent shows the empty message instead of rows.
        MenuActivity empty = Robolectric.buildActivity(MenuActivity.class, list.getIntent()).setup().get();
        waitFor(() -> empty.findViewById(R.id.mRecyclerView) != null);
        assertNoData("No notifications yet.", empty);
    }

    /** An empty list shows its message in place of the rows. */
    private static void assertNoData(String message, MenuActivity page) {
        TextView noData = page.findViewById(R.id.mTextViewData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(message, noData.getText().toString());
    }

    @Test
    public void pushCampaignsOpenTheirScreensAndMessagesOfBooksNotInstalledAreDropped() throws Exception {
        openBook();
        waitFor(() -> db.existBookIdStatus(book.getBook_id()) == ResponseCode.ZERO);
        FCMMessageReceiverService fcm = Robolectric.buildService(FCMMessageReceiverService.class).create().get();

        // bookId 777 is not installed, and a plain message for it posts nothing.
        fcm.onMessageReceived(message(1, "777", "", null));
        assertTrue(notifications().isEmpty());
        // With a campaign name, a message for the same unknown book is still shown.
        fcm.onMessageReceived(message(2, "777", "App_Info", "https://admin.learnportal.example/storage/apptive_learn/Affirmation/1_b57ccc.png"));
        // With a picture the notification takes the id after the message's own.
        assertNotNull(notification(3).extras.get(Notification.EXTRA_PICTURE));
        assertEquals(BookSelectionActivity.class.getName(), tap(notification(3)).getComponent().getClassName());
        // A parent-corner message for the installed book opens ParentAnimationActivity with the
        // book's code as an extra.
        fcm.onMessageReceived(message(10, book.getBook_id(), ResponseString.PARENT_CORNER_NOTIFICATION, null));
        Intent parents = tap(notification(10));
        assertEquals(ParentAnimationActivity.class.getName(), parents.getComponent().getClassName());
        assertEquals("EN_C1", parents.getStringExtra("bookCode"));
        // Two of the three messages are stored and counted under "no".
        assertEquals(2, db.countNotificationData("no"));
    }

    @Test
    public void installMadeOfflineIsReportedWhenTheNetworkComesBack() throws Exception {
        // Offline before the book is opened, so the install cannot be reported straight away.
        network(false);
        openBook();
        // The unreported install is kept under status ONE.
        assertEquals(List.of(book.getBook_id()), db.getBookDownloadDetails(ResponseCode.ONE));
        // A connectivity broadcast while still offline reports nothing.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(StubServer.reportedBooks(DEVICE).isEmpty());

        network(true);
        // Once online, the same broadcast reports the book, empties the ONE list and sets its
        // status to ZERO.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> db.getBookDownloadDetails(ResponseCode.ONE).isEmpty());
        assertEquals(List.of(book.getBook_id()), StubServer.reportedBooks(DEVICE));
        assertEquals(ResponseCode.ZERO, db.existBookIdStatus(book.getBook_id()));
    }

    /** The shelf right after installing the book: it is recorded, reported when online, and its chapter list opens. */
    private ChapterListActivity openBook() throws Exception {
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        shelf.mFirstScan(book);
        return start(ChapterListActivity.class, shelf);
    }

    /** A data message as Firebase hands it to the service. */
    private static RemoteMessage message(long sentTime, String bookId, String campaign, String image) {
        Bundle bundle = new Bundle();
        // RemoteMessage reads getSentTime() from this key; notifications are then found under that
        // value, or one more when an image is given.
        bundle.putLong("google.sent_time", sentTime);
        bundle.putString("title", "Story time");
        bundle.putString("message", "A new story is waiting in <b>Hello, Friends!</b>");
        // 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, so the timestamp is two days before now, in
        // the app's date-time format.
        bundle.putString("timestamp", new SimpleDateFormat(ResponseString.APP_DATE_TIME_FORMAT).format(new Date(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L)));
        bundle.putString("bookId", bookId);
        bundle.putString("campaignName", campaign);
        // The image key is added only when given, so plain messages carry none.
        if (image != null) bundle.putString("image", image);
        return new RemoteMessage(bundle);
    }

    private static List<Notification> notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static Notification notification(int id) {
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(id);
    }

    private static Intent tap(Notification notification) throws Exception {
        // send() fires the notification's PendingIntent; no activity started it, so the
        // application-wide queue is read.
        notification.contentIntent.send();
        return next(null);
    }

    private static void network(boolean on) {
        ShadowConnectivityManager cm = shadowOf(app().getSystemService(ConnectivityManager.class));
        // valueOf(state.name()) maps CONNECTED or DISCONNECTED onto the DetailedState of the same
        // name.
        NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Mobile is always disconnected, so the active network is wifi or nothing.
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        cm.setActiveNetworkInfo(on ? wifi : null);
    }

    private static <T extends Activity> T start(Class<T> type, Activity from) throws InterruptedException {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity started by this one (or by a notification, from null), once the app's background work has run. */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // Each check takes one intent off the activity's or the application's queue.
        waitFor(() -> (intent[0] = from == null ? shadowOf(app()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // Checks once before idling, then up to 100 passes of about 50 ms sleep each, about 5 s,
        // before the assertion fails.
        for (int i = 0; i < 100 && !met; i++) {
            idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private static void idle() throws InterruptedException {
        // idle() runs the tasks due now without moving the looper clock; the sleep gives other
        // threads time to post back.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
