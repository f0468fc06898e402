package com.raldebex.rsapptivelearn.model;

/**
 * Id and code of a downloaded book that a notification refers to.
 */
public class NotificationBookModel {
    private String bookId;
    private String bookCode;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }
}
