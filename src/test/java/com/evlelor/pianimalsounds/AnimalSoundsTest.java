/*
 * End-to-end tests of the content screens against the local server: the dashboard, the category
 * cards, the paged animal list and the sound player. Each test opens screens from intents and
 * checks, through Robolectric shadows, which requests reached the server, which activity a tap
 * starts and with what extras, and how views, ad containers and the media player change. The
 * helpers simulate taps, flings and animation frames. click idles past the tap guards, so several
 * taps in one test each register. Before each test, Glide and the recorded messaging topics are
 * reset on top of AppTestBase's reset.
 */
package com.evlelor.pianimalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AdmobNativeHelper;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.dashboard.AnimalsActivity;
import com.evlelor.pianimalsounds.dashboard.AnimalsSoundActivity;
import com.evlelor.pianimalsounds.dashboard.ColorActivity;
import com.evlelor.pianimalsounds.dashboard.MainActivity;
import com.evlelor.pianimalsounds.dashboard.SoundActivity;
import com.evlelor.pianimalsounds.model.CategoriesInfo;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

public class AnimalSoundsTest extends AppTestBase {

    @Before
    public void resetShared() {
        // Tearing Glide down drops its memory cache, so each test fetches images from the server
        // again; the categories test counts on seeing those requests.
        Glide.tearDown();
        // The subscribed topics are kept in a static list, so it is emptied to let the dashboard
        // test see only its own subscription.
        FirebaseMessaging.topics.clear();
    }

    @After
    public void restoreAnimations() {
        // Only the sound test turns real view animations on; turning them off again keeps them
        // from running in later tests.
        ShadowView.setUseRealViewAnimations(false);
    }

    /** Taps a view, then lets the click guards (up to 500 ms) run out. */
    private static void click(View view) {
        // performClick returns true only if a click listener ran; 600 ms is longer than the
        // longest guard.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A horizontal fling on the view's touch listener. */
    private static void swipe(View view, float fromX, float toX) {
        // The listener is called directly with the events, since a click cannot carry a fling.
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Down, a halfway move 20 ms later and up at 40 ms, all at y=100. From 500 to 100 is a 400
        // px leftward fling in 40 ms.
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
        // Runs whatever the fling posted, such as a page change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view's running animation to its end, as the frames on a device would. */
    private static void endAnimation(View view) {
        Animation animation = view.getAnimation();
        Transformation frame = new Transformation();
        // The first call starts the animation at the current time; the second reaches its end, so
        // an animation listener's end callback runs.
        animation.getTransformation(SystemClock.uptimeMillis(), frame);
        animation.getTransformation(SystemClock.uptimeMillis() + animation.getDuration(), frame);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent animals(String slug) {
        // The screen reads its category slug from the "categories" extra.
        return new Intent(context(), AnimalsActivity.class).putExtra("categories", slug);
    }

    /**
     * Expects the dashboard to add one to the stored launch count, create the notification
     * channel, subscribe to "general", open the sound and colouring screens when online, refuse
     * the sound screen offline, and finish on back.
     */
    @Test
    public void dashboardOpensSoundsOnlineAndColouringCountsLaunchesAndSubscribes() {
        new PrefManager(context()).setInt("downloadPosition", 4);
        MainActivity main = open(MainActivity.class, new Intent(context(), MainActivity.class));

        // A stored 4 becomes 5, so opening the dashboard adds one to the count.
        assertEquals(5, new PrefManager(context()).getInt("downloadPosition", 0));
        String channel = context().getString(R.string.app_name);
        assertNotNull(context().getSystemService(NotificationManager.class).getNotificationChannel(channel));
        assertEquals(List.of("general"), FirebaseMessaging.topics);

        click(main.animalView);
        nextStarted(main, SoundActivity.class);
        click(main.colorView);
        nextStarted(main, ColorActivity.class);
        offline();
        // While offline, the sound card shows a toast and starts nothing.
        click(main.animalView);
        assertEquals("Check connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.back));
        assertTrue(main.isFinishing());
    }

    /**
     * Expects the first open to fetch the category list and then the card images, and a second
     * open to make no request, with each card opening its own slug.
     */
    @Test
    public void categoriesComeFromTheApiThenTheCacheAndCardsOpenTheirSlug() {
        SoundActivity first = open(SoundActivity.class, new Intent(context(), SoundActivity.class));
        ImageView[] images = {first.allAnimalImage, first.farmAnimalImage, first.seaAnimalImage,
                first.insectAnimalImage, first.birdAnimalImage, first.wildAnimalImage};
        await("the card images", () -> {
            for (ImageView image : images) if (image.getDrawable() == null) return false;
            return true;
        });
        // The list is requested before any image.
        assertEquals("/api/v1/mobile/animal-sound/category-list", server.requests.get(0));
        assertTrue(server.requests.contains("/images/categories/wild.png"));
        server.requests.clear();

        SoundActivity sound = open(SoundActivity.class, new Intent(context(), SoundActivity.class));
        // The second screen takes the categories from memory and the images from Glide's cache, so
        // the server sees nothing.
        assertTrue(server.requests.isEmpty());
        View[] cards = {sound.allAnimal, sound.farmAnimal, sound.seaAnimal, sound.insectsAnimal, sound.birdsAnimal, sound.wildAnimal};
        String[] slugs = {"all", "farm", "sea", "insects", "birds", "wild"};
        // The cards, in order, send all, farm, sea, insects, birds and wild.
        for (int i = 0; i < 6; i++) {
            click(cards[i]);
            assertEquals(slugs[i], nextStarted(sound, AnimalsActivity.class).getStringExtra("categories"));
        }
        // The birds button opens the same slug as the birds card.
        click(sound.findViewById(R.id.button_birds));
        assertEquals("birds", nextStarted(sound, AnimalsActivity.class).getStringExtra("categories"));
    }

    /**
     * Expects the offline start to show the retry view, a retry to load the farm animals into
     * pages of four, the arrows and flings to stop at the first and last pages, and each tile to
     * open its sound screen.
     */
    @Test
    public void animalPagesLoadOnRetryMoveAndStopAtTheEndsAndTilesOpenTheirSound() {
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        // The network info is kept here so it can be restored after offline().
        NetworkInfo online = cm.getActiveNetworkInfo();
        offline();
        AnimalsActivity animals = open(AnimalsActivity.class, animals("farm"));
        assertTrue(animals.connectionView.isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(animals.findViewById(R.id.btn_check_connection));
        await("the pages", () -> animals.flipperView.getChildCount() > 0);

        assertEquals("/api/v1/mobile/animal-sound/animal-list?slug=farm", server.requests.get(0));
        assertEquals("FARM ANIMALS", animals.titleText.getText().toString());
        // Two pages: the first holds Cow, Horse, Sheep and Pig, and Hen opens the second.
        assertEquals(2, animals.flipperView.getChildCount());
        View first = animals.flipperView.getChildAt(0);
        String[] names = {"Cow", "Horse", "Sheep", "Pig"};
        int[][] tiles = {{R.id.tv_text1, R.id.iv_bg, R.id.iv_image_1, R.color.colorBg1},
                {R.id.tv_text2, R.id.iv_bg2, R.id.iv_image_2, R.color.colorBg2},
                {R.id.tv_text3, R.id.iv_bg3, R.id.iv_image_3, R.color.colorBg3},
                {R.id.tv_text4, R.id.iv_bg4, R.id.iv_image_4, R.color.colorBg4}};
        for (int i = 0; i < 4; i++) {
            int[] tile = tiles[i];
            assertEquals(names[i], text(first, tile[0]));
            ImageView circle = first.findViewById(tile[1]);
            // Each tile's circle is tinted with its own colour, from colorBg1 to colorBg4.
            assertEquals(context().getColor(tile[3]), circle.getImageTintList().getDefaultColor());
            await(names[i] + "'s image", () -> ((ImageView) first.findViewById(tile[2])).getDrawable() != null);
        }
        assertEquals("Hen", text(animals.flipperView.getChildAt(1), R.id.tv_text1));

        // On the first page the previous arrow is hidden, and tapping it leaves page 0.
        assertEquals(View.INVISIBLE, animals.previous.getVisibility());
        click(animals.previous);
        assertEquals(0, animals.flipperView.getDisplayedChild());
        click(animals.next);
        assertEquals(1, animals.flipperView.getDisplayedChild());
        assertEquals(View.INVISIBLE, animals.next.getVisibility());
        // On the last page, the next arrow and a leftward fling both leave page 1.
        click(animals.next);
        swipe(animals.gesture_view, 500, 100);
        assertEquals(1, animals.flipperView.getDisplayedChild());
        // A rightward fling goes back a page.
        swipe(animals.gesture_view, 100, 500);
        assertEquals(0, animals.flipperView.getDisplayedChild());
        assertEquals(View.INVISIBLE, animals.previous.getVisibility());
        swipe(animals.gesture_view, 500, 100);
        assertEquals(1, animals.flipperView.getDisplayedChild());
        click(animals.previous);
        assertEquals(0, animals.flipperView.getDisplayedChild());

        click(first.findViewById(R.id.rl_view2));
        Intent horse = nextStarted(animals, AnimalsSoundActivity.class);
        // IMAGE_BASE_URL is the server's root, so both paths gain it as a prefix.
        assertEquals(server.url() + "/images/animals/horse.png", horse.getStringExtra("animatedImagePath"));
        assertEquals(server.url() + "/sounds/animal.wav", horse.getStringExtra("animatedMusicPath"));
        click(animals.flipperView.getChildAt(1).findViewById(R.id.rl_view1));
        // Hen has no sound, and the empty path is passed on with no prefix.
        assertEquals("", nextStarted(animals, AnimalsSoundActivity.class).getStringExtra("animatedMusicPath"));

        click(animals.homeCardView);
        Intent home = nextStarted(animals, MainActivity.class);
        // The home card clears the task, so the dashboard becomes its only screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        click(animals.backView);
        assertTrue(animals.isFinishing());
    }

    /**
     * Expects playback to start only at resume and to loop, the picture to switch between zoom-in
     * and zoom-out, a pause to keep the position, a resume to continue from it, and destroy to
     * release the player.
     */
    @Test
    public void soundLoopsFromResumePausesAndResumesAtTheSavedPosition() {
        // The pulse restarts itself forever: Robolectric's animation runner would run it without
        // end inside every idle, so frames are drawn by hand here as a device draws them.
        ShadowView.setUseRealViewAnimations(true);
        String sound = server.url() + "/sounds/animal.wav";
        // Registers the sound as 60000 ms long with no preparation delay, so the shadow player can
        // play it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), Uri.parse(sound)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(context(), AnimalsSoundActivity.class)
                .putExtra("animatedImagePath", server.url() + "/images/animals/cow.png")
                .putExtra("animatedMusicPath", sound);
        // Created and started but not resumed, to show that nothing plays before onResume.
        ActivityController<AnimalsSoundActivity> controller = Robolectric.buildActivity(AnimalsSoundActivity.class, intent).create().start();
        AnimalsSoundActivity screen = controller.get();
        assertFalse(screen.mPlayer.isPlaying());
        controller.resume();
        assertTrue(screen.mPlayer.isPlaying());
        assertTrue(screen.mPlayer.isLooping());

        await("the picture", () -> screen.animateImage.getDrawable() != null);
        // Ending the zoom-in starts the zoom-out, and ending that starts the zoom-in again.
        assertSame(screen.zoomin, screen.animateImage.getAnimation());
        endAnimation(screen.animateImage);
        assertSame(screen.zoomout, screen.animateImage.getAnimation());
        endAnimation(screen.animateImage);
        assertSame(screen.zoomin, screen.animateImage.getAnimation());

        // The shadow player moves its position with the looper clock, so 300 ms of play gives a
        // position above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controller.pause();
        assertFalse(screen.mPlayer.isPlaying());
        int saved = screen.length;
        assertTrue(saved > 0);
        controller.resume();
        assertTrue(screen.mPlayer.isPlaying());
        assertEquals(saved, screen.mPlayer.getCurrentPosition());
        controller.pause().stop().destroy();
        assertNull(screen.mPlayer);
    }

    /**
     * Expects a failed list to show the retry view, a failed retry to leave exactly one banner,
     * and closing the screen to clear the native ad left by the home screen.
     */
    @Test
    public void aFailedListOffersTheRetryARetryKeepsOneBannerAndClosingReleasesTheAds() {
        Utils.isEnableAds = true;
        // A path under the server that yields no list, so every list load fails.
        Utils.BASE_URL = server.url() + "/nowhere/";
        AdmobNativeHelper.nativeAd = new UnifiedNativeAd("left by the home screen");
        ActivityController<AnimalsActivity> controller = Robolectric.buildActivity(AnimalsActivity.class, animals("farm")).setup();
        AnimalsActivity animals = controller.get();
        await("the retry view", () -> animals.connectionView.isShown());
        assertFalse(animals.loadingView.isShown());
        click(animals.findViewById(R.id.btn_check_connection));
        await("the retry view", () -> animals.connectionView.isShown());
        int banners = 0;
        for (int i = 0; i < animals.bottomView.getChildCount(); i++) {
            if (animals.bottomView.getChildAt(i) instanceof AdView) banners++;
        }
        // The retry reloads the list but adds no second AdView.
        assertEquals(1, banners);

        controller.pause().stop().destroy();
        assertNull(AdmobNativeHelper.nativeAd);
    }

    /**
     * Expects four sea animals to fill exactly one page, the title to follow the slug, and a
     * cached category that no card knows to open nothing.
     */
    @Test
    public void pagesSplitByFourTitlesFollowTheSlugAndUnknownCardsOpenNothing() {
        AnimalsActivity sea = open(AnimalsActivity.class, animals("sea"));
        await("the page", () -> sea.flipperView.getChildCount() > 0);
        assertEquals(1, sea.flipperView.getChildCount());
        // Crab fills the fourth tile, and one page is both first and last, so neither next nor a
        // fling moves it.
        assertEquals("Crab", text(sea.flipperView.getChildAt(0), R.id.tv_text4));
        click(sea.next);
        swipe(sea.gesture_view, 500, 100);
        assertEquals(0, sea.flipperView.getDisplayedChild());
        assertEquals(View.INVISIBLE, sea.next.getVisibility());

        // While offline the screens only set their titles. A known slug gives its upper-case name
        // plus " ANIMALS", and "zoo" gives an empty title.
        offline();
        String[][] titles = {{"all", "ALL ANIMALS"}, {"birds", "BIRDS ANIMALS"}, {"insects", "INSECTS ANIMALS"},
                {"sea", "SEA ANIMALS"}, {"wild", "WILD ANIMALS"}, {"zoo", ""}};
        for (String[] title : titles) {
            assertEquals(title[1], open(AnimalsActivity.class, animals(title[0])).titleText.getText().toString());
        }

        // Six cached categories keep SoundActivity from fetching; the first is renamed to one that
        // no card knows.
        for (int i = 0; i < 6; i++) Temp.categoriesList.add(new CategoriesInfo());
        Temp.categoriesList.get(0).name = "Reptiles";
        SoundActivity sound = open(SoundActivity.class, new Intent(context(), SoundActivity.class));
        click(sound.allAnimal);
        assertNull(shadowOf(sound).getNextStartedActivity());
    }
}
