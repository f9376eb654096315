/*
 * Lets the user colour an image by tapping regions, then saves the result as a JPEG and shows a
 * notification for it. onCreate raises a stored open counter, loads ads and calls init, which has
 * Glide load the "SelectedImage" extra as a bitmap. When the bitmap arrives it is stored in
 * loadedBitmap and a MyView is created; that constructor also creates the activity's shared paint,
 * whose colour the swatch handlers set. A tap starts a FloodFillTask that runs
 * QueueLinearFloodFiller on the view's bitmap off the main thread. Each draw copies the bitmap
 * into Temp.coloringBitmap, and saveNewImage writes that into DCIM/"Animal Sound", asking for
 * storage permission first when needed.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AdmobBannerHelper;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.BannerStaticAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

@SuppressLint("NonConstantResourceId")
public class ColorBookActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.ib_back)
    public ImageView backView;
    @BindView(R.id.ib_save)
    public ImageView saveView;
    @BindView(R.id.av_banner)
    public AdView bannerView;

    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.btn_pre)
    public RelativeLayout previous;
    @BindView(R.id.btn_next)
    public RelativeLayout next;
    @BindView(R.id.btn_home)
    public CardView homeCardView;

    @BindView(R.id.cv_select_color1)
    public CardView selectColor1;
    @BindView(R.id.cv_select_color2)
    public CardView selectColor2;
    @BindView(R.id.cv_select_color3)
    public CardView selectColor3;
    @BindView(R.id.cv_select_color4)
    public CardView selectColor4;
    @BindView(R.id.cv_select_color5)
    public CardView selectColor5;
    @BindView(R.id.cv_select_color6)
    public CardView selectColor6;
    @BindView(R.id.cv_select_color7)
    public CardView selectColor7;
    @BindView(R.id.cv_select_color8)
    public CardView selectColor8;
    @BindView(R.id.cv_select_color9)
    public CardView selectColor9;
    @BindView(R.id.cv_select_color10)
    public CardView selectColor10;
    @BindView(R.id.cv_select_color11)
    public CardView selectColor11;
    @BindView(R.id.cv_select_color12)
    public CardView selectColor12;
    @BindView(R.id.cv_select_color13)
    public CardView selectColor13;
    @BindView(R.id.cv_select_color14)
    public CardView selectColor14;

    /**
     * Replaced each time a loaded image creates a new view, and set to null in onDestroy so this
     * static field stops holding the view and its activity context.
     */
    public static MyView myView;
    /**
     * Null until MyView's constructor runs. Its colour is read at tap time as the fill colour, so
     * setColor must check for null.
     */
    public Paint paint;
    public RelativeLayout drawingLayout;
    public String frame;
    /**
     * Lock for checkValidation. It is set on an accepted tap and cleared by a delayed runnable
     * 1000 ms later.
     */
    public boolean isExecuting = false;
    /**
     * One animation instance shared by the back, previous and home buttons. It fades from full
     * opacity to 0.8.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1.0F, 0.8F);
    public NotificationCompat.Builder notificationBuilder;
    public boolean isPrevious = false;
    /**
     * Persisted count of how many times this screen has been opened, read and incremented in
     * onCreate.
     */
    public int downloadPosition = 0;
    public Bitmap loadedBitmap = null;

    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();

    /**
     * Index of the promo banner that loadStaticAds showed. onClickBannerStaticView uses it so a
     * tap opens the store link of that same banner.
     */
    public int randomBannerInt;
    public PrefManager prefManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coloring_book);
        ButterKnife.bind(this);
        Utils.isNative = true;

        prefManager = new PrefManager(this);
        // The counter goes up on every open and is stored; loadInterstitialAds passes it to
        // Utils.isInterstitialWithCountAds, so it must be updated before loadAds runs.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0);
        downloadPosition = downloadPosition + 1;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);

        // Passed to Glide in init as the load model for the page being coloured.
        frame = getIntent().getStringExtra("SelectedImage");

        // Takes the list reference held in Temp. Both loadStaticAds and the banner click handler
        // read from it.
        bannerStaticAdView = Temp.bannerStaticAdView;

        loadAds();
        init();
    }

    /**
     * Shows the page bitmap full size inside drawingLayout and turns each touch-down into a flood
     * fill at the touched pixel. It owns the progress dialog that is shown while a fill runs.
     */
    public class MyView extends View {
        /**
         * A single Point reused for every tap and handed by reference to each FloodFillTask.
         */
        public final Point touchPoint = new Point();
        public ProgressDialog progressDialog;
        public Path path;
        /**
         * Filled by the layout listener with drawingLayout's measured size, which becomes the size
         * of the scaled bitmap.
         */
        public int viewWidth;
        public int viewHeight;

        public Bitmap bitmap;

        public MyView(Context context) {
            super(context);

            try {
                paint = new Paint();
                paint.setAntiAlias(true);
                progressDialog = new ProgressDialog(context);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(5f);
                // loadedBitmap must already hold the loaded image; init creates this view only from
                // the Glide callback that sets it.
                bitmap = loadedBitmap;
                // The layout size is not known while the constructor runs, so scaling waits for
                // the first layout pass. The listener removes itself, so it runs once.
                drawingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("ObsoleteSdkInt")
                    @Override
                    public void onGlobalLayout() {
                        drawingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        viewWidth = drawingLayout.getMeasuredWidth();
                        viewHeight = drawingLayout.getMeasuredHeight();

                        // Stretches the image to exactly the layout size, ignoring aspect ratio,
                        // with filtering off so edges stay hard. For example, a 800x600 image in a
                        // 1080x1500 layout becomes 1080x1500, so touch coordinates map one to one
                        // onto bitmap pixels.
                        bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, false);
                        Temp.coloringBitmap = bitmap;
                    }
                });
                path = new Path();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Resets the path and redraws; the bitmap pixels are not restored by this.
         */
        public void clear() {
            path.reset();
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Drawn at the origin with no scaling, which relies on the bitmap having been scaled
            // to the view's size.
            canvas.drawBitmap(bitmap, 0, 0, paint);
            // Temp.coloringBitmap is what saveNewImage writes, so it is refreshed after scaling and
            // on every draw to hold the current colored image.
            Temp.coloringBitmap = bitmap;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float eventX = event.getX();
            float eventY = event.getY();
            // Only ACTION_DOWN starts a fill; move and up events fall through to the default
            // branch and are ignored. Returning true keeps the gesture's later events coming to
            // this view.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    try {
                        touchPoint.x = (int) eventX;
                        touchPoint.y = (int) eventY;

                        // getPixel throws for a point outside the bitmap, for example before
                        // scaling when the image is smaller than the view. The catch below then
                        // drops the tap.
                        int targetColor = bitmap.getPixel(touchPoint.x, touchPoint.y);

                        int fillColor = paint.getColor();
                        // The task does not keep targetColor, because the filler samples the start
                        // colour itself. The fill runs on a worker thread, so this invalidate only
                        // redraws the current state; onFillDone redraws again once the fill
                        // finishes.
                        new FloodFillTask(bitmap, touchPoint, targetColor, fillColor).execute();
                        invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                default:
                    break;
            }
            return true;
        }

        @SuppressLint("StaticFieldLeak")
        public class FloodFillTask extends AsyncTask<Void, Integer, Void> {
            public Bitmap bitmap;
            public Point point;
            public int fillColor;

            public FloodFillTask(Bitmap bitmap, Point point, int targetColor, int fillColor) {
                this.bitmap = bitmap;
                this.point = point;
                this.fillColor = fillColor;
                progressDialog.setMessage("Filling....");
                if (!isFinishing())
                    progressDialog.show();
            }


            public Void fillRegion() {
                // Works on the view's current bitmap field rather than this task's copy of the
                // reference. It is a new filler each time, so startColor begins unset and is
                // sampled at the tap point.
                QueueLinearFloodFiller floodFiller = new QueueLinearFloodFiller(MyView.this.bitmap, fillColor);
                // Allows each RGB channel to differ from the start colour by up to 10 either way.
                // For example, a start grey of 200 matches channel values 190 to 210.
                floodFiller.setTolerance(10);
                floodFiller.floodFill(point.x, point.y);
                return null;
            }


            public void onFillDone() {
                progressDialog.dismiss();
                invalidate();
            }

            public void onFillProgress() {

            }

            @Override
            public void onPreExecute() {
                progressDialog.show();
            }

            @Override
            public Void doInBackground(Void... unused) {
                fillRegion();
                return null;
            }

            @Override
            public void onProgressUpdate(Integer... value) {
                onFillProgress();
            }

            @Override
            public void onPostExecute(Void unused) {
                onFillDone();
            }
        }
    }


    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returns false, so if this listener is attached, the touched view still receives the
        // event.
        return false;
    }

    private void init() {
        drawingLayout = findViewById(R.id.relative_layout);
        // The load is asynchronous. Until onResourceReady runs there is no MyView, paint stays
        // null and swatch taps change nothing.
        Glide.with(ColorBookActivity.this).asBitmap().load(frame).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                loadedBitmap = resource;
                try {
                    myView = new MyView(ColorBookActivity.this);
                    drawingLayout.addView(myView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

        // Only the highlight is set here. paint does not exist yet, and once created it keeps the
        // default Paint colour until a swatch is tapped.
        setSelectedView(3);

    }

    /**
     * Scanline flood fill. It colours the horizontal run of matching pixels through a seed and
     * queues it, then for each queued run it seeds new runs from unchecked matching pixels in the
     * rows directly above and below. All work is done on an int copy of the bitmap, which is
     * written back once at the end.
     */
    public static class QueueLinearFloodFiller {
        public Bitmap bitmap = null;
        /**
         * Per-channel RGB tolerance. Alpha is never compared.
         */
        public int[] tolerance = new int[]{0, 0, 0};
        public int width = 0;
        public int height = 0;
        public int[] pixels = null;
        public int fillColor = 0;
        /**
         * RGB of the seed pixel, compared against by isInTolerance.
         */
        public int[] startColor = new int[]{0, 0, 0};
        /**
         * Marks every pixel already filled. This stops pixels being queued twice and ends the
         * search even when the fill colour is itself within tolerance of the start colour.
         */
        public boolean[] pixelsChecked;
        public Queue<FloodFillRange> ranges;

        public QueueLinearFloodFiller(Bitmap bitmap, int fillColor) {
            useImage(bitmap);
            setFillColor(fillColor);
        }

        public void floodFill(int startX, int startY) {
            pixelsChecked = new boolean[pixels.length];
            ranges = new LinkedList<>();
            // the start color is only taken from the image while its red component is still unset
            if (startColor[0] == 0) {
                // Row-major index. For example, width 1080 at (10, 2) gives 2*1080+10 = 2170. The
                // seed must lie inside the bitmap or this throws.
                int startPixel = this.pixels[(width * startY) + startX];
                startColor[0] = (startPixel >> 16) & 0xFF;
                startColor[1] = (startPixel >> 8) & 0xFF;
                startColor[2] = startPixel & 0xFF;
            }
            fillSpan(startX, startY);

            // Breadth-first: each queued range is removed once, and new ranges are only added from
            // pixels not yet checked, so the loop ends.
            while (ranges.size() > 0) {
                FloodFillRange range = ranges.remove();
                // Both indices start at the range's first column and move with x. upPxIdx is
                // negative on row 0, but it is only used when range.Y > 0.
                int downPxIdx = (width * (range.Y + 1)) + range.startX;
                int upPxIdx = (width * (range.Y - 1)) + range.startX;
                int upY = range.Y - 1;
                int downY = range.Y + 1;

                // Once a neighbour seeds a span, that span's pixels are marked checked. The
                // remaining x positions in this range therefore skip them instead of seeding the
                // same span again.
                for (int x = range.startX; x <= range.endX; x++) {
                    if (range.Y > 0) {
                        if (!pixelsChecked[upPxIdx] && isInTolerance(upPxIdx)) {
                            fillSpan(x, upY);
                        }
                    }

                    if (range.Y < (height - 1)) {
                        if (!pixelsChecked[downPxIdx] && isInTolerance(downPxIdx))
                            fillSpan(x, downY);
                    }
                    downPxIdx++;
                    upPxIdx++;
                }
            }
            // Writes the whole modified array back into the bitmap in one call.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        /**
         * Sets the bitmap to work with
         *
         * @param bitmap Bitmap to use
         */
        public void useImage(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            this.bitmap = bitmap;
            pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        }

        /**
         * Sets the fill color
         *
         * @param fillColor Integer (ARGB) value of the fill color
         */
        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        /**
         * Sets the tolerance
         *
         * @param tolerance Tolerance to set
         */
        public void setTolerance(int tolerance) {
            this.tolerance = new int[]{tolerance, tolerance, tolerance};
        }

        /**
         * Inclusive range test on red, green and blue of one pixel. The & 0xFF mask makes the
         * unsigned shift give the same result as a signed one.
         */
        public boolean isInTolerance(int pixelIndex) {
            int r = (pixels[pixelIndex] >>> 16) & 0xFF;
            int g = (pixels[pixelIndex] >>> 8) & 0xFF;
            int b = pixels[pixelIndex] & 0xFF;

            return (r >= (startColor[0] - tolerance[0]) && r <= (startColor[0] + tolerance[0]) &&
                    g >= (startColor[1] - tolerance[1]) && g <= (startColor[1] + tolerance[1]) &&
                    b >= (startColor[2] - tolerance[2]) && b <= (startColor[2] + tolerance[2]));
        }

        /**
         * The do-while fills the seed pixel before any test, so the seed is coloured even if it is
         * out of tolerance. Then it walks left until the row start, an already filled pixel or a
         * pixel out of tolerance. The x >= 0 test comes first, so the index before the row start
         * is never read.
         */
        public void fillSpan(int startX, int Y) {
            int newPxIdx = (width * Y) + startX;
            int x = startX;
            do {
                pixels[newPxIdx] = fillColor;
                pixelsChecked[newPxIdx] = true;
                newPxIdx--;
                x--;
            } while (x >= 0 && !pixelsChecked[newPxIdx] && isInTolerance(newPxIdx));
            // x has stepped one past the last filled pixel. For example, a seed at 5 with pixels 3
            // to 5 matching fills 5, 4, 3, stops with x = 2 and gives spanStartX = 3.
            int spanStartX = x + 1;
            newPxIdx = (width * Y) + startX;
            x = startX;

            // Restarts at the seed, which is filled again, and walks right up to width - 1 under
            // the same stopping rules.
            do {
                pixels[newPxIdx] = fillColor;
                pixelsChecked[newPxIdx] = true;
                newPxIdx++;
                x++;
            } while (x < width && !pixelsChecked[newPxIdx] && isInTolerance(newPxIdx));

            // The end is inclusive, so the queued range covers spanStartX..newSpanEndX on row Y.
            int newSpanEndX = x - 1;
            FloodFillRange r = new FloodFillRange(spanStartX, newSpanEndX, Y);
            ranges.offer(r);
        }

        /**
         * Inclusive column range on one row, queued by fillSpan and expanded by floodFill.
         */
        public static class FloodFillRange {

            public FloodFillRange(int startX, int endX, int Y) {
                this.startX = startX;
                this.endX = endX;
                this.Y = Y;
            }

            public int startX;
            public int endX;
            public int Y;
        }
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        if (checkClickValidation()) {
            onBackPressed();
        }
    }

    /**
     * Finishes directly without calling super.
     */
    @Override
    public void onBackPressed() {
        Utils.isNative = true;
        finish();
    }

    @OnClick(R.id.ib_save)
    public void onClickSave() {
        if (checkClickValidation()) {
            saveImage();
        }
    }

    /**
     * Each of the 14 swatch handlers follows this pattern: set the fill colour from its colour
     * resource, then move the highlight to its own position.
     */
    @OnClick(R.id.cv_select_color1)
    public void onClickColor1() {
        setColor(getResources().getColor(R.color.color_fill1));
        setSelectedView(1);
    }

    @OnClick(R.id.cv_select_color2)
    public void onClickColor2() {
        setColor(getResources().getColor(R.color.color_fill2));
        setSelectedView(2);
    }

    @OnClick(R.id.cv_select_color3)
    public void onClickColor3() {
        setColor(getResources().getColor(R.color.color_fill3));
        setSelectedView(3);
    }

    @OnClick(R.id.cv_select_color4)
    public void onClickColor4() {
        setColor(getResources().getColor(R.color.color_fill4));
        setSelectedView(4);
    }

    @OnClick(R.id.cv_select_color5)
    public void onClickColor5() {
        setColor(getResources().getColor(R.color.color_fill5));
        setSelectedView(5);
    }

    @OnClick(R.id.cv_select_color6)
    public void onClickColor6() {
        setColor(getResources().getColor(R.color.color_fill6));
        setSelectedView(6);
    }

    @OnClick(R.id.cv_select_color7)
    public void onClickColor7() {
        setColor(getResources().getColor(R.color.color_fill7));
        setSelectedView(7);
    }

    @OnClick(R.id.cv_select_color8)
    public void onClickColor8() {
        setColor(getResources().getColor(R.color.color_fill8));
        setSelectedView(8);
    }

    @OnClick(R.id.cv_select_color9)
    public void onClickColor9() {
        setColor(getResources().getColor(R.color.color_fill9));
        setSelectedView(9);
    }

    @OnClick(R.id.cv_select_color10)
    public void onClickColor10() {
        setColor(getResources().getColor(R.color.color_fill10));
        setSelectedView(10);
    }

    @OnClick(R.id.cv_select_color11)
    public void onClickColor11() {
        setColor(getResources().getColor(R.color.color_fill11));
        setSelectedView(11);
    }

    @OnClick(R.id.cv_select_color12)
    public void onClickColor12() {
        setColor(getResources().getColor(R.color.color_fill12));
        setSelectedView(12);
    }

    @OnClick(R.id.cv_select_color13)
    public void onClickColor13() {
        setColor(getResources().getColor(R.color.color_fill13));
        setSelectedView(13);
    }

    @OnClick(R.id.cv_select_color14)
    public void onClickColor14() {
        setColor(getResources().getColor(R.color.color_fill14));
        setSelectedView(14);
    }

    /**
     * Visibility of the previous and next buttons changes only when isPrevious is true.
     */
    @OnClick(R.id.btn_pre)
    public void onClickPrevious() {
        previous.startAnimation(buttonClick);
        if (isPrevious) {
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        homeCardView.startAnimation(buttonClick);
        openHomeActivity(ColorBookActivity.this);
    }

    /**
     * Resets all 14 swatches to white, then blacks out the one at position. A value outside 1 to
     * 14 leaves all of them white.
     */
    private void setSelectedView(int position) {
        selectColor1.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor2.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor3.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor4.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor5.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor6.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor7.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor8.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor9.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor10.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor11.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor12.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor13.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor14.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        switch (position) {
            case 1:
                selectColor1.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 2:
                selectColor2.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 3:
                selectColor3.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 4:
                selectColor4.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 5:
                selectColor5.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 6:
                selectColor6.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 7:
                selectColor7.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 8:
                selectColor8.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 9:
                selectColor9.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 10:
                selectColor10.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 11:
                selectColor11.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 12:
                selectColor12.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 13:
                selectColor13.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 14:
                selectColor14.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
        }
    }

    /**
     * The argument is an ARGB color. Swatch taps before the image has loaded change nothing,
     * because paint is only created with MyView.
     */
    private void setColor(int color) {
        if (paint != null) {
            paint.setColor(color);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.isNative = true;

        loadStaticAds();
    }

    /**
     * Debounce on the main-thread Handler. The first call returns true and locks for 1000 ms;
     * calls inside that window return false.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isExecuting = false;
                }
            }, 1000);
            return true;
        }
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            findViewById(R.id.ad_container).startAnimation(buttonClick);
            // Does nothing when no promo banners are loaded. A failed or missing store URL is
            // logged rather than thrown.
            if (bannerStaticAdView.size() > 0) {
                try {
                    openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL());
                } catch (Exception e) {
                    Log.i("ColorBookActivity+++", "onCLickStaticBanner()--Exception--" + e.getMessage());
                }
            }
        }
    }

    /**
     * When permission is missing, the save continues in onRequestPermissionsResult under request
     * code 1.
     */
    private void saveImage() {
        if (checkPermission()) {
            saveNewImage();
        } else {
            requestPermission();
        }
    }

    /**
     * Writes the current coloured bitmap to a new JPEG. If mkdirs fails, a plain mkdir is tried.
     * Any failure, including a directory that still does not exist, ends in the "Image not saved."
     * toast.
     */
    private void saveNewImage() {
        File dir = getSaveFolder();
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                dir.mkdir();
            }
        }

        // The name has the form "img" + 14 digits + ".jpg", down to the second. Two saves in the
        // same second share a name, and the later one overwrites the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String dcmPhotoName = "img" + timeStamp + ".jpg";
        File imageFile = new File(dir.getAbsolutePath() + "/" + dcmPhotoName);

        try (FileOutputStream outStream = new FileOutputStream(imageFile)) {
            // JPEG has no alpha, so transparent pixels do not keep their transparency. Quality 100
            // means the lowest compression.
            Temp.coloringBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            addNotification(dir.getAbsolutePath() + "/" + dcmPhotoName);

            outStream.flush();
            outStream.close();

            // The media scan broadcast makes the new file appear in gallery apps.
            refreshGallery(imageFile);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Save proceeds only when both write and read external storage permissions are granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE, the first
                // entry in requestPermission's array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveNewImage();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @SuppressLint({"WrongConstant", "ResourceAsColor", "NewApi"})
    private void addNotification(String path) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        File imageFile = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // Lets the viewer app that opens the notification read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);
        // The full saved image is decoded for the notification's large icon.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From Android O, a notification needs a channel. Creating it again on each save with the
        // same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "myNotificationChannel";
            CharSequence name = "Animal Channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            notificationManager.createNotificationChannel(notificationChannel);
            final Notification notification = new Notification.Builder(this, id)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentText("Image Saved.")
                    .setAutoCancel(false)
                    .setShowWhen(true)
                    .setLargeIcon(bitmap)
                    .setSound(soundUri)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .build();

            // Every save uses notification id 1, so it replaces the previous save's notice. The
            // delayed runnable cancels and reposts the same notification 500 ms later.
            notificationManager.notify(1, notification);
            new Handler().postDelayed(() -> {
                notificationManager.cancel(1);
                notificationManager.notify(1, notification);
            }, 500);
        } else {
            // Before Android O there are no channels, so the compat builder is used without a
            // channel id. The builder is kept in a field so the delayed repost can build it again.
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("Image Saved.")
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setAutoCancel(false)
                    .setLargeIcon(bitmap)
                    .setShowWhen(true)
                    .setSound(soundUri)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
            ;
            final Notification notifications = notificationBuilder.build();

            notificationManager.notify(1, notifications);

            new Handler().postDelayed(() -> {
                notificationManager.cancel(1);
                notificationManager.notify(1, notificationBuilder.build());
            }, 500);
        }
    }

    /**
     * Asks the media scanner to index the new file by its file URI.
     */
    private void refreshGallery(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Public DCIM directory with an "Animal Sound" subfolder. saveNewImage creates the folder if
     * it is absent.
     */
    private File getSaveFolder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(folder, "Animal Sound");
    }

    /**
     * The static promo banner loads regardless of settings; the AdMob banner and the interstitial
     * load only when Utils.isEnableAds is set.
     */
    private void loadAds() {
        loadStaticAds();
        if (Utils.isEnableAds) {
            loadBottomAds();
            loadInterstitialAds();
        }
    }

    /**
     * Creates a new AdView in code, replacing the bound one, and adds it to bottomView. onDestroy
     * destroys this instance.
     */
    private void loadBottomAds() {
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(Utils.New_Banner);
        bottomView.addView(bannerView);
        AdmobBannerHelper.load(bannerView, adContainer);
    }

    private void loadInterstitialAds() {
        // Whether the interstitial shows depends on the open count stored in onCreate.
        if (Utils.isInterstitialWithCountAds(downloadPosition)) {
            SplashScreen.interstitialAd.show();
        }
    }

    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                if (bannerStaticAdView.size() > 0) {
                    // Picks a uniform index in [0, size). For example, size 3 and random 0.7 give
                    // 2.1, which truncates to 2. It runs from both onCreate and onResume, so
                    // returning to the screen can show a different banner.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    if (!isFinishing()) {
                        Glide.with(ColorBookActivity.this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                    }
                }
            } catch (Exception e) {
                Log.i("AnimalActivity+++", "loadStaticAds()-- Error--:" + e.getMessage());
            }
        }
    }

    public void openPlayWeb(String storeURL) {
        // With no connection, a toast is shown instead of starting the intent. An exception such
        // as no app handling the URL is only logged.
        if (Utils.isConnectingToInternet(ColorBookActivity.this)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(storeURL));
                startActivity(intent);
            } catch (Exception e) {
                Log.i("ColorBookActivity+++", "onClickStaticAds Error--:" + e.getMessage());
            }
        } else {
            Toast.makeText(ColorBookActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.isNative = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.isNative = true;
        // Clears the static reference so the destroyed activity's view is not kept alive. The
        // banner is destroyed only if one was created.
        myView = null;
        if(bannerView != null) {
            bannerView.destroy();
        }
    }
}
