package mobile.en.com.educationalnetworksmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "mobile.en.com.educationalnetworksmobile.civitas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "civitasEducationPartners";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "3.0.9.020222-civitas";
}
