/*
 * Looks up SoundActivity's views in the source tree and stores them on the activity. A banner, a
 * data panel, a bottom bar, and an image and text for each animal group are stored without
 * handlers. Fourteen views get debouncing click listeners: the static ad image, back, six category
 * cards and six buttons. The buttons get no field on the activity, so only this class holds them.
 * unbind nulls the activity's fields, detaches every listener and may run only once.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.evlelor.pianimalsounds.R;

/**
 * Binds SoundActivity's views and click handlers, in the form ButterKnife.bind looks up by name. Every
 * lookup is required, so a missing view or one of the wrong type throws while binding.
 */
public class SoundActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the check against a repeated call.
   */
  public SoundActivity target;

  public View viewAdContainer;

  public View viewIbBack;

  public View viewCvAllAnimal;

  public View viewCvFarmAnimal;

  public View viewCvSeaAnimal;

  public View viewCvInsects;

  public View viewCvBirdsAnimal;

  public View viewCvWildAnimal;

  /**
   * This and the next five button views exist only here. The activity has no field for them, so
   * unbind reaches their listeners through these.
   */
  public View viewButtonAllAnimals;

  public View viewButtonFarmAnimals;

  public View viewButtonSeaAnimals;

  public View viewButtonInsects;

  public View viewButtonBirds;

  public View viewButtonWildAnimals;

  @UiThread
  public SoundActivity_ViewBinding(SoundActivity target) {
    // Searches from the decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, so the first missing id in that order is the one reported.
   * Fields assigned before the throw stay set on the activity.
   */
  @UiThread
  public SoundActivity_ViewBinding(final SoundActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and type-checked in one step, and none of them gets a listener.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.ll_dataView, "field 'dataView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.allAnimalImage = Utils.findRequiredViewAsType(source, R.id.iv_all_animal, "field 'allAnimalImage'", ImageView.class);
    target.allAnimalText = Utils.findRequiredViewAsType(source, R.id.tv_all_animal, "field 'allAnimalText'", TextView.class);
    target.farmAnimalImage = Utils.findRequiredViewAsType(source, R.id.iv_farm_animal, "field 'farmAnimalImage'", ImageView.class);
    target.farmAnimalText = Utils.findRequiredViewAsType(source, R.id.tv_farm_animal, "field 'farmAnimalText'", TextView.class);
    // Ids are used exactly as spelled in the resources, including iv_see_animal and tv_see_animal
    // for the sea fields. Renaming either the id or the field breaks this line at compile time.
    target.seaAnimalImage = Utils.findRequiredViewAsType(source, R.id.iv_see_animal, "field 'seaAnimalImage'", ImageView.class);
    target.seaAnimalText = Utils.findRequiredViewAsType(source, R.id.tv_see_animal, "field 'seaAnimalText'", TextView.class);
    target.insectAnimalImage = Utils.findRequiredViewAsType(source, R.id.iv_insect_animal, "field 'insectAnimalImage'", ImageView.class);
    target.insectAnimalText = Utils.findRequiredViewAsType(source, R.id.tv_insect_animal, "field 'insectAnimalText'", TextView.class);
    target.birdAnimalImage = Utils.findRequiredViewAsType(source, R.id.iv_bird_animal, "field 'birdAnimalImage'", ImageView.class);
    target.birdAnimalText = Utils.findRequiredViewAsType(source, R.id.tv_bird_animal, "field 'birdAnimalText'", TextView.class);
    target.wildAnimalImage = Utils.findRequiredViewAsType(source, R.id.iv_wild_animal, "field 'wildAnimalImage'", ImageView.class);
    target.wildAnimalText = Utils.findRequiredViewAsType(source, R.id.tv_wild_animal, "field 'wildAnimalText'", TextView.class);
    // The static ad image takes taps as well; it is typed ImageView, so the layout must use one.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    viewAdContainer = view;
    // Debounced through a flag shared by all these listeners. After one tap, further taps on any
    // bound view are ignored until a post to the main thread turns the flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backView' and method 'onClickBack'");
    target.backView = Utils.castView(view, R.id.ib_back, "field 'backView'", ImageView.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Each category card is both a field on the activity and a click target.
    view = Utils.findRequiredView(source, R.id.cv_all_animal, "field 'allAnimal' and method 'onClickAllAnimal'");
    target.allAnimal = Utils.castView(view, R.id.cv_all_animal, "field 'allAnimal'", CardView.class);
    viewCvAllAnimal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllAnimal();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_farm_animal, "field 'farmAnimal' and method 'onClickFarmAnimal'");
    target.farmAnimal = Utils.castView(view, R.id.cv_farm_animal, "field 'farmAnimal'", CardView.class);
    viewCvFarmAnimal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFarmAnimal();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_see_animal, "field 'seaAnimal' and method 'onClickSeaAnimal'");
    target.seaAnimal = Utils.castView(view, R.id.cv_see_animal, "field 'seaAnimal'", CardView.class);
    viewCvSeaAnimal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeaAnimal();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_insects, "field 'insectsAnimal' and method 'onClickInsects'");
    target.insectsAnimal = Utils.castView(view, R.id.cv_insects, "field 'insectsAnimal'", CardView.class);
    viewCvInsects = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsects();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_birds_animal, "field 'birdsAnimal' and method 'onClickBirdsAnimal'");
    target.birdsAnimal = Utils.castView(view, R.id.cv_birds_animal, "field 'birdsAnimal'", CardView.class);
    viewCvBirdsAnimal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirdsAnimal();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_wild_animal, "field 'wildAnimal' and method 'onClickWildAnimal'");
    target.wildAnimal = Utils.castView(view, R.id.cv_wild_animal, "field 'wildAnimal'", CardView.class);
    viewCvWildAnimal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWildAnimal();
      }
    });
    // Method-only binding: the view is found and wired but never cast, so its type in the layout
    // is not checked.
    view = Utils.findRequiredView(source, R.id.button_all_animals, "method 'onClickButtonAllAnimals'");
    viewButtonAllAnimals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonAllAnimals();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_farm_animals, "method 'onClickButtonFarmAnimals'");
    viewButtonFarmAnimals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonFarmAnimals();
      }
    });
    // button_see_animals calls onClickButtonSeaAnimals; that pairing is made here, not by matching
    // names.
    view = Utils.findRequiredView(source, R.id.button_see_animals, "method 'onClickButtonSeaAnimals'");
    viewButtonSeaAnimals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonSeaAnimals();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_insects, "method 'onClickButtonInsects'");
    viewButtonInsects = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonInsects();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_birds, "method 'onClickButtonBirds'");
    viewButtonBirds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonBirds();
      }
    });
    // Last binding. A new button needs a kept-view field, a block like this one and two lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.button_wild_animals, "method 'onClickButtonWildAnimals'");
    viewButtonWildAnimals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonWildAnimals();
      }
    });
  }

  /**
   * CallSuper obliges an overriding subclass to call this. The steps run in order: the guard, then
   * the activity's fields are nulled, then the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SoundActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the activity must not read them
    // after this.
    target.bannerView = null;
    target.dataView = null;
    target.bottomView = null;
    target.allAnimalImage = null;
    target.allAnimalText = null;
    target.farmAnimalImage = null;
    target.farmAnimalText = null;
    target.seaAnimalImage = null;
    target.seaAnimalText = null;
    target.insectAnimalImage = null;
    target.insectAnimalText = null;
    target.birdAnimalImage = null;
    target.birdAnimalText = null;
    target.wildAnimalImage = null;
    target.wildAnimalText = null;
    target.adContainer = null;
    target.backView = null;
    target.allAnimal = null;
    target.farmAnimal = null;
    target.seaAnimal = null;
    target.insectsAnimal = null;
    target.birdsAnimal = null;
    target.wildAnimal = null;

    // Listeners capture the activity, so clearing them drops each view's reference to it.
    viewAdContainer.setOnClickListener(null);
    viewAdContainer = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewCvAllAnimal.setOnClickListener(null);
    viewCvAllAnimal = null;
    viewCvFarmAnimal.setOnClickListener(null);
    viewCvFarmAnimal = null;
    viewCvSeaAnimal.setOnClickListener(null);
    viewCvSeaAnimal = null;
    viewCvInsects.setOnClickListener(null);
    viewCvInsects = null;
    viewCvBirdsAnimal.setOnClickListener(null);
    viewCvBirdsAnimal = null;
    viewCvWildAnimal.setOnClickListener(null);
    viewCvWildAnimal = null;
    // The buttons have no activity field to null, so removing the listener here is their only
    // cleanup.
    viewButtonAllAnimals.setOnClickListener(null);
    viewButtonAllAnimals = null;
    viewButtonFarmAnimals.setOnClickListener(null);
    viewButtonFarmAnimals = null;
    viewButtonSeaAnimals.setOnClickListener(null);
    viewButtonSeaAnimals = null;
    viewButtonInsects.setOnClickListener(null);
    viewButtonInsects = null;
    viewButtonBirds.setOnClickListener(null);
    viewButtonBirds = null;
    // After this, every kept view reference is null.
    viewButtonWildAnimals.setOnClickListener(null);
    viewButtonWildAnimals = null;
  }
}
