/*
 * Finds a phone node for a feature by querying remote nodes that advertise its capabilities, and
 * exposes the host app and local capability setter to callers such as CrossDeviceFeatureManager.
 * The host app is fixed at construction from the AppModel. getSupportedPhoneNode walks the
 * feature's capability specs in order, skips those no companion advertises, and answers from the
 * first companion-advertised spec alone, without consulting later specs.
 */
package com.google.android.clockwork.common.api.manager;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.DefaultLocalCapabilitySetter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.util.Set;

/** Provides a wrapper over the Wearable CapabilityApi and GMS Core Capability Api. */
public final class CapabilityManager {
  public final App hostApp;
  public final DefaultLocalCapabilitySetter capabilitySetter;
  private final DefaultCapabilityApiReader capabilityReader;

  public CapabilityManager(
      AppModel appModel,
      DefaultLocalCapabilitySetter capabilitySetter,
      DefaultCapabilityApiReader capabilityReader) {
    // Only the app identity is kept from the AppModel; a null AppModel throws
    // NullPointerException, while the setter and reader are stored without a null check.
    hostApp = Preconditions.checkNotNull(appModel).currentApp;
    this.capabilitySetter = capabilitySetter;
    this.capabilityReader = capabilityReader;
  }

  /**
   * Returns the nearby phone node advertising the capability defined in the given FeatureSpec.
   *
   * <p>Must not be called from the companion. This call is blocking.
   *
   * <p>If there are multiple phones with the capability, one of them will be chosen arbitrarily.
   */
  public final Optional<String> getSupportedPhoneNode(
      CapabilityManager$ConnectionStateFilter filter, FeatureSpec featureSpec) {
    // Throws IllegalStateException when the host is the Android companion; an iOS companion host
    // is not rejected by this check.
    Preconditions.checkState(
        hostApp != App.APP_ANDROID_COMPANION,
        "You shouldn't lookup the phone node from the companion.");
    Preconditions.checkNotNull(filter);
    Preconditions.checkNotNull(featureSpec);

    for (CapabilitySpec capabilitySpec : featureSpec.getAllCapabilitySpecs()) {
      ImmutableList<App> advertisedBy = capabilitySpec.getAdvertisers();
      // A spec qualifies only if an Android or iOS companion advertises it; a spec advertised only
      // by other apps is skipped.
      if (!advertisedBy.contains(App.APP_ANDROID_COMPANION)
          && !advertisedBy.contains(App.APP_IOS_COMPANION)) {
        continue;
      }

      Set<String> compatibleNodes;
      try {
        // INCLUDE_DISCONNECTED asks for every remote node with the capability, ONLY_CONNECTED for
        // connected ones only.
        switch (filter) {
          case INCLUDE_DISCONNECTED:
            compatibleNodes =
                capabilityReader.remoteNodesWithCapability(capabilitySpec.getCapability()).getAsSet();
            break;
          case ONLY_CONNECTED:
            compatibleNodes =
                capabilityReader
                    .connectedRemoteNodesWithCapability(capabilitySpec.getCapability())
                    .getAsSet();
            break;
          default:
            throw new IllegalArgumentException("Unknown ConnectionStateFilter encountered: " + filter);
        }
      } catch (IOException e) {
        // On IOException the spec is treated as having no nodes, so the method returns absent
        // instead of trying the next spec.
        LogUtil.logW(
            "CapabilityManager",
            "Failed to fetch nodes for filter=" + filter + "with capability=" + capabilitySpec);
        compatibleNodes = ImmutableSet.of();
      }

      // Returns on the first qualifying spec whatever it finds; with several nodes, the set's
      // iteration order decides which one is picked.
      return compatibleNodes.isEmpty()
          ? Optional.absent()
          : Optional.of(compatibleNodes.iterator().next());
    }
    // Reached only when no capability spec qualifies, including when the feature has none.
    return Optional.absent();
  }
}
