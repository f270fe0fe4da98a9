// Stand-in for the Play services fitness API's Value: one field's value in a data point.
package com.google.android.gms.fitness.data;

public final class Value {
    public final int format;
    public boolean isSet;
    public float value;
    public String stringValue;

    public Value(int format) {
        this.format = format;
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
