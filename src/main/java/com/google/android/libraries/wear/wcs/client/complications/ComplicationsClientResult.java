/*
 * Status codes the client's futures resolve to; remote codes other than 0 and 3 to 6 are reported
 * as UNKNOWN_ERROR.
 */
package com.google.android.libraries.wear.wcs.client.complications;

public @interface ComplicationsClientResult
{
    int EXECUTED = 0;
    int INVALID_NEW_SYSTEM_PROVIDER = 5;
    int INVALID_OLD_SYSTEM_PROVIDER = 4;
    int PROVIDER_ALREADY_MIGRATED = 6;
    int PROVIDER_MIGRATED_SUCCESSFULLY = 3;
    int UNKNOWN_ERROR = 1;
    int UNKNOWN_LISTENER = 2;
}
