/*
 * Goes from the splash to the home screen to the animal screen once, printing the visible texts of
 * each screen, the requests the splash made, the loaded counts and the ad state. It asserts
 * nothing beyond its waits and the nextStarted checks, so it reports what it finds instead of
 * failing on content.
 */
package com.evlelor.pianimalsounds;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.dashboard.MainActivity;
import com.evlelor.pianimalsounds.dashboard.SplashScreen;
import com.evlelor.pianimalsounds.dashboard.StartActivity;

import org.junit.Test;

/**
 * The start (README): runs the app in Robolectric from the manifest's launcher intent against the
 * stub server, and prints each screen it reaches and what the home screen shows.
 */
public class Start extends AppTestBase {

    @Test
    public void run() {
        System.out.println("stub server: " + server.url());
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        SplashScreen splash = open(SplashScreen.class, launcher);
        screen(splash);
        await("the splash to finish", splash::isFinishing);
        System.out.println("  requests: " + server.requests);

        StartActivity home = open(StartActivity.class, nextStarted(splash, StartActivity.class));
        screen(home);
        // The print after this wait shows the home screen with the native ad container visible.
        await("the house banner and the native ad", () -> home.adContainerFrameLayout.isShown());
        System.out.println("  animal categories: " + Temp.categoriesList.size() + ", house banners: " + Temp.bannerStaticAdView.size()
                + ", ads on: " + Utils.isEnableAds + ", interstitial every " + Utils.setCountPosition + " screens");
        System.out.println("  native ad shown: " + home.adContainerFrameLayout.isShown()
                + ", house banner: " + Temp.bannerStaticAdView.get(home.randomBannerInt).getBannerURL());

        home.iv_start.performClick();
        screen(open(MainActivity.class, nextStarted(home, MainActivity.class)));
    }

    private static void screen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Starts from the decor view so that every view in the window is visited.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + " shows" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Depth-first; isShown also checks the view's ancestors, so text inside a hidden parent is
        // skipped, as are empty texts. Each text is printed as " [text]" after "shows".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
