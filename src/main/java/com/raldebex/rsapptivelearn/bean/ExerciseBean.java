/*
 * Pairs an item name with a list of question beans. With only the default constructor, both fields
 * stay null until their setters are called.
 */
package com.raldebex.rsapptivelearn.bean;

import java.util.List;

public class ExerciseBean {
    private String ItemName;
    private List<QuestionBean> exerciseList;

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
