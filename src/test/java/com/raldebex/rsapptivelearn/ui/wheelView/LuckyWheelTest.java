/*
 * Drives the value wheel of the sample book EN_C2, installed for class 2 before each test, from
 * the shelf through the chapter dashboard's footer into WheelViewActivity. One test spins for real
 * and checks the five stored themes, that a second tap does not pick again, where the wheel stops
 * and which screen opens. The other forces each slice with land() and checks the screen each theme
 * type opens. spin() advances app time through the spin and then through the
 * ResponseCode.SPLASH_MILLIS pause, asserting that nothing opens before the pause.
 */
package com.raldebex.rsapptivelearn.ui.wheelView;

import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.measure;
import static com.raldebex.rsapptivelearn.TestSteps.opened;
import static com.raldebex.rsapptivelearn.TestSteps.pressBack;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.animation.AnimationListActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMultipleTypeActivity;
import com.raldebex.rsapptivelearn.ui.replica.ReplicaActivity;
import com.raldebex.rsapptivelearn.wheelview.LuckyWheel;
import com.raldebex.rsapptivelearn.wheelview.WheelItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lucky wheel of the sample book EN_C2 (stubs/data/books/EN_C2, whose footer's left title is the
 * wheel), opened from its chapter dashboard's footer.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {

    private DataBaseHelper db;

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // EN_C2 is stored, verified for class "2" and unzipped, so openWheel finds it as that
        // class's first book.
        installBooks(db, "2", "EN_C2");
    }

    @Test
    public void footerWheelSpinsOnceAndOpensTheThemeUnderTheArrow() throws Exception {
        WheelViewActivity wheel = openWheel();
        List<String> themes = new ArrayList<>();
        // Theme/type/name for each stored item, in list order; slice n of the wheel is item n-1 of
        // this list, as the lookup after the spin relies on.
        for (WheelItem item : db.getWheelList()) {
            themes.add(item.getThemeName() + "/" + item.getItem() + "/" + item.getItemName());
        }
        assertEquals(Arrays.asList("Kindness/Animation/Kind Words", "Honesty/Exercise/Tell the Truth",
                "Sharing/Slide Show/Sharing Toys", "Respect/Diagram/Helping Hands", "Courage/Animation/Brave Steps"), themes);
        assertEquals("The Wheel-O-Value", ((TextView) wheel.findViewById(R.id.mTextViewTitle)).getText().toString());

        View start = wheel.findViewById(R.id.mStartCircleView);
        start.performClick();
        // RANDOME_NUMBER holds the slice picked by the first tap, numbered from 1; the second tap,
        // while the wheel spins, must leave it unchanged.
        int chosen = wheel.RANDOME_NUMBER;
        start.performClick();
        assertEquals(chosen, wheel.RANDOME_NUMBER);
        Intent next = spin(wheel);
        // The wheel stops with the middle of the chosen fifth under the arrow at the top.
        assertEquals(360 - (chosen - 1) * 72 - 36, wheel.findViewById(R.id.mWheelViewMain).getRotation() % 360, 0.01);
        // Animation items open the video list, Exercise opens the chooser, and any other type,
        // here Slide Show and Diagram, opens the replica viewer.
        String type = db.getWheelList().get(chosen - 1).getItem();
        Class<?> screen = type.equals("Animation") ? AnimationListActivity.class
                : type.equals("Exercise") ? ExerciseMultipleTypeActivity.class : ReplicaActivity.class;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(ResponseString.WHEEL_ACTIVITY, next.getStringExtra(ResponseString.FROM_ACTIVITY));
        // getNextStartedActivity already consumed the spin's intent, so this checks that the spin
        // started only one screen.
        assertNull(shadowOf(wheel).getNextStartedActivity());

        // The menu's chapter entry leads back to the chapter list.
        wheel.findViewById(R.id.mImageViewMenu).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        assertEquals(ChapterListActivity.class.getName(), opened(wheel));
    }

    @Test
    public void eachThemeTypeOpensItsScreenWithTheThemeItems() throws Exception {
        WheelViewActivity wheel = openWheel();
        LuckyWheel luckyWheel = wheel.findViewById(R.id.mLuckyWheel);

        // A video theme opens the video list with that video; a video that is not its type's first
        // opens the list under the title "Video".
        for (int n : new int[]{1, 5}) {
            // Items 1 and 5 are both Animation; the first carries its type as the title and the
            // fifth the VIDEO title, and each list holds just that one video.
            AnimationListActivity videos = land(wheel, luckyWheel, n, AnimationListActivity.class);
            assertEquals(n == 1 ? "Animation" : ResponseString.VIDEO, videos.getIntent().getStringExtra(ResponseString.ANIMATION));
            assertEquals(1, ((RecyclerView) videos.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        }

        // The exercise theme opens the chooser of its MCQ and typing questions; back returns to the wheel.
        ExerciseMultipleTypeActivity chooser = land(wheel, luckyWheel, 2, ExerciseMultipleTypeActivity.class);
        assertEquals("Tell the Truth", ((TextView) chooser.findViewById(R.id.mTextViewTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) chooser.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // Back from a chooser the wheel opened starts the wheel again; the new wheel is set up
        // from that intent, while the following lands go on using the original wheel.
        pressBack(chooser);
        Intent back = shadowOf(chooser).getNextStartedActivity();
        assertEquals(WheelViewActivity.class.getName(), back.getComponent().getClassName());
        Robolectric.buildActivity(WheelViewActivity.class, back).setup();

        // Image themes open the replica viewer on their own images.
        ReplicaActivity slides = land(wheel, luckyWheel, 3, ReplicaActivity.class);
        // Slide Show item 3 shows two images and Diagram item 4 one, and the diagram is opened in
        // the DASHBOARD_DIAGRAM replica mode.
        assertEquals(2, ((ViewPager) slides.findViewById(R.id.mLockableViewPager)).getAdapter().getCount());
        ReplicaActivity diagram = land(wheel, luckyWheel, 4, ReplicaActivity.class);
        assertEquals(ResponseString.DASHBOARD_DIAGRAM, diagram.getIntent().getStringExtra(ResponseString.REPLICA));
        assertEquals(1, ((ViewPager) diagram.findViewById(R.id.mLockableViewPager)).getAdapter().getCount());
    }

    /** Turns the wheel to slice n as a spin that picked n does, then opens the screen it starts. */
    private static <T extends Activity> T land(WheelViewActivity wheel, LuckyWheel luckyWheel, int n, Class<T> type) {
        // Forces the outcome: the pick is set directly and the wheel turned to slice n, so spin()
        // only waits out the stop and the pause; the screen is then built from the started intent,
        // as the system would.
        wheel.RANDOME_NUMBER = n;
        luckyWheel.rotateWheelTo(n);
        Intent next = spin(wheel);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets the spin run out, then the pause before the chosen screen opens. */
    private static Intent spin(WheelViewActivity wheel) {
        // 4000 ms lets the spin run out and no screen may open yet; only after SPLASH_MILLIS more
        // is the started intent read and returned, null if none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(wheel).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ResponseCode.SPLASH_MILLIS));
        return shadowOf(wheel).getNextStartedActivity();
    }

    /** Opens EN_C2 as the shelf does after installing it, its chapter, then taps the footer's wheel title. */
    private WheelViewActivity openWheel() throws Exception {
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        shelf.mFirstScan(db.getBookSelectionDetails("2").get(0));
        ChapterListActivity chapters = start(ChapterListActivity.class, shelf);
        RecyclerView list = chapters.findViewById(R.id.mRecyclerView);
        // The list is only measured, without running the main looper first, before its first row
        // is clicked to open that chapter's dashboard.
        measure(list);
        list.getChildAt(0).findViewById(R.id.mCardView).performClick();
        DashBoardActivity dash = start(DashBoardActivity.class, chapters);
        // The dashboard footer's left title is the wheel's name; tapping its container opens
        // WheelViewActivity.
        assertEquals("The Wheel-O-Value", ((TextView) dash.findViewById(R.id.mTextViewLeft)).getText().toString());
        dash.findViewById(R.id.mRelativeLayoutLeft).performClick();
        return start(WheelViewActivity.class, dash);
    }
}
