/*
 * Stores the app's local data in one SQLite file through a single SQLiteOpenHelper subclass.
 * Table, index and migration SQL are string constants; onCreate builds the current schema and
 * onUpgrade moves older files forward by version thresholds. Content of the open book (dashboard,
 * animations, tests, exercises, replicas, audio, PDFs, pronunciation, wheel themes) is appended
 * row by row and read back into bean lists, with list-valued fields kept as JSON text that Gson
 * parses on read. Catalogue, download, notification, video, location, affirmation and
 * registered-class tables hold longer-lived state, several refreshed by update-then-insert loops
 * inside one transaction. Because the inserts only append, the delete methods are what keep one
 * book's rows from piling onto another's.
 */
package com.raldebex.rsapptivelearn.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldebex.rsapptivelearn.bean.AnimationBean;
import com.raldebex.rsapptivelearn.bean.AnimationTestBean;
import com.raldebex.rsapptivelearn.bean.Audio;
import com.raldebex.rsapptivelearn.bean.BookSelectionDetails;
import com.raldebex.rsapptivelearn.bean.CityDetails;
import com.raldebex.rsapptivelearn.bean.DashboardBean;
import com.raldebex.rsapptivelearn.bean.Data;
import com.raldebex.rsapptivelearn.bean.DataList;
import com.raldebex.rsapptivelearn.bean.ExercisesDataBean;
import com.raldebex.rsapptivelearn.bean.IsbnVerifyBookData;
import com.raldebex.rsapptivelearn.bean.ItemBean;
import com.raldebex.rsapptivelearn.bean.NotificationDetails;
import com.raldebex.rsapptivelearn.bean.PDFBean;
import com.raldebex.rsapptivelearn.bean.ParentAnimationBean;
import com.raldebex.rsapptivelearn.bean.PronunciationExerciseBean;
import com.raldebex.rsapptivelearn.bean.QuestionBean;
import com.raldebex.rsapptivelearn.bean.RegisteredClassBeen;
import com.raldebex.rsapptivelearn.bean.ReplicaDataBean;
import com.raldebex.rsapptivelearn.bean.SchoolDetails;
import com.raldebex.rsapptivelearn.bean.StateDetails;
import com.raldebex.rsapptivelearn.model.AppLogger;
import com.raldebex.rsapptivelearn.model.NotificationBookModel;
import com.raldebex.rsapptivelearn.model.ResponseCode;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.CommonUtils;
import com.raldebex.rsapptivelearn.util.Utils;
import com.raldebex.rsapptivelearn.wheelview.WheelItem;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Database file name passed to SQLiteOpenHelper. A different name would point the helper at a
     * new file, which would then go through onCreate instead of onUpgrade.
     */
    private static final String DATABASE_NAME = "apptiveLearn.db";
    /**
     * Schema version that SQLiteOpenHelper compares with the version stored in the file. Raising
     * it makes onUpgrade run with the old number, so every increase needs a matching guarded block
     * there and the same change in the create statements used by onCreate.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * Tag for the AppLogger.w calls that record the stack trace of a caught exception.
     */
    private static final String TAG_EXCEPTION = "DB.Exc";

    //All Tables
    private static final String TABLE_DOWNLOADED_BOOK = "DownloadedBookInformation";
    private static final String TABLE_NOTIFICATION = "NotificationInformation";
    private static final String TABLE_BOOK_DOWNLOAD_INFORMATION = "BookDownloadInformation";
    private static final String TABLE_BOOK_SELECTION = "BookSelectionInformation";
    private static final String TABLE_API_LIST = "ApiListInformation";
    private static final String TABLE_DASHBOARD = "DashboardInformation";
    private static final String TABLE_PDF = "PdfInformation";
    private static final String TABLE_ANIMATION = "AnimationInformation";
    private static final String TABLE_ANIMATION_TEST = "AnimationTestInformation";
    private static final String TABLE_EXERCISE = "ExerciseInformation";
    private static final String TABLE_WHEEL_EXERCISE = "WheelExerciseInformation";
    private static final String TABLE_EXERCISES_DATA = "ExercisesDataInformation";
    private static final String TABLE_WHEEL_EXERCISES_DATA = "WheelExercisesDataInformation";
    private static final String TABLE_REPLICA_DATA = "ReplicaDataInformation";
    private static final String TABLE_WHEEL_REPLICA_DATA = "WheelReplicaDataInformation";
    private static final String TABLE_REPLICA = "ReplicaInformation";
    private static final String TABLE_WHEEL_REPLICA = "WheelReplicaInformation";
    private static final String TABLE_PRONUNCIATION = "PronunciationInformation";
    private static final String TABLE_SPELL_O_FUN = "SpellOFunInformation";
    private static final String TABLE_AUDIO_DATA = "AudioInformation";
    private static final String TABLE_WHEEL = "WheelInformation";
    private static final String TABLE_WHEEL_ANIMATION = "WheelAnimationInformation";
    private static final String TABLE_PARENT_ANIMATION = "ParentAnimationInformation";
    private static final String TABLE_STATE_LIST = "StateListInformation";
    private static final String TABLE_CITY_LIST = "CityListInformation";
    private static final String TABLE_SCHOOL_LIST = "SchoolListInformation";
    private static final String TABLE_CLASS_LIST = "ClassListInformation";
    /**
     * Videos table whose rows are read back by column position in getAllVideos and
     * getParentsCornerCalyxBuds, so its column order matters as much as its names.
     */
    private static final String TABLE_VIDEOS_LIST = "tableVideos";
    /**
     * Second ISBN source, searched by isbnSuggestedBook when the book selection table has no
     * match. It is filled by insertUpdateOtherAppsISBNData and emptied by deletePreviousBookData.
     */
    private static final String TABLE_OTHER_APPS_ISBN_INFORMATION = "OtherAppsIsbnInformation";


    /**
     * Affirmation table holding downloaded image bytes and a shown flag. getAffirmation uses the
     * flag to go through every row before repeating one.
     */
    private static final String TABLE_AFFIRMATION = "Affirmation";

    //Table 1 column
    private static final String API_BASE_URL = "base_url";
    /**
     * api_name is the lookup key for updateApiListData and notApiAvailable, although the table
     * declares no unique constraint on it.
     */
    private static final String API_NAME = "api_name";
    private static final String API_CODE = "api_code";
    private static final String API_URL = "api_url";

    //Table 2 column
    private static final String DASHBOARD_NAME = "dashboard_name";
    /**
     * The image and colour columns are INT and are read with getInt, so they return whatever
     * integers insertDashBoardData was given.
     */
    private static final String DASHBOARD_IMAGE = "dashboard_image";
    private static final String DASHBOARD_COLOR = "dashboard_color";
    private static final String DASHBOARD_BACKGROUND_COLOR = "dashboard_background_color";
    private static final String DASHBOARD_SHADOW_COLOR = "dashboard_shadow_color";

    //Table 3 column
    private static final String ANIMATION_ITEM = "ItemName";
    /**
     * ANIMATION_ITEM, ITEM_NAME and PDF_ITEM all map to the same column text ItemName; each
     * constant names that column in its own tables.
     */
    private static final String ANIMATION_LINK = "ItemLink";
    private static final String ANIMATION_VIDEO = "videoName";

    //Table 4 column
    private static final String QUESTION = "question";
    /**
     * Holds options as JSON text. Every reader parses it with Gson into a list of strings, so
     * writers must pass an already serialized JSON array such as ["cat","dog"].
     */
    private static final String OPTION_LIST = "optionList";
    private static final String RIGHT_ANSWER = "rightAnswer";
    private static final String IMAGE_LINK = "imageLink";
    /**
     * Colon-separated duration text that getAnimationExerciseList turns into milliseconds; when it
     * is empty, QUES_TIME is used instead.
     */
    private static final String TEST_TIME = "testTime";
    private static final String TEST_SEEK_TO = "seekTo";
    /**
     * REAL value that getAnimationExerciseList multiplies by 1000 when TEST_TIME is empty. This is
     * the same scale factor applied to the seconds parsed from TEST_TIME.
     */
    private static final String QUES_TIME = "quesTime";

    //Table 6 column
    private static final String QUESTION_NO = "questionNo";
    /**
     * HEAD is declared INT in both exercise tables while the insert methods pass a String.
     * SQLite's integer affinity stores numeric text as a number, and getString later returns its
     * decimal text.
     */
    private static final String HEAD = "head";

    //Table 7 column
    private static final String QUESTION_TYPE = "QuestionType";
    private static final String ITEM_NAME = "ItemName";
    /**
     * JSON payload column: a serialized list of QuestionBean in the two exercise data tables, and
     * a serialized list of strings in the two replica data tables.
     */
    private static final String ITEM_DATA = "ItemData";

    //Table 8 column
    private static final String ITEM_TYPE = "ItemType";

    //Table 9 column
    private static final String IMAGE_ITEM_NAME = "imageItemName";
    private static final String IMAGE_NAME = "imageName";

    //Table 10 column
    private static final String WORD = "word";
    private static final String PRE_RECORDED_AUDIO_LINK = "preRecordedAudioLink";

    //Table 11 column
    private static final String QUESTION_TEXT = "questionText";
    private static final String QUESTION_IMAGE_LINK = "questionImageLink";
    private static final String WORD_AUDIO_LINK = "wordAudioLink";
    private static final String WORD_LIST_FOR_LEVEL1 = "fillWordsListForLevel1";
    private static final String WORD_LIST_FOR_LEVEL2 = "fillWordsListForLevel2";

    //Table 13 column
    private static final String STATE_CODE = "state_code";
    private static final String STATE_NAME = "state_name";

    //Table 14 column
    private static final String CITY_STATE_CODE = "state_code";
    private static final String CITY_NAME = "city_name";

    //Table 15 column
    private static final String SCHOOL_CODE = "mcm_no";
    private static final String SCHOOL_NAME = "name";
    private static final String SCHOOL_CITY = "city";
    /**
     * Declared INT in the school create statement although insertSchoolListData passes a String,
     * so numeric codes are stored as integers by column affinity.
     */
    private static final String SCHOOL_STATE_CODE = "state_code";
    private static final String SCHOOL_ADDRESS = "address";

    //Table 16 column
    private static final String CLASS_NAME = "sclass";

    //Table 17 column
    private static final String BOOK_DOWNLOAD_ID = "download_id";
    private static final String BOOK_DOWNLOAD_TITLE = "book_title";
    private static final String BOOK_DOWNLOAD_CODE = "book_code";
    private static final String BOOK_DOWNLOAD_DATE = "updated_date";
    /**
     * Byte counts are stored as TEXT exactly as passed to the insert and progress-update methods,
     * so any arithmetic on them has to parse them first.
     */
    private static final String BOOK_DOWNLOAD_CURRENT_BYTES = "book_currentBytes";
    private static final String BOOK_DOWNLOAD_TOTAL_BYTES = "book_totalBytes";
    /**
     * Integer status read by getDownloadBookStatus, which returns 0 when the book code has no row.
     */
    private static final String BOOK_DOWNLOAD_STATUS = "book_status";

    //Table 18 column
    private static final String DOWNLOADED_BOOK_ID = "book_id";
    private static final String DOWNLOADED_BOOK_TITLE = "book_title";
    private static final String DOWNLOADED_BOOK_CODE = "book_code";
    /**
     * Status matched by getBookDownloadDetails and checkBookInDownloadBook, and returned by
     * existBookIdStatus.
     */
    private static final String DOWNLOADED_BOOK_STATUS = "book_status";

    //Table 19 column
    private static final String BOOK_SELECTION_ID = "book_id";
    private static final String BOOK_SELECTION_CLASS = "book_class";
    private static final String BOOK_SELECTION_TITLE = "book_title";
    private static final String BOOK_SELECTION_CODE = "book_code";
    private static final String BOOK_SELECTION_TYPE = "book_type";
    private static final String BOOK_SELECTION_COVER_IMAGE = "book_cover_image";
    private static final String BOOK_SELECTION_ASSETS_PATH = "book_assets_path";
    private static final String BOOK_SELECTION_ASSETS_FILE = "book_assets_file";
    private static final String BOOK_SELECTION_ASSETS_SIZE = "book_assets_size";
    private static final String BOOK_SELECTION_ASSETS_UPDATED_SIZE = "book_assets_updated_size";
    private static final String BOOK_SELECTION_DOWNLOAD_STATUS = "book_download_status";
    private static final String BOOK_SELECTION_UPDATE_DATE = "updated_date";
    private static final String BOOK_SELECTION_LAST_UPDATE_DATE = "last_updated_date";
    /**
     * is_valid is filtered against ResponseCode values by getBookSelectionDetails and by the first
     * branch of isbnVerify(String, String).
     */
    private static final String BOOK_SELECTION_IS_VALID = "is_valid";
    private static final String BOOK_APP_DESCRIPTION = "app_description";
    private static final String BOOK_ISBN = "isbn";
    /**
     * Defaults to 0 for new rows and is set to ResponseCode.ONE only by the two isbnVerify
     * methods. getBookSelectionDetails returns a book only after that, so a freshly inserted book
     * stays out of those lists until an ISBN check matches it. The column name also appears as a
     * literal in isbnVerify(String, String).
     */
    private static final String BOOK_ISBN_VERIFIED = "isbn_verified";
    private static final String SERIES_TYPE = "series_type";
    /**
     * The verified ISBN, verify date and upcoming date columns default to an empty string, so rows
     * that never had them set read back as '' rather than null.
     */
    private static final String BOOK_VERIFIED_ISBN = "verifiedIsbn";
    private static final String BOOK_VERIFY_DATE = "verifyDate";
    private static final String BOOK_UPCOMING_DATE = "upcomingDate";

    //Table 20 column
    private static final String NOTIFICATION_ID = "id";
    private static final String NOTIFICATION_BOOK_ID = "bookId";
    private static final String NOTIFICATION_TITLE = "title";
    private static final String NOTIFICATION_MESSAGE = "message";
    private static final String NOTIFICATION_TIME = "timestamp";
    private static final String NOTIFICATION_IMAGE = "image";
    private static final String NOTIFICATION_CAMPAIGN_NAME = "campaignName";
    /**
     * Read flag stored as text. updateNotificationStatus rewrites it in bulk and
     * countNotificationData counts rows by it.
     */
    private static final String NOTIFICATION_READ = "read";

    //Table 21 column
    private static final String WHEEL_THEME_NAME = "themeName";
    private static final String WHEEL_THEME_TYPE = "themeType";
    private static final String WHEEL_THEME_ITEM_NAME = "itemName";
    /**
     * Theme colour stored as INT and read with getInt in getWheelList.
     */
    private static final String WHEEL_COLOR= "themeColor";

    //Table 22 column
    private static final String AUDIO_NAME = "itemName";
    /**
     * Audio rows keep the link and the duration as text, and getPlayList returns them unchanged.
     */
    private static final String AUDIO_LINK = "audioLink";
    private static final String AUDIO_DURATION = "audioDuration";

    //Table pdf column
    private static final String PDF_ITEM = "ItemName";
    private static final String PDF_LINK = "ItemLink";

    //Table 25 column
    private static final String KEY_VIDEO_NAME = "video_name";
    /**
     * File name is the key deleteVideo uses to remove video rows.
     */
    private static final String KEY_FILE_NAME = "file_name";
    /**
     * An empty book code makes a video row appear in getAllVideos for every book code.
     */
    private static final String KEY_BOOK_CODE = "book_code";

    //Table 27 column
    private static final String BOOK_CODE = "bookCode";
    private static final String BOOK_NAME = "bookName";
    private static final String GRADE = "grade";
    private static final String APP_TYPE = "appType";
    private static final String ISBN = "isbn";
    /**
     * Integer flag passed through to IsbnVerifyBookData by isbnSuggestedBook.
     */
    private static final String IS_LIVE = "isLive";
    private static final String UPCOMING_DATE = "upcomingDate";

    /**
     * Index names. Each create-index statement below uses IF NOT EXISTS, so re-running it in
     * onUpgrade does nothing when the index is already there.
     */
    private static final String INDEX_TABLE_BOOK_SELECTION_TABLE = "Index_BookSelectionInformation";
    private static final String INDEX_TABLE_OTHER_APPS_ISBN_INFORMATION = "Index_OtherAppsIsbnInformation";
    private static final String INDEX_TABLE_AFFIRMATION = "Index_Affirmation";


    /**
     * API list table. Its columns carry no constraints, so nothing in the schema stops two rows
     * with the same api_name.
     */
    public static final String CREATE_TABLE_API_LIST = "CREATE TABLE " + TABLE_API_LIST +
                "(" + API_BASE_URL + " TEXT, " + API_NAME + " TEXT, " + API_CODE + " INT, " + API_URL + " TEXT" + " )";

    public static final String CREATE_TABLE_DASHBOARD = "CREATE TABLE " + TABLE_DASHBOARD +
            "(" + DASHBOARD_NAME + " TEXT, " + DASHBOARD_IMAGE + " INT, " + DASHBOARD_COLOR + " INT, " + DASHBOARD_BACKGROUND_COLOR + " INT, "
                + DASHBOARD_SHADOW_COLOR + " INT" + " )";

    public static final String CREATE_TABLE_ANIMATION = "CREATE TABLE " + TABLE_ANIMATION +
            "(" + ITEM_TYPE + " TEXT, " + ANIMATION_ITEM + " TEXT, " + ANIMATION_LINK + " TEXT, " + ANIMATION_VIDEO + " TEXT" + " )";

    public static final String CREATE_TABLE_PDF = "CREATE TABLE " + TABLE_PDF +
            "(" + ITEM_TYPE + " TEXT, " + PDF_ITEM + " TEXT, " + PDF_LINK + " TEXT" + " )";

    /**
     * The animation test table is created with quesTime already included. A file that gets the
     * table from this statement must not also receive ALTER_TABLE_ANIMATION_TEST; onUpgrade's
     * version guards keep the two apart.
     */
    public static final String CREATE_TABLE_ANIMATION_TEST = "CREATE TABLE " + TABLE_ANIMATION_TEST +
            "(" + QUESTION + " TEXT, " + OPTION_LIST + " TEXT, " + RIGHT_ANSWER + " TEXT, "
            + IMAGE_LINK + " TEXT, " + ANIMATION_VIDEO + " TEXT, " + TEST_TIME + " TEXT, " + TEST_SEEK_TO + " INT, " + QUES_TIME + " REAL" + " )";

    /**
     * Exercise table. The wheel exercise table below has the identical column set, and the two are
     * read by parallel methods.
     */
    public static final String CREATE_TABLE_EXERCISE = "CREATE TABLE " + TABLE_EXERCISE +
            "(" + HEAD + " INT, " + QUESTION_NO + " TEXT, " + QUESTION + " TEXT, " + OPTION_LIST + " TEXT, "
            + RIGHT_ANSWER + " TEXT, " + IMAGE_LINK + " TEXT" + " )";

    public static final String CREATE_WHEEL_TABLE_EXERCISE = "CREATE TABLE " + TABLE_WHEEL_EXERCISE +
            "(" + HEAD + " INT, " + QUESTION_NO + " TEXT, " + QUESTION + " TEXT, " + OPTION_LIST + " TEXT, "
            + RIGHT_ANSWER + " TEXT, " + IMAGE_LINK + " TEXT" + " )";

    /**
     * Exercise data table: one row per question type and item name, with the question list stored
     * as JSON. The wheel copy below has the same shape.
     */
    public static final String CREATE_TABLE_EXERCISES_DATA = "CREATE TABLE " + TABLE_EXERCISES_DATA +
            "(" + QUESTION_TYPE + " TEXT, " + ITEM_NAME + " TEXT, " + ITEM_DATA + " TEXT" + " )";

    public static final String CREATE_WHEEL_TABLE_EXERCISES_DATA = "CREATE TABLE " + TABLE_WHEEL_EXERCISES_DATA +
            "(" + QUESTION_TYPE + " TEXT, " + ITEM_NAME + " TEXT, " + ITEM_DATA + " TEXT" + " )";

    public static final String CREATE_TABLE_REPLICA_DATA = "CREATE TABLE " + TABLE_REPLICA_DATA +
            "(" + ITEM_TYPE + " TEXT, " + ITEM_NAME + " TEXT, " + ITEM_DATA + " TEXT" + " )";

    public static final String CREATE_WHEEL_TABLE_REPLICA_DATA = "CREATE TABLE " + TABLE_WHEEL_REPLICA_DATA +
            "(" + ITEM_TYPE + " TEXT, " + ITEM_NAME + " TEXT, " + ITEM_DATA + " TEXT" + " )";

    /**
     * Replica table storing item name and image name pairs; its readers return only the image
     * names.
     */
    public static final String CREATE_TABLE_REPLICA = "CREATE TABLE " + TABLE_REPLICA +
            "(" + IMAGE_ITEM_NAME + " TEXT, " + IMAGE_NAME + " TEXT" + " )";

    public static final String CREATE_WHEEL_TABLE_REPLICA = "CREATE TABLE " + TABLE_WHEEL_REPLICA +
            "(" + IMAGE_ITEM_NAME + " TEXT, " + IMAGE_NAME + " TEXT" + " )";

    public static final String CREATE_TABLE_PRONUNCIATION = "CREATE TABLE " + TABLE_PRONUNCIATION +
            "(" + WORD + " TEXT, " + PRE_RECORDED_AUDIO_LINK + " TEXT" + " )";

    public static final String CREATE_TABLE_SPELL_O_FUN = "CREATE TABLE " + TABLE_SPELL_O_FUN +
            "(" + QUESTION_TEXT + " TEXT, " + QUESTION_IMAGE_LINK + " TEXT, "
            + WORD_AUDIO_LINK + " TEXT, " + RIGHT_ANSWER + " TEXT, "
            + WORD_LIST_FOR_LEVEL1 + " TEXT, " + WORD_LIST_FOR_LEVEL2 + " TEXT" + " )";

    public static final String CREATE_TABLE_STATE_LIST = "CREATE TABLE " + TABLE_STATE_LIST +
            "(" + STATE_CODE + " TEXT, " + STATE_NAME + " TEXT" + " )";

    public static final String CREATE_TABLE_CITY_LIST = "CREATE TABLE " + TABLE_CITY_LIST +
            "(" + CITY_STATE_CODE + " TEXT, " + CITY_NAME + " TEXT" + " )";

    /**
     * School table searched by prefix in getSchoolListTop5 and by exact fields in getSchoolCode.
     */
    public static final String CREATE_TABLE_SCHOOL_LIST = "CREATE TABLE " + TABLE_SCHOOL_LIST +
            "(" + SCHOOL_CODE + " TEXT, " + SCHOOL_NAME + " TEXT, " + SCHOOL_CITY + " TEXT, "
            + SCHOOL_STATE_CODE + " INT, " + SCHOOL_ADDRESS + " TEXT" + " )";

    public static final String CREATE_TABLE_CLASS_LIST = "CREATE TABLE " + TABLE_CLASS_LIST +
            "(" + CLASS_NAME + " TEXT" + " )";

    public static final String CREATE_TABLE_PARENT_ANIMATION = "CREATE TABLE " + TABLE_PARENT_ANIMATION +
            "(" + ITEM_TYPE + " TEXT, " + ANIMATION_ITEM + " TEXT, " + ANIMATION_LINK + " TEXT, "
            + ANIMATION_VIDEO + " TEXT" + " )";

    /**
     * Book download table: one row per download, found by book_code for updates and by download_id
     * for reverse lookups. There is no unique constraint, so several rows can share a code.
     */
    public static final String CREATE_BOOK_DOWNLOAD_INFORMATION_TABLE = "CREATE TABLE " + TABLE_BOOK_DOWNLOAD_INFORMATION +
            "(" + BOOK_DOWNLOAD_ID + " INT, " + BOOK_DOWNLOAD_TITLE + " TEXT, " + BOOK_DOWNLOAD_CODE + " TEXT, "
                + BOOK_DOWNLOAD_DATE + " TEXT, " + BOOK_DOWNLOAD_CURRENT_BYTES + " TEXT, " + BOOK_DOWNLOAD_TOTAL_BYTES + " TEXT, "
                + BOOK_DOWNLOAD_STATUS + " INT" + " )";

    /**
     * Book selection table with defaults on the ISBN-related columns. Rows inserted by
     * insertUpdateBookSelectionData, which never sets those columns, start unverified and with
     * empty strings.
     */
    public static final String CREATE_BOOK_SELECTION_TABLE = "CREATE TABLE " + TABLE_BOOK_SELECTION +
            "(" + BOOK_SELECTION_ID + " TEXT, " + BOOK_SELECTION_CLASS + " TEXT, " + BOOK_SELECTION_TITLE + " TEXT, "
            + BOOK_SELECTION_CODE + " TEXT, " + BOOK_SELECTION_TYPE + " TEXT, " + BOOK_SELECTION_COVER_IMAGE + " TEXT, "
            + BOOK_SELECTION_ASSETS_PATH + " TEXT," + BOOK_SELECTION_ASSETS_FILE + " TEXT," + BOOK_SELECTION_ASSETS_SIZE + " INT,"
            + BOOK_SELECTION_ASSETS_UPDATED_SIZE + " INT," + BOOK_SELECTION_UPDATE_DATE + " TEXT," + BOOK_SELECTION_LAST_UPDATE_DATE + " TEXT,"
            + BOOK_SELECTION_DOWNLOAD_STATUS + " INT, " + BOOK_SELECTION_IS_VALID + " INT, " + BOOK_APP_DESCRIPTION + " TEXT, "
            + BOOK_ISBN + " TEXT, " + BOOK_ISBN_VERIFIED + " INT DEFAULT 0, " + SERIES_TYPE + " INT DEFAULT 0, "
            + BOOK_VERIFIED_ISBN + " TEXT DEFAULT '', " + BOOK_VERIFY_DATE + " TEXT DEFAULT '', " + BOOK_UPCOMING_DATE + " TEXT DEFAULT ''" + ")";

    public static final String CREATE_TABLE_DOWNLOADED_BOOK = "CREATE TABLE " + TABLE_DOWNLOADED_BOOK +
            "(" + DOWNLOADED_BOOK_ID + " TEXT, " + DOWNLOADED_BOOK_TITLE + " TEXT, " + DOWNLOADED_BOOK_CODE + " TEXT, " + DOWNLOADED_BOOK_STATUS + " INT" + " )";

    /**
     * Notification table. Every column is TEXT, including the timestamp, so ordering by time in
     * mNotificationListData is string ordering.
     */
    public static final String CREATE_NOTIFICATION_TABLE = "CREATE TABLE " + TABLE_NOTIFICATION +
            "(" + NOTIFICATION_ID + " TEXT, " + NOTIFICATION_BOOK_ID + " TEXT, " + NOTIFICATION_TITLE + " TEXT, "
            + NOTIFICATION_MESSAGE + " TEXT, " + NOTIFICATION_TIME + " TEXT, " + NOTIFICATION_IMAGE + " TEXT,"
            + NOTIFICATION_CAMPAIGN_NAME + " TEXT," + NOTIFICATION_READ + " TEXT"
            + " )";

    //Wheel
    public static final String CREATE_TABLE_WHEEL = "CREATE TABLE " + TABLE_WHEEL +
            "(" + WHEEL_THEME_NAME + " TEXT, " + WHEEL_THEME_TYPE + " TEXT, "
            + WHEEL_THEME_ITEM_NAME + " TEXT, " + WHEEL_COLOR + " INT" + " )";

    public static final String CREATE_TABLE_WHEEL_ANIMATION = "CREATE TABLE " + TABLE_WHEEL_ANIMATION +
            "(" + ITEM_TYPE + " TEXT, " + ANIMATION_ITEM + " TEXT, " + ANIMATION_LINK + " TEXT, " + ANIMATION_VIDEO + " TEXT" + " )";

    public static final String CREATE_TABLE_AUDIO_DATA = "CREATE TABLE " + TABLE_AUDIO_DATA +
            "(" + AUDIO_NAME + " TEXT, " + AUDIO_LINK + " TEXT, " + AUDIO_DURATION + " TEXT" + " )";

    // Video List table create statement
    public static final String CREATE_VIDEOS_LIST_TABLE = "CREATE TABLE " + TABLE_VIDEOS_LIST + "(" + KEY_VIDEO_NAME
            + " TEXT, " + KEY_FILE_NAME + " TEXT, " + KEY_BOOK_CODE + " TEXT" + " )";

    private static final String TABLE_ATTEMPTED_ANIMATION_TEST_QUES = "AttemptedAnimationTestQuestions";

    /**
     * UNIQUE on bookCode forbids a second row with the same book code.
     * insertUpdateOtherAppsISBNData therefore updates by book code first and inserts only when no
     * row was changed.
     */
    public static final String CREATE_TABLE_OTHER_APPS_ISBN = "CREATE TABLE " + TABLE_OTHER_APPS_ISBN_INFORMATION +
            "(" + BOOK_CODE + " TEXT, " + BOOK_NAME + " TEXT, " + GRADE + " TEXT, "
                + APP_TYPE + " TEXT, " + ISBN + " TEXT, " + IS_LIVE + " INT, "
                + UPCOMING_DATE + " TEXT" + ", UNIQUE(" + BOOK_CODE + ")" + "  )";

    private static final String TABLE_REGISTERED_CLASSES = "Registered_Classes";
    private static final String INDEX_TABLE_REGISTERED_CLASSES = "Index_Registered_Classes";

    private static final String REGISTERED_USER_ID = "user_id";
    private static final String REGISTERED_USER_NAME = "user_name";
    private static final String REGISTERED_CLASS = "class";
    private static final String REGISTERED_MCM_CODE = "mcm_code";
    private static final String REGISTERED_SCHOOL_NAME = "school_name";
    private static final String REGISTERED_STATE_CODE = "state_code";
    private static final String REGISTERED_CITY = "city";
    private static final String REGISTERED_DEVICE_ID = "device_id";

    /**
     * Only table created with IF NOT EXISTS, so the same statement serves both onCreate and the
     * version 9 block of onUpgrade. UNIQUE(user_id) is what makes the CONFLICT_REPLACE insert in
     * insertUpdateRegisteredClassesData replace an existing user's row.
     */
    public static final String CREATE_TABLE_REGISTERED_CLASSES = "CREATE TABLE IF NOT EXISTS " + TABLE_REGISTERED_CLASSES +
            "(" + REGISTERED_USER_ID + " INTEGER, " + REGISTERED_USER_NAME + " TEXT, " + REGISTERED_CLASS + " TEXT, "
            + REGISTERED_MCM_CODE + " TEXT, " + REGISTERED_SCHOOL_NAME + " TEXT, "
            + REGISTERED_STATE_CODE + " TEXT, " + REGISTERED_CITY + " TEXT, "
            + REGISTERED_DEVICE_ID + " TEXT" + ", UNIQUE(" + REGISTERED_USER_ID + ")" + "  )";

    private static final String AFFIRMATION_ID = "id";
    private static final String AFFIRMATION_NAME = "name";
    private static final String AFFIRMATION_IMAGE_URL = "imageUrl";
    private static final String AFFIRMATION_BYTE_IMAGE = "byteImage";
    private static final String AFFIRMATION_COLOR_CODE = "colorCode";
    private static final String AFFIRMATION_UPDATED_AT = "updatedAt";
    private static final String AFFIRMATION_SHOWN_FLAG = "shown_flag";

    /**
     * Affirmation table with UNIQUE(id) and shown_flag defaulting to 0, so getAffirmation treats
     * every newly inserted affirmation as not yet shown.
     */
    public static final String CREATE_TABLE_AFFIRMATION = "CREATE TABLE " + TABLE_AFFIRMATION +
            "(" + AFFIRMATION_ID + " INTEGER, " + AFFIRMATION_NAME + " TEXT, " + AFFIRMATION_IMAGE_URL + " TEXT, "
            + AFFIRMATION_BYTE_IMAGE + " BLOB, " + AFFIRMATION_COLOR_CODE + " TEXT, "
            + AFFIRMATION_UPDATED_AT + " TEXT, " + AFFIRMATION_SHOWN_FLAG + " INTEGER DEFAULT 0" + ", UNIQUE(" + AFFIRMATION_ID + ")" +"  )";

    /**
     * Composite index led by book_id, the column the upsert and the single-book updates filter on.
     */
    public static final String CREATE_INDEX_TABLE_BOOK_SELECTION_TABLE = "CREATE INDEX IF NOT EXISTS "
            + INDEX_TABLE_BOOK_SELECTION_TABLE + " ON " + TABLE_BOOK_SELECTION
            + "(" + BOOK_SELECTION_ID + ", " + BOOK_SELECTION_CODE + ","
            + BOOK_SELECTION_CLASS + ", " + BOOK_ISBN + ")";

    public static final String CREATE_INDEX_TABLE_OTHER_APPS_ISBN = "CREATE INDEX IF NOT EXISTS "
            + INDEX_TABLE_OTHER_APPS_ISBN_INFORMATION + " ON " + TABLE_OTHER_APPS_ISBN_INFORMATION
            + "(" + BOOK_CODE + "," + ISBN + ")";

    /**
     * Affirmation index that includes shown_flag, the column getAffirmation filters on.
     */
    public static final String CREATE_INDEX_TABLE_AFFIRMATION = "CREATE INDEX IF NOT EXISTS "
            + INDEX_TABLE_AFFIRMATION + " ON " + TABLE_AFFIRMATION
            + "(" + AFFIRMATION_ID + "," + AFFIRMATION_UPDATED_AT + ","  + AFFIRMATION_SHOWN_FLAG + ")";

    /**
     * Index on the class column, which isRegistered filters on.
     */
    public static final String CREATE_INDEX_TABLE_REGISTERED_CLASSES = "CREATE INDEX IF NOT EXISTS "
            + INDEX_TABLE_REGISTERED_CLASSES + " ON " + TABLE_REGISTERED_CLASSES
            + "(" + REGISTERED_CLASS + ")";

    //Upgrade statements
    public static final String ALTER_TABLE_BOOK_SELECTION_APP_DESC = "ALTER TABLE " + TABLE_BOOK_SELECTION
            + " ADD COLUMN " + BOOK_APP_DESCRIPTION + " TEXT;";

    /**
     * ADD COLUMN appends book_code after the table's existing columns.
     */
    public static final String ALTER_TABLE_VIDEOS_LIST_BOOK_CODE = "ALTER TABLE " + TABLE_VIDEOS_LIST
            + " ADD COLUMN " + KEY_BOOK_CODE + " TEXT;";

    public static final String ALTER_TABLE_BOOK_SELECTION_APP_ISBN = "ALTER TABLE " + TABLE_BOOK_SELECTION
            + " ADD COLUMN " + BOOK_ISBN + " TEXT;";

    public static final String ALTER_TABLE_BOOK_ISBN_VERIFIED = "ALTER TABLE " + TABLE_BOOK_SELECTION
            + " ADD COLUMN " + BOOK_ISBN_VERIFIED + " INTEGER DEFAULT 0;";

    public static final String ALTER_TABLE_BOOK_SERIES_TYPE = "ALTER TABLE " + TABLE_BOOK_SELECTION
            + " ADD COLUMN " + SERIES_TYPE + " INTEGER DEFAULT 0;";

    public static final String ALTER_TABLE_BOOK_SELECTION_VERIFIED_ISBN = "ALTER TABLE " + TABLE_BOOK_SELECTION
            + " ADD COLUMN " + BOOK_VERIFIED_ISBN + " TEXT DEFAULT '';";

    public static final String ALTER_TABLE_BOOK_SELECTION_VERIFY_DATE = "ALTER TABLE " + TABLE_BOOK_SELECTION
            + " ADD COLUMN " + BOOK_VERIFY_DATE + " TEXT DEFAULT '';";

    public static final String ALTER_TABLE_BOOK_SELECTION_UPCOMING_DATE = "ALTER TABLE " + TABLE_BOOK_SELECTION
            + " ADD COLUMN " + BOOK_UPCOMING_DATE + " TEXT DEFAULT '';";

    /**
     * Existing rows receive quesTime 0.0. getAnimationExerciseList treats that as no question time
     * because its fallback requires quesTime > 0.
     */
    public static final String ALTER_TABLE_ANIMATION_TEST = "ALTER TABLE " + TABLE_ANIMATION_TEST
            + " ADD COLUMN " + QUES_TIME + " REAL DEFAULT 0.0;";

    /**
     * Existing affirmation rows get shown_flag 0, so all of them join getAffirmation's unshown
     * pool.
     */
    public static final String ALTER_TABLE_AFFIRMATION_SHOWN_FLAG = "ALTER TABLE " + TABLE_AFFIRMATION
            + " ADD COLUMN " + AFFIRMATION_SHOWN_FLAG + " INTEGER DEFAULT 0;";

    /**
     * Only records the name and version. The file is opened, created or upgraded on the first
     * getWritableDatabase or getReadableDatabase call, not here.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet and builds the whole current schema
     * directly, so none of the ALTER statements are needed on a fresh install. Indexes come last
     * because each names a table that must already exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_API_LIST); //1.api list
        db.execSQL(CREATE_TABLE_DASHBOARD); //2.dashBoard data
        db.execSQL(CREATE_TABLE_ANIMATION); //3.animation data
        db.execSQL(CREATE_TABLE_ANIMATION_TEST); //4.animation test data
        db.execSQL(CREATE_TABLE_PDF); //5.pdf data
        db.execSQL(CREATE_TABLE_EXERCISE); //6.exercise data
        db.execSQL(CREATE_TABLE_EXERCISES_DATA); //7. new exercise data
        db.execSQL(CREATE_TABLE_REPLICA_DATA); //8. new replica data
        db.execSQL(CREATE_TABLE_REPLICA); //9.replica data
        db.execSQL(CREATE_TABLE_PRONUNCIATION); //10.pronunciation data
        db.execSQL(CREATE_TABLE_SPELL_O_FUN); //11.spellOFun data
        db.execSQL(CREATE_TABLE_PARENT_ANIMATION); //12.parent animation
        db.execSQL(CREATE_TABLE_STATE_LIST); //13.state list
        db.execSQL(CREATE_TABLE_CITY_LIST); //14.city list
        db.execSQL(CREATE_TABLE_SCHOOL_LIST); //15.school list
        db.execSQL(CREATE_TABLE_CLASS_LIST); //16.class list
        db.execSQL(CREATE_BOOK_DOWNLOAD_INFORMATION_TABLE); //17.table for book download information list
        db.execSQL(CREATE_BOOK_SELECTION_TABLE); //18.table for book selection information list
        db.execSQL(CREATE_NOTIFICATION_TABLE); //19.table for notification information list
        db.execSQL(CREATE_VIDEOS_LIST_TABLE); //20.table for videos list
        db.execSQL(CREATE_TABLE_AUDIO_DATA); //21.table for Audio List Ready

        // The wheel tables repeat the shapes of the book content tables under separate names, so
        // deleteWheelDData can clear them without touching the book's rows.
        db.execSQL(CREATE_TABLE_WHEEL); //15.table for wheel list;
        db.execSQL(CREATE_TABLE_WHEEL_ANIMATION); //16.wheel animation data
        db.execSQL(CREATE_WHEEL_TABLE_EXERCISES_DATA); //17. wheel new exercise data
        db.execSQL(CREATE_WHEEL_TABLE_REPLICA_DATA); //18. wheel new replica data
        db.execSQL(CREATE_WHEEL_TABLE_EXERCISE); //19. wheel exercise data
        db.execSQL(CREATE_WHEEL_TABLE_REPLICA); //20.wheel replica data
        db.execSQL(CREATE_TABLE_DOWNLOADED_BOOK); //21.table for downloaded book information to device list
        db.execSQL(CREATE_TABLE_OTHER_APPS_ISBN); //21.table for other apps isbn information
        db.execSQL(CREATE_TABLE_AFFIRMATION); //22.table for affirmation information
        db.execSQL(CREATE_TABLE_REGISTERED_CLASSES); //23.table for registered classes information
        db.execSQL(CREATE_INDEX_TABLE_BOOK_SELECTION_TABLE); //24.Index For database performance
        db.execSQL(CREATE_INDEX_TABLE_AFFIRMATION); //25.Index For database performance
        db.execSQL(CREATE_INDEX_TABLE_OTHER_APPS_ISBN); //26.Index For database performance
        db.execSQL(CREATE_INDEX_TABLE_REGISTERED_CLASSES); //27.Index For database performance
    }

    /**
     * Blocks are independent threshold checks rather than else-ifs, so an old file runs every
     * block newer than its version, in order. For example, among the literal-numbered checks,
     * oldVersion 7 enters only the 7-to-8 block and the below-9 block. All statements share one
     * try: the first SQLException is logged and the remaining blocks are skipped, while
     * SQLiteOpenHelper still stores the new version once this method returns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // The early thresholds use ResponseCode constants and the later ones plain numbers;
            // all of them compare against the version stored in the file.
            if (oldVersion < ResponseCode.TWO) {
                db.execSQL(CREATE_TABLE_PDF);

                db.execSQL(ALTER_TABLE_BOOK_SELECTION_APP_DESC);
            }
            if (oldVersion < ResponseCode.THREE) {
                db.execSQL(ALTER_TABLE_VIDEOS_LIST_BOOK_CODE);
            }
            if (oldVersion < 4) {
                db.execSQL(ALTER_TABLE_BOOK_SELECTION_APP_ISBN);
            }
            if (oldVersion < 5) {
                db.execSQL(ALTER_TABLE_BOOK_ISBN_VERIFIED);
            }
            if (oldVersion < 6) {
                db.execSQL(ALTER_TABLE_BOOK_SERIES_TYPE);
            }
            // The three ADD COLUMN statements give existing book rows empty-string defaults, and
            // the other-apps ISBN and animation test tables are created in full.
            if (oldVersion < 7) {
                db.execSQL(ALTER_TABLE_BOOK_SELECTION_VERIFIED_ISBN);
                db.execSQL(ALTER_TABLE_BOOK_SELECTION_VERIFY_DATE);
                db.execSQL(ALTER_TABLE_BOOK_SELECTION_UPCOMING_DATE);
                db.execSQL(CREATE_TABLE_OTHER_APPS_ISBN);
                db.execSQL(CREATE_TABLE_ANIMATION_TEST);
            }
            // Limited to files at version 7. Files below 7 just received the animation test table
            // from the block above with quesTime already present, and a second ADD COLUMN would
            // fail with a duplicate-column SQLException.
            if (oldVersion >= 7 && oldVersion < 8) {
                db.execSQL(ALTER_TABLE_ANIMATION_TEST);
            }
            // The affirmation table created here already has shown_flag. The registered-classes
            // table and all four indexes use IF NOT EXISTS, so those statements pass without error
            // when the object exists.
            if (oldVersion < 9) {
                db.execSQL(CREATE_TABLE_AFFIRMATION);
                db.execSQL(CREATE_INDEX_TABLE_BOOK_SELECTION_TABLE);
                db.execSQL(CREATE_INDEX_TABLE_AFFIRMATION);
                db.execSQL(CREATE_INDEX_TABLE_OTHER_APPS_ISBN);

                db.execSQL(CREATE_TABLE_REGISTERED_CLASSES);
                db.execSQL(CREATE_INDEX_TABLE_REGISTERED_CLASSES);
            }
            // Limited to version 9 files, because files below 9 got shown_flag from the
            // affirmation create statement just above. The index statement is a no-op when the
            // index already exists.
            if (oldVersion >= 9 && oldVersion < 10) {
                db.execSQL(ALTER_TABLE_AFFIRMATION_SHOWN_FLAG);
                db.execSQL(CREATE_INDEX_TABLE_AFFIRMATION);
            }

        } catch (SQLException e) {
            // Only SQLException is caught; any other exception propagates out of onUpgrade.
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
    }

    /**
     * Defers to SQLiteOpenHelper's default, which throws when the stored version is higher than
     * DATABASE_VERSION, so opening a newer file with this code fails.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * Empties the per-book content tables and the other-apps ISBN table, so the next book's rows
     * are not appended to the previous book's. The catalogue, download, notification, video,
     * location, class, wheel, registered-class and affirmation tables are left intact. Each delete
     * is a separate statement with no shared transaction.
     */
    public void deletePreviousBookData() {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_DASHBOARD);
        db.execSQL("delete from "+ TABLE_ANIMATION);
        db.execSQL("delete from "+ TABLE_ANIMATION_TEST);
        db.execSQL("delete from "+ TABLE_PDF);
        db.execSQL("delete from "+ TABLE_EXERCISES_DATA);
        db.execSQL("delete from "+ TABLE_REPLICA_DATA);
        db.execSQL("delete from "+ TABLE_EXERCISE);
        db.execSQL("delete from "+ TABLE_REPLICA);
        db.execSQL("delete from "+ TABLE_PRONUNCIATION);
        db.execSQL("delete from "+ TABLE_SPELL_O_FUN);
        db.execSQL("delete from "+ TABLE_PARENT_ANIMATION);
        db.execSQL("delete from "+ TABLE_AUDIO_DATA);
        db.execSQL("delete from "+ TABLE_OTHER_APPS_ISBN_INFORMATION);
    }

    /**
     * Wheel counterpart of deletePreviousBookData: clears the six wheel tables and nothing else.
     */
    public void deleteWheelDData() {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_WHEEL);
        db.execSQL("delete from "+ TABLE_WHEEL_ANIMATION);
        db.execSQL("delete from "+ TABLE_WHEEL_EXERCISES_DATA);
        db.execSQL("delete from "+ TABLE_WHEEL_REPLICA_DATA);
        db.execSQL("delete from "+ TABLE_WHEEL_EXERCISE);
        db.execSQL("delete from "+ TABLE_WHEEL_REPLICA);
    }

    //Start Wheel table
    public void insertWheelData(String themeName, String themeType, String contain, int color) {
        // Each single-row insert method opens its own transaction, and reaching
        // setTransactionSuccessful makes endTransaction commit. SQLiteDatabase.insert returns -1
        // on an SQL error instead of throwing, so a rejected row is simply absent afterwards.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(WHEEL_THEME_NAME, themeName);
        values.put(WHEEL_THEME_TYPE, themeType);
        values.put(WHEEL_THEME_ITEM_NAME, contain);
        values.put(WHEEL_COLOR, color);
        db.insert(TABLE_WHEEL, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns all wheel theme rows in storage order. An empty table gives an empty list because
     * moveToFirst returns false and the do-while is skipped.
     */
    public List<WheelItem> getWheelList() {
        List<WheelItem> wheelInfo = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String name=cursor.getString(cursor.getColumnIndexOrThrow(WHEEL_THEME_NAME));
                String type=cursor.getString(cursor.getColumnIndexOrThrow(WHEEL_THEME_TYPE));
                String datatwo=cursor.getString(cursor.getColumnIndexOrThrow(WHEEL_THEME_ITEM_NAME));
                int color=cursor.getInt(cursor.getColumnIndexOrThrow(WHEEL_COLOR));
                wheelInfo.add(new WheelItem(name, type, datatwo, color));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning data
        return wheelInfo;
    }

    /**
     * Appends one audio row with no duplicate check, so two calls with the same name yield two
     * entries in getPlayList.
     */
    public void insertAudioData(String name,String link,String duration) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(AUDIO_NAME, name);
        values.put(AUDIO_LINK, link);
        values.put(AUDIO_DURATION, duration);
        db.insert(TABLE_AUDIO_DATA, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Reads every audio row. qClass, qBookCode and qBookName hold the name, link and duration
     * columns respectively, and go to Audio in that order.
     */
    public List<Audio> getPlayList(){
        List<Audio> songList = new ArrayList<>();
        String selectQuery="select * from "+ TABLE_AUDIO_DATA;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qClass=cursor.getString(cursor.getColumnIndexOrThrow(AUDIO_NAME));
                String qBookCode=cursor.getString(cursor.getColumnIndexOrThrow(AUDIO_LINK));
                String qBookName=cursor.getString(cursor.getColumnIndexOrThrow(AUDIO_DURATION));

                songList.add(new Audio(qClass, qBookCode, qBookName));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return songList;
    }

    //end Wheel table

    //pdf
    public void insertPDFData(String type, String mName,String mLink) {
        // Stores one PDF entry under a type; getPDFList returns the entries of one type.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(ITEM_TYPE, type);
        values.put(PDF_ITEM, mName);
        values.put(PDF_LINK, mLink);
        db.insert(TABLE_PDF, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the PDF rows whose ItemType equals type exactly, passing type as a bound parameter
     * rather than splicing it into the SQL.
     */
    public List<PDFBean> getPDFList(String type) {
        List<PDFBean> pdfList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_PDF+" where "+ITEM_TYPE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{type});
        if(cursor.moveToFirst()){
            do {
                String type1=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_TYPE));
                String datatwo=cursor.getString(cursor.getColumnIndexOrThrow(PDF_ITEM));
                String datathree=cursor.getString(cursor.getColumnIndexOrThrow(PDF_LINK));
                pdfList.add(new PDFBean(type1, datatwo, datathree));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning PDF list
        return pdfList;
    }
    //end pdf

    //Start WheelAnimation table
    public void insertWheelAnimationData(String type, String mName,String mLink,String video) {
        // Same row shape as insertAnimationData, but written to the wheel animation table.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(ITEM_TYPE, type);
        values.put(ANIMATION_ITEM, mName);
        values.put(ANIMATION_LINK, mLink);
        values.put(ANIMATION_VIDEO, video);
        db.insert(TABLE_WHEEL_ANIMATION, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Overload of the no-argument getWheelList that reads the wheel animation table instead. It
     * returns only the ItemName of rows with the given type, keeping duplicates and storage order.
     */
    public List<String> getWheelList(String type) {
        List<String> mAnimationList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL_ANIMATION+" where "+ITEM_TYPE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{type});
        if(cursor.moveToFirst()){
            do {
                String datathree=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_ITEM));
                mAnimationList.add(datathree);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning Animation list
        return mAnimationList;
    }

    /**
     * Looks rows up by ItemName rather than type, so several rows with the same name come back
     * together with their types, links and videos.
     */
    public List<AnimationBean> getWheelAnimationList(String item) {
        List<AnimationBean> mAnimationList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL_ANIMATION+" where "+ANIMATION_ITEM+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{item});
        if(cursor.moveToFirst()){
            do {
                String type=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_TYPE));
                String datathree=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_ITEM));
                String datafour=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_LINK));
                String datafive=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_VIDEO));
                mAnimationList.add(new AnimationBean(type, datathree, datafour, datafive));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning Animation list
        return mAnimationList;
    }
    //end WheelAnimation table

    //Start Wheel Exercise Data table
    public void insertWheelExercisesData(String type, String mName,String qList) {
        // qList is stored verbatim. Readers parse it as a JSON array of QuestionBean, so it must
        // already be serialized in that form.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(QUESTION_TYPE, type);
        values.put(ITEM_NAME, mName);
        values.put(ITEM_DATA, qList);
        db.insert(TABLE_WHEEL_EXERCISES_DATA, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Parses each row's ItemData with Gson into a list of QuestionBean. A NULL ItemData yields a
     * null list in the bean, and malformed JSON throws a JsonSyntaxException out of the method.
     */
    public List<ExercisesDataBean> getWheelExerciseDataList(String qType) {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL_EXERCISES_DATA+" where "+QUESTION_TYPE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{qType});
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                // The anonymous TypeToken subclass captures List<QuestionBean>, so Gson knows the
                // element type despite erasure.
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    /**
     * Returns rows whose QuestionType differs from qType. Because != yields NULL when one side is
     * NULL, rows with a NULL QuestionType are excluded too.
     */
    public List<ExercisesDataBean> getWheelMultiExerciseDataList(String qType) {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL_EXERCISES_DATA+" where "+QUESTION_TYPE+"!=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{qType});
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    //End Wheel Exercise Data table

    //Start Wheel Exercise table
    public void insertWheelExerciseData(String head,String number,String qn,String options,String answer,String link) {
        // HEAD is an INT column, so a numeric head such as "3" is stored as the integer 3 and
        // comes back as "3" through getString.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(HEAD, head);
        values.put(QUESTION_NO, number);
        values.put(QUESTION, qn);
        values.put(OPTION_LIST, options);
        values.put(RIGHT_ANSWER, answer);
        values.put(IMAGE_LINK, link);
        db.insert(TABLE_WHEEL_EXERCISE, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Parses OPTION_LIST for each row into a list of strings and builds QuestionBean from head,
     * number, question, options, answer and image link, in that order.
     */
    public List<QuestionBean> getWheelExerciseList() {
        List<QuestionBean> exerciseList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL_EXERCISE;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qHead=cursor.getString(cursor.getColumnIndexOrThrow(HEAD));
                String qno=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_NO));
                String q=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION));
                String olist=cursor.getString(cursor.getColumnIndexOrThrow(OPTION_LIST));
                String answer=cursor.getString(cursor.getColumnIndexOrThrow(RIGHT_ANSWER));
                String link=cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_LINK));
                Type type = new TypeToken<List<String>>() {}.getType();
                List<String> sList = new Gson().fromJson(olist, type);
                exerciseList.add(new QuestionBean(qHead, qno, q, sList, answer, link));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise list
        return exerciseList;
    }

    /**
     * Clears only the wheel exercise table, unlike deleteWheelDData, which clears all six wheel
     * tables.
     */
    public void deleteWheelExerciseData() {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_WHEEL_EXERCISE);
    }

    //End Wheel Exercise table

    //Start Wheel Replica Data table
    public void insertWheelReplicasData(String type, String mName,String rList) {
        // rList must be a serialized JSON array of strings so that getWheelReplicasDataList can
        // parse it.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(ITEM_TYPE, type);
        values.put(ITEM_NAME, mName);
        values.put(ITEM_DATA, rList);
        db.insert(TABLE_WHEEL_REPLICA_DATA, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Each row's ItemData becomes a List<String>. A row stored with ItemData ["a.png","b.png"]
     * returns a ReplicaDataBean holding those two strings.
     */
    public List<ReplicaDataBean> getWheelReplicasDataList(String rType) {
        List<ReplicaDataBean> rDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL_REPLICA_DATA+" where "+ITEM_TYPE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{rType});
        if(cursor.moveToFirst()){
            do {
                String rType1=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_TYPE));
                String rName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String rData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<String>>() {}.getType();
                List<String> rList = new Gson().fromJson(rData, type);
                rDataList.add(new ReplicaDataBean(rType1, rName, rList));
            }while (cursor.moveToNext());
        }
        cursor.close();

        // returning Replica Data list
        return rDataList;
    }

    //End Wheel Replica Data table

    //Start Wheel Replica table
    public void insertWheelReplicaData(String imageItemName,String image) {
        // Stores an item name and image name pair; getWheelReplicaList returns only the image
        // names.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(IMAGE_ITEM_NAME, imageItemName);
        values.put(IMAGE_NAME, image);
        db.insert(TABLE_WHEEL_REPLICA, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the image names of every wheel replica row in storage order, dropping the item
     * names.
     */
    public List<String> getWheelReplicaList() {
        List<String> replicaList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_WHEEL_REPLICA;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String image=cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_NAME));
                replicaList.add(image);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Replica list
        return replicaList;
    }

    /**
     * Clears only the wheel replica table.
     */
    public void deleteWheelReplicaData() {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_WHEEL_REPLICA);
    }

    //End Wheel Replica table

    //end Wheel table

    //Start dashboard table

    public void insertDashBoardData(String name, int image,int color, int back, int shadow) {
        // Appends one dashboard tile; getDashBoardList returns tiles sorted by name, not in
        // insertion order.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(DASHBOARD_NAME, name);
        values.put(DASHBOARD_IMAGE, image);
        values.put(DASHBOARD_COLOR, color);
        values.put(DASHBOARD_BACKGROUND_COLOR, back);
        values.put(DASHBOARD_SHADOW_COLOR, shadow);
        db.insert(TABLE_DASHBOARD, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Sorts by name with SQLite's default BINARY collation, so uppercase names come before
     * lowercase ones: "Zoo" sorts ahead of "apple".
     */
    public List<DashboardBean> getDashBoardList() {
        List<DashboardBean> dashBoardList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_DASHBOARD+" order by ("+DASHBOARD_NAME+") asc";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(DASHBOARD_NAME));
                int qImg=cursor.getInt(cursor.getColumnIndexOrThrow(DASHBOARD_IMAGE));
                int color=cursor.getInt(cursor.getColumnIndexOrThrow(DASHBOARD_COLOR));
                int back=cursor.getInt(cursor.getColumnIndexOrThrow(DASHBOARD_BACKGROUND_COLOR));
                int shadow=cursor.getInt(cursor.getColumnIndexOrThrow(DASHBOARD_SHADOW_COLOR));
                dashBoardList.add(new DashboardBean(qName, qImg, color, back, shadow));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return dashBoardList;
    }
    // end dashboard table

    //start animation table
    public void insertAnimationData(String type, String mName,String mLink,String video) {
        // Appends one animation row under a type; getAnimationList filters by that type.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(ITEM_TYPE, type);
        values.put(ANIMATION_ITEM, mName);
        values.put(ANIMATION_LINK, mLink);
        values.put(ANIMATION_VIDEO, video);
        db.insert(TABLE_ANIMATION, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * olist must be a JSON array of strings. time is the colon-separated duration parsed on read,
     * and quesTime is used only when time is empty.
     */
    public void insertAnimationExerciseData(String q,String olist,String answer,String link,String video,String time,int seek, double quesTime) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(QUESTION, q);
        values.put(OPTION_LIST, olist);
        values.put(RIGHT_ANSWER, answer);
        values.put(IMAGE_LINK, link);
        values.put(ANIMATION_VIDEO, video);
        values.put(TEST_TIME, time);
        values.put(TEST_SEEK_TO, seek);
        values.put(QUES_TIME, quesTime);
        db.insert(TABLE_ANIMATION_TEST, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the animation rows whose ItemType equals type, each carrying its item name, link and
     * video.
     */
    public List<AnimationBean> getAnimationList(String type) {
        List<AnimationBean> mAnimationList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_ANIMATION+" where "+ITEM_TYPE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{type});
        if(cursor.moveToFirst()){
            do {
                String type1=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_TYPE));
                String datathree=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_ITEM));
                String datafour=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_LINK));
                String datafive=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_VIDEO));
                mAnimationList.add(new AnimationBean(type1, datathree, datafour, datafive));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning Animation list
        return mAnimationList;
    }

    /**
     * Returns the test questions attached to one video and converts each row's duration into
     * milliseconds for AnimationTestBean.
     */
    public List<AnimationTestBean> getAnimationExerciseList(String video) {
        List<AnimationTestBean> mExerciseList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_ANIMATION_TEST+" where "+ANIMATION_VIDEO+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{video});
        if(cursor.moveToFirst()){
            do {
                String q=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION));
                String olist=cursor.getString(cursor.getColumnIndexOrThrow(OPTION_LIST));
                String answer=cursor.getString(cursor.getColumnIndexOrThrow(RIGHT_ANSWER));
                String link=cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_LINK));
                String video1=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_VIDEO));
                String time=cursor.getString(cursor.getColumnIndexOrThrow(TEST_TIME));
                int seek=cursor.getInt(cursor.getColumnIndexOrThrow(TEST_SEEK_TO));
                double quesTime=cursor.getDouble(cursor.getColumnIndexOrThrow(QUES_TIME));
                Type type = new TypeToken<List<String>>() {}.getType();
                // Gson builds an ArrayList when asked for a List type, which is what allows the
                // result to be assigned to an ArrayList here.
                ArrayList<String> sList = new Gson().fromJson(olist, type);
                // testTime stays 0 when time is empty and quesTime is 0 or negative.
                int testTime = 0;
                if (!time.isEmpty()) {
                    // time is "[days:]hours:minutes:seconds"; parts beyond days are ignored
                    String[] timeStr = time.split(":");
                    int totalSeconds = 0;
                    int multiplier = 0;

                    // Walks the parts from the right, so the last part is always seconds whatever
                    // the count. "1:02:03" gives 3*1 + 2*60 + 1*3600 = 3723 seconds, and
                    // "1:00:00:05" gives 5 + 86400 = 86405 seconds.
                    for (int i = timeStr.length - 1; i >= 0; i--) {
                        if (i == timeStr.length - 1) {
                            multiplier = 1;
                        } else if (i == timeStr.length - 2) {
                            multiplier = 60;
                        } else if (i == timeStr.length - 3) {
                            multiplier = 60 * 60;
                        } else if (i == timeStr.length - 4) {
                            multiplier = 24 * 60 * 60;
                        } else {
                            continue;
                        }

                        // A part that is not an integer, such as the empty piece in "1::05", makes
                        // Integer.parseInt throw NumberFormatException out of the method.
                        totalSeconds += Integer.parseInt(timeStr[i]) * multiplier;
                    }

                    // Converts seconds to milliseconds in int arithmetic: 3723 seconds becomes
                    // 3723000, and a total above 2147483 seconds overflows. The fallback below
                    // turns quesTime 2.5 into 2500.
                    testTime = totalSeconds * 1000;
                } else if (quesTime > 0)
                    testTime = (int) (quesTime * 1000);

                // seek is passed through unchanged from the seekTo column.
                mExerciseList.add(new AnimationTestBean(q, sList, answer, link, video1, testTime, seek));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning Animation Exercise list
        return mExerciseList;
    }

    /**
     * Clears every animation test row, whatever its video.
     */
    public void deleteAnimationExerciseData() {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_ANIMATION_TEST);
    }
    //end animation table

    //Start Exercise Data table
    public void insertExercisesData(String type, String mName,String qList) {
        // Appends one exercise-data row; qList must be a serialized JSON array of QuestionBean.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(QUESTION_TYPE, type);
        values.put(ITEM_NAME, mName);
        values.put(ITEM_DATA, qList);
        db.insert(TABLE_EXERCISES_DATA, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns every exercise-data row, whatever its type, in storage order.
     */
    public List<ExercisesDataBean> getExerciseDataList() {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISES_DATA;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    /**
     * Overload that filters on QuestionType only.
     */
    public List<ExercisesDataBean> getExerciseDataList(String qType) {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISES_DATA+" where "+QUESTION_TYPE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{qType});
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    /**
     * Overload that filters on both QuestionType and ItemName, each passed as a bound parameter.
     */
    public List<ExercisesDataBean> getExerciseDataList(String qType, String qName) {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISES_DATA+" where "+QUESTION_TYPE+"=? AND "+ITEM_NAME+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{qType, qName});
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName1=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName1, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    /**
     * GROUP BY ItemName with select * returns one row per distinct name. SQLite fills the other
     * columns from one arbitrary row of the group, so which type and question list come back for a
     * repeated name is not defined.
     */
    public List<ExercisesDataBean> getExerciseDataListNew() {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISES_DATA +" GROUP BY "+ITEM_NAME;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    /**
     * Returns all exercise-data rows whose type differs from qType. Rows with a NULL QuestionType
     * are excluded because != against NULL is never true.
     */
    public List<ExercisesDataBean> getMultiExerciseDataList(String qType) {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISES_DATA+" where "+QUESTION_TYPE+"!=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{qType});
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    /**
     * Same filter as the two-argument getExerciseDataList; SQL keywords are case-insensitive, so
     * And behaves like AND.
     */
    public List<ExercisesDataBean> getExerciseDataListWithName(String qType, String qName) {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISES_DATA+" where "+QUESTION_TYPE+"=? And "+ITEM_NAME+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{qType, qName});
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName1=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName1, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }

    /**
     * Filters on ItemName alone, so rows of every question type sharing that name come back
     * together.
     */
    public List<ExercisesDataBean> getMultiExerciseDataListWithName(String qName) {
        List<ExercisesDataBean> eDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISES_DATA+" where "+ITEM_NAME+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{qName});
        if(cursor.moveToFirst()){
            do {
                String qType1=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_TYPE));
                String qName1=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String qData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                List<QuestionBean> qList = new Gson().fromJson(qData, type);
                eDataList.add(new ExercisesDataBean(qType1, qName1, qList));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise Data list
        return eDataList;
    }
    //End Exercise Data table

    //Start Exercise table
    public void insertExerciseData(String head,String number,String qn,String olist,String answer,String link) {
        // Appends one exercise question; olist must be a JSON array of strings for getExerciseList
        // to parse.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(HEAD, head);
        values.put(QUESTION_NO, number);
        values.put(QUESTION, qn);
        values.put(OPTION_LIST, olist);
        values.put(RIGHT_ANSWER, answer);
        values.put(IMAGE_LINK, link);
        db.insert(TABLE_EXERCISE, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns every exercise question in storage order, with its options parsed from JSON.
     */
    public List<QuestionBean> getExerciseList() {
        List<QuestionBean> exerciseList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_EXERCISE;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qHead=cursor.getString(cursor.getColumnIndexOrThrow(HEAD));
                String qno=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION_NO));
                String q=cursor.getString(cursor.getColumnIndexOrThrow(QUESTION));
                String olist=cursor.getString(cursor.getColumnIndexOrThrow(OPTION_LIST));
                String answer=cursor.getString(cursor.getColumnIndexOrThrow(RIGHT_ANSWER));
                String link=cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_LINK));
                Type type = new TypeToken<List<String>>() {}.getType();
                List<String> sList = new Gson().fromJson(olist, type);
                exerciseList.add(new QuestionBean(qHead, qno, q, sList, answer, link));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Exercise list
        return exerciseList;
    }

    /**
     * Clears only the exercise table.
     */
    public void deleteExerciseData() {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_EXERCISE);
    }

    //End Exercise table

    //Start Replica Data table
    public void insertReplicasData(String type, String mName,String rList) {
        // rList must be a JSON array of strings; it is stored as given.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(ITEM_TYPE, type);
        values.put(ITEM_NAME, mName);
        values.put(ITEM_DATA, rList);
        db.insert(TABLE_REPLICA_DATA, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the replica-data rows of one type, with each ItemData parsed into a list of strings.
     */
    public List<ReplicaDataBean> getReplicasDataList(String rType) {
        List<ReplicaDataBean> rDataList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_REPLICA_DATA+" where "+ITEM_TYPE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{rType});
        if(cursor.moveToFirst()){
            do {
                String rType1=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_TYPE));
                String rName=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_NAME));
                String rData=cursor.getString(cursor.getColumnIndexOrThrow(ITEM_DATA));
                Type type = new TypeToken<List<String>>() {}.getType();
                List<String> rList = new Gson().fromJson(rData, type);
                rDataList.add(new ReplicaDataBean(rType1, rName, rList));
            }while (cursor.moveToNext());
        }
        cursor.close();

        // returning Replica Data list
        return rDataList;
    }

    //End Replica Data table

    //Start Replica table
    public void insertReplicaData(String imageItemName,String image) {
        // Appends an item name and image name pair to the replica table.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(IMAGE_ITEM_NAME, imageItemName);
        values.put(IMAGE_NAME, image);
        db.insert(TABLE_REPLICA, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns only the image names of all replica rows.
     */
    public List<String> getReplicaList() {
        List<String> replicaList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_REPLICA;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String image=cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_NAME));
                replicaList.add(image);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Replica list
        return replicaList;
    }

    /**
     * Clears only the replica table.
     */
    public void deleteReplicaData() {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_REPLICA);
    }

    //End Replica table

    //Start Pronunciation table
    public void insertPronunciationData(String word, String audioLink) {
        // Appends a word and its audio link with no duplicate check.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(WORD, word);
        values.put(PRE_RECORDED_AUDIO_LINK, audioLink);
        db.insert(TABLE_PRONUNCIATION, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns every word and audio link pair in storage order.
     */
    public List<PronunciationExerciseBean> getPronunciationList() {
        List<PronunciationExerciseBean> pList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_PRONUNCIATION;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String word=cursor.getString(cursor.getColumnIndexOrThrow(WORD));
                String link=cursor.getString(cursor.getColumnIndexOrThrow(PRE_RECORDED_AUDIO_LINK));
                pList.add(new PronunciationExerciseBean(word, link));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning Pronunciation Data list
        return pList;
    }
    //End Pronunciation Dta table

    //Start Parent Animation table
    public void insertParentAnimationData(String mName,String mLink,String video) {
        // Leaves ItemType unset, so parent animation rows inserted here hold NULL in that column;
        // getParentAnimationList does not read it.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(ANIMATION_ITEM, mName);
        values.put(ANIMATION_LINK, mLink);
        values.put(ANIMATION_VIDEO, video);
        db.insert(TABLE_PARENT_ANIMATION, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns all parent animation rows without filtering.
     */
    public List<ParentAnimationBean> getParentAnimationList() {
        List<ParentAnimationBean> mAnimationList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_PARENT_ANIMATION;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String datathree=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_ITEM));
                String datafour=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_LINK));
                String datafive=cursor.getString(cursor.getColumnIndexOrThrow(ANIMATION_VIDEO));
                mAnimationList.add(new ParentAnimationBean(datathree, datafour, datafive));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning Animation list
        return mAnimationList;
    }

    /**
     * Clears only the parent animation table.
     */
    public void deleteParentAnimationData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_PARENT_ANIMATION);
    }
    //End Parent Animation table

    //start apitype table
    public void insertApiListData(String baseUrl,String name, int code, String url) {
        // Appends without checking for an existing api_name. notApiAvailable reports whether a
        // name is already present, and updateApiListData rewrites rows by name.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(API_BASE_URL, baseUrl);
        values.put(API_NAME, name);
        values.put(API_CODE, code);
        values.put(API_URL, url);
        db.insert(TABLE_API_LIST, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Rewrites the base URL, code and URL on every row whose api_name equals name. The name itself
     * is not changed, and a name with no row updates nothing and inserts nothing.
     */
    public void updateApiListData(String baseUrl,String name, int code, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(API_BASE_URL, baseUrl);
        values.put(API_CODE, code);
        values.put(API_URL, url);
        db.update(TABLE_API_LIST, values, API_NAME + " = ?", new String[]{name});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns true when no row has this api_name and false when at least one does.
     */
    public boolean notApiAvailable(String name) {
        // Select All Query
        String selectQuery="select * from "+ TABLE_API_LIST+" where "+API_NAME+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{name});
        if(cursor.getCount()>0){
            cursor.close();
            return false;
        }
        else{
            cursor.close();
            return true;
        }
    }
    //end apitype table

    //start stateList table
    public void insertStateListData(String stateCode,String stateName) {
        // Appends a state row with no duplicate check; mStateExist reports whether a code is
        // already present.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(STATE_CODE, stateCode);
        values.put(STATE_NAME, stateName);
        db.insert(TABLE_STATE_LIST, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns all states in storage order.
     */
    public List<StateDetails> getStateList() {
        List<StateDetails> questionList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_STATE_LIST;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qCode=cursor.getString(cursor.getColumnIndexOrThrow(STATE_CODE));
                String qName=cursor.getString(cursor.getColumnIndexOrThrow(STATE_NAME));
                questionList.add(new StateDetails(qCode, qName));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning State list
        return questionList;
    }

    /**
     * Returns the code of the first state whose name matches exactly, or ResponseString.BLANK when
     * none matches.
     */
    public String getStateCode(String name) {
        String code= ResponseString.BLANK;
        String selectQuery="select * from "+ TABLE_STATE_LIST+" where "+STATE_NAME+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{name});
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            code=cursor.getString(cursor.getColumnIndexOrThrow(STATE_CODE));
        }
        cursor.close();

        return code;
    }

    /**
     * Returns false when a state with this code exists and true when none does, so true means the
     * code is absent.
     */
    public boolean mStateExist(String code) {
        // Select All Query
        String selectQuery="select * from "+ TABLE_STATE_LIST+" where "+STATE_CODE+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{code});
        if(cursor.getCount()>0){
            cursor.close();
            return false;
        }
        else{
            cursor.close();
            return true;
        }
    }

    /**
     * Removes all states.
     */
    public void deleteAllState() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_STATE_LIST);
    }

    /**
     * Loads every state row only to read getCount; returns true when the table has no rows.
     */
    public boolean isStateListDataEmpty() {
        boolean chk;
        SQLiteDatabase db = this.getWritableDatabase();
        String countQuery = "select * from " + TABLE_STATE_LIST;
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null){
            chk = cursor.getCount() <= 0;
        } else
            chk = true;

        if (cursor != null)
            cursor.close();

        return chk;
    }
    //end stateList table

    //start cityList table
    public void insertCityListData(String stateCode,String cityName) {
        // Appends a city with its state code, with no duplicate check.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(CITY_STATE_CODE, stateCode);
        values.put(CITY_NAME, cityName);
        db.insert(TABLE_CITY_LIST, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns all cities with their state codes, unfiltered.
     */
    public List<CityDetails> getCityList() {
        List<CityDetails> questionList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_CITY_LIST;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qStateCode=cursor.getString(cursor.getColumnIndexOrThrow(CITY_STATE_CODE));
                String qCityName=cursor.getString(cursor.getColumnIndexOrThrow(CITY_NAME));
                questionList.add(new CityDetails(qStateCode, qCityName));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning City list
        return questionList;
    }

    /**
     * Returns false when a city of that name exists and true when none does. The match ignores
     * state code, so a city name present under any state counts.
     */
    public boolean mCityExist(String name) {
        boolean ans;

        // Select All Query
        String selectQuery="select * from "+ TABLE_CITY_LIST+" where "+CITY_NAME+"=?";

        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{name});
        if(cursor.getCount()>0){
            ans=false;
            cursor.close();
        }
        else{
            ans=true;
            cursor.close();
        }

        return ans;
    }

    /**
     * Removes all cities.
     */
    public void deleteAllCity() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_CITY_LIST);
    }
    //end cityList table

    //start schoolList table
    public void insertSchoolListData(String schoolCode,String schoolName,String city,String stateCode,String address) {
        // Appends a school row; stateCode is written into an INT column.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(SCHOOL_CODE, schoolCode);
        values.put(SCHOOL_NAME, schoolName);
        values.put(SCHOOL_CITY, city);
        values.put(SCHOOL_STATE_CODE, stateCode);
        values.put(SCHOOL_ADDRESS, address);
        db.insert(TABLE_SCHOOL_LIST, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns all schools in storage order.
     */
    public List<SchoolDetails> getSchoolList() {
        List<SchoolDetails> questionList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_SCHOOL_LIST;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qSchoolCode=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_CODE));
                String qSchoolName=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_NAME));
                String qCityName=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_CITY));
                String qStateCode=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_STATE_CODE));
                String qAddress=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_ADDRESS));
                questionList.add(new SchoolDetails(qSchoolCode, qSchoolName, qCityName, qStateCode, qAddress));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning School list
        return questionList;
    }

    /**
     * Returns at most five schools whose name starts with the given text, sorted by name, each
     * formatted as the name, a newline and the address. Two fixed entries are then appended, so
     * the list holds between two and seven items.
     */
    public ArrayList<String> getSchoolListTop5(String name) {
        ArrayList<String> schoolList = new ArrayList<>();

        // Select All Query
        String selectQuery="select * from "+ TABLE_SCHOOL_LIST +" where "+SCHOOL_NAME+" LIKE ?  order by "+SCHOOL_NAME+" asc LIMIT 5";
        SQLiteDatabase db=this.getReadableDatabase();
        // The prefix is bound with a trailing %, so "St" matches both "St Mary" and "stone",
        // because SQLite LIKE ignores ASCII case. A _ or % inside name also acts as a wildcard.
        Cursor cursor=db.rawQuery(selectQuery,new String[]{name+"%"});
        if(cursor.moveToFirst()){
            do {
                String mSchoolName=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_NAME));
                String address=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_ADDRESS));
                schoolList.add(mSchoolName+"\nAddress:- "+address);
            } while (cursor.moveToNext());
        }
        // These two entries are added after the query results whether or not any school matched.
        schoolList.add("Preschool");
        schoolList.add("Others");
        cursor.close();

        // returning School list
        return schoolList;
    }

    /**
     * Matches state code, city, name and address exactly and returns the code of the last matching
     * row, or ResponseString.BLANK when none matches.
     */
    public String getSchoolCode(String stateCode,String city,String name,String address) {
        String code= ResponseString.BLANK;

        // Select All Query
        String selectQuery="select * from "+ TABLE_SCHOOL_LIST+" where "+SCHOOL_STATE_CODE+"=?"
                +" And "+SCHOOL_CITY+"=? And "+SCHOOL_NAME+"=? And "+SCHOOL_ADDRESS+"=?";

        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{stateCode, city, name, address});
        if(cursor.moveToFirst()){
            do {
                code=cursor.getString(cursor.getColumnIndexOrThrow(SCHOOL_CODE));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return code;
    }

    /**
     * Looks the argument up in the school code column, not the name column. Returns false when a
     * row exists and true when none does.
     */
    public boolean mSchoolExist(String name) {
        boolean ans;

        // Select All Query
        String selectQuery="select * from "+ TABLE_SCHOOL_LIST+" where "+SCHOOL_CODE+"=?";

        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{name});
        if(cursor.getCount()>0){
            ans=false;
            cursor.close();
        }
        else{
            ans=true;
            cursor.close();
        }

        return ans;
    }

    /**
     * Removes all schools.
     */
    public void deleteAllSchool() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_SCHOOL_LIST);
    }
    //end schoolList table

    //start classList table
    public void insertClassListData(String className) {
        // Appends one class name with no duplicate check.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(CLASS_NAME, className);
        db.insert(TABLE_CLASS_LIST, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns all class names in storage order.
     */
    public List<String> getClassList() {
        List<String> questionList = new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_CLASS_LIST;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qClassName=cursor.getString(cursor.getColumnIndexOrThrow(CLASS_NAME));
                questionList.add(qClassName);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // returning class list
        return questionList;
    }

    /**
     * Removes all class names.
     */
    public void deleteAllClass() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_CLASS_LIST);
    }
    //end classList table

    //start Book Download Information table
    public void InsertBookDownloadInfoData(int downloadId,String bookTitle,String bookCode, String updateDate, String current_bytes, String total_bytes, int bookStatus) {
        // Appends a download record. Nothing prevents a second row with the same book code; the
        // lookups below then read whichever row the cursor returns first.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(BOOK_DOWNLOAD_ID, downloadId);
        values.put(BOOK_DOWNLOAD_TITLE, bookTitle);
        values.put(BOOK_DOWNLOAD_CODE, bookCode);
        values.put(BOOK_DOWNLOAD_DATE, updateDate);
        values.put(BOOK_DOWNLOAD_CURRENT_BYTES, current_bytes);
        values.put(BOOK_DOWNLOAD_TOTAL_BYTES, total_bytes);
        values.put(BOOK_DOWNLOAD_STATUS, bookStatus);
        db.insert(TABLE_BOOK_DOWNLOAD_INFORMATION, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Replaces the download id on every row that carries this book code.
     */
    public void updateBookDownloadInfoData(int downloadId, String bookCode) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(BOOK_DOWNLOAD_ID, downloadId);

        db.update(TABLE_BOOK_DOWNLOAD_INFORMATION, values, BOOK_DOWNLOAD_CODE + " = ?",
                new String[]{ bookCode });
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Sets the status on every row carrying this book code; a code with no row changes nothing.
     */
    public void updateBookDownloadStatus(int downloadStatus, String bookCode) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(BOOK_DOWNLOAD_STATUS, downloadStatus);

        db.update(TABLE_BOOK_DOWNLOAD_INFORMATION, values, BOOK_DOWNLOAD_CODE + " = ?",
                    new String[]{bookCode});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Stores the latest byte counts as text on every row with this book code.
     */
    public void updateBookDownloadProgressInfoData(String currentBytes, String totalBytes, String bookCode) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(BOOK_DOWNLOAD_CURRENT_BYTES, currentBytes);
        values.put(BOOK_DOWNLOAD_TOTAL_BYTES, totalBytes);

        db.update(TABLE_BOOK_DOWNLOAD_INFORMATION, values, BOOK_DOWNLOAD_CODE + " = ?",
                new String[]{ bookCode });
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Deletes every download row for this book code, so the getters below return their defaults
     * afterwards.
     */
    public void deleteBookDownloadProgressInfoData(String bookCode) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_BOOK_DOWNLOAD_INFORMATION, BOOK_DOWNLOAD_CODE + " = ?",
                new String[]{bookCode});
    }

    /**
     * Returns the stored date of the first row for this book code, or ResponseString.BLANK when
     * there is none. try-with-resources closes the cursor on every path.
     */
    public String getBookDownloadDate(String bookCode) {
        String downloadDate = ResponseString.BLANK;

        String selectQuery="select * from "+ TABLE_BOOK_DOWNLOAD_INFORMATION
            +" where "+BOOK_DOWNLOAD_CODE+"=?";

        SQLiteDatabase db=this.getReadableDatabase();

        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{bookCode})) {
            if (cursor != null && cursor.moveToFirst())
                downloadDate = cursor.getString(cursor.getColumnIndexOrThrow(BOOK_DOWNLOAD_DATE));
        }
        return downloadDate;
    }

    /**
     * Returns the status of the first row for this book code, or 0 when there is none.
     */
    public int getDownloadBookStatus(String bookCode) {
        int downloadStatus = 0;

        String selectQuery="select * from "+ TABLE_BOOK_DOWNLOAD_INFORMATION
                +" where "+BOOK_DOWNLOAD_CODE+"=?";

        SQLiteDatabase db=this.getReadableDatabase();

        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{bookCode})) {
            if (cursor != null && cursor.moveToFirst())
                downloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_DOWNLOAD_STATUS));
        }
        return downloadStatus;
    }

    /**
     * Returns the download id of the first row for this book code, or 0 when there is none.
     */
    public int getDownloadBookId(String bookCode) {
        int downloadId = 0;

        String selectQuery="select * from "+ TABLE_BOOK_DOWNLOAD_INFORMATION
                +" where "+BOOK_DOWNLOAD_CODE+"=?";

        SQLiteDatabase db=this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{bookCode})) {
            if (cursor != null && cursor.moveToFirst())
                downloadId = cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_DOWNLOAD_ID));
        }
        return downloadId;
    }

    /**
     * Reverse lookup from download id to book code. The id is written into the SQL text inside
     * double quotes, and ResponseString.BLANK comes back when no row matches.
     */
    public String getDownloadBookCode(int downloadId) {
        String downloadCode = ResponseString.BLANK;

        String selectQuery="select * from "+ TABLE_BOOK_DOWNLOAD_INFORMATION
                +" where "+BOOK_DOWNLOAD_ID+"=\""+downloadId+"\"";

        SQLiteDatabase db=this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor != null && cursor.moveToFirst())
                downloadCode = cursor.getString(cursor.getColumnIndexOrThrow(BOOK_DOWNLOAD_CODE));
        }
        return downloadCode;
    }

    /**
     * Returns true when no download row has this id and false when one does.
     */
    public boolean isNewBookDownloadInfoId(int downloadId) {
        boolean chk;
        // Select All Query
        String selectQuery="select * from "+ TABLE_BOOK_DOWNLOAD_INFORMATION
                +" where "+BOOK_DOWNLOAD_ID+"=\""+downloadId+"\"";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.getCount()>0){
            cursor.close();
            chk = false;
        }
        else{
            cursor.close();
            chk = true;
        }
        return chk;
    }
    //end Book Download Information table

    //Start Downloaded Book information table
    public void InsertBookDownloadData(String bookId,String bookTitle,String bookCode,int bookStatus) {
        // Appends one downloaded book entry; existBookDownloadId reports whether the id is already
        // present.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(DOWNLOADED_BOOK_ID, bookId);
        values.put(DOWNLOADED_BOOK_TITLE, bookTitle);
        values.put(DOWNLOADED_BOOK_CODE, bookCode);
        values.put(DOWNLOADED_BOOK_STATUS, bookStatus);
        db.insert(TABLE_DOWNLOADED_BOOK, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Sets the status on every downloaded book row with this id.
     */
    public void updateBookDownloadData(String bookId, int bookStatus) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(DOWNLOADED_BOOK_STATUS, bookStatus);

        db.update(TABLE_DOWNLOADED_BOOK, values, DOWNLOADED_BOOK_ID+" = ?" ,
                                                new String[]{bookId});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the ids of downloaded books whose status equals bookStatus. The number goes into the
     * SQL in single quotes and is compared with the INT column through SQLite's type affinity.
     */
    public List<String> getBookDownloadDetails(int bookStatus) {
        List<String> arrayList=new ArrayList<>();
        // Select All Query
        String selectQuery="select * from "+ TABLE_DOWNLOADED_BOOK +" where "+DOWNLOADED_BOOK_STATUS+"='"+bookStatus+"'";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do {
                String qBookId=cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOADED_BOOK_ID));
                arrayList.add(qBookId);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning downloaded book list
        return arrayList;
    }

    /**
     * listOfBook is placed inside IN ( ... ) as written, so it must already be a comma-separated
     * SQL value list such as '12','15'. A row must match both that list and the status.
     */
    public List<NotificationBookModel> checkBookInDownloadBook(int bookStatus, String listOfBook) {
        List<NotificationBookModel> arrayList = new ArrayList<>();
        // Select All Query
        String selectQuery = "select * from " + TABLE_DOWNLOADED_BOOK
                + " where " + DOWNLOADED_BOOK_STATUS + "='" + bookStatus + "' AND " + DOWNLOADED_BOOK_ID +
                " IN (" + listOfBook + ")";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String qBookId = cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOADED_BOOK_ID));
                String bookCode = cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOADED_BOOK_CODE));
                NotificationBookModel bookModel = new NotificationBookModel();
                bookModel.setBookId(qBookId);
                bookModel.setBookCode(bookCode);
                arrayList.add(bookModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning downloaded book list
        return arrayList;
    }

    /**
     * Deletes downloaded book rows by book code rather than by id.
     */
    public void deleteBookDownloadedBookInfoData(String bookCode) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_DOWNLOADED_BOOK, DOWNLOADED_BOOK_CODE + " = ?",
                new String[]{bookCode});
    }

    /**
     * Returns true when at least one downloaded book row has this id.
     */
    public boolean existBookDownloadId(String bookId) {
        boolean chk;
        // Select All Query
        String selectQuery="select * from "+ TABLE_DOWNLOADED_BOOK
                +" where "+DOWNLOADED_BOOK_ID+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{bookId});
        if(cursor.getCount()>0){
            chk = true;
            cursor.close();
        }
        else{
            chk = false;
            cursor.close();
        }
        return chk;
    }

    /**
     * Returns ResponseCode.ONE when the id has no row. With several rows the loop keeps
     * overwriting, so the last row's status wins.
     */
    public int existBookIdStatus(String bookId) {
        int bookStatus= ResponseCode.ONE;
        // Select All Query
        String selectQuery="select * from "+ TABLE_DOWNLOADED_BOOK +" where "+DOWNLOADED_BOOK_ID+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{bookId});
        if(cursor.moveToFirst()){
            do {
                bookStatus=cursor.getInt(cursor.getColumnIndexOrThrow(DOWNLOADED_BOOK_STATUS));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning downloaded book Book Status
        return bookStatus;
    }

    /**
     * Returns the book code of the last row with this id, or ResponseString.BLANK when none
     * exists.
     */
    public String getBookCode(String bookId) {
        String bookCode= ResponseString.BLANK;
        // Select All Query
        String selectQuery="select * from "+ TABLE_DOWNLOADED_BOOK +" where "+DOWNLOADED_BOOK_ID+"=?";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{bookId});
        if(cursor.moveToFirst()){
            do {
                bookCode=cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOADED_BOOK_CODE));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // returning downloaded book Book Code
        return bookCode;
    }
    //end Downloaded Book information table

    //start Book Selection table
    public void insertUpdateBookSelectionData(JSONArray bookArray) {
         // Logs the start and end times around the batch.
         Log.i("DB_insertBookList", " StartTime : " + Calendar.getInstance().getTime());
        SQLiteDatabase db=this.getWritableDatabase();
        // One transaction covers the whole array, so all rows are committed together once
        // setTransactionSuccessful is reached.
        db.beginTransaction();
        for (int a = 0; a < bookArray.length(); a++){
            JSONObject jsonObject = bookArray.optJSONObject(a);
            String bookId = jsonObject.optString("book_id");
            String bookClass = jsonObject.optString("book_class");
            String bookName = jsonObject.optString("book_title");
            String book_code = jsonObject.optString("book_code");
            String book_type = jsonObject.optString("book_type");
            String book_cover_image = jsonObject.optString("book_cover_image");
            String book_assets_path = jsonObject.optString("book_assets_path");
            String book_asset_file = jsonObject.optString("book_assets_file");
            int book_assets_size = jsonObject.optInt("book_assets_size");
            int book_assets_updated_size = jsonObject.optInt("book_assets_updated_size");
            // optString returns an empty string for a missing key, so a missing or non-numeric
            // is_valid or series_type makes Integer.parseInt throw NumberFormatException.
            int is_active = Integer.parseInt(jsonObject.optString("is_valid"));
            String update_date = jsonObject.optString("updated_date");
            String last_updated_date = jsonObject.optString("last_updated_date");
            // Every row written here gets download status ResponseCode.ZERO, which also overwrites
            // the status of a book already in the table. The ISBN verification columns are not in
            // the values, so they keep what isbnVerify stored.
            int download_status = ResponseCode.ZERO;
            String app_description = jsonObject.optString("app_description");
            String isbn = jsonObject.optString("isbn");
            int series_type = Integer.parseInt(jsonObject.optString("series_type"));
            String upcomingDate = jsonObject.optString("upcoming_date");

            ContentValues values = new ContentValues();
            values.put(BOOK_SELECTION_ID, bookId);
            values.put(BOOK_SELECTION_CLASS, bookClass);
            values.put(BOOK_SELECTION_TITLE, bookName);
            values.put(BOOK_SELECTION_CODE, book_code);
            values.put(BOOK_SELECTION_TYPE, book_type);
            values.put(BOOK_SELECTION_COVER_IMAGE, book_cover_image);
            values.put(BOOK_SELECTION_ASSETS_PATH, book_assets_path);
            values.put(BOOK_SELECTION_ASSETS_FILE, book_asset_file);
            values.put(BOOK_SELECTION_ASSETS_SIZE, book_assets_size);
            values.put(BOOK_SELECTION_ASSETS_UPDATED_SIZE, book_assets_updated_size);
            values.put(BOOK_SELECTION_UPDATE_DATE, update_date);
            values.put(BOOK_SELECTION_LAST_UPDATE_DATE, last_updated_date);
            values.put(BOOK_SELECTION_DOWNLOAD_STATUS, download_status);
            values.put(BOOK_SELECTION_IS_VALID, is_active);
            values.put(BOOK_APP_DESCRIPTION, app_description);
            values.put(BOOK_ISBN, isbn);
            values.put(SERIES_TYPE, series_type);
            values.put(BOOK_UPCOMING_DATE, upcomingDate);

            // Updates by book_id first and inserts when nothing changed. A new id inserts one row,
            // an existing id has its catalogue fields refreshed, and an id that appears twice in
            // the array ends as a single row holding the later object's fields.
            String whereClause = BOOK_SELECTION_ID + "= ? ";
            int update = db.updateWithOnConflict(TABLE_BOOK_SELECTION, values, whereClause,
                    new String[]{bookId}, 5);

            if (update < 1) {
                db.insertWithOnConflict(TABLE_BOOK_SELECTION, null, values, 5);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Log.i("DB_insertBookList", " EndTime : " + Calendar.getInstance().getTime());
    }

    /**
     * Sets the download status of every row with this book id; insertUpdateBookSelectionData
     * resets it to ResponseCode.ZERO on the next catalogue refresh.
     */
    public void updateBookSelectionDownloadStatus(String bookId, int downloadStatus) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(BOOK_SELECTION_DOWNLOAD_STATUS, downloadStatus);

        db.update(TABLE_BOOK_SELECTION, values, BOOK_SELECTION_ID + " = ?", new String[]{bookId});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the verified books of one class, ordered by download status descending and then
     * title ascending. Any exception is logged and whatever was collected so far is returned.
     */
    public List<BookSelectionDetails> getBookSelectionDetails(String bookClass) {
        List<BookSelectionDetails> bookSelectionList = new ArrayList<>();
        String selectQuery;
        try {
            // When ResponseCode.LIVE_OR_TESTING equals ResponseCode.ONE, only rows with is_valid
            // ResponseCode.ONE are listed. Otherwise rows with is_valid ResponseCode.ONE, ZERO or
            // TWO are listed. Both branches require isbn_verified to equal ResponseCode.ONE.
            if(ResponseCode.LIVE_OR_TESTING == ResponseCode.ONE)
                selectQuery="select * from "+TABLE_BOOK_SELECTION +" where "
                        +BOOK_SELECTION_CLASS+"=? AND "+BOOK_SELECTION_IS_VALID
                        +"=\""+ResponseCode.ONE+"\" AND "+BOOK_ISBN_VERIFIED+"=\""+ResponseCode.ONE+"\""+"order by "
                        +BOOK_SELECTION_DOWNLOAD_STATUS+" desc, "+BOOK_SELECTION_TITLE+" asc";
            else
                selectQuery="select * from "+TABLE_BOOK_SELECTION +" where "
                        +BOOK_SELECTION_CLASS+"=? AND ("+BOOK_SELECTION_IS_VALID
                        +"=\""+ResponseCode.ONE+"\" OR "+BOOK_SELECTION_IS_VALID+"=\""+ResponseCode.ZERO+"\" OR "
                        +BOOK_SELECTION_IS_VALID+"=\""+ResponseCode.TWO+"\")"+" AND "+BOOK_ISBN_VERIFIED+"=\""
                        +ResponseCode.ONE+"\""+"order by "+BOOK_SELECTION_DOWNLOAD_STATUS+" desc, "+BOOK_SELECTION_TITLE+" asc";

            SQLiteDatabase db=this.getReadableDatabase();
            // Only the class is a bound parameter; the ResponseCode values are written into the
            // SQL text.
            Cursor cursor=db.rawQuery(selectQuery,new String[]{bookClass});
            if(cursor.moveToFirst()){
                do {
                    String bookId=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_ID));
                    String bookTitle=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_TITLE));
                    String bookCode=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_CODE));
                    String bookType=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_TYPE));
                    String bookCoverImage=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_COVER_IMAGE));
                    String bookAssetsPath=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_ASSETS_PATH));
                    String bookAssetsFile=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_ASSETS_FILE));
                    int bookAssetsSize=cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_SELECTION_ASSETS_SIZE));
                    int bookAssetsUpdatedSize=cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_SELECTION_ASSETS_UPDATED_SIZE));
                    int downloadStatus=cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_SELECTION_DOWNLOAD_STATUS));
                    int isValid=cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_SELECTION_IS_VALID));
                    String updateDate=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_UPDATE_DATE));
                    String lastUpdateDate=cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_LAST_UPDATE_DATE));
                    String appDescription = cursor.getString(cursor.getColumnIndexOrThrow(BOOK_APP_DESCRIPTION));
                    String isbn = cursor.getString(cursor.getColumnIndexOrThrow(BOOK_ISBN));
                    int seriesType = cursor.getInt(cursor.getColumnIndexOrThrow(SERIES_TYPE));
                    String verifiedIsbn = cursor.getString(cursor.getColumnIndexOrThrow(BOOK_VERIFIED_ISBN));

                    bookSelectionList.add(new BookSelectionDetails(bookId, bookTitle, bookCode, bookType, bookCoverImage, bookAssetsPath, bookAssetsFile, bookAssetsSize, bookAssetsUpdatedSize,
                            updateDate, lastUpdateDate, downloadStatus, isValid, appDescription, isbn, seriesType, verifiedIsbn));
                }while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
        // returning Book Selection list
        return bookSelectionList;
    }

    /**
     * Marks the first book of the given class whose stored isbn contains the given text as
     * verified, recording that text and the current date, and returns true. Returns false when
     * nothing matches.
     */
    public boolean isbnVerify(String isbn, String bookClass) {
        boolean isVerified = false;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String query;
        // Same switch on ResponseCode.LIVE_OR_TESTING as getBookSelectionDetails: when it equals
        // ResponseCode.ONE, the match is also limited to is_valid ResponseCode.ONE.
        if(ResponseCode.LIVE_OR_TESTING==ResponseCode.ONE) {
            query = "select book_id, isbn_verified from " + TABLE_BOOK_SELECTION +
                        " where " + BOOK_ISBN + " LIKE ? AND " +
                            BOOK_SELECTION_CLASS + " = ? AND " +
                                    BOOK_SELECTION_IS_VALID + " = \""+ResponseCode.ONE+"\" ";
        } else {
            query = "select book_id, isbn_verified from " + TABLE_BOOK_SELECTION +
                    " where " + BOOK_ISBN + " LIKE ? AND " +
                    BOOK_SELECTION_CLASS + " = ?";
        }
        // The value is wrapped in % on both sides, so it matches anywhere in the stored text:
        // "12345" matches a stored "9780012345678". Only book_id and isbn_verified are selected,
        // which is enough for the update.
        Cursor cursor = db.rawQuery(query, new String[]{"%" + isbn + "%", bookClass});

        // Only the first matching row is updated, even when several books match the text.
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_ID));

            ContentValues values = new ContentValues();
            values.put(BOOK_ISBN_VERIFIED, ResponseCode.ONE);
            values.put(BOOK_VERIFIED_ISBN, isbn);
            values.put(BOOK_VERIFY_DATE, CommonUtils.getCurrentDate());

            db.update(TABLE_BOOK_SELECTION, values, BOOK_SELECTION_ID + " = ?", new String[]{id});
            isVerified = true;
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();

        return isVerified;
    }

    /**
     * Variant without a class: it matches any book whose isbn contains the text, whatever its
     * class or is_valid, and marks it verified. It returns the book's details with app type
     * ResponseString.APP_CODE, or null when nothing matches.
     */
    public IsbnVerifyBookData isbnVerify(String isbn) {
        IsbnVerifyBookData bookData = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT "+BOOK_SELECTION_ID+", "+BOOK_SELECTION_TITLE+", "+BOOK_SELECTION_CODE+", "+BOOK_SELECTION_CLASS+
                ", "+BOOK_UPCOMING_DATE+", "+BOOK_SELECTION_IS_VALID+" FROM "+TABLE_BOOK_SELECTION+" where "+
                BOOK_ISBN +" LIKE ?";
        Log.i("Sample_DBsql: ", query);
        db.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, new String[]{"%" + isbn + "%"});

            if (cursor.moveToFirst()) {
                bookData = new IsbnVerifyBookData(cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_CODE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_TITLE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_CLASS)),
                        ResponseString.APP_CODE, cursor.getString(cursor.getColumnIndexOrThrow(BOOK_UPCOMING_DATE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_SELECTION_IS_VALID)));

                String id = cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_ID));

                ContentValues values = new ContentValues();
                values.put(BOOK_ISBN_VERIFIED, ResponseCode.ONE);
                values.put(BOOK_VERIFIED_ISBN, isbn);
                values.put(BOOK_VERIFY_DATE, CommonUtils.getCurrentDate());

                db.update(TABLE_BOOK_SELECTION, values, BOOK_SELECTION_ID + " = ?", new String[]{id});
            }
            // Marked successful only after the update, so an exception before this line rolls the
            // update back. The finally block closes the cursor and ends the transaction on every
            // path.
            db.setTransactionSuccessful();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
            db.endTransaction();
        }

        return bookData;
    }

    /**
     * Read-only lookup that searches the book selection table first and the other-apps ISBN table
     * second. It returns the first match without marking anything verified, or null when neither
     * table matches.
     */
    public IsbnVerifyBookData isbnSuggestedBook(String isbn) {
        IsbnVerifyBookData bookData = null;
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "select " + BOOK_SELECTION_TITLE + ", " + BOOK_SELECTION_CODE + ", " + BOOK_SELECTION_CLASS +
                ", " + BOOK_UPCOMING_DATE + ", " + BOOK_SELECTION_IS_VALID + " from " + TABLE_BOOK_SELECTION + " where " +
                BOOK_ISBN + " LIKE ? ";
        Cursor cursor = db.rawQuery(query, new String[]{"%" + isbn + "%"});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            bookData = new IsbnVerifyBookData(cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_CODE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_TITLE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(BOOK_SELECTION_CLASS)),
                    ResponseString.APP_CODE, cursor.getString(cursor.getColumnIndexOrThrow(BOOK_UPCOMING_DATE)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(BOOK_SELECTION_IS_VALID)));

        } else {
            // The first cursor is closed before being replaced by the second query's cursor; the
            // close below covers whichever cursor is current.
            cursor.close();
            query = "select " + BOOK_CODE + ", " + BOOK_NAME + ", " + GRADE + ", " + APP_TYPE +
                    ", " + UPCOMING_DATE + ", " + IS_LIVE + " from " + TABLE_OTHER_APPS_ISBN_INFORMATION + " where " +
                    ISBN + " LIKE ? ";
            cursor = db.rawQuery(query, new String[]{"%" + isbn + "%"});

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String bookAppType;
                // An other-apps row whose app type equals ResponseString.APP_CODE, ignoring case,
                // is reported with ResponseString.DISCONTINUED as its type; any other app type is
                // passed through.
                if (cursor.getString(cursor.getColumnIndexOrThrow(APP_TYPE)).equalsIgnoreCase(ResponseString.APP_CODE))
                    bookAppType = ResponseString.DISCONTINUED;
                else bookAppType = cursor.getString(cursor.getColumnIndexOrThrow(APP_TYPE));
                bookData = new IsbnVerifyBookData(cursor.getString(cursor.getColumnIndexOrThrow(BOOK_CODE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(BOOK_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(GRADE)),
                        bookAppType, cursor.getString(cursor.getColumnIndexOrThrow(UPCOMING_DATE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(IS_LIVE)));
            }
        }
        cursor.close();

        return bookData;
    }

    /**
     * Loads every book selection row only to read getCount; returns true when the table has no
     * rows.
     */
    public boolean isBooksListDataEmpty() {
        boolean chk;
        SQLiteDatabase db = this.getWritableDatabase();
        String countQuery = "select * from " + TABLE_BOOK_SELECTION;
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null){
            chk = cursor.getCount() <= 0;
        } else
            chk = true;

        if (cursor != null)
            cursor.close();

        return chk;
    }
    //end Book Selection table

    //start Notification Information table
    public void InsertNotificationData(String id,String bookId, String title, String message, String timestamp, String image,String campaignName, String readStatus) {
        // Appends one notification with its read flag as given.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_ID, id);
        values.put(NOTIFICATION_BOOK_ID, bookId);
        values.put(NOTIFICATION_TITLE, title);
        values.put(NOTIFICATION_MESSAGE, message);
        values.put(NOTIFICATION_TIME, timestamp);
        values.put(NOTIFICATION_IMAGE, image);
        values.put(NOTIFICATION_CAMPAIGN_NAME, campaignName);
        values.put(NOTIFICATION_READ, readStatus);
        db.insert(TABLE_NOTIFICATION, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Moves every notification whose read flag equals oldReadStatus to readStatus in one
     * statement, for example marking all unread ones as read.
     */
    public void updateNotificationStatus(String oldReadStatus,String readStatus) {
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_READ, readStatus);

        String whereClause = NOTIFICATION_READ + "= ? ";
        db.update(TABLE_NOTIFICATION, values,whereClause, new String[]{oldReadStatus});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Chooses one of three queries by notificationType, each ordered newest first by timestamp
     * text. Each timestamp is converted with CommonUtils.convertNotificationDate for the returned
     * beans; any exception is logged and the rows gathered so far are returned.
     */
    public List<NotificationDetails> mNotificationListData(String notificationType, String bookId) {
        List<NotificationDetails> questionList = new ArrayList<>();
        String query;
        // Select All Query

        SQLiteDatabase db = this.getReadableDatabase();

        String[] args;
        // With a blank type, AND binds tighter than OR, so the condition reads (bookId matches AND
        // campaign is blank) OR campaign is App_Info. App_Info notifications of every book are
        // therefore included.
        if(notificationType.equalsIgnoreCase(ResponseString.BLANK)) {
            query ="select * from "+TABLE_NOTIFICATION+ " where "+NOTIFICATION_BOOK_ID
                +"=? AND "+NOTIFICATION_CAMPAIGN_NAME+"=? "
                +"OR "+NOTIFICATION_CAMPAIGN_NAME+"=\"App_Info\" "+"order by ("+NOTIFICATION_TIME+") desc";
            args = new String[]{bookId, notificationType};
        } else if (notificationType.equalsIgnoreCase(ResponseString.PARENT_CORNER_NOTIFICATION)) {
            // The parent-corner type ignores bookId and returns that campaign's notifications for
            // all books.
            query = "select * from "+TABLE_NOTIFICATION+ " where "+NOTIFICATION_CAMPAIGN_NAME
                    +"=? "+"order by ("+NOTIFICATION_TIME+") desc";
            args = new String[]{notificationType};
        } else {
            // Any other type returns only that campaign's notifications for the given book.
            query = "select * from "+TABLE_NOTIFICATION+ " where "+NOTIFICATION_BOOK_ID
                    +"=? AND "+NOTIFICATION_CAMPAIGN_NAME+"=? "
                    +"order by ("+NOTIFICATION_TIME+") desc";
            args = new String[]{bookId, notificationType};
        }

        try (Cursor cursor = db.rawQuery(query, args)) {
            if (cursor.moveToFirst()) {
                do {
                    String qid = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_ID));
                    String qBookId = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_BOOK_ID));
                    String qTitle = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_TITLE));
                    String qMessage = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_MESSAGE));
                    String qTime = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_TIME));
                    String qImage = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_IMAGE));
                    String campaignName = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_CAMPAIGN_NAME));
                    String qReadStatus = cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_READ));
                    // The raw timestamp orders the query; the converted value is what the bean
                    // carries.
                    String nTime = CommonUtils.convertNotificationDate(qTime);

                    questionList.add(new NotificationDetails(qid, qBookId, qTitle, qMessage, nTime,
                            qImage, campaignName, qReadStatus));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }

        // returning Notification list
        return questionList;
    }

    /**
     * Counts the notifications whose read flag equals readStatus; returns 0 when the query fails.
     */
    public int countNotificationData(String readStatus) {
        int notificationCount = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery="select * from "+TABLE_NOTIFICATION +
                " where "+ NOTIFICATION_READ+"=?";

        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{readStatus})) {
            notificationCount = cursor.getCount();
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }
        return notificationCount;
    }

    /**
     * Deletes every notification row with this id.
     */
    public void deleteNotificationData(String id) {
        SQLiteDatabase db1=this.getReadableDatabase();
        db1.delete(TABLE_NOTIFICATION, NOTIFICATION_ID + " = ?",
                new String[]{id});
    }
    //end Notification Information table

    //start for Videos Information table
    public void addVideos(ItemBean videosList) {
        // Inserts directly, with no transaction and no duplicate check, so the same file added
        // twice appears twice in getAllVideos.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_NAME, videosList.getItemName());
        values.put(KEY_FILE_NAME, videosList.getFileName());
        values.put(KEY_BOOK_CODE, videosList.getBookCode());

        // Inserting Row
        db.insert(TABLE_VIDEOS_LIST, null, values);
    }

    /**
     * Returns the videos of the given book plus those whose book code is blank, which every book
     * shares.
     */
    public List<ItemBean> getAllVideos(String book_code) {
        List<ItemBean> videoslist = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_VIDEOS_LIST + " where "+ KEY_BOOK_CODE +"=?"
                +" or "+ KEY_BOOK_CODE + "='"+ResponseString.BLANK+"'";

        SQLiteDatabase db = this.getReadableDatabase();

        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{book_code})) {
            if (cursor.moveToFirst()) {
                do {
                    ItemBean contact = new ItemBean();
                    // Columns are read by position 0, 1 and 2, so this depends on video_name,
                    // file_name and book_code being the table's first three columns in that order.
                    contact.setItemName(cursor.getString(0));
                    contact.setFileName(cursor.getString(1));
                    contact.setBookCode(cursor.getString(2));

                    // Adding video to list
                    videoslist.add(contact);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }

        // return video list
        return videoslist;
    }

    /**
     * Returns the video rows whose name equals the fixed name in the query, reading columns by
     * position as getAllVideos does.
     */
    public List<ItemBean> getParentsCornerCalyxBuds() {
        List<ItemBean> videoslist = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_VIDEOS_LIST + " where " + KEY_VIDEO_NAME + "='Calyx Buds'";

        SQLiteDatabase db = this.getReadableDatabase();

        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor.moveToFirst()) {
                do {
                    ItemBean contact = new ItemBean();
                    contact.setItemName(cursor.getString(0));
                    contact.setFileName(cursor.getString(1));
                    contact.setBookCode(cursor.getString(2));

                    // Adding video to list
                    videoslist.add(contact);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        }

        // return video list
        return videoslist;
    }

    /**
     * Asks sqlite_master whether a table of this name exists. A null name, a null database or a
     * closed database yields false without querying.
     */
    public boolean tableExists(SQLiteDatabase db, String tableName) {
        boolean isExist = false;
        if (tableName != null && db != null && db.isOpen()) {
            Cursor cur = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            // COUNT(*) returns one row, so this branch only guards against an empty cursor.
            if (!cur.moveToFirst()) {
                cur.close();
                return false;
            }
            int count = cur.getInt(0);
            cur.close();
            isExist =  count > 0;
        }
        return isExist;
    }

    /**
     * Deletes video rows by file name.
     */
    public void deleteVideo(String fileName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEOS_LIST, KEY_FILE_NAME + " = ?",
                new String[]{fileName});
    }

    /**
     * Deletes all video rows of one book code; shared videos with a blank code are kept.
     */
    public void deleteBookVideo(String bookCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEOS_LIST, KEY_BOOK_CODE + " = ?",
                new String[]{bookCode});
    }

    /**
     * Removes all video rows.
     */
    public void deleteVideoListData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_VIDEOS_LIST);
    }
    //end video table

    //start new ISBN verify feature table

    public boolean insertUpdateOtherAppsISBNData(ArrayList<Data> isbnData) {
        // Upserts each Data record by book code inside one transaction. An update changes the
        // name, grade, app type, ISBN, live flag and upcoming date; only when no row was updated
        // is a new row inserted. Returns true whenever it completes.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        for (Data data : isbnData) {
            ContentValues values = new ContentValues();
            String bookCode = data.getBook_code();
            values.put(BOOK_NAME, data.getBook_name());
            values.put(GRADE, data.getGrade());
            values.put(APP_TYPE, data.getApp_type());
            values.put(ISBN, data.getIsbn());
            values.put(IS_LIVE, data.is_live());
            values.put(UPCOMING_DATE, data.getUpcomming_date());

            String whereClause = BOOK_CODE + "= ? ";
            int update = db.updateWithOnConflict(TABLE_OTHER_APPS_ISBN_INFORMATION, values,whereClause,
                    new String[]{bookCode},5);
            if(update<1)
            {
                // The book code is added only here, because the update's where clause already
                // identifies the row by it.
                values.put(BOOK_CODE,bookCode);
                db.insertWithOnConflict(TABLE_OTHER_APPS_ISBN_INFORMATION, null, values,5);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }
    //end table for new ISBN verify feature table

    //start Affirmation table
    public  void insertUpdateAffirmation(ArrayList<DataList> list){
        // Refreshes affirmations in one transaction, downloading the image only for items whose
        // updated_at passes CommonUtils.compareTwoDates against the stored value. Each item runs
        // in its own try, so a failed download or bad URL skips that item and the loop continues.
        SQLiteDatabase db=this.getWritableDatabase();
        db.beginTransaction();
        Log.i("DB_insertAffirmation", " StartTime : " + Calendar.getInstance().getTime());
        for (int i = 0; i < list.size(); i++) {
            try {
                ContentValues values = new ContentValues();

                String updateDate = list.get(i).getUpdated_at();
                int id = list.get(i).getId();
                // getReadableDatabase returns the helper's already open connection, so this lookup
                // runs on the same connection as the surrounding transaction and sees rows written
                // earlier in this loop.
                String previousDate = getAffirmationUpdatedAt(id);
                boolean isUpdate = CommonUtils.compareTwoDates(previousDate, updateDate);

                if (isUpdate) {
                    String name = list.get(i).getName();
                    String imageUrl = list.get(i).getImageUrl();
                    String colorCode = list.get(i).getColorCode();

                    // The image is fetched over the network while the transaction is open, then
                    // stored as a BLOB with the row.
                    byte[] image = Utils.downloadUrl(new URL(imageUrl));

                    values.put(AFFIRMATION_ID, id);
                    values.put(AFFIRMATION_NAME, name);
                    values.put(AFFIRMATION_IMAGE_URL, imageUrl);
                    values.put(AFFIRMATION_COLOR_CODE, colorCode);
                    values.put(AFFIRMATION_UPDATED_AT, updateDate);
                    values.put(AFFIRMATION_BYTE_IMAGE, image);

                    String whereClause = AFFIRMATION_ID + "= ? ";
                    // Updates by id first and inserts only when no row changed. shown_flag is not
                    // in the values, so an updated affirmation keeps its shown state.
                    int update = db.updateWithOnConflict(TABLE_AFFIRMATION, values, whereClause,
                        new String[]{String.valueOf(id)},5);
                    if(update<1)
                    {
                        db.insertWithOnConflict(TABLE_AFFIRMATION, null, values,5);
                    }
                }

            } catch (Exception e) {
                // The error is logged with Log.i rather than AppLogger, and the item is skipped.
                Log.i("DB_insertAffirmation", " Error : " + e);
            }
        }
        Log.i("DB_insertAffirmation", " EndTime : " + Calendar.getInstance().getTime());
        db.setTransactionSuccessful();
        db.endTransaction();
        // Closes the connection after committing; the helper opens a new one on its next
        // getWritableDatabase or getReadableDatabase call.
        db.close();
    }

    /**
     * Returns the stored updated_at for this id, or the fixed default date when no row exists.
     * insertUpdateAffirmation then compares a new id against that default.
     */
    public String getAffirmationUpdatedAt(int id) {
        String updateDate = "1990-01-01 12:00";
          // Select All Query
        String selectQuery = "select " + AFFIRMATION_UPDATED_AT + " from " + TABLE_AFFIRMATION +
                " where " + AFFIRMATION_ID + "=\"" + id + "\"";

        SQLiteDatabase db = this.getReadableDatabase();
        try(Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                updateDate = cursor.getString(cursor.getColumnIndexOrThrow(AFFIRMATION_UPDATED_AT));
            }
        }
        return  updateDate;
    }

    /**
     * Picks a random affirmation whose shown_flag is 0, marks it shown and returns its image bytes
     * with its colour code. An empty table returns an empty byte array and ResponseString.BLANK.
     */
    public Pair<byte[], String> getAffirmation() {
        Log.i("DB_getAffirmation", " StartTime : " + Calendar.getInstance().getTime());
        byte[] byteList = new byte[0];
        String colorCode = ResponseString.BLANK;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        try {
            // Fetch a random affirmation that has NOT been shown yet
            String query = "SELECT " + AFFIRMATION_ID + ", " + AFFIRMATION_BYTE_IMAGE + ", " + AFFIRMATION_COLOR_CODE +
                    " FROM " + TABLE_AFFIRMATION +
                    " WHERE " + AFFIRMATION_SHOWN_FLAG + " = 0 ORDER BY RANDOM() LIMIT 1";
            cursor = db.rawQuery(query, null);

            // If all affirmations have been shown, reset the flags and fetch again
            if (!cursor.moveToFirst()) {
                // Reached when no unshown row is left: every flag goes back to 0 and the pick
                // repeats over the whole table. With three rows all shown, the reset makes them
                // eligible again and the chosen one is flagged, leaving two unshown.
                db.execSQL("UPDATE " + TABLE_AFFIRMATION + " SET " + AFFIRMATION_SHOWN_FLAG + " = 0");
                cursor.close(); // close the previous cursor
                query = "SELECT " + AFFIRMATION_ID + ", " + AFFIRMATION_BYTE_IMAGE + ", " + AFFIRMATION_COLOR_CODE +
                        " FROM " + TABLE_AFFIRMATION + " ORDER BY RANDOM() LIMIT 1";
                cursor = db.rawQuery(query, null);
            }

            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(AFFIRMATION_ID));
                byteList = cursor.getBlob(cursor.getColumnIndexOrThrow(AFFIRMATION_BYTE_IMAGE));
                colorCode = cursor.getString(cursor.getColumnIndexOrThrow(AFFIRMATION_COLOR_CODE));

                // Mark this record as shown
                ContentValues values = new ContentValues();
                values.put(AFFIRMATION_SHOWN_FLAG, 1);
                // Flagging the chosen row keeps it out of later picks until every row has been
                // shown once.
                db.update(TABLE_AFFIRMATION, values, AFFIRMATION_ID + " = ?", new String[]{String.valueOf(id)});
            }
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Log.i("DB_getAffirmation", " EndTime : " + Calendar.getInstance().getTime());
        // getBlob returns null for a NULL BLOB, and that is replaced by an empty array, so callers
        // never receive null bytes.
        return new Pair<>(byteList != null ? byteList : new byte[0], colorCode);
    }
    //end Affirmation table

    //start Registered Classes table
    public  void insertUpdateRegisteredClassesData(JSONArray jArray){
        // Writes registered classes in one transaction, replacing any existing row with the same
        // user id. A missing key makes getInt or getString throw JSONException; it is caught,
        // setTransactionSuccessful is skipped, and the whole batch is rolled back.
        SQLiteDatabase db= null;

        Log.i("DB_insertRegisterClass", " StartTime : " + Calendar.getInstance().getTime());
        try {
            db = this.getWritableDatabase();

            db.beginTransaction();

            for (int i = 0; i < jArray.length(); i++) {
                ContentValues values = new ContentValues();

                JSONObject jObj = jArray.getJSONObject(i);
                values.put(REGISTERED_USER_ID, jObj.getInt(ResponseString.USER_ID));
                values.put(REGISTERED_USER_NAME, jObj.getString(ResponseString.USER_NAME));
                values.put(REGISTERED_CLASS, jObj.getString(ResponseString.USER_CLASS_NAME));
                values.put(REGISTERED_MCM_CODE, jObj.getString(ResponseString.USER_SCHOOL_CODE));
                values.put(REGISTERED_SCHOOL_NAME, jObj.getString(ResponseString.USER_SCHOOL_NAME));
                values.put(REGISTERED_STATE_CODE, jObj.getString(ResponseString.USER_STATE));
                values.put(REGISTERED_CITY, jObj.getString(ResponseString.USER_CITY));
                values.put(REGISTERED_DEVICE_ID, jObj.getString(ResponseString.USER_DEVICE_ID));

                // CONFLICT_REPLACE relies on UNIQUE(user_id): an incoming row with an existing
                // user id deletes the old row and inserts the new one.
                db.insertWithOnConflict(TABLE_REGISTERED_CLASSES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        } finally {
            if (db != null) {
                // endTransaction commits only if setTransactionSuccessful was reached. The
                // connection is then closed, and the helper reopens it on the next call.
                db.endTransaction();
                db.close();
            }
        }
        Log.i("DB_insertRegisterClass", " EndTime : " + Calendar.getInstance().getTime());
    }

    /**
     * Returns every registered class except those whose class name equals className, ignoring
     * case. Rows are ordered by the CASE ranking: Pre-KG, LKG, UKG, then 1 to 12, then any other
     * name at rank 99. Rows with the same rank come back in no defined order.
     */
    public List<RegisteredClassBeen> getRegisteredClasses(String className) {
        List<RegisteredClassBeen> dBListDataList=new ArrayList<>();
        Log.i("DB_getRegisterClass", " StrtTime : " + Calendar.getInstance().getTime());
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_REGISTERED_CLASSES
                + " ORDER BY CASE " + REGISTERED_CLASS + " "
                + "WHEN 'Pre-KG' THEN 0 "
                + "WHEN 'LKG' THEN 1 "
                + "WHEN 'UKG' THEN 2 "
                + "WHEN '1' THEN 3 "
                + "WHEN '2' THEN 4 "
                + "WHEN '3' THEN 5 "
                + "WHEN '4' THEN 6 "
                + "WHEN '5' THEN 7 "
                + "WHEN '6' THEN 8 "
                + "WHEN '7' THEN 9 "
                + "WHEN '8' THEN 10 "
                + "WHEN '9' THEN 11 "
                + "WHEN '10' THEN 12 "
                + "WHEN '11' THEN 13 "
                + "WHEN '12' THEN 14 "
                + "ELSE 99 END";

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    int userId = cursor.getInt(cursor.getColumnIndexOrThrow(REGISTERED_USER_ID));
                    String qUserName = cursor.getString(cursor.getColumnIndexOrThrow(REGISTERED_USER_NAME));
                    String qClassName = cursor.getString(cursor.getColumnIndexOrThrow(REGISTERED_CLASS));
                    String qSchoolCode = cursor.getString(cursor.getColumnIndexOrThrow(REGISTERED_MCM_CODE));
                    String qSchoolName = cursor.getString(cursor.getColumnIndexOrThrow(REGISTERED_SCHOOL_NAME));
                    String qStateCode = cursor.getString(cursor.getColumnIndexOrThrow(REGISTERED_STATE_CODE));
                    String qCity = cursor.getString(cursor.getColumnIndexOrThrow(REGISTERED_CITY));
                    String qDeviceId = cursor.getString(cursor.getColumnIndexOrThrow(REGISTERED_DEVICE_ID));

                    RegisteredClassBeen when=new RegisteredClassBeen(String.valueOf(userId), qUserName, qClassName, qSchoolCode,
                            qSchoolName, qStateCode, qCity, qDeviceId);
                    // A null className throws here on the first row. The exception is caught below
                    // and the method returns an empty list.
                    if (!className.equalsIgnoreCase(qClassName))
                        dBListDataList.add(when);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        // return classes list
        Log.i("DB_getRegisterClass", " EndTime : " + Calendar.getInstance().getTime());
        return dBListDataList;
    }

    /**
     * Returns the number of registered class rows via COUNT(*), or 0 when the query fails.
     */
    public int getRegisteredClassesCount() {
        Log.i("DB_getClassCount", " StartTime : " + Calendar.getInstance().getTime());
        int count = 0;
        Cursor cursor = null;

        try {
            // Select all query
            String selectQuery = "SELECT COUNT(*) FROM " + TABLE_REGISTERED_CLASSES;

            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            AppLogger.w(TAG_EXCEPTION, Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        Log.i("DB_getClassCount", " EndTime : " + Calendar.getInstance().getTime());
        return count; // return count
    }

    /**
     * Returns true when at least one registered class row has exactly this class name. Unlike
     * getRegisteredClasses, this comparison is case-sensitive.
     */
    public boolean isRegistered(String className) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT " + REGISTERED_CLASS + " FROM " + TABLE_REGISTERED_CLASSES +
                " WHERE " + REGISTERED_CLASS + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{className});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

}
