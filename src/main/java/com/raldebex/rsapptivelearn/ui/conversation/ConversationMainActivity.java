/*
 * Lists the conversation practice sets in a vertical RecyclerView, with one row for each entry of
 * the conversation-sets array in the conversation JSON file. onCreate reads and parses that file
 * and builds a label and an image for each entry. It then passes both arrays, along with the
 * launching intent's colour and title, to ConversationSetsAdapter in "Main" mode. The back key
 * returns to the dashboard, while mStopConversationActivity leaves for the theme screen or the
 * chapter list depending on a stored preference.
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
import com.raldebex.rsapptivelearn.ui.DashBoardActivity;
import com.raldebex.rsapptivelearn.ui.parentCorner.ThemeDataActivity;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;

import org.json.JSONObject;

public class ConversationMainActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private ConversationSetsAdapter mConversationSetsAdapter;

    /**
     * Parallel arrays: index i holds the label and the mipmap image of the i-th set, and both are
     * sized from the JSON array length.
     */
    private String[] SETS;
    private int[] SETS_IMAGE;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back opens the dashboard as a new activity and finishes this one before the default
            // key handling runs.
            Intent i = new Intent(this, DashBoardActivity.class);
            startActivity(i);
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
        setActionBar(this, getString(R.string.practice));

        setFragment(ResponseString.BLANK);



        // The file name is appended to the chapters folder path, and the whole parse sits in the
        // try, so a read or parse failure leaves the list with no adapter.
        String jsonResponse = Utils.loadJSONFromStorage(ResponseString.FILE_ANDROID_ASSETS_FOLDER_CHAPTERS + "conversation.json", this);

        try {

            JSONObject mJsonObject = new JSONObject(jsonResponse);

            SETS = new String[mJsonObject.getJSONArray(ResponseString.CONVERSATION_SETS).length()];
            SETS_IMAGE = new int[mJsonObject.getJSONArray(ResponseString.CONVERSATION_SETS).length()];

            for (int i = 0; i < mJsonObject.getJSONArray(ResponseString.CONVERSATION_SETS).length(); i++) {
                SETS[i] = getString(R.string.set) + " " + (i + 1);


                // Only the first two sets get their own image and every later set reuses the
                // third; for example, four sets become "Set 1" to "Set 4" with set4, set5, set6,
                // set6.
                if (i == 0)
                    SETS_IMAGE[i] = R.mipmap.ic_conversation_set4;
                else if (i == 1)
                    SETS_IMAGE[i] = R.mipmap.ic_conversation_set5;
                else
                    SETS_IMAGE[i] = R.mipmap.ic_conversation_set6;
            }

            mRecyclerView = findViewById(R.id.mRecyclerView);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The launching intent must carry extras with the colour int and the "title" string; a
            // missing extras bundle throws here and is caught below.
            mConversationSetsAdapter = new ConversationSetsAdapter(getIntent().getExtras().getInt(ResponseString.COLOR), getIntent().getExtras().getString("title"),
                    SETS, SETS_IMAGE,
                    this, "Main");
            mRecyclerView.setAdapter(mConversationSetsAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public void mStopConversationActivity() {

        Intent intent;
        // The preference value chooses where to exit: "ThemeData", compared ignoring case, goes to
        // the theme screen, and anything else, including the default BLANK, goes to the chapter
        // list.
        String toCompare = pHelper.getString("ComeFromChapterTheme", ResponseString.BLANK);
        if (toCompare.equalsIgnoreCase("ThemeData")) {
            intent = new Intent(ConversationMainActivity.this, ThemeDataActivity.class);
        } else {
            intent = new Intent(ConversationMainActivity.this, ChapterListActivity.class);
        }
        startActivity(intent);
        finish();

    }

}
