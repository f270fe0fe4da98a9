/*
 * An empty package-private class with no fields, methods or behaviour.
 */
package com.google.android.libraries.wear.wcs.contract.media;

class AutoValue_MediaSessionInfo$1 {
}
