/*
 * The apply method takes a SlotStatesAndPolicies and works in two passes that fill a map from slot
 * id to entity. The first pass walks the stored entities, keeps only those whose slot still exists
 * and replaces unusable ones from policy. The second pass creates an entity for every remaining
 * slot. Entities for slots the watch face no longer has are dropped. The captured watch face
 * component and favorite id are used only for new entities, since replaced ones keep their own.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import androidx.wear.complications.data.ComplicationType;
import androidx.wear.watchface.client.ComplicationSlotState;
import androidx.wear.watchface.client.DefaultComplicationProviderPolicyAndType;

import com.google.android.clockwork.wcs.complications.androidx.ConfigActionHelper;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.AutoValue_ComplicationEntity$Builder;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity$Builder;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

// Merges existing complications (from the DB) with the slot states and default policies of the
// watch face. A stored complication whose slot has a fixed provider or doesn't support the stored
// type is replaced with the one from the slot's policy; slots without a stored complication get
// one from their policy.
public final class WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda2
    implements Function {
  public final List f$0;
  public final ComplicationSlotAndPolicyHelper f$1;
  public final ConfigActionHelper f$2;
  public final ComponentName f$3;
  /**
   * Favorite id stamped on entities created for slots that had no stored entity.
   */
  public final int f$4;

  @Override
  public final Object apply(Object obj) {
    List list = this.f$0;
    ComplicationSlotAndPolicyHelper complicationSlotAndPolicyHelper = this.f$1;
    ConfigActionHelper configActionHelper = this.f$2;
    ComponentName componentName = this.f$3;
    int favoriteId = this.f$4;
    SlotStatesAndPolicies slotStatesAndPolicies = (SlotStatesAndPolicies) obj;
    // Keyed by slot id, so the result holds at most one entity per slot.
    HashMap newHashMap = new HashMap<>();
    Iterator it = list.iterator();
    while (true) {
      boolean hasNext = it.hasNext();
      // Reset on every pass so that a replaced entity whose policy yields no provider gets an
      // empty provider string rather than one left from an earlier entity.
      String str = "";
      if (!hasNext) {
        break;
      }
      ComplicationEntity complicationEntity = (ComplicationEntity) it.next();
      int watchFaceSlotId = complicationEntity.watchFaceSlotId();
      Integer slotIdKey = Integer.valueOf(watchFaceSlotId);
      // Stored entities for slot ids missing from the slot states are skipped and so vanish from
      // the result.
      if (slotStatesAndPolicies.slotStates.containsKey(slotIdKey)) {
        ComplicationSlotState complicationSlotState =
            (ComplicationSlotState) slotStatesAndPolicies.slotStates.get(slotIdKey);
        // Every slot present in slotStates must also have an entry in policyAndTypeMap; otherwise
        // checkNotNull throws NullPointerException.
        Preconditions.checkNotNull(complicationSlotState);
        DefaultComplicationProviderPolicyAndType defaultComplicationProviderPolicyAndType =
            (DefaultComplicationProviderPolicyAndType) slotStatesAndPolicies.policyAndTypeMap.get(slotIdKey);
        Preconditions.checkNotNull(defaultComplicationProviderPolicyAndType);
        int type = complicationEntity.type();
        ComplicationType complicationType = ComplicationType.NO_DATA;
        // Turns the stored wire int back into a ComplicationType so it can be checked against the
        // slot's supported types.
        ComplicationType storedType = ComplicationType.Companion.fromWireType(type);
        // For example, a stored SHORT_TEXT entity in a slot supporting only ICON is replaced. A
        // fixed-provider slot is always reset to its policy, whatever was stored.
        if (complicationSlotState.fixedComplicationProvider
            || !complicationSlotState.supportedTypes.contains(storedType)) {
          WatchFaceFavoriteInfo$ComplicationInfo complicationInfoFromPolicy =
              WatchFaceFavoriteComplicationUtils.getComplicationInfoFromPolicy(complicationEntity.watchFaceSlotId(), defaultComplicationProviderPolicyAndType, complicationSlotAndPolicyHelper);
          ComponentName providerComponent = complicationInfoFromPolicy.providerComponent();
          // toBuilder keeps the entity's own ids, component and slot; only provider, type and the
          // two flags change.
          ComplicationEntity$Builder builder = complicationEntity.toBuilder();
          if (providerComponent != null) {
            str = providerComponent.flattenToString();
          }
          ((AutoValue_ComplicationEntity$Builder) builder).provider = str;
          builder.setType(complicationInfoFromPolicy.type());
          builder.setConfigActionPending(
              providerComponent != null && configActionHelper.getConfigAction(providerComponent) != null);
          // Marks the entity as coming from policy, not from the user.
          builder.setSetByUser(false);
          complicationEntity = builder.build();
        }
        // If two stored entities share a slot id, the later one in the list overwrites the
        // earlier.
        newHashMap.put(slotIdKey, complicationEntity);
      }
    }
    // Each slot still unfilled after the first pass gets an entity built from its policy.
    for (Integer num : (Set<Integer>) slotStatesAndPolicies.slotStates.keySet()) {
      if (!newHashMap.containsKey(num)) {
        DefaultComplicationProviderPolicyAndType defaultComplicationProviderPolicyAndType =
            (DefaultComplicationProviderPolicyAndType) slotStatesAndPolicies.policyAndTypeMap.get(num);
        Preconditions.checkNotNull(defaultComplicationProviderPolicyAndType);
        WatchFaceFavoriteInfo$ComplicationInfo complicationInfoFromPolicy =
            WatchFaceFavoriteComplicationUtils.getComplicationInfoFromPolicy(num.intValue(), defaultComplicationProviderPolicyAndType, complicationSlotAndPolicyHelper);
        ComponentName providerComponent = complicationInfoFromPolicy.providerComponent();
        ComplicationEntity$Builder newBuilder = ComplicationEntity.newBuilder();
        newBuilder.setWatchFaceComponent(componentName.flattenToString());
        newBuilder.setWatchFaceFavoriteId(favoriteId);
        newBuilder.setWatchFaceSlotId(num.intValue());
        // A null provider is stored as an empty string here, matching the replacement path above.
        String provider = providerComponent == null ? "" : providerComponent.flattenToString();
        ((AutoValue_ComplicationEntity$Builder) newBuilder).provider = provider;
        newBuilder.setType(complicationInfoFromPolicy.type());
        newBuilder.setConfigActionPending(providerComponent != null && configActionHelper.getConfigAction(providerComponent) != null);
        newBuilder.setSetByUser(false);
        newHashMap.put(num, newBuilder.build());
      }
    }
    // Output order follows HashMap value iteration, not the stored list or slot order.
    return ImmutableList.copyOf(newHashMap.values());
  }

  public WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda2(
      List list,
      ComplicationSlotAndPolicyHelper complicationSlotAndPolicyHelper,
      ConfigActionHelper configActionHelper,
      ComponentName componentName,
      int favoriteId) {
    this.f$0 = list;
    this.f$1 = complicationSlotAndPolicyHelper;
    this.f$2 = configActionHelper;
    this.f$3 = componentName;
    this.f$4 = favoriteId;
  }
}
