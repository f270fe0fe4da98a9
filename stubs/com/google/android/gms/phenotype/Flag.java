// Stand-in for the Play services phenotype (server flag) API's Flag: a named flag value of one
// of several types. Field ids as the project's FlagCreator.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Objects;

public class Flag extends AbstractSafeParcelable implements Comparable<Flag> {
    public static final int VALUE_TYPE_LONG = 1;
    public static final int VALUE_TYPE_BOOLEAN = 2;
    public static final int VALUE_TYPE_DOUBLE = 3;
    public static final int VALUE_TYPE_STRING = 4;
    public static final int VALUE_TYPE_BYTES = 5;

    public static final Parcelable.Creator<Flag> CREATOR = new FlagCreator();

    public final String name;
    public final long longValue;
    public final boolean booleanValue;
    public final double doubleValue;
    public final String stringValue;
    public final byte[] bytesValue;
    public final int flagValueType;
    public final int flagStorageType;

    public Flag(String name, long longValue, boolean booleanValue, double doubleValue, String stringValue,
            byte[] bytesValue, int flagValueType, int flagStorageType) {
        this.name = name;
        this.longValue = longValue;
        this.booleanValue = booleanValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.bytesValue = bytesValue;
        this.flagValueType = flagValueType;
        this.flagStorageType = flagStorageType;
    }

    @Override
    public int compareTo(Flag other) {
        return name.compareTo(other.name);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeLong(out, 3, longValue);
        SafeParcelWriter.writeBoolean(out, 4, booleanValue);
        SafeParcelWriter.writeDouble(out, 5, doubleValue);
        SafeParcelWriter.writeString(out, 6, stringValue, false);
        SafeParcelWriter.writeByteArray(out, 7, bytesValue, false);
        SafeParcelWriter.writeInt(out, 8, flagValueType);
        SafeParcelWriter.writeInt(out, 9, flagStorageType);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Flag)) {
            return false;
        }
        Flag that = (Flag) other;
        return Objects.equals(name, that.name) && flagValueType == that.flagValueType && flagStorageType == that.flagStorageType
                && longValue == that.longValue && booleanValue == that.booleanValue && doubleValue == that.doubleValue
                && Objects.equals(stringValue, that.stringValue) && Arrays.equals(bytesValue, that.bytesValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, flagValueType, longValue, booleanValue, doubleValue, stringValue);
    }

    @Override
    public String toString() {
        String value;
        switch (flagValueType) {
            case VALUE_TYPE_LONG: value = Long.toString(longValue); break;
            case VALUE_TYPE_BOOLEAN: value = Boolean.toString(booleanValue); break;
            case VALUE_TYPE_DOUBLE: value = Double.toString(doubleValue); break;
            case VALUE_TYPE_STRING: value = "'" + stringValue + "'"; break;
            case VALUE_TYPE_BYTES: value = bytesValue == null ? "null" : "bytes[" + bytesValue.length + "]"; break;
            default: value = "?";
        }
        return "Flag(" + name + ", " + value + ", " + flagValueType + ", " + flagStorageType + ")";
    }
}
