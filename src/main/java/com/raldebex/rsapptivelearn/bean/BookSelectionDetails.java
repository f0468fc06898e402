/*
 * Carries one book's catalogue and download record: identifiers, title, cover and asset location,
 * asset sizes, two date strings, status ints, a description and two ISBN values. Every field is
 * public and also has a getter, but only the ISBN and series type have setters. Any other value
 * can only change by assigning the field directly or by building a new instance. Nothing is
 * derived or validated; the class only carries values from whoever builds it to whoever reads it.
 */
package com.raldebex.rsapptivelearn.bean;

public class BookSelectionDetails {

    /**
     * Public fields can be read and written directly, bypassing the getters, so a change made here
     * is seen by every holder of the same instance.
     */
    public String book_id, book_title, book_code, book_type, book_cover_image, book_assets_path;
    public String book_assets_file;
    /**
     * Both sizes are plain ints stored as supplied; the class never compares the stored size with
     * the updated size.
     */
    public int book_assets_size, book_assets_updated_size;
    public String updated_date, last_updated_date;
    public int book_download_status;
    public int isValid;
    public String app_description, isbn;
    public int series_type;
    public String verifiedIsbn;

    /**
     * The seventeen positional arguments follow the field declaration order exactly. Many
     * neighbours share a type (String or int), so swapping two of them still compiles and only
     * shows up as wrong data.
     */
    public BookSelectionDetails(String book_id, String book_title, String book_code, String book_type, String book_cover_image, String book_assets_path, String book_assets_file, int book_assets_size, int book_assets_updated_size, String updated_date, String last_updated_date, int book_download_status, int isValid, String app_description, String isbn, int series_type, String verifiedIsbn) {

        this.book_id = book_id;
        this.book_title = book_title;
        this.book_code = book_code;
        this.book_type = book_type;
        this.book_cover_image = book_cover_image;
        this.book_assets_path = book_assets_path;
        this.book_assets_file = book_assets_file;
        this.book_assets_size = book_assets_size;
        this.book_assets_updated_size = book_assets_updated_size;
        this.updated_date = updated_date;
        this.last_updated_date = last_updated_date;
        this.book_download_status = book_download_status;
        this.isValid = isValid;
        this.app_description = app_description;
        this.isbn = isbn;
        this.series_type = series_type;
        this.verifiedIsbn = verifiedIsbn;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_title() {
        return book_title;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getBook_code() {
        return book_code;
    }

    public String getBook_cover_image() {
        return book_cover_image;
    }

    public String getBook_type() {
        return book_type;
    }

    public String getBook_assets_path() {
        return book_assets_path;
    }

    public String getBook_assets_file() {
        return book_assets_file;
    }

    public int getBook_assets_size() {
        return book_assets_size;
    }

    public int getBook_assets_updated_size() {
        return book_assets_updated_size;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public String getLast_updated_date() {
        return last_updated_date;
    }

    public int getBook_download_status() {
        return book_download_status;
    }


    public int getIsValid() {
        return isValid;
    }


    public String getApp_description() {
        return app_description;
    }

    public int getSeries_type() {
        return series_type;
    }

    public void setSeries_type(int series_type) {
        this.series_type = series_type;
    }

    public String getVerifiedIsbn() {
        return verifiedIsbn;
    }
}
