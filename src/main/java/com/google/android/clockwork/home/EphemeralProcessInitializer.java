/*
 * Reuses BaseProcessInitializer unchanged under its own type, adding no members.
 */
package com.google.android.clockwork.home;

final class EphemeralProcessInitializer extends BaseProcessInitializer {}
