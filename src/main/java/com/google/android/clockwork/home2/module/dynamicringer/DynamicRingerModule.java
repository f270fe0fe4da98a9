/*
 * Decides whether the ringer should be temporarily unmuted and publishes that decision as an
 * urgent Wearable data item. Three flags feed the decision. The feature setting is read once in
 * the background on initialize and afterwards updated by broadcast. The on-body state comes from
 * broadcast, and the charging state comes from battery events on the bus. The receiver and the bus
 * registration happen only after the background read returns, so no status is written before the
 * setting is known. Flag changes lead to updateDynamicRingerStatus, and mDestroyed stops late
 * callbacks after destroy.
 */
package com.google.android.clockwork.home2.module.dynamicringer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;
import com.google.android.clockwork.home.battery.BatteryChargeStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

public final class DynamicRingerModule implements BasicModule, ModuleBus$Registrant {
  public final Context mContext;

  public GoogleApiClient mClient;
  public ModuleBus mModuleBus;

  public boolean mDynamicRingerEnabled;
  /**
   * Starts false, although the on-body broadcast treats a missing extra as true.
   */
  public boolean mIsOnBody;
  /**
   * Starts false, so the first battery event sends an update only if it reports the charger as
   * plugged.
   */
  public boolean mIsPlugged;

  /**
   * Checked in onPostExecute and in updateDynamicRingerStatus, so nothing is registered or written
   * after destroy.
   */
  private boolean mDestroyed;

  public final StatefulBroadcastReceiver mDynamicRingerReceiver =
      new StatefulBroadcastReceiver() {
        @Override
        protected IntentFilter getIntentFilter() {
          IntentFilter filter =
              new IntentFilter("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY");
          // Both actions go to this one receiver, and onReceive tells them apart by action.
          filter.addAction("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED");
          return filter;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
          if (Log.isLoggable("DynamicRinger", Log.DEBUG)) {
            Log.d("DynamicRinger", "onReceive " + intent);
          }
          String action = intent.getAction();
          if ("com.google.android.clockwork.home.DYNAMIC_RINGER_ENABLED".equals(action)) {
            // The value is applied and pushed on every such broadcast, even when it has not
            // changed.
            mDynamicRingerEnabled =
                intent.getBooleanExtra("enabled", false);
            updateDynamicRingerStatus();
          } else if ("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY"
              .equals(action)) {
            boolean isOnBody =
                intent.getBooleanExtra("on_body", true);
            // Repeated on-body reports are dropped, so they cause no extra data item writes.
            if (mIsOnBody != isOnBody) {
              mIsOnBody = isOnBody;
              updateDynamicRingerStatus();
            }
          }
        }

        @Override
        protected String getPermission() {
          return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
        }
      };

  public DynamicRingerModule(Context context) {
    mContext = context;
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    mModuleBus = moduleBus;

    mClient = WearableHost.getInstance(mContext)
        .createDefaultClient(mContext);
    mClient.connect();

    new CwAsyncTask<Void, Void, Boolean>("DynamicRinger") {
      @Override
      protected Boolean doInBackground(Void... params) {
        // The setting is read off the main thread; onPostExecute applies the result.
        return DynamicRingerUtils.isDynamicRingerEnabled("DynamicRinger");
      }

      @Override
      protected void onPostExecute(Boolean result) {
        // destroy can run before the read finishes. Returning here keeps the receiver and the bus
        // registration from happening after teardown.
        if (mDestroyed) {
          return;
        }
        mDynamicRingerEnabled = result;
        mDynamicRingerReceiver.register(mContext);
        mModuleBus.register(DynamicRingerModule.this);
        updateDynamicRingerStatus();
      }
    }.submitBackground();
  }

  @Subscribe
  public void onBatteryState(BatteryChargeStateEvent batteryState) {
    boolean batteryChargeConnected = batteryState.mPlugged;
    if (batteryChargeConnected != mIsPlugged) {
      mIsPlugged = batteryChargeConnected;
      updateDynamicRingerStatus();
    }
  }

  void updateDynamicRingerStatus() {
    if (mDestroyed) {
      return;
    }
    boolean temporaryUnmute =
        !(!mIsPlugged && mDynamicRingerEnabled && mIsOnBody);
    Log.i("DynamicRinger", "Temporary unmute[" + temporaryUnmute + "], "
        + "DR feature enabled[" + mDynamicRingerEnabled + "], OnBody[" + mIsOnBody + "], "
        + "PluggedIn[" + mIsPlugged + "]");
    PutDataMapRequest mapRequest =
        PutDataMapRequest.create("/dynamic_ringer/status").setUrgent();
    // The unmute flag is stored under the key "disabled", so true means the dynamic ringer is off
    // for now.
    mapRequest.getDataMap().putBoolean("disabled", temporaryUnmute);
    WearableHost.setCallback(Wearable.DataApi.putDataItem(mClient, mapRequest.asPutDataRequest()),
        new ResultCallback<DataApi.DataItemResult>() {
          @Override
          public void onResult(DataApi.DataItemResult result) {
            // Failures are only logged; nothing is retried until the next flag change calls this
            // again.
            if (!result.getStatus().isSuccess()) {
              Log.e("DynamicRinger", "unable to update "
                  + "/dynamic_ringer/status" + " dataItem: "
                  + result.getStatus().getStatusCode());
            }
          }
        });
  }

  @Override
  public void destroy() {
    // Set before teardown, so any later receiver or bus callback returns early in
    // updateDynamicRingerStatus.
    mDestroyed = true;
    mDynamicRingerReceiver.unregister(mContext);
    mClient.disconnect();
    WearableHost.getInstance(mContext).returnClient(mClient);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbosePrinting) {
    writer.increaseIndent();
    writer.printPair("mDynamicRingerEnabled", mDynamicRingerEnabled);
    writer.printPair("mIsOnBody", mIsOnBody);
    writer.printPair("mIsPlugged", mIsPlugged);
    writer.print("\n");
    writer.decreaseIndent();
  }
}
