package unnamed;

/**
 * Mutable record MediaControlManager keeps per media item: the item, its listener, when it was
 * last updated and last playing, and the auto-launch bookkeeping. The other fields start at their
 * defaults.
 */
public final class MediaItemRecord {
    public MediaItemData item;
    public MediaActionListener2 info;
    public long lastUpdatedTime;
    public long lastPlayingTime;
    public boolean alreadyTriedAutoLaunch;
    /** Why the last auto-launch check did not launch; rebuilt on every check. */
    public String autoLaunchReason = "";

    public MediaItemRecord(long lastUpdatedTime, MediaItemData item, MediaActionListener2 info) {
        this.item = item;
        this.lastUpdatedTime = lastUpdatedTime;
        this.info = info;
    }
}
