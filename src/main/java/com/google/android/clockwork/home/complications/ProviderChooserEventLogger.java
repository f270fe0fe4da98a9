/*
 * Builds the protobuf-lite log record for the complication provider chooser. The static method
 * fills a fresh builder with the watch face's short component name and every supported
 * complication type, mapped to its logging enum, and leaves building the message to the caller.
 * The logger instance only holds a non-null CwEventLogger for sending such records.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.logging.Cw$CwComplicationProviderChooserLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protos.wireless.android.clockwork.apps.logs.CwEnums$CwComplicationType;

import com.google.common.base.Preconditions;

public final class ProviderChooserEventLogger {
    public final CwEventLogger cwLogger;

    public ProviderChooserEventLogger(CwEventLogger cwLogger) {
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
    }

    /**
     * Returns the builder rather than a built message, so callers can set more fields first. An
     * empty supportedTypes array leaves the repeated types field empty.
     */
    static GeneratedMessageLite.Builder createProviderChooserLogBuilder(ComponentName watchFace,
            int[] supportedTypes) {
        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder)
                Cw$CwComplicationProviderChooserLog.DEFAULT_INSTANCE
                        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        String watchFaceComponent = watchFace.flattenToShortString();
        // copyOnWrite makes builder.instance a private mutable message before its fields are
        // written directly.
        builder.copyOnWrite();
        Cw$CwComplicationProviderChooserLog log = (Cw$CwComplicationProviderChooserLog) builder.instance;
        if (watchFaceComponent == null) {
            throw new NullPointerException();
        }
        // Sets bit 1 of the presence mask to mark the watch face field as set.
        log.bitField0_ |= 1;
        log.watchFaceComponent_ = watchFaceComponent;
        for (int supportedType : supportedTypes) {
            CwEnums$CwComplicationType type = ComplicationTypeMapper.convertComplicationType(supportedType);
            builder.copyOnWrite();
            Cw$CwComplicationProviderChooserLog typesLog = (Cw$CwComplicationProviderChooserLog) builder.instance;
            // If the mapper returns null for a supported type, an exception aborts the whole
            // builder.
            if (type == null) {
                throw new NullPointerException();
            }
            // Replace an immutable list with a growable copy before adding.
            if (!typesLog.supportedTypes_.isModifiable()) {
                Internal.IntList types = typesLog.supportedTypes_;
                int size = types.size();
                // The new capacity is double the current size, or 10 when the list is empty, so a
                // list of 3 gets capacity 6.
                typesLog.supportedTypes_ = types.mutableCopyWithCapacity(size != 0 ? size + size : 10);
            }
            typesLog.supportedTypes_.addInt(type.value);
        }
        return builder;
    }
}
