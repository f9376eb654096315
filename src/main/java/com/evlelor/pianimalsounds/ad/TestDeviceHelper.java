/*
 * Builds a new AdRequest on each call that registers the listed devices as test devices; the
 * banner and interstitial helpers load all their ads with this request.
 */
package com.evlelor.pianimalsounds.ad;

import com.google.android.gms.ads.AdRequest;

public class TestDeviceHelper {
    public static AdRequest getRequestId() {
        return new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("6E9EECC6B0228DBBD0BA4CE1EC9ECB2F")
                .addTestDevice("D7DD1249918E70D02A71A701A2319FBD")
                .addTestDevice("18F53AB5A11B75E647302F5C828E5575")
                .addTestDevice("6465A18D70B16D68396F6924E81B4AB0")
                .build();
    }
}
