/*
 * Checks that a complication's payload can be unparcelled by reading, for each type, the fields
 * that type carries. The values read are discarded; only whether reading throws
 * BadParcelableException matters, in which case a warning is logged and the data is invalid. Types
 * with no case pass without any check.
 */
package com.google.android.clockwork.wcs.complications;

import android.os.BadParcelableException;
import android.support.wearable.complications.ComplicationData;

import com.google.android.clockwork.common.logging.LogUtil;

public final class ComplicationDataValidatorImpl {
    public static final boolean isValid(ComplicationData complicationData) {
        try {
            // The type field is read directly; types 3 and 9 share the same short text check.
            switch (complicationData.mType) {
                case 3:
                case 9:
                    // Calling the getter forces the field to be unparcelled, which is where a bad
                    // parcel throws.
                    complicationData.getShortText();
                    return true;
                case 4:
                    complicationData.getLongText();
                    return true;
                case 5:
                    complicationData.getShortText();
                    complicationData.getShortTitle();
                    complicationData.getIcon();
                    return true;
                case 6:
                    complicationData.getIcon();
                    return true;
                case 7:
                    complicationData.getSmallImage();
                    return true;
                case 8:
                    complicationData.getLargeImage();
                    return true;
                default:
                    // Every type not listed above is accepted without reading any field.
                    return true;
            }
        } catch (BadParcelableException e) {
            LogUtil.logW("CompDataValidator", "Could not unparcel ComplicationData. Provider apps must exclude wearable support complication classes from proguard.");
            return false;
        }
    }
}
