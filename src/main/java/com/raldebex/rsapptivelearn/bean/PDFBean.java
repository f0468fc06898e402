/*
 * Holds a PDF entry's type, display name and link as three strings. The constructor sets them in
 * that order, each can be replaced through its setter, and the class neither opens nor checks the
 * link.
 */
package com.raldebex.rsapptivelearn.bean;

public class PDFBean {
    private String ItemType;
    private String ItemName;
    private String pdfLink;

    public PDFBean(String itemType, String itemName, String pdfLink) {
        ItemType = itemType;
        ItemName = itemName;
        this.pdfLink = pdfLink;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }
}
