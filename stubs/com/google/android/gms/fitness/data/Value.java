// Stand-in for the Play services fitness API's Value: one field's value in a data point;
// parcelled with the ids ParcelableCreatorSwitch reads for it (1 to 8).
package com.google.android.gms.fitness.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.ParcelableCreatorSwitch;

public final class Value extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(1);

    public final int format;
    public boolean isSet;
    public float value;
    public String stringValue;
    /** Key to MapValue, for map-format fields. */
    public Bundle mapValue;
    public int[] intArrayValue;
    public float[] floatArrayValue;
    public byte[] blob;

    public Value(int format) {
        this.format = format;
    }

    public Value(int format, boolean isSet, float value, String stringValue, Bundle mapValue, int[] intArrayValue,
            float[] floatArrayValue, byte[] blob) {
        this.format = format;
        this.isSet = isSet;
        this.value = value;
        this.stringValue = stringValue;
        this.mapValue = mapValue;
        this.intArrayValue = intArrayValue;
        this.floatArrayValue = floatArrayValue;
        this.blob = blob;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, format);
        SafeParcelWriter.writeBoolean(out, 2, isSet);
        SafeParcelWriter.writeFloat(out, 3, value);
        SafeParcelWriter.writeString(out, 4, stringValue, false);
        SafeParcelWriter.writeBundle(out, 5, mapValue, false);
        SafeParcelWriter.writeIntArray(out, 6, intArrayValue, false);
        SafeParcelWriter.writeFloatArray(out, 7, floatArrayValue, false);
        SafeParcelWriter.writeByteArray(out, 8, blob, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public boolean isSet() {
        return isSet;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return Float.floatToRawIntBits(value);
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return value;
    }

    public void setInt(int intValue) {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Attempting to set an int value to a field that is not in INT32 format.");
        }
        isSet = true;
        value = Float.intBitsToFloat(intValue);
    }

    public void setFloat(float floatValue) {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Attempting to set an float value to a field that is not in FLOAT format.");
        }
        isSet = true;
        value = floatValue;
    }

    @Override
    public String toString() {
        if (!isSet) {
            return "unset";
        }
        return format == Field.FORMAT_INT32 ? Integer.toString(asInt()) : format == Field.FORMAT_FLOAT ? Float.toString(value) : String.valueOf(stringValue);
    }
}
