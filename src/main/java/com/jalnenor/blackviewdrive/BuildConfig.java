package com.jalnenor.blackviewdrive;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnenor.blackviewdrive";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "blackviewdrive";
  public static final int VERSION_CODE = 1220;
  public static final String VERSION_NAME = "1.2.2";
}
