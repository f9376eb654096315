/*
 * Launches from the manifest's launcher intent and checks what the splash loads before it opens
 * the home screen: the requests it makes, in order, and what they leave in Temp and Utils. The
 * other tests show that home still opens when the ad answer has no banner list, when the category
 * body is empty, and when there is no network, in which case no request is made.
 */
package com.evlelor.pianimalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.dashboard.SplashScreen;
import com.evlelor.pianimalsounds.dashboard.StartActivity;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    private SplashScreen launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return open(SplashScreen.class, launcher);
    }

    @Test
    public void splashLoadsCategoriesBannersAndAdSettingsThenOpensHome() {
        SplashScreen splash = launch();
        await("the splash to finish", splash::isFinishing);

        // Exactly three requests, in order: categories, the house banners with the app name as a
        // query, then the ad settings.
        assertEquals(3, server.requests.size());
        assertEquals("/api/v1/mobile/animal-sound/category-list", server.requests.get(0));
        assertEquals("/api/v1/mobile/pi-ads?appName=com.evlelor.pianimalsounds", server.requests.get(1));
        assertEquals("/api/v1/mobile/google-ads/com.evlelor.pianimalsounds", server.requests.get(2));
        // The stub's six categories and three banners reach Temp, and banner URLs are joined to
        // IMAGE_BASE_URL.
        assertEquals(6, Temp.categoriesList.size());
        assertEquals("All Animals", Temp.categoriesList.get(0).getName());
        assertEquals(3, Temp.bannerStaticAdView.size());
        assertEquals(server.url() + "/banners/one.png", Temp.bannerStaticAdView.get(0).getBannerURL());
        assertTrue(Utils.isEnableAds);
        // The ad settings answer turns ads on, sets the interstitial interval and supplies the
        // interstitial id.
        assertEquals(3, Utils.setCountPosition);
        assertEquals("remote-interstitial-id", Utils.New_Interstitial);
        await("the interstitial to load", Utils::isInterstitialLoaded);

        StartActivity home = open(StartActivity.class, nextStarted(splash, StartActivity.class));
        assertTrue(home.iv_start.isShown());
    }

    @Test
    public void bannersWithoutTheirListOrAnEmptyCategoryAnswerStillOpenHome() {
        // The ad settings answer has a data part but no banner list
        Utils.STATIC_ADS_API = Utils.ADMOB_ADS_API;
        SplashScreen noBanners = launch();
        await("the splash to finish", noBanners::isFinishing);
        nextStarted(noBanners, StartActivity.class);

        // An empty body parses to no list at all
        Utils.BASE_URL = server.url() + "/empty/";
        SplashScreen noCategories = launch();
        await("the splash to finish", noCategories::isFinishing);
        nextStarted(noCategories, StartActivity.class);
    }

    @Test
    public void offlineSplashOpensHomeWithoutARequest() {
        // With no active network, the splash skips every request and still moves on.
        offline();
        SplashScreen splash = launch();
        await("the splash to finish", splash::isFinishing);

        assertTrue(server.requests.isEmpty());
        nextStarted(splash, StartActivity.class);
    }
}
