/*
 * Consent states; their declaration order matters, because the consent policy switches on ordinal.
 */
package com.google.android.clockwork.common.logging.policy;

public enum ReportingConsent {
    CONSENTED,
    DECLINED,
    UNKNOWN,
    @Deprecated LEGACY
}
