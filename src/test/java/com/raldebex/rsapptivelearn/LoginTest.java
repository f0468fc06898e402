/*
 * Drives the login screens in Robolectric, each test starting as a new install that goes splash,
 * registration form, then Login. Input goes in through type() and button clicks. next() pumps the
 * main looper and real time until the application records a started activity, and open() asserts
 * that intent's target and builds the screen. One-time codes are read back with StubServer.lastOtp
 * once the request that issues them has run, and each next() or noNext() sees only starts made
 * since the previous call.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.grantPermissions;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.Login;
import com.raldebex.rsapptivelearn.ui.RegistrationActivity;
import com.raldebex.rsapptivelearn.ui.ResetPasswordActivity;
import com.raldebex.rsapptivelearn.ui.SplashScreen;
import com.raldebex.rsapptivelearn.ui.VerifyOtp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Log in by email or mobile through VerifyOtp, forgot / reset and change password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Account used throughout: PASSWORD is accepted, while Learn@2025 and Wrong#2024 are refused
     * in the tests below.
     */
    static final String EMAIL = "asha@family.example", MOBILE = "9876543210", PASSWORD = "Learn@2024";

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() {
        grantPermissions();
    }

    /**
     * Advances the looper clock 100 ms, running every task due by then, and sleeps 20 ms so other
     * threads can finish and post back.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /** Runs the app (and the stand-in's answers) until the next screen is started. */
    private static Intent next() throws InterruptedException {
        // Up to 400 passes, about 8 s of real sleep and 40 s of looper time, before the test
        // fails.
        for (int i = 0; i < 400; i++) {
            idle();
            // This call removes the intent it returns, so each started screen is handed out once,
            // in start order.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
        }
        fail("no screen started");
        return null;
    }

    /** Runs the app a while and asserts that no screen was started. */
    private static void noNext() throws InterruptedException {
        // 30 passes give 3 s of looper time; only one queued intent is checked, so any start in
        // that time fails.
        for (int i = 0; i < 30; i++) idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the class name first makes a wrong screen fail here; setup() then runs create,
        // start and resume with the intent's extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String toast() {
        // Toasts checked here carry their message in an mTextError view inside a custom toast
        // view, so the text is read from there.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.mTextError)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String error(Activity a, int id) {
        // String.valueOf turns a missing error into "null", so the assertion fails with a message
        // rather than a NullPointerException.
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    /** New install: splash → registration form → its sign-in link → Login. */
    private static Login openLogin() throws InterruptedException {
        Robolectric.buildActivity(SplashScreen.class).setup();
        RegistrationActivity registration = open(RegistrationActivity.class, next());
        registration.findViewById(R.id.tv_signup_text).performClick();
        return open(Login.class, next());
    }

    private static Intent loginByEmail(Login login, String email, String password) throws InterruptedException {
        type(login, R.id.userEmail, email);
        type(login, R.id.userPasswrd, password);
        login.findViewById(R.id.btnLetsGo).performClick();
        return next();
    }

    private static Intent verify(VerifyOtp verifyOtp, String otp) throws InterruptedException {
        type(verifyOtp, R.id.pinView, otp);
        verifyOtp.findViewById(R.id.btnVerifyOtp).performClick();
        return next();
    }

    @Test
    public void emailAndPasswordLogInThroughOtpToTheShelf() throws Exception {
        VerifyOtp verifyOtp = open(VerifyOtp.class, loginByEmail(openLogin(), EMAIL, PASSWORD));
        // The code is read after the login click, once VerifyOtp is open.
        BookSelectionActivity shelf = open(BookSelectionActivity.class, verify(verifyOtp, StubServer.lastOtp(EMAIL)));
        PreferenceHelper prefs = new PreferenceHelper(shelf);
        // Verifying stores the user id, email and registered flag in preferences; the id is "1"
        // for this account.
        assertEquals("1", prefs.getString("user_id", ""));
        assertEquals(EMAIL, prefs.getString(ResponseString.REG_EMAIL, ""));
        assertTrue(prefs.getBoolean(ResponseString.REGISTER, false));
        // The shelf is the user's class, whose books were fetched on the way.
        assertEquals("1", ((TextView) shelf.findViewById(R.id.mTextViewSelectedClass)).getText().toString());
        assertFalse(new DataBaseHelper(shelf).isBooksListDataEmpty());
    }

    @Test
    public void loginRefusesWrongOrShortPasswordAndUnknownInput() throws Exception {
        Login login = openLogin();
        type(login, R.id.userEmail, EMAIL);
        type(login, R.id.userPasswrd, " Learn@1 ");   // 7 characters once trimmed
        login.findViewById(R.id.btnLetsGo).performClick();
        // Caught on the screen itself: a field error, and noNext confirms no screen follows.
        assertEquals("Please enter valid password", error(login, R.id.userPasswrd));
        noNext();

        // Ten characters pass the local check, so the server refuses this one; the button then
        // shows the retry label.
        type(login, R.id.userPasswrd, "Learn@2025");
        login.findViewById(R.id.btnLetsGo).performClick();
        noNext();
        assertEquals("Incorrect email or password", toast());
        assertEquals(login.getString(R.string.re_try), ((TextView) login.findViewById(R.id.btnLetsGo)).getText().toString());

        // Five digits match neither an email nor a mobile number, so the field itself reports the
        // error.
        type(login, R.id.userEmail, "98765");
        login.findViewById(R.id.btnLetsGo).performClick();
        assertEquals("Please enter valid Email or Mobile", error(login, R.id.userEmail));
        noNext();
    }

    @Test
    public void mobileLogsInWithTheIssuedOtpOnly() throws Exception {
        Login login = openLogin();
        // The +91 prefix is accepted, and the code is then looked up under the bare number.
        type(login, R.id.userEmail, "+91" + MOBILE);
        // A mobile number hides the password row, so the button asks straight for an OTP.
        assertEquals(View.GONE, login.findViewById(R.id.ll_password).getVisibility());
        login.findViewById(R.id.btnLetsGo).performClick();
        VerifyOtp verifyOtp = open(VerifyOtp.class, next());
        String otp = StubServer.lastOtp(MOBILE);
        assertNotNull(otp);

        // Always differs from the issued code: "0000" gets "1111", anything else gets "0000".
        type(verifyOtp, R.id.pinView, otp.equals("0000") ? "1111" : "0000");
        verifyOtp.findViewById(R.id.btnVerifyOtp).performClick();
        noNext();
        assertEquals("Invalid OTP", toast());

        // Resend opens when the countdown ends and issues a new code.
        View resend = verifyOtp.findViewById(R.id.tvReSendOtp);
        // Resend stays disabled while the countdown runs; 60 s of looper time lets it finish.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        resend.performClick();
        noNext();
        assertFalse(resend.isEnabled());
        // Read again because the resend issued a new code.
        otp = StubServer.lastOtp(MOBILE);
        open(BookSelectionActivity.class, verify(verifyOtp, otp));
        assertEquals("1", new PreferenceHelper(verifyOtp).getString("user_id", ""));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() throws Exception {
        Login login = openLogin();
        // The keyboard's trailing space is trimmed, as the request trims it.
        type(login, R.id.userEmail, EMAIL + " ");
        login.findViewById(R.id.tv_forgot_pass).performClick();
        Intent toVerify = next();
        assertEquals("forgotPassword", toVerify.getStringExtra("type"));
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, verify(open(VerifyOtp.class, toVerify), StubServer.lastOtp(EMAIL)));
        assertEquals(View.GONE, reset.findViewById(R.id.llOldPassword).getVisibility());

        // 8 to 20 characters, upper and lower case, a digit and a special character, typed twice.
        String[][] refused = {{"Ab1#", "Ab1#", "Password length must be 8 to 20 only."},
                {"abcdefg1#", "abcdefg1#", "Password should contain at least one upper case character, lower case character, digit and special character which includes !@#$%&*()-+=^"},
                {"Fresh#2025", "Fresh#2026", null}};
        // Each row holds new password, re-entry and the error expected on the new-password field;
        // null means only the two differ, so the error shows on the re-entry field. "Ab1#" is 4
        // characters; "abcdefg1#" has no upper case letter.
        for (String[] r : refused) {
            type(reset, R.id.et_new_password, r[0]);
            type(reset, R.id.et_re_enter_new_password, r[1]);
            reset.findViewById(R.id.btn_submit).performClick();
            if (r[2] != null) assertEquals(r[2], error(reset, R.id.et_new_password));
            else assertEquals("Password not matched", error(reset, R.id.et_re_enter_new_password));
            noNext();
        }
        // The new-password field still holds Fresh#2025 from the last row, so only the re-entry is
        // typed.
        type(reset, R.id.et_re_enter_new_password, "Fresh#2025");
        reset.findViewById(R.id.btn_submit).performClick();
        Login again = open(Login.class, next());
        // The new password is accepted: the login moves on to VerifyOtp.
        assertEquals(VerifyOtp.class.getName(), loginByEmail(again, EMAIL, "Fresh#2025").getComponent().getClassName());
    }

    @Test
    public void loggedInUserChangesPassword() throws Exception {
        Login login = openLogin();
        open(BookSelectionActivity.class, verify(open(VerifyOtp.class, loginByEmail(login, EMAIL, PASSWORD)), StubServer.lastOtp(EMAIL)));
        // Nothing in the app starts the change-password screen; it is entered as a plain start.
        ResetPasswordActivity change = open(ResetPasswordActivity.class, new Intent(login, ResetPasswordActivity.class));
        assertEquals(View.VISIBLE, change.findViewById(R.id.llOldPassword).getVisibility());
        // A wrong current password is refused with a toast, and no screen starts.
        type(change, R.id.etCurrentPassword, "Wrong#2024");
        type(change, R.id.et_new_password, "Change#2025");
        type(change, R.id.et_re_enter_new_password, "Change#2025");
        change.findViewById(R.id.btn_submit).performClick();
        noNext();
        assertEquals("Current password is incorrect", toast());

        // Both new-password fields keep Change#2025, so only the current password is retyped.
        type(change, R.id.etCurrentPassword, PASSWORD);
        change.findViewById(R.id.btn_submit).performClick();
        noNext();
        // This success message is read as plain toast text, not through the mTextError view.
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
    }
}
