package unnamed;

/** A rectangle of the diff grid still to be split: old items [oldStart, oldEnd), new items [newStart, newEnd). */
public final class DiffRange {
    public int oldStart;
    public int oldEnd;
    public int newStart;
    public int newEnd;

    public DiffRange() {}

    /** The whole grid: every old and every new item. */
    public DiffRange(int oldSize, int newSize) {
        this.oldEnd = oldSize;
        this.newEnd = newSize;
    }

    public final int oldSize() {
        return oldEnd - oldStart;
    }

    public final int newSize() {
        return newEnd - newStart;
    }
}
