/*
 * Holds constants for the web API: three base URLs on separate hosts, and relative endpoint paths,
 * each an index.php in its own folder, with no host part.
 */
package com.raldebex.rsapptivelearn.services;

public class UrlService {

    public static final String BASE_URL = "https://userdetails.publisher.example/apptive_api/";
    public static final String BASE_URL1 = "https://bms.publisher.example/public/api/apps/apptive_learn/v1/";
    public static final String BASE_URL11 = "https://bms.publisher.example/public/api/apps/apptiveiq/v3/";

    public static final String API_LIST = "apilist";

    public static final String INSTALL_BOOK_STATUS = "appinfo/index.php";
    public static final String BOOKS_LIST = "applist/index.php";
    public static final String HELP_CONTENTS = "helpcontents/index.php";
    public static final String FCM_TOKEN = "refreshFCMToken/index.php";
    /**
     * LOGIN and REGISTRATION name the same path.
     */
    public static final String LOGIN = "reg/index.php";
    public static final String REGISTRATION = "reg/index.php";
    public static final String STATE_LIST = "state/index.php";
    public static final String CITY_LIST = "city/index.php";
    public static final String MCM_LIST = "mcm/index.php";
    public static final String CLASS_LIST = "sclass/index.php";
    public static final String REGISTRATION_LIST = "getclasslist/index.php";
}
