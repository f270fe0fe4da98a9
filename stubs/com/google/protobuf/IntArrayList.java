// Stand-in for the protobuf-lite runtime (com.google.protobuf): unboxed repeated int32/enum field
// that can be frozen; EMPTY_LIST is the frozen empty one.
package com.google.protobuf;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * An unboxed int list starting at capacity 10 and growing to about one and a half times its
 * length; set, add and remove throw UnsupportedOperationException once makeImmutable runs, and
 * EMPTY_LIST is frozen at class load.
 */
public final class IntArrayList extends AbstractList implements Internal.IntList, RandomAccess, PrimitiveNonBoxingCollection {
    public static final IntArrayList EMPTY_LIST = new IntArrayList(new int[0], 0);
    public static final IntArrayList EMPTY = EMPTY_LIST;

    static {
        EMPTY_LIST.makeImmutable();
    }

    private int[] array;
    private int size;
    private boolean isMutable = true;

    public IntArrayList() {
        this(new int[10], 0);
    }

    private IntArrayList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    private void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public IntArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        return setInt(index, (Integer) element);
    }

    @Override
    public int setInt(int index, int value) {
        ensureIsMutable();
        int previous = getInt(index);
        array[index] = value;
        return previous;
    }

    @Override
    public boolean add(Object element) {
        addInt((Integer) element);
        return true;
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        growTo(size + 1);
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = (Integer) element;
        size++;
        modCount++;
    }

    @Override
    public void addInt(int value) {
        ensureIsMutable();
        growTo(size + 1);
        array[size++] = value;
        modCount++;
    }

    /**
     * Inherited clear() removes through here one element at a time, so clearing an empty frozen
     * list does not throw, whereas protobuf's lists check mutability in clear() itself.
     */
    @Override
    public Object remove(int index) {
        ensureIsMutable();
        int value = getInt(index);
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return value;
    }

    private void growTo(int needed) {
        if (needed > array.length) {
            array = Arrays.copyOf(array, Math.max(needed, array.length * 3 / 2 + 1));
        }
    }
}
