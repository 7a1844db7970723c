package jp.co.jalvonex.birdun;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "jp.co.jalvonex.birdun";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 76;
    public static final String VERSION_NAME = "5.2.1";
}
