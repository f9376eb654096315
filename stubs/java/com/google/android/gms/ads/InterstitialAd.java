// Stand-in for the AdMob SDK class of the same name: not the real library; only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.loads++;
        final boolean fail = AdStandIn.failLoads;
        handler.post(() -> {
            if (!fail) loaded = true;
            AdListener l = adListener;
            if (l == null) return;
            if (fail) l.onAdFailedToLoad(3);
            else l.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike the SDK, where closing waits for the user, opened and closed are posted together with
     * nothing displayed.
     */
    public void show() {
        if (!loaded) return;
        AdStandIn.shows++;
        loaded = false;
        handler.post(() -> {
            AdListener l = adListener;
            if (l != null) {
                l.onAdOpened();
                l.onAdClosed();
            }
        });
    }
}
