/*
 * Connects MainActivity's fields to views in its layout and sends clicks to its handler methods.
 * The two-argument constructor finds each view by id under the given root, casts it to the field's
 * type and assigns it to the activity. It attaches debounced click listeners to four views, each
 * calling one handler on the activity. It keeps those four views so unbind can remove their
 * listeners and clear the activity's fields; unbind works only once.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind clears it first and uses it to detect a second
     * call.
     */
    public MainActivity target;

    public View viewAnimalSound;

    public View viewColorSound;

    public View viewAdContainer;

    public View viewBack;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // The description strings only label ButterKnife's error when a required id is missing or
        // has the wrong type.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_animalsound, "field 'animalView' and method 'onClickAnimalSound'");
        target.animalView = Utils.castView(view, R.id.ll_animalsound, "field 'animalView'", RelativeLayout.class);
        viewAnimalSound = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // finished, across all such listeners, so this adds to the activity's own click checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnimalSound();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_colorsound, "field 'colorView' and method 'onClickColorSound'");
        target.colorView = Utils.castView(view, R.id.ll_colorsound, "field 'colorView'", RelativeLayout.class);
        viewColorSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickColorSound();
            }
        });
        view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
        target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
        viewAdContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBannerStaticView();
            }
        });
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.dataView = Utils.findRequiredViewAsType(source, R.id.ll_dataView, "field 'dataView'", LinearLayout.class);
        // The back button has no field on the activity; viewBack is its only reference, kept
        // so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind reaches this check after target was cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
        target.animalView = null;
        target.colorView = null;
        target.adContainer = null;
        target.bottomView = null;
        target.dataView = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference,
        // so the views stop keeping the activity alive.
        viewAnimalSound.setOnClickListener(null);
        viewAnimalSound = null;
        viewColorSound.setOnClickListener(null);
        viewColorSound = null;
        viewAdContainer.setOnClickListener(null);
        viewAdContainer = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
