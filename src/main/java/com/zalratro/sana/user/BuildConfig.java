package com.zalratro.sana.user;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalratro.sana.user";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "9.5.2";
  public static final int VERSION_CODE = 95200;
}
