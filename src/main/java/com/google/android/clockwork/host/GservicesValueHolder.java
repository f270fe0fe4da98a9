/*
 * Pairs a Gservices key with its value source and a default, so callers can tell whether the
 * current value differs from that default.
 */
package com.google.android.clockwork.host;

import com.google.android.gsf.GservicesValue;

public final class GservicesValueHolder {
    public final String key;
    private final Object defaultValue;
    public final GservicesValue<?> gservicesValue;

    public GservicesValueHolder(String key, GservicesValue<?> gservicesValue, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.gservicesValue = gservicesValue;
    }

    /**
     * The value is retrieved afresh on each call and compared with the default by equals.
     */
    public final boolean isDifferentFromDefault() {
        return !this.gservicesValue.retrieve().equals(this.defaultValue);
    }
}
