/*
 * Copies the complication manager's current active configurations into the snapshot log. Each
 * active config becomes a ComplicationSnapshot holding its mapped type and, when present, the
 * provider's short component name; these are appended in order to a ComplicationLog, which is then
 * set on the snapshot. The code writes protobuf-lite message fields directly, so before every
 * write it makes a builder that has already been built copy its message first, leaving previously
 * built messages unchanged.
 */
package com.google.android.clockwork.wcs.complications;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.android.clockwork.common.wearable.complication.ComplicationTypeMapper;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.collect.ImmutableList;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$Builder;
import com.google.common.logging.Cw$CwSnapshotLog$ComplicationLog;
import com.google.common.logging.Cw$CwSnapshotLog$ComplicationLog$Builder;
import com.google.common.logging.Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot;
import com.google.common.logging.Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot$Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protos.wireless.android.clockwork.apps.logs.CwEnums$CwComplicationType;

/** Adds complications-specific details into the CW snapshot. */
public final class ComplicationSnapshotAnnotator implements SnapshotAnnotator {

  private final ComplicationManager manager;

  public ComplicationSnapshotAnnotator(ComplicationManager manager) {
    this.manager = checkNotNull(manager);
  }

  /**
   * Any complication log the snapshot held before is replaced, not merged; with no active configs
   * an empty log is still set.
   */
  @Override
  public void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder snapshotBuilder) {
    Cw$CwSnapshotLog$Builder builder = (Cw$CwSnapshotLog$Builder) snapshotBuilder;
    // Copies the map values first so the loop works on a fixed list rather than the live map view.
    ImmutableList<ComplicationConfig> activeConfigs = ImmutableList.copyOf(
        manager.controller.activeConfigsBySlotId.values());
    GeneratedMessageLite.Builder logBuilder = new Cw$CwSnapshotLog$ComplicationLog$Builder();
    int size = activeConfigs.size();
    for (int i = 0; i < size; i++) {
      Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot snapshot =
          mapConfigToSnapshot((ComplicationConfig) activeConfigs.get(i));
      // A builder that was already built must copy its message before being changed.
      if (logBuilder.isBuilt) {
        logBuilder.copyOnWriteInternal();
        logBuilder.isBuilt = false;
      }
      Cw$CwSnapshotLog$ComplicationLog log =
          (Cw$CwSnapshotLog$ComplicationLog) logBuilder.instance;
      // A list shared with a built message may be immutable, so it is swapped for a mutable copy
      // before the add.
      Internal.ProtobufList activeComplications = log.activeComplications_;
      if (!activeComplications.isModifiable()) {
        log.activeComplications_ = GeneratedMessageLite.mutableCopy(activeComplications);
      }
      log.activeComplications_.add(snapshot);
    }
    Cw$CwSnapshotLog$ComplicationLog complicationLog =
        (Cw$CwSnapshotLog$ComplicationLog) logBuilder.build();

    // The caller's builder may already have been built, so its message is copied before the field
    // is written.
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Cw$CwSnapshotLog snapshotLog = (Cw$CwSnapshotLog) builder.instance;
    // Setting the message field alone is not enough; the bit in bitField0_ records that the field
    // is present.
    snapshotLog.complicationLog_ = complicationLog;
    snapshotLog.bitField0_ |= 4;
  }

  private static Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot mapConfigToSnapshot(
      ComplicationConfig config) {
    GeneratedMessageLite.Builder builder =
        new Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot$Builder();

    // Types missing from the mapper fall back to COMPLICATION_TYPE_UNKNOWN, so every config still
    // yields a snapshot.
    CwEnums$CwComplicationType type =
        (CwEnums$CwComplicationType) ComplicationTypeMapper.COMPLICATION_TYPE_MAP.getOrDefault(
            config.getType(), CwEnums$CwComplicationType.COMPLICATION_TYPE_UNKNOWN);
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot snapshot =
        (Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot) builder.instance;
    snapshot.type_ = type.value;
    snapshot.bitField0_ |= 2;

    // Configs without a provider leave componentName unset and its presence bit clear.
    if (config.getProvider() != null) {
      String componentName = config.getProvider().flattenToShortString();
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot snapshotWithName =
          (Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot) builder.instance;
      snapshotWithName.bitField0_ |= 1;
      snapshotWithName.componentName_ = componentName;
    }

    return (Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot) builder.build();
  }
}
