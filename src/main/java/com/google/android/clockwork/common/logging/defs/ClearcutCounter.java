package com.google.android.clockwork.common.logging.defs;

/**
 * An interface for Clearcut logging counter enums
 */
public interface ClearcutCounter {
    /**
     * @return the source of the counter (companion vs wear)
     */
    ClearcutCounter$Source getSource();
    /**
     * Get the loggable counter name
     * @return fully qualified counter name (including the prefix)
     */
    String getQualifiedName();
}
