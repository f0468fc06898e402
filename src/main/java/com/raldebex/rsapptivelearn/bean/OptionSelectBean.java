/*
 * Models one answer option with question text, wrong and correct answer strings, a position index
 * and a correctness flag. Sorting uses the index, while equality uses only the flag.
 */
package com.raldebex.rsapptivelearn.bean;

public class OptionSelectBean implements Comparable {
    private String Question;
    private String wrongAnswer;
    private String setCorrectAnswer;
    private int index;
    private boolean isCorrectAnswer;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCorrectAnswer() {
        return isCorrectAnswer;
    }

    public void setCorrectAnswer(boolean correctAnswer) {
        isCorrectAnswer = correctAnswer;
    }


    public String getSetCorrectAnswer() {
        return setCorrectAnswer;
    }

    public void setSetCorrectAnswer(String setCorrectAnswer) {
        this.setCorrectAnswer = setCorrectAnswer;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getWrongAnswer() {
        return wrongAnswer;
    }

    public void setWrongAnswer(String wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }

    /**
     * Orders options by ascending index; indexes 2 and 5 give -1, and equal indexes give 0. The
     * argument is cast to OptionSelectBean, so passing any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        OptionSelectBean entry = (OptionSelectBean) o;
        if (this.index > entry.index)
            return 1;
        else if (this.index == entry.index)
            return 0;
        else return -1;
    }

    /**
     * Any two options with the same correctness flag are equal, whatever their text or index. A
     * list lookup such as indexOf therefore finds the first option whose flag matches.
     */
    @Override
    public boolean equals(Object o) {
        OptionSelectBean entry = (OptionSelectBean) o;
        return this.isCorrectAnswer() == entry.isCorrectAnswer();
    }
}
