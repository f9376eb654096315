/*
 * Connects ColorActivity to its layout. The constructor looks up each required view by id, casts
 * it, stores it in the activity's public fields, and attaches click listeners for ad_container and
 * ib_back that call the activity's handlers. unbind reverses this: it nulls every field, detaches
 * both listeners, and throws if called a second time.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;

public class ColorActivity_ViewBinding implements Unbinder {
    public ColorActivity target;
    /**
     * Both clickable views are kept here so unbind can remove their listeners after the activity's
     * own fields are cleared.
     */
    public View viewAdContainer;
    public View viewBack;

    @UiThread
    public ColorActivity_ViewBinding(ColorActivity colorActivity) {
        // Uses the window's decor view as the root, so every id in the activity's content can be
        // found.
        this(colorActivity, colorActivity.getWindow().getDecorView());
    }

    @UiThread
    public ColorActivity_ViewBinding(final ColorActivity colorActivity, View view) {
        this.target = colorActivity;
        colorActivity.adContainerFrameLayout = Utils.findRequiredViewAsType(view, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);

        colorActivity.llNative_ad_container = Utils.findRequiredViewAsType(view, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
        colorActivity.staticImage = Utils.findRequiredViewAsType(view, R.id.iv_static_top, "field 'staticImage'", ImageView.class);

        colorActivity.bottomView = Utils.findRequiredViewAsType(view, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        colorActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.av_banner, "field 'bannerView'", AdView.class);
        // The description names both the field and the click method, and it appears in the error
        // raised when the id is missing from the layout.
        View adContainerView = Utils.findRequiredView(view, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
        colorActivity.adContainer = Utils.castView(adContainerView, R.id.ad_container, "field 'adContainer'", ImageView.class);
        this.viewAdContainer = adContainerView;
        // ButterKnife's debouncing listener filters out rapid repeat taps, on top of the
        // activity's own one-second check.
        adContainerView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                colorActivity.onClickBannerStaticView();
            }
        });
        View backButtonView = Utils.findRequiredView(view, R.id.ib_back, "field 'backView' and method 'onClickBack'");
        colorActivity.backView = Utils.castView(backButtonView, R.id.ib_back, "field 'backView'", ImageView.class);
        this.viewBack = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                colorActivity.onClickBack();
            }
        });
        colorActivity.imgView = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'imgView'", ImageView.class);
        colorActivity.categoryRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_categoryList, "field 'categoryRecyclerView'", RecyclerView.class);
        colorActivity.loadingView = Utils.findRequiredViewAsType(view, R.id.spin_kit, "field 'loadingView'", SpinKitView.class);
        colorActivity.scrollview = Utils.findRequiredViewAsType(view, R.id.nsv_scrollview, "field 'scrollview'", NestedScrollView.class);
    }

    @CallSuper
    public void unbind() {
        ColorActivity colorActivity = this.target;
        if (colorActivity != null) {
            // The target is cleared first, so a second unbind reaches the IllegalStateException.
            this.target = null;

            colorActivity.adContainerFrameLayout = null;
            colorActivity.llNative_ad_container = null;
            colorActivity.staticImage = null;
            colorActivity.bottomView = null;
            colorActivity.bannerView = null;
            colorActivity.adContainer = null;
            colorActivity.backView = null;
            colorActivity.imgView = null;
            colorActivity.categoryRecyclerView = null;
            colorActivity.loadingView = null;
            colorActivity.scrollview = null;
            // Removing the listener drops the closure that holds the activity, before the view
            // reference is released.
            this.viewAdContainer.setOnClickListener(null);
            this.viewAdContainer = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
