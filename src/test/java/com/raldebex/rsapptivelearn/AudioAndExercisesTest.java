/*
 * Robolectric tests that walk through the app's screens by clicking the shown rows and building
 * each next activity from the intent the previous one launched. setUp installs both books into a
 * fresh DataBaseHelper and fixes the media length that every timing assertion relies on. The
 * private helpers find pages, options, dialog rows and cards in the laid-out views. They also
 * advance the main looper's clock: idle moves whole seconds, and seek runs tasks one at a time,
 * because the player keeps re-posting its timer. Dialog assertions always read the latest dialog
 * that was shown.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.layout;
import static com.raldebex.rsapptivelearn.TestSteps.measure;
import static com.raldebex.rsapptivelearn.TestSteps.mediaLasts;
import static com.raldebex.rsapptivelearn.TestSteps.next;
import static com.raldebex.rsapptivelearn.TestSteps.opened;
import static com.raldebex.rsapptivelearn.TestSteps.pressBack;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.start;
import static com.raldebex.rsapptivelearn.TestSteps.text;
import static com.raldebex.rsapptivelearn.TestSteps.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.parse.ParseContent;
import com.raldebex.rsapptivelearn.ui.BookSelectionActivity;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.audioPlayer.AudioPlayer;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseListActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMcqTimingActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseMultipleTypeActivity;
import com.raldebex.rsapptivelearn.ui.exercises.ExerciseTypingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/**
 * The audio book AU_C1 and the exercises of EN_C1, from the shelf through the chapter
 * list (the books installed where the shelf installs them, as OpenBookTest does).
 */
@RunWith(RobolectricTestRunner.class)
public class AudioAndExercisesTest {

    /**
     * Shared with openBook, which lists the shelf's books for class "1", and with the timed test,
     * which reads stored exercise arrays.
     */
    private DataBaseHelper db;

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Installed for class "1", the same key openBook passes to getBookSelectionDetails, so the
        // shelf finds both books.
        installBooks(db, "1", "EN_C1", "AU_C1");
        // The sample tracks (and the answer sounds) last 6 s.
        mediaLasts(6000);
    }

    @Test
    public void audioBookChapterPlaysATrackSeeksSkipsAndMovesOn() throws Exception {
        ChapterListActivity chapters = openBook("AU_C1");
        // The first chapter row of the audio book.
        row(chapters, 0).performClick();
        // ParseContent starts the dashboard, then the player over it (§4.5 item 7, left as written).
        Intent player1 = next(chapters);
        // The player's intent comes out of next and the dashboard's out of opened, so the later
        // start is handed back first.
        assertEquals(DashBoardActivity.class.getName(), opened(chapters));
        // The controller is kept so the player can be taken through pause, stop and destroy at the
        // end.
        ActivityController<AudioPlayer> controller = Robolectric.buildActivity(AudioPlayer.class, player1).setup();
        AudioPlayer player = controller.get();
        ListView list = player.findViewById(R.id.list);
        // A ListView makes its child rows only when it is laid out, so the two track rows exist
        // only after this.
        measure(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Rhymes 1", text(player, R.id.mTextViewTitle));
        // Button1 toggles playback and stays disabled until a track is chosen.
        assertFalse(player.findViewById(R.id.Button1).isEnabled());

        // From here the looper runs task by task: the player's timer update re-posts itself at once.
        list.getChildAt(0).findViewById(R.id.play_icon).performClick();
        // mediaPlayer is static on AudioPlayer, so every check reads the one player that the
        // tapped row started.
        assertTrue(AudioPlayer.mediaPlayer.isPlaying());
        assertEquals(track("rhyme1"), shadowOf(AudioPlayer.mediaPlayer).getDataSource());
        assertEquals("Twinkle, Twinkle", text(player, R.id.txt3));
        player.findViewById(R.id.Button1).performClick();
        assertFalse(AudioPlayer.mediaPlayer.isPlaying());

        SeekBar bar = player.findViewById(R.id.seekBar);
        // Progress 50 of a 6000 ms track maps to 3000 ms, which shows as 0:03 of 0:06.
        bar.setProgress(50);
        // setProgress alone does not seek; the seek happens when the touch ends, so the listener's
        // stop call is made by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // A button id of 0 taps nothing and only lets the player's tasks run.
        assertEquals(3000, seek(0, player));
        assertEquals("0:03 0:06 50", text(player, R.id.txt1) + " " + text(player, R.id.txt2) + " " + bar.getProgress());
        // The skip buttons move 5000 ms and are clamped to the track: 3000 back gives 0, 0 forward
        // gives 5000, 5000 forward stops at 6000, and 6000 back gives 1000.
        assertEquals(0, seek(R.id.Button2, player));
        assertEquals(5000, seek(R.id.Button3, player));
        assertEquals(6000, seek(R.id.Button3, player));
        assertEquals(1000, seek(R.id.Button2, player));

        // Tapping another row switches the data source and the title, and plays at once.
        list.getChildAt(1).findViewById(R.id.play_icon).performClick();
        assertTrue(AudioPlayer.mediaPlayer.isPlaying());
        assertEquals(track("rhyme2"), shadowOf(AudioPlayer.mediaPlayer).getDataSource());
        assertEquals("Baa, Baa, Black Sheep", text(player, R.id.txt3));
        controller.pause().stop().destroy();
    }

    @Test
    public void untimedMcqStaysOnAWrongAnswerAndMovesOnAfterARightOneToItsResult() throws Exception {
        // The first exercise item of chapter 1, whose chooser offers only the untimed MCQ.
        ExerciseMultipleTypeActivity types = chooser(0);
        assertEquals(1, ((RecyclerView) types.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        row(types, 0).performClick();
        // The activity is built from the intent that the chooser launched for its row.
        ExerciseActivity mcq = start(ExerciseActivity.class, types);
        ViewPager pager = mcq.findViewById(R.id.mLockableViewPager);

        // The third argument names the id of the question text, which page() uses to tell the
        // pager's pages apart.
        View page = answer(mcq, pager, R.id.mTextViewQuestion, 1);     // "b. Goodbye"
        // Four seconds pass and the pager stays on page 0: a wrong answer does not advance.
        idle(4);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.wrong_box, box(page, 1));
        // The arrow to the next page stays hidden while the current question is unanswered or
        // wrong.
        assertEquals(View.GONE, mcq.findViewById(R.id.mPagerRightSwipe).getVisibility());
        // A right answer on a second try marks its option right and returns the earlier wrong
        // option to its default box.
        answer(mcq, pager, R.id.mTextViewQuestion, 0);                 // "a. Hello"
        assertEquals(R.drawable.right_box, box(page, 0));
        assertEquals(R.drawable.default_box, box(page, 1));
        // Three seconds after a right answer are enough for the pager to move to page 1.
        idle(3);
        assertEquals(1, pager.getCurrentItem());

        answer(mcq, pager, R.id.mTextViewQuestion, 0);                 // the cat picture
        idle(3);
        // All answered right on the last page: there is no next page to show an arrow for.
        assertEquals(View.GONE, mcq.findViewById(R.id.mPagerRightSwipe).getVisibility());
        // The result text has the title on its first line and a praise on its second.
        String[] result = dialogText().split("\n");
        assertEquals("Exercise Completed", result[0]);
        // The praise is any one of four, so all four are accepted.
        assertTrue(Arrays.asList("Outstanding!", "Marvellous!", "You did it!", "Remarkable!").contains(result[1]));
        tapDialog(R.id.mButtonDialogYes);
        // Yes on the result dialog closes the exercise.
        assertTrue(mcq.isFinishing());
    }

    @Test
    public void timedMcqScoresRightWrongAndTimedOutQuestionsInItsResult() throws Exception {
        // The second exercise item, which offers two types: the timed MCQ at row 0 and the typing
        // exercise at row 1.
        ExerciseMultipleTypeActivity types = chooser(1);
        // The item's paid array is stored but not offered.
        assertEquals(1, db.getExerciseDataList(ResponseString.MCQ_QUESTIONS_ARRAY_PAID).size());
        assertEquals(2, ((RecyclerView) types.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        row(types, 0).performClick();
        // The timed MCQ starts only after the OK on the dialog that comes before it.
        tapDialog(R.id.mButtonDialogOk);
        ExerciseMcqTimingActivity timed = start(ExerciseMcqTimingActivity.class, types);
        ViewPager pager = timed.findViewById(R.id.pager);

        // The timed MCQ moves on after three seconds whether the answer was right or wrong, unlike
        // the untimed one.
        assertEquals(R.drawable.right_box, box(answer(timed, pager, R.id.mTextViewQuestionion, 1), 1));  // "b. Four"
        idle(3);
        assertEquals(R.drawable.wrong_box, box(answer(timed, pager, R.id.mTextViewQuestionion, 1), 1));  // "b. Green"
        idle(3);
        assertEquals(2, pager.getCurrentItem());
        // The third question is left unanswered until its time runs out, which ends the exercise.
        idle(31);                                                       // the last one runs out of time
        String[] result = dialogText().split("\n");
        // Right, wrong and timed out give one point of three, shown on the third line.
        assertEquals("Result: 1/3", result[2]);
        assertTrue(Arrays.asList("Great job.", "Well done.", "Superb!").contains(result[1]));
        tapDialog(R.id.mButtonDialogOk);
        // OK on the result dialog goes back to the type chooser.
        assertEquals(ExerciseMultipleTypeActivity.class.getName(), opened(timed));
    }

    @Test
    public void singleTimedMcqOpensFromTheTileAndEachQuestionGetsItsOwnTime() throws Exception {
        ChapterListActivity chapters = openBook("EN_C1");
        // The second chapter's Exercises tile opens a single timed MCQ directly, after its dialog,
        // without the exercise list.
        row(chapters, 1).performClick();
        DashBoardActivity dash = start(DashBoardActivity.class, chapters);
        tile(dash, "Exercises");
        tapDialog(R.id.mButtonDialogOk);
        ExerciseMcqTimingActivity timed = start(ExerciseMcqTimingActivity.class, dash);
        ViewPager pager = timed.findViewById(R.id.pager);
        TextView clock = timed.findViewById(R.id.mTextViewTimeUp);

        // Each question gets 31 s: 26 s in, 5 s remain, and 4 s is also accepted for rounding of
        // the tick, by which point the clock shows red.
        idle(26);
        assertTrue(clock.getText().toString().matches("00:00:0[45]"));
        assertEquals(Color.RED, clock.getCurrentTextColor());
        assertEquals(0, pager.getCurrentItem());
        // At 31 s the first question times out and the pager moves to page 1.
        idle(5);
        assertEquals(1, pager.getCurrentItem());
        // 20 s into the second question, 31 - 20 = 11 s remain, so the clock reads 00:00:1x in the
        // normal timer colour.
        idle(20);                                                       // a fresh 31 s, not yet red
        assertTrue(clock.getText().toString().startsWith("00:00:1"));
        assertEquals(timed.getResources().getColor(R.color.colorTimer), clock.getCurrentTextColor());
        // Back from the timed MCQ returns to the dashboard.
        pressBack(timed);
        assertEquals(DashBoardActivity.class.getName(), opened(timed));
    }

    @Test
    public void typingMarksAnswersByTrimmedCaseFreeTextAndListsTheMissedOnes() throws Exception {
        ExerciseMultipleTypeActivity types = chooser(1);
        row(types, 1).performClick();
        ExerciseTypingActivity typing = start(ExerciseTypingActivity.class, types);
        ViewPager pager = typing.findViewById(R.id.pager);

        // A typed answer is checked at once and, on the first page, moves straight to the next
        // page with no delay.
        type(typing, pager, 0, "dog");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, typing.findViewById(R.id.mPagerRightSwipe).getVisibility());
        // The padded answer counts as right, so "dog" is the one wrong answer: 1/2, with a red row
        // for page 0 and a green row for page 1.
        type(typing, pager, 1, " Thank ");
        assertEquals("Result: 1/2", dialogText().split("\n")[2]);
        assertEquals(Color.RED, answerRow(0).getCurrentTextColor());
        assertEquals(Color.GREEN, answerRow(1).getCurrentTextColor());
        // The list is sorted by page: the second page's result sorts after the first's.
        assertTrue(ParseContent.optionCorrectBeanMap.get(1).compareTo(ParseContent.optionCorrectBeanMap.get(0)) > 0);

        // More lists only the missed questions, with their right answers numbered by question.
        tapDialog(R.id.mButtonDialogMore);
        assertEquals("Correct Answers", dialogText());
        assertEquals(1, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getCount());
        // The single missed question's right answer is "cat".
        assertEquals("1. cat", answerRow(0).getText().toString());
        tapDialog(R.id.mButtonDialogOk);
        // OK on the list dialog goes back to the chooser.
        assertEquals(ExerciseMultipleTypeActivity.class.getName(), opened(typing));
    }

    /** EN_C1 chapter 1's exercise tile, then the list's item, to its exercise-type chooser. */
    private ExerciseMultipleTypeActivity chooser(int item) throws Exception {
        // Each start builds the next screen from the intent the previous screen launched, so the
        // taps must come in this order.
        ChapterListActivity chapters = openBook("EN_C1");
        row(chapters, 0).performClick();
        DashBoardActivity dash = start(DashBoardActivity.class, chapters);
        tile(dash, "Exercises");
        ExerciseListActivity list = start(ExerciseListActivity.class, dash);
        row(list, item).performClick();
        return start(ExerciseMultipleTypeActivity.class, list);
    }

    private ChapterListActivity openBook(String code) throws Exception {
        // A fresh shelf with no scan; mFirstScan is handed each stored book whose code matches
        // and, through its start, leads to the chapter list.
        BookSelectionActivity shelf = Robolectric.buildActivity(BookSelectionActivity.class).setup().get();
        for (BookSelectionDetails book : db.getBookSelectionDetails("1")) {
            if (book.getBook_code().equals(code)) {
                shelf.mFirstScan(book);
            }
        }
        return start(ChapterListActivity.class, shelf);
    }

    /** Taps an option of the question shown; returns its page. */
    private static View answer(Activity activity, ViewPager pager, int questionId, int option) {
        // option is both the child row and the position given to the click listener; the id is 0
        // because the listener reads only the position.
        View page = page(activity, pager, questionId);
        ListView options = page.findViewById(R.id.mListViewOption);
        options.performItemClick(options.getChildAt(option), option, 0);
        return page;
    }

    private static void type(Activity activity, ViewPager pager, int index, String answer) {
        View page = page(activity, pager, R.id.mTextViewQuestionion);
        // Checking the index first makes a page that advanced too early fail here, not later on a
        // different question.
        assertEquals(index, pager.getCurrentItem());
        ((EditText) page.findViewById(R.id.mEditTextTyping)).setText(answer);
        page.findViewById(R.id.mButtonCorrectAnswer).performClick();
    }

    /**
     * The pager keeps neighbouring pages as children in no set order, so the shown page is the one
     * whose question starts with its number, for example "2." when the current item is 1.
     */
    private static View page(Activity activity, ViewPager pager, int questionId) {
        // Layout gives the pager its child pages and the option lists their rows.
        layout(activity.getWindow().getDecorView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i).findViewById(questionId)).getText().toString().startsWith((pager.getCurrentItem() + 1) + ".")) {
                return pager.getChildAt(i);
            }
        }
        // No child carries the current number when the pager has not built that page.
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    private static int box(View page, int option) {
        ImageView box = ((ListView) page.findViewById(R.id.mListViewOption)).getChildAt(option).findViewById(R.id.mImageViewResultBox);
        // getCreatedFromResId gives the drawable resource the box's background was loaded from,
        // which is compared with the R.drawable ids.
        return shadowOf(box.getBackground()).getCreatedFromResId();
    }

    /** Taps a skip button (0: none) and lets 150 ms of the player's tasks run; the player's position. */
    private static int seek(int button, Activity player) {
        if (button != 0) {
            player.findViewById(button).performClick();
        }
        // The loop stops at 150 ms of clock time or after 500 tasks; the cap keeps it finite
        // should the tasks not move the clock.
        long until = SystemClock.uptimeMillis() + 150;
        for (int i = 0; i < 500 && SystemClock.uptimeMillis() < until; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return AudioPlayer.mediaPlayer.getCurrentPosition();
    }

    private static DataSource track(String name) {
        // The path of the track that installBooks placed under AU_C1/audio, made into the same
        // DataSource form that the player's shadow records, so the two compare equal.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AU_C1/audio/" + name + ".mp3");
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
    }

    private static void tapDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mTextViewAnswer)).getText().toString();
    }

    private static TextView answerRow(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // A row is made by the adapter with no recycled view, so its text and colour can be read
        // without laying out the dialog's list.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.mTextViewAnswerChoice);
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock by whole seconds and runs every task due in that span,
        // including timers that re-post themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View row(Activity activity, int position) {
        ViewGroup list = activity.findViewById(R.id.mRecyclerView);
        // The RecyclerView creates its rows only on layout.
        layout(list);
        View row = list.getChildAt(position), card = row.findViewById(R.id.mCardView), item = row.findViewById(R.id.list_mCardView);
        // The tap target is whichever of the two card ids the row holds, or else the row itself.
        return card != null ? card : item != null ? item : row;
    }
}
