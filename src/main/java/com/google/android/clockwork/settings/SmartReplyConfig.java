package com.google.android.clockwork.settings;

/**
 * Config interface for Smart Reply.
 */

public interface SmartReplyConfig {
    /**
     * Returns true if Smart Reply is enabled, false otherwise.
     */
    public boolean isSmartReplyEnabled();
}
