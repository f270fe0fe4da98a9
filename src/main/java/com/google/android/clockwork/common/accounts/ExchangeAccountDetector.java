/*
 * Declares a single check for whether any Exchange account exists.
 */
package com.google.android.clockwork.common.accounts;

public interface ExchangeAccountDetector {
    boolean isAnyExchangeAccountPresent();
}
