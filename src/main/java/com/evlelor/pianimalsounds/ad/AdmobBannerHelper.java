package com.evlelor.pianimalsounds.ad;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the banner from the most recent load() in a static field; the lifecycle methods act only
 * on that one.
 */
public class AdmobBannerHelper {
    public static String TAG = "AdmobBannerHelper";
    public static AdView adView ;

    public static void load(AdView adView1, final ImageView placeholder) {
        try {
            adView =adView1;
            // The callbacks read the static field, so after a later load() they act on the newer
            // view while the placeholder stays the one captured here.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobBanner");
                    adView.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    placeholder.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.GONE);
                    Log.i(TAG, "onAdFailedToLoad:AdmobBanner:"+errorCode);
                    // Retries every 5000 ms on each failure, with no limit, on the looper of the
                    // thread that ran the callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adView.loadAd(TestDeviceHelper.getRequestId());
                        }
                    },5000);
                }
            });
            adView.loadAd(TestDeviceHelper.getRequestId());
        }catch (Exception e){
            Log.i(TAG, "AdmobBanner"+e.getMessage());
        }
    }

    public static void onResume() {
        if (adView!=null){
            adView.resume();
        }
    }

    public static void onDestroy() {
        if (adView!=null){
            adView.destroy();
        }
    }

    public static void onPause() {
        if (adView!=null){
            adView.pause();
        }
    }
}
