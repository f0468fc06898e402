/*
 * Shows a fixed three-row menu (listen, practise, speak) for one chosen set, using the same layout
 * and ConversationSetsAdapter as the set list but in "Menu" mode. The action bar title and the row
 * colour come from the launching intent's extras, and the adapter receives the same title. The
 * back key rebuilds the set list with a fixed practice colour and title. mStopConversationActivity
 * leaves for the theme screen or the chapter list depending on a stored preference.
 */
package com.raldebex.rsapptivelearn.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.conversation.ConversationSetsAdapter;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.ChapterListActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;

public class ConversationMenuActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private ConversationSetsAdapter mConversationSetsAdapter;

    private String[] SETS;
    private int[] SETS_IMAGE;



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back reopens the set list with the two extras its onCreate reads, the colour and
            // "title", and then finishes this screen.
            Intent intent = new Intent(ConversationMenuActivity.this, ConversationMainActivity.class);
            intent.putExtra(ResponseString.COLOR, mContext.getResources().getColor(R.color.colorPracticeShadow));
            intent.putExtra("title", "Set's");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils mCU = new CommonUtils(this);
        mCU.screenCaptureFLAGSECURE();
        setContentView(R.layout.activity_conversation_practice_set);
        // The "title" extra is read here and again for the adapter; no try surrounds this method,
        // so an intent without extras throws.
        setActionBar(this, getIntent().getExtras().getString("title"));

        setFragment(ResponseString.BLANK);

        // The array sizes and the loop bound below must change together when a row is added.
        SETS = new String[3];
        SETS_IMAGE = new int[3];

        // The loop fills the slots in order: index 0 is listen, 1 is practise and 2 is speak, each
        // with its own drawable.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                SETS[i] = getString(R.string.listens);
                SETS_IMAGE[i] = R.drawable.speaker_on;
            } else if (i == 1) {
                SETS[i] = getString(R.string.practise);
                SETS_IMAGE[i] = R.drawable.playlist_check;
            } else if (i == 2) {
                SETS[i] = getString(R.string.speak);
                SETS_IMAGE[i] = R.drawable.text_to_speech;
            }
        }

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mConversationSetsAdapter = new ConversationSetsAdapter(getIntent().getExtras().getInt(ResponseString.COLOR), getIntent().getExtras().getString("title"),
                SETS, SETS_IMAGE,
                this, "Menu");
        mRecyclerView.setAdapter(mConversationSetsAdapter);


    }

    public void mStopConversationActivity() {

        Intent intent;
        // Uses the same exit rule as the set list: "ThemeData", ignoring case, goes to the theme
        // screen, and any other value goes to the chapter list.
        String toCompare = pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK);
        if (toCompare.equalsIgnoreCase("ThemeData")) {
            intent = new Intent(ConversationMenuActivity.this, ThemeDataActivity.class);
        } else {
            intent = new Intent(ConversationMenuActivity.this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();

    }

}
