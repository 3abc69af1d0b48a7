/*
 * Holds app-wide values used by the download, extraction, permission, store-link and settings
 * code. These are storage path pieces, preference keys and file name, request codes, ad and
 * purchase ids, and mutable static flags that other classes read and set at runtime.
 */
package com.melvolio.makhraj.utils;

import android.Manifest;

import java.util.ArrayList;

public class Constants {
    public static final String FILE_EXTENSION_ZIP = ".zip";
    public static final String IMAGES = "images/";
    public static final String AUDIOS = "audios/";
    public static final String DIRECTORY_KAIDA = "kaidah-new/";
    public static final String DIRECTORY_MAKHRAJ = "Makhraj/";
    /**
     * Both storage paths are built once, when the class is first loaded, from Utils.getRootDir().
     * DownloaderTask looks for a finished zip under EXTERNAL_STORAGE_DIRECTORY_MAKHRAJ and has
     * ExtractTask unpack it into that same directory.
     */
    public static final String DIRECTORY_MAKHRAJ_KAIDA = Utils.getRootDir() + DIRECTORY_MAKHRAJ + DIRECTORY_KAIDA;
    public static final String EXTERNAL_STORAGE_DIRECTORY_MAKHRAJ = Utils.getRootDir() + DIRECTORY_MAKHRAJ;
    /**
     * Starts false until other code sets it. DownloaderTask reads it to choose between a
     * WarningDialogFragment and Utils.showAlert when a foreground download fails.
     */
    public static boolean IS_GREATER_THAN_HONEYCOMB = false;
    public static String UTF_8 = "UTF-8";
    public static String WEB_URL = "";
    public static String SALAT_TIME_PACKAGE = "com.melvolio.namajtime";
    public static int DRAWING_ID;
    public static int FROM_FORWARD_BACKWARD;
    public static int IS_FIRST;

    public static final String MAKHRAJ_IMAGE_FILE_URL = "http://cdn.example/makhraj/";

    public static ArrayList<String> list;

    public static int INTERSTIAL_AD_VAL;
    /**
     * Starts at -1, which is outside every valid list index.
     */
    public static int SELECTED_POSITION = -1;


    /**
     * Uses the array form that PermissionClass.checkPermissions and isAllPermissionsGranted take.
     */
    public static String[] STORAGE_PERMISSION = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static int KAIDA_REQUEST_CODE = 210;

    /**
     * ExtractTask opens this preferences file to read "is_background_download_on" and to keep
     * "level_to_download".
     */
    public static final String PREFS_NAME = "MakhrajPreferences";

    public  static boolean SHOULD_SHOW_BANNER_ADS = true;
    public static boolean SHOULD_SHOW_INTERESTIAL_ADS = true;
    public static final String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String INTERSTIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static final String KEY_RATING_COUNT = "KEY_RATING_COUNT";
    public static final String KEY_WILL_SHOW_RATING_DIALOG = "KEY_WILL_SHOW_RATING_DIALOG";

    public static boolean ALREADY_PURCHASED = false;
    public static final String MAKHRAJ_Banner_Add_Remove = "makhraj_banner_ads_remove";
    public static final String MAKHRAJ_Interstitial_Add_Remove = "makhraj_interstitial_ads_remove";
    public static final String TAG_ERROR_DOWNLOAD = "TAG_ERROR_DOWNLOAD";

}
