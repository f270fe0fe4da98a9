/*
 * An abstract fluent builder for a setting spec. Every setter returns the builder, so a spec's
 * identity, payload type, fallback value, reader and writer apps, and byte converters can all be
 * set in one chained expression.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.base.Function;

public abstract class SettingSpec$Builder {
    public abstract SettingSpec$Builder setFallbackValue(Object fallbackValue);

    public abstract SettingSpec$Builder setFeatureName(String name);

    public abstract SettingSpec$Builder setFromBytesConverter(SettingSpec$FromBytesConverter fromBytesConverter);

    public abstract SettingSpec$Builder setName(String name);

    public abstract SettingSpec$Builder setPayloadType(Class payloadType);

    public abstract SettingSpec$Builder setReaders(App... apps);

    /**
     * The function maps a payload object to bytes. SettingSpec.toBytes casts its result to byte[].
     */
    public abstract SettingSpec$Builder setToBytesConverter(Function toBytesConverter);

    public abstract SettingSpec$Builder setWriters(App... apps);
}
