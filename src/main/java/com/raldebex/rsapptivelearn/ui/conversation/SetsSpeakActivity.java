/*
 * Shows the speaking part of one conversation set. onCreate maps the "fromTitle" extra to a set
 * index and loads that set's speak data into SPEAK_LIST. setContent then shows the HTML text of
 * the first entry and lists its situations through SpeakListAdapter, which gets the color and
 * subject extras, this activity and the set index. The back key returns to the conversation menu,
 * and mStopConversationActivity stops playback and routes to a theme or chapter screen based on a
 * stored preference.
 */
package com.raldebex.rsapptivelearn.ui.conversation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.conversation.SpeakListAdapter;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

import java.util.ArrayList;

public class SetsSpeakActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private SpeakListAdapter mSpeakListAdapter;
    private TextView mTextViewSpeak;
    /**
     * Zero-based set index; any title other than "Set 1" to "Set 3" leaves it at 0.
     */
    private int jsonGetIndex;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent i = new Intent(this, ConversationMenuActivity.class);
            i.putExtra(ResponseString.COLOR, getIntent().getExtras().getInt(ResponseString.COLOR));
            i.putExtra("title", getIntent().getExtras().getString("fromTitle"));
            startActivity(i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils cObj = new CommonUtils(this);
        cObj.screenCaptureFLAGSECURE();

        // Matching ignores case, so "SET 3" selects index 2.
        if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 1")) {
            jsonGetIndex = 0;
        } else if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 2")) {
            jsonGetIndex = 1;
        } else if (getIntent().getExtras().getString("fromTitle").equalsIgnoreCase("Set 3")) {
            jsonGetIndex = 2;
        }

        SPEAK_LIST = new ArrayList<>();
        SPEAK_LIST.clear();
        // setContent reads only element 0 of this list, so at least one entry is needed for the
        // screen to build.
        SPEAK_LIST = pContent.jsonConversationSpeak(this, jsonGetIndex);

        setActionBar(this, getIntent().getExtras().getString("title"));
        setContent();
    }

    private void setContent() {
        setContentView(R.layout.activity_conversation_practice_speak);
        setFragment(ResponseString.BLANK);

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
        mTextViewSpeak = findViewById(R.id.mTextViewSpeak);
        mTextViewSpeak.setTypeface(typeface);
        // Html.fromHtml turns markup in the speak text into styled text before it is shown in the
        // asset font.
        mTextViewSpeak.setText(Html.fromHtml(SPEAK_LIST.get(0).getSpeakText()));
        mTextViewSpeak.setTextColor(Color.BLACK);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        // The RecyclerView is told that item changes leave its own size unchanged, so it skips a
        // full re-layout for them.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets only the first entry's situation list, together with the set index so
        // rows can tell which set they belong to.
        mSpeakListAdapter = new SpeakListAdapter(getIntent().getExtras().getInt(ResponseString.COLOR),
                SPEAK_LIST.get(0).getSituationList(), getIntent().getExtras().getString(ResponseString.SUBJECT),
                this, jsonGetIndex);
        mRecyclerView.setAdapter(mSpeakListAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This runs after the superclass teardown. The player is stopped if it is playing, and
        // released in every state.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Same routing as in the practice screen: a stored "ComeFromChapterTheme" value of
     * "ThemeData", ignoring case, opens ThemeDataActivity, and anything else, including the blank
     * default, opens ChapterListActivity, after which this activity finishes.
     */
    public void mStopConversationActivity() {
        mPlayer.stop();
        Intent i;
        String comeFromView = pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK);
        if (comeFromView.equalsIgnoreCase("ThemeData")) {
            i = new Intent(this, ThemeDataActivity.class);
        } else {
            i = new Intent(this, ChapterListActivity.class);
        }
        startActivity(i);
        finish();
    }
}
