/*
 * Shows one category of animals as pages of up to four tiles, fetched from a remote list, where
 * each tile opens the sound screen, alongside static, AdMob banner and interstitial ads. onCreate
 * bumps a persisted visit counter and calls init, which resets the views to the loading state,
 * loads the ads and requests the list. On success setFlipperContent builds the flipper pages;
 * offline or on error the connection view shows instead, and tapping it runs init again. The
 * next/previous buttons and swipes share the isNext and isPrevious flags, which track whether the
 * flipper sits at its last or first page. Two timed guards, isExecuting and processExecuting, drop
 * repeated taps, and randomBannerInt ties the static banner image to the link its tap opens.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AdmobBannerHelper;
import com.evlelor.pianimalsounds.ad.AdmobNativeHelper;
import com.evlelor.pianimalsounds.custom.OnSwipeTouchListener;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.AllAnimal;
import com.evlelor.pianimalsounds.model.BannerStaticAd;
import com.mohammedalaa.gifloading.LoadingView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AnimalsActivity extends BaseActivity {

    /**
     * Guard for the static banner tap: it stays true for one second after an accepted tap and is
     * set and cleared only by checkValidation.
     */
    public boolean isExecuting = false;
    /**
     * Count of how many times this screen has been created, kept in PrefManager across launches
     * and passed to Utils.isInterstitialWithCountAds to decide whether the interstitial shows.
     */
    public int downloadPosition = 0;
    /**
     * Like the tile fields below, this is reassigned for every page setFlipperContent inflates, so
     * once it has run it refers to the last page's view.
     */
    public FrameLayout adContainerFrameLayout;

    @BindView(R.id.rl_loading_view)
    public RelativeLayout loadingView;
    @BindView(R.id.connection_view)
    public LinearLayout connectionView;
    @BindView(R.id.flip_view)
    public ViewFlipper flipperView;
    @BindView(R.id.btn_next)
    public RelativeLayout next;
    @BindView(R.id.btn_pre)
    public RelativeLayout previous;
    @BindView(R.id.ll_dataView)
    public LinearLayout dataView;
    @BindView(R.id.loadingView)
    public LoadingView loaderView;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.tv_titletext)
    public TextView titleText;
    @BindView(R.id.btn_home)
    public CardView homeCardView;
    @BindView(R.id.ib_back)
    public ImageView backView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    /**
     * Set per inflated flipper page; each new page overwrites them, so they keep only the views of
     * the last page built.
     */
    public LinearLayout secondRowView, nativeAdView;
    public TextView text1, text2, text3, text4;
    public ImageView image1, image2, image_bg2, image_bg1, image3, image4, image_bg3, image_bg4, staticImage;
    @BindView(R.id.gesture_view)
    public LinearLayout gesture_view;

    public LinearLayout llNative_ad_container;
    /**
     * Category slug from the launching intent, sent as the slug query parameter and used to pick
     * the title; it is null if the extra is absent.
     */
    public String category = "";
    /**
     * The flipper opens on page 0, so only forward paging starts enabled; isNext turns false when
     * showNext reaches the last page, and isPrevious turns false when showPrevious reaches page 0.
     */
    public boolean isNext = true, isPrevious = false;
    public RelativeLayout view1, view2, view3, view4;

    /**
     * Guard for tile taps and the connection retry, held true for Utils.click_time_validation
     * milliseconds after each accepted call to checkClickValidation.
     */
    public boolean processExecuting = false;
    public PrefManager prefManager;
    public int randomBannerInt;
    /**
     * init points this field at the shared Temp.bannerStaticAdView list, so both names refer to
     * the same list object.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * Animals of the current category, filled from the network response and read by index in
     * setFlipperContent.
     */
    public ArrayList<AllAnimal> animalDataList = new ArrayList<>();
    /**
     * Tile tint colours, which setFlipperContent adds as thirteen entries per animal, so index i
     * always exists for every animal index i.
     */
    public ArrayList<Integer> colorList = new ArrayList<>();

    //------------------------------------------------------> Button Click animation object here <-----------------------------------------------------------------------
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.2F);
    //------------------------------------------------------> Click validation code <-----------------------------------------------------------------------
    public boolean checkValidation() {
        // Returns true at most once per 1000 ms: the first call sets the flag and schedules its
        // reset, and any call before the reset returns false.
        if (isExecuting) {
            return false;
        }
        isExecuting = true;
        // new Handler() binds to the calling thread's looper, which is the main thread for click
        // callbacks, so the reset runs there after the delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExecuting = false;
            }
        }, 1000);
        return true;
    }

    //------------------------------------------------------------>> On Create <<--------------------------------------------------------------------------
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animals);
        // Binding must come before init, because init and the ad loaders read the @BindView fields
        // straight away.
        ButterKnife.bind(this);
        // Shared static flag, set to true here and again at back press, pause, resume and destroy.
        Utils.isNative =true;

        //------------------------------------------------------> Interstatial Ads count here <-----------------------------------------------------------------------
        prefManager = new PrefManager(AnimalsActivity.this);
        // Reads, increments and stores the persisted counter, so the first visit stores 1 and the
        // second stores 2; a retry through init leaves the counter unchanged.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0);
        downloadPosition++;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);

        dataView.setVisibility(View.VISIBLE);

        init();
    }

    //------------------------------------------------------> Initialization part here <-----------------------------------------------------------------------
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Runs on first start and on every retry from the connection view, so it first puts the
        // screen back into the loading state.
        category = getIntent().getStringExtra(Utils.CATEGORIES);
        loaderView.showLoading();
        loadingView.setVisibility(View.VISIBLE);
        connectionView.setVisibility(View.GONE);
        flipperView.setVisibility(View.GONE);
        // Paging stays disabled until the list arrives; onResponse enables both buttons again.
        next.setClickable(false);
        previous.setClickable(false);

        //--------------------------------------------------------->  Static banner ads list <-----------------------------------------------------------
        bannerStaticAdView = Temp.bannerStaticAdView;
      //--------------------------------------------------------->  Banner and interstitial ads <-----------------------------------------------------------------
        loadAds();
      //------------------------------------------------------> Data call part here <-----------------------------------------------------------------------
        getAnimalList();
        // The title and swipe listener are set without waiting for the request, whose callbacks
        // run later.
        setTitleText();
        listeners();
    }

   //------------------------------------------------------> Swipe gesture listener set here <-----------------------------------------------------------------------
    @SuppressLint("ClickableViewAccessibility")
    private void listeners() {
        // A left swipe pages forward and a right swipe pages back, checked against the same flags
        // as the buttons, so a swipe past either end is ignored.
        gesture_view.setOnTouchListener(new OnSwipeTouchListener(AnimalsActivity.this) {
            @Override
            public void onSwipeLeft() {
                if (isNext) onClickNext();
            }

            @Override
            public void onSwipeRight() {
                if (isPrevious) onClickPrevious();
            }
        });
    }

    //------------------------------------------------------> Category wise title set here <-----------------------------------------------------------------------
    private void setTitleText() {
        try {
            // Switching on a null String throws NullPointerException, so without a category extra
            // the catch logs it and the title is left unchanged.
            switch (category) {
                case "all":
                    titleText.setText("ALL ANIMALS");
                    break;
                case "farm":
                    titleText.setText("FARM ANIMALS");
                    break;
                case "birds":
                    titleText.setText("BIRDS ANIMALS");
                    break;
                case "insects":
                    titleText.setText("INSECTS ANIMALS");
                    break;
                case "sea":
                    titleText.setText("SEA ANIMALS");
                    break;
                case "wild":
                    titleText.setText("WILD ANIMALS");
                    break;
                default:
                    titleText.setText("");
                    break;
            }
        } catch (Exception e) {
            Log.d("AnimalActivity+++", "Glide Error--:" + e);
        }
    }

    //------------------------------------------------------> API calling part here <-----------------------------------------------------------------------
    private void getAnimalList() {
        // Checks the connection first: when offline, no request is made and the else branch shows
        // the retry view directly.
        if (Utils.isConnectingToInternet(AnimalsActivity.this)) {
            // Cleared before each request, so a retry does not append a second copy of the animals
            // or colours.
            animalDataList.clear();
            colorList.clear();

            // Requests the category list with the slug as a query parameter and parses the body
            // into AllAnimal objects at low priority, tagged with this activity so
            // AndroidNetworking can cancel it by tag.
            AndroidNetworking.get(Utils.BASE_URL + Utils.ANIMAL_LIST_URL)
                    .addQueryParameter("slug", category)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObjectList(AllAnimal.class, new ParsedRequestListener<List<AllAnimal>>() {
                        @Override
                        public void onResponse(List<AllAnimal> animal) {
                            Log.d("AnimalsActivity---", "AnimalDataList Size : " + animal.size());
                            // An empty list changes nothing, so the loader stays visible and
                            // paging stays disabled.
                            if (!animal.isEmpty()) {
                                try {
                                    animalDataList.addAll(animal);
                                    loaderView.hideLoading();
                                    loadingView.setVisibility(View.GONE);
                                    connectionView.setVisibility(View.GONE);
                                    flipperView.setVisibility(View.VISIBLE);
                                    next.setClickable(true);
                                    previous.setClickable(true);
                                    // Runs only after the animals are stored and the flipper is
                                    // visible, because it reads animalDataList to build the pages.
                                    setFlipperContent();
                                } catch (Exception e) {
                                    Log.d("AnimalActivity+++", "Glide Error--:" + e);
                                }

                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // As offline, the connection view replaces the loader, so the user can
                            // retry.
                            loaderView.hideLoading();
                            loadingView.setVisibility(View.GONE);
                            connectionView.setVisibility(View.VISIBLE);
                            Log.d("AnimalActivity---", "Error : " + anError.getMessage());

                            // These checks are independent and only log: a 404 logs both the
                            // page-not-found line and the generic status line, and a 500 logs the
                            // server line plus the generic one.
                            if (anError.getErrorCode() == 500) {
                                Log.d("MYLOG", "Server is not responding! try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.d("MYLOG", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200) {
                                Log.d("MYLOG", "ERROR! Response status is" + anError.getErrorCode());
                            }
                        }
                    });
        } else {
            // The offline path matches onError and also hides the flipper, leaving only the
            // connection view to tap.
            loaderView.hideLoading();
            loadingView.setVisibility(View.GONE);
            connectionView.setVisibility(View.VISIBLE);
            flipperView.setVisibility(View.GONE);
        }
    }

  //------------------------------------------------------> Admob Banner Ad ads Inter Statial Ads call here <-----------------------------------------------------------------------
    private void loadAds() {
        // The static image banner loads whatever Utils.isEnableAds is; the AdMob banner and the
        // interstitial load only when it is true.
        loadStaticBannerAds();
        if (Utils.isEnableAds) {
          loadBottomAds();
            loadInterstitialAds();
        }
    }
 //------------------------------------------------------> Banner Ad ads Call here <-----------------------------------------------------------------------
    private void loadBottomAds() {
        // A retry from the connection view comes here again: the banner added before goes first.
        if (bannerView != null) {
            bannerView.destroy();
            bottomView.removeView(bannerView);
        }
        // Builds a new AdView in code with the standard banner size and the Utils.New_Banner unit,
        // adds it to bottomView, and stores it as bannerView so onDestroy releases this one.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Utils.New_Banner);
       bannerView = adView;
       bottomView.addView(adView);
        // AdmobBannerHelper receives both the AdMob view and the static image container.
        AdmobBannerHelper.load(bannerView, adContainer);

    }
  //------------------------------------------------------> Inter statial ads Call here <-----------------------------------------------------------------------
    private void loadInterstitialAds() {
        // Whether the interstitial shows depends only on the persisted counter; the ad object is
        // the static one held by SplashScreen.
        if (Utils.isInterstitialWithCountAds(downloadPosition)) {
            SplashScreen.interstitialAd.show();
        }
    }
  //------------------------------------------------------> Static Banner ads Call here <-----------------------------------------------------------------------
    private void loadStaticBannerAds() {
        // Also called from onResume, so each return to the screen picks a new random banner.
        if (adContainer != null) {
            try {
                if (bannerStaticAdView.size() > 0) {
                    // Math.random() lies in [0, 1), so the index falls in 0..size-1; with three
                    // banners and a random value of 0.7 it is (int)2.1 = 2. Keeping it in
                    // randomBannerInt lets a tap open the link of the banner that is shown.
                    randomBannerInt = (int)(bannerStaticAdView.size() * Math.random());
                    // Skips the load while the activity is finishing, since Glide rejects loads
                    // for a destroyed activity.
                    if (!isFinishing()) {
                        Glide.with(AnimalsActivity.this)
                                .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                                .placeholder(R.drawable.dummy_ad_type).into(adContainer);
                    }
                }
            } catch (Exception e) {
                Log.d("AnimalActivity+++", "loadStaticBannerAds()-- Exceptions--:" + e);
            }
        }
    }

   //------------------------------------------------------> Setter part here <-----------------------------------------------------------------------
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setFlipperContent() {
        // Adds the thirteen colours once per animal, so colorList holds 13 × n entries repeating
        // in order; index i then gives colour i mod 13, so animal 14 gets colorBg2.
        for (int i = 0; i < animalDataList.size(); i++) {
            colorList.add(getResources().getColor(R.color.colorBg1));
            colorList.add(getResources().getColor(R.color.colorBg2));
            colorList.add(getResources().getColor(R.color.colorBg3));
            colorList.add(getResources().getColor(R.color.colorBg4));
            colorList.add(getResources().getColor(R.color.colorBg5));
            colorList.add(getResources().getColor(R.color.colorBg6));
            colorList.add(getResources().getColor(R.color.colorBg7));
            colorList.add(getResources().getColor(R.color.colorBg8));
            colorList.add(getResources().getColor(R.color.colorBg9));
            colorList.add(getResources().getColor(R.color.colorBg10));
            colorList.add(getResources().getColor(R.color.colorBg11));
            colorList.add(getResources().getColor(R.color.colorBg12));
            colorList.add(getResources().getColor(R.color.colorBg13));
        }
        // Each flipper page holds up to four animals; i advances once per filled tile
        for (int i = 0; i < animalDataList.size(); i++) {
            if (i < animalDataList.size()) {
                // Inflates and adds one sound_flipper page per pass. After the fourth tile the
                // loop's own i++ moves i to the first animal of the next page, so five animals
                // make two pages, and the second holds only animal 4.
                final View view = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sound_flipper, null);
                flipperView.addView(view);
                secondRowView = view.findViewById(R.id.ll_second_row);
                nativeAdView = view.findViewById(R.id.ll_native_view);
                staticImage = view.findViewById(R.id.iv_static);
                adContainerFrameLayout = view.findViewById(R.id.native_ad_container);
                llNative_ad_container = view.findViewById(R.id.llNative_ad_container);
                image1 = view.findViewById(R.id.iv_image_1);
                image_bg1 = view.findViewById(R.id.iv_bg);
                try {
                    // A failed tint is only logged; the tile still gets its name, image and click
                    // listener.
                    image_bg1.setImageTintList(ColorStateList.valueOf(colorList.get(i)));
                } catch (Exception e) {
                    Log.d("AnimalActivity+++", "Glide Error--:" + e);
                }
                text1 = view.findViewById(R.id.tv_text1);
                view1 = view.findViewById(R.id.rl_view1);

                text1.setText(animalDataList.get(i).getName());

                if (!isFinishing()) {
                    try {
                        Glide.with(AnimalsActivity.this)
                                .load(Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage())
                                .override(400, 400)
                                .into(image1);
                    } catch (Exception e) {
                        Log.d("AnimalActivity+++", "Glide Error--:" + e);
                    }
                }

                // The paths go into final locals because the click listeners capture them while i
                // keeps changing.
                final String imagePath1 = Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage();
                String musicOne = animalDataList.get(i).getSound();
                // An empty sound name is passed on as an empty string rather than the bare base
                // URL; sound files are joined to the same IMAGE_BASE_URL as images.
                final String soundPath1 = musicOne.isEmpty() ? "" : Utils.IMAGE_BASE_URL + animalDataList.get(i).getSound();

                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the shared processExecuting guard, so a tap on any tile inside the
                        // validation window after an accepted tap is ignored.
                        if (checkClickValidation()) {
                            view.startAnimation(buttonClick);
                            Intent intent = new Intent(AnimalsActivity.this, AnimalsSoundActivity.class);
                            intent.putExtra(Utils.ANIMATED_IMAGE_PATH, imagePath1);
                            intent.putExtra(Utils.ANIMATED_MUSIC_PATH, soundPath1);
                            startActivity(intent);
                        }
                    }
                });

                // Moves to the next animal for the second tile; if the list ends here, the later
                // tiles keep whatever the layout gives them.
                i++;
                if (i < animalDataList.size()) {
                    image2 = view.findViewById(R.id.iv_image_2);
                    text2 = view.findViewById(R.id.tv_text2);
                    view2 = view.findViewById(R.id.rl_view2);
                    text2.setText(animalDataList.get(i).getName());
                    image_bg2 = view.findViewById(R.id.iv_bg2);
                    try {
                        // Only the second tile also gets the round drawable as its background
                        // before tinting.
                        image_bg2.setBackground(getResources().getDrawable(R.drawable.round));
                        image_bg2.setImageTintList(ColorStateList.valueOf(colorList.get(i)));
                    } catch (Exception e) {
                        Log.d("AnimalActivity+++", "Glide Error--:" + e);
                    }
                    if (!isFinishing()) {
                        try {
                            Glide.with(AnimalsActivity.this)
                                    .load(Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage())
                                    .override(400, 400)
                                    .into(image2);
                        } catch (Exception e) {
                            Log.d("AnimalActivity+++", "Glide Error--:" + e);
                        }

                        final String imagePath2 = Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage();
                        String musicTwo = animalDataList.get(i).getSound();
                        final String soundPath2 = musicTwo.isEmpty() ? "" : Utils.IMAGE_BASE_URL + animalDataList.get(i).getSound();
                        view2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkClickValidation()) {
                                    view.startAnimation(buttonClick);
                                    Intent intent = new Intent(AnimalsActivity.this, AnimalsSoundActivity.class);
                                    intent.putExtra(Utils.ANIMATED_IMAGE_PATH, imagePath2);
                                    intent.putExtra(Utils.ANIMATED_MUSIC_PATH, soundPath2);
                                    startActivity(intent);
                                }
                            }
                        });

                        // The third and fourth tiles are nested inside the isFinishing check, so
                        // they are filled only while the activity is not finishing.
                        i++;
                        if (i < animalDataList.size()) {
                            image3 = view.findViewById(R.id.iv_image_3);
                            text3 = view.findViewById(R.id.tv_text3);
                            view3 = view.findViewById(R.id.rl_view3);
                            text3.setText(animalDataList.get(i).getName());
                            image_bg3 = view.findViewById(R.id.iv_bg3);
                            try {
                                image_bg3.setImageTintList(ColorStateList.valueOf(colorList.get(i)));
                            } catch (Exception e) {
                                Log.d("AnimalActivity+++", "Glide Error--:" + e);
                            }
                            if (!isFinishing()) {
                                try {
                                    Glide.with(AnimalsActivity.this)
                                            .load(Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage())
                                            .override(400, 400)
                                            .into(image3);
                                } catch (Exception e) {
                                    Log.d("AnimalActivity+++", "Glide Error--:" + e);
                                }
                            }
                            final String imagePath3 = Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage();
                            String musicThree = animalDataList.get(i).getSound();
                            final String soundPath3 = musicThree.isEmpty() ? "" : Utils.IMAGE_BASE_URL + animalDataList.get(i).getSound();
                            view3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (checkClickValidation()) {
                                        view.startAnimation(buttonClick);
                                        Intent intent = new Intent(AnimalsActivity.this, AnimalsSoundActivity.class);
                                        intent.putExtra(Utils.ANIMATED_IMAGE_PATH, imagePath3);
                                        intent.putExtra(Utils.ANIMATED_MUSIC_PATH, soundPath3);
                                        startActivity(intent);
                                    }
                                }
                            });

                            i++;
                            if (i < animalDataList.size()) {
                                image4 = view.findViewById(R.id.iv_image_4);
                                text4 = view.findViewById(R.id.tv_text4);
                                view4 = view.findViewById(R.id.rl_view4);
                                image_bg4 = view.findViewById(R.id.iv_bg4);
                                try {
                                    image_bg4.setImageTintList(ColorStateList.valueOf(colorList.get(i)));
                                } catch (Exception e) {
                                    Log.d("AnimalActivity+++", "Glide Error--:" + e);
                                }
                                if (!isFinishing()) {
                                    try {
                                        Glide.with(AnimalsActivity.this)
                                                .load(Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage())
                                                .override(400, 400)
                                                .into(image4);
                                    } catch (Exception e) {
                                        Log.d("AnimalActivity+++", "Glide Error--:" + e);
                                    }
                                }
                                text4.setText(animalDataList.get(i).getName());

                                final String imagePath4 = Utils.IMAGE_BASE_URL + animalDataList.get(i).getImage();
                                // Same empty-sound rule as the other tiles, written inline.
                                final String soundPath4 = animalDataList.get(i).getSound().isEmpty() ? "" : Utils.IMAGE_BASE_URL + animalDataList.get(i).getSound();
                                view4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (checkClickValidation()) {
                                            view.startAnimation(buttonClick);
                                            Intent intent = new Intent(AnimalsActivity.this, AnimalsSoundActivity.class);
                                            intent.putExtra(Utils.ANIMATED_IMAGE_PATH, imagePath4);
                                            intent.putExtra(Utils.ANIMATED_MUSIC_PATH, soundPath4);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    //------------------------------------------------------> Click code for button click active here <-----------------------------------------------------------------------
    @Override
    public boolean checkClickValidation() {
        // Same debounce pattern as checkValidation, overriding BaseActivity's version, but with
        // its own flag and the Utils.click_time_validation delay.
        if (processExecuting) {
            return false;
        }
        processExecuting = true;

        new Handler().postDelayed(new Runnable() {
            public void run() {
                processExecuting = false;
            }
        }, Utils.click_time_validation);

        return true;
    }

    //------------------------------------------------------> Next button Click here actions <-----------------------------------------------------------------------
    @OnClick(R.id.btn_next)
    public void onClickNext() {
        if (isNext) {
            // Any forward step leaves page 0 behind, so going back becomes valid.
            isPrevious = true;
            next.startAnimation(buttonClick);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
            // The animations are set before every step because the previous direction may have
            // replaced them with the reverse pair.
            flipperView.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_left));
            flipperView.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_from_left));
            flipperView.showNext();
            // With three pages, a step from page 1 shows page 2, which equals getChildCount() - 1,
            // so the next button hides, and further next taps and left swipes do nothing.
            if (flipperView.getDisplayedChild() == flipperView.getChildCount() - 1) {
                previous.setVisibility(View.VISIBLE);
                next.setVisibility(View.INVISIBLE);
                isNext = false;
            }
        }
    }

    //------------------------------------------------------> Previous button Click here actions <-----------------------------------------------------------------------
    @OnClick(R.id.btn_pre)
    public void onClickPrevious() {
        // Any backward step makes next valid again; reaching page 0 hides the previous button and
        // clears isPrevious.
        if (isPrevious) {
            previous.startAnimation(buttonClick);
            isNext = true;
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
            flipperView.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right));
            flipperView.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_from_right));
            flipperView.showPrevious();
            if (flipperView.getDisplayedChild() == 0) {
                previous.setVisibility(View.INVISIBLE);
                next.setVisibility(View.VISIBLE);
                isPrevious = false;
            }
        }
    }

    //------------------------------------------------------> Back button Click here actions <-----------------------------------------------------------------------
    @OnClick(R.id.ib_back)
    public void onClickBack() {
        backView.startAnimation(buttonClick);
        onBackPressed();
    }

    //------------------------------------------------------> Home button Click here actions <-----------------------------------------------------------------------
    @OnClick(R.id.btn_home)
    public void onClickHome() {
       homeCardView.startAnimation(buttonClick);
        // openHomeActivity is inherited from BaseActivity.
        openHomeActivity(this);
    }

    //------------------------------------------------------> Back press closes this screen <-----------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Replaces the default back handling: it sets the shared flag and then finishes only this
        // activity.
        Utils.isNative=true;
        finish();
    }

  //------------------------------------------------------> Connection Click part here <-----------------------------------------------------------------------
    @OnClick(R.id.connection_view)
    public void onClickConnection() {
        // Retry: a debounced tap reruns init, which shows the loader again, reloads the ads (the
        // interstitial check uses the unchanged counter) and requests the list once more.
        if (checkClickValidation())
            init();
    }


  //------------------------------------------------------> Static Banner ads Click Actions <-----------------------------------------------------------------------
    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        // Uses the one-second checkValidation guard rather than the tile guard, so banner taps and
        // tile taps debounce separately.
        if (checkValidation()) {
            ImageView staticBanner = findViewById(R.id.ad_container);
            staticBanner.startAnimation(buttonClick);
            try {
                if (bannerStaticAdView.size() > 0) {
                    // randomBannerInt is the index chosen in loadStaticBannerAds, so the store
                    // link belongs to the image on screen; any exception, such as a null URL, is
                    // caught and logged.
                    openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
                }
            } catch (Exception e) {
                Log.e("AnimalsActivity++", "onClickStaticBanner()--Exceptions--" + e);
            }
        }
    }


   //------------------------------------------------------> Open side of Static Banner Ads Actions here <-----------------------------------------------------------------------
    public void openPlayWeb(String url) {
        // Without a connection, a toast is shown and nothing is opened.
        if (!Utils.isConnectingToInternet(AnimalsActivity.this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // ACTION_VIEW lets the system pick the app for the link; if starting it throws, for
            // example because no app handles it, the exception is logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.d("AnimalActivity+++", "onClickStaticAds Error--:" + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.isNative=true;
        try {
            // Releases the AdMob banner that loadBottomAds created.
            if (bannerView != null) {
                bannerView.destroy();
            }
            // The native ad helper is released through a static call.
            AdmobNativeHelper.onDestroy();
            // Last: Glide refuses an activity that is already destroyed
            Glide.with(AnimalsActivity.this).pauseRequests();
        } catch (Exception e) {
            Log.d("StartActivity+++", "Glide Error--:" + e);
        }
    }

    @Override
    public void onPause() {
        Utils.isNative=true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.isNative=true;
        // Reloading here picks a new random static banner each time the screen comes back to the
        // foreground and updates randomBannerInt to match.
        loadStaticBannerAds();
    }
}
