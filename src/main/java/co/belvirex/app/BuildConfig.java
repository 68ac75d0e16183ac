package co.belvirex.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.belvirex.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "installed";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "11.8.0";
  // Field from build type: release
  public static final boolean APPSFLYER_ENABLED = false;
  // Field from build type: release
  public static final boolean ITERABLE_ENABLED = false;
}
