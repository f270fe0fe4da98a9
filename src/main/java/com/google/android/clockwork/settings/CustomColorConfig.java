package com.google.android.clockwork.settings;

/**
 * Provides access to the custom colors configuration.
 */
public interface CustomColorConfig {
    /**
     * Sets the custom foreground and background colors used in the UI.
     * @param foreground the new foreground color
     * @param background the new background color
     */
    void setColors(Integer foreground, Integer background);

    /**
     * Returns the value of the custom foreground color.
     * @param defaultColor the default foreground color to use if the custom one is not set
     * @return the default foreground color or the custom one if one is set
     */
    int getForegroundColor(int defaultColor);

    /**
     * Returns the value of the custom background color.
     * @param defaultColor the default background color to use if the custom one is not set
     * @return the default background color or the custom one if one is set
     */
    int getBackgroundColor(int defaultColor);
}
