/*
 * Fills a dialog list with one row per answered question from a list of OptionSelectBean, showing
 * numbered answers coloured by correctness. The TAG passed with the list picks the layout. With
 * first, each row shows the question plus either the given wrong answer in red or the correct
 * answer in green; any other tag hides the question and shows only the numbered correct answer in
 * green. Rows reuse inflated views through a ViewHolder stored in the view's tag.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.bean.OptionSelectBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DialogAdapter extends BaseAdapter {

    List<OptionSelectBean> optionSelectBeen;
    public LayoutInflater layoutInflater;
    public Map<Integer, OptionSelectBean> optionSelectBeanHashMap;
    Context mContext;
    Set<Map.Entry<Integer, OptionSelectBean>> set;
    Iterator iterator;
    ViewHolder holder;
    int setNumber;
    String mTextViewAnswerChoice, TAG;

    /**
     * Keeps the map and its entry set. getCount, getItem and getView read only the list and TAG,
     * which the three-argument constructor sets.
     */
    public DialogAdapter(Context context, Map<Integer, OptionSelectBean> optionSelectBeanHashMap) {
        this.optionSelectBeanHashMap = optionSelectBeanHashMap;
        this.layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        set = optionSelectBeanHashMap.entrySet();
        iterator = optionSelectBeanHashMap.entrySet().iterator();

    }

    /**
     * TAG must not be null, because getView compares it with equals.
     */
    public DialogAdapter(Context context, List<OptionSelectBean> optionSelectBeen, String TAG) {
        this.optionSelectBeen = optionSelectBeen;
        this.layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.TAG = TAG;
    }

    @Override
    public int getCount() {
        return optionSelectBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return optionSelectBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its views looked up once; recycled rows get those views back
        // from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.dialog_exercise_item, parent, false);
            holder = new ViewHolder();
            holder.mTextViewQuestionNumber = (TextView) convertView.findViewById(R.id.mTextViewQuestionNumber);
            holder.mTextViewAnswerChoice = (TextView) convertView.findViewById(R.id.mTextViewAnswerChoice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getIndex is zero-based, so index 0 is labelled 1.
        setNumber = optionSelectBeen.get(position).getIndex() + 1;
        if (TAG.equals("first")) {

            // Each row shows exactly one text: the given wrong answer when isCorrectAnswer is
            // false, or the correct answer when it is true.
            if (!optionSelectBeen.get(position).isCorrectAnswer()) {
                holder.mTextViewAnswerChoice.setTextColor(Color.RED);
                mTextViewAnswerChoice = optionSelectBeen.get(position).getWrongAnswer();
            } else if (optionSelectBeen.get(position).isCorrectAnswer()) {
                holder.mTextViewAnswerChoice.setTextColor(Color.GREEN);
                mTextViewAnswerChoice = optionSelectBeen.get(position).getSetCorrectAnswer();
            }

            //Set Question Number
            holder.mTextViewQuestionNumber.setText(setNumber + ". " + Html.fromHtml(optionSelectBeen.get(position).getQuestion()));

            //Set text
            holder.mTextViewAnswerChoice.setText(mTextViewAnswerChoice);

        } else {
            mTextViewAnswerChoice = optionSelectBeen.get(position).getSetCorrectAnswer();
            holder.mTextViewQuestionNumber.setVisibility(View.GONE);
            holder.mTextViewAnswerChoice.setTextColor(Color.GREEN);
            // Joining the rendered HTML to the number turns it into a String, so the row shows
            // plain text without styling.
            holder.mTextViewAnswerChoice.setText(setNumber + ". " + Html.fromHtml(mTextViewAnswerChoice));
        }

        return convertView;
    }

    public static class ViewHolder {

        public TextView mTextViewQuestionNumber;
        public TextView mTextViewAnswerChoice;

    }

}
