/*
 * Memberless ExchangePolicyDevice returned by the factory on watches and when reflection fails.
 */
package com.google.android.clockwork.common.enterprise;

public final class ExchangePolicyDevice$AlwaysFalse implements ExchangePolicyDevice {
}
