package unnamed;

/**
 * A growable ring of ints that is always filled from index 0: writers append at tail and double
 * elements when it is full. The capacity is a power of two, so capacityMask is the capacity minus
 * one.
 */
public final class CircularIntList {
    public int[] elements = new int[8];
    public int tail;
    public int capacityMask = 7;

    public final int size() {
        return tail & capacityMask;
    }
}
