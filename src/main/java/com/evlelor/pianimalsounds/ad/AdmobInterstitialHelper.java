/*
 * Gives one shared helper that builds AdMob interstitials. load creates an ad for the given unit
 * id, requests it, and attaches callbacks. On load, the callback notifies the static onLoad
 * listener; on failure, it retries after Utils.ad_delay_time; on close, it calls the listener
 * passed for that ad. onAdLoaded calls onLoad without a null check, so setLoadListener must run
 * before any ad finishes loading.
 */
package com.evlelor.pianimalsounds.ad;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.evlelor.pianimalsounds.Utils.Utils;

public class  AdmobInterstitialHelper {
    public String TAG = "AdmobInterstitialHelper";

    public static onLoadAdListener onLoad;
    public static AdmobInterstitialHelper instance ;

    /**
     * Creates the helper on the first call under a class lock and returns that same object on
     * every later call.
     */
    public static AdmobInterstitialHelper getInstance() {
        try {
            if (instance == null) {
                synchronized (AdmobInterstitialHelper.class) {
                    if (instance == null) {
                        instance = new AdmobInterstitialHelper();
                    }
                }
            }
        }catch (Exception e){
            Log.i("AdmobInterstitialHelper", "AdmobInterstitial:"+e.getMessage());
        }
        return instance;
    }

    public static void setLoadListener(onLoadAdListener listener) {
        onLoad =listener;
    }

    public interface onLoadAdListener {
        void onLoad();
    }

    public InterstitialAd load(final Context context, final onInterstitialAdListener listener, String id) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        try {
            interstitialAd.setAdUnitId(id);
            interstitialAd.loadAd(TestDeviceHelper.getRequestId());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobInterstitial");
                    onLoad.onLoad();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.i(TAG, "onAdFailedToLoad:AdmobInterstitial:"+errorCode);
                    // The Handler binds to the looper of the thread running the callback; each
                    // failure schedules another retry, with no cap on the number of attempts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.loadAd(TestDeviceHelper.getRequestId());
                        }
                    }, Utils.ad_delay_time);
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "onAdOpened:AdmobInterstitial");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.i(TAG, "onAdLeftApplication:AdmobInterstitial");
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed:AdmobInterstitial");
                    // The caller shows the returned ad itself; this is its only signal that the ad
                    // was dismissed.
                    listener.onClosed();
                }
            });
        }catch (Exception e){
            Log.i("AdmobInterstitialHelper", "AdmobInterstitial:"+e.getMessage());
        }
        // The ad is returned even when setup threw, in which case it may have no unit id or
        // listener.
        return interstitialAd;
    }

    public interface onInterstitialAdListener {
        void onClosed();
    }
}
