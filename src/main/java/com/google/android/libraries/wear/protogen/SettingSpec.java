/*
 * Describes one stored setting. A subclass supplies its names, payload type, fallback value,
 * reader and writer apps, and optional converters. The final methods build the setting's storage
 * path from its names and convert payloads to and from bytes. Each conversion delegates to the
 * converter the subclass returns and yields null when that converter is absent.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.InvalidProtocolBufferException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingSpec {
    protected SettingSpec() {
    }
    /**
     * Only forwards to the protected constructor and ignores the marker argument.
     */
    public SettingSpec(DefaultConstructorMarker defaultConstructorMarker) {

        this();
    }

    /**
     * Feature "display" with name "brightness" gives "/protogensettings/display/brightness". The
     * names are joined without escaping, so a slash inside either one adds a path level.
     */
    public final String getPath() {
        return "/protogensettings/" + getFeatureName() + "/" + getName();
    }

    public abstract Object getFallbackValue();

    public abstract String getFeatureName();

    protected abstract SettingSpec$FromBytesConverter getFromBytesConverter();

    public abstract String getName();

    public abstract Class getPayloadType();

    public abstract ImmutableList getReaders();

    protected abstract Function getToBytesConverter();

    public abstract ImmutableList getWriters();

    public final byte[] toBytes(Object obj) {
        Function toBytesConverter = getToBytesConverter();
        if (toBytesConverter != null) {
            // The converter's result is cast, so a converter that returns anything other than a
            // byte array fails here with ClassCastException.
            return (byte[]) toBytesConverter.apply(obj);
        }
        return null;
    }

    public final Object fromBytes(byte[] bytes) throws InvalidProtocolBufferException {
        // Null bytes throw here, before any converter is consulted.
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        SettingSpec$FromBytesConverter fromBytesConverter = getFromBytesConverter();
        if (fromBytesConverter != null) {
            return fromBytesConverter.parseFrom(bytes);
        }
        return null;
    }
}
