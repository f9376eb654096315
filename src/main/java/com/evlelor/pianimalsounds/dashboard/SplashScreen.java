/*
 * Runs a chain of three network calls at launch: the category list, then the static banner list,
 * then the AdMob ids. Each step starts the next from both its success and its error callbacks, so
 * a failed call still moves the splash on. Results go into static holders for later screens: Temp
 * gets the categories and banners, and Utils gets the ad flags and ids. The ad-id step picks
 * either server ids or bundled string resources, may preload an interstitial, then schedules
 * StartActivity after a fixed delay. When there is no connection at the first step, the splash
 * goes straight to the timed switch and skips the banner and ad-id steps.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.gms.ads.InterstitialAd;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AdmobInterstitialHelper;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.AdMobAds;
import com.evlelor.pianimalsounds.model.BannerStaticAd;
import com.evlelor.pianimalsounds.model.CategoriesInfo;
import com.evlelor.pianimalsounds.model.ColorBookCategory;
import com.evlelor.pianimalsounds.model.ColorBookCategoryList;
import com.evlelor.pianimalsounds.model.Response;
import com.evlelor.pianimalsounds.model.StaticAds;
import com.evlelor.pianimalsounds.model.StaticResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the interstitial helper's listener so that onClosed can be called back after an ad is
 * dismissed.
 */
public class SplashScreen extends BaseActivity implements AdmobInterstitialHelper.onInterstitialAdListener {

    /**
     * Filled from the categories request and handed to Temp.categoriesList as the same list
     * object, so getData's clear on a later run also empties what Temp holds.
     */
    public ArrayList<CategoriesInfo> dataList = new ArrayList<>();

    /**
     * Rebuilt by getStaticAdsView, which clears it first so that each banner's index here matches
     * its index in the response.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();

    public ArrayList<ColorBookCategory> colorBookCategory = new ArrayList<>();
    public ArrayList<ColorBookCategoryList> colorBookCategoryList = new ArrayList<>();

    public ArrayList<String> animalsList = new ArrayList<>();
    public ArrayList<String> birdList = new ArrayList<>();
    public ArrayList<String> cartoonsList = new ArrayList<>();
    public ArrayList<String> flowersList = new ArrayList<>();
    public ArrayList<String> fruitsList = new ArrayList<>();
    public ArrayList<String> abcdList = new ArrayList<>();
    public ArrayList<String> vegetablesList = new ArrayList<>();

    public ColorBookCategory colorBookCategoryModel = new ColorBookCategory();
    public ColorBookCategoryList colorBookCategoryListModel = new ColorBookCategoryList();

    public StaticAds staticAd = new StaticAds();
    public AdMobAds admobAds = new AdMobAds();
    public SharedPreferences sharedpreferences;
    public AnimalSoundApp animalSoundApp;
    public PrefManager prefManager;

    /**
     * Static, so the last loaded interstitial is still held after this activity finishes and
     * StartActivity takes over.
     */
    public static InterstitialAd interstitialAd;
    public String TAG = SplashScreen.class.getName();
    public static AdmobInterstitialHelper admobInterstitialHelper;

    public Response response = new Response();
    public StaticResponse staticResponse = new StaticResponse();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because requestWindowFeature is only accepted before the
        // content view is set.
        makeFullScreen();

        setContentView(R.layout.activity_splash_screen);

        admobInterstitialHelper = new AdmobInterstitialHelper();
        sharedpreferences = getSharedPreferences(Utils.adpreference, MODE_PRIVATE);

        prefManager = new PrefManager(this);
        animalSoundApp = (AnimalSoundApp) getApplication();


        Log.d("SPLASH_TEST", "DEBBUGER ++++: pass from create");
        // Starts the request chain; everything from here until the splash closes happens in
        // network callbacks.
        getData();

    }

    /**
     * First step of the chain. When online, it clears dataList so a repeat run does not double the
     * categories, then fetches them; both callbacks go on to getStaticAdsView whatever the
     * outcome.
     */
    private void getData() {
        if (Utils.isConnectingToInternet(SplashScreen.this)) {
            dataList.clear();
            AndroidNetworking.get(Utils.BASE_URL + Utils.ANIMAL_CATEGORIES_URL)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObjectList(CategoriesInfo.class, new ParsedRequestListener<List<CategoriesInfo>>() {
                        @Override public void onResponse(List<CategoriesInfo> list) {
                            if (list != null) {

                                Log.d("SPLASHActivity---", "AnimalDataList Size : " + list.size());

                                // An empty list leaves Temp.categoriesList holding its previous
                                // value instead of replacing it with nothing.
                                if (!list.isEmpty()) {
                                    try {
                                        dataList.addAll(list);
                                        Temp.categoriesList = dataList;
                                    } catch (Exception e) {
                                        Log.d("SPLASHActivity---", "Exception 1" + e.getMessage());
                                    }
                                }
                            }

                            // Reached even when list was null, so a missing body still moves the
                            // chain on to the banner step.
                            try {
                                getStaticAdsView();
                            } catch (Exception c) {
                                Log.d("SPLASHActivity---", "Exception 2" + c.getMessage());
                            }
                        }

                        @Override
                        public void onError(ANError e) {
                            try {
                                // The chain advances before any error details are logged, and a
                                // failure inside the next step is only logged.
                                getStaticAdsView();
                            } catch (Exception c) {
                                Log.d("SPLASHActivity---", "Exception 3" + c.getMessage());
                            }

                            Log.d("SPLASHActivity---", "Error[get data()--onError()]" + e.getMessage());

                            if (e.getErrorCode() == 500) {
                                Log.d("SPLASHActivity", "Server is not responding! try again later..");
                            }

                            if (e.getErrorCode() == 404) {
                                Log.d("SPLASHActivity", "Sorry! Page not found! Check the URL");
                            }

                            // Also true for 500 and 404, so those codes are logged twice: once
                            // above and once here.
                            if (e.getErrorCode() != 200)
                                Log.d("SPLASHActivity", "ERROR! Response status is" + e.getErrorCode());

                        }
                    });
        } else {
            // Offline at the start, the banner and ad-id steps are skipped, so the Utils ad ids
            // and flags keep whatever values they already held.
            openMainScreen();
        }
    }


    /**
     * Gate before the ad-id step: when online it fetches the ids, when offline it schedules the
     * main screen without setting them.
     */
    private void initTimer() {
        if (Utils.isConnectingToInternet(SplashScreen.this)) {
            getAdsID();
        } else {
            Log.i(TAG, "onAdClosed:AdmobInterstitial");
            openMainScreen();
        }
    }

    /**
     * Posts the switch to StartActivity after Utils.SPLASH_DISPLAY_LENGTH milliseconds; each
     * branch of the request chain ends by calling this.
     */
    public void openMainScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back pressed while the requests ran has already closed the splash
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent(SplashScreen.this, StartActivity.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so pressing back in StartActivity
                // does not return here.
                finish();
            }
        }, Utils.SPLASH_DISPLAY_LENGTH);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume; nothing in this class sets it back to false.
        Utils.isSplashShowing = true;
        Log.d("SPLASHActivity", "DEBBUGER--:passs from Resume");
    }

    /**
     * Second step: fetches the banners for this app's package name. Both callbacks and the offline
     * branch call initTimer, so the ad-id step follows in every case.
     */
    public void getStaticAdsView() {

        if (Utils.isConnectingToInternet(SplashScreen.this)) {
            bannerStaticAdView.clear();
            AndroidNetworking
                    .get(Utils.STATIC_ADS_API)
                    .addQueryParameter("appName", "com.evlelor.pianimalsounds")
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(StaticResponse.class, new ParsedRequestListener<StaticResponse>() {
                        @Override
                        public void onResponse(StaticResponse response) {
                            // An answer without a data part or a banner list lands in the catch,
                            // and the splash goes on to the ad-id step all the same.
                            try {
                                staticResponse = response;
                                staticAd = staticResponse.getData();
                                String baseUrl = staticAd.getImageBase();
                                // Written before the loop, so if the loop throws part way,
                                // Temp.size already holds the full count while
                                // Temp.bannerStaticAdView keeps its old value.
                                Temp.size = staticAd.getBanners().size();

                                // Banner URLs come relative to the image base
                                for (int i = 0; i < staticAd.getBanners().size(); i++) {
                                    bannerStaticAdView.add(staticAd.getBanners().get(i));
                                    // For example, an image base of "img/" and a banner URL of
                                    // "cat.png" give "img/cat.png". get(i) returns the item just
                                    // added only because the list was cleared before the request.
                                    bannerStaticAdView.get(i).setBannerURL(baseUrl + staticAd.getBanners().get(i).getBannerURL());
                                }
                                // Temp receives this same list object, not a copy, so the next
                                // clear in getStaticAdsView also empties it.
                                Temp.bannerStaticAdView = bannerStaticAdView;
                            } catch (Exception e) {
                                Log.d("SPLASH_ACTIVITY---", "Exception : " + e.getMessage());
                            }
                            // Runs after the catch as well, so a malformed answer still reaches
                            // the ad-id step.
                            initTimer();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // The next step starts first; the lines below only log the error.
                            initTimer();
                            Log.d("SPLASH_ACTIVITY---", "Error : " + anError.getMessage());

                            if (anError.getErrorCode() == 500) {
                                Log.d("SPLASH_ACTIVITY_APICall", "Server is not responding! Sorry try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.d("SPLASH_ACTIVITY_APICall", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200)
                                Log.d("SPLASH_ACTIVITY_APICall", "ERROR! Response status is" + anError.getErrorCode());
                        }
                    });
        } else {
            initTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClosed() {

        loadInterstitialAd();

        if (Utils.isRate)
            rateAnApp();
        else if (Utils.isShare)
            shareAnApp();
        else if (Utils.isMore)
            otherApps();
    }

    public void makeFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Third step: each branch calls setAdmobAdsID, passing true only when the response and its
     * data were read. Every other branch disables ads, sets the interstitial count to -1 and
     * passes false.
     */
    public void getAdsID() {

        if (Utils.isConnectingToInternet(SplashScreen.this)) {

            Log.e("GETADIDS", Utils.ADMOB_ADS_API);
            AndroidNetworking
                    .get(Utils.ADMOB_ADS_API)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(Response.class, new ParsedRequestListener<Response>() {
                        @Override
                        public void onResponse(Response response) {
                            try {
                                if (response != null) {
                                    try {
                                        SplashScreen.this.response = response;
                                        admobAds = response.getData();
                                        // If getData() returned null, this line throws, and the
                                        // inner catch switches to bundled ids with ads off.
                                        Utils.isEnableAds = admobAds.getIsActive();
                                        Utils.setCountPosition = admobAds.getInterstitialCount();

                                        setAdmobAdsID(true);
                                        // The return skips the fallback call below; without it,
                                        // the ids just set would be overwritten by the bundled
                                        // ones and the main screen would be scheduled twice.
                                        return;
                                    } catch (Exception e) {
                                        Log.e("GETADIDS", "getAdsID() +++ Empty response---- ");
                                        Utils.isEnableAds = false;
                                        Utils.setCountPosition = -1;
                                    }
                                } else {
                                    Log.e("GETADIDS", "getAdsID() +++ Empty response---- ");
                                    Utils.isEnableAds = false;
                                    Utils.setCountPosition = -1;
                                }
                                // Fall back to the bundled ad ids
                                setAdmobAdsID(false);
                            } catch (Exception e) {

                                // Reached if the fallback path itself throws; it repeats the
                                // disable-and-fallback steps.
                                Log.d("GETADIDS", "Exception 5" + e.getMessage());
                                Log.e("GETADIDS", "getAdsID() +++ Empty response---- ");
                                Utils.isEnableAds = false;
                                Utils.setCountPosition = -1;
                                setAdmobAdsID(false);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Ads are disabled before the fallback, so setAdmobAdsID will not
                            // preload an interstitial.
                            Utils.isEnableAds = false;
                            Utils.setCountPosition = -1;
                            setAdmobAdsID(false);
                            Log.d("GETADIDS", "Exception 6" + anError.getMessage());

                            Log.d("GETADIDS", "Error : " + anError.getMessage());
                            if (anError.getErrorCode() == 500) {
                                Log.d("GETADIDS", "Server is not responding! Sorry try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.d("GETADIDS", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200)
                                Log.d("GETADIDS", "ERROR! Response status is" + anError.getErrorCode());
                        }
                    });
        } else {
            // Offline here, the same bundled-id path is used, with ads off.
            Utils.isEnableAds = false;
            Utils.setCountPosition = -1;
            setAdmobAdsID(false);
        }
    }


    /**
     * status picks the server ids (true) or the bundled string resources (false). A null server id
     * makes toString throw, and the catch then resets all five ids to bundled values. For example,
     * if the app and interstitial ids came from the server but the banner id is null, those first
     * two are overwritten as well, so server and bundled ids are never mixed.
     */
    public void setAdmobAdsID(boolean status) {

        try {
            if (status) {
                Utils.New_APP_ID = admobAds.getAppId().toString();
                Utils.New_Interstitial = admobAds.getInterstitialId().toString();
                Utils.New_Banner = admobAds.getBannerId().toString();
                Utils.New_Native = admobAds.getNativeId().toString();
                Utils.New_OpenAd = admobAds.getAppOpenId().toString();
            } else {
                Utils.New_APP_ID = getResources().getString(R.string.admob_add_id);
                Utils.New_Interstitial = getResources().getString(R.string.interstital_add_id);
                Utils.New_Banner = getResources().getString(R.string.banner_add_id);
                Utils.New_Native = getResources().getString(R.string.native_add_id);
                Utils.New_OpenAd = getResources().getString(R.string.open_add_id);
            }

            // Reads the app's manifest meta-data and writes the chosen app id into the metaData
            // bundle of the returned ApplicationInfo. bundle and applicationInfo.metaData are the
            // same object, so the second log shows the new value.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;

            Log.d("Animal_Sound", "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));

            // Replacing string--------
            applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", Utils.New_APP_ID);

            Log.d("Animal_Sound", "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));

        } catch (Exception e) {
            // The same bundled values as the false branch, so any failure above leaves a complete
            // bundled set.
            Utils.New_APP_ID = getResources().getString(R.string.admob_add_id);
            Utils.New_Interstitial = getResources().getString(R.string.interstital_add_id);
            Utils.New_Banner = getResources().getString(R.string.banner_add_id);
            Utils.New_Native = getResources().getString(R.string.native_add_id);
            Utils.New_OpenAd = getResources().getString(R.string.open_add_id);

            // Replace App ID
            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;

                Log.d("Animal_Sound", "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));

                // Replacing string--------
                applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", Utils.New_APP_ID);

                Log.d("Animal_Sound", "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        // Load ads---------
        if (Utils.isEnableAds)
            loadInterstitialAd();

        // Scheduled only after the ids are chosen and any preload has started, so StartActivity
        // opens with the Utils ad values already set.
        openMainScreen();
    }


    /**
     * Passes this activity twice, as the context and as the second argument. Any exception is only
     * logged, leaving interstitialAd as it was.
     */
    @SuppressLint("LongLogTag")
    public void loadInterstitialAd() {
        try {
            // The listener is set before load is called, so the onLoad log can fire for this
            // request.
            AdmobInterstitialHelper.setLoadListener(() -> Log.i(TAG, "onLoad:AdmobInterstitial"));
            interstitialAd = AdmobInterstitialHelper.getInstance().load(SplashScreen.this, this, Utils.New_Interstitial);
        } catch (Exception e) {
            Log.d("SPLASHActivity", "Exceptions+++" + e.getMessage());
        }
    }

}
