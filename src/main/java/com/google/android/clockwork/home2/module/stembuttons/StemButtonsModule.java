/*
 * UI module that installs one key handler for the watch's stem buttons. When isRetail is true it
 * uses the retail handler, supplied with a Context-backed activity starter and a PackageManager
 * lookup; otherwise it uses the standard handler. It does nothing at initialize or destroy; its
 * only effect is registering that handler with the activity registrar.
 */
package com.google.android.clockwork.home2.module.stembuttons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.common.base.Preconditions;

import java.util.List;

/** Modules for interacting with the physical buttons on the body of the watch. */
public final class StemButtonsModule implements UiModule {

  /** Used to provide ActivityInfo for retail stem buttons. */
  private static final class MyActivityInfoProvider
      implements RetailStemButtonsKeyHandler.ActivityInfoProvider {
    private final PackageManager mPackageManager;

    MyActivityInfoProvider(PackageManager pm) {
      this.mPackageManager = (PackageManager) Preconditions.checkNotNull(pm);
    }

    @Override
    public ActivityInfo getActivityInfo(String buttonIntent) {
      Intent intent = new Intent(buttonIntent);
      intent.addCategory("android.intent.category.DEFAULT");
      List<ResolveInfo> info = this.mPackageManager.queryIntentActivities(intent, 0);
      int systemAppPriority = Integer.MIN_VALUE;
      ActivityInfo systemAppInfo = null;
      for (ResolveInfo ri : info) {
        if (ri.priority > systemAppPriority) {
          systemAppPriority = ri.priority;
          systemAppInfo = ri.activityInfo;
        }
      }
      return systemAppInfo;
    }
  }

  private final KeyEventHandler mKeyHandler;

  public StemButtonsModule(Context context, boolean isRetail) {
    if (isRetail) {
      this.mKeyHandler =
          new RetailStemButtonsKeyHandler(

              new RetailStemButtonsKeyHandler.ActivityStarter() {
                @Override
                public void startActivity(Intent targetIntent) {
                  // Starts activities through the Context passed to the module's constructor.
                  context.startActivity(targetIntent);
                }
              },
              new MyActivityInfoProvider(context.getPackageManager()));
    } else {
      this.mKeyHandler = new StemButtonsKeyHandler(context);
    }
  }

  @Override
  public void initialize(ModuleBus uiBus, RootView rootView) {}

  @Override
  public void destroy() {}

  @Override
  public void registerHandlers(
      Registrar activityRegistrar, Registrar fragmentRegistrar) {
    // Only the activity registrar receives the handler; fragmentRegistrar is not used.
    activityRegistrar.registerHandler(0, this.mKeyHandler);
  }

  @Override
  public void registerGestureRecognizers(GestureRegistry gestureRegistry) {}

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {}
}
