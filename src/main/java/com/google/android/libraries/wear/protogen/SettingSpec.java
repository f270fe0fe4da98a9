package com.google.android.libraries.wear.protogen;

import unnamed.BundleIdMatcher;
import unnamed.KotlinIntrinsics;
import unnamed.iwt;
import unnamed.jdt;
import unnamed.lgt;

public abstract class SettingSpec {
    public static final BundleIdMatcher Companion = new BundleIdMatcher();

    private SettingSpec() {
    }
    public SettingSpec(lgt defaultConstructorMarker) {

        this();
    }

    /**
     * Feature name comes first, then setting name: feature "wifi" with name "enabled" gives
     * "/protogensettings/wifi/enabled".
     */
    public final String getPath() {
        return "/protogensettings/" + getFeatureName() + "/" + getName();
    }

    public abstract Object getFallbackValue();

    public abstract String getFeatureName();

    protected abstract SettingSpec$FromBytesConverter getFromBytesConverter();

    public abstract String getName();

    public abstract Class getPayloadType();

    public abstract jdt getReaders();

    protected abstract iwt getToBytesConverter();

    public abstract jdt getWriters();

    /**
     * Returns null when no to-bytes converter is set.
     */
    public final byte[] toBytes(Object obj) {
        iwt toBytesConverter = getToBytesConverter();
        if (toBytesConverter != null) {
            return (byte[]) toBytesConverter.apply(obj);
        }
        return null;
    }

    /**
     * bytes must not be null. Returns null when no from-bytes converter is set, and callers cannot
     * tell that apart from a converter that parsed to null.
     */
    public final Object fromBytes(byte[] bytes) {
        KotlinIntrinsics.checkNotNullParameter(bytes, "bytes");
        SettingSpec$FromBytesConverter fromBytesConverter = getFromBytesConverter();
        if (fromBytesConverter != null) {
            return fromBytesConverter.parseFrom(bytes);
        }
        return null;
    }
}
