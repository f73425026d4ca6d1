package com.pelmevex.app20757;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelmevex.app20757";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10275;
  public static final String VERSION_NAME = "8.0.3";
  public static final String OAK = "YOUR_OAK_KEY";
  public static final String UTSVersion = "37323635313430";
}
