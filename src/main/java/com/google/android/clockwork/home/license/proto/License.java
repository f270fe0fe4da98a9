/*
 * Empty final class that declares no fields, methods or nested types.
 */
package com.google.android.clockwork.home.license.proto;

public final class License {
}
