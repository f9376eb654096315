package com.evlelor.pianimalsounds.ad;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.Utils.Utils;

/**
 * Keeps the banner from the most recent load() in a static field; the lifecycle methods act only
 * on that one. Each banner's own callbacks act on that banner.
 */
public class AdmobBannerHelper {
    public static String TAG = "AdmobBannerHelper";
    public static AdView adView ;

    public static void load(final AdView adView1, final ImageView placeholder) {
        try {
            adView =adView1;
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobBanner");
                    adView1.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    placeholder.setVisibility(View.VISIBLE);
                    adView1.setVisibility(View.GONE);
                    Log.i(TAG, "onAdFailedToLoad:AdmobBanner:"+errorCode);
                    // Retries after Utils.ad_delay_time on each failure, on the looper of the thread
                    // that ran the callback, while the banner is on a screen. Once its screen is
                    // destroyed the retries stop and the static field lets it go.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adView1.isAttachedToWindow()) {
                                adView1.loadAd(TestDeviceHelper.getRequestId());
                            } else if (adView == adView1) {
                                adView = null;
                            }
                        }
                    }, Utils.ad_delay_time);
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
