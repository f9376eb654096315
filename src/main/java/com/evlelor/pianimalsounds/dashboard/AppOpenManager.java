/*
 * Loads and shows one app-open ad each time the app as a whole comes back to the foreground.
 * Per-activity callbacks keep currentActivity pointing at the latest started or resumed activity,
 * and the process lifecycle's resume event calls showAdIfAvailable when ads are enabled. A loaded
 * ad stays in appOpenAd until it is used; dismissal or a failure to show clears it and starts the
 * next load, and a resume with no ad on hand also starts a load. isShowingAd is static, so every
 * instance shares it.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String LOG_TAG = "AppOpenManager";
    /**
     * Read from string resources on each fetch; because it is static, the value from the latest
     * fetch is seen by all instances.
     */
    public static String AD_UNIT_ID;

    public final Application myApplication;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Activity currentActivity;

    public static boolean isShowingAd = false;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process lifecycle resume fires when the app as a whole comes forward, not on each
        // switch between its own activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void OnResume() {

        // With ads disabled, this path neither shows nor loads an ad.
        if (Utils.isEnableAds) {
            showAdIfAvailable();
            Log.d(LOG_TAG, "onStart");
        }
    }

    public void fetchAd() {
        // At most one loaded ad is held. A new load starts only after the held ad has been
        // dismissed, or has failed to show, and was cleared.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load appOpenAd stays null, so the next foreground event
                        // tries again through showAdIfAvailable.
                        Log.d(LOG_TAG, "error in loading");
                    }
                };
        AdRequest request = getAdRequest();
        AD_UNIT_ID = myApplication.getString(R.string.open_add_id);
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return (appOpenAd != null);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed record the activity, so show has a host as soon as the app is
        // visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared whenever any activity is destroyed, whichever activity that was.
        currentActivity = null;
    }


    public void showAdIfAvailable() {
        // An ad is shown only when none is on screen and one is loaded; otherwise a load starts,
        // and fetchAd returns at once if an ad is already held.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Cleared before fetchAd is called, since fetchAd returns early while
                            // appOpenAd is non-null.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        // An ad that fails to show (expired, say) is dropped and a new one loaded.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is actually on screen, so a resume during that
                            // time does not show a second ad.
                            isShowingAd = true;
                        }
                    };

            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }
}
