package com.evlelor.pianimalsounds.dashboard;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.evlelor.pianimalsounds.ad.AppOpenManager;

/**
 * The application: sets up networking and the app-open ad manager, which follows every activity
 * and the process lifecycle from here on.
 */
public class AnimalSoundApp extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidNetworking.initialize(getApplicationContext());
        appOpenManager = new AppOpenManager(this);
    }
}
