package com.raldebex.rsapptivelearn.bean;

import java.util.List;

/**
 * One semester or term of an integrated series book and its subjects.
 */
public class SemesterData {
    private String semester;
    private List<SubjectList> subjectList;

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public List<SubjectList> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectList> subjectList) {
        this.subjectList = subjectList;
    }
}
