// Stand-in for the Play services wearable data layer's DataMap: a typed key/value map that
// round-trips through Bundle and through bytes. The byte form is the project's DataBundle
// message (wearable.util.proto.nano): each entry a name and a typed value whose type code is the
// number of the value field it fills (1 bytes ... 14 float array, 13 asset index).
package com.google.android.gms.wearable;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.wearable.util.proto.nano.DataBundle;
import com.google.android.gms.wearable.util.proto.nano.DataBundle$Field;
import com.google.android.gms.wearable.util.proto.nano.DataBundle$Field$TypedValue;
import com.google.android.gms.wearable.util.proto.nano.DataBundle$Field$TypedValue$Value;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds values of mixed types under string keys in one HashMap, which the put and get methods
 * share, and converts that map to and from a Bundle and a DataBundle byte form. Writing sorts the
 * keys, picks a type code from each value's Java class and stores each asset as its index in a
 * list. Reading maps the codes back and resolves an asset index against the given list, giving
 * null when the index falls outside it. A getter returns its default for a missing key, and also
 * for a value of another class, after logging a warning. Equality compares arrays by content and
 * compares assets by digest, or by their bytes when neither has a digest.
 */
public class DataMap {
    public static final String TAG = "DataMap";

    static final int TYPE_BYTE_ARRAY = 1;
    static final int TYPE_STRING = 2;
    static final int TYPE_DOUBLE = 3;
    static final int TYPE_FLOAT = 4;
    static final int TYPE_LONG = 5;
    static final int TYPE_INT = 6;
    static final int TYPE_BYTE = 7;
    static final int TYPE_BOOLEAN = 8;
    static final int TYPE_DATA_MAP = 9;
    static final int TYPE_ARRAY_LIST = 10;
    static final int TYPE_STRING_ARRAY = 11;
    static final int TYPE_LONG_ARRAY = 12;
    static final int TYPE_ASSET = 13;
    static final int TYPE_FLOAT_ARRAY = 14;

    private final HashMap<String, Object> map = new HashMap<>();

    public DataMap() {}

    // ---- conversions

    public static DataMap fromByteArray(byte[] bytes) {
        return fromByteArray(bytes, new ArrayList<Asset>());
    }

    /** Reads the byte form; asset entries index into the given assets. */
    static DataMap fromByteArray(byte[] bytes, List<Asset> assets) {
        try {
            DataBundle bundle = MessageNano.mergeFrom(new DataBundle(), bytes);
            return fromFields(bundle.field, assets);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException("Unable to convert data", e);
        }
    }

    /** The byte form; assets keep only their index here (PutDataMapRequest carries the assets themselves). */
    public byte[] toByteArray() {
        return toByteArray(new ArrayList<Asset>());
    }

    /** Writes the byte form; assets are appended to the list and written as their index. */
    byte[] toByteArray(List<Asset> assets) {
        DataBundle bundle = new DataBundle();
        bundle.field = toFields(this, assets);
        return MessageNano.toByteArray(bundle);
    }

    private static DataBundle$Field[] toFields(DataMap dataMap, List<Asset> assets) {
        TreeSet<String> keys = new TreeSet<>(dataMap.keySet());
        DataBundle$Field[] fields = new DataBundle$Field[keys.size()];
        int i = 0;
        for (String key : keys) {
            DataBundle$Field field = new DataBundle$Field();
            field.name = key;
            field.typedValue = toTypedValue(dataMap.get(key), assets);
            fields[i++] = field;
        }
        return fields;
    }

    private static DataBundle$Field$TypedValue toTypedValue(Object value, List<Asset> assets) {
        DataBundle$Field$TypedValue typed = new DataBundle$Field$TypedValue();
        DataBundle$Field$TypedValue$Value v = new DataBundle$Field$TypedValue$Value();
        typed.value = v;
        if (value == null) {
            typed.type = TYPE_STRING;
            return typed;
        }
        if (value instanceof byte[]) {
            typed.type = TYPE_BYTE_ARRAY;
            v.valueByteArray = (byte[]) value;
        } else if (value instanceof String) {
            typed.type = TYPE_STRING;
            v.valueString = (String) value;
        } else if (value instanceof Double) {
            typed.type = TYPE_DOUBLE;
            v.valueDouble = (Double) value;
        } else if (value instanceof Float) {
            typed.type = TYPE_FLOAT;
            v.valueFloat = (Float) value;
        } else if (value instanceof Long) {
            typed.type = TYPE_LONG;
            v.valueLong = (Long) value;
        } else if (value instanceof Integer) {
            typed.type = TYPE_INT;
            v.valueInt = (Integer) value;
        } else if (value instanceof Byte) {
            typed.type = TYPE_BYTE;
            v.valueByte = (Byte) value;
        } else if (value instanceof Boolean) {
            typed.type = TYPE_BOOLEAN;
            v.valueBoolean = (Boolean) value;
        } else if (value instanceof DataMap) {
            typed.type = TYPE_DATA_MAP;
            v.valueDataBundle = toFields((DataMap) value, assets);
        } else if (value instanceof ArrayList) {
            typed.type = TYPE_ARRAY_LIST;
            ArrayList<?> list = (ArrayList<?>) value;
            v.valueArrayList = new DataBundle$Field$TypedValue[list.size()];
            for (int i = 0; i < list.size(); i++) {
                v.valueArrayList[i] = toTypedValue(list.get(i), assets);
            }
        } else if (value instanceof String[]) {
            typed.type = TYPE_STRING_ARRAY;
            v.valueStringArray = (String[]) value;
        } else if (value instanceof long[]) {
            typed.type = TYPE_LONG_ARRAY;
            v.valueLongArray = (long[]) value;
        } else if (value instanceof Asset) {
            typed.type = TYPE_ASSET;
            assets.add((Asset) value);
            v.valueAssetIndex = assets.size() - 1;
        } else if (value instanceof float[]) {
            typed.type = TYPE_FLOAT_ARRAY;
            v.valueFloatArray = (float[]) value;
        } else {
            throw new RuntimeException("newFieldValueFromValue: unexpected value " + value.getClass().getSimpleName());
        }
        return typed;
    }

    private static DataMap fromFields(DataBundle$Field[] fields, List<Asset> assets) {
        DataMap dataMap = new DataMap();
        for (DataBundle$Field field : fields) {
            dataMap.map.put(field.name, fromTypedValue(field.typedValue, assets));
        }
        return dataMap;
    }

    private static Object fromTypedValue(DataBundle$Field$TypedValue typed, List<Asset> assets) {
        DataBundle$Field$TypedValue$Value v = typed.value != null ? typed.value : new DataBundle$Field$TypedValue$Value();
        switch (typed.type) {
            case TYPE_BYTE_ARRAY: return v.valueByteArray;
            case TYPE_STRING: return v.valueString;
            case TYPE_DOUBLE: return v.valueDouble;
            case TYPE_FLOAT: return v.valueFloat;
            case TYPE_LONG: return v.valueLong;
            case TYPE_INT: return v.valueInt;
            case TYPE_BYTE: return (byte) v.valueByte;
            case TYPE_BOOLEAN: return v.valueBoolean;
            case TYPE_DATA_MAP: return fromFields(v.valueDataBundle, assets);
            case TYPE_ARRAY_LIST: {
                ArrayList<Object> list = new ArrayList<>(v.valueArrayList.length);
                for (DataBundle$Field$TypedValue item : v.valueArrayList) {
                    list.add(fromTypedValue(item, assets));
                }
                return list;
            }
            case TYPE_STRING_ARRAY: return v.valueStringArray;
            case TYPE_LONG_ARRAY: return v.valueLongArray;
            case TYPE_ASSET: {
                int index = (int) v.valueAssetIndex;
                // Bytes written without their assets (toByteArray) read back without them.
                return index >= 0 && index < assets.size() ? assets.get(index) : null;
            }
            case TYPE_FLOAT_ARRAY: return v.valueFloatArray;
            default:
                throw new RuntimeException("populateBundle: unexpected type " + typed.type);
        }
    }

    public static DataMap fromBundle(Bundle bundle) {
        DataMap dataMap = new DataMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                dataMap.map.put(key, fromBundle((Bundle) value));
            } else if (value instanceof ArrayList) {
                ArrayList<?> list = (ArrayList<?>) value;
                ArrayList<Object> copy = new ArrayList<>(list.size());
                for (Object item : list) {
                    copy.add(item instanceof Bundle ? fromBundle((Bundle) item) : item);
                }
                dataMap.map.put(key, copy);
            } else if (value instanceof Bundle[]) {
                ArrayList<DataMap> maps = new ArrayList<>();
                for (Bundle item : (Bundle[]) value) {
                    maps.add(fromBundle(item));
                }
                dataMap.map.put(key, maps);
            } else {
                dataMap.map.put(key, value);
            }
        }
        return dataMap;
    }

    public static ArrayList<DataMap> arrayListFromBundleArrayList(ArrayList<Bundle> bundles) {
        ArrayList<DataMap> maps = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            maps.add(fromBundle(bundle));
        }
        return maps;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Asset) {
                bundle.putParcelable(key, (Asset) value);
            } else if (value instanceof DataMap) {
                bundle.putBundle(key, ((DataMap) value).toBundle());
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof ArrayList) {
                ArrayList<Object> list = (ArrayList<Object>) value;
                ArrayList<Object> copy = new ArrayList<>(list.size());
                boolean hasMaps = false;
                for (Object item : list) {
                    if (item instanceof DataMap) {
                        hasMaps = true;
                        copy.add(((DataMap) item).toBundle());
                    } else {
                        copy.add(item);
                    }
                }
                if (hasMaps) {
                    bundle.putParcelableArrayList(key, (ArrayList) copy);
                } else if (!copy.isEmpty() && copy.get(0) instanceof Integer) {
                    bundle.putIntegerArrayList(key, (ArrayList) copy);
                } else {
                    bundle.putStringArrayList(key, (ArrayList) copy);
                }
            }
        }
        return bundle;
    }

    // ---- map

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public void clear() {
        map.clear();
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public <T> T get(String key) {
        @SuppressWarnings("unchecked")
        T value = (T) map.get(key);
        return value;
    }

    public Object remove(String key) {
        return map.remove(key);
    }

    public void putAll(DataMap other) {
        map.putAll(other.map);
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    /** Logs a value of the wrong type for a key that a caller read itself; it returns null. */
    public static void typeWarning(String key, Object value, String className, ClassCastException e) {
        typeWarning(key, value, className, null, e);
    }

    /** Logs a value of the wrong type for a key; the getter then returns its default. */
    private static void typeWarning(String key, Object value, String className, Object defaultValue, ClassCastException e) {
        Log.w(TAG, "Key " + key + " expected " + className + " but value was a "
                + value.getClass().getName() + ".  The default value " + defaultValue + " was returned.", e);
    }

    private <T> T typed(String key, Class<T> type, String typeName, T defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException e) {
            typeWarning(key, value, typeName, defaultValue, e);
            return defaultValue;
        }
    }

    public void putBoolean(String key, boolean value) { map.put(key, value); }
    public void putByte(String key, byte value) { map.put(key, value); }
    public void putInt(String key, int value) { map.put(key, value); }
    public void putLong(String key, long value) { map.put(key, value); }
    public void putFloat(String key, float value) { map.put(key, value); }
    public void putDouble(String key, double value) { map.put(key, value); }
    public void putString(String key, String value) { map.put(key, value); }
    public void putAsset(String key, Asset value) { map.put(key, value); }
    public void putDataMap(String key, DataMap value) { map.put(key, value); }
    public void putByteArray(String key, byte[] value) { map.put(key, value); }
    public void putLongArray(String key, long[] value) { map.put(key, value); }
    public void putFloatArray(String key, float[] value) { map.put(key, value); }
    public void putStringArray(String key, String[] value) { map.put(key, value); }
    public void putIntegerArrayList(String key, ArrayList<Integer> value) { map.put(key, value); }
    public void putStringArrayList(String key, ArrayList<String> value) { map.put(key, value); }
    public void putDataMapArrayList(String key, ArrayList<DataMap> value) { map.put(key, value); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }
    public boolean getBoolean(String key, boolean defaultValue) { return typed(key, Boolean.class, "Boolean", defaultValue); }
    public byte getByte(String key) { return getByte(key, (byte) 0); }
    public byte getByte(String key, byte defaultValue) { return typed(key, Byte.class, "Byte", defaultValue); }
    public int getInt(String key) { return getInt(key, 0); }
    public int getInt(String key, int defaultValue) { return typed(key, Integer.class, "Integer", defaultValue); }
    public long getLong(String key) { return getLong(key, 0L); }
    public long getLong(String key, long defaultValue) { return typed(key, Long.class, "long", defaultValue); }
    public float getFloat(String key) { return getFloat(key, 0f); }
    public float getFloat(String key, float defaultValue) { return typed(key, Float.class, "Float", defaultValue); }
    public double getDouble(String key) { return getDouble(key, 0d); }
    public double getDouble(String key, double defaultValue) { return typed(key, Double.class, "Double", defaultValue); }
    public String getString(String key) { return getString(key, null); }
    public String getString(String key, String defaultValue) { return typed(key, String.class, "String", defaultValue); }
    public Asset getAsset(String key) { return typed(key, Asset.class, "Asset", null); }
    public DataMap getDataMap(String key) { return typed(key, DataMap.class, "DataMap", null); }
    public byte[] getByteArray(String key) { return typed(key, byte[].class, "byte[]", null); }
    public long[] getLongArray(String key) { return typed(key, long[].class, "long[]", null); }
    public float[] getFloatArray(String key) { return typed(key, float[].class, "float[]", null); }
    public String[] getStringArray(String key) { return typed(key, String[].class, "String[]", null); }

    @SuppressWarnings("unchecked")
    public ArrayList<Integer> getIntegerArrayList(String key) { return typed(key, ArrayList.class, "ArrayList<Integer>", null); }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getStringArrayList(String key) { return typed(key, ArrayList.class, "ArrayList<String>", null); }

    @SuppressWarnings("unchecked")
    public ArrayList<DataMap> getDataMapArrayList(String key) { return typed(key, ArrayList.class, "ArrayList<DataMap>", null); }

    // ---- value semantics

    private static boolean valueEquals(Object a, Object b) {
        if (a instanceof Asset && b instanceof Asset) {
            Asset x = (Asset) a;
            Asset y = (Asset) b;
            if (x.getDigest() != null || y.getDigest() != null) {
                return x.getDigest() != null && x.getDigest().equals(y.getDigest());
            }
            return Arrays.equals(x.getData(), y.getData());
        }
        return Arrays.deepEquals(new Object[] {a}, new Object[] {b});
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DataMap)) {
            return false;
        }
        DataMap that = (DataMap) other;
        if (size() != that.size()) {
            return false;
        }
        for (String key : keySet()) {
            if (!that.containsKey(key) || !valueEquals(map.get(key), that.map.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return map.hashCode() * 29;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
