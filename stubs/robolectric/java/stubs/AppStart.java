// Stand-in for a user's device in the README's start command (mvn -B -ntp test -Dtest=AppStart): launches the app under Robolectric against the server stand-in, prints each screen's texts and saves its PNG.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.raldebex.rsapptivelearn.bean.StateDetails;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the activity the manifest declares as launcher, as a fresh install, and lets the app go
 * on by itself: the main thread runs in 100 ms steps while the network runs for real. When the app
 * asks for permissions, the user allows them in the system's dialog; a screen the app starts is created the way the
 * system creates it. Each screen and dialog is printed with the texts it shows and saved as a PNG
 * under target/app-start once it has shown for a second. The run ends when nothing new has
 * happened for 10 s of app time (a screen waiting for its user), or after 2 minutes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private static final long STEP = 100, SHOWN = 1_000, QUIET = 10_000, LIMIT = 120_000;
    private static final File OUT = new File("target/app-start");

    private int shots;

    /** Up before the Application starts: it fetches its data at once. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== Launcher: " + launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = launch(launch);
        long now = 0, shownAt = 0, lastEvent = 0;
        boolean captured = false;
        Dialog dialog = null;
        Toast toast = null;
        while (now - lastEvent < QUIET && now < LIMIT) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
            Thread.sleep(20);
            now += STEP;
            Activity activity = controller.get();
            if (!captured && now - shownAt >= SHOWN) {
                show("Screen " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                captured = true;
            }
            if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("-- Toast: " + (toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast()));
                lastEvent = now;
            }
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != dialog
                    && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
                show("Dialog over " + activity.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                lastEvent = now;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                System.out.println("-- Permission dialog: the user allows " + Arrays.toString(request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                lastEvent = now;
            } else if (next != null) {
                if (!captured) {
                    show("Screen " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                }
                controller.pause().stop();
                if (activity.isFinishing()) {
                    controller.destroy();
                }
                controller = launch(next);
                shownAt = lastEvent = now;
                captured = false;
            }
        }
        if (!captured) {
            show("Screen " + controller.get().getClass().getSimpleName(), controller.get().getWindow().getDecorView());
        }
        List<String> states = new ArrayList<>();
        for (StateDetails state : new DataBaseHelper(app).getStateList()) {
            states.add(state.getStateCode() + " " + state.getStateName());
        }
        System.out.println("== Stopped after " + now / 1000.0 + " s of app time, on " + controller.get().getClass().getSimpleName()
                + (now - lastEvent >= QUIET ? " (waiting for its user)" : "") + "; states in the app's database: " + states);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        System.out.println("== Starts " + intent.getComponent().getClassName());
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Prints the texts the view shows and saves it as a PNG. */
    private void show(String what, View view) throws IOException {
        System.out.println("-- " + what + ": " + texts(view));
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File(OUT, String.format("%02d-%s.png", ++shots, what.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getAbsolutePath());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null
                    && !(view.getParent().getParent() instanceof TextInputLayout)) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view.isShown() && view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            texts.add("[" + ((TextInputLayout) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
