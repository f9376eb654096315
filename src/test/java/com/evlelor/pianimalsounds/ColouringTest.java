/*
 * Drives the colouring screens against the stub server: the category grid (ColorActivity), the
 * picture grid of one category (ColorListActivity), and the drawing screen (ColorBookActivity),
 * whose MyView fills a region on a tap. The helpers chain these in order: categories() opens the
 * grid, tapCategory returns the intent a card started, pictures opens that intent, tapPicture does
 * the same for a picture, and book opens the drawing screen and waits for its bitmap.
 * ColorBookActivity.myView is static and reset before each test, while the base class resets Temp
 * and Utils. The tests then check the fill pixel by pixel, saving to DCIM with a notification and
 * a media scan, and the refused-permission path.
 */
package com.evlelor.pianimalsounds;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.adapter.CategoryAdapter;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.dashboard.ColorActivity;
import com.evlelor.pianimalsounds.dashboard.ColorBookActivity;
import com.evlelor.pianimalsounds.dashboard.ColorListActivity;
import com.evlelor.pianimalsounds.model.ColorBookCategory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class ColouringTest extends AppTestBase {

    @Before
    public void forgetPicture() {
        // myView is static, so without this reset a test could reach the view of an activity left
        // by an earlier test before its own picture loads.
        ColorBookActivity.myView = null;
    }

    private static ColorActivity categories() {
        // The grid fills only after the category list arrives from the stub server, or from
        // Temp.colorBookCategory when offline, so the wait is needed before any card can be
        // tapped.
        ColorActivity screen = open(ColorActivity.class, new Intent(context(), ColorActivity.class));
        await("the category grid", () -> screen.categoryRecyclerView.getChildCount() > 0);
        return screen;
    }

    /** Taps the card at the position and returns what it opened. */
    private static Intent tapCategory(ColorActivity screen, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the position must already be on screen or this throws.
        screen.categoryRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // nextStarted fails the test unless the click started ColorListActivity.
        return nextStarted(screen, ColorListActivity.class);
    }

    private static ColorListActivity pictures(int category) {
        // The category index follows the stub data order checked in the first test: 0 Animals, 1
        // Birds, 2 Flowers, 4 Vegetables.
        ColorListActivity list = open(ColorListActivity.class, tapCategory(categories(), category));
        await("the picture grid", () -> list.colorImagesRecyclerView.getChildCount() > 0);
        return list;
    }

    private static Intent tapPicture(ColorListActivity list, int position) {
        list.colorImagesRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(list, ColorBookActivity.class);
    }

    /** The first bird picture, loaded and sized to the drawing area. */
    private static ColorBookActivity book() {
        ColorBookActivity book = open(ColorBookActivity.class, tapPicture(pictures(1), 0));
        // The picture loads in the background, so Temp.coloringBitmap stays null until it has been
        // drawn.
        await("the picture", () -> Temp.coloringBitmap != null);
        return book;
    }

    private static void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN with equal down and event times is the whole tap.
        ColorBookActivity.myView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The test takes the progress dialog hiding as the end of the fill; if the dialog never
        // shows, as for a tap outside the picture, the wait ends on its first turn.
        await("the fill", () -> !ColorBookActivity.myView.progressDialog.isShowing());
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Row-major with a stride of the width, so pixel (x, y) sits at y * width + x; in a 6-wide
        // bitmap, (4, 1) is index 10.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static int color(int id) {
        // Resolves a colour resource to its ARGB int so it can be compared directly with pixel
        // values.
        return context().getColor(id);
    }

    @Test
    public void categoriesFromTheApiShowInTheirColoursAndOpenTheirPictures() {
        ColorActivity screen = categories();

        assertTrue(server.requests.contains("/api/v1/mobile/coloring-book/category-list"));
        assertEquals(7, Temp.colorBookCategory.size());
        // Card colours go by position: the i-th card must use colorcategory_(i + 1).
        int[] colours = {R.color.colorcategory_1, R.color.colorcategory_2, R.color.colorcategory_3,
                R.color.colorcategory_4, R.color.colorcategory_5, R.color.colorcategory_6, R.color.colorcategory_7};
        String[] names = {"Animals", "Birds", "Flowers", "Fruits", "Vegetables", "Cartoons", "ABCD"};
        for (int i = 0; i < 7; i++) {
            CategoryAdapter.ViewHolder card = (CategoryAdapter.ViewHolder) screen.categoryRecyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(color(colours[i]), card.card.getCardBackgroundColor().getDefaultColor());
            assertEquals(names[i], card.name.getText().toString());
        }
        // Position 4 is Vegetables, and the card passes its slug, not its name, under
        // COLOR_CATEGORIES.
        assertEquals(Utils.COLOR_BOOK_VEGETABLES, tapCategory(screen, 4).getStringExtra(Utils.COLOR_CATEGORIES));
    }

    @Test
    public void offlineTheCachedCategoriesShowOrAToastSaysThereIsNoInternet() {
        offline();
        ColorActivity empty = open(ColorActivity.class, new Intent(context(), ColorActivity.class));
        // Runs the posted work so that the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context().getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        // With nothing cached and no network, the screen never creates an adapter.
        assertNull(empty.categoryAdapter);

        // One cached category, built by hand the way the API would fill it, is enough for the grid
        // to show from Temp alone.
        ColorBookCategory fruits = new ColorBookCategory();
        fruits.name = "Fruits";
        fruits.slug = Utils.COLOR_BOOK_FRUITS;
        fruits.image = "/coloring/categories/fruits.png";
        Temp.colorBookCategory.add(fruits);
        ColorActivity screen = categories();
        assertEquals(1, screen.categoryAdapter.getItemCount());
        assertEquals(Utils.COLOR_BOOK_FRUITS, tapCategory(screen, 0).getStringExtra(Utils.COLOR_CATEGORIES));
        // Checking the whole request list as text catches every coloring-book path, so the cached
        // grid made no request at all.
        assertFalse(server.requests.toString().contains("coloring-book"));
    }

    @Test
    public void picturesOfTheChosenCategoryShowUnderItsKeyAndOpenTheChosenOne() {
        ColorListActivity list = pictures(2);

        // The title shows the category key passed by the card, and each image is the stub's path
        // joined to IMAGE_BASE_URL, which points at the server.
        assertTrue(server.requests.contains("/api/v1/mobile/coloring-book/get-list"));
        assertEquals(Utils.COLOR_BOOK_FLOWERS, list.titleText.getText().toString());
        String flowers = server.url() + "/coloring/flowers/";
        assertEquals(Arrays.asList(flowers + "1.png", flowers + "2.png"), list.colorImageAdapter.images);
        assertEquals(2, list.colorImagesRecyclerView.getChildCount());
        // The tapped picture's full URL travels under the "SelectedImage" extra.
        assertEquals(flowers + "2.png", tapPicture(list, 1).getStringExtra("SelectedImage"));
    }

    @Test
    public void aSwatchHighlightsAndSetsTheColourAndATapFillsItsRegionUpToTheOutlines() {
        ColorBookActivity book = book();
        ColorBookActivity.MyView view = ColorBookActivity.myView;
        Bitmap picture = view.bitmap;
        // The view is attached to drawingLayout and its bitmap has exactly the layout's size,
        // which lets later taps use view coordinates as pixel coordinates.
        assertSame(book.drawingLayout, view.getParent());
        assertEquals(book.drawingLayout.getWidth(), picture.getWidth());
        assertEquals(book.drawingLayout.getHeight(), picture.getHeight());
        int width = picture.getWidth();
        int[] before = pixels(picture);
        // the outermost outline is the square border: everything outside it is one white region
        int left = width, right = 0, top = picture.getHeight(), bottom = 0;
        for (int i = 0; i < before.length; i++) {
            assertTrue(before[i] == Color.WHITE || before[i] == Color.BLACK);
            if (before[i] == Color.BLACK) {
                left = Math.min(left, i % width);
                right = Math.max(right, i % width);
                top = Math.min(top, i / width);
                bottom = Math.max(bottom, i / width);
            }
        }
        // The border sits strictly inside the bitmap, leaving at least one white row and column on
        // every side for the tap to land in.
        assertTrue(left > 0 && top > 0 && right < width - 1 && bottom < picture.getHeight() - 1);

        // A swatch sets the paint colour and highlights itself: its card turns black while every
        // other card stays white.
        book.selectColor5.performClick();
        int fill = color(R.color.color_fill5);
        assertEquals(fill, book.paint.getColor());
        CardView[] swatches = {book.selectColor1, book.selectColor2, book.selectColor3, book.selectColor4,
                book.selectColor5, book.selectColor6, book.selectColor7, book.selectColor8, book.selectColor9,
                book.selectColor10, book.selectColor11, book.selectColor12, book.selectColor13, book.selectColor14};
        for (CardView swatch : swatches) {
            assertEquals(swatch == book.selectColor5 ? Color.BLACK : Color.WHITE, swatch.getCardBackgroundColor().getDefaultColor());
        }

        // Halving the border's left and top puts the tap in the outer margin; with left 40 and top
        // 30 it lands at 20, 15.
        tap(left / 2, top / 2);
        int[] after = pixels(view.bitmap);
        for (int i = 0; i < after.length; i++) {
            int x = i % width, y = i / width;
            boolean outside = x < left || x > right || y < top || y > bottom;
            // Everything outside the border's box takes the fill, and the border with all it
            // encloses keeps its pixels, so the fill does not cross the outline.
            assertEquals("pixel " + x + "," + y, outside ? fill : before[i], after[i]);
        }
    }

    @Test
    public void theFillJoinsPixelsTenAwayNotElevenReachesTheEdgesAndIgnoresTapsOutsideThePicture() {
        ColorBookActivity book = book();
        ColorBookActivity.MyView view = ColorBookActivity.myView;
        // A 6 by 4 grey bitmap replaces the picture so the colour tolerance can be tested with
        // exact values.
        Bitmap small = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        small.eraseColor(0xFF808080);
        // This pixel differs from the grey by 10 in red and by 10 in green, so it should join the
        // grey region.
        small.setPixel(2, 2, 0xFF8A7680);
        // This pixel differs from the grey by 11 in blue, so it should stay outside the region.
        small.setPixel(4, 1, 0xFF80808B);
        view.bitmap = small;
        book.selectColor6.performClick();
        int[] before = pixels(small);

        // x 10 lies beyond the 6-pixel width, so the tap must leave every pixel unchanged.
        tap(10, 1);
        assertArrayEquals(before, pixels(small));

        tap(1, 1);
        int[] after = pixels(small);
        for (int i = 0; i < after.length; i++) {
            // Index 6 + 4 is pixel (4, 1), the only one that keeps its colour; the fill goes
            // around it and reaches every edge and corner.
            assertEquals("pixel " + i % 6 + "," + i / 6, i == 6 + 4 ? 0xFF80808B : color(R.color.color_fill6), after[i]);
        }
    }

    @Test
    public void saveWritesTheColouredPictureNotifiesThroughTheProviderAndScansIt() throws Exception {
        // With both permissions granted, save writes at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // as on a device, DCIM lies under the external storage root that the provider's paths name
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ColorBookActivity book = book();
        book.selectColor1.performClick();
        // The point 2, 2 lies in the outer white margin, so colour 1 fills the region around the
        // border.
        tap(2, 2);
        Bitmap coloured = ColorBookActivity.myView.bitmap;

        book.saveView.performClick();
        // Runs the work that save posts, such as the notification and the scan broadcast, before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Animal Sound").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file really is a JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap read = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(coloured.getWidth(), read.getWidth());
        assertEquals(coloured.getHeight(), read.getHeight());
        // JPEG is lossy, so the colours are compared within a tolerance instead of exactly.
        assertNear(color(R.color.color_fill1), read.getPixel(2, 2));
        assertNear(Color.WHITE, read.getPixel(coloured.getWidth() / 4, coloured.getHeight() / 2));

        // The save posts its notification under id 1.
        Notification notification = shadowOf(context().getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Image Saved.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.evlelor.pianimalsounds.provider", open.getData().getAuthority());
        // The FileProvider must be registered for the resolver to answer the query on the
        // notification's URI.
        Robolectric.setupContentProvider(FileProvider.class);
        try (Cursor file = context().getContentResolver().query(open.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(saved[0].getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The name and the size the provider reports match the saved file, so the URI resolves
            // to that file.
            assertEquals(jpeg.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        // The first broadcast asks the media scanner to index the saved file by its file URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 compare the blue, green and red bytes, each within 8, and alpha is
        // not compared; 0xFF112233 against 0xFF152230 passes with differences of 3, 0 and 4.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 8);
        }
    }

    @Test
    public void saveWithoutStoragePermissionsAsksAndARefusalSaysPermissionDenied() {
        ColorBookActivity book = book();

        book.saveView.performClick();
        // Without a grant, save asks for both storage permissions under request code 1.
        ShadowActivity.PermissionsRequest asked = shadowOf(book).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // The folder is not even created before the permissions are granted.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Animal Sound").exists());

        book.onRequestPermissionsResult(1, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }
}
