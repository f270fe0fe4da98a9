/*
 * Adds a ComplicationLog section to a snapshot log under construction, with one
 * ComplicationSnapshot per active complication config. Each snapshot holds the mapped logging type
 * and, when a provider is set, the provider's short component name. The code works on generated
 * protobuf-lite internals directly: it creates builders through dynamicMethod, calls copyOnWrite
 * before each write to the builder's instance, and sets a presence bit next to every field value.
 * Keeping copyOnWrite ahead of each write stops changes from reaching a message that build() has
 * already returned.
 */
package com.google.android.clockwork.home.complications;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$ComplicationLog;
import com.google.common.logging.Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protos.wireless.android.clockwork.apps.logs.CwEnums$CwComplicationType;

import java.util.List;

import com.google.common.base.Preconditions;

public final class ComplicationSnapshotAnnotator implements SnapshotAnnotator {
    private final ComplicationManager manager;

    public ComplicationSnapshotAnnotator(ComplicationManager manager) {
        // A null manager fails at construction instead of at the first annotation.
        this.manager = (ComplicationManager) Preconditions.checkNotNull(manager);
    }

    @Override
    public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder logBuilder) {
        // Fetched once per annotation; an empty list still attaches an empty ComplicationLog to
        // the snapshot.
        List<ComplicationConfig> configsList = manager.getActiveComplicationConfigs();
        GeneratedMessageLite.Builder complicationLogBuilder =
                (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$ComplicationLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        for (ComplicationConfig config : configsList) {
            GeneratedMessageLite.Builder snapshotBuilder =
                    (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot.DEFAULT_INSTANCE
                            .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,
                                    null);
            // The mapper falls back to COMPLICATION_TYPE_UNKNOWN for unmapped ids, so unknown
            // types are still logged.
            CwEnums$CwComplicationType type =
                    ComplicationTypeMapper.convertComplicationType(config.type);
            // The builder must own its instance before the fields below are changed directly.
            snapshotBuilder.copyOnWrite();
            Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot snapshot =
                    (Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot) snapshotBuilder.instance;
            if (type == null) {
                throw new NullPointerException();
            }
            // Bit 2 marks the type field as set; the component name uses bit 1 below.
            snapshot.bitField0_ |= 2;
            snapshot.type_ = type.value;
            if (config.provider != null) {
                // The short form abbreviates the class name when it lies inside the provider's
                // package.
                String componentName = config.provider.flattenToShortString();
                snapshotBuilder.copyOnWrite();
                Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot snapshot2 =
                        (Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot) snapshotBuilder.instance;
                if (componentName == null) {
                    throw new NullPointerException();
                }
                snapshot2.bitField0_ |= 1;
                snapshot2.componentName_ = componentName;
            }
            Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot snapshot2 =
                    (Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot)
                            snapshotBuilder.build();
            complicationLogBuilder.copyOnWrite();
            Cw$CwSnapshotLog$ComplicationLog complicationLog = (Cw$CwSnapshotLog$ComplicationLog) complicationLogBuilder.instance;
            if (snapshot2 == null) {
                throw new NullPointerException();
            }
            // The list starts immutable; the first add replaces it with a mutable copy of double
            // the size, or 10 when empty. For example, size 3 gives capacity 6.
            if (!complicationLog.activeComplications_.isModifiable()) {
                Internal.ProtobufList protobufList = complicationLog.activeComplications_;
                int size = protobufList.size();
                complicationLog.activeComplications_ = protobufList.mutableCopyWithCapacity(size != 0 ? size + size : 10);
            }
            complicationLog.activeComplications_.add(snapshot2);
        }
        Cw$CwSnapshotLog$ComplicationLog complicationLog2 =
                (Cw$CwSnapshotLog$ComplicationLog) complicationLogBuilder.build();
        logBuilder.copyOnWrite();
        Cw$CwSnapshotLog cwSnapshotLog = (Cw$CwSnapshotLog) logBuilder.instance;
        if (complicationLog2 == null) {
            throw new NullPointerException();
        }
        // Bit 4 marks complicationLog as present on the outer snapshot.
        cwSnapshotLog.complicationLog_ = complicationLog2;
        cwSnapshotLog.bitField0_ |= 4;
    }
}
