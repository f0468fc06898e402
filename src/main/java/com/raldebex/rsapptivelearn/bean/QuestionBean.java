/*
 * Holds one question: a heading, its number and text, the answer options, the right answer and an
 * image link. The right answer is a separate string, and the class does not check that it appears
 * in the option list.
 */
package com.raldebex.rsapptivelearn.bean;

import java.util.List;

public class QuestionBean {
    private String head;
    private String questionNo;
    private String question;
    private String rightAnswer;
    private List<String> optionList;
    private String imageLink;

    /**
     * Argument order differs from field order: the option list comes before the right answer. The
     * list is kept by reference, so edits to the caller's list show through getOptionList.
     */
    public QuestionBean(String head, String questionNo, String question, List<String> optionList, String rightAnswer,
                        String imageLink) {
        this.head = head;
        this.questionNo = questionNo;
        this.question = question;
        this.rightAnswer = rightAnswer;
        this.optionList = optionList;
        this.imageLink = imageLink;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }
}
