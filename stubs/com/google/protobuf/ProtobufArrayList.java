// Stand-in for the protobuf-lite runtime (com.google.protobuf): array-backed repeated field that can
// be frozen (makeImmutable); EMPTY_LIST is the frozen empty list every message starts with.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Unlike the library's ProtobufArrayList, addAll at an index, removeAll and retainAll are not
 * overridden here, so on a list frozen by makeImmutable they still change it instead of throwing
 * UnsupportedOperationException.
 */
public class ProtobufArrayList extends ArrayList implements Internal.ProtobufList {
    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList(0);

    static {
        EMPTY_LIST.makeImmutable();
    }

    private boolean isMutable = true;

    public ProtobufArrayList() {
    }

    public ProtobufArrayList(int capacity) {
        super(capacity);
    }

    public ProtobufArrayList(Collection values) {
        super(values);
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }

    final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public ProtobufArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ProtobufArrayList copy = new ProtobufArrayList(capacity);
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean add(Object element) {
        ensureIsMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection c) {
        ensureIsMutable();
        return super.addAll(c);
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return super.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        ensureIsMutable();
        return super.remove(o);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }
}
