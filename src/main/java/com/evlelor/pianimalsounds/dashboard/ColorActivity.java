/*
 * Shows a two-column grid of coloring-book categories, framed by a static promo banner and AdMob
 * ads. onCreate binds the views, bumps a persisted visit counter, then calls init, which shows a
 * spinner, loads ads and requests the category list. Categories come from the shared Temp cache
 * when it holds entries, otherwise from a network GET whose result fills both this activity's list
 * and Temp. Both paths end in setLayoutManager, which reveals the grid and hides the spinner.
 * Lifecycle callbacks toggle the global Utils.isNative flag, and isExecuting makes the promo
 * banner accept one tap per second.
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
import android.widget.Toast;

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
import com.evlelor.pianimalsounds.adapter.CategoryAdapter;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.BannerStaticAd;
import com.evlelor.pianimalsounds.model.ColorBookCategory;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ColorActivity extends BaseActivity {
    /**
     * Persisted count of how many times this screen has been created; loadInterstitialAds passes
     * it to Utils.isInterstitialAds to decide whether to show an interstitial.
     */
    public int downloadPosition = 0;
    @BindView(R.id.ad_container)
    public ImageView adContainer;

    @BindView(R.id.av_banner)
    public AdView bannerView;

    public CategoryAdapter categoryAdapter;

    @BindView(R.id.rv_categoryList)
    public RecyclerView categoryRecyclerView;

    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;

    @BindView(R.id.iv_img)
    public ImageView imgView;
    @BindView(R.id.ib_back)
    public ImageView backView;
    @BindView(R.id.nsv_scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.spin_kit)
    public SpinKitView loadingView;
    public PrefManager prefManager;
    @BindView(R.id.iv_static_top)
    public ImageView staticImage;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    @BindView(R.id.llNative_ad_container)
    public LinearLayout llNative_ad_container;

    /**
     * Set by checkValidation and cleared by a delayed task 1000 ms later; while true, banner taps
     * are ignored.
     */
    public boolean isExecuting = false;
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * Index of the promo picked in loadStaticBannerAds; the click handler reuses it, so a tap
     * opens the same promo that is on screen.
     */
    public int randomBannerInt;
    public ArrayList<ColorBookCategory> colorBookCategory = new ArrayList<>();
    /**
     * Fades the tapped view from full opacity to 0.8 as click feedback.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1.0f, 0.8f);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coloring);
        ButterKnife.bind(this);
        Utils.isNative = false;
        prefManager = new PrefManager(this);
        // Read, increment and store back, so the first visit stores 1 and the ad checks later in
        // onCreate already see the updated count.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0);
        downloadPosition++;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);

        // Lets the outer NestedScrollView do all scrolling, so the grid scrolls as part of the
        // page instead of on its own.
        ViewCompat.setNestedScrollingEnabled(this.categoryRecyclerView, false);
        // Posted so the scroll runs after the first layout pass, when the scroll view has measured
        // its content.
        this.scrollview.post(new Runnable() {
            public void run() {
                scrollview.scrollTo(0, imgView.getScrollY());
            }
        });
        // Must come before init, because loadStaticBannerAds reads this list.
        this.bannerStaticAdView = Temp.bannerStaticAdView;
        init();
    }

    /**
     * Without a connection it only shows a toast; if no app can handle the ACTION_VIEW intent, the
     * exception is logged and nothing opens.
     */
    public void openPlayWeb(String url) {
        if (!Utils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e("ColorActivity+++", "onClickStaticAds Error--:" + e);
        }
    }

    private void init() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.categoryRecyclerView.setVisibility(View.GONE);
        loadAds();
        getCategoryList();
    }


    private void getCategoryList() {
        // An empty cache means the list has not been fetched yet. When offline, only a toast
        // appears and the spinner stays visible while the grid stays hidden.
        if (Temp.colorBookCategory.size() == 0) {
            if (Utils.isConnectingToInternet(this)) {
                getColorBookCategory(this.colorBookCategory);
            } else {
                Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Shares the cached list object itself rather than copying it.
            this.colorBookCategory = Temp.colorBookCategory;
            setLayoutManager();
        }
    }

    private void loadAds() {
        loadStaticBannerAds();
        if (Utils.isEnableAds) {
            loadNativeAds();
            loadInterstitialAds();
        }

    }

    private void loadInterstitialAds() {
        // The interstitial is shown only when the visit counter qualifies and SplashScreen already
        // holds a loaded ad.
        if(Utils.isInterstitialAds(downloadPosition) && Utils.isInterstitialLoaded()){
            SplashScreen.interstitialAd.show();
        }
    }

    private void loadNativeAds() {
        Utils.isNative = false;
        AdmobNativeHelper.loadAd(this,adContainerFrameLayout,staticImage,Utils.New_Native);
    }

    private void loadBannerAd() {
        // Builds a fresh AdView, which replaces the bound bannerView reference, and appends it to
        // bottomView.
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(Utils.New_Banner);
        bottomView.addView(bannerView);
        AdmobBannerHelper.load(bannerView,adContainer);
    }

    private void loadStaticBannerAds() {
        if (this.adContainer != null) {
            try {
                int count = this.bannerStaticAdView.size();
                if (count > 0) {
                    // Math.random() lies in [0, 1), so the cast floors to a valid index from 0 to
                    // count-1; with count 3 and 0.7, 2.1 becomes index 2.
                    this.randomBannerInt = (int) (Math.random() * count);
                    Glide.with(this).load(this.bannerStaticAdView.get(this.randomBannerInt).getBannerURL()).into(this.adContainer);
                }
            } catch (Exception e) {
                Log.e("ColorActivity++", "loadStaticaBannerAds()--Exceptions--" + e);
            }
        }
    }

    @OnClick({R.id.ad_container})
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            findViewById(R.id.ad_container).startAnimation(this.buttonClick);
            // The size check stops get() from failing when no promos were loaded.
            if (this.bannerStaticAdView.size() > 0) {
                openPlayWeb(this.bannerStaticAdView.get(this.randomBannerInt).getAppStoreURL().toString());
            }
        }
    }

    @OnClick({R.id.ib_back})
    public void onClickBack() {
        if (checkClickValidation()) {
            backView.startAnimation(this.buttonClick);
            finish();
        }
    }

    /**
     * Returns true once, then false for the next 1000 ms; the Handler is created on the UI thread,
     * so the reset runs there too.
     */
    public boolean checkValidation() {
        if (this.isExecuting) {
            return false;
        }
        this.isExecuting = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ColorActivity.this.isExecuting = false;
            }
        }, 1000);
        return true;
    }

    private void setLayoutManager() {


        // The grid appears at once, but the spinner stays on top for another second before it is
        // hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);

            }
        }, 1000);

        categoryRecyclerView.setVisibility(View.VISIBLE);
        try {
            ArrayList<Integer> background_colors = new ArrayList<>();
            // The loop runs size+1 times and adds seven colors each pass. With 4 categories that
            // makes 5 passes and 35 entries in the repeating order 1 to 7, so position i gets
            // colorcategory_(i % 7 + 1).
            for (int i = 0; i <= colorBookCategory.size(); i++) {
                background_colors.add(getResources().getColor(R.color.colorcategory_1));
                background_colors.add(getResources().getColor(R.color.colorcategory_2));
                background_colors.add(getResources().getColor(R.color.colorcategory_3));
                background_colors.add(getResources().getColor(R.color.colorcategory_4));
                background_colors.add(getResources().getColor(R.color.colorcategory_5));
                background_colors.add(getResources().getColor(R.color.colorcategory_6));
                background_colors.add(getResources().getColor(R.color.colorcategory_7));
            }
            this.categoryAdapter = new CategoryAdapter(this, colorBookCategory, background_colors);
            // Two columns per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            categoryRecyclerView.setLayoutManager(gridLayoutManager);
            categoryRecyclerView.setAdapter(this.categoryAdapter);
        }catch (Exception e){

        }
    }




    public void getColorBookCategory(final ArrayList<ColorBookCategory> categoryList) {
        // Empties the caller's list before the request, so results never append to stale entries.
        categoryList.clear();
        // Tagged with this activity and sent at low priority; the response is parsed straight into
        // ColorBookCategory objects.
        AndroidNetworking.get(Utils.HOST_API_NEW + Utils.BOOK_CATEGORY_API).setTag(this).setPriority(Priority.LOW).build().getAsObjectList(ColorBookCategory.class, new ParsedRequestListener<List<ColorBookCategory>>() {
            public void onError(ANError aNError) {
                Log.d("AnimalActivity---", "Error : " + aNError.getMessage());
                // Errors are only logged, and the spinner stays visible. A 500 or a 404 also
                // matches the != 200 check, so two lines are logged for it.
                if (aNError.getErrorCode() == 500) {
                    Log.d("MYLOG", "Server is not responding! try again later..");
                }
                if (aNError.getErrorCode() == 404) {
                    Log.d("MYLOG", "Sorry! Page not found! Check the URL");
                }
                if (aNError.getErrorCode() != 200) {
                    Log.d("MYLOG", "ERROR! Response status is" + aNError.getErrorCode());
                }
            }

            public void onResponse(List<ColorBookCategory> list) {
                Log.d("AnimalActivity---", "AnimalDataList Size : " + list.size());
                // An empty response changes nothing: the cache stays empty, so the next visit
                // fetches again.
                if (!list.isEmpty()) {
                    categoryList.addAll(list);
                    // Temp now points to this same list, so later visits use it and skip the
                    // network.
                    Temp.colorBookCategory = categoryList;
                    Temp.color_book_size = Temp.colorBookCategory.size();

                    setLayoutManager();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isNative is false while this screen is in front and set to true in onPause and
        // onDestroy.
        Utils.isNative = false;
        try {
            // Releases any native ad held by the helper each time the screen returns to the
            // foreground.
            AdmobNativeHelper.onDestroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        Utils.isNative = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Utils.isNative = true;
            // bannerView can be null once the view bindings have been cleared.
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobNativeHelper.onDestroy();
            // Last: Glide refuses an activity that is already destroyed
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("ColorActivity+++", "Glide Error--:" + e);
        }
    }
}
