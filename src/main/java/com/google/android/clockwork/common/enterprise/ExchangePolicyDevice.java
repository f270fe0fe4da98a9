/*
 * Empty type for the Exchange policy device object chosen by the factory.
 */
package com.google.android.clockwork.common.enterprise;

public interface ExchangePolicyDevice {
}
