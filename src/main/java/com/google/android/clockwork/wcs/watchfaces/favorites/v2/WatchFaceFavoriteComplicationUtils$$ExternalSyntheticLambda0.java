/*
 * Used as the BiConsumer for a map of slot ids to default policies: each call resolves one slot
 * through WatchFaceFavoriteComplicationUtils.getComplicationInfoFromPolicy, logs the result and
 * appends it to the captured list builder. Entries are added in the order the caller visits the
 * map, so the list follows that map's iteration order. The caller keeps the builder and must build
 * it only after iteration ends.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import androidx.wear.watchface.client.DefaultComplicationProviderPolicyAndType;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;
import com.google.common.collect.ImmutableList;

import java.util.function.BiConsumer;

// Adds the complication info for each {slot id -> DefaultComplicationProviderPolicyAndType}
// entry to a list builder.
//
// The provider and type of each slot are taken from its default provider policy.
public final class WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda0
    implements BiConsumer {
  /**
   * Helper passed through to policy resolution so that provider candidates can be checked against
   * the slot's wire type.
   */
  public final ComplicationSlotAndPolicyHelper f$0;
  /**
   * Shared list builder owned by the caller; this consumer only appends to it.
   */
  public final ImmutableList.Builder f$1;

  @Override
  public final void accept(Object slotIdObj, Object policyObj) {
    ComplicationSlotAndPolicyHelper complicationSlotAndPolicyHelper = this.f$0;
    ImmutableList.Builder builder = this.f$1;
    // The casts assume Integer keys and policy values; other types throw ClassCastException.
    Integer slotId = (Integer) slotIdObj;
    DefaultComplicationProviderPolicyAndType policyAndType =
        (DefaultComplicationProviderPolicyAndType) policyObj;
    WatchFaceFavoriteInfo$ComplicationInfo complicationInfoFromPolicy =
        WatchFaceFavoriteComplicationUtils.getComplicationInfoFromPolicy(
            slotId, policyAndType, complicationSlotAndPolicyHelper);
    // Logs the resolved values, so a slot whose policy had no accepted provider shows the
    // NOT_CONFIGURED wire type and a null provider.
    LogUtil.logD(
        "WFFavoriteComplicationUtils",
        "Selecting type: %d and provider:%s for slot id: %d",
        Integer.valueOf(complicationInfoFromPolicy.type()),
        complicationInfoFromPolicy.providerComponent(),
        Integer.valueOf(complicationInfoFromPolicy.slotId()));
    builder.add(complicationInfoFromPolicy);
  }

  public WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda0(
      ComplicationSlotAndPolicyHelper complicationSlotAndPolicyHelper,
      ImmutableList.Builder builder) {
    this.f$0 = complicationSlotAndPolicyHelper;
    this.f$1 = builder;
  }
}
