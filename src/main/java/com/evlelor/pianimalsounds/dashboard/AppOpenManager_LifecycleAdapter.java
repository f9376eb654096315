/*
 * Forwards lifecycle events to an AppOpenManager. Only ON_RESUME is handled, by calling OnResume,
 * and catch-all events return at once. When a logger is given, the call runs only if the logger
 * approves it, which keeps the same method from running twice for one event.
 */
package com.evlelor.pianimalsounds.dashboard;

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
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("OnResume", 1)) {
        appOpenManager.OnResume();
      }
      return;
    }
  }
}
