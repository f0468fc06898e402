package com.raldebex.rsapptivelearn.model;

/**
 * Numeric codes shared by the app: request codes (also used as switch labels), plain numbers,
 * book download states and a few settings.
 */
public class ResponseCode {

    // Request codes, each passed with a request and handed back with its answer.
    public static final int API_LIST = 101;
    public static final int STATE_LIST = 102;
    public static final int CITY_LIST = 103;
    public static final int MCM_LIST = 104;
    public static final int CLASS_LIST = 105;
    public static final int REGISTRATION = 106;
    public static final int BOOKS_LIST = 107;
    public static final int INSTALL_BOOK_STATUS = 108;
    public static final int REGISTRATION_LIST = 109;
    public static final int HELP_CONTENTS = 110;
    public static final int SELECT_CLASS_BY_GRADE = 111;
    public static final int LOGIN_LIST_BY_PHONE = 112;
    public static final int LOGIN_LIST_BY_EMAIL = 113;
    public static final int VERIFY_OTP = 114;
    public static final int RESEND_OTP = 115;
    public static final int SEND_AND_RESEND_OTP = 116;
    public static final int RESET_PASSWORD = 117;
    public static final int CHANGE_PASSWORD = 118;
    public static final int GET_FCM_TOKEN = 119;

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;

    // Book download states stored in the download table; 0 means no download is recorded.
    public static final int RUNNING = 1;
    public static final int PAUSED = 2;
    public static final int COMPLETED = 3;
    public static final int UNKNOWN = 4;

    // The server envelope's "error" flag is false on success.
    public static final boolean API_RESPONSE_SUCCESSES = false;

    // 1 asks the server for live books only and lists only live books.
    public static final int LIVE_OR_TESTING = 1;

    public static final int SPLASH_MILLIS = 1000;
    public static final int INTERVAL = 500;
    public static final int APP_REVIEW_AFTER_DAYS = 7;

    public static final int APP_TYPE_ONLINE = 1;
    public static final int APP_TYPE_DEMO = 2;

    public static final int IMAGE_CODE = 1;

    // Book name (as stored from the chapter JSON) whose exercises always open through the list.
    public static final String BOOK_NAME = "Exercise Book";

    public static int NOTIFICATION_ID = 100;
    public static int NOTIFICATION_ID_BIG_IMAGE = 101;
}
