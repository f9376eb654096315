/*
 * Holds app-wide constants and mutable static settings: store and API URLs, preference keys,
 * timing values and ad unit ids. It also offers a few checks: whether the interstitial kept in
 * SplashScreen.interstitialAd has loaded, whether a counter value lands on the ad interval, and
 * whether the device has a connected network.
 */
package com.evlelor.pianimalsounds.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;
import com.evlelor.pianimalsounds.dashboard.SplashScreen;

public class Utils {

    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.evlelor.pianimalsounds";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Kids+Apps+Studio";
    public static final String PRIVACY_POLICY = "https://privacy.kidsappsstudio.example/privacy-policy/home";
    public static final String PREF_NAME = "AnimalSoundDPreference";
    public static final int SPLASH_DISPLAY_LENGTH = 100;
    public static long click_time_validation = 500;

    public static final String COLOR_CATEGORIES = "color_categories";
    public static final String CATEGORIES = "categories";
    public static final String ANIMATED_MUSIC_PATH ="animatedMusicPath";
    public static final String ANIMATED_IMAGE_PATH="animatedImagePath";
    public static final String COLOR_BOOK_VEGETABLES ="vegetables";
    public static final String COLOR_BOOK_FLOWERS="flowers";
    public static final String COLOR_BOOK_BIRDS="birds";
    public static final String COLOR_BOOK_ANIMALS="animals";
    public static final String COLOR_BOOK_FRUITS="fruits";
    public static final String COLOR_BOOK_CARTOONS="cartoons";
    public static final String COLOR_BOOK_ABCD = "abcd";

    /**
     * The derived API strings below are built once, when the class is initialised, so later
     * changes to HOST_API_NEW do not change STATIC_ADS_API, ADMOB_ADS_API or BASE_URL.
     */
    public static String HOST_API_NEW = "http://api.kidsappsstudio.example/api/v1/mobile";
    public static String STATIC_ADS_API = HOST_API_NEW + "/pi-ads";
    public static String ADMOB_ADS_API = HOST_API_NEW + "/google-ads/com.evlelor.pianimalsounds";
    public static String BASE_URL = HOST_API_NEW + "/animal-sound/";
    public static String ANIMAL_CATEGORIES_URL = "category-list";
    public static String ANIMAL_LIST_URL = "animal-list";

    public static String BOOK_CATEGORY_API = "/coloring-book/category-list";
    public static String BOOK_CATEGORY_LIST_API = "/coloring-book/get-list";
    public static String IMAGE_BASE_URL = "https://static-assets.kidsappsstudio.example";
    public static String SHARE_TEXT = "Increase your Kids knowledge by introducing Animal with its Voice ! and Have a fun with coloring into Animal Image\nhttps://play.google.com/store/apps/details?id=com.evlelor.pianimalsounds";

    /**
     * Used in milliseconds by the banner and interstitial helpers as the wait before retrying a
     * failed ad load.
     */
    public static long ad_delay_time = 5000;
    /**
     * AppOpenManager.OnResume shows an app-open ad only when isSplashShowing is false and
     * isEnableAds is true.
     */
    public static boolean isSplashShowing = false;
    public static boolean isNative = false;
    public static boolean isLoad = false;
    public static boolean isRate = false;
    public static boolean isShare = false;
    public static boolean isMore = false;
    public static boolean isStart = false;
    public static boolean isEnableAds = false;
    /**
     * With the default of -1, id % -1 is 0 for every int, so the interval checks pass for any id;
     * a value of 0 makes them throw ArithmeticException.
     */
    public static int setCountPosition = -1;
    public static String downloadPosition = "downloadPosition";
    public static final String adpreference= "staticAdsPref";
    public static final String update="update";
    public static final String updatepreference= "updatepref";
    public static final String mypreference= "mypref";



    public static boolean isInterstitialWithoutCountAds() {
        return SplashScreen.interstitialAd != null && SplashScreen.interstitialAd.isLoaded();

    }

    /**
     * Example: with setCountPosition 3, id 6 gives true and id 7 gives false; -6 also gives true,
     * because Java's remainder keeps the dividend's sign.
     */
    public static boolean isInterstitialAds(int id) {
        return (id % setCountPosition == 0);
    }

    public static boolean isInterstitialLoaded() {
        return SplashScreen.interstitialAd != null && SplashScreen.interstitialAd.isLoaded();

    }

    /**
     * The && short-circuits, so the modulo only runs once an interstitial exists and has loaded.
     */
    public static boolean isInterstitialWithCountAds(int id) {
        return SplashScreen.interstitialAd != null && SplashScreen.interstitialAd.isLoaded() && (id % setCountPosition == 0);
    }

    /**
     * AppOpenManager.fetchAd reads New_OpenAd on each call, so the value in place at that moment
     * is the one used.
     */
    public static String New_APP_ID = "";

    public static String New_Interstitial = "";
    public static String New_Banner = "";
    public static String New_Native = "";
    public static String New_OpenAd = "";

    /**
     * getActiveNetworkInfo returns null when there is no default network, which yields false here.
     */
    public static boolean isConnectingToInternet(Context mContext) {
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
