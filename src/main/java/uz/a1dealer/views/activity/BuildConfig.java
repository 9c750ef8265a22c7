package uz.a1dealer.views.activity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
@SuppressWarnings("all")
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "uz.a1tech.a1dealer.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "envDev";
  public static final int VERSION_CODE = 85;
  public static final String VERSION_NAME = "2.0.2-dev-debug";
  public static final String ENVIRONMENT = "env_dev";
  public static final boolean USE_CRASHLYTICS = false;
}
