package unnamed;

/**
 * Mutable record of an item, its listener and a due time. The other fields start at their
 * defaults.
 */
public final class MediaItemData3 {
    public MediaItemData item;
    public long timestamp;
    public MediaActionListener2 listener;
    public String tag;
    public long dueTime;
    public boolean handled;

    public MediaItemData3(long dueTime, MediaItemData item, MediaActionListener2 listener) {
        this.item = item;
        this.dueTime = dueTime;
        this.listener = listener;
    }
}
