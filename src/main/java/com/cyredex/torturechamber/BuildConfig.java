package com.cyredex.torturechamber;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyredex.torturechamber";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31501;
  public static final String VERSION_NAME = "3.15.1";
}
