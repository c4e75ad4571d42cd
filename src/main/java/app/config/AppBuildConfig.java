/*
 * Compile-time constants for this build: debugging off, the release build type, its application
 * id, flavor, and version code and name.
 */
package app.config;

/**
 * Build configuration constants.
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.newsapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo_demoProd";
  public static final int VERSION_CODE = 20251715;
  public static final String VERSION_NAME = "5.1.0";
}
