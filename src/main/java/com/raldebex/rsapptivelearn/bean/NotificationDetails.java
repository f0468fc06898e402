/*
 * Holds one notification record as eight strings: its id, the related book id, title, message,
 * image, campaign name, date and read status. The fields have package access, so classes in this
 * package can set them without going through the setters.
 */
package com.raldebex.rsapptivelearn.bean;

public class NotificationDetails {
    String Id;
    String BookId;
    String Title;
    String Message;
    String Image;
    String CampaignName;
    String Date;
    String ReadStatus;

    /**
     * Parameter order differs from field order: the date comes fifth, before image and campaign
     * name. Callers must pass the date in that slot, not after the campaign name; all are Strings,
     * so a slip still compiles.
     */
    public NotificationDetails(String id, String bookId, String title, String message, String date, String image, String campaignName, String readStatus) {
        Id = id;
        BookId = bookId;
        Title = title;
        Message = message;
        Image = image;
        CampaignName = campaignName;
        Date = date;
        ReadStatus = readStatus;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBookId() {
        return BookId;
    }

    public void setBookId(String bookId) {
        BookId = bookId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getCampaignName() {
        return CampaignName;
    }

    public void setCampaignName(String campaignName) {
        CampaignName = campaignName;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getReadStatus() {
        return ReadStatus;
    }

    public void setReadStatus(String readStatus) {
        ReadStatus = readStatus;
    }
}
