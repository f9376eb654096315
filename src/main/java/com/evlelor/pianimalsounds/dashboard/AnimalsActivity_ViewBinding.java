/*
 * Connects an AnimalsActivity to the views in its layout and sends their clicks back to it. The
 * constructor looks up each view by resource id inside a root view and stores it in the matching
 * activity field. For six clickable views it also adds a debouncing listener that calls the
 * activity's handler, and keeps each of those views in a field of its own. unbind reverses this:
 * it nulls the activity fields, removes every listener and drops its own references, and it may
 * run only once per binding.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;
import com.mohammedalaa.gifloading.LoadingView;

public class AnimalsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public AnimalsActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  public View viewNext;

  public View viewPrevious;

  public View viewHome;

  public View viewBack;

  public View viewAdContainer;

  public View viewCheckConnection;

  @UiThread
  public AnimalsActivity_ViewBinding(AnimalsActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole window; the
    // activity's layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalsActivity_ViewBinding(final AnimalsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view is of the wrong type, and
    // the quoted text names the field or method in that error, so the layout must contain every id
    // below.
    target.gesture_view = Utils.findRequiredViewAsType(source, R.id.gesture_view, "field 'gesture_view'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading_view, "field 'loadingView'", RelativeLayout.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loaderView'", LoadingView.class);
    target.connectionView = Utils.findRequiredViewAsType(source, R.id.connection_view, "field 'connectionView'", LinearLayout.class);
    // For a clickable view, the view is found once, cast into the activity field, remembered for
    // unbind and then given a listener; the same local variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'next' and method 'onClickNext'");
    target.next = Utils.castView(view, R.id.btn_next, "field 'next'", RelativeLayout.class);
    viewNext = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap calls onClickNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'previous' and method 'onClickPrevious'");
    target.previous = Utils.castView(view, R.id.btn_pre, "field 'previous'", RelativeLayout.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrevious();
      }
    });
    target.flipperView = Utils.findRequiredViewAsType(source, R.id.flip_view, "field 'flipperView'", ViewFlipper.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_titletext, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'homeCardView' and method 'onClickHome'");
    target.homeCardView = Utils.castView(view, R.id.btn_home, "field 'homeCardView'", CardView.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backView' and method 'onClickBack'");
    target.backView = Utils.castView(view, R.id.ib_back, "field 'backView'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    viewAdContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBannerStaticView();
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.ll_dataView, "field 'dataView'", LinearLayout.class);
    // This view has no activity field and only its click handler is bound, so viewCheckConnection
    // is its sole reference.
    view = Utils.findRequiredView(source, R.id.btn_check_connection, "method 'onClickConnection'");
    viewCheckConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalsActivity target = this.target;
    // target is cleared right after this check, so a repeated call throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gesture_view = null;
    target.loadingView = null;
    target.loaderView = null;
    target.connectionView = null;
    target.next = null;
    target.previous = null;
    target.flipperView = null;
    target.titleText = null;
    target.homeCardView = null;
    target.backView = null;
    target.bannerView = null;
    target.adContainer = null;
    target.bottomView = null;
    target.dataView = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // released activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdContainer.setOnClickListener(null);
    viewAdContainer = null;
    viewCheckConnection.setOnClickListener(null);
    viewCheckConnection = null;
  }
}
