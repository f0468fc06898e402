/*
 * Builds one ViewPager page per spell-o-fun question: a prompt text, an optional asset image, a
 * ten-column letter grid with a replay button for the word audio, and a button that reveals the
 * answer. For each page instantiateItem picks the level's letter list, pads it with spaces through
 * mSpceOne or mSpceMoreThanOne so a word is not split across grid rows, and hands the result to a
 * SpellOFunAdapter. At level 3 and above the padded correct answer is shown with letters blanked
 * to "_". The same pagerMap and one MediaPlayer are shared by all pages.
 */
package com.raldebex.rsapptivelearn.adapter.pagerAdapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.adapter.spellOfun.SpellOFunAdapter;
import com.raldebex.rsapptivelearn.bean.SpellOFunQuestionBean;
import com.raldebex.rsapptivelearn.dialog.ShowDialog;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.ui.spellofun.SpellOFunLevelActivity;
import com.raldebex.rsapptivelearn.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpellOFunPagerAdapter extends PagerAdapter {
    private final LayoutInflater mLayoutInflater;
    private final ViewPager mLockableViewPager;
    private final Activity mContext;

    /**
     * These view fields are reassigned on every instantiateItem call, so they refer to whichever
     * page was built last, which need not be the page on screen because ViewPager also builds
     * neighbouring pages.
     */
    private ImageView mImageViewQuestion;
    public ImageView mImageViewAudio;
    private Button mButtonAnswer;
    private GridView mGridViewQuestion;
    private List<SpellOFunQuestionBean> mSpellOFunQuestionList;
    private List<String> mLevelList;
    private List<String> mRightWordList;
    private List<Integer> mSpaceIndexList;
    private List<String> mSpell0FunCharList;
    private List<String> mCorrectAnswersList;
    private SpellOFunAdapter mSpellOFunAdapter;
    /**
     * One player is shared by every page; a tap on any page's audio icon releases the previous
     * player before creating a new one.
     */
    private MediaPlayer mPlayer;

    private SpellOFunQuestionBean mSpellOFunQuestionBean;

    private final PreferenceHelper pHelper;
    private TextView mTextViewQuestion;
    private Drawable imageDrawable;
    /**
     * The same map instance is passed to the grid adapter of every page along with that page's
     * position.
     */
    private final Map<Integer, Map<Integer, String>> pagerMap = new HashMap<>();

    /**
     * Level 1 reads the level-1 fill list; any other value reads the level-2 list, and only levels
     * 1 and 2 show that list directly.
     */
    private final int LEVEL;
    public ShowDialog mShowDialog;

    public SpellOFunPagerAdapter(Activity context, List<SpellOFunQuestionBean> spellOFunQuestionBeanList,
                                 PreferenceHelper pHelper, ViewPager viewPager, int level) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mSpellOFunQuestionList = spellOFunQuestionBeanList;
        mLockableViewPager = viewPager;
        this.pHelper = pHelper;
        LEVEL = level;
        mShowDialog = new ShowDialog(context);
    }

    @Override
    public int getCount() {
        // One page per question bean, in list order.
        return mSpellOFunQuestionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

        // All population happens inside this try, so if any step throws, the stack trace is
        // printed and the partly filled view is still added to the container.
        final View view = mLayoutInflater.inflate(R.layout.spell_o_fun_pager_item, container, false);
        try {
            // getting views
            mImageViewAudio = (ImageView) view.findViewById(R.id.mImageViewAudio);
            mImageViewQuestion = (ImageView) view.findViewById(R.id.mImageViewQuestion);
            mTextViewQuestion = (TextView) view.findViewById(R.id.mTextViewQuestion);
            mGridViewQuestion = (GridView) view.findViewById(R.id.mGridViewQuestion);
            mButtonAnswer = (Button) view.findViewById(R.id.mButtonAnswer);

            // setting question
            if (mSpellOFunQuestionList.get(position).getQuestionText() != null) {
                mTextViewQuestion.setText(Html.fromHtml(mSpellOFunQuestionList.get(position).getQuestionText()));
            }

            // setting image
            if (mSpellOFunQuestionList.get(position).getQuestionImageLink().length() == 0) {
                mImageViewQuestion.setVisibility(View.GONE);
            } else {
                mImageViewQuestion.setVisibility(View.VISIBLE);
                imageDrawable = Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER +
                                mSpellOFunQuestionList.get(position).getQuestionImageLink(),
                        mContext);

                mImageViewQuestion.setImageDrawable(imageDrawable);
            }

            // getting screen width
            int width = getScreenWidth();

            // setting column width equal to total screen width/10
            int colWidth = width / 10 - 5;

            // setting list of answers according to level
            if (LEVEL == 1) {
                mLevelList = mSpellOFunQuestionList.get(position).getFillWordsListForLevel1();
            } else if (LEVEL == 2) {
                mLevelList = mSpellOFunQuestionList.get(position).getFillWordsListForLevel2();
            } else {
                mLevelList = mSpellOFunQuestionList.get(position).getFillWordsListForLevel2();
            }

            // getting space index
            String strToFindIndices = " ";
            // Positions of " " entries in the level list mark word boundaries and drive the
            // padding below.
            mSpaceIndexList = indexOfAll(strToFindIndices, mLevelList);

            mRightWordList = mSpellOFunQuestionList.get(position).getRightAnswer();
            mSpell0FunCharList = new LinkedList<>();
            mCorrectAnswersList = new LinkedList<>();

            // A list with no spaces also takes the else branch, where the loop does not run and
            // unpadded copies come back.
            if (mSpaceIndexList.size() == 1) {
                mSpellOFunQuestionBean = mSpceOne(mSpaceIndexList, mLevelList, mRightWordList);
                mCorrectAnswersList.addAll(mSpellOFunQuestionBean.getRightAnswer());
                // Levels 1 and 2 show the padded fill list with its own blanks; higher levels
                // derive the grid from the padded correct answer, so every letter or digit becomes
                // a blank.
                if (LEVEL == 1 || LEVEL == 2) {
                    mSpell0FunCharList.addAll(mSpellOFunQuestionBean.getFillWordsListForLevel1());
                } else {
                    mSpell0FunCharList.addAll(makeAllWordsUnderscore(mCorrectAnswersList));
                }
            } else {
                mSpellOFunQuestionBean = mSpceMoreThanOne(mSpaceIndexList, mLevelList, mRightWordList);
                mCorrectAnswersList.addAll(mSpellOFunQuestionBean.getRightAnswer());
                if (LEVEL == 1 || LEVEL == 2) {
                    mSpell0FunCharList.addAll(mSpellOFunQuestionBean.getFillWordsListForLevel1());
                } else {
                    mSpell0FunCharList.addAll(makeAllWordsUnderscore(mCorrectAnswersList));
                }
            }

            // Calculated the width of the gridview
            if (mLevelList.size() < 10) {
                int gridWidth = colWidth * mLevelList.size();
                int gravity = (width - gridWidth) / 2;

                if (gravity > 0) {
                    mGridViewQuestion.setColumnWidth(colWidth);
                    mGridViewQuestion.setPadding(gravity, 1, 0, 0);
                    mGridViewQuestion.setHorizontalSpacing(3);
                    mGridViewQuestion.setStretchMode(GridView.NO_STRETCH);
                } else {
                    mGridViewQuestion.setColumnWidth(colWidth);
                    mGridViewQuestion.setStretchMode(GridView.NO_STRETCH);
                    mGridViewQuestion.setPadding(1, 1, 0, 0);
                    mGridViewQuestion.setHorizontalSpacing(3);

                }


            } else {
                mGridViewQuestion.setColumnWidth(colWidth);
                mGridViewQuestion.setStretchMode(GridView.NO_STRETCH);
                mGridViewQuestion.setPadding(1, 1, 0, 0);
                mGridViewQuestion.setHorizontalSpacing(3);

            }

            // Positions of "_" cells in the displayed list are the cells the player must fill; the
            // adapter receives them along with the padded correct answers.
            List<Integer> underscoreIndex = new ArrayList<>();
            String strToFindIndices2 = "_";
            underscoreIndex.addAll(indexOfAll(strToFindIndices2, mSpell0FunCharList));

            // Row count is the ceiling of cells / 10. For example, 23 cells give 2 full rows plus
            // 1, so the grid is set to 300 px high.
            int div = mCorrectAnswersList.size() / 10;
            if (mCorrectAnswersList.size() % 10 != 0) {
                div++;
            }

            // settingHeight according to row count
            mGridViewQuestion.getLayoutParams().height = div * 100;

            mSpellOFunAdapter = new SpellOFunAdapter(mSpell0FunCharList, mContext,
                    mCorrectAnswersList, underscoreIndex, mGridViewQuestion, mLockableViewPager, position, pagerMap);
            mGridViewQuestion.setAdapter(mSpellOFunAdapter);

            String audioText = mSpellOFunQuestionList.get(position).getWordAudioLink();
            String answer = "";

            // Concatenates the unpadded right-answer entries for the reveal dialog, so inserted
            // padding spaces never appear in it.
            for (int i = 0; i < mSpellOFunQuestionList.get(position).getRightAnswer().size(); i++) {
                answer += mSpellOFunQuestionList.get(position).getRightAnswer().get(i);
            }

            final String finalAnswer = answer;
            mImageViewAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A tap while the shared player is still playing is ignored.
                        if (mPlayer == null || !mPlayer.isPlaying()) {
                            Log.i("tag", String.valueOf(position));
                            ((SpellOFunLevelActivity) mContext).mStopAudio();
                            try {
                                if (mPlayer != null) {
                                    mPlayer.release();
                                }
                                mPlayer = new MediaPlayer();
                                // Audio is read from the app's internal files directory under the
                                // APP folder, not from assets like the image.
                                final String audioPath = mContext.getFilesDir() + File.separator + ResponseString.APP + File.separator + audioText;
                                mPlayer.setDataSource(audioPath);
                                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        ((SpellOFunLevelActivity) mContext).mStopAudio();
                                    }
                                });
                                // prepare is synchronous, so a missing or unreadable file throws
                                // here and is caught before start.
                                mPlayer.prepare();
                                mPlayer.start();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });

            mButtonAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog receives the plain concatenated answer.
                    mShowDialog.showDialogFinishExercise(mContext, SpannableString.valueOf(finalAnswer), false, mContext.getString(R.string.spellOFun));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * Width in pixels of the activity's default display; the column width above is derived from
     * it.
     */
    public int getScreenWidth() {
        return mContext.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Pads copies of the fill list and right answer so the word after the single space starts at
     * the beginning of the next ten-cell row when it would not fit in the current one. For
     * example, a 7-letter word, a space at 7, then an 8-letter word: the space's row ends at index
     * 9, so 2 cells remain. The second word is longer than 2, so two spaces are inserted at 8 and
     * 9 and it starts at 10. The inputs are not modified.
     */
    SpellOFunQuestionBean mSpceOne(List<Integer> spaceIndex, List<String> levelList, List<String> rightAnswer) {
        List<String> fillWords = new LinkedList<>();
        List<String> rightWord = new LinkedList<>();

        fillWords.addAll(levelList);
        rightWord.addAll(rightAnswer);

        SpellOFunQuestionBean spellOFunBean = new SpellOFunQuestionBean();

        try {
            int tempSpace = spaceIndex.get(0);
            int moveToIndex = 1;
            // Finds the smallest k with 10k - 1 >= space index, making totalSpace the last column
            // index of the row holding the space. For example, space 3 gives 9 and space 14 gives
            // 19.
            while (moveToIndex * 10 - 1 < tempSpace) {
                moveToIndex++;
            }
            int totalSpace = moveToIndex * 10 - 1;

            if (tempSpace != (totalSpace)){
                // Counts entries after the space. Only a following part of at most ten cells is
                // moved, since a longer one cannot fit on one row anyway.
                int listSize = fillWords.size() - tempSpace - 1;
                if (listSize <= 10){
                    int extraSpace = totalSpace - tempSpace;
                    if (extraSpace == 0){
                        spellOFunBean.setFillWordsListForLevel1(fillWords);
                        spellOFunBean.setRightAnswer(rightWord);
                        return spellOFunBean;
                    }
                    // If the rest fits in the cells left on the row, the lists come back
                    // unchanged. For example, with a space at 3 and a 4-letter word after it, 6
                    // cells remain, so nothing is inserted.
                    if (listSize > extraSpace){

                    } else {
                        spellOFunBean.setFillWordsListForLevel1(fillWords);
                        spellOFunBean.setRightAnswer(rightWord);
                        return spellOFunBean;

                    }

                    // The same number of spaces is inserted at the same index in both lists, so
                    // the fill list and the answer list keep whatever alignment they had.
                    int extraSPaceIndex = tempSpace + 1;
                    for (int i = 0; i < extraSpace; i++) {
                        fillWords.add(extraSPaceIndex, " ");
                        rightWord.add(extraSPaceIndex, " ");
                        extraSPaceIndex++;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        spellOFunBean.setFillWordsListForLevel1(fillWords);
        spellOFunBean.setRightAnswer(rightWord);
        return spellOFunBean;
    }

    /**
     * Applies the same row-fitting padding at each space in order. Each following word is measured
     * up to the next space, or to the end of the list after the last space.
     */
    SpellOFunQuestionBean mSpceMoreThanOne(List<Integer> spaceIndex, List<String> levelList, List<String> rightAnswer) {
        List<String> fillWords = new LinkedList<>();
        List<String> rightWord = new LinkedList<>();

        fillWords.addAll(levelList);
        rightWord.addAll(rightAnswer);

        SpellOFunQuestionBean spellOFunBean = new SpellOFunQuestionBean();

        try {
            // m counts the cells inserted so far. The original space indices are shifted by it to
            // point into the already padded lists.
            int m = 0;
            for (int i = 0; i < spaceIndex.size(); i++) {
                int tempSpace = spaceIndex.get(i) + m;
                int moveToIndex = 1;
                while (moveToIndex * 10 - 1 < tempSpace) {
                    moveToIndex++;
                }
                int totalSpace = moveToIndex * 10 - 1;

                if (tempSpace != (totalSpace)){
                    if (i < spaceIndex.size() - 1) {
                        // Next space's shifted index; listSize2 is then the length of the word
                        // between the two spaces.
                        int listSize = spaceIndex.get(i + 1) + m;
                        int listSize2 = listSize - tempSpace - 1;
                        if (listSize2 <= 10){
                            int extraSpace = totalSpace - tempSpace;
                            if (listSize2 > extraSpace){
                                int extraSPaceIndex = tempSpace + 1;
                                for (int j = 0; j < extraSpace; j++) {
                                    m++;
                                    fillWords.add(extraSPaceIndex, " ");
                                    rightWord.add(extraSPaceIndex, " ");
                                    extraSPaceIndex++;
                                }

                            }
                        }
                    }else {
                        // After the last space, the remaining length is measured from the padded
                        // list itself, so no offset is needed and m is not updated.
                        int listSize3 = fillWords.size() - tempSpace - 1;
                        if (listSize3 <= 10){
                            int extraSpace2 = totalSpace - tempSpace;
                            if (listSize3 > extraSpace2){
                                int extraSPaceIndex2 = tempSpace + 1;
                                for (int k = 0; k < extraSpace2; k++) {
                                    fillWords.add(extraSPaceIndex2, " ");
                                    rightWord.add(extraSPaceIndex2, " ");
                                    extraSPaceIndex2++;
                                }

                            }

                        }

                    }

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        spellOFunBean.setFillWordsListForLevel1(fillWords);
        spellOFunBean.setRightAnswer(rightWord);
        return spellOFunBean;

    }

    /**
     * Returns, in ascending order, every position whose entry equals obj ignoring case, or an
     * empty list if there are none.
     */
    ArrayList<Integer> indexOfAll(String obj, List<String> array) {
        ArrayList<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++)
            if (obj.equalsIgnoreCase(array.get(i)))
                indexList.add(i);
        return indexList;
    }

    /**
     * Returns a copy of the list in which each entry made only of letters and digits becomes "_".
     * Spaces and any entry holding another character, such as punctuation, stay visible.
     */
    List<String> makeAllWordsUnderscore(List<String> mCorrectAnswersList) {
        List<String> underScoreWords = new LinkedList<>();
        underScoreWords.addAll(mCorrectAnswersList);
        String pattern = "[^a-z0-9 ]";
        try {
            for (int i = 0; i < mCorrectAnswersList.size(); i++) {
                Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(underScoreWords.get(i));
                boolean notAlphanumeric = m.find();
                // find() reports any character outside a-z, 0-9 and space, ignoring case. For
                // example, "a" becomes "_", while "-" and " " are kept.
                if (!underScoreWords.get(i).equalsIgnoreCase(" ") && !notAlphanumeric) {
                    underScoreWords.set(i, "_");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return underScoreWords;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view returned as the key by instantiateItem.
        container.removeView((View) object);
    }
}
