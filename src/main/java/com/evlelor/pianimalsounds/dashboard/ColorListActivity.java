/*
 * Shows a two-column grid of coloring-page images for one category named by the launching intent,
 * with ad slots around it. onCreate bumps a stored open counter, reads the category and calls
 * init, which shows the spinner, starts the ads and requests all category lists from the server.
 * The response handler fills seven lists of image URLs, stores each in Temp, and then
 * setLayoutManager picks the list that matches the category and attaches the adapter. The static
 * Utils.isNative flag is set false while this screen is in front and true when it pauses, closes
 * or is destroyed.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AdmobBannerHelper;
import com.evlelor.pianimalsounds.ad.AdmobNativeHelper;
import com.evlelor.pianimalsounds.adapter.ColorImageAdapter;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.BannerStaticAd;
import com.evlelor.pianimalsounds.model.ColorBookCategoryList;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class ColorListActivity extends BaseActivity {

    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    @BindView(R.id.llNative_ad_container)
    public LinearLayout llNative_ad_container;
    @BindView(R.id.iv_static_top)
    public ImageView staticImage;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.tv_titletext)
    public TextView titleText;
    @BindView(R.id.ib_back)
    public ImageView backView;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;

    @BindView(R.id.rv_colorImagesView)
    public RecyclerView colorImagesRecyclerView;
    @BindView(R.id.spin_kit)
    public SpinKitView loadingView;
    @BindView(R.id.nsv_scrollview)
    public NestedScrollView scrollview;


    public ColorImageAdapter colorImageAdapter;
    public PrefManager prefManager;

    public int downloadPosition = 0;
    /**
     * Category name from the intent extra, matched against the Utils.COLOR_BOOK_ constants in
     * setLayoutManager and shown as the title.
     */
    public String category = "";

    public ArrayList<ColorBookCategoryList> colorBookCategoryList = new ArrayList<>();

    /**
     * One list of full image URLs per category, filled from the server response; each list is also
     * stored in Temp by reference, so a later change to one is seen through the other.
     */
    public ArrayList<String> animalsList = new ArrayList<>();
    public ArrayList<String> birdList = new ArrayList<>();
    public ArrayList<String> cartoonsList = new ArrayList<>();
    public ArrayList<String> flowersList = new ArrayList<>();
    public ArrayList<String> fruitsList = new ArrayList<>();
    public ArrayList<String> abcdList = new ArrayList<>();
    public ArrayList<String> vegetablesList = new ArrayList<>();

    /**
     * Points at whichever category list setLayoutManager selects; until then it is the empty list
     * cleared in getColorImageList.
     */
    public ArrayList<String> dataList = new ArrayList<>();
    /**
     * Guard for checkValidation; it is true for one second after an accepted tap.
     */
    public boolean isExecuting = false;
    /**
     * Static banners to rotate; loadStaticAds and the banner click both do nothing while this is
     * empty.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * Index of the banner last shown, so a click opens the store link of the same banner that is
     * on screen.
     */
    public int randomBannerInt;
    /**
     * Fades from full to 20% opacity and is started on the back button as tap feedback.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.2F);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coloring_list);
        ButterKnife.bind(this);
        Utils.isNative = false;
        prefManager = new PrefManager(this);
        // This counts each opening of the screen, e.g. a stored 4 becomes 5 and is written back.
        // loadInterstitialAds passes the count to Utils.isInterstitialAds.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0);
        downloadPosition = downloadPosition + 1;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);
        category = getIntent().getStringExtra(Utils.COLOR_CATEGORIES);
        // Turns off nested scrolling on the grid so that the outer NestedScrollView scrolls the
        // whole page.
        ViewCompat.setNestedScrollingEnabled(colorImagesRecyclerView, false);
        // Posted rather than run at once, so the scroll to the top happens after the pending
        // layout pass.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
            }
        });
        init();
    }

    /**
     * Clears any earlier results and starts the request; the grid is built later, from the
     * response callback, not here.
     */
    private void getColorImageList()
    {
        dataList.clear();

        colorBookCategoryList.clear();
        getColorBookCategoryList(colorBookCategoryList);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Spinner shown and grid hidden until a response arrives; if the device is offline or the
        // request fails, the grid stays hidden.
        loadingView.setVisibility(View.VISIBLE);
        colorImagesRecyclerView.setVisibility(View.GONE);
        loadAds();
        getColorImageList();
    }

    /**
     * Static banners load whatever Utils.isEnableAds says; native and interstitial ads load only
     * when it is true.
     */
    private void loadAds() {
        loadStaticAds();
        if (Utils.isEnableAds) {
            loadNativeAds();
            loadInterstitialAds();
        }
    }

    /**
     * Creates an AdView in code, replaces the reference to the bound av_banner view with it and
     * adds it to the bottom bar; onDestroy destroys whichever AdView bannerView holds at that
     * time.
     */
    private void loadBannerAd() {
        bannerView = new AdView(ColorListActivity.this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(Utils.New_Banner);
        bottomView.addView(bannerView);
        AdmobBannerHelper.load(bannerView, adContainer);
    }

    private void loadInterstitialAds() {
        // Both checks must pass: the open count from onCreate must qualify, and the shared
        // SplashScreen interstitial must already be loaded, because nothing is loaded here.
        if (Utils.isInterstitialAds(downloadPosition)) {
            if (Utils.isInterstitialLoaded()) {
                SplashScreen.interstitialAd.show();
            }
        }
    }

    private void loadNativeAds() {
        Utils.isNative = false;
        AdmobNativeHelper.loadAd(this, adContainerFrameLayout, staticImage, Utils.New_Native);
    }

    private void loadStaticAds() {
        // adContainer is null once the bindings are cleared; any Glide failure is logged, not
        // thrown.
        if (adContainer != null) {
            try {
                if (bannerStaticAdView.size() > 0) {
                    // Math.random() lies in [0,1), so the index runs from 0 to size-1; with 3
                    // banners and 0.7, (int) 2.1 gives 2.
                    randomBannerInt = (int) (Math.random() * bannerStaticAdView.size());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).into(adContainer);
                }
            } catch (Exception e) {
                Log.e("ColorListActivity++", "loadStaticAds()--Exceptions--" + e.getMessage());
            }
        }
    }

    private void setLayoutManager() {
        try {
            // Only the seven known categories set dataList and the title; any other value leaves
            // dataList as the empty list, so the grid shows nothing.
            switch (category) {
                case Utils.COLOR_BOOK_BIRDS:
                    // dataList now refers to the category list itself, not a copy.
                    dataList = birdList;
                    titleText.setText(category);
                    break;
                case Utils.COLOR_BOOK_ANIMALS:
                    dataList = animalsList;
                    titleText.setText(category);
                    break;
                case Utils.COLOR_BOOK_CARTOONS:
                    dataList = cartoonsList;
                    titleText.setText(category);
                    break;
                case Utils.COLOR_BOOK_FLOWERS:
                    dataList = flowersList;
                    titleText.setText(category);
                    break;
                case Utils.COLOR_BOOK_FRUITS:
                    dataList = fruitsList;
                    titleText.setText(category);
                    break;
                case Utils.COLOR_BOOK_VEGETABLES:
                    dataList = vegetablesList;
                    titleText.setText(category);
                    break;
                case Utils.COLOR_BOOK_ABCD:
                    dataList = abcdList;
                    titleText.setText(category);
                    break;
            }
        } catch (Exception e) {
        }

        try {
            // The spinner hides one second after the grid becomes visible, so both are on screen
            // during that second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            }, 1000);
            colorImagesRecyclerView.setVisibility(View.VISIBLE);
            // The adapter gets the selected list; in two columns, 7 images fill 4 rows, with one
            // cell in the last row.
            colorImageAdapter = new ColorImageAdapter(this, dataList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            colorImagesRecyclerView.setLayoutManager(gridLayoutManager);
            colorImagesRecyclerView.setAdapter(colorImageAdapter);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        // checkClickValidation is inherited; the flag is set and the animation started before
        // finish closes the screen.
        if (checkClickValidation()) {
            backView.startAnimation(buttonClick);
            Utils.isNative = true;
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isNative stays true while the screen is paused and is set false again in onResume.
        Utils.isNative = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.isNative = false;
        // Each return to the screen picks a new random static banner.
        loadStaticAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Utils.isNative = true;
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobNativeHelper.onDestroy();
            // Last: Glide refuses an activity that is already destroyed
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("ColorListActivity+++", "Glide Error--:" + e.getMessage());
        }
    }

    // Ignores repeated taps within one second.
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
        }
        // The first tap sets isExecuting and returns true, a tap 0.5 s later returns false, and
        // this posted reset clears the flag after 1000 ms so the next tap is accepted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);
        return true;
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            if (bannerStaticAdView.size() > 0) {
                try {
                    // Uses randomBannerInt so the link matches the banner loadStaticAds showed;
                    // any exception, such as a null store URL, is logged.
                    openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
                } catch (Exception e) {
                    Log.e("ColorListActivity++", "onClickBannerStaticAds()--Exceptions--" + e.getMessage());
                }
            }
        }
    }


    /**
     * Checks the connection before launching: if connected, ACTION_VIEW lets the system choose an
     * app for the URL, and a failure such as no app to handle it is logged; if offline, a toast is
     * shown.
     */
    public void openPlayWeb(String appStoreURL) {
        if (Utils.isConnectingToInternet(this)) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(appStoreURL));
                startActivity(i);
            } catch (Exception e) {
                Log.e("ColorListActivity+++", "onClickStaticAds Error--:" + e.getMessage());
            }
        } else {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Makes one GET request for all categories at once; offline it only shows a toast, so the
     * spinner stays up and the grid stays hidden.
     */
    public void getColorBookCategoryList(ArrayList<ColorBookCategoryList> colorBookCategoryList) {
        if (Utils.isConnectingToInternet(ColorListActivity.this)) {
            // This is the same list object that getColorImageList passes in, since the parameter
            // shadows the field.
            colorBookCategoryList.clear();

            String url = Utils.HOST_API_NEW + Utils.BOOK_CATEGORY_LIST_API;

            // AndroidNetworking parses the body into ColorBookCategoryList and passes it to
            // onResponse, or passes an ANError to onError.
            AndroidNetworking.get(url)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(ColorBookCategoryList.class, new ParsedRequestListener<ColorBookCategoryList>() {
                        @Override
                        public void onResponse(ColorBookCategoryList response) {
                            // Each server entry is appended to Utils.IMAGE_BASE_URL, so "a.png"
                            // becomes IMAGE_BASE_URL + "a.png"; the lists are added to, not
                            // replaced.
                            for (int i = 0; i < response.getAbcd().size(); i++)
                            {
                                abcdList.add(Utils.IMAGE_BASE_URL + response.getAbcd().get(i));
                            }
                            Temp.colorBookABCDList = abcdList;

                            for (int i = 0; i < response.getAnimals().size(); i++)
                            {
                                animalsList.add(Utils.IMAGE_BASE_URL + response.getAnimals().get(i));
                            }
                            Temp.colorBookAnimalsList = animalsList;

                            for (int i = 0; i < response.getBirds().size(); i++)
                            {
                                birdList.add(Utils.IMAGE_BASE_URL + response.getBirds().get(i));
                            }
                            Temp.colorBookBirdsList = birdList;

                            for (int i = 0; i < response.getCartoons().size(); i++)
                            {
                                cartoonsList.add(Utils.IMAGE_BASE_URL + response.getCartoons().get(i));
                            }
                            Temp.colorBookCartoonsList = cartoonsList;

                            for (int i = 0; i < response.getFlowers().size(); i++)
                            {
                                flowersList.add(Utils.IMAGE_BASE_URL + response.getFlowers().get(i));
                            }
                            Temp.colorBookFlowersList = flowersList;

                            for (int i = 0; i < response.getFruits().size(); i++)
                            {
                                fruitsList.add(Utils.IMAGE_BASE_URL + response.getFruits().get(i));
                            }
                            Temp.colorBookFruitsList = fruitsList;

                            for (int i = 0; i < response.getVegetables().size(); i++)
                            {
                                vegetablesList.add(Utils.IMAGE_BASE_URL + response.getVegetables().get(i));
                            }
                            Temp.colorVegetablesList = vegetablesList;

                            // Called only after all seven lists are filled, because it picks one
                            // of them by category.
                            setLayoutManager();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On failure the spinner hides but the grid stays hidden, and every
                            // error shows the same no-internet toast.
                            loadingView.setVisibility(View.GONE);
                            Toast.makeText(ColorListActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
                            Log.d("ColorList+++", "Error : " + anError.getMessage());
                            // These checks are independent, so a 404 logs both its own line and
                            // the general status line.
                            if (anError.getErrorCode() == 500) {
                                Log.d("ColorList+APICall", "Server is not responding! Sorry try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.d("ColorList+APICall", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200)
                            {
                                Log.d("ColorList+APICall", "ERROR! Response status is" + anError.getErrorCode());
                            }
                        }
                    });
        } else {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }

    }
}
