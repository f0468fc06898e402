/*
 * Holds one subject entry mapped by Gson from JSON: the subject name, a link and a chapter-list
 * string.
 */
package com.raldebex.rsapptivelearn.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectList {

    @SerializedName("chpaterList")
    @Expose
    private String chpaterList;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getChpaterList() {
        return chpaterList;
    }

    public void setChpaterList(String chpaterList) {
        this.chpaterList = chpaterList;
    }
}
