package com.raldebex.rsapptivelearn.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A book's chapter (or theme) list file: { "bookName", "data": [ { "chapterId", "chapterName" } ] }.
 */
public class ChapterList {

    @SerializedName("bookName")
    @Expose
    private String bookName;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getBookName() {
        return bookName;
    }

    public List<Datum> getData() {
        return data;
    }
}
