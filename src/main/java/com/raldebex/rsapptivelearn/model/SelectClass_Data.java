package com.raldebex.rsapptivelearn.model;

/**
 * One class (grade) of the class-by-grade answer, whose entries are { "sclass" }.
 */
public class SelectClass_Data {

    private final String grade;

    public SelectClass_Data(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }
}
