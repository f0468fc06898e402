package com.raldebex.rsapptivelearn;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.raldebex.rsapptivelearn";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final int VERSION_CODE = 82;
   public static final String VERSION_NAME = "7.6";
}
