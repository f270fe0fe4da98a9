/*
 * Keeps the third-party media controls service component switched on only while a Phenotype flag
 * is on and a remote node advertises the matching capability. The lazily built INSTANCE reads the
 * component's current enabled state from the PackageManager and starts an asynchronous capability
 * lookup whose result, like later capability and flag changes, feeds maybeUpdateState. That method
 * combines the flag with the volatile companionCapabilityState and writes the component setting
 * only when the wanted state differs from serviceComponentEnabled. Until a lookup or capability
 * event settles the state it stays unknown, and no change is made unless the flag is off.
 */
package com.google.android.clockwork.wcs.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.clockwork.api.common.mediacontrols.ThirdPartyMediaControlsApi;
import com.google.android.clockwork.common.api.AutoValue_CapabilitySpec;
import com.google.android.clockwork.common.api.CrossDeviceFeatureContract;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.common.reactive.Result;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.common.collect.ImmutableSet;

import googledata.experiments.mobile.wear.features.ThirdPartyMediaControls;

/** Enables or disables the third_party_media_controls feature contract. */
public final class ThirdPartyMediaControlsEnabler extends CrossDeviceFeatureContract
    implements PhenotypeFlagListener,
    CapabilityClient.OnCapabilityChangedListener {

  private static final String TAG = "3PMediaFeatureContract";

  /**
   * Three-valued capability state: it stays unknown until a lookup or capability event settles it,
   * which lets maybeUpdateState wait instead of disabling the service too early.
   */
  private static final int COMPANION_CAPABILITY_STATE_UNKNOWN = 0;
  private static final int COMPANION_CAPABILITY_STATE_AVAILABLE = 1;
  private static final int COMPANION_CAPABILITY_STATE_NOT_AVAILABLE = 2;

  @Deprecated
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          new LazyContextSupplier$InstanceCreator() {
            @Override
            public Object createNewInstance(Context context) {
              final ThirdPartyMediaControlsEnabler enabler =
                  new ThirdPartyMediaControlsEnabler(
                      context,
                      ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).capabilityApiReader);
              // Seeds the cached component state from the PackageManager so the first
              // maybeUpdateState compares against the real setting; only the explicit ENABLED
              // value counts as true, so a component in its default state reads as false.
              enabler.serviceComponentEnabled =
                  enabler.context.getPackageManager().getComponentEnabledSetting(
                          new ComponentName(enabler.context,
                              "com.google.android.clockwork.wcs.media.thirdpartyapi.ThirdPartyMediaControlService"))
                      == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
              LogUtil.logDOrNotUser(
                  TAG,
                  "initialize(): serviceComponentEnabled = %b,",
                  enabler.serviceComponentEnabled);
              enabler.readMediaCapability(
                  new Functions$Consumer<ImmutableSet<Node>>() {
                    @Override
                    public void consume(ImmutableSet<Node> nodes) {
                      // An empty node set from the initial read means no remote node offers the
                      // capability, so the state becomes NOT_AVAILABLE rather than staying
                      // unknown.
                      enabler.companionCapabilityState =
                          nodes.isEmpty()
                              ? COMPANION_CAPABILITY_STATE_NOT_AVAILABLE
                              : COMPANION_CAPABILITY_STATE_AVAILABLE;
                      enabler.maybeUpdateState();
                    }
                  },
                  /* isRetry= */ false);
              return enabler;
            }
          },
          TAG);

  public final Context context;
  private final DefaultCapabilityApiReader capabilityApiReader;

  /**
   * Both fields are volatile because they are written from capability callbacks and read by flag
   * and capability listeners that may run on other threads.
   */
  public volatile int companionCapabilityState = COMPANION_CAPABILITY_STATE_UNKNOWN;
  public volatile boolean serviceComponentEnabled;

  public ThirdPartyMediaControlsEnabler(
      Context context, DefaultCapabilityApiReader capabilityApiReader) {
    this.context = context;
    this.capabilityApiReader = capabilityApiReader;
  }

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public void onPhenotypeFlagsChanged() {
    maybeUpdateState();
  }

  @Override
  public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    // If a node supports this capability, update state; otherwise re-read the
    // complete capability.
    if (!capabilityInfo.getNodes().isEmpty()) {
      companionCapabilityState = COMPANION_CAPABILITY_STATE_AVAILABLE;
      maybeUpdateState();
    } else {
      // An empty event never sets NOT_AVAILABLE directly; only this fresh lookup's result can do
      // that.
      readMediaCapability(
          new Functions$Consumer<ImmutableSet<Node>>() {
            @Override
            public void consume(ImmutableSet<Node> nodes) {
              companionCapabilityState =
                  nodes.isEmpty()
                      ? COMPANION_CAPABILITY_STATE_NOT_AVAILABLE
                      : COMPANION_CAPABILITY_STATE_AVAILABLE;
              maybeUpdateState();
            }
          },
          /* isRetry= */ false);
    }
  }

  /**
   * Looks up remote nodes having the capability named in the shared spec and hands the set to
   * consumer on success. On failure it logs and, if this was the first attempt, calls itself once
   * with isRetry true; a second failure stops there and leaves companionCapabilityState unchanged,
   * so at startup it stays unknown and maybeUpdateState keeps waiting.
   */
  public void readMediaCapability(final Functions$Consumer<ImmutableSet<Node>> consumer,
      final boolean isRetry) {
    capabilityApiReader
        .remoteNodesWithCapability(
            ((AutoValue_CapabilitySpec)
                    ThirdPartyMediaControlsApi.CAPABILITY_THIRD_PARTY_MEDIA_CONTROLS)
                .capability)
        .asObservable()
        .subscribe(
            new CwReactive$Subscriber<Result>() {
              @Override
              public void onComplete(Result result) {
                result.consumeResult(
                    consumer,
                    new Functions$Consumer<Exception>() {
                      @Override
                      public void consume(Exception exception) {
                        LogUtil.logE(
                            TAG,
                            exception,
                            "Failed to read ThirdPartyMediaControls capability, retrying = "
                                + isRetry);
                        if (!isRetry) {
                          readMediaCapability(consumer, /* isRetry= */ true);
                        }
                      }
                    });
              }
            });
  }

  /** The contract follows a Phenotype flag (flag type 3). */
  @Override
  public int getFlagType() {
    return 3;
  }

  @Override
  public FeatureSpec getFeatureSpec() {
    return ThirdPartyMediaControlsApi.FEATURE_SPEC;
  }

  /** The service component is already switched by maybeUpdateState. */
  @Override
  public void onEnabled() {}

  @Override
  public void onDisabled() {}

  /** Returns true if third_party_media_controls service component is enabled. */
  @Override
  public boolean isEnabled() {
    // Both must hold: with the flag on but the component still disabled, for instance while the
    // capability is unknown, the feature reports disabled.
    return ThirdPartyMediaControls.enabled() && serviceComponentEnabled;
  }

  public void maybeUpdateState() {
    // Make sure to read the flag's current value, do not rely on the listener.
    final boolean flagEnabled = ThirdPartyMediaControls.enabled();

    LogUtil.logDOrNotUser(
        TAG,
        "maybeUpdateState(): serviceComponentEnabled = %b,"
            + " companionCapabilityState = %d, ThirdPartyMediaControls.enabled() = %b",
        serviceComponentEnabled,
        companionCapabilityState,
        flagEnabled);

    // Example: flag on, state NOT_AVAILABLE (2) and serviceComponentEnabled true give newState
    // false, so the component is disabled below; with state UNKNOWN (0) the method returns before
    // any change, but a flag that is off disables the component even then.
    boolean newState;
    if (!flagEnabled) {
      // The flag is explicitly disabled, so disable the feature.
      newState = false;
    } else if (companionCapabilityState == COMPANION_CAPABILITY_STATE_UNKNOWN) {
      // Wait until the companion capability has been read.
      return;
    } else {
      newState = companionCapabilityState == COMPANION_CAPABILITY_STATE_AVAILABLE;
    }

    // Equal states skip the PackageManager write; only the cached field is checked, so it must
    // stay in step with the real component setting.
    if (serviceComponentEnabled == newState) {
      return;
    }

    // DONT_KILL_APP keeps the running process alive while the component is switched, and the cache
    // is updated only after this call returns.
    context
        .getPackageManager()
        .setComponentEnabledSetting(
            new ComponentName(context,
                "com.google.android.clockwork.wcs.media.thirdpartyapi.ThirdPartyMediaControlService"),
            newState
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);
    serviceComponentEnabled = newState;
  }
}
