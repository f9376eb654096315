/*
 * Binds StartActivity's annotated view fields. The constructor looks up each id in a root view,
 * checks its type and assigns it to the matching public field. unbind() sets those fields and its
 * own target to null, so a second unbind throws IllegalStateException.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;

public class StartActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    public StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        // Uses the whole window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        // A missing view or a wrong type fails at once, with a message that includes the field
        // description in the third argument.
        target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.iv_rate_us = Utils.findRequiredViewAsType(source, R.id.iv_rate_us, "field 'iv_rate_us'", ImageView.class);
        target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
        target.ll_policy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'll_policy'", LinearLayout.class);
        target.ll_share_app = Utils.findRequiredViewAsType(source, R.id.ll_share_app, "field 'll_share_app'", LinearLayout.class);
        target.ll_rate_app = Utils.findRequiredViewAsType(source, R.id.ll_rate_app, "field 'll_rate_app'", LinearLayout.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.staticImage = Utils.findRequiredViewAsType(source, R.id.iv_static_top, "field 'staticImage'", ImageView.class);
        // onDestroy later destroys whichever AdView this field holds, so it is set here even
        // though loadBannerAd may replace it.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", ImageView.class);
        target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
        target.dLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        // The check comes before any change, so a failed second call leaves nothing half cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding onto its destroyed view tree.
        target.iv_start = null;
        target.iv_share = null;
        target.iv_rate_us = null;
        target.iv_menu = null;
        target.ll_policy = null;
        target.ll_share_app = null;
        target.ll_rate_app = null;
        target.bottomView = null;
        target.staticImage = null;
        target.bannerView = null;
        target.adContainer = null;
        target.adContainerFrameLayout = null;
        target.dLayout = null;
    }
}
