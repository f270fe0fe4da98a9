/*
 * Declares an empty annotation type with no elements, target or retention set.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

public @interface PlaybackState$State {
}
