/*
 * Integer codes that the decision methods return; UNKNOWN means not yet decided.
 */
package com.google.android.clockwork.common.logging.policy;

public final class LoggingPolicy$Decision {
    public static final int ALLOWED = 1;
    public static final int DENIED = 2;
    public static final int UNKNOWN = 3;
}
