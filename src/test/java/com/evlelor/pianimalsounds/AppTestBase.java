package com.evlelor.pianimalsounds;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.dashboard.SplashScreen;
import com.google.android.gms.ads.AdStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.ApiServer;

/**
 * Runs the app against the stub server: Utils' endpoints point at it, and the shared static state
 * is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Paths.get("stubs/data"), 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws Exception {
        Utils.HOST_API_NEW = server.url() + "/api/v1/mobile";
        Utils.STATIC_ADS_API = Utils.HOST_API_NEW + "/pi-ads";
        Utils.ADMOB_ADS_API = Utils.HOST_API_NEW + "/google-ads/com.evlelor.pianimalsounds";
        Utils.BASE_URL = Utils.HOST_API_NEW + "/animal-sound/";
        Utils.IMAGE_BASE_URL = server.url();
        Temp.categoriesList = new ArrayList<>();
        Temp.bannerStaticAdView = new ArrayList<>();
        Temp.colorBookCategory = new ArrayList<>();
        Temp.coloringBitmap = null;
        Utils.isEnableAds = false;
        Utils.setCountPosition = -1;
        Utils.isSplashShowing = false;
        SplashScreen.interstitialAd = null;
        AdStandIn.reset();
        server.requests.clear();
        // ButterKnife's click guard is re-enabled by a post that a test's end may drop
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper, its clock moving 10 ms a turn, until the condition holds; background
     * work (HTTP, Glide) goes on meanwhile.
     */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The next activity that the given one started, checked to be of the given class. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return intent;
    }

    /** Opens a screen from the intent the app sent, as the host would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }
}
