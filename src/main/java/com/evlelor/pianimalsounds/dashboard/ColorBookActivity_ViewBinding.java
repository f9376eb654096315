/*
 * Looks up ColorBookActivity's views in the source tree and assigns each to its field on the
 * activity. Twenty of them get a debouncing click listener that calls the matching handler: back,
 * save, the banner image, previous, next, home and fourteen colour cards. Those twenty views are
 * also kept here so that unbind can null the activity's fields and then detach each listener.
 * Construct it after the layout is set, and call unbind no more than once.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;

/**
 * Binds ColorBookActivity's views and click handlers, in the form ButterKnife.bind looks up by name. Every
 * lookup is required, so a missing view or one of the wrong type throws while binding.
 */
public class ColorBookActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set here and nulled by unbind, and that null state is what marks the
   * bindings as cleared.
   */
  public ColorBookActivity target;

  /**
   * This and the following view fields keep each clicked view, so unbind can remove its listener
   * after the activity's own field has been nulled.
   */
  public View viewIbBack;

  public View viewIbSave;

  public View viewAdContainer;

  public View viewBtnPre;

  public View viewBtnNext;

  public View viewBtnHome;

  /**
   * Colour cards one to fourteen use the same number in their id, field, kept view and handler.
   */
  public View viewCvSelectColor1;

  public View viewCvSelectColor2;

  public View viewCvSelectColor3;

  public View viewCvSelectColor4;

  public View viewCvSelectColor5;

  public View viewCvSelectColor6;

  public View viewCvSelectColor7;

  public View viewCvSelectColor8;

  public View viewCvSelectColor9;

  public View viewCvSelectColor10;

  public View viewCvSelectColor11;

  public View viewCvSelectColor12;

  public View viewCvSelectColor13;

  public View viewCvSelectColor14;

  /**
   * Uses the window's decor view as the search root, so setContentView has to have run first, or
   * the lookups find nothing and throw.
   */
  @UiThread
  public ColorBookActivity_ViewBinding(ColorBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched for under source. A throw partway leaves the fields already assigned on
   * the target set, and no binding object then exists to clear them.
   */
  @UiThread
  public ColorBookActivity_ViewBinding(final ColorBookActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the activity's field, kept here
    // and then given its listener.
    View view;
    // Views with no click handler are found and type-checked in one call.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    // The description text only feeds the error message, naming the field and method that could
    // not be bound.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backView' and method 'onClickBack'");
    // castView throws if the view is not an ImageView, so the layout and the field type must
    // agree.
    target.backView = Utils.castView(view, R.id.ib_back, "field 'backView'", ImageView.class);
    viewIbBack = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click turns
    // the flag off, and a post to the main thread turns it back on, so a second tap on any bound
    // view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_save, "field 'saveView' and method 'onClickSave'");
    target.saveView = Utils.castView(view, R.id.ib_save, "field 'saveView'", ImageView.class);
    viewIbSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    // The banner image is clickable too, and a tap on it goes to onClickBannerStaticView.
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    viewAdContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    // Previous and next are RelativeLayout areas rather than buttons, so a tap anywhere in the
    // area counts.
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'previous' and method 'onClickPrevious'");
    target.previous = Utils.castView(view, R.id.btn_pre, "field 'previous'", RelativeLayout.class);
    viewBtnPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'next' and method 'onClickNext'");
    target.next = Utils.castView(view, R.id.btn_next, "field 'next'", RelativeLayout.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // Home has its own card and handler, separate from the back button's.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'homeCardView' and method 'onClickHome'");
    target.homeCardView = Utils.castView(view, R.id.btn_home, "field 'homeCardView'", CardView.class);
    viewBtnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    // First of the fourteen palette cards. Each card below repeats the same four steps, and this
    // binding only ties cv_select_colorN to selectColorN and onClickColorN.
    view = Utils.findRequiredView(source, R.id.cv_select_color1, "field 'selectColor1' and method 'onClickColor1'");
    target.selectColor1 = Utils.castView(view, R.id.cv_select_color1, "field 'selectColor1'", CardView.class);
    viewCvSelectColor1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color2, "field 'selectColor2' and method 'onClickColor2'");
    target.selectColor2 = Utils.castView(view, R.id.cv_select_color2, "field 'selectColor2'", CardView.class);
    viewCvSelectColor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor2();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color3, "field 'selectColor3' and method 'onClickColor3'");
    target.selectColor3 = Utils.castView(view, R.id.cv_select_color3, "field 'selectColor3'", CardView.class);
    viewCvSelectColor3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor3();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color4, "field 'selectColor4' and method 'onClickColor4'");
    target.selectColor4 = Utils.castView(view, R.id.cv_select_color4, "field 'selectColor4'", CardView.class);
    viewCvSelectColor4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor4();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color5, "field 'selectColor5' and method 'onClickColor5'");
    target.selectColor5 = Utils.castView(view, R.id.cv_select_color5, "field 'selectColor5'", CardView.class);
    viewCvSelectColor5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor5();
      }
    });
    // Card order has no effect at run time, because each listener knows only its own handler.
    view = Utils.findRequiredView(source, R.id.cv_select_color6, "field 'selectColor6' and method 'onClickColor6'");
    target.selectColor6 = Utils.castView(view, R.id.cv_select_color6, "field 'selectColor6'", CardView.class);
    viewCvSelectColor6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor6();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color7, "field 'selectColor7' and method 'onClickColor7'");
    target.selectColor7 = Utils.castView(view, R.id.cv_select_color7, "field 'selectColor7'", CardView.class);
    viewCvSelectColor7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor7();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color8, "field 'selectColor8' and method 'onClickColor8'");
    target.selectColor8 = Utils.castView(view, R.id.cv_select_color8, "field 'selectColor8'", CardView.class);
    viewCvSelectColor8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor8();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color9, "field 'selectColor9' and method 'onClickColor9'");
    target.selectColor9 = Utils.castView(view, R.id.cv_select_color9, "field 'selectColor9'", CardView.class);
    viewCvSelectColor9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor9();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color10, "field 'selectColor10' and method 'onClickColor10'");
    target.selectColor10 = Utils.castView(view, R.id.cv_select_color10, "field 'selectColor10'", CardView.class);
    viewCvSelectColor10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor10();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color11, "field 'selectColor11' and method 'onClickColor11'");
    target.selectColor11 = Utils.castView(view, R.id.cv_select_color11, "field 'selectColor11'", CardView.class);
    viewCvSelectColor11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor11();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color12, "field 'selectColor12' and method 'onClickColor12'");
    target.selectColor12 = Utils.castView(view, R.id.cv_select_color12, "field 'selectColor12'", CardView.class);
    viewCvSelectColor12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor12();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_select_color13, "field 'selectColor13' and method 'onClickColor13'");
    target.selectColor13 = Utils.castView(view, R.id.cv_select_color13, "field 'selectColor13'", CardView.class);
    viewCvSelectColor13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor13();
      }
    });
    // Last card. Adding one needs a new kept-view field, a block like this one and two matching
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.cv_select_color14, "field 'selectColor14' and method 'onClickColor14'");
    target.selectColor14 = Utils.castView(view, R.id.cv_select_color14, "field 'selectColor14'", CardView.class);
    viewCvSelectColor14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor14();
      }
    });
  }

  /**
   * CallSuper obliges an overriding subclass to call this. The order is fixed: target is cleared
   * first so a second call fails, then every activity field is nulled, then every listener is
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColorBookActivity target = this.target;
    // A second call throws IllegalStateException instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, so any code that reads them later must
    // check for null.
    target.bannerView = null;
    target.bottomView = null;
    target.backView = null;
    target.saveView = null;
    target.adContainer = null;
    target.previous = null;
    target.next = null;
    target.homeCardView = null;
    target.selectColor1 = null;
    target.selectColor2 = null;
    target.selectColor3 = null;
    target.selectColor4 = null;
    target.selectColor5 = null;
    target.selectColor6 = null;
    target.selectColor7 = null;
    target.selectColor8 = null;
    target.selectColor9 = null;
    target.selectColor10 = null;
    target.selectColor11 = null;
    target.selectColor12 = null;
    target.selectColor13 = null;
    target.selectColor14 = null;

    // Each listener holds the activity, so removing it ends the view's reference to the activity.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbSave.setOnClickListener(null);
    viewIbSave = null;
    viewAdContainer.setOnClickListener(null);
    viewAdContainer = null;
    viewBtnPre.setOnClickListener(null);
    viewBtnPre = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    // Colour cards are detached in the same order they were bound.
    viewCvSelectColor1.setOnClickListener(null);
    viewCvSelectColor1 = null;
    viewCvSelectColor2.setOnClickListener(null);
    viewCvSelectColor2 = null;
    viewCvSelectColor3.setOnClickListener(null);
    viewCvSelectColor3 = null;
    viewCvSelectColor4.setOnClickListener(null);
    viewCvSelectColor4 = null;
    viewCvSelectColor5.setOnClickListener(null);
    viewCvSelectColor5 = null;
    viewCvSelectColor6.setOnClickListener(null);
    viewCvSelectColor6 = null;
    viewCvSelectColor7.setOnClickListener(null);
    viewCvSelectColor7 = null;
    viewCvSelectColor8.setOnClickListener(null);
    viewCvSelectColor8 = null;
    viewCvSelectColor9.setOnClickListener(null);
    viewCvSelectColor9 = null;
    viewCvSelectColor10.setOnClickListener(null);
    viewCvSelectColor10 = null;
    viewCvSelectColor11.setOnClickListener(null);
    viewCvSelectColor11 = null;
    viewCvSelectColor12.setOnClickListener(null);
    viewCvSelectColor12 = null;
    viewCvSelectColor13.setOnClickListener(null);
    viewCvSelectColor13 = null;
    // Last listener removed; every kept view is null once this returns.
    viewCvSelectColor14.setOnClickListener(null);
    viewCvSelectColor14 = null;
  }
}
