/*
 * Plays audio files from the app's files directory, listed from the database playlist, with
 * play/pause, 5-second skip buttons and a seek bar. The adapter calls mOnButtonClick with a row
 * index and an Audio item; the method stores the index in the static OnItemClickedPosition,
 * enables the controls and passes the item to playSong. playSong releases the shared static
 * mediaPlayer and creates a new one for the chosen file. The UpdateSongTime runnable then keeps
 * reposting itself on myHandler to refresh the time labels and the seek bar. Controls start
 * disabled and the seek bar hidden until a track is chosen. onDestroy removes the runnable, resets
 * the stored position, and stops and releases the player.
 */
package com.raldebex.rsapptivelearn.ui.audioPlayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.AudioListAdapter;
import com.raldebex.rsapptivelearn.bean.Audio;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer extends BaseActivity{

	private List<Audio> AUDIO_LIST = new ArrayList<Audio>();
	private ListView listView;
	/**
	 * Public and static, so it is reachable without an instance. playSong replaces it with a new
	 * player for each track.
	 */
	public static MediaPlayer mediaPlayer;
	private ImageButton forwardButton,backwordButton;
	private TextView songTitle,startDuration,finishDuration;
	private LinearLayout musicbackground;
	private static ImageButton pause;
	/**
	 * A value of -1 means no track is selected. onDestroy resets it to -1.
	 */
	public static int OnItemClickedPosition = -1;
	private AudioListAdapter audioListAdapter;
	private SeekBar seekBar;
	public Handler myHandler = new Handler();
	private int startTime = 0;
	private int finishTime = 0;
	/**
	 * Skip steps in milliseconds: each button moves 5 seconds.
	 */
	private final int forwardTime = 5000;
	private final int backwardTime = 5000;
	String mChapterName;

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key always opens ChapterListActivity and finishes, and the event is still
		// passed to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(AudioPlayer.this, ChapterListActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/*******************************************************
	 *                                                     *
	 *           	on create                              *
	 *                                                     *
	 *******************************************************/
	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new CommonUtils(this).screenCaptureFLAGSECURE();
		setContentView(R.layout.activity_audio_view);
		mChapterName = pHelper.getString(ResponseString.CHAPTER_NAME, ResponseString.BLANK);
		setActionBar(this, mChapterName);
		// A placeholder player, so the pause and seek handlers have a non-null object before any
		// track is chosen.
		mediaPlayer =new MediaPlayer();
		musicbackground = (LinearLayout) findViewById(R.id.musicbackground);
		pause = (ImageButton) findViewById(R.id.Button1);
		listView = (ListView) findViewById(R.id.list);

		startDuration = (TextView) findViewById(R.id.txt1);
		finishDuration = (TextView) findViewById(R.id.txt2);
		backwordButton = (ImageButton) findViewById(R.id.Button2);
		forwardButton = (ImageButton) findViewById(R.id.Button3);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		songTitle = (TextView) findViewById(R.id.txt3);

		Drawable bgDrawable = Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER + ResponseString.APP_HEADER_BACKGROUND, this);
		musicbackground.setBackground(bgDrawable);
		/********************************************************************
		 *
		 *      initializing
		 *
		 ********************************************************************/
		seekBar.setVisibility(View.INVISIBLE);/*****to hide seekbar******/
		// The skip and pause buttons stay disabled until mOnButtonClick and playSong enable them.
		backwordButton.setEnabled(false);
		forwardButton.setEnabled(false);
		seekBar.setProgress(0);
		seekBar.setMax(100);
		pause.setEnabled(false);
		// Getting all songs list
		AUDIO_LIST.clear();
		// The cleared list is replaced by the playlist query result, and that new list is the one
		// passed to the adapter.
		AUDIO_LIST = dbHelper.getPlayList();

		// Creating Adaptor Instance
		audioListAdapter = new AudioListAdapter(this, AUDIO_LIST);
		listView.setAdapter(audioListAdapter);
 		audioListAdapter.notifyDataSetChanged();

		pause.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The icon shows the next available action: audio_play after pausing, audio_pause
				// after starting.
				if (mediaPlayer.isPlaying()){
					mediaPlayer.pause();
					pause.setImageResource(R.drawable.audio_play);
				}else{
					mediaPlayer.start();
					pause.setImageResource(R.drawable.audio_pause);
				}
			}
		});

		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			/*******************************************************
			 *                                                     *
			 *             	OnProgressChanged                      *
			 *                                                     *
			 *******************************************************/
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {}

			/*******************************************************
			 *                                                     *
			 *             	onStartTrackingTouch                      *
			 *                                                     *
			 *******************************************************/
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
				// Stops the refresh loop while the user drags, so the runnable does not move the
				// thumb under the finger.
				myHandler.removeCallbacks(UpdateSongTime);
			}
			/*******************************************************
			 *                                                     *
			 *             	OnStopTrackingTouch                      *
			 *                                                     *
			 *******************************************************/
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				myHandler.removeCallbacks(UpdateSongTime);
				int totalDuration = mediaPlayer.getDuration();
				// Utils.progressToTimer maps the bar's 0–100 progress onto the track duration in
				// milliseconds, and the player then seeks there.
				int currentPosition = Utils.progressToTimer(seekBar.getProgress(), totalDuration);
				// forward or backward to certain seconds
				mediaPlayer.seekTo(currentPosition);
				// update timer progress again
				updateProgressBar();
				
			}
		});

		backwordButton.setOnClickListener(new OnClickListener() {
			/*******************************************************
			 *                                                     *
			 *             	BackwardButton                      *
			 *                                                     *
			 *******************************************************/
			public void onClick(View v) {
				int temp = mediaPlayer.getCurrentPosition();
				// For example, at 3000 ms, 3000 − 5000 is below 0, so playback seeks to 0 and the
				// icon switches to pause.
				if ((temp - backwardTime) >= 0) {
					mediaPlayer.seekTo(temp - backwardTime);		
				} else {
					mediaPlayer.seekTo(0);
					pause.setImageResource(R.drawable.audio_pause);
				}
			}
		});

		forwardButton.setOnClickListener(new OnClickListener() {
			/*******************************************************
			 *                                                     *
			 *             	ForwardButton                      *
			 *                                                     *
			 *******************************************************/
			public void onClick(View v) {
				// seek 5000 milliseconds from current position
				int temp = mediaPlayer.getCurrentPosition();// current position
				int endTime = mediaPlayer.getDuration();
				// For example, at 58000 ms in a 60000 ms track, 63000 is past the end, so playback
				// seeks to 60000 and the icon switches to play.
				if ((temp + forwardTime) <= endTime) {
					mediaPlayer.seekTo(temp + forwardTime);
				} else {
					mediaPlayer.seekTo(endTime);
					pause.setImageResource(R.drawable.audio_play);
				}
			}
		});
	}

	/*******************************************************
	 *                                                     *
	 *       To update seekbar progress                    *
	 *                                                     *
	 *******************************************************/
	public void updateProgressBar() {
		// The first refresh runs 100 ms later. After that, the runnable schedules itself.
		myHandler.postDelayed(UpdateSongTime, 100);
	}

	private final Runnable UpdateSongTime = new Runnable() {
		/*******************************************************
		 *                                                     *
		 *             	 Update Song Time                    *
		 *                                                     *
		 *******************************************************/
		public void run() {
			// Reads the position and duration in milliseconds, formats both labels, and converts
			// their ratio to the seek bar's 0–100 scale.
			startTime = mediaPlayer.getCurrentPosition();
			finishTime = mediaPlayer.getDuration();
			startDuration.setText("" + Utils.milliSecondsToTimer(startTime));
			finishDuration.setText("" + Utils.milliSecondsToTimer(finishTime));
			int progress = Utils.getProgressPercentage(startTime, finishTime);// getting the current progress
			seekBar.setProgress(progress);// updating the seekBar

			// Reposting with a 0 delay keeps the runnable running on every pass of the main looper
			// until removeCallbacks is called.
			myHandler.postDelayed(this, 0);// runs again after 0 milliseconds
			// To check whether the song has finished
			if (progress == 100) {
				pause.setImageResource(R.drawable.audio_play);// if it is true, set resource
			}
		}
	};

	/*******************************************************
	 *                                                     *
	 *             	mOnButtonClick                      *
	 *                                                     *
	 *******************************************************/
	public void mOnButtonClick(int xPos, Audio audio) {
		audioListAdapter.notifyDataSetChanged();
		// Cancels the loop for the previous track before switching, so only one refresh loop runs.
		myHandler.removeCallbacks(UpdateSongTime);
		seekBar.setVisibility(View.VISIBLE);
		forwardButton.setEnabled(true);
		backwordButton.setEnabled(true);
		OnItemClickedPosition = xPos;
		playSong(audio);
		songTitle.setText(audio.getAudioName());
	}

	/*******************************************************
	 *                                                     *
	 *             	Play Song                      *
	 *                                                     *
	 *******************************************************/
	public void playSong(Audio audio) {
		try {
			pause.setEnabled(true);
			// The old player is released before a new one is created. MediaPlayer.create returns
			// null when the file cannot be prepared; in that case an unprepared player takes its
			// place, pause is disabled, and the method returns before start.
			mediaPlayer.release();
			String audioPath = getFilesDir() + File.separator + ResponseString.APP + File.separator + audio.getAudioLink();
			mediaPlayer =MediaPlayer.create(getApplicationContext(), Uri.fromFile(new File(audioPath)));
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
				pause.setEnabled(false);
				return;
			}

		} catch (IllegalArgumentException e) {
			// Both exceptions are only printed, and control still continues to the start block
			// below.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// Starts playback, resets the bar to 0 of 100, and begins the refresh loop.
		runOnUiThread(new Runnable() {
			public void run() {
               
				mediaPlayer.start();
				pause.setImageResource(R.drawable.audio_pause);
				seekBar.setProgress(0);
				seekBar.setMax(100);
				// Updating progress bar
				updateProgressBar();
			}
		});
	}
	
	/*******************************************************
	 *                                                     *
	 *             	onDestroy                      *
	 *                                                     *
	 *******************************************************/
	public void onDestroy() {
		// UpdateSongTime is assigned once when the activity is constructed, so this branch runs,
		// removing the loop, calling super.onDestroy and clearing the list.
		if (UpdateSongTime != null) {
			myHandler.removeCallbacks(UpdateSongTime);
			super.onDestroy();
			AUDIO_LIST.clear();
		}
		
		// Resetting the static index means a later AudioPlayer starts with no selection.
		OnItemClickedPosition = -1;
		
		// The static player is stopped and then released, so its resources are freed when the
		// activity is destroyed.
		mediaPlayer.stop();
		mediaPlayer.release();
	}
}
