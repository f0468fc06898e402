/*
 * Tests the app's first screens: routing from the splash, the registration form's pickers and
 * checks, and refusal of a duplicate registration, all against the stub server. waitFor polls a
 * condition while advancing the main looper. startApp and nextOf return the intent an activity
 * started. form binds the registration layout's views. pick drives one picker dialog and returns
 * the rows it showed. The first test also checks what a successful registration stores in
 * preferences and the database, and how the next start of the same install is routed.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.deviceId;
import static com.raldebex.rsapptivelearn.TestSteps.grantPermissions;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.databinding.ActivityRegistrationScreenBinding;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.AppIntroductionVideo;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.RegistrationActivity;
import com.raldebex.rsapptivelearn.ui.SplashScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The intro video and the registration of a new user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() {
        grantPermissions();
        deviceId("5a1e0c3b9d7f2e41");
    }

    /**
     * Tries up to 60 times. Each round advances the main looper clock by 500 ms and sleeps 100 ms
     * of real time; that is about 30 s of looper time or 6 s of real time before the test fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        fail("timed out");
    }

    /** Starts the app and returns the screen the splash moves on to. */
    private static Intent startApp() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent[] next = new Intent[1];
        // The intent is read from the splash activity's own shadow, which records the screens that
        // activity started.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Intent nextOf(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static ActivityRegistrationScreenBinding form(Activity activity) {
        // Binds to the view tree the activity already inflated, found through its root id main, so
        // the fields are the views on screen.
        return ActivityRegistrationScreenBinding.bind(activity.findViewById(R.id.main));
    }

    /** Taps a picker field and the row starting with choice; returns the rows the picker showed. */
    private static List<String> pick(EditText field, String choice) {
        field.performClick();
        // The click opens the picker dialog; idling lets it show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.data_list);
        // Exact 1000x2000 sizes make the list lay out its rows. getChildCount counts only rows
        // that were laid out, so a list longer than this area would show fewer rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        View picked = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = ((TextView) list.getChildAt(i)).getText().toString();
            rows.add(row);
            // Only the first row that starts with choice is taken; if no row matches, picked stays
            // null and the click below throws.
            if (picked == null && row.startsWith(choice)) picked = list.getChildAt(i);
        }
        picked.performClick();
        // Picking a row must close the dialog and put that row's text into the field.
        assertFalse(dialog.isShowing());
        assertTrue(field.getText().toString().startsWith(choice));
        return rows;
    }

    @Test
    public void newInstallRegistersReachesShelfAndNextStartPlaysIntro() throws Exception {
        Intent next = startApp();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, next).setup().get();
        ActivityRegistrationScreenBinding form = form(registration);
        DataBaseHelper db = new DataBaseHelper(registration);

        assertEquals(List.of("Maharashtra", "Karnataka", "Delhi"), pick(form.etState, "Maharashtra"));
        // Picking a state makes the app load its cities into the database; waiting until two are
        // stored keeps the city picker from opening empty.
        waitFor(() -> db.getCityList().size() == 2);
        assertEquals(List.of("Mumbai", "Pune"), pick(form.etCity, "Mumbai"));
        waitFor(() -> db.getSchoolList().size() == 2);
        // pick returns the rows the dialog showed, so this counts the picker's rows rather than
        // the two schools stored.
        assertEquals(4, pick(form.etSchool, "Green Valley School").size());
        waitFor(() -> db.getClassList().size() == 8);
        pick(form.etClass, "2");
        form.etName.setText("Meera Iyer");
        form.etEmail.setText("meera@family.example");
        form.etMobile.setText("9988776655");
        form.btnRegister.performClick();

        assertEquals(BookSelectionActivity.class.getName(), nextOf(registration).getComponent().getClassName());
        PreferenceHelper prefs = new PreferenceHelper(registration);
        assertTrue(prefs.getBoolean(ResponseString.REGISTER, false));
        assertEquals("4", prefs.getString(ResponseString.REGISTRATION_ID, ""));
        // The stored class is the value picked in the class picker.
        assertEquals("2", prefs.getString(ResponseString.SELECTED_CLASS, ""));
        assertEquals("Green Valley School", prefs.getString(ResponseString.USER_SCHOOL_NAME, ""));
        assertEquals("MCM1001", prefs.getString(ResponseString.USER_SCHOOL_CODE, ""));
        assertTrue(db.isRegistered("2"));
        assertFalse(db.isBooksListDataEmpty());

        // The next start of the same install: splash, intro video, book shelf (at its end or on skip).
        next = startApp();
        assertEquals(AppIntroductionVideo.class.getName(), next.getComponent().getClassName());
        AppIntroductionVideo intro = Robolectric.buildActivity(AppIntroductionVideo.class, next).setup().get();
        // Calling the video view's completion listener by hand acts as the intro reaching its end.
        shadowOf(intro.<android.widget.VideoView>findViewById(R.id.intro_videoView)).getOnCompletionListener().onCompletion(null);
        assertEquals(BookSelectionActivity.class.getName(), nextOf(intro).getComponent().getClassName());
        // A second intro screen built from the same intent tests the skip path apart from the
        // completion path.
        AppIntroductionVideo skipped = Robolectric.buildActivity(AppIntroductionVideo.class, next).setup().get();
        skipped.findViewById(R.id.skipButton).performClick();
        assertEquals(BookSelectionActivity.class.getName(), nextOf(skipped).getComponent().getClassName());
    }

    @Test
    public void incompleteOrBadFormIsRefusedFieldByField() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ActivityRegistrationScreenBinding form = form(registration);

        // An empty form reports the name first; the other fields are checked only after the name
        // passes.
        form.btnRegister.performClick();
        assertEquals("Please enter name", String.valueOf(form.NameWrapper.getError()));
        form.etName.setText("Ravi Kumar");
        // Setting text clears the name error without another submit.
        assertNull(form.NameWrapper.getError());

        form.etEmail.setText("ravi@family");
        form.btnRegister.performClick();
        assertEquals("Please enter valid email address", String.valueOf(form.EmailWrapper.getError()));
        form.etEmail.setText("ravi@family.example");

        // Each value is refused: empty, nine digits, ten digits starting with 5, and a number with
        // a +91 prefix.
        for (String mobile : new String[]{"", "912345678", "5123456789", "+919123456780"}) {
            form.etMobile.setText(mobile);
            form.btnRegister.performClick();
            assertEquals(mobile, "Please enter valid mobile number", String.valueOf(form.MobileWrapper.getError()));
        }
        form.etMobile.setText("9123456780");
        // With a valid mobile, the first error moves on to the state field, and no screen is
        // started.
        form.btnRegister.performClick();
        assertEquals("Please select state", String.valueOf(form.StateWrapper.getError()));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void secondRegistrationOfSameMobileAndClassIsRefusedAndKeepsTheForm() throws Exception {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ActivityRegistrationScreenBinding form = form(registration);
        // The seed user's mobile number and class; the picks written as the pickers write them.
        form.etName.setText("Asha Verma");
        form.etEmail.setText("other@family.example");
        form.etMobile.setText("9876543210");
        form.etState.setText("Maharashtra");
        form.etCity.setText("Mumbai");
        form.etSchool.setText("Others");
        form.etClass.setText("1");
        // The pickers are skipped, so no city or school lists are loaded before the submit.
        form.btnRegister.performClick();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view whose mTextError field holds the server's message.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.mTextError);
        assertTrue(message.getText().toString().contains("already registered"));
        assertNull(shadowOf(registration).getNextStartedActivity());
        // The refusal keeps the form open and stores nothing: no REGISTER flag and no registered
        // class.
        assertFalse(registration.isFinishing());
        assertFalse(new PreferenceHelper(registration).getBoolean(ResponseString.REGISTER, false));
        assertEquals(0, new DataBaseHelper(registration).getRegisteredClassesCount());
    }
}
