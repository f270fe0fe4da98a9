/*
 * Resolves a slot's default provider policy into the slot id, provider and wire type a
 * complication starts with. Candidates are tried in order: primary, secondary, then the system
 * fallback mapped to a component. The first non-null one the helper accepts for the wire type
 * wins. If none is accepted, the type becomes NOT_CONFIGURED, except that EMPTY is kept.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import androidx.wear.complications.DefaultComplicationProviderPolicy;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.watchface.client.DefaultComplicationProviderPolicyAndType;

import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;

import java.util.Objects;
import java.util.stream.Stream;

/** Utilities for creating favorite complication info from default complication provider policies. */
public final class WatchFaceFavoriteComplicationUtils {

  /**
   * Never returns null, and the returned provider is null whenever the type is NOT_CONFIGURED or
   * EMPTY.
   */
  public static WatchFaceFavoriteInfo$ComplicationInfo getComplicationInfoFromPolicy(
      int slotId,
      DefaultComplicationProviderPolicyAndType policyAndType,
      ComplicationSlotAndPolicyHelper complicationSlotAndPolicyHelper) {
    ComplicationType type = policyAndType.type;
    ComponentName providerComponentName = null;
    // NOT_CONFIGURED and EMPTY skip the provider search, so they always end with a null provider.
    if (type != ComplicationType.NOT_CONFIGURED && type != ComplicationType.EMPTY) {
      DefaultComplicationProviderPolicy policy = policyAndType.policy;
      // The check is done on the wire int, not on the enum.
      int wireType = policyAndType.type.wireType;
      // Picks the first non-null provider that passes the helper's check for the wire type.
      providerComponentName =
          (ComponentName)
              Stream.of(
                      policy.primaryProvider,
                      policy.secondaryProvider,
                      (ComponentName)
                          complicationSlotAndPolicyHelper
                              .systemProviderMapping
                              .getSystemProviderComponent(policy.systemProviderFallback)
                              .orNull())
                  .filter(Objects::nonNull)
                  .filter(
                      new ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda3(
                          complicationSlotAndPolicyHelper, wireType))
                  .findFirst()
                  .orElse(null);
    }
    // For example, a SHORT_TEXT policy whose candidates are all null or rejected becomes
    // NOT_CONFIGURED with no provider, while EMPTY stays EMPTY.
    if (providerComponentName == null && type != ComplicationType.EMPTY) {
      type = ComplicationType.NOT_CONFIGURED;
    }
    return WatchFaceFavoriteInfo$ComplicationInfo.create(
        slotId, providerComponentName, type.wireType);
  }
}
