package com.raldebex.rsapptivelearn.multiDownloader.demo.util;

import java.util.Locale;

public class Utils {

    /**
     * Bytes done and full length in megabytes, e.g. 1572864 and 10485760 give "1.50M/10.00M".
     */
    public static String getDownloadPerSize(long finished, long total) {
        return String.format(Locale.getDefault(), "%.2fM/%.2fM", finished / 1024f / 1024f, total / 1024f / 1024f);
    }
}
