// Stand-in for the vendor feedback library's IntMap: a map from int keys to objects, equal to
// another IntMap holding the same entries.
package com.google.userfeedback.android.api.common.util;

import java.util.HashMap;
import java.util.Map;

public final class IntMap {
    private final Map<Integer, Object> entries = new HashMap<>();

    public void put(int key, Object value) {
        entries.put(key, value);
    }

    public Object get(int key) {
        return entries.get(key);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof IntMap && entries.equals(((IntMap) object).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
