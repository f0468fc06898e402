/*
 * Builds one ViewPager page per pronunciation exercise. Each page shows a word with controls to
 * hear a reference clip, record the learner's voice to a per-page file, and play that recording
 * back. instantiateItem inflates the page and wires click listeners. They swap paired start and
 * stop icons and grey out the other controls, so a page runs one audio action at a time. All pages
 * share the player and recorder fields, and each playback click first passes the current player to
 * the hosting activity's mStopAudio. The context must be a PronunciationActivity, because every
 * listener casts it.
 */
package com.raldebex.rsapptivelearn.adapter.pagerAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.PronunciationExerciseBean;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.pronunciation.PronunciationActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Adapter class for Pronunciation Task
 */
public class PronunciationPagerAdapter extends PagerAdapter {
    /**
     * Backs the pages: getCount returns its size and each position indexes into it, so it must not
     * shrink while pages built from it are on screen.
     */
    private final List<PronunciationExerciseBean> mPronunciationBeanList;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Recorder shared by every page; a new one is built on each start-record click and released
     * and nulled on stop-record.
     */
    private MediaRecorder mRecorder;
    /**
     * Player shared by every page and replaced by a new instance on each playback click; listeners
     * read this field when they run, so they see the latest player rather than the one captured
     * when the page was built.
     */
    private MediaPlayer mPlayer;
    /**
     * When true, pages hide the title row and the listen frame, leaving only the word, record and
     * playback controls.
     */
    private boolean recordFlag;
    /**
     * Becomes true only after the recorder's start() returns. The stop handler calls stop() only
     * while it is true, because stopping a recorder that never started throws.
     */
    private boolean recording;

    /**
     * Constructor Initialization
     */
    public PronunciationPagerAdapter(Context context, List<PronunciationExerciseBean> mReadAloudBeans, boolean recordFlag) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mPronunciationBeanList = mReadAloudBeans;
        // Created up front so the first playback click hands a non-null player to mStopAudio.
        mPlayer = new MediaPlayer();
        this.recordFlag = recordFlag;
    }


    /**
     * to get the size of pager adapter
     *
     * @return the integer count object
     */
    @Override
    public int getCount() {
        return mPronunciationBeanList.size();
    }


    /**
     * @param container to get View Pager
     * @param position  to get current Position
     * @return the view object
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without attaching, because the view is added to the container explicitly near
        // the end. The tag records the page's position.
        final View view = mLayoutInflater.inflate(R.layout.pronunciation_pager_item, container, false);
        view.setTag(position);

        // Any failure during setup, such as a missing font asset or a context that is not a
        // PronunciationActivity, is printed. The view is still returned, but addView is skipped,
        // so the pager gets a view that is not in its container.
        try {
            // The typeface is loaded from assets again for every page that is instantiated.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
            TextView mTextViewPronunciationWords = view.findViewById(R.id.mTextViewPronunciationWords);
            TextView mTextViewListen = view.findViewById(R.id.mTextViewListen);
            TextView mTextViewRecord = view.findViewById(R.id.mTextViewRecord);
            TextView mTextViewPlayRecordedAudio = view.findViewById(R.id.mTextViewPlayRecordedAudio);
            final ImageView mImageViewPlayPreRecording, mImageViewStopPreRecording,
                    mImageViewStartRecordingUserAudio, mImageViewStopUserRecording, mImageViewPlayUserAudio, mImageViewStopUserAudio;
            mImageViewPlayPreRecording = view.findViewById(R.id.mImageViewPlayPreRecording);
            mImageViewStopPreRecording = view.findViewById(R.id.mImageViewStopPreRecording);
            mImageViewStartRecordingUserAudio = view.findViewById(R.id.mImageViewStartRecordingUserAudio);
            mImageViewStopUserRecording = view.findViewById(R.id.mImageViewStopUserRecording);
            mImageViewPlayUserAudio = view.findViewById(R.id.mImageViewPlayUserAudio);
            mImageViewStopUserAudio = view.findViewById(R.id.mImageViewStopUserAudio);
            LinearLayout llTitle = view.findViewById(R.id.llTitle);
            FrameLayout mFrameLayoutListen = view.findViewById(R.id.mFrameLayoutListen);
            // Recording-only mode: the reference-audio section is hidden, though its listeners are
            // still wired below.
            if (recordFlag){
                llTitle.setVisibility(View.GONE);
                mFrameLayoutListen.setVisibility(View.GONE);
            }
            mTextViewPronunciationWords.setTypeface(typeface);
            mTextViewListen.setTypeface(typeface);
            mTextViewRecord.setTypeface(typeface);
            mTextViewPlayRecordedAudio.setTypeface(typeface);

            mTextViewPronunciationWords.setText(mPronunciationBeanList.get(position).getWord());

            // Read once per page; the pre-recorded listener joins it to the files directory when
            // it runs.
            final String audioLink = mPronunciationBeanList.get(position).getPreRecordedAudioLink();
            // The path is files dir, then separator, "content", position, word and ".3gpp". For
            // example, position 2 with word "apple" gives .../content2apple.3gpp. Rebuilding a
            // page yields the same path, so a recording made earlier is found again.
            final String RecordedAudioPath = mContext.getFilesDir() + File.separator + "content" + position+mPronunciationBeanList.get(position).getWord() + ".3gpp";
            // Playback of the learner's clip is enabled only when the activity reports a recording
            // at this path; otherwise the greyed icon is shown.
            if (((PronunciationActivity) mContext).isUserAudioRecorded(RecordedAudioPath)) {
                mImageViewPlayUserAudio.setEnabled(true);
                mImageViewPlayUserAudio.setImageResource(R.mipmap.play);
            } else {
                mImageViewPlayUserAudio.setEnabled(false);
                mImageViewPlayUserAudio.setImageResource(R.mipmap.play_disable);
            }


            // Handling Play User Audio
            mImageViewPlayUserAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PronunciationActivity) mContext).mStopAudio(mPlayer);
                    try {
                        // The fresh player is registered with the activity through player() before
                        // use.
                        mPlayer = new MediaPlayer();
                        ((PronunciationActivity) mContext).player(mPlayer);
                        mPlayer.setDataSource(RecordedAudioPath);
                        // prepare and start each have their own try, so a failure in either still
                        // lets the controls switch to the stop state below.
                        try {
                            mPlayer.prepare();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            mPlayer.start();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // While the learner's clip plays, only its stop icon is active; the listen
                        // and record icons are swapped to their disabled images.
                        mImageViewPlayUserAudio.setVisibility(View.INVISIBLE);
                        mImageViewStopUserAudio.setVisibility(View.VISIBLE);
                        mImageViewPlayPreRecording.setImageResource(R.mipmap.listen_disable);
                        mImageViewStartRecordingUserAudio.setImageResource(R.mipmap.record_disable);

                        // On natural completion the page returns to the same state the
                        // stop-user-audio listener produces.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((PronunciationActivity) mContext).mStopAudio(mPlayer);
                                mImageViewPlayUserAudio.setVisibility(View.VISIBLE);
                                mImageViewStopUserAudio.setVisibility(View.INVISIBLE);
                                mImageViewPlayPreRecording.setImageResource(R.mipmap.ic_audio_listen);
                                mImageViewStartRecordingUserAudio.setImageResource(R.mipmap.ic_record_audio);
                                mTextViewPlayRecordedAudio.setText(mContext.getResources().getString(R.string.play));

                                mImageViewStartRecordingUserAudio.setEnabled(true);
                                mImageViewPlayPreRecording.setEnabled(true);
                            }
                        });

                        // The record button is forced back to its start icon before being
                        // disabled, in case the stop-record icon was showing.
                        mImageViewStartRecordingUserAudio.setVisibility(View.VISIBLE);
                        mImageViewStopUserRecording.setVisibility(View.INVISIBLE);
                        mImageViewStartRecordingUserAudio.setEnabled(false);
                        mImageViewPlayPreRecording.setEnabled(false);

                        mImageViewStopUserAudio.setEnabled(true);
                        // All three captions are reset so only the playback caption reads stop.
                        mTextViewListen.setText(mContext.getResources().getString(R.string.listen));
                        mTextViewRecord.setText(mContext.getResources().getString(R.string.record));
                        mTextViewPlayRecordedAudio.setText(mContext.getResources().getString(R.string.stop));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //Handling Stop User Audio
            View.OnClickListener stopUserAudioListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PronunciationActivity) mContext).mStopAudio(mPlayer);
                    mImageViewPlayUserAudio.setVisibility(View.VISIBLE);
                    mImageViewStopUserAudio.setVisibility(View.INVISIBLE);
                    mImageViewPlayPreRecording.setImageResource(R.mipmap.ic_audio_listen);
                    mImageViewStartRecordingUserAudio.setImageResource(R.mipmap.ic_record_audio);
                    mTextViewPlayRecordedAudio.setText(mContext.getResources().getString(R.string.play));
                    mImageViewStartRecordingUserAudio.setEnabled(true);
                    mImageViewPlayPreRecording.setEnabled(true);
                }
            };
            mImageViewStopUserAudio.setOnClickListener(stopUserAudioListener);


            //Handling Start Recording User Audio
            View.OnClickListener startRecordingListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Any earlier recording is deleted first, so if the new recording fails to
                        // start, later checks of isUserAudioRecorded find no file.
                        if (((PronunciationActivity) mContext).isUserAudioRecorded(RecordedAudioPath)) {
                            File recordedFile = new File(RecordedAudioPath);
                            //noinspection ResultOfMethodCallIgnored
                            recordedFile.delete();
                        }

                        // A recorder left from a previous start without a matching stop is
                        // released before it is replaced.
                        if (mRecorder != null) {
                            mRecorder.release();
                        }
                        mRecorder = new MediaRecorder();
                        // MediaRecorder requires source, then output format, then encoder, then
                        // output file, then prepare, then start. Calling these out of order throws
                        // IllegalStateException, which the catch below handles.
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // Record from the microphone
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);// Set Audio Format
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        mRecorder.setOutputFile(RecordedAudioPath);// Store Audio File into specified location
                        mRecorder.prepare();// prepare file
                        mRecorder.start();
                        recording = true;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        recording = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        recording = false;
                    }

                    try {
                        // This pauses the thread handling the click for 400 ms.
                        Thread.sleep(400);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The page switches to the recording state whether or not start succeeded, so
                    // the user always gets a stop-record control to reset it.
                    mImageViewStartRecordingUserAudio.setVisibility(View.INVISIBLE);
                    mImageViewStopUserRecording.setVisibility(View.VISIBLE);
                    mTextViewRecord.setText(mContext.getResources().getString(R.string.stop));
                    mImageViewPlayPreRecording.setEnabled(false);
                    mImageViewPlayPreRecording.setImageResource(R.mipmap.listen_disable);
                    mImageViewPlayUserAudio.setEnabled(false);
                    mImageViewPlayUserAudio.setImageResource(R.mipmap.play_disable);
                }
            };
            mImageViewStartRecordingUserAudio.setOnClickListener(startRecordingListener);


            //Handling Stop User Recording Audio
            View.OnClickListener stopRecordingListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // stop() and reset() run only after a successful start, but release() runs
                        // whenever a recorder exists. Nulling it keeps the next start from
                        // releasing it twice.
                        if (mRecorder != null) {
                            if (recording) {
                                mRecorder.stop(); // Stop Recording audio
                                mRecorder.reset();
                                mImageViewPlayUserAudio.setEnabled(true); //Play user audio enable
                                recording = false;
                            }
                            mRecorder.release();
                            mRecorder = null;
                        }

                        try {
                            Thread.sleep(400);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mImageViewStartRecordingUserAudio.setVisibility(View.VISIBLE);
                        mImageViewStopUserRecording.setVisibility(View.INVISIBLE);
                        mImageViewPlayPreRecording.setEnabled(true);
                        mImageViewPlayPreRecording.setImageResource(R.mipmap.ic_audio_listen);
                        // Whether the file exists is checked again after stopping. A failed or
                        // empty recording therefore leaves learner playback disabled even though
                        // it was enabled just above.
                        if (((PronunciationActivity) mContext).isUserAudioRecorded(RecordedAudioPath)) {
                            mImageViewPlayUserAudio.setEnabled(true);
                            mImageViewPlayUserAudio.setImageResource(R.mipmap.play);
                        } else {
                            mImageViewPlayUserAudio.setEnabled(false);
                            mImageViewPlayUserAudio.setImageResource(R.mipmap.play_disable);
                        }
                        // The caption goes back to record, matching the restored start-record
                        // icon.
                        mTextViewRecord.setText(mContext.getResources().getString(R.string.record));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            mImageViewStopUserRecording.setOnClickListener(stopRecordingListener);


            //Handling Pre Recorded Audio
            View.OnClickListener playPreRecordingListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PronunciationActivity) mContext).mStopAudio(mPlayer);
                    try {
                        mPlayer = new MediaPlayer();
                        ((PronunciationActivity) mContext).player(mPlayer);
                        // The reference clip is read from the app's files directory, under
                        // FILE_ANDROID_ASSETS_FOLDER, not from the APK assets. The file must
                        // already exist there or setDataSource throws, and the page stays
                        // unchanged because the catch skips the rest.
                        String filePath = mContext.getFilesDir() + File.separator + ResponseString.FILE_ANDROID_ASSETS_FOLDER + audioLink;
                        mPlayer.setDataSource(filePath);
                        // Icons switch before prepare, so a failing prepare leaves record and play
                        // greyed, though still enabled, with the stop-listen icon showing.
                        mImageViewStartRecordingUserAudio.setImageResource(R.mipmap.record_disable);
                        mImageViewPlayUserAudio.setImageResource(R.mipmap.play_disable);
                        mImageViewPlayPreRecording.setVisibility(View.INVISIBLE);
                        mImageViewStopPreRecording.setVisibility(View.VISIBLE);
                        // The listener is set before start() so a short clip cannot finish before
                        // completion handling is in place.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer arg0) {
                                mImageViewPlayPreRecording.setVisibility(View.VISIBLE);
                                mImageViewStopPreRecording.setVisibility(View.INVISIBLE);
                                mImageViewStartRecordingUserAudio.setImageResource(R.mipmap.ic_record_audio);
                                ((PronunciationActivity) mContext).mStopAudio(mPlayer);
                                mTextViewListen.setText(mContext.getResources().getString(R.string.listen));
                                mImageViewStartRecordingUserAudio.setEnabled(true);
                                // After the reference clip ends, learner playback is enabled only
                                // if a recording exists. The record button is enabled
                                // unconditionally.
                                if (((PronunciationActivity) mContext).isUserAudioRecorded(RecordedAudioPath)) {
                                    mImageViewPlayUserAudio.setEnabled(true);
                                    mImageViewPlayUserAudio.setImageResource(R.mipmap.play);
                                } else {
                                    mImageViewPlayUserAudio.setEnabled(false);
                                    mImageViewPlayUserAudio.setImageResource(R.mipmap.play_disable);
                                }
                            }
                        });
                        mPlayer.prepare();
                        mPlayer.start();

                        // Any recording or learner-playback stop icon is swapped back to its start
                        // icon. Both are then disabled while the reference clip plays.
                        mImageViewStartRecordingUserAudio.setVisibility(View.VISIBLE);
                        mImageViewStopUserRecording.setVisibility(View.INVISIBLE);

                        mImageViewPlayUserAudio.setVisibility(View.VISIBLE);
                        mImageViewStopUserAudio.setVisibility(View.INVISIBLE);

                        mImageViewStartRecordingUserAudio.setEnabled(false);
                        mImageViewPlayUserAudio.setEnabled(false);
                        // The listen caption reads stop while the reference clip plays; the other
                        // two captions are reset.
                        mTextViewListen.setText(mContext.getResources().getString(R.string.stop));
                        mTextViewRecord.setText(mContext.getResources().getString(R.string.record));
                        mTextViewPlayRecordedAudio.setText(mContext.getResources().getString(R.string.play));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mImageViewPlayPreRecording.setOnClickListener(playPreRecordingListener);


            //Handling Pre Recorded Stop Recording
            mImageViewStopPreRecording.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PronunciationActivity) mContext).mStopAudio(mPlayer);
                    mImageViewStartRecordingUserAudio.setImageResource(R.mipmap.ic_record_audio);
                    if (((PronunciationActivity) mContext).isUserAudioRecorded(RecordedAudioPath)) {
                        mImageViewPlayUserAudio.setEnabled(true);
                        mImageViewPlayUserAudio.setImageResource(R.mipmap.play);
                    } else {
                        mImageViewPlayUserAudio.setEnabled(false);
                        mImageViewPlayUserAudio.setImageResource(R.mipmap.play_disable);
                    }
                    mTextViewListen.setText(mContext.getResources().getString(R.string.listen));
                    mImageViewPlayPreRecording.setVisibility(View.VISIBLE);
                    mImageViewStopPreRecording.setVisibility(View.INVISIBLE);
                }
            });

            // Added with MATCH_PARENT in both directions; this is the only point where the page
            // becomes part of the pager.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view itself is the key object, which isViewFromObject and destroyItem rely on.
        return view;
    }

    /**
     * To remove the view
     *
     * @param container is view Pager
     * @param position  is currentPosition
     * @param object    is currentObject
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so it can be cast and
        // removed directly.
        container.removeView(((View) object));
    }


    /**
     * to check view and object are same or not
     *
     * @param view   is View object
     * @param object is object
     * @return boolean flag
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison holds because instantiateItem returns the inflated view as its key.
        return view == object;
    }

}
