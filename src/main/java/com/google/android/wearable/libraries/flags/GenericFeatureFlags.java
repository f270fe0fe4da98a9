/*
 * Flag configuration that reports overrides and toggling permission and supplies an Editor.
 */
package com.google.android.wearable.libraries.flags;

public interface GenericFeatureFlags {
    boolean anyFlagsOverridden();

    String configurationName();

    GenericFeatureFlags$Editor edit();

    boolean togglingAllowed();
}
