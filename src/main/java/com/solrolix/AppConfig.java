/*
 * Fixed build settings: application ID, release build type, distribution channel, debug turned
 * off, and version name and code.
 */
package com.solrolix;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.solrolix";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "tencent";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.0.5";
  public static final int VERSION_CODE = 5;
}
