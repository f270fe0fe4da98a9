/*
 * Declares a public final class in the credentials API package with no fields or methods.
 */
package com.google.android.gms.auth.api.credentials;

public final class CredentialsApi
{
}
