// Stand-in for the protobuf-lite runtime (com.google.protobuf): describes one map field's entries
// (key field 1, value field 2, each with its type and default).
package com.google.protobuf;

public final class MapEntryLite {
    final WireFormat.FieldType keyType;
    final Object defaultKey;
    final WireFormat.FieldType valueType;
    final Object defaultValue;

    private MapEntryLite(WireFormat.FieldType keyType, Object defaultKey, WireFormat.FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static MapEntryLite newDefaultInstance(WireFormat.FieldType keyType, Object defaultKey, WireFormat.FieldType valueType, Object defaultValue) {
        return new MapEntryLite(keyType, defaultKey, valueType, defaultValue);
    }
}
