package com.belnetia.question_jszg;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.belnetia.question_jszg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "belnetia";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BASE_URL = "https://api.app.example";
  public static final boolean LOG_DEBUG = false;
  public static final String H5_URL = "https://m.app.example/";
  public static final String CHAT_URL = "wss://chat.app.example/";
}
