/*
 * Records an item name, a file name and a book code as strings. With only the default constructor,
 * each field is null until its setter runs.
 */
package com.raldebex.rsapptivelearn.bean;

public class ItemBean {

    private String ItemName;
    private String FileName;
    private String BookCode;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getBookCode() {
        return BookCode;
    }

    public void setBookCode(String bookCode) {
        BookCode = bookCode;
    }
}
