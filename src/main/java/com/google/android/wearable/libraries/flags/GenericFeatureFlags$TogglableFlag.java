/*
 * Abstract view of a togglable flag with five read-only properties; create builds the value
 * implementation, which throws NullPointerException if any string argument is null.
 */
package com.google.android.wearable.libraries.flags;

public abstract class GenericFeatureFlags$TogglableFlag {
    public static GenericFeatureFlags$TogglableFlag create(String key, boolean defaultValue, String label, String category, String description) {
        return new AutoValue_GenericFeatureFlags_TogglableFlag(key, defaultValue, label, category, description);
    }

    public abstract String getCategory();

    public abstract boolean getDefaultValue();

    public abstract String getDescription();

    public abstract String getKey();

    public abstract String getLabel();
}
