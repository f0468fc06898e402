/*
 * Drives the chapter games under Robolectric. Each test opens chapter 0 of book "1", starts the
 * screen that a dashboard tile or button launches, clicks its views and checks what the views,
 * shadows and files show. The create listener added in setUp collects every ShadowMediaPlayer made
 * during a test, so last() and assertPlaying check only the newest player after each click. page,
 * cells, type and answer turn pager pages, letter grids and option lists into strings or drawable
 * resource ids for the asserts; page and answer lay out the root view before reading it. Each
 * recording is checked as a non-empty file under the app's files directory, and playback of that
 * same path is asserted afterwards.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.idle;
import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.layout;
import static com.raldebex.rsapptivelearn.TestSteps.list;
import static com.raldebex.rsapptivelearn.TestSteps.openChapter;
import static com.raldebex.rsapptivelearn.TestSteps.pressBack;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.start;
import static com.raldebex.rsapptivelearn.TestSteps.text;
import static com.raldebex.rsapptivelearn.TestSteps.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldebex.rsapptivelearn.bean.SpellOFunQuestionBean;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.WebViewActivity;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMainActivity;
import com.raldebex.rsapptivelearn.ui.conversation.ConversationMenuActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsPracticeActivity;
import com.raldebex.rsapptivelearn.ui.conversation.SetsSpeakActivity;
import com.raldebex.rsapptivelearn.ui.pronunciation.PronunciationActivity;
import com.raldebex.rsapptivelearn.ui.spellofun.SpellOFunLevelActivity;
import com.raldebex.rsapptivelearn.ui.spellofun.SpellOFunMainActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.ShadowDeviceMediaPlayer;
import stubs.ShadowDeviceMediaRecorder;

/**
 * Spell-o-fun, pronunciation and conversation on the sample book EN_C1, from the shelf to the chapter dashboard. Playback and recording
 * run on the device's stand-ins: what plays is a file that is there, what is recorded lands in the
 * file the app names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDeviceMediaPlayer.class, ShadowDeviceMediaRecorder.class})
public class ChapterGamesTest {

    // The test application; the database helper, the expected file paths and the resource-name
    // lookup all use it.
    private final Application app = RuntimeEnvironment.getApplication();
    // Filled by the create listener in creation order, so its last entry is the player made most
    // recently.
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    // Built at field initialisation from the test application and handed to installBooks in setUp.
    private final DataBaseHelper db = new DataBaseHelper(app);

    // JUnit runs this ExternalResource's before and after steps around every test method.
    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        // The book where the shelf installs it.
        installBooks(db, "1", "EN_C1");
        // The listener is registered before any screen starts, so every player a click creates
        // during the test lands in players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void spellOFunAcceptsRightLettersRefusesAWrongOneAndTheLevelTabsKeepThePage() throws Exception {
        // The Spell-O-Fun tile of chapter 0 starts the main activity; the test then looks up its
        // tab host.
        TabHost tabs = start(SpellOFunMainActivity.class, tile(openChapter("1", 0), "Spell-O-Fun")).findViewById(R.id.mTabHost);
        // The tab host opens on index 2, the third tab, which is why the activity built from it is
        // named level3.
        assertEquals(2, tabs.getCurrentTab());
        ActivityController<SpellOFunLevelActivity> level3 = tab(tabs);
        // Finds the pager page whose question reads "Spell the animal."; it throws if no laid-out
        // page matches.
        View cat = page(level3.get(), "Spell the animal.");
        cat.findViewById(R.id.mImageViewAudio).performClick();
        // The word audio must come from the book's own audio folder under the files directory, and
        // it must be playing, not merely set.
        assertPlaying(app.getFilesDir() + "/EN_C1/audio/cat.mp3");

        GridView grid = cat.findViewById(R.id.mGridViewQuestion);
        // Three enabled boxes, so every letter of CAT starts blank at this level.
        assertEquals("___", cells(grid));
        // type returns the resource id of the box's background: a right letter gives
        // tv_right_border and a wrong one gives tv_wrong_border.
        assertEquals(R.drawable.tv_right_border, type(grid, 0, "C"));
        assertEquals(R.drawable.tv_wrong_border, type(grid, 1, "o"));
        // Typed over, the wrong letter gives way.
        assertEquals(R.drawable.tv_right_border, type(grid, 1, "a"));
        // The box holds just "a" and not "oa", so the new letter replaced the wrong one instead of
        // being added after it.
        assertEquals("a", text(grid.getChildAt(1), R.id.mEditTextQuestion));
        assertEquals(R.drawable.tv_right_border, type(grid, 2, "t"));
        // The word is done: a right sound plays.
        assertTrue(app.getResources().getResourceEntryName(last().getSourceResId()).startsWith("right_sound"));

        // The right-swipe control moves the pager to the next word, "Spell the greeting.".
        level3.get().findViewById(R.id.mPagerRightSwipe).performClick();
        // "__ ___" is HI YOU with every letter blank; the space stays a disabled, empty box, which
        // cells prints as " ".
        assertEquals("__ ___", cells(page(level3.get(), "Spell the greeting.").findViewById(R.id.mGridViewQuestion)));
        // Level 3 is paused after it reaches the second page, and the level 1 screen opened next
        // is expected on pager item 1. That check depends on this order.
        level3.pause();
        tabs.setCurrentTab(0);
        ActivityController<SpellOFunLevelActivity> level1 = tab(tabs);
        // Item 1 means level 1 opens on the same second word that level 3 left open.
        assertEquals(1, ((ViewPager) level1.get().findViewById(R.id.mLockableViewPager)).getCurrentItem());
        // Level 1 hides one of the five letters (letters show as the book gives them).
        String hiYou = cells(page(level1.get(), "Spell the greeting.").findViewById(R.id.mGridViewQuestion));
        assertEquals(hiYou, 1, hiYou.chars().filter(c -> c == '_').count());
        // The space stays at index 2; each other position shows either its letter or a blank.
        assertTrue(hiYou, hiYou.matches("[H_][I_] [Y_][O_][U_]"));
    }

    @Test
    public void spellOFunHidesAThirdOfTheLettersAtLevelOneTwoThirdsAtLevelTwoAndNoSpace() throws Exception {
        openChapter("1", 0);
        // The words are read from preferences under this key after openChapter. The TypeToken
        // keeps the List's element type, which erasure would otherwise lose, so Gson builds
        // SpellOFunQuestionBean items.
        List<SpellOFunQuestionBean> words = new Gson().fromJson(new PreferenceHelper(app).getString(ResponseString.PH_SPELL_O_FUN_KEY, null),
                new TypeToken<List<SpellOFunQuestionBean>>() {}.getType());
        // CAT: 3 * 33 / 100 = 0, raised to 1, and 3 * 66 / 100 = 1, raised to 2. HI YOU: 5 letters, 1 and 3.
        int[][] hidden = {{1, 2}, {1, 3}};
        // Covers the first two words in the stored order, CAT then HI YOU, matching the two rows
        // of hidden.
        for (int w = 0; w < 2; w++) {
            SpellOFunQuestionBean word = words.get(w);
            List<String> answer = word.getRightAnswer(), level1 = word.getFillWordsListForLevel1(), level2 = word.getFillWordsListForLevel2();
            // For CAT, level 1 must hold one "_" and level 2 must hold two.
            assertEquals(hidden[w][0], level1.stream().filter("_"::equals).count());
            assertEquals(hidden[w][1], level2.stream().filter("_"::equals).count());
            // A box shows its letter or a blank; a space stays, and a blank at level 1 is one at level 2.
            for (int i = 0; i < answer.size(); i++) {
                assertTrue(level2.get(i).equals(answer.get(i)) || level2.get(i).equals("_") && !answer.get(i).equals(" "));
                assertTrue(level1.get(i).equals(answer.get(i)) || level1.get(i).equals("_") && level2.get(i).equals("_"));
            }
        }
    }

    @Test
    public void pronunciationPlaysTheWordRecordsTheChildAndPlaysThatBack() throws Exception {
        PronunciationActivity pronunciation = start(PronunciationActivity.class, tile(openChapter("1", 0), "Pronunciation"));
        // The first word's page carries the Integer tag 0.
        View hello = pronunciation.findViewById(R.id.mLockableViewPager).findViewWithTag(0);
        assertEquals("Hello", text(hello, R.id.mTextViewPronunciationWords));
        hello.findViewById(R.id.mImageViewPlayPreRecording).performClick();
        assertPlaying(app.getFilesDir() + "/EN_C1/audio/hello.mp3");
        // The record button is checked only after idle(1000), once the playback started above has
        // had time to run.
        idle(1000);
        assertTrue(hello.findViewById(R.id.mImageViewStartRecordingUserAudio).isEnabled());
        // The expected recording file name carries the page's word, Hello.
        recordAndPlay(hello, app.getFilesDir() + "/content0Hello.3gpp");
    }

    @Test
    public void dictionaryRecordingOpensPronunciationToRecordAndPlayBackOnly() throws Exception {
        WebViewActivity dictionary = start(WebViewActivity.class, tile(openChapter("1", 0), "Dictionary"));
        // The dictionary's recording button opens the pronunciation screen, which the next line
        // fetches.
        dictionary.findViewById(R.id.btnRecording).performClick();
        View page = start(PronunciationActivity.class, dictionary).findViewById(R.id.mLockableViewPager).findViewWithTag(0);
        // The listen frame is gone on this path, so the page offers only recording and playback of
        // the child's own voice.
        assertEquals(View.GONE, page.findViewById(R.id.mFrameLayoutListen).getVisibility());
        recordAndPlay(page, app.getFilesDir() + "/content0word.3gpp");
    }

    @Test
    public void conversationSetPractisesAndSpeaks() throws Exception {
        DashBoardActivity dash = openChapter("1", 0);
        // The dashboard's left layout opens the conversation sets.
        dash.findViewById(R.id.mRelativeLayoutLeft).performClick();
        ConversationMainActivity sets = start(ConversationMainActivity.class, dash);
        // The sample chapter lists three conversation sets.
        assertEquals(3, list(sets).getChildCount());
        list(sets).getChildAt(0).findViewById(R.id.list_mCardView).performClick();
        ConversationMenuActivity menu = start(ConversationMenuActivity.class, sets);

        // Practise: a wrong reply is marked wrong, the right one right, and the next question follows.
        list(menu).getChildAt(1).findViewById(R.id.list_mCardView).performClick();
        SetsPracticeActivity practice = start(SetsPracticeActivity.class, menu);
        // Options are found through the page whose question text matches exactly, number prefix
        // included.
        ListView options = page(practice, "1. Hello! How are you?").findViewById(R.id.mListViewOption);
        // Option 1 is the wrong reply and gets wrong_box; option 0 is the right reply and gets
        // right_box. Both are tapped on the same question.
        assertEquals(R.drawable.wrong_box, answer(options, 1));
        assertEquals(R.drawable.right_box, answer(options, 0));
        // After 3000 of idle time the pager has moved on by itself to item 1, the second question.
        idle(3000);
        assertEquals(1, ((ViewPager) practice.findViewById(R.id.mLockableViewPager)).getCurrentItem());
        // On the last question option 1 is tapped and its mark is left unchecked; the completion
        // dialog is what counts.
        answer(page(practice, "2. What is your name?").findViewById(R.id.mListViewOption), 1);
        idle(1000);
        // The newest dialog's answer text must begin with "Exercise Completed".
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mTextViewAnswer).startsWith("Exercise Completed"));

        menu = back(practice);
        // The third menu row opens the speaking screen.
        list(menu).getChildAt(2).findViewById(R.id.list_mCardView).performClick();
        SetsSpeakActivity speak = start(SetsSpeakActivity.class, menu);
        assertEquals("Hello! My name is Asha. What is your name?", text(speak.getWindow().getDecorView(), R.id.mTextViewSpeak));
        View situation = list(speak).getChildAt(0);
        assertEquals("You meet a new friend in class.", text(situation, R.id.mTextViewSpeakCase1Body));
        // The expected file name holds the set and situation, and it keeps the space before 1.
        File recording = new File(app.getFilesDir(), "ApptiveLearn_set01_speak_situation 1.3gpp");
        situation.findViewById(R.id.mImageViewStartRecordingUserAudio).performClick();
        // The same button is clicked twice: the first click starts recording and the second stops
        // it.
        situation.findViewById(R.id.mImageViewStartRecordingUserAudio).performClick();
        // A length above zero shows the recorder wrote to the file the app named.
        assertTrue(recording.length() > 0);
        situation.findViewById(R.id.mImageViewPlayPreRecording).performClick();
        assertPlaying(recording.getPath());
    }

    // Records with separate start and stop buttons, then requires a non-empty file and an enabled
    // play button before it plays the recording back.
    private void recordAndPlay(View page, String file) {
        page.findViewById(R.id.mImageViewStartRecordingUserAudio).performClick();
        page.findViewById(R.id.mImageViewStopUserRecording).performClick();
        assertTrue(new File(file).length() > 0);
        assertTrue(page.findViewById(R.id.mImageViewPlayUserAudio).isEnabled());
        page.findViewById(R.id.mImageViewPlayUserAudio).performClick();
        assertPlaying(file);
    }

    private void assertPlaying(String path) {
        // DataSource equality means the path must match exactly, files-directory prefix included.
        assertEquals(DataSource.toDataSource(path), last().getDataSource());
        // STARTED, so a prepared but unstarted player fails.
        assertEquals(ShadowMediaPlayer.State.STARTED, last().getState());
    }

    private ShadowMediaPlayer last() {
        // With no player created the list is empty, and get(-1) throws IndexOutOfBoundsException.
        return players.get(players.size() - 1);
    }

    /** The current tab's activity, started from the tab's own intent as the tab host starts it. */
    private static ActivityController<SpellOFunLevelActivity> tab(TabHost tabs) {
        // The current tab spec's shadow yields the intent the tab was given as its content.
        Intent intent = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
        // setup() runs the activity through create, start, resume and visible, as the tab host
        // would.
        return Robolectric.buildActivity(SpellOFunLevelActivity.class, intent).setup();
    }

    private static View page(Activity activity, String question) {
        ViewGroup pager = activity.findViewById(R.id.mLockableViewPager);
        // Lays out the whole window so the pager has created its page children before they are
        // scanned.
        layout(pager.getRootView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Exact match on the question text; the first matching child is returned.
            if (text(pager.getChildAt(i), R.id.mTextViewQuestion).equals(question)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + question);
    }

    /** The grid as the child sees it: "_" for a box to fill. */
    private static String cells(GridView grid) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            EditText cell = grid.getChildAt(i).findViewById(R.id.mEditTextQuestion);
            // An enabled box always counts as "_", whatever has been typed in it. A disabled empty
            // box shows " ", and a disabled filled box shows its letter. For CAT at level 3 this
            // gives "___".
            text.append(cell.isEnabled() ? "_" : cell.getText().length() == 0 ? " " : cell.getText());
        }
        return text.toString();
    }

    /** Types a letter into a box and returns the box's border. */
    private static int type(GridView grid, int cell, String letter) {
        EditText box = grid.getChildAt(cell).findViewById(R.id.mEditTextQuestion);
        // Focus comes before the append, so the text lands in the focused box.
        box.requestFocus();
        box.append(letter);
        // getCreatedFromResId gives the resource the background drawable was inflated from.
        return shadowOf(box.getBackground()).getCreatedFromResId();
    }

    /** Taps a reply and returns its box's mark. */
    private static int answer(ListView options, int option) {
        // Lays out the window so the list's option rows exist before one is clicked.
        layout(options.getRootView());
        // The index serves as the position and also as the row id.
        options.performItemClick(options.getChildAt(option), option, option);
        // The mark is read from the tapped row's result box after the click.
        return shadowOf(options.getChildAt(option).findViewById(R.id.mImageViewResultBox).getBackground()).getCreatedFromResId();
    }

    private static ConversationMenuActivity back(Activity from) throws InterruptedException {
        // After back, start fetches the menu screen again for the test to go on with.
        pressBack(from);
        return start(ConversationMenuActivity.class, from);
    }
}
