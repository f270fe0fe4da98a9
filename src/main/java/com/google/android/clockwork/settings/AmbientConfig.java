package com.google.android.clockwork.settings;

/**
 * Provides access to the ambient-mode related configuration.
 */
public interface AmbientConfig {
    /**
     * @return true if ambient mode is enabled
     */
    boolean isAmbientEnabled();

    /**
     * Sets whether ambient mode is enabled.
     * @param enabled true if ambient mode should be enabled, false for disabled
     */
    void setAmbientEnabled(boolean enabled);

    /**
     * @return true if the device should use lower bit ambient mode
     */
    boolean isLowBitEnabled();

    /**
     * @return true if tilt to wake is enabled
     */
    boolean isTiltToWake();

    /**
     * Sets whether tilt to wake is enabled.
     * @param enabled true if tilt to wake should be enabled, false for disabled
     */
    void setTiltToWake(boolean enabled);

    /**
     * Registers a listener to receive callbacks about configuration changes
     */
    void addListener(AmbientConfig$AmbientConfigListener listener);

    /**
     * Removes a previously registered listener
     */
    void removeListener(AmbientConfig$AmbientConfigListener listener);
}
