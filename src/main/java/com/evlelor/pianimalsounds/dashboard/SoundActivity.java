/*
 * Shows six category cards, each filled with a name and an image from the category list, and opens
 * the matching animal list when a card or its button is tapped. The list comes from the shared
 * Temp cache or, when that is empty and the device is online, from the categories endpoint, whose
 * result fills the cache for later screens. Ads run beside this: a random static banner chosen
 * from Temp.bannerStaticAdView, and, when ads are enabled, an AdMob banner and a count-based
 * interstitial. Tapping a card passes its displayed name to checkViewType, so the card names must
 * match the switch labels for navigation to happen.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.BannerStaticAd;
import com.evlelor.pianimalsounds.model.CategoriesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The R.id values used in the ButterKnife annotations trip the lint check for non-constant
 * resource ids, so it is silenced for the whole class.
 */
@SuppressLint("NonConstantResourceId")
public class SoundActivity extends BaseActivity {

    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.ib_back)
    public ImageView backView;

    @BindView(R.id.ll_dataView)
    public LinearLayout dataView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;

    @BindView(R.id.iv_all_animal)
    public ImageView allAnimalImage;
    @BindView(R.id.tv_all_animal)
    public TextView allAnimalText;
    @BindView(R.id.iv_farm_animal)
    public ImageView farmAnimalImage;
    @BindView(R.id.tv_farm_animal)
    public TextView farmAnimalText;
    @BindView(R.id.iv_see_animal)
    public ImageView seaAnimalImage;
    @BindView(R.id.tv_see_animal)
    public TextView seaAnimalText;
    @BindView(R.id.iv_insect_animal)
    public ImageView insectAnimalImage;
    @BindView(R.id.tv_insect_animal)
    public TextView insectAnimalText;
    @BindView(R.id.iv_bird_animal)
    public ImageView birdAnimalImage;
    @BindView(R.id.tv_bird_animal)
    public TextView birdAnimalText;
    @BindView(R.id.iv_wild_animal)
    public ImageView wildAnimalImage;
    @BindView(R.id.tv_wild_animal)
    public TextView wildAnimalText;
    @BindView(R.id.cv_all_animal)
    public CardView allAnimal;
    @BindView(R.id.cv_farm_animal)
    public CardView farmAnimal;
    @BindView(R.id.cv_see_animal)
    public CardView seaAnimal;
    @BindView(R.id.cv_insects)
    public CardView insectsAnimal;
    @BindView(R.id.cv_birds_animal)
    public CardView birdsAnimal;
    @BindView(R.id.cv_wild_animal)
    public CardView wildAnimal;

    /**
     * Flag behind the one-second tap guard in checkValidation; true while a tap from the last
     * second is still being handled.
     */
    public boolean isExecuting = false;
    /**
     * Count of openings of this screen, stored in preferences, and the value that decides when the
     * interstitial is shown.
     */
    public int downloadPosition = 0;

    /**
     * Shared by every tap animation; it fades a view from full opacity to 80 percent.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * Index of the static banner now on screen, so a tap on the banner opens the link of the image
     * the user saw.
     */
    public int randomBannerInt;
    /**
     * After init this refers to the shared Temp.categoriesList, not to the empty list set here.
     */
    public ArrayList<CategoriesInfo> categoriesDataList = new ArrayList<>();
    public PrefManager prefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);

        ButterKnife.bind(this);

        ///// get position for ads
        prefManager = new PrefManager(this);
        // Reads the stored count, adds one and saves it back, so the count grows by one on each
        // creation; a first launch stores 1.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0) + 1;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);

        Utils.isNative = true;

        // init runs after ButterKnife.bind, because it writes to the bound views right away.
        init();

    }

    private void init() {

        // The data view is shown before any categories arrive, so when the device is offline and
        // the cache is empty the cards keep their layout contents.
        dataView.setVisibility(View.VISIBLE);
        // Must be set before loadAds(), because loadStaticBannerAds() picks from this list; it is
        // the shared Temp list itself, not a copy.
        bannerStaticAdView = Temp.bannerStaticAdView;
        // loadAds also calls loadStaticBannerAds, and onResume runs it again right after onCreate,
        // so on first start the banner is picked twice and the second pick is the one shown.
        loadAds();

        // The cache path reads indices 0 to 5, one for each card, so the list is expected to hold
        // at least six entries in that order.
        if (Temp.categoriesList.size() > 0) {
            categoriesDataList = Temp.categoriesList;

            if (!isFinishing()) {
                try {
                    // Each image is decoded at 400 by 400 pixels; the try keeps a Glide failure
                    // from stopping the setText calls that follow.
                    Glide.with(SoundActivity.this)
                            .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(0).getImage())
                            .override(400,400)
                            .into(allAnimalImage);
                } catch (Exception ignored) {
                }
            }
            allAnimalText.setText(categoriesDataList.get(0).getName());
            if (!isFinishing()) {
                try {
                    Glide.with(SoundActivity.this)
                            .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(1).getImage())
                            .override(400,400)
                            .into(farmAnimalImage);
                } catch (Exception ignored) {}
            }
            farmAnimalText.setText(categoriesDataList.get(1).getName());
            if (!isFinishing()) {
                try {
                    Glide.with(SoundActivity.this)
                            .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(2).getImage())
                            .override(400,400)
                            .into(seaAnimalImage);
                } catch (Exception ignored) {}
            }
            seaAnimalText.setText(categoriesDataList.get(2).getName());
            if (!isFinishing()) {
                try {
                    Glide.with(SoundActivity.this)
                            .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(3).getImage())
                            .override(400,400)
                            .into(insectAnimalImage);
                } catch (Exception ignored) {}
            }
            insectAnimalText.setText(categoriesDataList.get(3).getName());
            if (!isFinishing()) {
                try {
                    Glide.with(SoundActivity.this)
                            .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(4).getImage())
                            .override(400,400)
                            .into(birdAnimalImage);
                } catch (Exception ignored) {}
            }
            birdAnimalText.setText(categoriesDataList.get(4).getName());
            if (!isFinishing()) {
                try {
                    Glide.with(SoundActivity.this)
                            .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(5).getImage())
                            .override(400,400)
                            .into(wildAnimalImage);
                } catch (Exception ignored) {}
            }
            wildAnimalText.setText(categoriesDataList.get(5).getName());
        } else {
            if (Utils.isConnectingToInternet(this)) {
                // Clears the shared cache before the request, so the network result is the only
                // content that lands in it.
                Temp.categoriesList.clear();

                AndroidNetworking.get(Utils.BASE_URL + Utils.ANIMAL_CATEGORIES_URL)
                        .setTag(this)
                        .setPriority(Priority.LOW)
                        .build()
                        .getAsObjectList(CategoriesInfo.class, new ParsedRequestListener<List<CategoriesInfo>>() {
                            @Override
                            public void onResponse(List<CategoriesInfo> animalDataLists) {
                                Log.d("AnimalsActivity---", "AnimalDataList Size : " + animalDataLists.size());
                                // An empty response leaves the cache empty and the cards
                                // untouched; the next visit will request again.
                                if (!animalDataLists.isEmpty()) {
                                    // Filling the shared cache lets the next opening of this
                                    // screen take the cached path without a request.
                                    Temp.categoriesList.addAll(animalDataLists);
                                    categoriesDataList = Temp.categoriesList;

                                    if (!isFinishing()) {
                                        try {
                                            Glide.with(SoundActivity.this)
                                                    .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(0).getImage())
                                                    .override(400,400)
                                                    .into(allAnimalImage);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    allAnimalText.setText(categoriesDataList.get(0).getName());
                                    if (!isFinishing()) {
                                        try {
                                            Glide.with(SoundActivity.this)
                                                    .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(1).getImage())
                                                    .override(400,400)
                                                    .into(farmAnimalImage);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    farmAnimalText.setText(categoriesDataList.get(1).getName());
                                    if (!isFinishing()) {
                                        try {
                                            Glide.with(SoundActivity.this)
                                                    .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(2).getImage())
                                                    .override(400,400)
                                                    .into(seaAnimalImage);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    seaAnimalText.setText(categoriesDataList.get(2).getName());
                                    if (!isFinishing()) {
                                        try {
                                            Glide.with(SoundActivity.this)
                                                    .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(3).getImage())
                                                    .override(400,400)
                                                    .into(insectAnimalImage);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    insectAnimalText.setText(categoriesDataList.get(3).getName());
                                    if (!isFinishing()) {
                                        try {
                                            Glide.with(SoundActivity.this)
                                                    .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(4).getImage())
                                                    .override(400,400)
                                                    .into(birdAnimalImage);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    birdAnimalText.setText(categoriesDataList.get(4).getName());
                                    if (!isFinishing()) {
                                        try {
                                            Glide.with(SoundActivity.this)
                                                    .load(Utils.IMAGE_BASE_URL + categoriesDataList.get(5).getImage())
                                                    .override(400,400)
                                                    .into(wildAnimalImage);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    wildAnimalText.setText(categoriesDataList.get(5).getName());
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                Log.d("MainActivity---", "Error : " + anError.getMessage());
                                // The checks are independent, so a 404 logs both its own line and
                                // the general status line, and a 500 does the same.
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
            }
        }
    }

    /**
     * The static banner loads whether or not ads are enabled; the AdMob banner and the
     * interstitial only load when Utils.isEnableAds is set.
     */
    private void loadAds() {

        loadStaticBannerAds();

        if (Utils.isEnableAds) {

            loadBottomAds();

            // The interstitial kept by SplashScreen is shown only when Utils accepts the current
            // downloadPosition.
            if (Utils.isInterstitialWithCountAds(downloadPosition)) {
                SplashScreen.interstitialAd.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared flag each time the screen comes back, and a new static banner is
        // picked on each return.
        Utils.isNative = true;
        loadStaticBannerAds();
    }

    private void loadBottomAds() {
        // A fresh banner is built in code and put into bannerView, replacing the bound view, so
        // onDestroy destroys the banner that was added to bottomView.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Utils.New_Banner);
        bannerView = adView;
        bottomView.addView(bannerView);

        AdmobBannerHelper.load(bannerView, adContainer);
    }

    private void loadStaticBannerAds() {
        /// set static banner...
        try {
            if (adContainer != null) {
                if (bannerStaticAdView.size() > 0) {
                    // Math.random is below 1, so the index runs from 0 to size minus 1; with three
                    // banners and a random value of 0.7 it is int(2.1) = 2.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    if (!isFinishing()) {
                        Glide.with(SoundActivity.this)
                                .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                                .placeholder(R.drawable.dummy_ad_type)
                                .into(adContainer);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("AnimalActivity+++", "loadStaticBannerAds()-- Error--:" + e);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back presses and the back icon both end here.
        Utils.isNative = true;
        finish();
    }

    /**
     * Lets one call through per second: the first call sets the flag and returns true, and calls
     * in the next 1000 ms return false until the posted Runnable clears the flag on the thread
     * that made the call.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        }
        isExecuting = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExecuting = false;
            }
        }, 1000);
        return true;
    }

    /**
     * The URL opens in whatever app handles ACTION_VIEW for it; a failure such as no handler is
     * logged and the screen stays as it is.
     */
    public void openPlayWeb(String appStoreURL) {
        if (Utils.isConnectingToInternet(this)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreURL)));
            } catch (Exception e) {
                Log.d("SoundActivity+++","onClickStaticAds Error--:"+e);

            }
        } else {
            // Without a connection nothing is opened, and the user gets a short toast.
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Utils.isNative = true;
            // Null only if a bound view is missing; otherwise this is the AdView added in
            // loadBottomAds.
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobNativeHelper.onDestroy();
            // Last: Glide refuses an activity that is already destroyed
            Glide.with(SoundActivity.this).pauseRequests();
        } catch (Exception e) {
            Log.d("StartActivity+++","Glide Error--:"+e);
        }
    }

    /*  set on click listener */
    @OnClick(R.id.ib_back)
    public void onClickBack() {
        // The back icon and all six cards share the checkClickValidation guard; the static banner
        // uses checkValidation instead.
        if (checkClickValidation()) {
            backView.startAnimation(buttonClick);
            onBackPressed();
        }
    }

    /*  set on click listener */
    @OnClick(R.id.cv_all_animal)
    public void onClickAllAnimal() {
        if (checkClickValidation()) {
            allAnimal.startAnimation(buttonClick);
            // The text now on the card, which came from the category name, decides where the tap
            // leads; see checkViewType.
            checkViewType(allAnimalText.getText().toString());
        }
    }

    /*  set on click listener */
    @OnClick(R.id.cv_farm_animal)
    public void onClickFarmAnimal() {
        if (checkClickValidation()) {
            farmAnimal.startAnimation(buttonClick);
            checkViewType(farmAnimalText.getText().toString());
        }
    }

    /*  set on click listener */
    @OnClick(R.id.cv_see_animal)
    public void onClickSeaAnimal() {
        if (checkClickValidation()) {
            seaAnimal.startAnimation(buttonClick);
            checkViewType(seaAnimalText.getText().toString());
        }
    }

    /*  set on click listener */
    @OnClick(R.id.cv_insects)
    public void onClickInsects() {
        if (checkClickValidation()) {
            insectsAnimal.startAnimation(buttonClick);
            checkViewType(insectAnimalText.getText().toString());
        }
    }

    /*  set on click listener */
    @OnClick(R.id.cv_birds_animal)
    public void onClickBirdsAnimal() {
        if (checkClickValidation()) {
            birdsAnimal.startAnimation(buttonClick);
            checkViewType(birdAnimalText.getText().toString());
        }
    }

    /*  set on click listener */
    @OnClick(R.id.cv_wild_animal)
    public void onClickWildAnimal() {
        if (checkClickValidation()) {
            wildAnimal.startAnimation(buttonClick);
            checkViewType(wildAnimalText.getText().toString());
        }
    }

    /*  set on click listener */
    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        // The banner tap is guarded for one second, so a double tap opens the store link once.
        if (checkValidation()) {
            findViewById(R.id.ad_container).startAnimation(buttonClick);
            // With no static banners cached nothing is shown and a tap does nothing, which also
            // keeps randomBannerInt from indexing an empty list.
            if (bannerStaticAdView.size() > 0) {
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            }
        }
    }

    /**
     * Each button calls its card's handler, so both share the same tap guard, animation and
     * routing.
     */
    @OnClick(R.id.button_all_animals)
    public void onClickButtonAllAnimals() {
        onClickAllAnimal();
    }

    @OnClick(R.id.button_farm_animals)
    public void onClickButtonFarmAnimals() {
        onClickFarmAnimal();
    }

    @OnClick(R.id.button_see_animals)
    public void onClickButtonSeaAnimals() {
        onClickSeaAnimal();
    }

    @OnClick(R.id.button_insects)
    public void onClickButtonInsects() {
        onClickInsects();
    }

    @OnClick(R.id.button_birds)
    public void onClickButtonBirds() {
        onClickBirdsAnimal();
    }

    @OnClick(R.id.button_wild_animals)
    public void onClickButtonWildAnimals() {
        onClickWildAnimal();
    }

    /**
     * Maps an exact, case-sensitive card name to the key passed to checkAndOpenAllAnimal; for
     * example "Sea Animals" gives "sea".
     */
    private void checkViewType(String viewDesc) {
        switch (viewDesc) {
            case "All Animals":
                checkAndOpenAllAnimal("all");
                break;
            case "Farm Animals":
                checkAndOpenAllAnimal("farm");
                break;
            case "Sea Animals":
                checkAndOpenAllAnimal("sea");
                break;
            case "Insects":
                checkAndOpenAllAnimal("insects");
                break;
            case "Birds":
                checkAndOpenAllAnimal("birds");
                break;
            case "Wild Animals":
                checkAndOpenAllAnimal("wild");
                break;
            // Any other text, such as a server name that differs from these labels or the layout
            // text from before categories load, opens nothing.
            default:
                break;
        }
    }
}
