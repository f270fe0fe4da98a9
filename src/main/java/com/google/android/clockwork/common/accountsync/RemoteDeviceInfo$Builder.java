/*
 * Declares an empty builder type with no fields or methods.
 */
package com.google.android.clockwork.common.accountsync;

public class RemoteDeviceInfo$Builder {
}
