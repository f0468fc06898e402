/*
 * Drives the launcher through its start paths with Robolectric against StubServer: a new install,
 * a registered one, an inactive registration and an offline one, plus the data the Application's
 * own fetches store. Each test first sets preferences, the device id or connectivity. Then start()
 * builds SplashScreen and pumps the main looper until the splash starts an activity or shows a
 * dialog. After that the test reads the intent, the dialog or the database.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.app;
import static com.raldebex.rsapptivelearn.TestSteps.deviceId;
import static com.raldebex.rsapptivelearn.TestSteps.grantPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Pair;

import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.AppIntroductionVideo;
import com.raldebex.rsapptivelearn.ui.RegistrationActivity;
import com.raldebex.rsapptivelearn.ui.SplashScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

/** The start paths of the launcher (SplashScreen) against the server stand-in, and what the Application fetches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Up before each test's Application starts, since AppController fetches at once. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * One start and one stop for the whole class, so every test's Application talks to the same
     * running server.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void newInstallStoresStatesAndOpensRegistration() throws Exception {
        SplashScreen splash = start();
        // No registration flag is set in preferences, so the splash routes to registration; the
        // next line checks that the states fetched on the way were stored, with Maharashtra first.
        assertEquals(RegistrationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Maharashtra", new DataBaseHelper(app()).getStateList().get(0).getStateName());
    }

    @Test
    public void registeredInstallFetchesBooksAndOpensIntroVideo() throws Exception {
        // register only sets the preference flags and ANDROID_ID; the server's answer for that id
        // decides the path, which is why the same call with another id leads to the inactive
        // dialog below.
        register("seed-device-asha", "1");
        SplashScreen splash = start();
        assertEquals(AppIntroductionVideo.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new DataBaseHelper(app()).isBooksListDataEmpty());
    }

    @Test
    public void inactiveRegistrationAsksToRegisterAgain() throws Exception {
        register("inactive-device-01", "2");
        SplashScreen splash = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your registration is no longer active. Please register again.", shadowOf(dialog).getMessage().toString());
        // The click posts its work to the main looper, so idle() must run before the started
        // activity can be read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineWithNothingCachedShowsNoInternetAlert() throws Exception {
        // With no active network and a fresh database holding nothing cached, the splash must stop
        // at the alert and start no activity.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen splash = start();
        assertEquals(app().getString(R.string.error_internet), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void appStartStoresAffirmationsAndOtherAppsIsbns() throws Exception {
        DataBaseHelper dbHelper = new DataBaseHelper(app());
        // AppController fetches in the background once the Application starts; the loop idles up
        // to 50 times (10 s of looper time, 2.5 s of real sleep) until both the suggested-book row
        // and the second affirmation's update time have arrived.
        for (int i = 0; i < 50 && (dbHelper.isbnSuggestedBook("9789300000902") == null
                || dbHelper.getAffirmationUpdatedAt(2).startsWith("1990")); i++) {
            idle();
        }
        assertEquals("apptive_iq", dbHelper.isbnSuggestedBook("9789300000902").getAppType());
        // A book of this app's own type that it no longer serves
        assertEquals(ResponseString.DISCONTINUED, dbHelper.isbnSuggestedBook("9789300000911").getAppType());
        // Each affirmation is shown once before any repeats
        Set<String> shown = new HashSet<>();
        // Two calls against a two-colour expected set, so the calls must return different
        // affirmations rather than the same one twice.
        for (int i = 0; i < 2; i++) {
            Pair<byte[], String> affirmation = dbHelper.getAffirmation();
            // An affirmation with an empty image is recorded as "no image", so it fails the
            // comparison visibly instead of contributing its colour.
            shown.add(affirmation.first.length > 0 ? affirmation.second : "no image");
        }
        assertEquals(Set.of("#b57ccc", "#4caf50"), shown);
    }

    /**
     * Must run before start() builds the splash, since it marks the install as registered for this
     * class and gives the device this ANDROID_ID.
     */
    private static void register(String androidId, String selectedClass) {
        deviceId(androidId);
        PreferenceHelper pHelper = new PreferenceHelper(app());
        pHelper.setBoolean(ResponseString.REGISTER, true);
        pHelper.setString(ResponseString.SELECTED_CLASS, selectedClass);
    }

    /** Starts the launcher (permissions granted) and lets it run until it opens a screen or shows a dialog. */
    private static SplashScreen start() throws InterruptedException {
        grantPermissions();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Up to 100 rounds (20 s of looper time, 5 s real); peek leaves the intent queued so the
        // caller's getNextStartedActivity still returns it, and a dialog also ends the wait.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null
                && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            idle();
        }
        return splash;
    }

    private static void idle() throws InterruptedException {
        // Runs posted main-thread work while advancing app time 200 ms; the real sleep gives
        // background threads such as network fetches time to finish and post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(50);
    }
}
