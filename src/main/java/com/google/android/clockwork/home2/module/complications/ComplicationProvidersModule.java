/*
 * Turns events from the module bus into update requests for complication providers. Each
 * subscriber builds a ProviderUpdateRequester for one or more provider components and asks it to
 * update all of them. Each component name is a class name appended to the providers package
 * prefix. The module only receives events after initialize registers it on the bus. Package
 * removals also forward the package name to the shared complication manager's handler, and that
 * manager's state is what dumpState prints.
 */
package com.google.android.clockwork.home2.module.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.wearable.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.battery.BatteryChargeStateEvent;
import com.google.android.clockwork.home.complications.DefaultComplicationManager;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.module.mediastatus.MediaChangeEvent;
import com.google.android.clockwork.home2.module.packagestatus.PackageChangedEvent;
import com.google.android.clockwork.home2.module.stream.UnreadStreamItemCountEvent;
import com.google.android.clockwork.home2.module.timezonestatus.TimeZoneChangedEvent;

/**
 * Pushes data change updates to the complication providers when needed.
 */
public final class ComplicationProvidersModule implements BasicModule, ModuleBus$Registrant {
  /** Providers are named by class name, as the components a request goes to. */
  private static final String PROVIDERS = "com.google.android.clockwork.home.complications.providers.";

  public final Context mContext;
  public ModuleBus mModuleBus;
  public final DefaultComplicationManager mComplicationManager;

  /**
   * Last unread count seen. It starts at -1, so a first event with any other count, such as 0,
   * differs from it and triggers an update.
   */
  public int mUnreadStreamItemCount = -1;

  public ComplicationProvidersModule(Context context) {
    mContext = context;
    // The same manager instance is used later by package removal and by dumpState.
    mComplicationManager =
        (DefaultComplicationManager) DefaultComplicationManager.INSTANCE.get(mContext);
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    mModuleBus = moduleBus;
    // Registering is what makes the @Subscribe methods below receive events; before this no
    // provider updates are requested.
    mModuleBus.register(this);
  }

  @Override
  public void destroy() {
    // Do nothing.
  }

  @Subscribe
  public void onBatteryChargeState(BatteryChargeStateEvent event) {
    new ProviderUpdateRequester(mContext, new ComponentName(mContext,
        PROVIDERS + "BatteryProviderService")).requestUpdateAll();
  }

  @Subscribe
  public void onUnreadStreamItemCount(UnreadStreamItemCountEvent event) {
    // Repeated counts are skipped: two events that both carry 3 lead to only one update request.
    if (event.mUnreadCount != mUnreadStreamItemCount) {
      mUnreadStreamItemCount = event.mUnreadCount;
      new ProviderUpdateRequester(mContext, new ComponentName(mContext,
          PROVIDERS + "UnreadNotificationsProviderService")).requestUpdateAll();
    }
  }

  @Subscribe
  public void onMediaChange(MediaChangeEvent event) {
    new ProviderUpdateRequester(mContext, new ComponentName(mContext,
        PROVIDERS + "CurrentMediaProviderService")).requestUpdateAll();
  }

  @Subscribe
  public void onTimeZoneChanged(TimeZoneChangedEvent event) {
    // A time zone change is sent to three separate provider components, each given its own
    // requester.
    new ProviderUpdateRequester(mContext, new ComponentName(mContext,
        PROVIDERS + "DayOfMonthProviderService")).requestUpdateAll();
    new ProviderUpdateRequester(mContext, new ComponentName(mContext,
        PROVIDERS + "CurrentTimeProvider")).requestUpdateAll();
    new ProviderUpdateRequester(mContext, new ComponentName(mContext,
        PROVIDERS + "SunriseSunsetProviderService")).requestUpdateAll();
  }

  @Subscribe
  public void onPackageStatusChanged(PackageChangedEvent event) {
    // Only removal broadcasts are acted on; events with any other action are ignored entirely.
    if (Intent.ACTION_PACKAGE_REMOVED.equals(event.mAction)){
      // If a package is replacing an old version of itself we don't remove its complications.
      if (!event.mIsReplacing) {
        // Message 10 asks the complication manager to handle the removed package.
        Message message = Message.obtain(mComplicationManager.handler, 10);
        message.obj = event.mPackageName;
        message.sendToTarget();
      }
      // This runs for replacing packages too, so launcher complications refresh after every
      // removal broadcast.
      new ProviderUpdateRequester(mContext, new ComponentName(mContext,
          PROVIDERS + "LauncherProviderService")).requestUpdateAll();
    }
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean includeSensitive) {
    // The whole dump is delegated to the manager; this module's own unread count is not printed.
    mComplicationManager.dumpState(writer, includeSensitive);
  }
}
