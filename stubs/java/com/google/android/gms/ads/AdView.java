// Stand-in for the AdMob SDK class of the same name: not the real library; only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * The SDK requires an ad size and ad unit id before loading, but this stub ignores both
     * setters. It only posts success or code 3.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.loads++;
        final boolean fail = AdStandIn.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = adListener;
            if (l == null) return;
            if (fail) l.onAdFailedToLoad(3);
            else l.onAdLoaded();
        });
    }

    public void resume() {}

    public void pause() {}

    public void destroy() {}
}
