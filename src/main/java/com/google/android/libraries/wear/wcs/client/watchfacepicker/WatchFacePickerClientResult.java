/*
 * Integer result codes, also usable as a type-use annotation, declared out of numeric order:
 * EXECUTED 0, UNKNOWN_ERROR 1, UNKNOWN_LISTENER 2, INVALID_FAVORITE_ID 3.
 */
package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Result codes of {@link WatchFacePickerClient} operations. */
@Target(ElementType.TYPE_USE)
public @interface WatchFacePickerClientResult {
    int EXECUTED = 0;
    int INVALID_FAVORITE_ID = 3;
    int UNKNOWN_ERROR = 1;
    int UNKNOWN_LISTENER = 2;
}
