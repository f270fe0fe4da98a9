/*
 * Declares a public final class in the proxy API package with no fields or methods.
 */
package com.google.android.gms.auth.api.proxy;

public final class ProxyApi
{
}
