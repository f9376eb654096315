/*
 * Drives the home screen (StartActivity), reached through the splash just as a real launch does.
 * One long test covers its buttons, drawer, share, rate and policy links, the interstitial shown
 * before a share, the house banner, the offline toast and the exit dialog. A second feeds store
 * versions straight to GetVersionCode.onPostExecute to show the what's-new dialog. A third calls
 * SplashScreen.onClosed to check which action follows a closed interstitial.
 */
package com.evlelor.pianimalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.dashboard.MainActivity;
import com.evlelor.pianimalsounds.dashboard.SplashScreen;
import com.evlelor.pianimalsounds.dashboard.StartActivity;
import com.google.android.gms.ads.AdStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.evlelor.pianimalsounds";

    private StartActivity launchHome() {
        // Starting from the launcher intent runs the splash's loading, so the home screen begins
        // with Temp filled and an interstitial ready.
        SplashScreen splash = open(SplashScreen.class,
                context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
        await("the splash to finish", splash::isFinishing);
        await("the interstitial to load", Utils::isInterstitialLoaded);
        return open(StartActivity.class, nextStarted(splash, StartActivity.class));
    }

    private static void assertView(StartActivity from, String url) {
        // Rate, policy and banner links leave as ACTION_VIEW intents whose data is the target URL.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void assertShare(StartActivity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser whose inner intent carries Utils.SHARE_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Utils.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeButtonsDrawerBannerAndExit() {
        StartActivity home = launchHome();

        home.iv_start.performClick();
        nextStarted(home, MainActivity.class);

        home.iv_menu.performClick();
        // the slide moves on each frame the host draws
        await("the drawer to open", () -> { home.dLayout.computeScroll(); return home.dLayout.isDrawerOpen(Gravity.LEFT); });
        // With the drawer open, back closes the drawer instead of showing the exit dialog.
        home.onBackPressed();
        await("the drawer to close", () -> { home.dLayout.computeScroll(); return !home.dLayout.isDrawerOpen(Gravity.LEFT); });
        home.ll_share_app.performClick();
        assertShare(home);
        home.ll_rate_app.performClick();
        assertView(home, STORE);
        home.ll_policy.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        // a loaded interstitial comes first, the share after it closes; then a new one loads
        home.iv_share.performClick();
        assertEquals(1, AdStandIn.shows);
        assertNull(shadowOf(home).getNextStartedActivity());
        await("the interstitial to close and reload", Utils::isInterstitialLoaded);
        assertShare(home);
        // none loaded: rate at once
        SplashScreen.interstitialAd = null;
        home.iv_rate_us.performClick();
        assertView(home, STORE);

        home.adContainer.performClick();
        // The banner click opens the store URL of the banner that was picked at randomBannerInt.
        assertView(home, Temp.bannerStaticAdView.get(home.randomBannerInt).getAppStoreURL());

        offline();
        home.iv_share.performClick();
        // Offline, share only shows the no-internet toast and starts nothing.
        assertEquals(context().getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onBackPressed();
        assertTrue(home.exitConfirmationDialog.isShowing());
        // Cancel only dismisses the dialog; close finishes the activity.
        home.exitConfirmationDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(home.exitConfirmationDialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        home.exitConfirmationDialog.findViewById(R.id.btn_close).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newStoreVersionShowsWhatsNewAndUpdateOpensStore() {
        StartActivity home = launchHome();
        // A null answer and "1.1.5" both leave the what's-new dialog hidden.
        home.new GetVersionCode().onPostExecute(null);
        home.new GetVersionCode().onPostExecute("1.1.5");
        assertFalse(StartActivity.whatsNewDialog.isShowing());

        // "1.2.0" shows the static whatsNewDialog.
        home.new GetVersionCode().onPostExecute("1.2.0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == StartActivity.whatsNewDialog && dialog.isShowing());

        // Update dismisses the dialog, stores true under Utils.update in updatepreference, opens
        // the store and then finishes.
        dialog.findViewById(R.id.bt_update).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.getSharedPreferences(Utils.updatepreference, Context.MODE_PRIVATE).getBoolean(Utils.update, false));
        assertView(home, STORE);
        await("the task to close", home::isFinishing);
    }

    @Test
    public void afterTheInterstitialClosesRateComesBeforeShareBeforeMore() {
        // Offline, so creating the splash starts no request; only create runs, and onClosed is
        // called directly.
        offline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        Utils.isRate = Utils.isShare = Utils.isMore = true;
        // With all three flags set, rate wins and opens the store page.
        splash.onClosed();
        assertEquals(STORE, shadowOf(splash).getNextStartedActivity().getDataString());
        Utils.isRate = false;
        splash.onClosed();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(splash).getNextStartedActivity().getAction());
        Utils.isShare = false;
        // Once rate and share are cleared, the developer page opens.
        splash.onClosed();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", shadowOf(splash).getNextStartedActivity().getDataString());
        Utils.isMore = false;
        // With no flag set, a closed interstitial starts nothing.
        splash.onClosed();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
