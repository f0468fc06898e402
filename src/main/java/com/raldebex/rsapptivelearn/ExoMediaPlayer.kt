/*
 * Plays one video from a link kept in preferences in a full-screen ExoPlayer activity, and moves
 * it into a picture-in-picture window on back press or when the user leaves the app, where the
 * device supports it. onResume builds a fresh player, and onStop releases it and ends the task, so
 * each return to the screen starts from a new player. The playback position and playing flag pass
 * through onPause, the saved-state bundle and the PiP callbacks, so the new player can seek back.
 * In PiP a single remote action toggles play and pause through a broadcast that the activity
 * registers only while the window is in PiP.
 */
package com.raldebex.rsapptivelearn

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.raldebex.rsapptivelearn.databinding.ActivityExoMediaPlayerBinding
import com.raldebex.rsapptivelearn.helper.PreferenceHelper
import com.raldebex.rsapptivelearn.model.ResponseString

class ExoMediaPlayer : AppCompatActivity() {

    private lateinit var binding: ActivityExoMediaPlayerBinding
    private lateinit var pHelper: PreferenceHelper
    private lateinit var link: String
    private var playerView: PlayerView? = null
    private lateinit var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder
    /**
     * Position in milliseconds taken from the player; onResume seeks to it only when it is above
     * zero, so a saved 0 starts from the beginning.
     */
    private var videoPosition: Long = 0
    /**
     * Starts true and is cleared by checkPIPPermission after a PiP request fails, after which back
     * press finishes the activity instead of retrying PiP.
     */
    private var isPIPModeEnabled: Boolean = true
    /**
     * Defaults to true so the first initialize starts playback on its own; later it mirrors the
     * player's state when it was last saved.
     */
    private var videoIsPlaying: Boolean = true
    private lateinit var player: ExoPlayer
    private val labelPlay: String by lazy { getString(R.string.play_) }
    private val labelPause: String by lazy { getString(R.string.pause) }
    /**
     * Set to the negation of the PiP state in onPictureInPictureModeChanged, so onResume skips
     * rebuilding the player right after the window leaves PiP.
     */
    private var isPipMode = false

    companion object {
        /**
         * Points at the live instance; onDestroy clears it only if it still refers to that same
         * instance.
         */
        var exoMediaPlayer: ExoMediaPlayer? = null
        const val ARG_VIDEO_POSITION = "VideoActivity.POSITION"
        const val ARG_VIDEO_IS_PLAYING = "VideoActivity.IS_PLAYING"
        private const val ACTION_MEDIA_CONTROL = "media_control"
        private const val EXTRA_CONTROL_TYPE = "control_type"
        /**
         * The request codes keep the play and pause PendingIntents apart; the control types are
         * what the receiver switches on.
         */
        private const val REQUEST_PLAY = 1
        private const val REQUEST_PAUSE = 2
        private const val CONTROL_TYPE_PLAY = 1
        private const val CONTROL_TYPE_PAUSE = 2

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_exo_media_player)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        exoMediaPlayer = this
        pHelper = PreferenceHelper(this)
        link = pHelper.getString(ResponseString.VIDEO_LINK, ResponseString.BLANK)

        Log.i("PIP_EXO : ", "onCreate: $link")
        // The builder exists only on API 26+, and createPIPMode is only reached behind the same
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }

        Log.i("PIP_EXO : ", "onCreate")
        // restore the position of Video
        if (savedInstanceState != null) {
            videoPosition = savedInstanceState.getLong(ARG_VIDEO_POSITION)
            videoIsPlaying = savedInstanceState.getBoolean(ARG_VIDEO_IS_PLAYING)
        }

        // Always enabled, so back never pops directly: it enters PiP when the feature is available
        // and allowed, otherwise it finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
                        PackageManager.FEATURE_PICTURE_IN_PICTURE
                    )
                    && isPIPModeEnabled
                ) {
                    Log.i("PIP_EXO : ", "onBackPressed")
                    createPIPMode()
                } else {
                    finish()
                }
            }
        })
    }


    // initialize the exoplayerview
    private fun initialize() {
        playerView = findViewById(R.id.player_view)
        // Creates a new player on each call, so the caller must release any earlier one first, as
        // onResume does.
        player = ExoPlayer.Builder(this).build()
        playerView!!.player = player
        val mediaItem = MediaItem.fromUri(Uri.parse(link))
        player.setMediaItem(mediaItem)
        player.prepare()
        // Resumes playback only if it was playing when its state was last saved; otherwise the
        // video stays paused at the prepared position.
        if (videoIsPlaying) player.play()
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlayingState: Boolean) {
                if (!isPlayingState) {
                    val duration = player.duration
                    Log.d(
                        "time_duration",
                        "Duration: $duration       Current Position: ${player.currentPosition}"
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Playback stopping at or past the duration counts as the end of the
                        // video, so the PiP button is reset to Play.
                        if (player.duration <= player.currentPosition) {
                            updatePictureInPictureActions(
                                R.drawable.ic_play_arrow_24dp,
                                labelPlay,
                                CONTROL_TYPE_PLAY,
                                REQUEST_PLAY
                            )
                        }
                    }
                }

            }

        })
    }

    @RequiresApi(Build.VERSION_CODES.O)
    internal fun updatePictureInPictureActions(@DrawableRes iconId: Int, title: String, controlType: Int, requestCode: Int) {
        // Each call replaces the whole action list, so the PiP window always shows exactly one
        // toggle button.
        val actions = ArrayList<RemoteAction>()
        // The broadcast carries the control type that the receiver reads back; the request code
        // keeps the two PendingIntents from replacing each other.
        val intent = PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
            PendingIntent.FLAG_IMMUTABLE
        )
        val icon = Icon.createWithResource(this, iconId)
        actions.add(RemoteAction(icon, title, title, intent))
        mPictureInPictureParamsBuilder.setActions(actions)
        // Pushing the params updates the button even while the window is already in PiP.
        setPictureInPictureParams(mPictureInPictureParamsBuilder.build())
    }

    override fun onResume() {
        super.onResume()
        Log.i("PIP_EXO : ", "onResume")
        if (!isPipMode) {
            // Releases the earlier player before initialize builds a new one, so only one player
            // holds the decoder.
            if (::player.isInitialized) player.release()
            initialize()
            // Load the media at the saved position.
            if (videoPosition > 0) {
                Log.i("PIP_EXO : ", "onResume - isPipMode")
                player.seekTo(videoPosition)
            }
        }
        binding.playerView.setUseController(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // save the position of video
        Log.i("PIP_EXO : ", "onSaveInstanceState")

        outState.putLong(ARG_VIDEO_POSITION, player.currentPosition)
        outState.putBoolean(ARG_VIDEO_IS_PLAYING, player.isPlaying)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.i("PIP_EXO : ", "onRestoreInstanceState")

        videoPosition = savedInstanceState.getLong(ARG_VIDEO_POSITION)
        videoIsPlaying = savedInstanceState.getBoolean(ARG_VIDEO_IS_PLAYING)
    }

    override fun onPause() {
        super.onPause()
        Log.i("PIP_EXO : ", "onPause")
        // Snapshot taken on every pause so the next onResume can restore the position and play
        // state.
        videoPosition = player.currentPosition
        videoIsPlaying = player.isPlaying
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {

        videoPosition = player.currentPosition
        isPipMode = !isInPictureInPictureMode
        Log.i("PIP_EXO : ", "onPictureInPictureModeChanged: $isPipMode")

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The receiver only listens while in PiP; from API 33 registerReceiver needs an explicit
        // export flag.
        if (isInPictureInPictureMode) {
            // Starts receiving events from action items in PiP mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    broadcastReceiver,
                    IntentFilter(ACTION_MEDIA_CONTROL),
                    RECEIVER_EXPORTED
                );
            } else {
                registerReceiver(
                    broadcastReceiver,
                    IntentFilter(ACTION_MEDIA_CONTROL)
                );
            }
        } else {
            // We are out of PiP mode. We can stop receiving events from it.
            unregisterReceiver(broadcastReceiver)
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null
                || intent.action != ACTION_MEDIA_CONTROL
            ) {
                return
            }
            // This is where we are called back from Picture in Picture action
            // items.
            when (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
                CONTROL_TYPE_PLAY -> {
                    val duration: Long = player.duration
                    // At the end, e.g. duration 60000 and position 60000, Play rewinds to 0
                    // instead of calling play; an unknown duration skips the rewind.
                    if (duration != C.TIME_UNSET && duration <= player.currentPosition) {
                        player.seekTo(0)
                    } else {
                        player.play()
                    }
                    // The button flips to Pause after either branch.
                    updatePictureInPictureActions(
                        R.drawable.ic_pause_24dp,
                        labelPause,
                        CONTROL_TYPE_PAUSE,
                        REQUEST_PAUSE
                    )
                }

                CONTROL_TYPE_PAUSE -> {
                    // Pausing flips the button back to Play, so the button always offers the
                    // opposite of the last request.
                    player.pause()
                    updatePictureInPictureActions(
                        R.drawable.ic_play_arrow_24dp,
                        labelPlay,
                        CONTROL_TYPE_PLAY,
                        REQUEST_PLAY
                    )
                }
            }
        }
    }

    fun startPictureInPictureWithRatio() {
        if (player.isPlaying) {
            // The initial PiP button is chosen from the player's current state: Pause while
            // playing, Play otherwise.
            updatePictureInPictureActions(
                R.drawable.ic_pause_24dp,
                labelPause,
                CONTROL_TYPE_PAUSE,
                REQUEST_PAUSE
            )
        } else {
            updatePictureInPictureActions(
                R.drawable.ic_play_arrow_24dp,
                labelPlay,
                CONTROL_TYPE_PLAY,
                REQUEST_PLAY
            )
        }
        videoPosition = player.currentPosition
        binding.playerView.setUseController(true)
        Log.i("PIP_EXO : ", "startPictureInPictureWithRatio")

        // Requests a 16:9 window; enterPictureInPictureMode returns false when PiP is denied.
        val entered = enterPictureInPictureMode(mPictureInPictureParamsBuilder.setAspectRatio(Rational(16, 9)).build())
        // If the user has turned PiP off for the app, the request fails and the activity stays
        // full screen.
        if (!entered) {
            // Posted to the main looper, so the check runs after this call has returned.
            Handler(Looper.getMainLooper()).post(Runnable {
                checkPIPPermission()
            })
        }
    }

    /**
     * Runs when the user moves away, e.g. with Home, and enters PiP under the same conditions as
     * back press.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            && isPIPModeEnabled
        ) {
            Log.i("PIP_EXO : ", "onUserLeaveHint")
            createPIPMode()
        }
    }

    private fun createPIPMode() {
        Log.i("PIP_EXO : ", "createPIPMode")

        startPictureInPictureWithRatio()
    }

    override fun onStop() {
        super.onStop()
        Log.i("PIP_EXO : ", "onStop")

        // Detaches the view before releasing so it stops using the released player.
        binding.playerView.player = null

        player.release()
        // On PiP-capable devices stopping ends and removes the task, so a closed PiP window or
        // hidden screen does not leave the activity behind; elsewhere it stays in the back stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Log.i("PIP_EXO : ", "finishAndRemoveTask")
            finishAndRemoveTask()
        }
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance's reference from being cleared by an older one
        // being destroyed.
        if (exoMediaPlayer === this) exoMediaPlayer = null
        super.onDestroy()
    }

    /**
     * Trace after a failed request: isPIPModeEnabled becomes false, back is dispatched, the
     * callback skips PiP and calls finish().
     */
    fun checkPIPPermission(): Unit {
        isPIPModeEnabled = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
