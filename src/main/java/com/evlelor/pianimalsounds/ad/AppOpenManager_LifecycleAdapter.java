/*
 * Routes process lifecycle events to AppOpenManager. Only ON_RESUME is handled, by calling
 * OnResume; when a MethodCallsLogger is present, it must approve the call first, so the method
 * runs at most once per event.
 */
package com.evlelor.pianimalsounds.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasMethodCalls,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When hasMethodCalls is true, this returns at once and calls nothing.
    if (hasMethodCalls) return;
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("OnResume", 1)) {
        appOpenManager.OnResume();
      }
      return;
    }
  }
}
