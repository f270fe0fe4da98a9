/*
 * Deprecated class with no fields, methods or behaviour of its own.
 */
package com.google.android.gms.location;

@Deprecated
public final class FusedLocationProviderApi {
}
