// Stand-in for the protobuf-lite runtime (com.google.protobuf): a map field, mutable while the
// message is built; EMPTY_MAP_FIELD is the frozen empty one.
package com.google.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap whose put, putAll, remove and clear throw once frozen; unlike protobuf, putAll
 * here does not check keys and values for null.
 */
public final class MapFieldLite extends LinkedHashMap {
    public static final MapFieldLite EMPTY_MAP_FIELD = new MapFieldLite();

    static {
        EMPTY_MAP_FIELD.makeImmutable();
    }

    private boolean isMutable = true;

    public MapFieldLite() {
    }

    private MapFieldLite(Map map) {
        super(map);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public boolean isMutable() {
        return isMutable;
    }

    public MapFieldLite mutableCopy() {
        return isEmpty() ? new MapFieldLite() : new MapFieldLite(this);
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        Internal.checkNotNull(key);
        Internal.checkNotNull(value);
        return super.put(key, value);
    }

    @Override
    public void putAll(Map m) {
        ensureMutable();
        super.putAll(m);
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
