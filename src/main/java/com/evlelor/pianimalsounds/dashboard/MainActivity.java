/*
 * Dashboard screen that binds its views with ButterKnife, counts how many times it has been set
 * up, and shows ads before offering the animal and color sound screens. Setup reads and increments
 * a stored counter, takes the shared static banner list, loads a random static banner image, and,
 * when ads are enabled, adds an AdMob banner and may show an interstitial. It then registers a
 * notification channel and subscribes to a messaging topic. The static banner list and the chosen
 * index link the image on screen to the URL opened when it is tapped.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AdmobBannerHelper;
import com.evlelor.pianimalsounds.ad.AdmobNativeHelper;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.BannerStaticAd;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.ll_animalsound)
    public RelativeLayout animalView;
    @BindView(R.id.ll_colorsound)
    public RelativeLayout colorView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.ll_dataView)
    public LinearLayout dataView;

    /**
     * Persisted count of how many times init has run, passed to Utils.isInterstitialWithCountAds
     * to decide whether the interstitial shows.
     */
    public int downloadPosition = 0;
    /**
     * Tap feedback that fades from full opacity to 0.8; one instance is shared by every clickable
     * view.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1.0F, 0.8F);
    /**
     * Index picked by the last loadStaticAds call; onClickBannerStaticView reuses it so a tap
     * opens the ad whose image is showing.
     */
    public int randomBannerInt;
    /**
     * Lock for checkValidation: true for one second after an accepted click.
     */
    public boolean isExecuting = false;
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public PrefManager prefManager;
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Utils.isNative = true;
        init();
    }

    private void init() {
        prefManager = new PrefManager(this);
        // Read, increment, write: on first launch it reads 0 and stores 1, so the counter starts
        // at 1.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0);
        downloadPosition++;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);
        dataView.setVisibility(View.VISIBLE);
        // Plain assignment shares the Temp list object; it must be set before loadAds, because
        // loadStaticAds reads it.
        bannerStaticAdView = Temp.bannerStaticAdView;
        loadAds();
        setNotification();
    }

    private void loadAds() {
        loadStaticAds();
        // The static image above loads whatever this flag is; only the AdMob banner and the
        // interstitial depend on it.
        if (Utils.isEnableAds) {
            loadBottomAds();
            if (Utils.isInterstitialWithCountAds(downloadPosition)) {
                SplashScreen.interstitialAd.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.isNative = true;
        Utils.isSplashShowing = false;
        // Also runs right after onCreate, so on first start the static image loads twice, and each
        // return to the screen picks a new random banner.
        loadStaticAds();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.isNative = true;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onBackPressed() {
        Utils.isNative = true;
        // Finishes directly without calling super.onBackPressed.
        finish();
    }

    @OnClick(R.id.back)
    public void onClickBack() {
        if (checkClickValidation()) {
            onBackPressed();
        }
    }

    @OnClick(R.id.ll_animalsound)
    public void onClickAnimalSound() {
        if (checkClickValidation()) {
            animalView.startAnimation(buttonClick);
            // Only the animal screen needs a connection; the color screen opens offline too.
            if (Utils.isConnectingToInternet(MainActivity.this)) {
                openAnimalSound();
            } else {
                Toast.makeText(MainActivity.this, "Check connection !!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.ll_colorsound)
    public void onClickColorSound() {
        if (checkClickValidation()) {
            colorView.startAnimation(buttonClick);
            openColorActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Utils.isNative = true;
            // Holds the AdView created in loadBottomAds when ads are enabled, otherwise the one
            // bound from the layout.
            if (bannerView != null)
                bannerView.destroy();
            AdmobNativeHelper.onDestroy();
            // Last: Glide refuses an activity that is already destroyed
            Glide.with(MainActivity.this).pauseRequests();
        } catch (Exception ex) {
            Log.d("StartActivity+++", "Glide Error--:" + ex.getMessage());
        }
    }

//    -----------------------Banner Ad------------------------

    private void loadBottomAds() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Utils.New_Banner);
        // Replaces the bound field, so onDestroy destroys this AdView and not the one from the
        // layout.
        bannerView = adView;
        bottomView.addView(bannerView);
        AdmobBannerHelper.load(bannerView, adContainer);
    }


    private void loadStaticAds() {

        if (adContainer != null) {
            try {
                if (bannerStaticAdView.size() > 0) {
                    // Math.random() is below 1, so the index stays in 0..size-1; with 3 banners
                    // and 0.7 it gives (int) 2.1 = 2.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    // Glide is not started for an activity that is already finishing.
                    if (!MainActivity.this.isFinishing()) {
                        Glide.with(MainActivity.this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                    }
                }
            } catch (Exception ex) {
                Log.d("MainActivity+++", "loadStaticAds()-- Error--:" + ex.getMessage());
            }
        }
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        // Uses this class's one-second lock rather than checkClickValidation.
        if (checkValidation()) {
            ImageView imageView = findViewById(R.id.ad_container);
            imageView.startAnimation(buttonClick);
            if (bannerStaticAdView.size() > 0) {
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            }
        }
    }

    /**
     * The first call returns true and sets the lock; later calls return false until the delayed
     * reset runs. Clicks at 0 ms and 400 ms: only the first passes, and a click at 1100 ms passes
     * again.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        }
        isExecuting = true;

        // Block repeated clicks for one second
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExecuting = false;
            }
        }, 1000L);
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void openPlayStore() {
        Intent gotoPlayStore = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(Utils.APP_URL));
        startActivity(gotoPlayStore);
    }

    public void openPlayWeb(String url) {
        // Checks the connection before building the intent, so an offline tap gives a toast and
        // leaves the screen.
        if (!Utils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent gotoWeb = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(gotoWeb);
        } catch (Exception ex) {
            Log.d("MainActivity+++", "onClickStaticAds Error--:" + ex.getMessage());
        }
    }

    private void setNotification() {
        // Create channel to show notifications.
        String channelId = getResources().getString(R.string.app_name);
        String channelName = getResources().getString(R.string.app_name);
        // Notification channels exist only from API 26; older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        // Runs on every API level, each time init runs.
        FirebaseMessaging.getInstance().subscribeToTopic("general")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }

}
