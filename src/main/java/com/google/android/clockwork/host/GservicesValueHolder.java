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
     * Calls equals on the retrieved value, so a null retrieval throws NullPointerException. A null
     * default is never equal to a non-null value.
     */
    public final boolean isDifferentFromDefault() {
        return !this.gservicesValue.retrieve$5166KOBMC4NMOOBECSNL6T3ID5N6EEP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0().equals(this.defaultValue);
    }
}
