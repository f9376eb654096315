/*
 * Fills the image and data-container fields of an AnimalsSoundActivity from its layout and clears
 * them again on unbind. Each lookup throws if its id is missing or has the wrong type, and unbind
 * throws on a second call because it clears target first.
 */
package com.evlelor.pianimalsounds.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlelor.pianimalsounds.R;

public class AnimalsSoundActivity_ViewBinding implements Unbinder {
  public AnimalsSoundActivity target;

  @UiThread
  public AnimalsSoundActivity_ViewBinding(AnimalsSoundActivity target) {
    // Looks up ids across the whole window, so setContentView must run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalsSoundActivity_ViewBinding(AnimalsSoundActivity target, View source) {
    this.target = target;

    target.animateImage = Utils.findRequiredViewAsType(source, R.id.iv_animate_img, "field 'animateImage'", ImageView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.ll_dataView, "field 'dataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalsSoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animateImage = null;
    target.dataView = null;
  }
}
