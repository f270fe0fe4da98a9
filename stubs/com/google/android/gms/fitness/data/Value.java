// Stand-in for the Play services fitness API's Value: one field's value in a data point;
// parcelled with the ids ParcelableCreatorSwitch reads for it (1 to 8).
package com.google.android.gms.fitness.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Value extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int format = 0;
            boolean isSet = false;
            float value = 0;
            String stringValue = null;
            Bundle mapValue = null;
            int[] intArrayValue = null;
            float[] floatArrayValue = null;
            byte[] blob = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: format = SafeParcelReader.readInt(parcel, header); break;
                    case 2: isSet = SafeParcelReader.readBoolean(parcel, header); break;
                    case 3: value = SafeParcelReader.readFloat(parcel, header); break;
                    case 4: stringValue = SafeParcelReader.createString(parcel, header); break;
                    case 5: mapValue = SafeParcelReader.createBundle(parcel, header); break;
                    case 6: intArrayValue = SafeParcelReader.createIntArray(parcel, header); break;
                    case 7: floatArrayValue = SafeParcelReader.createFloatArray(parcel, header); break;
                    case 8: blob = SafeParcelReader.createByteArray(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Value(format, isSet, value, stringValue, mapValue, intArrayValue, floatArrayValue, blob);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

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
