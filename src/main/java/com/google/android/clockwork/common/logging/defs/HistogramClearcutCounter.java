/*
 * Declares no members beyond those it inherits from ClearcutCounter.
 */
package com.google.android.clockwork.common.logging.defs;

public interface HistogramClearcutCounter extends ClearcutCounter {
}
