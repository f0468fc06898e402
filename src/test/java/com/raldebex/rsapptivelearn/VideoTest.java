/*
 * Exercises the sample book EN_C1's videos end to end under Robolectric. A dashboard tile or list
 * row starts a download service, download() runs that service until the file appears, and the same
 * tap then opens the player. setUp gives every media file a 3-second length and installs EN_C1 for
 * class 1 before each test, while the server rule serves the clips from the stub data's
 * files/apps/videos/EN_C1. The player tests step app time on the main looper to reach in-video
 * questions, which question() reads and answer() taps through, or to check the elapsed time. The
 * last test plays a file placed by hand, opened through the Downloads menu.
 */
package com.raldebex.rsapptivelearn;

import static com.raldebex.rsapptivelearn.TestSteps.data;
import static com.raldebex.rsapptivelearn.TestSteps.idle;
import static com.raldebex.rsapptivelearn.TestSteps.installBooks;
import static com.raldebex.rsapptivelearn.TestSteps.layout;
import static com.raldebex.rsapptivelearn.TestSteps.mediaLasts;
import static com.raldebex.rsapptivelearn.TestSteps.openChapter;
import static com.raldebex.rsapptivelearn.TestSteps.server;
import static com.raldebex.rsapptivelearn.TestSteps.start;
import static com.raldebex.rsapptivelearn.TestSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.adapter.DashBoardAdapter;
import com.raldebex.rsapptivelearn.bean.ItemBean;
import com.raldebex.rsapptivelearn.helper.DataBaseHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.multiDownloader.demo.entity.DashBoardAnimationAppInfo;
import com.raldebex.rsapptivelearn.services.AnimationService;
import com.raldebex.rsapptivelearn.services.DashBoardAnimationService;
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.animation.AnimationListActivity;
import com.raldebex.rsapptivelearn.ui.menuHome.MenuActivity;
import com.raldebex.rsapptivelearn.ui.videoPlayer.VideoPlayer;
import com.raldebex.rsapptivelearn.util.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * The sample book's videos downloaded from the server stand-in and played, with the
 * in-video questions, the video list and the picture-in-picture player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Where the download services write finished and temporary files, under filesDir; the tests
     * assert on the files here rather than on service state.
     */
    private final File videos = new File(app.getFilesDir(), ResponseString.DOWNLOAD_DIR);
    /**
     * The served copies, read to compare downloaded bytes against and copied to place a video as
     * if already downloaded.
     */
    private final Path served = data().resolve("files/apps/videos/EN_C1");
    private DataBaseHelper db;

    @Rule
    public final ExternalResource server = server();

    @Before
    public void setUp() throws Exception {
        // The device knows each media file's length: 3 s, as the served clips.
        mediaLasts(3000);
        db = new DataBaseHelper(app);
        // Each test starts from EN_C1 stored, verified for class "1" and unzipped, so
        // openChapter("1", …) opens it.
        installBooks(db, "1", "EN_C1");
    }

    @Test
    public void dashboardVideoDownloadsThenPlaysAndAsksItsQuestions() throws Exception {
        DashBoardActivity dash = openChapter("1", 0);
        tile(dash, "Animation").findViewById(R.id.mImageViewDashBoard).performClick();
        // The first tap on a video not yet downloaded starts DashBoardAnimationService; download()
        // runs it, since Robolectric only records the start.
        download(DashBoardAnimationService.class, new File(videos, "hello_song.mp4"));
        DashBoardAnimationAppInfo row = ((DashBoardAdapter) ((RecyclerView) dash.findViewById(R.id.mRecyclerView)).getAdapter()).mAnimationAppInfo.get(0);
        // After the download, the adapter's first animation row must report 100 and the size text
        // of a finished 6002-of-6002 download; a completion notification must be posted and the
        // video row stored under EN_C1.
        assertEquals(100, row.getProgress());
        assertEquals(Utils.getDownloadPerSize(6002, 6002), row.getDownloadPerSize());
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Download Complete", done.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("hello_song.mp4", db.getAllVideos("EN_C1").get(0).getFileName());

        // The same tap, now that the file and its row exist, opens the player instead, passing
        // only the file name in testFilePath.
        tile(dash, "Animation").findViewById(R.id.mImageViewDashBoard).performClick();
        Intent play = shadowOf(dash).getNextStartedActivity();
        assertEquals("hello_song.mp4", play.getStringExtra("testFilePath"));
        // play() clears earlier dialogs first, so question() below only sees dialogs this player
        // shows.
        VideoPlayer player = play(play);

        // Second 1: the first question pauses the video; the right answer plays on to the next.
        assertEquals("1. Who says hello first?", question(player));
        answer("The cat", "Correct Answer");
        assertEquals("2. How many friends are there?", question(player));
        // A wrong answer plays on from the question's seekTo second (1), before the question.
        answer("One", "Wrong Answer");
        // 300 ms of app time after continuing; the seek bar counts milliseconds here, so a value
        // between 1000 and 2000 means playback resumed from second 1 rather than staying at the
        // question or returning to 0.
        idle(300);
        int at = ((SeekBar) player.findViewById(R.id.mSeekBarVcv)).getProgress();
        assertTrue("at " + at, at > 1000 && at < 2000);
    }

    @Test
    public void pausedDashboardDownloadResumesWithARangeInANewService() throws Exception {
        // Leaving the dashboard mid-download pauses it and stops the service; the temp file stays.
        byte[] video = Files.readAllBytes(served.resolve("hello_song.mp4"));
        videos.mkdirs();
        // Only the first 2000 bytes of the clip, under the temporary name the dashboard download
        // uses, as a paused download leaves them.
        Files.write(new File(videos, "temphello_song.mp40.mp4").toPath(), Arrays.copyOf(video, 2000));
        DashBoardActivity dash = openChapter("1", 0);
        tile(dash, "Animation").findViewById(R.id.mImageViewDashBoard).performClick();
        download(DashBoardAnimationService.class, new File(videos, "hello_song.mp4"));
        // The finished file must equal the served clip byte for byte, so the partial bytes must
        // end up completed, neither left short nor doubled.
        assertArrayEquals(video, Files.readAllBytes(new File(videos, "hello_song.mp4").toPath()));
    }

    @Test
    public void videoListDownloadsOneAndPlaysIt() throws Exception {
        // Chapter row 1 rather than 0: its dashboard has the Animations tile that opens the
        // two-video list.
        DashBoardActivity dash = openChapter("1", 1);
        tile(dash, "Animations").findViewById(R.id.mCardView).performClick();
        AnimationListActivity list = start(AnimationListActivity.class, dash);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        layout(rows);
        assertEquals("Rain Song", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName_animation)).getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());

        // The row's one button first starts AnimationService; after the download and a fresh
        // layout, the same button starts the player with the absolute path in VideoPath.
        rows.getChildAt(0).findViewById(R.id.btnDownload_animation).performClick();
        download(AnimationService.class, new File(videos, "rain_song.mp4"));
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.btnDownload_animation).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(new File(videos, "rain_song.mp4").getAbsolutePath(), play.getStringExtra("VideoPath"));
        VideoPlayer player = play(play);
        // 1.5 s of app time into the 3-second clip shows 00:01 elapsed, and no question dialog
        // appears for this video.
        idle(1500);
        assertEquals("00:01", text(player, R.id.mTextViewVcvElapsed));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadedVideoPlaysInThePictureInPicturePlayer() throws Exception {
        // The download service leaves the file and its tableVideos row.
        videos.mkdirs();
        // Sets up by hand what a finished download leaves: the file in videos and its video row
        // for EN_C1.
        Files.copy(served.resolve("rain_song.mp4"), new File(videos, "rain_song.mp4").toPath());
        ItemBean row = new ItemBean();
        row.setItemName("Rain Song");
        row.setFileName("rain_song.mp4");
        row.setBookCode("EN_C1");
        db.addVideos(row);
        DashBoardActivity dash = openChapter("1", 0);
        // The popup is built from NOTIFICATION_LIST and clicked at the position of "Downloads", so
        // the item is found by name and not by a fixed index.
        String[] menu = ResponseString.NOTIFICATION_LIST.toArray(new String[0]);
        int item = Arrays.asList(menu).indexOf("Downloads");
        ((ListView) dash.popupMenu(dash, dash, menu).getContentView()).performItemClick(null, item, item);
        MenuActivity downloads = start(MenuActivity.class, dash);
        RecyclerView rows = downloads.findViewById(R.id.mRecyclerView);
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.list_mCardView_animation).performClick();
        // The player starts asynchronously, so the loop steps up to 100 rounds of 50 ms app time
        // and 20 ms real time until it reports playing.
        ExoMediaPlayer pip = start(ExoMediaPlayer.class, downloads);

        Player player = ((PlayerView) pip.findViewById(R.id.player_view)).getPlayer();
        for (int i = 0; i < 100 && !player.isPlaying(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue(player.isPlaying());
        // The media item's URI must be the plain absolute path of the file placed above.
        assertEquals(new File(videos, "rain_song.mp4").getAbsolutePath(), player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Runs the download service the tap started (Robolectric starts none) until the file is whole. */
    private void download(Class<? extends android.app.Service> type, File file) throws InterruptedException {
        // Robolectric records startService without running it, so the next recorded intent is
        // checked to be the expected service, then driven by hand through onCreate and
        // onStartCommand (flags 0, start id 1).
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), start.getComponent().getClassName());
        Robolectric.buildService(type, start).create().startCommand(0, 1);
        // Polls up to 200 times, 25 ms apart (5 s), until the file exists and the main looper has
        // nothing pending; each pass runs what the service's threads posted.
        for (int i = 0; i < 200 && !(file.exists() && shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last sleep and idle, since the file can appear before the service's final main-thread
        // updates, such as the progress row and notification the callers check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
    }

    private VideoPlayer play(Intent intent) {
        // Reset before building the player, so getLatestDialog only returns dialogs from this
        // player.
        ShadowDialog.reset();
        return Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
    }

    /** Plays on until a question dialog shows, and returns its text. */
    private static String question(Activity player) {
        // Up to 40 steps of 100 ms app time (4 s, more than the 3 s clip); only a showing dialog
        // that contains txtQuestion counts, so other dialogs are skipped.
        for (int i = 0; i < 40; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txtQuestion) != null) {
                return ((TextView) dialog.findViewById(R.id.txtQuestion)).getText().toString();
            }
            idle(100);
        }
        throw new AssertionError("no question shown");
    }

    /** Taps the choice, checks the verdict and continues. */
    private static void answer(String choice, String verdict) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.rvAnswerList);
        // Laid out first so the choices exist as child views; the option whose text ends with a
        // space and the choice is clicked, allowing any prefix before the choice.
        layout(choices);
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView option = choices.getChildAt(i).findViewById(R.id.spinnerText);
            if (option.getText().toString().endsWith(" " + choice)) {
                option.performClick();
            }
        }
        // The verdict dialog is now the latest; Continue resumes playback, and the reset keeps the
        // next question() from finding this dialog.
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(verdict, ((TextView) result.findViewById(R.id.tvResult)).getText().toString());
        result.findViewById(R.id.btnContinue).performClick();
        ShadowDialog.reset();
    }

    /**
     * Unlike TestSteps.tile, returns the laid-out row view so the caller can click a chosen child,
     * either the image or the card; only rows laid out on the 1080x1920 screen are searched.
     */
    private static View tile(DashBoardActivity dash, String name) {
        RecyclerView grid = dash.findViewById(R.id.mRecyclerView);
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.mTextViewDashboard)).getText().toString().equals(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + name);
    }
}
