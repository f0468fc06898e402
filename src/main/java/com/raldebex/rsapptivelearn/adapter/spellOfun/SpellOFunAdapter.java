/*
 * Fills a GridView of one-character cells for a spelling puzzle on one ViewPager page. Each cell
 * shows a fixed character, a blank space, or an editable box for a "_" blank. Text typed into a
 * focused box is lowercased, cut to one character and written both to the working answer list and
 * to the shared per-page map. The shared map is what restores the page's answers when the adapter
 * is rebuilt. A correct entry moves focus to the next blank. When every cell matches the answer
 * list, the hosting SpellOFunLevelActivity plays a random "right" sound and a star animation.
 */
package com.raldebex.rsapptivelearn.adapter.spellOfun;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.ui.spellofun.SpellOFunLevelActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpellOFunAdapter extends BaseAdapter {
    private static final String TAG = "GridQuestionViewAdapter";
    /**
     * Sound names handed to SpellOFunLevelActivity.mPlayAudio when the page is completed.
     */
    private final String[] mRightSoundsFileName = {"right_sound1", "right_sound2", "right_sound3",
            "right_sound4", "right_sound5", "right_sound6", "right_sound7", "right_sound8",};
    /**
     * Indexes of the blank cells, in the caller's order; used to find where focus goes after a
     * correct entry.
     */
    private final List<Integer> nexUnderscorIndexList = new LinkedList<>();
    private final int parentPosition;
    /**
     * Maps a page index to a map from cell index to typed text. It is held by reference, so
     * entries written here outlive this adapter and reach the caller.
     */
    private final Map<Integer, Map<Integer, String>> pagerMap;
    /**
     * Expected text for each cell, at the same index as questionChatList.
     */
    private List<String> correctAnsList = null;
    /**
     * Result of the last next-blank lookup, or -1 when none follows.
     */
    private int nexUnderscorIndex = -1;
    private Map<Integer, String> characterMap;
    private final GridView gridView;
    private final ViewPager mLockableViewPager;
    private final Context context;
    /**
     * Working copy of the cells. It starts as the question list, is overlaid with saved entries,
     * is updated as the user types, and is what completion is checked against.
     */
    private final List<String> AnswerChatList = new LinkedList<>();
    private final List<String> questionChatList = new LinkedList<>();

    /**
     * correctChatList must be at least as long as questionChatList, and every saved cell index
     * must lie inside questionChatList; otherwise set or get throws IndexOutOfBoundsException.
     */
    public SpellOFunAdapter(List<String> questionChatList, Context context, List<String> correctChatList, List<Integer> underscoreIndexList, GridView gridView, ViewPager mLockableViewPager, int parentPosition, Map<Integer, Map<Integer, String>> map) {
        correctAnsList = new LinkedList<>();
        correctAnsList.addAll(correctChatList);  ///not editable list
        AnswerChatList.addAll(questionChatList);  /////for textEdit
        this.questionChatList.addAll(questionChatList);
        this.context = context;
        nexUnderscorIndexList.addAll(underscoreIndexList);
        this.gridView = gridView;
        this.mLockableViewPager = mLockableViewPager;
        this.pagerMap = map;
        this.parentPosition = parentPosition;
        if (map.containsKey(parentPosition)) {
            for (Map.Entry<Integer, String> entry : map.get(parentPosition).entrySet()) {
                AnswerChatList.set(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public int getCount() {
        return questionChatList.size();
    }

    @Override
    public Object getItem(int position) {
        return questionChatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Inflates only when no view is recycled; the holder rides on the view's tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.spell_o_fun_grid_layout_question, null);
            holder = new ViewHolder();
            holder.mEditTextQuestion = (EditText) view.findViewById(R.id.mEditTextQuestion);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Detaches the watcher from the holder's previous position before the setText calls below,
        // so programmatic text is not recorded against that old cell.
        if (holder.textWatcher != null) {
            holder.mEditTextQuestion.removeTextChangedListener(holder.textWatcher);
        }

        holder.mEditTextQuestion.clearComposingText();

        String currentChar = questionChatList.get(position);
        String correctAns = correctAnsList.get(position);

        ////////////for special character////////////////
        Pattern specialCharPattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = specialCharPattern.matcher(correctAns);
        boolean specialCharFound = matcher.find();
        ////////////////////////////////////////////////////

        if (currentChar.equalsIgnoreCase(" ")) {
            holder.mEditTextQuestion.setBackgroundResource(R.color.white);
            holder.mEditTextQuestion.setEnabled(false);
        }
        else if (!currentChar.equalsIgnoreCase("_")) {

            holder.mEditTextQuestion.setText(Html.fromHtml(currentChar));
            holder.mEditTextQuestion.setEnabled(false);
            holder.mEditTextQuestion.setTextColor(context.getResources().getColor(R.color.black));

        }
        else {
            holder.mEditTextQuestion.setText("");
            holder.mEditTextQuestion.setEnabled(true);
            holder.mEditTextQuestion.setBackgroundResource(R.drawable.tv_focus_style);
        }

        // Applied after the base state, so a special-character answer overrides even a "_" blank.
        if(specialCharFound){
            holder.mEditTextQuestion.setBackgroundResource(R.color.white);
            holder.mEditTextQuestion.setEnabled(false);
            holder.mEditTextQuestion.setText(Html.fromHtml(correctAns));
            holder.mEditTextQuestion.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Saved text overrides both earlier states: right border on a case-insensitive match,
        // wrong border otherwise, and focus style when the saved text is blank.
        if (pagerMap.containsKey(parentPosition)) {
            Map<Integer, String> savedCharacters = pagerMap.get(parentPosition);
            if (savedCharacters.containsKey(position)) {
                String indexChar = savedCharacters.get(position);
                holder.mEditTextQuestion.setText(Html.fromHtml(indexChar));
                if (correctAnsList.get(position).equalsIgnoreCase(indexChar)) {
                    holder.mEditTextQuestion.setBackgroundResource(R.drawable.tv_right_border);
                } else {
                    holder.mEditTextQuestion.setBackgroundResource(R.drawable.tv_wrong_border);

                    if (holder.mEditTextQuestion.getText().toString().trim().isEmpty()) {
                        holder.mEditTextQuestion.setBackgroundResource(R.drawable.tv_focus_style);
                    }
                }
            } else {
                System.out.println("no character available at " + position + " index");
            }
        }

        // Final copy so the watcher refers to this cell's box.
        final EditText edtQuestionBox = holder.mEditTextQuestion;

        holder.textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textChar = s.toString();

                // setText re-enters this watcher with the lowercased text before the rest of this
                // call runs.
                if(!textChar.equals(textChar.toLowerCase())){ //// for capital character
                    edtQuestionBox.setText(textChar.toLowerCase());
                }

                // Only edits in the focused box count. getView attaches the watcher after its own
                // setText calls, and programmatic text in unfocused boxes is ignored.
                if (edtQuestionBox.hasFocus()) {

                    // The first entry on a page creates that page's inner map.
                    if (pagerMap.containsKey(parentPosition)) {
                        //if pagerMap contains key
                        characterMap = pagerMap.get(parentPosition);
                        characterMap.put(position, textChar);
                        pagerMap.put(parentPosition, characterMap);

                    } else {

                        characterMap = new HashMap<>();
                        characterMap.put(position, textChar);
                        pagerMap.put(parentPosition, characterMap);

                    }

                    // Clearing a box stores "" here, not "_".
                    AnswerChatList.set(position, textChar);

                    if (correctAnsList.get(position).equalsIgnoreCase(textChar)) {

                        edtQuestionBox.setBackgroundResource(R.drawable.tv_right_border);
                        // find the blank that follows the current one
                        for (int i = 0; i < nexUnderscorIndexList.size(); i++) {
                            // With blanks [2, 5, 7]: position 5 gives 7, position 7 gives -1, and
                            // a position not in the list also gives -1.
                            if (position == (nexUnderscorIndexList.get(i))) {
                                if (i < nexUnderscorIndexList.size() - 1) {
                                    i++;
                                    nexUnderscorIndex = nexUnderscorIndexList.get(i);
                                } else {
                                    nexUnderscorIndex = -1;
                                }
                                break;
                            } else {
                                nexUnderscorIndex = -1;

                            }
                        }

                        if (nexUnderscorIndex > 0) {
                            // getChildAt counts only visible children, hence the offset. If the
                            // next blank is off screen, v is null and focus is not moved.
                            View v = gridView.getChildAt(nexUnderscorIndex - gridView.getFirstVisiblePosition());
                            if (v != null) {
                                EditText ev = (EditText) v.findViewById(R.id.mEditTextQuestion);
                                ev.requestFocus();
                            }
                        }

                        // Because a cleared box holds "" rather than "_", the "_" test alone
                        // cannot prove completion, so checkListValue still compares every cell.
                        if (!AnswerChatList.contains("_") && AnswerChatList.size()==correctAnsList.size() ) {
                            if (checkListValue(AnswerChatList, correctAnsList)) { //// after finish a set complete or not
                                Random random = new Random();
                                // nextInt(7) + 1 yields 1 to 7, which selects from the sound names
                                // at those indexes.
                                int num = random.nextInt(7) + 1;
                                ((SpellOFunLevelActivity) context).mPlayAudio(context, mRightSoundsFileName[num]);
                                ((SpellOFunLevelActivity) context).mStarAnimation(edtQuestionBox);
                            }

                        }

                    } else {

                        // An empty box falls back to the focus style, so deleting a character is
                        // not shown as wrong.
                        edtQuestionBox.setBackgroundResource(R.drawable.tv_wrong_border);
                        if (edtQuestionBox.getText().toString().trim().isEmpty()) {
                            edtQuestionBox.setBackgroundResource(R.drawable.tv_focus_style);
                        }
                    }
                }

                
            }

            public void afterTextChanged(Editable s) {
                String lastChar = s.toString();
                if (edtQuestionBox.hasFocus()) {
                    ////////////for capital character entry///////////
                    if(!lastChar.equals(lastChar.toLowerCase())){
                        lastChar = lastChar.toLowerCase();
                        edtQuestionBox.setText(lastChar);
                    }
                    ////////////////////////////////////////////////

                    if (lastChar != null && lastChar.length() > 1) {
                        edtQuestionBox.setText("");
                        edtQuestionBox.setText(lastChar.subSequence(1,lastChar.length()));
                        edtQuestionBox.setSelection(1);
                    }
                }
            }


        };
        holder.mEditTextQuestion.addTextChangedListener(holder.textWatcher);


        return view;
    }

    /**
     * Returns true only when every cell matches ignoring case, stopping at the first mismatch; an
     * empty expected list returns false. AnswerChatList must be at least as long as
     * CorrectAnsList.
     */
    private boolean checkListValue(List<String> AnswerChatList, List<String> CorrectAnsList) {

        boolean flag = false;
        for (int i = 0; i < CorrectAnsList.size(); i++) {
            if (CorrectAnsList.get(i).equalsIgnoreCase(AnswerChatList.get(i))) {
                flag = true;
            }else {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Keeps the attached watcher so getView can remove it when the view is rebound to another
     * cell.
     */
    private class ViewHolder {
        EditText mEditTextQuestion;
        TextWatcher textWatcher;
    }

}
