/*
 * Lists speaking situations, one card per string, each with a record button and a play button for
 * the user's own recording, which is stored as a file under the app's files directory. All rows'
 * click handlers share adapter-wide state: setXp and setPosition let one row at a time hold the
 * controls, while ListenStop and RecordStop say whether that row is playing or recording. The
 * first click on either button of a free row claims it. Clicks on other rows then do nothing until
 * that row's playback or recording ends or a step fails. Playback uses the static
 * BaseActivity.mPlayer, and recording uses the single MediaRecorder kept in mRecorder.
 */
package com.raldebex.rsapptivelearn.adapter.conversation;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseString;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  This Adapter is used to show list of speak Exercise of each Sets.
 *
 */
public class SpeakListAdapter extends RecyclerView.Adapter<SpeakListAdapter.ExerciseListViewHolder> {

    // Declare Variable
    private final Activity mContext;
    private final String SUBJECT;
    /**
     * One entry per situation card. Its text is the card body and its size is the item count.
     */
    private List<String> SPEAK_SITUATION_LIST = new ArrayList<>();
    /**
     * One recorder reused across rows. It is released before a new one is built, and reset after
     * each stop.
     */
    private MediaRecorder mRecorder;
    private Animation animation;
    private final int lastPosition = -1;
    /**
     * Each bind overwrites this shared path, so both click handlers rebuild it from their own
     * captured position before using it.
     */
    private String RecordedAudioPath = null;

    // Declare Variable for Exercise List
    private final GradientDrawable shape;
    private final float mRadiusSize;
    private final int mColor;
    /**
     * True while the claimed row has been asked to play. A second click on that row's play button
     * then takes the stop branch.
     */
    boolean ListenStop;
    /**
     * True while the claimed row has been asked to record. A second click on that row's record
     * button then takes the stop branch.
     */
    boolean RecordStop;
    // Declare Variable Position
    int setXp;
    int setPosition;
    /**
     * Set only after start() succeeds, so the stop branch calls stop() only on a recorder that is
     * actually running.
     */
    boolean recording;
    /**
     * Built into the recording file name so each set keeps separate files.
     */
    private final int jsonGetIndex;
    int ViewPosition;



    // Constructor
    public SpeakListAdapter(int color, List<String> list, String s, Activity context, int jsonListIndex) {

        this.mContext = context;
        SUBJECT = s;
        SPEAK_SITUATION_LIST= list;
        this.mColor = color;
        this.jsonGetIndex = jsonListIndex;
        // Rounded shape with the given color
        shape = new GradientDrawable();
        mRadiusSize = context.getResources().getDimension(R.dimen.corner_radius);
        shape.setCornerRadius(mRadiusSize);
        shape.setColor(color);

        // Player instance create
        BaseActivity.mPlayer = new MediaPlayer();
    }

    @Override
    public int getItemCount() {
        return SPEAK_SITUATION_LIST.size();
    }

    @Override
    public void onBindViewHolder(final ExerciseListViewHolder contactViewHolder, final int position) {

        // Initialize Font
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);

        // path of the recorded user audio
        RecordedAudioPath = mContext.getFilesDir() + File.separator + mContext.getString(R.string.app_name) + "_set" + jsonGetIndex + "1_speak_situation " + (position + 1) + ".3gpp";
        contactViewHolder.mTextViewSpeakTitle.setTypeface(typeface);
        contactViewHolder.mTextViewSpeakTitle.setText("Situation " + (position + 1));
        contactViewHolder.mTextViewSpeakTitle.setTextColor(Color.BLACK);
        contactViewHolder.mTextViewSpeakCase1Body.setTypeface(typeface);
        contactViewHolder.mTextViewSpeakCase1Body.setText(SPEAK_SITUATION_LIST.get(position));
        contactViewHolder.mTextViewSpeakCase1Body.setTextColor(Color.BLACK);

        contactViewHolder.mImageViewPlayPreRecording.setTag(position);
        contactViewHolder.mImageViewStartRecordingUserAudio.setTag(position);

        // Icons are reset to the defaults on every bind (record enabled, play disabled), because a
        // recycled holder still shows the previous row's state.
        contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.ic_record_convesation);
        contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_listen_disable_pre_recorded_conversation);
        // for play pre_recorded user audio is exists or not
        if (isUserAudioRecorded(RecordedAudioPath)) {
            contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.ic_record_convesation);
            contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_listen_pre_recorded_conversation);
        }

        contactViewHolder.mCardView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        contactViewHolder.mCardView.setTag(position);

        setAnimation(contactViewHolder.mCardView, position);


        contactViewHolder.mImageViewPlayPreRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with no row claimed, a tap on row 2 sets setPosition to 2 and setXp to
                // 1. A later tap on row 4 gives ViewPosition 4, which matches neither branch
                // below, so it is ignored.
                ViewPosition = (int) v.getTag();
                if (setXp == 0) {
                    setPosition = ViewPosition;
                    setXp++;
                }

                // for play pre_recorded user audio
                RecordedAudioPath = mContext.getFilesDir() + File.separator + mContext.getString(R.string.app_name) + "_set" + jsonGetIndex + "1_speak_situation " + (position + 1) + ".3gpp";

                // Start branch: this row holds the controls and is not yet marked as playing.
                if (!ListenStop && ViewPosition == setPosition) {
                    ListenStop = true;
                    setPosition = ViewPosition;
                    if(isUserAudioRecorded(RecordedAudioPath)){
                        if (BaseActivity.mPlayer != null) {
                            // stopAudio stops the shared player if it is playing, and releases it.
                            stopAudio();
                        }
                        try {
                            BaseActivity.mPlayer = new MediaPlayer();

                            // Plays the file recorded for this row's situation.
                            BaseActivity.mPlayer.setDataSource(RecordedAudioPath);

                            // A failed prepare frees the controls. A failed start is only logged,
                            // and the icons still switch to the playing state.
                            try {
                                BaseActivity.mPlayer.prepare();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ListenStop = false;
                                setXp = 0;
                                return;
                            }
                            try {
                                BaseActivity.mPlayer.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // While playing, the play button shows stop and the record icon
                            // appears disabled.
                            contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_stop_audio_conversation);
                            contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.record_disable_conversation);

                            // When playback ends, the player is released, both icons return to
                            // idle and the claim is freed so any row can be used again.
                            BaseActivity.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    stopAudio();
                                    contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_listen_pre_recorded_conversation);
                                    contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.ic_record_convesation);
                                    ListenStop = false;
                                    setXp = 0;

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // No recording exists, so the claim is freed at once and the icons stay as
                        // they are.
                        ListenStop = false;
                        setXp = 0;
                    }
                } else if (ViewPosition == setPosition) {
                    ListenStop = false;
                    if (BaseActivity.mPlayer != null) {
                        stopAudio();
                        contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_listen_pre_recorded_conversation);
                        contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.ic_record_convesation);
                    } else {
                        contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_listen_disable_pre_recorded_conversation);
                        contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.ic_record_convesation);
                    }
                    // Frees the claim so any row can be tapped next.
                    setXp = 0;
                }
            }
        });

        contactViewHolder.mImageViewStartRecordingUserAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPosition = (int) v.getTag();
                if (setXp == 0) {
                    setPosition = ViewPosition;
                    setXp++;
                }
                // path for the user audio recording
                RecordedAudioPath = mContext.getFilesDir() + File.separator + mContext.getString(R.string.app_name) + "_set" + jsonGetIndex + "1_speak_situation " + (position + 1) + ".3gpp";

                // Start branch for recording on the claimed row.
                if (!RecordStop && ViewPosition == setPosition) {
                    RecordStop = true;
                    setPosition = ViewPosition;
                    try {
                        // delete old recording if exists
                        if (isUserAudioRecorded(RecordedAudioPath)) {
                            File file = new File(RecordedAudioPath);
                            file.delete();
                        }
                        contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_listen_disable_pre_recorded_conversation);
                        contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.recording_stop_conversation);
                        // The previous recorder is released before a new one replaces it.
                        if (mRecorder != null) {
                            mRecorder.release();
                        }
                        mRecorder = new MediaRecorder();
                        // MediaRecorder needs the source and output format set before the encoder
                        // and output file, and prepare() must be called before start(). This
                        // records from the microphone as AAC in a 3GPP container.
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        mRecorder.setOutputFile(RecordedAudioPath);
                        mRecorder.prepare();
                        mRecorder.start();
                        recording = true;

                    } catch (IllegalStateException | IOException e) {
                        e.printStackTrace();
                        recording = false;
                        RecordStop = false;
                        setXp = 0;
                        contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.ic_record_convesation);
                    }

                    try {
                        // This pauses the current thread, which is the UI thread inside a click
                        // handler, for 400 ms.
                        Thread.sleep(400);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (ViewPosition == setPosition) {
                    try {
                        RecordStop = false;
                        if (mRecorder != null) {
                            if (recording) {
                                // stop() finishes the file, and reset() returns the recorder to
                                // its idle state so it can be released on the next recording.
                                mRecorder.stop();// stop the recording
                                mRecorder.reset();
                                contactViewHolder.mImageViewPlayPreRecording.setBackgroundResource(R.mipmap.ic_listen_pre_recorded_conversation);
                                contactViewHolder.mImageViewStartRecordingUserAudio.setBackgroundResource(R.mipmap.ic_record_convesation);

                                recording = false;
                                setXp = 0;
                            }
                        }
                        try {
                            Thread.sleep(400);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Only checks that a file exists at the path. Its length or content is not examined.
     */
    private boolean isUserAudioRecorded(String name) {


        File file = new File(name);
        return file.exists();
    }

    /**
     * Stop audio if it move from list to list or play once
     */
    private void stopAudio() {
        // Stops only a player that is playing, then releases it and clears the static field, so
        // the next playback builds a new player.
        if (BaseActivity.mPlayer != null) {
            if (BaseActivity.mPlayer.isPlaying()) {
                BaseActivity.mPlayer.stop();
            }
            BaseActivity.mPlayer.release();
            BaseActivity.mPlayer = null;
        }
    }

    /**
     * Apply animation for option
     *
     * @param view view
     * @param i    position
     */
    private void setAnimation(View view, int i) {
        // Even positions slide in from the left and odd ones from the right. Because lastPosition
        // is fixed at -1, every bind animates.
        if (i > lastPosition) {
            if (i % 2 == 0) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
            } else {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
            }
            view.startAnimation(animation);
        }
    }

    @Override
    public ExerciseListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.speak_list_item, viewGroup, false);
        return new ExerciseListViewHolder(itemView);
    }

    /**
     * Caches the title, body, both buttons and the card found by id in speak_list_item.
     */
    public static class ExerciseListViewHolder extends RecyclerView.ViewHolder {

        protected TextView mTextViewSpeakTitle, mTextViewSpeakCase1Body;
        protected ImageView mImageViewPlayPreRecording, mImageViewStartRecordingUserAudio;
        protected CardView mCardView;

        public ExerciseListViewHolder(View v) {
            super(v);

            // initialize variables
            mTextViewSpeakTitle = (TextView) v.findViewById(R.id.mTextViewSpeakTitle);
            mTextViewSpeakCase1Body = (TextView) v.findViewById(R.id.mTextViewSpeakCase1Body);
            mImageViewPlayPreRecording = (ImageView) v.findViewById(R.id.mImageViewPlayPreRecording);
            mImageViewStartRecordingUserAudio = (ImageView) v.findViewById(R.id.mImageViewStartRecordingUserAudio);
            mCardView = (CardView) v.findViewById(R.id.list_mCardView);

        }

    }


}
