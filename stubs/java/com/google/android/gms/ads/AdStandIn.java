// Test hook of the AdMob stand-in (not an SDK class): controls and counts fake ad loads and shows.
package com.google.android.gms.ads;

public final class AdStandIn {
    public static boolean failLoads;
    public static int loads;
    public static int shows;

    private AdStandIn() {}

    public static void reset() {
        failLoads = false;
        loads = 0;
        shows = 0;
    }
}
