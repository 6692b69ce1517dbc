package en.net.hored.apollo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "en.net.hored.apollo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 333;
  public static final String VERSION_NAME = "3.3.2";
  public static final String OAK = "YOUR_OAK_KEY";
  public static final String UTSVersion = "46453638363143";
}
