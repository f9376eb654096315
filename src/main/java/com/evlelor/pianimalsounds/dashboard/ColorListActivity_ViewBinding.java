/*
 * Wires ColorListActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each id under a root view, checks the view's type and assigns it to the
 * target. For the back button and the static ad image it also installs debouncing click listeners
 * that call onClickBack and onClickBannerStaticView. Those two views are kept so that unbind can
 * remove their listeners after it nulls every target field. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ColorListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public ColorListActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  public View viewBack;

  public View viewAdContainer;

  @UiThread
  public ColorListActivity_ViewBinding(ColorListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorListActivity_ViewBinding(final ColorListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type, and
    // it names the field in the message.
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
    target.staticImage = Utils.findRequiredViewAsType(source, R.id.iv_static_top, "field 'staticImage'", ImageView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_titletext, "field 'titleText'", TextView.class);
    // Found as a plain View first, so the same object gets both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backView' and method 'onClickBack'");
    target.backView = Utils.castView(view, R.id.ib_back, "field 'backView'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly, before onClickBack's
    // own check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Binds the layout's AdView; the activity may later point bannerView at an AdView it creates
    // itself.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    viewAdContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    target.colorImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_colorImagesView, "field 'colorImagesRecyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'loadingView'", SpinKitView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainerFrameLayout = null;
    target.llNative_ad_container = null;
    target.staticImage = null;
    target.bottomView = null;
    target.titleText = null;
    target.backView = null;
    target.bannerView = null;
    target.adContainer = null;
    target.colorImagesRecyclerView = null;
    target.loadingView = null;
    target.scrollview = null;

    // The listeners call the target captured at construction, so they are removed here to stop
    // clicks reaching a released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdContainer.setOnClickListener(null);
    viewAdContainer = null;
  }
}
