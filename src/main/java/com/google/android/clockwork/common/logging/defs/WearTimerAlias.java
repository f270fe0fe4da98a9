/*
 * Single-method contract that maps one long value to another long.
 */
package com.google.android.clockwork.common.logging.defs;

public interface WearTimerAlias {
    long alias(long value);
}
