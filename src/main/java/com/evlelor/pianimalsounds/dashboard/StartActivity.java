/*
 * Runs the app's home screen: it goes full screen, binds its views, bumps a launch counter in
 * preferences, and wires the drawer and buttons to share, rate, policy and a static promo banner.
 * Ads go into two places, the main layout and an exit dialog, so initExitDialog must run before
 * loadAds. When online, a background task scrapes the store listing for the published version name
 * and shows a static update dialog if it differs from the installed one. Static flags in Utils
 * such as isNative are flipped across onResume, onPause, exit and onDestroy.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.ad.AdmobBannerHelper;
import com.evlelor.pianimalsounds.ad.AdmobNativeHelper;
import com.evlelor.pianimalsounds.custom.PrefManager;
import com.evlelor.pianimalsounds.custom.Temp;
import com.evlelor.pianimalsounds.model.BannerStaticAd;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressLint("NonConstantResourceId")
public class StartActivity extends BaseActivity {
    /**
     * Built once in initExitDialog; back shows it only when the drawer is closed, and only its two
     * buttons close it.
     */
    public Dialog exitConfirmationDialog;
    public TextView versionNameTextView,whatsNewTextView;
    public TextView version;
    public SharedPreferences sharedpreferences, updatePreferences;
    public Handler handler = new Handler();
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Number of times onCreate has run, kept across launches through PrefManager.
     */
    public int downloadPosition = 0;
    /**
     * Installed versionName, read only when online; stays "" if the package lookup fails, so any
     * non-empty store version then counts as different.
     */
    public String currentVersion = "";
    /**
     * True from the moment the update dialog is shown until the update button is pressed.
     */
    public static boolean isUpdating;
    /**
     * Static so the version task can reach it; onDestroy sets it to null so a late result shows
     * nothing.
     */
    public static Dialog whatsNewDialog;
    /**
     * Fades from full opacity to 80%, played on the update button when it is tapped.
     */
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    public PrefManager prefManager;
    public static UnifiedNativeAd nativeAd;
    /**
     * Index into bannerStaticAdView picked in loadStaticBannerAds; the banner click reuses it, so
     * the link opened matches the image shown.
     */
    public int randomBannerInt;
    /**
     * These exit-dialog views are filled in by initExitDialog and then handed to the native ad
     * helper.
     */
    public FrameLayout adContainerFrameLayout2;
    public LinearLayout llNative_ad_container2;
    public ImageView staticImage2;
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();

    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.iv_rate_us)
    public ImageView iv_rate_us;
    @BindView(R.id.iv_menu)
    public ImageView iv_menu;
    @BindView(R.id.ll_policy)
    public LinearLayout ll_policy;
    @BindView(R.id.ll_share_app)
    public LinearLayout ll_share_app;
    @BindView(R.id.ll_rate_app)
    public LinearLayout ll_rate_app;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.iv_static_top)
    public ImageView staticImage;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    @BindView(R.id.drawer_layout)
    public DrawerLayout dLayout;
    public AnimalSoundApp animalSoundApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        makeFullScreen();
        setContentView(R.layout.activity_start);
        // Must follow setContentView, since the binding looks views up in the window's decor view.
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        animalSoundApp = (AnimalSoundApp) getApplication();
        sharedpreferences = getSharedPreferences(Utils.mypreference, Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences(Utils.updatepreference, Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        // Read, add one, write back: the first launch stores 1, and the fifth stores 5.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0);
        downloadPosition++;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);

        // Taken before init so that loadStaticBannerAds and the banner click see the shared list.
        bannerStaticAdView = Temp.bannerStaticAdView;

        init();
    }


    public void makeFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void init() {
        inValidateSelection();
        initWhatsNewDialog();
        // Must come before loadAds, or loadNativeAds would pass null exit-dialog views.
        initExitDialog();
        loadAds();
        listeners();
        // The version check needs the network, so offline starts skip it entirely and leave
        // currentVersion empty.
        if (Utils.isConnectingToInternet(this)) {
            try {
                currentVersion = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The page fetch runs off the main thread, and its result comes back on the main
            // thread in onPostExecute.
            new GetVersionCode().execute();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer; only a press with the drawer closed asks to
        // exit.
        if (dLayout.isDrawerOpen(Gravity.LEFT)) {
            dLayout.closeDrawer(Gravity.LEFT);
        } else {
            exitConfirmationDialog.show();
        }
    }

    private void listeners() {
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.closeDrawer(Gravity.LEFT);
                inValidateSelection();
                openStartActivity();
            }
        });


        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.closeDrawer(Gravity.LEFT);
                inValidateSelection();
                // Set on every tap, even when offline, before deciding between the interstitial
                // and sharing right away.
                Utils.isShare = true;
                if (Utils.isConnectingToInternet(StartActivity.this)) {
                    // When this holds, only the interstitial is shown here and shareAnApp is not
                    // called in this branch.
                    if (Utils.isInterstitialWithoutCountAds()) {
                        SplashScreen.interstitialAd.show();
                    } else {
                        shareAnApp();
                    }
                } else {
                    Toast.makeText(StartActivity.this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show();
                }

            }
        });

        iv_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.closeDrawer(Gravity.LEFT);
                inValidateSelection();
                Utils.isRate = true;
                if (Utils.isConnectingToInternet(StartActivity.this)) {
                    if (Utils.isInterstitialWithoutCountAds()) {
                        SplashScreen.interstitialAd.show();
                    } else {
                        rateAnApp();
                    }
                } else {
                    Toast.makeText(StartActivity.this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show();
                }

            }
        });

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.openDrawer(Gravity.LEFT);
            }
        });

        ll_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.closeDrawer(Gravity.LEFT);
                shareAnApp();
            }
        });

        ll_rate_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.closeDrawer(Gravity.LEFT);
                rateAnApp();
            }
        });

        ll_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.closeDrawer(Gravity.LEFT);
                openPolicyActivity();
            }
        });
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // randomBannerInt is 0 until loadStaticBannerAds picks one, so with a non-empty
                // list the first entry opens.
                if(bannerStaticAdView.size()>0) {
                    openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
                }
            }
        });

    }

    private void loadAds() {
        loadStaticBannerAds();
        // The static banner always loads; native ads load only when Utils.isEnableAds is on.
        if (Utils.isEnableAds) {
            loadNativeAds();
        }
    }

    /**
     * Swaps the bound bannerView for a new AdView added to bottomView; onDestroy destroys
     * whichever instance the field holds at that point.
     */
    private void loadBannerAd() {
        bannerView = new AdView(StartActivity.this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(Utils.New_Banner);
        bottomView.addView(bannerView);
        AdmobBannerHelper.load(bannerView,  adContainer);
    }


    private void loadNativeAds() {
        // Marked false while this screen shows native ads; onPause and onDestroy set it back to
        // true.
        Utils.isNative=false;
        AdmobNativeHelper.loadExitAd(this, adContainerFrameLayout2, staticImage2, Utils.New_Native);
        AdmobNativeHelper.loadAd(this, adContainerFrameLayout, staticImage, Utils.New_Native);
    }

    private void loadStaticBannerAds() {
        if (adContainer != null) {
            try {
                if(bannerStaticAdView.size() != 0) {
                    // Math.random() is in [0,1), so the index is always in 0..size-1: with a size
                    // of 3 and 0.72, 0.72*3 = 2.16, which truncates to 2.
                    randomBannerInt = (int) (Math.random() * bannerStaticAdView.size());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).into(adContainer);
                }
            } catch (Exception e) {
                Log.e("StartActivity++", "static Ads exception" + e);

            }
        }
    }

    public void initExitDialog() {
        exitConfirmationDialog = new Dialog(this);
        exitConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitConfirmationDialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back presses and outside taps leave it open until "cancel" or "close"
        // is tapped.
        exitConfirmationDialog.setCancelable(false);
        Button noButton = exitConfirmationDialog.findViewById(R.id.btn_cancel);
        Button yesButton = exitConfirmationDialog.findViewById(R.id.btn_close);
        adContainerFrameLayout2 = exitConfirmationDialog.findViewById(R.id.native_ad_container);
        llNative_ad_container2 = exitConfirmationDialog.findViewById(R.id.llNative_ad_container);
        staticImage2 = exitConfirmationDialog.findViewById(R.id.iv_exit_static);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitConfirmationDialog.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitConfirmationDialog.dismiss();
                // Cleared before finish() so the flag is set when the activity ends from this
                // dialog.
                Utils.isNative=false;
                finish();
            }
        });
    }

    public void initWhatsNewDialog() {

        whatsNewDialog = new Dialog(this);
        whatsNewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        whatsNewDialog.setContentView(R.layout.dialog_new_version);
        // Unlike the exit dialog, this one can be dismissed with back or an outside tap, which
        // skips the update.
        whatsNewDialog.setCancelable(true);
        versionNameTextView = whatsNewDialog.findViewById(R.id.tv_version_name);
        whatsNewTextView = whatsNewDialog.findViewById(R.id.tv_whats_new);
        Button updateButton = whatsNewDialog.findViewById(R.id.bt_update);
        updateButton.setOnClickListener(view -> {
            try {
                updateButton.startAnimation(buttonClick);
                whatsNewDialog.dismiss();
                SharedPreferences.Editor editor = updatePreferences.edit();
                editor.putBoolean(Utils.update, true);
                // commit writes synchronously, so the flag is stored before the task is torn down
                // half a second later.
                editor.commit();
                openPlayStore();
                isUpdating=false;
                // The 500 ms delay lets the store intent start before finishAndRemoveTask closes
                // this task and drops it from recents.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishAndRemoveTask();
                    }
                }, 500);
            } catch (Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releases the static dialog, which holds this activity as its context.
            Utils.isNative=true;
            whatsNewDialog = null;
            if (bannerView != null) {
                bannerView.destroy();
            }
            // Done before the final Glide call, since any exception in this block stops the steps
            // after it.
            AdmobNativeHelper.onDestroy();
            // Last: Glide refuses an activity that is already destroyed
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("StartActivity+++", "Glide Error--:" + e);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isNative is true while paused and false while resumed, so it tracks whether this screen
        // is in front.
        Utils.isNative = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.isNative = false;
        // Each resume also clears isSplashShowing.
        Utils.isSplashShowing=false;
        try {
            // Runs on every resume, not only at teardown; any exception it throws is ignored.
            AdmobNativeHelper.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Inner class that reads the activity's currentVersion and whatsNewDialog when the result
     * arrives.
     */
    public class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        public String doInBackground(Void... inVoids) {
            return fetchPlayStoreVersion();
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            try {
                // A null or empty result means the fetch failed or no version label was found, so
                // no dialog is shown.
                if (onlineVersion != null && !onlineVersion.isEmpty()) {
                    // Any mismatch triggers, compared ignoring case: installed "1.0.2" against
                    // store "1.0.3" shows the dialog, and "1.0.3" against "1.0.3" does not.
                    if (!currentVersion.equalsIgnoreCase(onlineVersion)) {
                        if (whatsNewDialog != null) {
                            isUpdating = true;
                            // Showing a dialog on a finishing activity would fail, so that case is
                            // skipped.
                            if (!isFinishing()) {
                                whatsNewDialog.show();
                            }
                        }
                    }
                }
                Log.e("START_ACTIVITY+++", "Update :: Current version " + currentVersion + "Playstore version " + onlineVersion);
            } catch (Exception e) {
                Log.e("START_ACTIVITY+++", "Exception:VERSION CHECKER-- " + e);
            }
        }

        /**
         * Scrapes the listing page: it finds elements whose own text contains "Current Version"
         * and takes the text of their sibling elements. Later matches overwrite earlier ones, so
         * the last sibling of the last match wins, and the result is null if nothing matches.
         */
        public String fetchPlayStoreVersion() {
            String version = null;
            try {
                // The timeout is in milliseconds, giving the request 30 seconds.
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (doc != null) {
                    Elements div = doc.getElementsContainingOwnText("Current Version");
                    for (Element ele : div) {
                        if (ele.siblingElements() != null) {
                            Elements siblings = ele.siblingElements();
                            // For siblings "Updated" and "2.1", version ends as "2.1" because each
                            // pass overwrites it.
                            for (Element sibling : siblings) {
                                version = sibling.text();
                            }
                        }
                    }
                }
                return version;
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException can only come from the request itself, before version is set, so
                // this returns null.
                return version;
            }
        }
    }


    public void openPlayStore() {
        // Not guarded here; a failure to start the intent reaches the catch in the update button's
        // handler.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.APP_URL)));
    }

    public void openPlayWeb(String url) {
        try {
            // A malformed URL or a missing handler app is logged instead of being thrown to the
            // click listener.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("START_ACTIVITY+++", "onClickStaticAds Error--:" + e);
        }

    }


}
