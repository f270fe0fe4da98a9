/*
 * Keeps a string-keyed map of loosely typed values and converts it to and from serialized
 * DataBundle protocol-buffer bytes. fromByteArray parses a DataBundle and hands each field to
 * CalendarFilter.populateDataMap to fill a fresh map. toByteArray first checks that asset
 * references are distinct and numbered from zero without gaps, then writes one field per key in
 * sorted key order. The put methods store values without type checks and return this for chaining;
 * the getters cast back, logging through typeWarning and returning a default when the stored value
 * has another type. Every keyed read or write rejects a null key.
 */
package com.google.android.clockwork.common.gcore.wearable;

import android.util.Log;
import android.util.SparseBooleanArray;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.gms.wearable.util.proto.nano.DataBundle;
import com.google.android.gms.wearable.util.proto.nano.DataBundle$Field;
import com.google.common.base.Preconditions;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class SimpleDataMap {
    /**
     * Backing store shared by all accessors; keys are non-null strings, values any object,
     * including null.
     */
    public final Map map;

    public SimpleDataMap() {
        this.map = new HashMap();
    }

    /**
     * Builds a new map from serialized DataBundle bytes, adding one entry per field in the order
     * the bundle lists them.
     */
    public static SimpleDataMap fromByteArray(byte[] byteArray) {
        try {
            DataBundle dataBundle = MessageNano.mergeFrom(new DataBundle(), byteArray);
            SimpleDataMap dataMap = new SimpleDataMap();
            for (DataBundle$Field field : dataBundle.field) {
                CalendarFilter.populateDataMap(dataMap, field.name, field.typedValue);
            }
            return dataMap;
        } catch (InvalidProtocolBufferNanoException e) {
            // A malformed buffer surfaces as an unchecked IllegalArgumentException, with the parse
            // error kept as the cause.
            throw new IllegalArgumentException("Unable to convert data", e);
        }
    }

    /**
     * Validates asset references, then serializes every entry as a named field; the map itself is
     * left unchanged.
     */
    public final byte[] toByteArray() {
        SparseBooleanArray refs = new SparseBooleanArray();
        for (Object value : this.map.values()) {
            if (value instanceof SimpleDataMap$AssetReference) {
                int ref = ((SimpleDataMap$AssetReference) value).assetId;
                // A second value holding the same asset id fails the whole conversion before any
                // bytes are produced.
                if (refs.indexOfKey(ref) >= 0) {
                    throw new IllegalStateException("Asset reference " + ref + " appears twice");
                }
                refs.put(ref, true);
            }
        }
        // SparseBooleanArray keeps keys in ascending order, so ids must equal their positions:
        // {0,1,2} passes, while {0,2} fails at index 1 because keyAt(1) is 2. An empty set passes.
        for (int index = 0; index < refs.size(); index++) {
            if (refs.keyAt(index) != index) {
                throw new IllegalStateException("Asset references should be contiguous: 0, 1, 2, ...");
            }
        }
        DataBundle dataBundle =  new DataBundle();
        // Sorting the keys makes the output bytes independent of HashMap iteration order, so equal
        // maps serialize identically.
        TreeSet<String> sortedKeys = new TreeSet<>(keySet());
        DataBundle$Field[] fields = new DataBundle$Field[sortedKeys.size()];
        int index = 0;
        for (String key : sortedKeys) {
            Object value = get(key);
            DataBundle$Field extension = new DataBundle$Field();
            fields[index] = extension;
            extension.name = key;
            // Each value is converted by CalendarFilter.newTypedValueFromDataMapValue; nested maps
            // and lists are handled there, not here.
            extension.typedValue = CalendarFilter.newTypedValueFromDataMapValue(value);
            index++;
        }
        dataBundle.field = fields;
        return MessageNano.toByteArray(dataBundle);
    }

    public final boolean containsKey(String key) {
        return this.map.containsKey(Preconditions.checkNotNull(key));
    }

    /**
     * Replaces any existing value for the key; a null value is stored as a real entry, so
     * containsKey then returns true while the getters return their defaults.
     */
    public final SimpleDataMap put(String key, Object value) {
        this.map.put(Preconditions.checkNotNull(key), value);
        return this;
    }

    /**
     * The typed putters only box or pass the value to put; none validates it.
     */
    public final SimpleDataMap putInt(String key, int value) {
        return put(key, (Object) Integer.valueOf(value));
    }

    // Typed putters for the value kinds the DataBundle codec reads back; each stores through put.
    public final SimpleDataMap putString(String key, String value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putLong(String key, long value) {
        return put(key, (Object) Long.valueOf(value));
    }

    public final SimpleDataMap putFloat(String key, float value) {
        return put(key, (Object) Float.valueOf(value));
    }

    public final SimpleDataMap putDouble(String key, double value) {
        return put(key, (Object) Double.valueOf(value));
    }

    public final SimpleDataMap putBoolean(String key, boolean value) {
        return put(key, (Object) Boolean.valueOf(value));
    }

    public final SimpleDataMap putByte(String key, byte value) {
        return put(key, (Object) Byte.valueOf(value));
    }

    public final SimpleDataMap putByteArray(String key, byte[] value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putLongArray(String key, long[] value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putFloatArray(String key, float[] value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putStringArray(String key, String[] value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putStringArrayList(String key, ArrayList value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putIntegerArrayList(String key, ArrayList value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putParcelableArrayList(String key, ArrayList value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putBundle(String key, SimpleDataMap value) {
        return put(key, (Object) value);
    }

    public final SimpleDataMap putObject(String key, Object value) {
        return put(key, value);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public final Object get(String key) {
        return this.map.get(Preconditions.checkNotNull(key));
    }

    public final Set keySet() {
        return this.map.keySet();
    }

    /**
     * Missing keys read as false; a non-Boolean value is logged with false as the reported default
     * and also yields false.
     */
    public final boolean getBoolean(String key) {
        Object value = get(key);
        if (value == null) {
            return false;
        }
        try {
            return ((Boolean) value).booleanValue();
        } catch (ClassCastException e) {
            typeWarning(key, value, "Boolean", Boolean.valueOf(false), e);
            return false;
        }
    }

    /**
     * Returns defaultValue when the key is missing or holds a non-Integer; a stored Long is not
     * narrowed, so putLong followed by getInt gives the default.
     */
    public final int getInt(String key, int defaultValue) {
        Object value = get(key);
        if (value != null) {
            try {
                return ((Integer) value).intValue();
            } catch (ClassCastException e) {
                typeWarning(key, value, "Integer", e);
            }
        }
        return defaultValue;
    }

    public final int getInt(String key) {
        return getInt(key, 0);
    }

    public final long getLong(String key) {
        return getLong(key, 0L);
    }

    /**
     * Same pattern as getInt, but only a boxed Long is accepted; an Integer value falls back to
     * defaultValue.
     */
    public final long getLong(String key, long defaultValue) {
        Object value = get(key);
        if (value != null) {
            try {
                return ((Long) value).longValue();
            } catch (ClassCastException e) {
                typeWarning(key, value, "long", e);
            }
        }
        return defaultValue;
    }

    /**
     * Only a boxed Float is accepted; a Double stored by putDouble falls back to defaultValue,
     * which is also named in the warning.
     */
    public final float getFloat(String key, float defaultValue) {
        Object value = get(key);
        if (value != null) {
            try {
                return ((Float) value).floatValue();
            } catch (ClassCastException e) {
                typeWarning(key, value, "Float", Float.valueOf(defaultValue), e);
            }
        }
        return defaultValue;
    }

    /**
     * The reference-type getters share one shape: null for a missing key, a cast for a matching
     * value, and a logged warning plus null otherwise.
     */
    public final String getString(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (String) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "String", e);
            }
        }
        return null;
    }

    public final SimpleDataMap$AssetReference getAssetReference(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (SimpleDataMap$AssetReference) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "Asset", e);
            }
        }
        return null;
    }

    public final SimpleDataMap getDataMap(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (SimpleDataMap) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "SimpleDataMap", e);
            }
        }
        return null;
    }

    /**
     * Only the ArrayList class is checked by the cast; the element type is not, so a list of other
     * elements is returned as is.
     */
    public final ArrayList<String> getStringArrayList(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (ArrayList) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "ArrayList<String>", e);
            }
        }
        return null;
    }

    public final ArrayList<SimpleDataMap> getDataMapArrayList(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (ArrayList) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "ArrayList<SimpleDataMap>", e);
            }
        }
        return null;
    }

    public final byte[] getByteArray(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (byte[]) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "byte[]", e);
            }
        }
        return null;
    }

    public final long[] getLongArray(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (long[]) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "long[]", e);
            }
        }
        return null;
    }

    public final String[] getStringArray(String key) {
        Object value = get(key);
        if (value != null) {
            try {
                return (String[]) value;
            } catch (ClassCastException e) {
                typeWarning(key, value, "String[]", e);
            }
        }
        return null;
    }

    public final String toString() {
        return this.map.toString();
    }

    /**
     * Variant for getters without a meaningful default; the warning names "<null>" as the returned
     * default.
     */
    public static void typeWarning(String key, Object value, String expected, ClassCastException e) {
        typeWarning(key, value, expected, "<null>", e);
    }

    /**
     * Callers pass only non-null values, so value.getClass() is safe here; the exception is logged
     * separately to keep its stack trace.
     */
    private static void typeWarning(String key, Object value, String expected, Object defaultValue, ClassCastException e) {
        String valueClassName = value.getClass().getName();
        String defaultText = String.valueOf(defaultValue);
        // The builder capacity is a sizing hint: 66 is the combined length of the fixed text
        // pieces, plus the lengths of the four variable parts.
        Log.w("DataMap", new StringBuilder((((String.valueOf(key).length() + 66) + String.valueOf(expected).length()) + String.valueOf(valueClassName).length()) + String.valueOf(defaultText).length()).append("Key ").append(key).append(" expected ").append(expected).append(" but value was a ").append(valueClassName).append(".  The default value ").append(defaultText).append(" was returned.").toString());
        Log.w("DataMap", "Attempt to cast generated internal exception:", e);
    }
}
