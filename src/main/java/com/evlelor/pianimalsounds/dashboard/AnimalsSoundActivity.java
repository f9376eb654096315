/*
 * Shows one animal: an image loaded from an intent path that pulses through alternating zoom-in
 * and zoom-out animations, and a looping sound from an intent URI. onCreate binds the views,
 * raises a persisted open counter that decides whether an interstitial ad is shown, and calls init
 * to set up the image and the player. The lifecycle methods drive the shared MediaPlayer: onPause
 * pauses it and saves its position in length, onResume seeks back and starts it, onStop releases
 * it and prepares a new one, and onDestroy releases it. Utils.isNative is set to true at most
 * lifecycle steps.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.Utils.Utils;
import com.evlelor.pianimalsounds.custom.PrefManager;

@SuppressLint("NonConstantResourceId")
public class AnimalsSoundActivity extends BaseActivity {

    @BindView(R.id.iv_animate_img)
    public ImageView animateImage;

    @BindView(R.id.ll_dataView)
    public LinearLayout dataView;

    /**
     * Stays null unless init finds a non-empty sound path and MediaPlayer.create succeeds, which
     * is why every playback method checks for null.
     */
    public MediaPlayer mPlayer;
    public Uri soundClip;
    public Animation zoomin, zoomout;
    public String path;
    public String music;

    public int downloadPosition = 0;
    public PrefManager prefManager;
    /**
     * Playback position in milliseconds, written by pauseMusic and read by resumeMusic to seek
     * back.
     */
    public int length = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animals_sound);

        ButterKnife.bind(this);
        Utils.isNative = true;

        prefManager = new PrefManager(this);
        // Persisted count of how often this screen was opened; for example a stored 4 becomes 5
        // and is saved before init passes it to the ad check.
        downloadPosition = prefManager.getInt(Utils.downloadPosition, 0);
        downloadPosition++;
        prefManager.setInt(Utils.downloadPosition, downloadPosition);

        dataView.setVisibility(View.VISIBLE);

        init();
    }

    private void init() {
        // The counter is already incremented at this point because loadInterstitialAds decides
        // from it.
        if (Utils.isEnableAds) {
            loadInterstitialAds();
        }
        try {
            path = getIntent().getStringExtra(Utils.ANIMATED_IMAGE_PATH);
            music = getIntent().getStringExtra(Utils.ANIMATED_MUSIC_PATH);

            // The isFinishing check skips the image load and animation for an activity that is
            // already closing.
            if (path != null && !isFinishing()) {
                try {
                    // The image is decoded at 400 by 400 pixels, and the pulse starts only if this
                    // load call did not throw.
                    Glide.with(AnimalsSoundActivity.this).load(path).override(400, 400).into(animateImage);
                    setAnimation();
                } catch (Exception e) {

                }
            }
            if (music != null && !music.isEmpty()) {
                soundClip = Uri.parse(music);
                // create also prepares the player and returns null when the URI cannot be played,
                // which leaves mPlayer null and the screen silent.
                mPlayer = MediaPlayer.create(this, soundClip);
                if (mPlayer != null) {
                    // Looping keeps the sound going until it is paused or stopped; it is not
                    // started here, because onResume, which follows onCreate, starts it.
                    mPlayer.setLooping(true);
                    mPlayer.setVolume(100, 100);
                }
            }
        } catch (Exception e) {

        }
    }
    private void loadInterstitialAds() {
        // Shows the interstitial held by SplashScreen only when the Utils check passes for the
        // current counter value.
        if (Utils.isInterstitialWithCountAds(downloadPosition)) {
            SplashScreen.interstitialAd.show();
        }
    }

    private void setAnimation() {
        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        zoomout = AnimationUtils.loadAnimation(this, R.anim.zoom_out);

        // Each animation's end listener starts the other one, so the image keeps zooming in and
        // out for as long as the screen lives.
        animateImage.startAnimation(zoomin);
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateImage.startAnimation(zoomout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateImage.startAnimation(zoomin);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with finish and leaves the cleanup to onPause, onStop and onDestroy.
        Utils.isNative = true;
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.isNative = true;
        // After onStop has run, mPlayer is the fresh player that stopMusic created, so this
        // releases that one.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.isNative = true;
        pauseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.isNative = true;
        resumeMusic();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onStop() {
        super.onStop();
        stopMusic();
    }

    public void pauseMusic() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                // The position is saved only when the player was actually playing, so pausing an
                // idle player keeps the earlier value.
                length = mPlayer.getCurrentPosition();
            }
        }
    }

    public void resumeMusic() {
        if (mPlayer != null) {
            if (!mPlayer.isPlaying()) {
                // length survives stopMusic; for example, paused at 3200 ms and then stopped, the
                // new player seeks to 3200 ms and starts from there.
                mPlayer.seekTo(length);
                mPlayer.start();
            }
        }
    }

    public void stopMusic() {
        if (mPlayer != null) {
            // The field is nulled between release and re-creation so nothing can call into the
            // released player.
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            // A fresh player is prepared so playback can resume later
            mPlayer = MediaPlayer.create(this, soundClip);
        }
    }
}
