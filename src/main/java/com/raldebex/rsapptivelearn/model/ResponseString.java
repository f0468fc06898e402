/*
 * Gathers the app's string literals so that callers use a constant instead of typed text. The
 * final constants are server and chapter JSON keys, header names, preference and extra keys,
 * content type names, folder and asset paths and date patterns. Matching them with String.equals
 * depends on case, spaces and underscores. The static non-final fields are state shared by the
 * whole process: they start as BLANK, are overwritten for the open book or from
 * header_footer.json, and return to BLANK only in a new process.
 */
package com.raldebex.rsapptivelearn.model;

import java.util.ArrayList;
import java.util.List;

/**
 * String keys and values shared by the app: server JSON keys, chapter JSON keys, preference and
 * extra keys, content type names, paths and formats. The non-final fields hold the state of the
 * open book and its header_footer.json.
 */
public class ResponseString {

    /**
     * Starting value of every non-final String field here, so those fields read as an empty
     * string, never null, until assigned.
     */
    public static final String BLANK = "";

    // Server envelope and request keys.
    public static final String ERROR = "error";
    /**
     * Key of the envelope's message text, read next to the ERROR flag, which
     * ResponseCode.API_RESPONSE_SUCCESSES says is false on success.
     */
    public static final String ERROR_MESSAGE = "message";
    public static final String DATA = "data";
    public static final String API_DETAILS = "api_details";
    public static final String ANDROID_API = "android_api";
    public static final String ANDROID_API_NAME = "android_api_name";
    public static final String APP_VERSION = "app_version";
    public static final String APP_TYPE = "app_type";
    // This app's own type, as sent to the server and as found in the other-apps ISBN list.
    public static final String APP_CODE = "apptive_learn";
    public static final String SELECTED_CLASS = "selected_class";
    /**
     * Request field for which ResponseCode.LIVE_OR_TESTING supplies the value 1, asking for live
     * books only.
     */
    public static final String IS_LIVE = "is_live";
    /**
     * Same text as USER_DEVICE_ID, so both constants name the one device_id field.
     */
    public static final String REG_DEVICE_ID = "device_id";
    public static final String REG_DEVICE_NAME = "device_name";
    public static final String REG_DEVICE_TYPE = "device_type";
    public static final String ANDROID = "android";
    public static final String REG_EMAIL = "email";
    public static final String REG_MOBILE = "mobile";
    public static final String REG_APP_ID = "app_id";
    /**
     * Content-Type is the standard HTTP header and application/json its JSON media type. App-Mack
     * is a custom header name whose package:version value AppMackManager.AppMack builds.
     */
    public static final String APP_MACK = "App-Mack";
    public static final String APP_CONTENT_TYPE = "Content-Type";
    public static final String APP_APPLICATION_JSON = "application/json";

    // Registration and user; the USER_* keys are the registered-classes answer's keys.
    public static final String REGISTER = "is_registered";
    public static final String REGISTRATION_ID = "registration_id";
    public static final String REGISTRATION_STATUS = "registration_status";
    public static final String REGISTRATION_WITH = "registration_with";
    public static final String IS_ACTIVE = "is_active";
    public static final String IS_ACTIVE_MESSAGE = "is_active_message";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    /**
     * The key texts differ from the constant names: the class is under class, the school code
     * under mcm_code and the state under state_code.
     */
    public static final String USER_CLASS_NAME = "class";
    public static final String USER_SCHOOL_CODE = "mcm_code";
    public static final String USER_SCHOOL_NAME = "school_name";
    public static final String USER_STATE = "state_code";
    public static final String USER_CITY = "city";
    public static final String USER_DEVICE_ID = "device_id";
    public static final String GRADE = "grade";
    /**
     * Despite its name, this key is device_uuid, not the device_id key of REG_DEVICE_ID and
     * USER_DEVICE_ID.
     */
    public static final String DEVICE_ID = "device_uuid";
    public static final String DISCONTINUED = "discontinued";

    // Chapter JSON keys (camelCase, like the literal keys read from the same files).
    public static final String SUBJECT = "subject";
    /**
     * The chapter JSON key bookName. ResponseCode.BOOK_NAME is instead a value, Exercise Book,
     * compared with what is stored from this key.
     */
    public static final String BOOK_NAME = "bookName";
    /**
     * Same key text as CHAPTER_NAME_THEME, so the two constants read the same field.
     */
    public static final String CHAPTER_NAME = "chapterName";
    public static final String THEMES_ARRAY = "themes";
    public static final String DASHBOARD_ITEMS = "dashboardItems";
    public static final String DASHBOARD_TYPE = "dashboardType";
    public static final String DASHBOARD_ITEM = "dashboardItem";
    public static final String HAVE_FUN = "haveFun";
    public static final String ITEM_NAME = "itemName";
    public static final String VIDEO_LINK = "videoLink";
    public static final String AUDIO_LINK = "audioLink";
    public static final String AUDIO_DURATION = "audioDuration";
    public static final String PDF_LINK = "pdfLink";
    public static final String IMAGE_LINKS_ARRAY = "imageLinks";
    public static final String INTERACTIONS = "interactions";
    public static final String QUES_TIME = "quesTime";
    public static final String ANSWER_CHOICES = "answerChoices";
    public static final String QUESTIONS_ARRAY = "questions";
    /**
     * Free and paid questions sit under separate keys, so reading mcqQuestions never returns the
     * mcqQuestionsPaid entries.
     */
    public static final String MCQ_QUESTIONS_ARRAY = "mcqQuestions";
    public static final String TYPING_QUESTIONS_ARRAY = "typingQuestions";
    public static final String MCQ_QUESTIONS_ARRAY_PAID = "mcqQuestionsPaid";
    public static final String TYPING_QUESTIONS_ARRAY_PAID = "typingQuestionsPaid";
    public static final String HEAD = "head";
    public static final String IMAGE_LINK = "imageLink";
    public static final String QUESTION = "question";
    public static final String CORRECT_ANSWER = "correctAnswer";
    public static final String PRONUNCIATION_TEXT = "pronunciationText";
    public static final String SPELL_TEXT = "spellText";
    public static final String CONVERSATION_SETS = "conversationSets";
    public static final String CONVERSATION_PRACTICE = "conversationPractice";
    public static final String WHEEL_THEMES_ARRAY = "wheelThemes";
    public static final String WHEEL_THEME_NAME = "themeName";
    public static final String CHAPTER_NAME_THEME = "chapterName";
    public static final String CHAPTER_ID = "chapterId";

    // Dashboard type names. The tile lookups search the stored types by the tile's display name,
    // so each type equals the singular display string of its tile.
    public static final String DASHBOARD_ANIMATION = "Animation";
    /**
     * Multi-word names keep their spaces, so a stored LearningTogether would not match.
     */
    public static final String LEARNING_TOGETHER = "Learning Together";
    public static final String DASHBOARD_EXPLAINER_VIDEO = "Explainer Video";
    // Stored as "Explainer Video" once the underscore is replaced.
    public static final String EXPLAINER_VIDEO = "Explainer_Video";
    /**
     * A third spelling of explainer video: equals treats Explainer Video, Explainer_Video and
     * ExplainerVideo as three different strings.
     */
    public static final String EXPLAINERVIDEO = "ExplainerVideo";
    public static final String DASHBOARD_EXPERIMENT = "Experiment";
    /**
     * Lower case, unlike DASHBOARD_EXPERIMENT. equals between the two is false, while
     * equalsIgnoreCase is true.
     */
    public static final String EXPERIMENT = "experiment";
    public static final String DASHBOARD_AROUND_THE_WORLD = "Around The World";
    public static final String WE_SAY = "We Say";
    public static final String DASHBOARD_QUICK_MATHS = "Quick Maths";
    public static final String DASHBOARD_EXERCISE = "Exercise";
    public static final String DASHBOARD_COMPREHENSION = "Comprehension";
    public static final String DASHBOARD_GRAMMAR = "Grammar";
    public static final String DASHBOARD_VOCABULARY = "Vocabulary";
    public static final String DASHBOARD_SLIDE_SHOW = "Slide Show";
    public static final String DASHBOARD_DIAGRAM = "Diagram";
    public static final String DASHBOARD_GIF = "Gif";
    public static final String DASHBOARD_INFOGRAPHIC = "Infographic";
    public static final String DASHBOARD_LUCKY_WHEEL = "Lucky Wheel";
    public static final String DASHBOARD_BIO_SCOPE = "Bio Scope";
    // Also the dictionary tile's name and the preference holding its link.
    public static final String DICTIONARY = "Dictionary";
    public static final String DASHBOARD_PDF = "PDF";
    // Also the PDF list's extra key; its value equals the Additional_content tile name.
    public static final String ADDITIONAL_CONTENT = "Additional Content";
    public static final String DASHBOARD_PRONUNCIATION = "Pronunciation";
    /**
     * Spaces and capitals are part of the match: Spell O Fun matches, Spell o fun does not.
     */
    public static final String DASHBOARD_SPELL_O_FUN = "Spell O Fun";
    public static final String ENGLISH = "English";
    public static final String POEM = "Poem";

    // book_type values of the books list.
    public static final String SELECTED_BOOK_TYPE1 = "1";
    public static final String SELECTED_BOOK_TYPE2 = "2";
    public static final String SELECTED_BOOK_TYPE3 = "3";

    // Folders under the app's files folder, and APK asset paths.
    public static final String DOWNLOAD_DIR = "downloaded_videos";
    public static final String DOWNLOAD_DIR_PARENTS = "parents_corner_videos";
    public static final String FILE_ANDROID_ASSETS_WEB = "file:///android_asset/";
    // The open book's conversation folder (filesDir/<book_code>/conversation/), set with
    // FILE_ANDROID_ASSETS_FOLDER; absolute, because MediaPlayer.setDataSource(String) reads a file path.
    public static String FILE_ANDROID_ASSETS_CONVERSATION_FOLDER_RAW_DATA = BLANK;
    public static final String FONT_TYPE = "fonts/font_regular.ttf";
    public static final String FONT_TYPE1 = "fonts/font_bold.ttf";
    /**
     * Bare file name, which must be joined to a folder before it can be opened.
     */
    public static final String WHEEL_JSON = "wheel.json";

    // Preference keys.
    public static final String USER_DATA = "user_data";
    public static final String SUBJECT_NAME = "subject_name";
    public static final String COLOR = "color";
    public static final String SELECTED_LIST_ITEM = "selected_list_item";
    public static final String SELECTED_EXERCISE = "selected_exercise";
    public static final String PH_ANIM_DATA_NAME = "anim_data_name";
    public static final String PH_FILE_FOLDER_NAME = "file_folder_name";
    public static final String PH_SPELL_O_FUN_KEY = "spell_o_fun_questions";
    public static final String PH_SPELL_O_FUN_PAGER_INDEX = "spell_o_fun_pager_index";

    // Extra keys and values.
    public static final String ANIMATION = "animation";
    public static final String VIDEO_NAME = "video_name";
    public static final String CLICK_POSITION = "click_position";
    public static final String FROM_ACTIVITY = "from_activity";
    public static final String REPLICA = "replica";
    public static final String WHEEL_SUBJECT = "wheel_subject";
    public static final String WHEEL_CHAPTER = "wheel_chapter";
    /**
     * Screen names kept as plain strings, not Class references, so renaming an activity class does
     * not change them.
     */
    public static final String WHEEL_ACTIVITY = "WheelActivity";
    public static final String DASHBOARD_ACTIVITY = "DashboardActivity";
    public static final String PARENT_ACTIVITY = "ParentActivity";

    /**
     * Capitals are significant, and these values differ from the mcqQuestions and typingQuestions
     * array keys.
     */
    public static final String MCQ_EXERCISE = "MCQ";
    public static final String TYPING_EXERCISE = "Typing";

    public static final String PARENT_ANIMATION = "ParentAnimation";
    public static final String COLORING = "Coloring";
    public static final String VIDEO = "Video";

    // Menu and notification selectors; campaign names come from the push payload.
    public static final String APP_NOTIFICATION_CHAPTER = "Chapter List";
    /**
     * Selector values in snake_case, different from the display-style campaign names, for example
     * type_motivation_pro versus Motivational Pro.
     */
    public static final String TYPE_NOTIFICATION = "type_notification";
    public static final String TYPE_NOTIFICATION_ALL = "type_notification_all";
    public static final String TYPE_MOTIVATION_PRO = "type_motivation_pro";
    public static final String TYPE_NOTIFICATION_ENGLISH_PRO = "type_notification_english_pro";
    /**
     * Compared with their spaces and capitals. Parents Corner has no apostrophe, so a payload
     * sending Parent's Corner would not match.
     */
    public static final String PARENT_CORNER_NOTIFICATION = "Parents Corner";
    public static final String MOTIVATIONAL_PRO_NOTIFICATION = "Motivational Pro";
    public static final String ENGLISH_PRO_NOTIFICATION = "English Pro";

    /**
     * SimpleDateFormat patterns: MM is the month and mm the minutes, HH a 24-hour hour and hh a
     * 12-hour hour shown with a. The time 13:05 formats as 13:05:00 under APP_DATE_TIME_FORMAT but
     * as 01:05 PM in an English locale under APP_TIME_FORMAT, so text made with one pattern does
     * not parse with the other.
     */
    public static final String APP_DATE_FORMAT = "yyyy-MM-dd";
    public static final String APP_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String APP_TIME_FORMAT = "hh:mm a";

    // State of the open book: its code (folder name), folders, id and type.
    public static String APP = BLANK;
    /**
     * Set together with FILE_ANDROID_ASSETS_CONVERSATION_FOLDER_RAW_DATA, so both must change
     * together when the book changes.
     */
    public static String FILE_ANDROID_ASSETS_FOLDER = BLANK;
    public static String FILE_ANDROID_ASSETS_FOLDER_CHAPTERS = BLANK;
    public static String SELECTED_BOOK_ID = BLANK;
    /**
     * Holds the open book's type as a String, the same form as the SELECTED_BOOK_TYPE constants
     * above.
     */
    public static String SELECTED_BOOK_TYPE = BLANK;
    public static String HAVE_PICTURE_FUN = BLANK;
    public static String SELECTED_MENU = BLANK;

    // Values loaded from header_footer.json.
    public static String APP_HEADER_BACKGROUND = BLANK;
    public static String APP_HEADER_RIGHT_IMAGE = BLANK;
    public static String APP_HEADER_LEFT_IMAGE = BLANK;
    public static String APP_HEADER_TITLE = BLANK;
    public static String APP_FOOTER_BACKGROUND = BLANK;
    public static String APP_FOOTER_CENTER_IMAGE = BLANK;
    public static String APP_FOOTER_RIGHT_IMAGE = BLANK;
    public static String APP_FOOTER_LEFT_IMAGE = BLANK;
    public static String APP_FOOTER_RIGHT_IMAGE1 = BLANK;
    public static String APP_FOOTER_LEFT_IMAGE1 = BLANK;
    public static String APP_FOOTER_TITLE_RIGHT = BLANK;
    public static String APP_FOOTER_TITLE_LEFT = BLANK;
    /**
     * Each unprefixed field is a separate variable from its APP_ twin, for example HEADER_TITLE
     * and APP_HEADER_TITLE, so assigning one leaves the other unchanged.
     */
    public static String HEADER_BACKGROUND = BLANK;
    public static String HEADER_RIGHT_IMAGE = BLANK;
    public static String HEADER_LEFT_IMAGE = BLANK;
    public static String HEADER_TITLE = BLANK;
    public static String FOOTER_BACKGROUND = BLANK;
    public static String FOOTER_CENTER_IMAGE = BLANK;
    public static String FOOTER_RIGHT_IMAGE = BLANK;
    public static String FOOTER_LEFT_IMAGE = BLANK;
    public static String FOOTER_RIGHT_IMAGE1 = BLANK;
    public static String FOOTER_LEFT_IMAGE1 = BLANK;
    public static String FOOTER_TITLE_RIGHT = BLANK;
    public static String FOOTER_TITLE_LEFT = BLANK;
    /**
     * Non-final, so these labels stay BLANK until header_footer.json has been read.
     */
    public static String APP_NOTIFICATION_SCAN = BLANK;
    public static String APP_NOTIFICATION_HELP = BLANK;
    public static String APP_NOTIFICATION_ABOUT_US = BLANK;
    public static String APP_NOTIFICATION_PRIVACY_POLICY = BLANK;
    public static String APP_NOTIFICATION_CREDITS = BLANK;
    public static String APP_NOTIFICATION_DOWNLOAD = BLANK;
    public static String APP_NOTIFICATION_NOTIFICATIONS = BLANK;
    public static String APP_NOTIFICATION_ENGLISH_PRO = BLANK;
    public static String APP_NOTIFICATION_MOTIVATION_PRO = BLANK;
    public static String APP_NOTIFICATION_PARENTS_CORNER = BLANK;
    public static String NOTIFICATION_SCAN = BLANK;
    public static String NOTIFICATION_HELP = BLANK;
    public static String NOTIFICATION_ABOUT_US = BLANK;
    public static String NOTIFICATION_PRIVACY_POLICY = BLANK;
    public static String NOTIFICATION_CREDITS = BLANK;
    public static String NOTIFICATION_DOWNLOAD = BLANK;
    public static String NOTIFICATION_NOTIFICATIONS = BLANK;
    public static String NOTIFICATION_ENGLISH_PRO = BLANK;
    public static String NOTIFICATION_MOTIVATION_PRO = BLANK;
    public static String NOTIFICATION_PARENTS_CORNER = BLANK;
    /**
     * One list instance shared by the whole process and never replaced here, so entries from each
     * load pile up unless it is cleared. ArrayList is not synchronized.
     */
    public static List<String> NOTIFICATION_LIST = new ArrayList<>();
}
