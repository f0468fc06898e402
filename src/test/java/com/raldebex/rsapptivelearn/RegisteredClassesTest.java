/*
 * Tests switching between the classes registered for one device, and choosing a grade after
 * logging in with an OTP, all against StubServer. setUp fixes the device id, grants permissions
 * and opens the database. await polls a condition while advancing the main looper. next takes the
 * activity the app started and brings it up. yes confirms the latest dialog. row, click and rows
 * force a RecyclerView layout before reading its rows. Results come from the server's data and
 * from database and preference values read after each step.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.deviceId;
import static com.raldebex.rsapptivelearn.TestSteps.grantPermissions;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.services.UrlService;
import com.raldebex.rsapptivelearn.ui.AppIntroductionVideo;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.Login;
import com.raldebex.rsapptivelearn.ui.RegisteredClassActivity;
import com.raldebex.rsapptivelearn.ui.RegistrationActivity;
import com.raldebex.rsapptivelearn.ui.SplashScreen;
import com.raldebex.rsapptivelearn.ui.UserSelectClass;
import com.raldebex.rsapptivelearn.ui.VerifyOtp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Registered classes of this device, switching to one, choosing a class by grade, another registration. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredClassesTest {

    /**
     * setUp installs this id as the device id, and every registration the test posts sends the
     * same value, so all of them belong to this install.
     */
    private static final String DEVICE = "j7-device";
    private DataBaseHelper db;

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() {
        deviceId(DEVICE);
        grantPermissions();
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Tries up to 300 times. Each round advances the main looper clock by 100 ms and sleeps 30 ms
     * of real time so background threads can finish; that is about 30 s of looper time or 9 s of
     * real time before it throws an AssertionError carrying the label.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        throw new AssertionError(what);
    }

    /** Waits for the next screen the app starts and brings it up as the system would. */
    private static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        // A one-element array lets the lambda store the intent, since a captured local must be
        // effectively final.
        Intent[] started = new Intent[1];
        await("start of " + expected.getSimpleName(), () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup runs the new activity through create, start, resume and visible, using the intent
        // the app sent.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    private static void yes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is assumed to be the confirmation with a Yes button; if another dialog
        // was shown after it, findViewById returns null and the click throws.
        dialog.findViewById(R.id.btnDialogYes).performClick();
    }

    private static View row(RecyclerView list, int position, int viewId) {
        // An unspecified measure followed by a 1080x1920 layout makes the RecyclerView bind
        // holders for the rows that fit. A position outside that area has no holder, and the call
        // throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static void click(RecyclerView list, int position, int viewId) {
        row(list, position, viewId).performClick();
    }

    /**
     * Joins the text of every row with single spaces, for example rows "a", "b", "c" give "a b c";
     * an empty list gives "".
     */
    private static String rows(RecyclerView list, int textId) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(i == 0 ? "" : " ").append(((TextView) row(list, i, textId)).getText());
        }
        return texts.toString();
    }

    /**
     * A registration made on this install, as the form's RegistrationTaskHelper sends it (its
     * Apache HTTP client does not run under Robolectric, so the test sends it).
     */
    private static void registerOnServer(String name, String mobile, String sclass) throws Exception {
        JSONObject body = new JSONObject().put("user_name", name).put("mobile", mobile).put("state_code", "MH")
                .put("city", "Mumbai").put("mcm_code", "MCM1001").put("school_name", "Green Valley School")
                .put("class", sclass).put("device_id", DEVICE);
        HttpURLConnection c = (HttpURLConnection) new URL(UrlService.BASE_URL + UrlService.REGISTRATION).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // getInputStream throws on an HTTP error status, so reaching this check means the server
        // answered normally; the body must also report no error.
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("\"error\":false"));
    }

    private long booksOfClass(String sclass) {
        // Counts rows of BookSelectionInformation whose book_class matches, which shows that the
        // books of a chosen class were stored.
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "BookSelectionInformation", "book_class = ?", new String[]{sclass});
    }

    @Test
    public void switchListsTheOtherRegistrationsAndLoadsTheChosenOnesBooks() throws Exception {
        // Three registrations of this device, in classes 1, UKG and Pre-KG.
        registerOnServer("Meera Shah", "9000000001", "1");
        registerOnServer("Kabir Shah", "9000000002", "UKG");
        registerOnServer("Tara Shah", "9000000003", "Pre-KG");
        // What the form leaves on this install after the first registration.
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setBoolean(ResponseString.REGISTER, true);
        prefs.setString(ResponseString.SELECTED_CLASS, "1");
        prefs.setString(ResponseString.USER_CLASS_NAME, "1");

        // With REGISTER set, the splash goes on to the intro video, whose skip button leads to the
        // shelf.
        Robolectric.buildActivity(SplashScreen.class).setup();
        next(AppIntroductionVideo.class).findViewById(R.id.skipButton).performClick();
        BookSelectionActivity shelf = next(BookSelectionActivity.class);
        shelf.findViewById(R.id.mTextSwitch).performClick();
        // Switching asks for confirmation first; the list screen opens only after Yes.
        yes();
        RegisteredClassActivity switchScreen = next(RegisteredClassActivity.class);
        RecyclerView list = switchScreen.findViewById(R.id.data_list);
        // The class in use is left out; the others come in class order, Pre-KG shown as Nursery.
        assertEquals("Nursery UKG", rows(list, R.id.textClass));
        // Position 1 is UKG, per the order just checked.
        click(list, 1, R.id.textSubmit);
        shelf = next(BookSelectionActivity.class);
        assertEquals("UKG", text(shelf, R.id.mTextViewSelectedClass));
        assertTrue(booksOfClass("UKG") > 0);

        // UKG is now the class in use, so the list shows Nursery and class 1 instead.
        shelf.findViewById(R.id.mTextSwitch).performClick();
        yes();
        switchScreen = next(RegisteredClassActivity.class);
        list = switchScreen.findViewById(R.id.data_list);
        assertEquals("Nursery 1", rows(list, R.id.textClass));
        // A books list that fails leaves the user here with the button usable again.
        StubServer.stop();
        // Class 1 is chosen while the server is down, so loading its books fails.
        click(list, 1, R.id.textSubmit);
        TextView button = switchScreen.findViewById(R.id.btnNewRegistration);
        // While the request runs, the new-registration button's text is transparent; await waits
        // for any other colour as the sign that the error came back.
        assertEquals(Color.TRANSPARENT, button.getCurrentTextColor());
        await("books list error", () -> button.getCurrentTextColor() != Color.TRANSPARENT);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The failed switch leaves the selected class as it was.
        assertEquals("UKG", prefs.getString(ResponseString.SELECTED_CLASS, ""));
        StubServer.start();
        button.performClick();
        yes();
        // With the server back, the button and its confirmation open the registration form.
        next(RegistrationActivity.class);
    }

    @Test
    public void anAccountWithNoClassChoosesAGradeAfterItsOtpByEmailOrMobile() throws InterruptedException {
        // By email and password from the registration form's sign-in link, then by mobile.
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The link on the registration form leads to the login screen.
        next(RegistrationActivity.class).findViewById(R.id.tv_signup_text).performClick();
        UserSelectClass grades = logIn(next(Login.class), "neha@family.example", "Parent@2024");
        RecyclerView list = grades.findViewById(R.id.recycler_view);
        // The adapter is set only once the grades have loaded, so waiting for it makes the rows
        // readable.
        await("grades", () -> list.getAdapter() != null);
        // Eight grades: digits first, then LKG, Nursery, UKG, so position 6 is Nursery.
        assertEquals("1 2 3 4 5 LKG Nursery UKG", rows(list, R.id.tvItemName));
        click(list, 0, R.id.mCardView);
        assertEquals("1", text(next(BookSelectionActivity.class), R.id.mTextViewSelectedClass));
        assertTrue(booksOfClass("1") > 0);

        // The second login starts from a fresh Login screen and uses a mobile number with no
        // password.
        RecyclerView again = logIn(Robolectric.buildActivity(Login.class).setup().get(), "9812345670", null).findViewById(R.id.recycler_view);
        await("grades", () -> again.getAdapter() != null);
        click(again, 6, R.id.mCardView);
        // The row shown as Nursery stores the class as Pre-KG.
        assertEquals("Pre-KG", text(next(BookSelectionActivity.class), R.id.mTextViewSelectedClass));
        assertTrue(booksOfClass("Pre-KG") > 0);
    }

    /** Logs in (a password only for an email) and enters the OTP the stand-in issued. */
    private static UserSelectClass logIn(Login login, String emailOrMobile, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.userEmail)).setText(emailOrMobile);
        // Only an email login fills the password field; a mobile login leaves it as it is.
        if (password != null) ((EditText) login.findViewById(R.id.userPasswrd)).setText(password);
        login.findViewById(R.id.btnLetsGo).performClick();
        VerifyOtp verifyOtp = next(VerifyOtp.class);
        ((EditText) verifyOtp.findViewById(R.id.pinView)).setText(StubServer.lastOtp(emailOrMobile));
        verifyOtp.findViewById(R.id.btnVerifyOtp).performClick();
        return next(UserSelectClass.class);
    }
}
