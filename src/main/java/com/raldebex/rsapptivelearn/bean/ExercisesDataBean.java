/*
 * Groups a question type and an item name with a list of question beans. These are set together
 * through the constructor or one at a time through setters.
 */
package com.raldebex.rsapptivelearn.bean;

import java.util.List;

public class ExercisesDataBean {
    private String QuestionType;
    private String ItemName;
    private List<QuestionBean> exerciseList;

    /**
     * Stores the list reference itself, not a copy, so later changes the caller makes to that list
     * show up through getExerciseList.
     */
    public ExercisesDataBean(String questionType, String itemName, List<QuestionBean> exerciseList) {
        QuestionType = questionType;
        ItemName = itemName;
        this.exerciseList = exerciseList;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public List<QuestionBean> getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(List<QuestionBean> exerciseList) {
        this.exerciseList = exerciseList;
    }
}
