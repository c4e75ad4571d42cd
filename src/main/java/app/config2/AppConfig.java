/*
 * Holds fixed build constants: a release build with debugging turned off.
 */
package app.config2;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravator.basic.community";
  public static final String BUILD_TYPE = "release";
}
