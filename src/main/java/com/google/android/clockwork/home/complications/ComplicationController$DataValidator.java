/*
 * Checks that a ComplicationData can actually be read before it is used. For each data type it
 * calls the getters of the fields that type carries, and if any of them throws
 * BadParcelableException it logs a warning and reports the data as invalid. Types not listed in
 * the switch are accepted without reading anything.
 */
package com.google.android.clockwork.home.complications;

import android.os.BadParcelableException;
import android.support.wearable.complications.ComplicationData;
import android.util.Log;

public final class ComplicationController$DataValidator {

    public static boolean isValid(ComplicationData data) {
        try {
            // data must be non-null, and only BadParcelableException is caught, so any other
            // exception from a getter reaches the caller.
            switch (data.mType) {
                case 3:
                case 9: {
                    data.getShortText();
                    break;
                }
                case 4: {
                    data.getLongText();
                    break;
                }
                case 5: {
                    data.getShortText();
                    data.getShortTitle();
                    data.getIcon();
                    break;
                }
                case 6: {
                    data.getIcon();
                    break;
                }
                case 7: {
                    data.getSmallImage();
                    break;
                }
                case 8: {
                    data.getLargeImage();
                }
            }
            return true;
        } catch (BadParcelableException e) {
            Log.w("CompDataValidator", "Could not unparcel ComplicationData. Provider apps must exclude wearable support complication classes from proguard.");
            return false;
        }
    }
}
