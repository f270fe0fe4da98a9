/*
 * Checks that a ComplicationData's type-specific fields can be unparcelled by reading each field
 * that its type carries. A BadParcelableException from any read becomes a false result and a
 * warning log.
 */
package com.google.android.clockwork.home.complications;

import android.os.BadParcelableException;
import android.support.wearable.complications.ComplicationData;
import android.util.Log;

public final class ComplicationDataValidator {
    public final boolean isValid(ComplicationData complicationData) {
        // Reading the fields forces them to be unparcelled, exposing classes the provider failed to keep.
        try {
            // Types not listed read nothing and are reported valid. Types 3 and 9 both read only
            // the short text.
            switch (complicationData.mType) {
                case 3:
                case 9:
                    complicationData.getShortText();
                    break;
                case 4:
                    ComplicationData.checkFieldValidForTypeWithoutThrowingException("LONG_TEXT", complicationData.mType);
                    complicationData.getParcelableField("LONG_TEXT");
                    break;
                case 5:
                    complicationData.getShortText();
                    ComplicationData.checkFieldValidForTypeWithoutThrowingException("SHORT_TITLE", complicationData.mType);
                    complicationData.getParcelableField("SHORT_TITLE");
                    complicationData.getIcon();
                    break;
                case 6:
                    complicationData.getIcon();
                    break;
                case 7:
                    ComplicationData.checkFieldValidForTypeWithoutThrowingException("SMALL_IMAGE", complicationData.mType);
                    complicationData.getParcelableField("SMALL_IMAGE");
                    break;
                case 8:
                    ComplicationData.checkFieldValidForTypeWithoutThrowingException("LARGE_IMAGE", complicationData.mType);
                    complicationData.getParcelableField("LARGE_IMAGE");
                    break;
            }
            // True means only that the fields read above could be unparcelled. Their values are
            // not inspected.
            return true;
        } catch (BadParcelableException e) {
            Log.w("CompDataValidator", "Could not unparcel ComplicationData. Provider apps must exclude wearable support complication classes from proguard.");
            return false;
        }
    }
}
