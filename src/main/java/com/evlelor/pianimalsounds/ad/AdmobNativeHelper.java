/*
 * Requests one native ad and, once it arrives, puts it in the given container inside a
 * UnifiedNativeAdView that shows only a headline, hiding the fallback image; a failed load shows
 * the image again. The screen ad and the exit ad go in separate static slots that all callers
 * share, and only the screen slot is destroyed before being replaced or by onDestroy.
 */
package com.evlelor.pianimalsounds.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads native ads into a container; the static image beside it shows until one has loaded, and
 * again when loading fails. The screen's ad and the exit dialog's ad are kept apart.
 */
public class AdmobNativeHelper {
    public static String TAG = "AdmobNativeHelper";
    public static UnifiedNativeAd nativeAd;
    /**
     * A new exit load overwrites this slot, and onDestroy leaves it as it is.
     */
    public static UnifiedNativeAd exitNativeAd;

    public static void loadAd(Context context, FrameLayout container, ImageView staticImage, String id) {
        load(context, container, staticImage, id, false);
    }

    public static void loadExitAd(Context context, FrameLayout container, ImageView staticImage, String id) {
        load(context, container, staticImage, id, true);
    }

    /**
     * Both entry points end here, and the exit flag picks the slot. The listeners capture the
     * views and change them later, when the request finishes, not during this call.
     */
    private static void load(final Context context, final FrameLayout container, final ImageView staticImage, String id, final boolean exit) {
        try {
            AdLoader adLoader = new AdLoader.Builder(context, id)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            Log.i(TAG, "onAdLoaded:AdmobNative");
                            if (exit) {
                                exitNativeAd = ad;
                            } else {
                                // Destroys and clears the previous screen ad before storing the
                                // new one, so nativeAd only holds the latest.
                                onDestroy();
                                nativeAd = ad;
                            }
                            UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                            TextView headline = new TextView(context);
                            headline.setText(ad.getHeadline());
                            adView.addView(headline);
                            // The headline is registered as an asset before setNativeAd, so the ad
                            // view ties that text to this ad.
                            adView.setHeadlineView(headline);
                            adView.setNativeAd(ad);
                            // Clears any earlier ad view first, so a second load replaces the old
                            // view instead of stacking on it.
                            container.removeAllViews();
                            container.addView(adView);
                            container.setVisibility(View.VISIBLE);
                            staticImage.setVisibility(View.GONE);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.i(TAG, "onAdFailedToLoad:AdmobNative:" + errorCode);
                            // Failure changes only visibility; an ad already held in either slot
                            // stays.
                            container.setVisibility(View.GONE);
                            staticImage.setVisibility(View.VISIBLE);
                        }
                    })
                    .build();
            adLoader.loadAd(TestDeviceHelper.getRequestId());
        } catch (Exception e) {
            Log.i(TAG, "AdmobNative" + e.getMessage());
        }
    }

    /**
     * Releases the screen's native ad; the view that shows it stays until the next load.
     */
    public static void onDestroy() {
        // The null check makes a second call, or a call before any load, do nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
