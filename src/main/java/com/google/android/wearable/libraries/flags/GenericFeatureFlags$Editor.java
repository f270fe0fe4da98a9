package com.google.android.wearable.libraries.flags;

import java.io.IOException;
import java.util.List;

/**
 * Interface for reading and writing flags. Flag overrides can be set or removed, and saveFlags() persists them.
 */
public interface GenericFeatureFlags$Editor {
    /**
     * Returns list of all flags the user can change
     */
    List getTogglableFlags();

    /**
     * Returns whether the given flag is overridden.
     */
    boolean isFlagOverridden(GenericFeatureFlags$TogglableFlag flag);

    /**
     * Returns the state of the given flag.
     */
    boolean getFlagState(GenericFeatureFlags$TogglableFlag flag);

    /**
     * Sets an override for the given flag. You have to {@link GenericFeatureFlags$Editor#saveFlags()} in order to persist the overrides.
     */
    void setFlagOverride(GenericFeatureFlags$TogglableFlag flag, boolean state);

    /**
     * Saves the flags.
     *
     * @throws java.io.IOException
     */
    void saveFlags() throws IOException;

    /**
     * Removes the override for the given flag. You have to {@link GenericFeatureFlags$Editor#saveFlags()} in order to persist the override change.
     */
    void removeFlagOverride(GenericFeatureFlags$TogglableFlag flag);
}
