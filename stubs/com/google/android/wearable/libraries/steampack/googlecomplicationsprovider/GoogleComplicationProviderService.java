// Stand-in for the vendor's base of first-party complication providers (not served by any registry).
package com.google.android.wearable.libraries.steampack.googlecomplicationsprovider;

import androidx.wear.complications.ComplicationProviderService;

/** The base of the watch's own complication providers. */
public abstract class GoogleComplicationProviderService extends ComplicationProviderService {}
