/*
 * Robolectric tests of how the ad settings served by the local server decide the banner,
 * interstitial, native and app-open ads on each screen, and of how push messages become
 * notifications. The @Before resets the process-wide ProcessLifecycleOwner so that this test's
 * AppOpenManager sees the app leave and re-enter the foreground. Screens are walked by building
 * each activity from the intent its predecessor sent, and every ad load and show is counted in
 * AdStandIn's static counters, which AppTestBase zeroes before each test. toBackgroundAndBack
 * stops the front screen for longer than the lifecycle owner's delay and then restarts it.
 */
package com.evlelor.pianimalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AppOpenManager;
import com.evlelor.pianimalsounds.dashboard.AnimalSoundApp;
import com.evlelor.pianimalsounds.dashboard.ColorActivity;
import com.evlelor.pianimalsounds.dashboard.MainActivity;
import com.evlelor.pianimalsounds.dashboard.SoundActivity;
import com.evlelor.pianimalsounds.dashboard.SplashScreen;
import com.evlelor.pianimalsounds.dashboard.StartActivity;
import com.evlelor.pianimalsounds.service.MyMessagingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class AdsAndPushTest extends AppTestBase {

    /**
     * ProcessLifecycleOwner is a singleton kept across tests: clear its state, give it back the
     * observer this test's app added, and attach it to this app as the host's provider does.
     */
    @Before
    public void trackForeground() throws Exception {
        // ProcessLifecycleOwner.get() returns the one instance for the whole JVM. A new registry
        // drops observers left by earlier tests' apps, and zeroed counters with pause and stop
        // marked as sent put it in the state of a process with no started activity.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        set(owner, "mRegistry", new LifecycleRegistry(owner));
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        // The new registry has no observers, so the AppOpenManager of this test's application is
        // added again; without it the background round trips would fetch and show nothing.
        owner.getLifecycle().addObserver(((AnimalSoundApp) context()).appOpenManager);
        // The static flag is cleared so a value left by an earlier test does not carry over.
        AppOpenManager.isShowingAd = false;
        // Creating the initializer provider under this authority attaches ProcessLifecycleOwner to
        // the application, as the merged manifest's provider does at app start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.evlelor.pianimalsounds.lifecycle-process");
    }

    /**
     * Expects no notification for a data-only message, and exactly one for a message with a title
     * and body, whose tap starts SplashScreen in a new task.
     */
    @Test
    public void pushWithNotificationShowsItOpeningSplashDataOnlyShowsNothing() {
        // create() runs onCreate, so the service has a context before a message is delivered.
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        // The shadow records every notification that is posted, so the test can read back what the
        // service showed.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE));

        // Only a topic key and no gcm.notification keys, so the message carries no notification
        // payload.
        service.onMessageReceived(message("topic", "general"));
        assertTrue(notifications.getAllNotifications().isEmpty());

        // Firebase reads a notification's title and body from the gcm.notification.* keys of the
        // bundle.
        service.onMessageReceived(message("gcm.notification.title", "New animals",
                "gcm.notification.body", "Meet the owl", "topic", "general"));
        List<Notification> shown = notifications.getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New animals", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Meet the owl", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent, and its shadow returns the Intent it wraps.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), opens.getComponent().getClassName());
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void adSettingsDriveBannerInterstitialNativeAndAppOpenAd() {
        ActivityController<SplashScreen> splash = launch();
        // The splash finishes itself and loads its interstitial at different times, so the test
        // waits for both.
        await("the splash to finish and its interstitial to load", () -> splash.get().isFinishing() && Utils.isInterstitialLoaded());
        // The current count is kept, so the next check counts only loads caused by the round trip.
        int loads = AdStandIn.loads;
        toBackgroundAndBack(splash);
        assertEquals("no app-open ad on the splash", loads, AdStandIn.loads);

        // The home screen is built from the intent the splash sent; the splash is then run to
        // destroy.
        ActivityController<StartActivity> homeScreen = next(splash.get(), StartActivity.class);
        splash.pause().stop().destroy();
        StartActivity home = homeScreen.get();
        // The native ads arrive asynchronously, one child added to each container.
        await("the native ads", () -> home.adContainerFrameLayout.getChildCount() == 1 && home.adContainerFrameLayout2.getChildCount() == 1);
        assertEquals(View.VISIBLE, home.adContainerFrameLayout.getVisibility());
        assertEquals(View.GONE, home.staticImage.getVisibility());
        assertEquals(View.VISIBLE, home.adContainerFrameLayout2.getVisibility());
        assertEquals(View.GONE, home.staticImage2.getVisibility());

        // openings 2, 3, 4 of a screen with interstitialCount 3
        ActivityController<MainActivity> second = openMain(home);
        // The banner loads asynchronously and is shown only once loaded.
        MainActivity main = second.get();
        await("the banner", () -> main.bannerView.getVisibility() == View.VISIBLE);
        assertSame(main.bottomView, main.bannerView.getParent());
        assertEquals(View.GONE, main.adContainer.getVisibility());
        assertEquals(0, AdStandIn.shows);
        // Each MainActivity is destroyed before the next one opens, so only one instance is alive
        // at a time.
        second.pause().stop().destroy();

        ActivityController<MainActivity> third = openMain(home);
        // Opening 3 is a multiple of 3, so the interstitial is shown and the show count goes from
        // 0 to 1.
        assertEquals(1, AdStandIn.shows);
        await("the next interstitial", Utils::isInterstitialLoaded);
        third.pause().stop().destroy();

        // From here on every ad load fails. Opening 4 is not a multiple of 3, so no interstitial
        // is shown and the count stays at 1.
        AdStandIn.failLoads = true;
        ActivityController<MainActivity> fourth = openMain(home);
        MainActivity failed = fourth.get();
        // Taken after the failed banner load, so only the retry adds to it.
        loads = AdStandIn.loads;
        await("the house banner", () -> failed.adContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.bannerView.getVisibility());
        // After 4900 ms of the 5 s delay, no retry has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(loads, AdStandIn.loads);
        AdStandIn.failLoads = false;
        // The last 100 ms reach 5 s; loads succeed again, so the retry shows the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("retried after 5 s", loads + 1, AdStandIn.loads);
        assertEquals(View.VISIBLE, failed.bannerView.getVisibility());
        assertEquals(View.GONE, failed.adContainer.getVisibility());
        assertEquals(1, AdStandIn.shows);
        fourth.pause().stop().destroy();

        // back in the foreground: none held yet, so one is fetched; next time it shows, then the next is fetched
        loads = AdStandIn.loads;
        // Returning to the foreground with no app-open ad held fetches one and shows nothing; the
        // show count is still the one interstitial.
        toBackgroundAndBack(homeScreen);
        assertEquals(loads + 1, AdStandIn.loads);
        assertEquals(1, AdStandIn.shows);
        // The second return shows the held ad (2 shows) and fetches the next one (2 loads).
        toBackgroundAndBack(homeScreen);
        assertEquals(2, AdStandIn.shows);
        assertEquals(loads + 2, AdStandIn.loads);
    }

    /**
     * Expects that when the ad settings cannot be read, no ad is loaded or shown on any screen and
     * the fallback views stay visible.
     */
    @Test
    public void unreadableAdSettingsMakeNoAdCallOnAnyScreen() {
        // Points the ad-settings request at the categories endpoint, whose body is not ad
        // settings.
        Utils.ADMOB_ADS_API = Utils.BASE_URL + Utils.ANIMAL_CATEGORIES_URL;
        ActivityController<SplashScreen> splash = launch();
        await("the splash to finish", () -> splash.get().isFinishing());
        assertFalse(Utils.isEnableAds);
        // -1 is the value AppTestBase resets it to, so failed settings leave it unchanged.
        assertEquals(-1, Utils.setCountPosition);

        ActivityController<StartActivity> homeScreen = next(splash.get(), StartActivity.class);
        splash.pause().stop().destroy();
        StartActivity home = homeScreen.get();
        ActivityController<MainActivity> dashboard = openMain(home);
        MainActivity main = dashboard.get();
        main.animalView.performClick();
        next(main, SoundActivity.class).pause().stop().destroy();
        // The 200 ms lets the tap guard run out before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        main.colorView.performClick();
        next(main, ColorActivity.class).pause().stop().destroy();
        // A full second lets any delayed ad work run, so the zero counts below mean nothing was
        // scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, home.staticImage.getVisibility());
        assertEquals(View.GONE, home.adContainerFrameLayout.getVisibility());
        assertEquals(View.VISIBLE, home.staticImage2.getVisibility());
        assertEquals(2, main.bottomView.getChildCount());
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        dashboard.pause().stop().destroy();
        // Even a background round trip makes no app-open ad call.
        toBackgroundAndBack(homeScreen);
        assertEquals(0, AdStandIn.loads);
        assertEquals(0, AdStandIn.shows);
    }

    /**
     * With a count of -1, isInterstitialAds is true for every opening. isInterstitialWithCountAds
     * also needs a loaded SplashScreen.interstitialAd. With a count of 3, only multiples are true:
     * 3 and 6 pass, 4 does not; with the ad loaded, 6 passes and 5 does not.
     */
    @Test
    public void interstitialCountRules() {
        Utils.setCountPosition = -1;
        assertTrue(Utils.isInterstitialAds(1));
        assertTrue(Utils.isInterstitialAds(2));
        assertFalse("nothing loaded", Utils.isInterstitialWithCountAds(1));
        SplashScreen.interstitialAd = new InterstitialAd(context());
        SplashScreen.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Idling the main looper lets the load callback run, so the interstitial reports that it
        // is loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Utils.isInterstitialWithCountAds(1));

        Utils.setCountPosition = 3;
        assertTrue(Utils.isInterstitialAds(3));
        assertTrue(Utils.isInterstitialAds(6));
        assertFalse(Utils.isInterstitialAds(4));
        assertTrue(Utils.isInterstitialWithCountAds(6));
        assertFalse(Utils.isInterstitialWithCountAds(5));
    }

    /**
     * Builds a message from alternating keys and values; an odd count throws on the missing value.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    private static ActivityController<SplashScreen> launch() {
        // The package's launcher intent starts the splash as the launcher would; setup() takes it
        // through create, start and resume.
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup();
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Fails unless the activity started is of the given type, then builds and resumes that
        // activity from the intent that was sent.
        return Robolectric.buildActivity(type, nextStarted(from, type)).setup();
    }

    private static ActivityController<MainActivity> openMain(StartActivity home) {
        // A tap on the start button sends the MainActivity intent that next() then opens.
        home.iv_start.performClick();
        return next(home, MainActivity.class);
    }

    /** The app leaves the foreground (ProcessLifecycleOwner waits 700 ms) and comes back. */
    private static void toBackgroundAndBack(ActivityController<?> front) {
        // Once the only started activity stops, the process lifecycle counts zero started
        // activities.
        front.pause().stop();
        // 800 ms passes the lifecycle owner's 700 ms delay, so the process stop is dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The restart dispatches the process start that AppOpenManager observes; the idle below
        // runs the ad work it posts.
        front.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // Reads a private field of ProcessLifecycleOwner; if the library renames the field, this
        // throws and the @Before fails.
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
