// Stand-in for the AdMob SDK class of the same name: not the real library; only the members this app calls.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    AppOpenAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        AdStandIn.loads++;
        final boolean fail = AdStandIn.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (fail) callback.onAppOpenAdFailedToLoad(new LoadAdError(3, "No fill"));
            else callback.onAppOpenAdLoaded(new AppOpenAd());
        });
    }

    /**
     * Nothing is displayed and the activity is ignored, unlike the SDK. "Showed" and then
     * "dismissed" follow in two main-thread posts with no user action.
     */
    public void show(Activity activity, FullScreenContentCallback callback) {
        AdStandIn.shows++;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            handler.post(() -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {}

        public void onAppOpenAdFailedToLoad(LoadAdError error) {}
    }
}
