/*
 * Holds one spelling question: its text, an image link, an audio link for the word, the right
 * answer and two fill-word lists, one for each level.
 */
package com.raldebex.rsapptivelearn.bean;

import java.util.List;

public class SpellOFunQuestionBean {

    /**
     * There is no validation or default, so each string stays null until its setter is called.
     */
    private String questionText,questionImageLink,wordAudioLink;
    /**
     * The setters keep the caller's list reference itself, so later changes to that list show
     * through the getters.
     */
    private List<String > rightAnswer,fillWordsListForLevel1,fillWordsListForLevel2;

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionImageLink() {
        return questionImageLink;
    }

    public void setQuestionImageLink(String questionImageLink) {
        this.questionImageLink = questionImageLink;
    }

    public String getWordAudioLink() {
        return wordAudioLink;
    }

    public void setWordAudioLink(String wordAudioLink) {
        this.wordAudioLink = wordAudioLink;
    }

    public List<String> getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(List<String> rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public List<String> getFillWordsListForLevel1() {
        return fillWordsListForLevel1;
    }

    public void setFillWordsListForLevel1(List<String> fillWordsListForLevel1) {
        this.fillWordsListForLevel1 = fillWordsListForLevel1;
    }

    public List<String> getFillWordsListForLevel2() {
        return fillWordsListForLevel2;
    }

    public void setFillWordsListForLevel2(List<String> fillWordsListForLevel2) {
        this.fillWordsListForLevel2 = fillWordsListForLevel2;
    }
}
