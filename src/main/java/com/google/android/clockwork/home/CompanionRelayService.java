/*
 * Relays a request from the watch to its companion in one of two ways: it sends a Bundle-built
 * message to a path on the companion, or, below API level 30, it asks the companion to open an
 * intent. onHandleIntent first works out a referrer and records the action and referrer through
 * the SyncManager from rpcClientProvider. It then runs the request and reports 1 for success or -1
 * for failure to an optional callback binder. The companion target comes from
 * companionNodeIdProvider. Both providers are public fields and must be set before any intent is
 * handled.
 */
package com.google.android.clockwork.home;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;

import unnamed.BaseIntentService;
import unnamed.CompanionCapabilityFetcher;
import unnamed.CwSettingsBuilder;
import unnamed.CwSettings;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.protobuf.GeneratedMessageLite;
import unnamed.EntryAnimation;
import unnamed.EntryAnimationBuilder;
import com.google.android.clockwork.companionrelay.ICompanionRelayCallback;
import unnamed.LogUtil;
import unnamed.Provider2;
import unnamed.RemoteIntentClient;
import unnamed.SyncManager;
import unnamed.WearUtils;

/**
 * An intent service that can either relay messages to its companion <b>or</b> launch an activity
 * on its companion.
 *
 * <p>Messages are sent by starting an {@link android.content.Intent} to this service with the
 * action "com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION". This intent should then
 * contain the following data: <li>"path" - The path to send the message to. <li>"requestData" - A
 * {@link android.os.Bundle Bundle} holding the data map to send.
 *
 * <p>Companion activities are launched by starting an {@link android.content.Intent} to this
 * service with the action "com.google.android.clockwork.settings.START_COMPANION_ACTIVITY" and a
 * "requestData" {@link android.os.Bundle Bundle}. This is only done below API level 30.
 *
 * <p>Callback can be carried in a Bundle as the 'callbackBundle' extra, and key to callback binder
 * is 'callbackBinderKey', see com.google.android.clockwork.companionrelay.ICompanionRelayCallback
 */
@SuppressWarnings("AndroidApiChecker")
public final class CompanionRelayService extends BaseIntentService {

  /**
   * Supplies the companion capability string that both request kinds use as their target; a null
   * result makes either request fail with -1.
   */
  public CompanionCapabilityFetcher companionNodeIdProvider;
  /**
   * get() must return a SyncManager, since onHandleIntent casts its result to one.
   */
  public Provider2 rpcClientProvider;

  @Override
  protected final void onHandleIntent(Intent intent) {
    LogUtil.debugLoggableFormat("CompanionRelayIntentSvc", "onHandleIntent: %s", intent);

    String action = intent.getAction();

    String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
    // Fall back to the calling package's name when no referrer was given.
    if (referrer == null) {
      // The referrer may still be null here; trackRequestToCompanion then records it as the text
      // "null" through String.valueOf.
      referrer = inferReferrerFromCallingPackage();
    }

    SyncManager syncManager = (SyncManager) rpcClientProvider.get();

    // Log that a relay was requested
    trackRequestToCompanion(syncManager, action, referrer);
    // The request is recorded before it runs, so a request that later fails is still recorded.
    int resultCode = handleIntent(intent);
    handleCallback(intent, resultCode);
  }

  /**
   * Returns 1 once the request has been handed off. Returns -1 for a missing bundle, a missing
   * companion capability, a failed send, an unsupported API level or an unknown action.
   */
  private int handleIntent(Intent intent) {
    Context context = this;
    String action = intent.getAction();
    Bundle bundle = intent.getBundleExtra("requestData");
    if ("com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION".equals(action)) {
      String str = intent.getStringExtra("path");
      if (bundle == null) {
        LogUtil.error("CompanionRelayIntentSvc", "Failed to send rpc: bundle is null");
        return -1;
      }
      String capability = companionNodeIdProvider.getCompanionCapability();
      if (capability == null) {
        return -1;
      }
      DataMap dataMap = DataMap.fromBundle(bundle);
      LogUtil.debugLoggableFormat("CompanionRelayIntentSvc", "dataMap: %s", dataMap);
      // await blocks this worker thread until the send completes; the DataMap is sent in its
      // byte-array form.
      MessageApi.SendMessageResult statusResult2 = (MessageApi.SendMessageResult) WearableHost.await(
        Wearable.MessageApi.sendMessage(
            WearableHost.getSharedClient(), capability, str, dataMap.toByteArray()));
      if (!statusResult2.getStatus().isSuccess()) {
        return -1;
      }
    } else if ("com.google.android.clockwork.settings.START_COMPANION_ACTIVITY".equals(action)) {
      // From API 30 (R) on, launch requests are refused with -1 before the bundle is even checked.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return -1;
      }
      if (bundle == null) {
        LogUtil.error("CompanionRelayIntentSvc", "Failed to start remote activity: bundle is null");
        return -1;
      }
      String capability2 = companionNodeIdProvider.getCompanionCapability();
      if (capability2 == null) {
        return -1;
      }
      RemoteIntentClient remoteIntentClient =
          (RemoteIntentClient) RemoteIntentClient.logger.get(context);
      // The send result is not checked, so this branch reports 1 as soon as the intent is handed
      // to the client.
      remoteIntentClient.sendIntent(capability2,
          WearUtils.bundleToIntent(DataMap.fromBundle(bundle)), remoteIntentClient.noOpCallback);
    } else {
      return -1;
    }
    return 1;
  }

  /**
   * Returns null when there is no callbackBundle extra, or when the bundle holds no binder under
   * callbackBinderKey.
   */
  private static ICompanionRelayCallback getCallback(Intent intent) {
    if (intent.hasExtra("callbackBundle")) {
      Bundle bundleExtra = intent.getBundleExtra("callbackBundle");
      IBinder binder = bundleExtra.getBinder("callbackBinderKey");
      if (binder == null) {
        return null;
      }
      IInterface localInterface =
          binder.queryLocalInterface("com.google.android.clockwork.companionrelay.ICompanionRelayCallback");
      // A binder from this process yields its local object directly; any other binder is wrapped
      // in a Proxy so that calls go across processes.
      if (localInterface instanceof ICompanionRelayCallback) {
        return (ICompanionRelayCallback) localInterface;
      }
      return new ICompanionRelayCallback.Stub.Proxy(binder);
    }
    return null;
  }

  private void handleCallback(Intent intent, int resultCode) {
    ICompanionRelayCallback callback = getCallback(intent);
    if (callback != null) {
      try {
        callback.onResult(resultCode);
      } catch (RemoteException e) {
        // A failing caller is only logged, so the result already computed stays as it is.
        LogUtil.error("CompanionRelayIntentSvc",
                "RemoteException occurred while trying to send callback result");
      }
    }
  }

  /**
   * Builds an event that carries the action kind and the referrer, then passes the event's builder
   * to the SyncManager.
   */
  private void trackRequestToCompanion(SyncManager syncManager, String action, String referrer) {
    CwSettings settings = CwSettings.DEFAULT_INSTANCE;
    CwSettingsBuilder componentList = new CwSettingsBuilder();

    EntryAnimation defaultAnimation = EntryAnimation.DEFAULT_INSTANCE;
    GeneratedMessageLite.Builder builder = new EntryAnimationBuilder();

    boolean isRelayMessage =
        "com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION".equals(action);
    boolean isLaunchIntent =
        "com.google.android.clockwork.settings.START_COMPANION_ACTIVITY".equals(action);
    int value;
    // The stored field is value minus one: a relay gives 1, a companion launch gives 2, and any
    // other action gives 0.
    if (isRelayMessage) {
      value = 2;
    } else if (isLaunchIntent) {
      value = 3;
    } else {
      value = 1;
    }
    // Copy the message before changing it unless it is already mutable.
    if ((builder.instance.memoizedState & 0x80000000) == 0) {
      builder.copyOnWrite();
    }
    EntryAnimation animation = (EntryAnimation) builder.instance;
    animation.duration_ = value - 1;
    // Bit 1 of flags_ is set along with the action field; bit 2 is set along with the referrer
    // below.
    animation.flags_ |= 1;
    String referrerValue = String.valueOf(referrer);
    if ((builder.instance.memoizedState & 0x80000000) == 0) {
      builder.copyOnWrite();
    }
    EntryAnimation animationWithReferrer = (EntryAnimation) builder.instance;
    animationWithReferrer.flags_ |= 2;
    animationWithReferrer.name_ = referrerValue;
    // The built message goes into the settings event, and bit 0x10000000 of its bitField0 is set
    // alongside it.
    EntryAnimation companionSettings = (EntryAnimation) builder.build();
    if ((componentList.instance.memoizedState & 0x80000000) == 0) {
      componentList.copyOnWrite();
    }
    CwSettings event = (CwSettings) componentList.instance;
    event.companionSettings = companionSettings;
    event.bitField0 |= 0x10000000;
    syncManager.removeEntry(componentList);
  }

  private String inferReferrerFromCallingPackage() {
    int uid = Binder.getCallingUid();
    // A call from this app's own uid yields no referrer.
    if (uid == Process.myUid()) {
      return null;
    }
    String packageName = this.getPackageManager().getNameForUid(uid);

    if (packageName != null) {
      return "android-app://" + packageName;
    }

    return null;
  }
}
