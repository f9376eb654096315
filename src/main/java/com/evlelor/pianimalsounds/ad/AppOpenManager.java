/*
 * Loads and shows an app-open ad when the whole process comes back to the foreground. The
 * constructor registers for activity callbacks, which track the activity the ad is shown on, and
 * with ProcessLifecycleOwner, whose ON_RESUME calls OnResume. fetchAd keeps at most one loaded ad
 * in appOpenAd. showAdIfAvailable shows it on currentActivity, and after dismissal or a failed
 * show it clears the ad and fetches another. isShowingAd is static, so every instance shares it.
 */
package com.evlelor.pianimalsounds.ad;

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
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.dashboard.AnimalSoundApp;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String TAG = "AppOpenManager";
    public static String AD_UNIT_ID ;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Application myApplication;
    public static boolean isShowingAd = false;
    public Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        // The cast requires the application to be an AnimalSoundApp; any other Application class
        // throws ClassCastException here.
        AnimalSoundApp app = (AnimalSoundApp) myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Runs on process-level resume, not per activity; skipped while the splash is showing or ads
     * are disabled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void OnResume() {
        if (!Utils.isSplashShowing && Utils.isEnableAds) {
            showAdIfAvailable();
            Log.e(TAG, "onResume:OpenAd");
        }
    }

    public void fetchAd() {
        // Only a finished ad counts here: appOpenAd stays null while a request is pending, so a
        // call made during a load starts another request.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;

            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, "error in loading");
            }

        };
        AdRequest request = getAdRequest();
        // The unit id is re-read from Utils.New_OpenAd on every fetch.
        AD_UNIT_ID= Utils.New_OpenAd;
        AppOpenAd.load(myApplication, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        // On the first resume there is usually no ad yet, so the else branch starts a fetch, and
        // the ad it loads is shown on a later resume.
        if (!isShowingAd && isAdAvailable()) {
            Log.e(TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clears the used ad and the showing flag before fetching, so the
                            // early return in fetchAd does not block the new load.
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

                            isShowingAd = true;
                        }


                    };
            // currentActivity comes from onActivityStarted or onActivityResumed and is null after
            // any activity is destroyed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.e(TAG, "Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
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
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // This runs for any destroyed activity, including one that is not the current one.
        currentActivity = null;
    }
}
