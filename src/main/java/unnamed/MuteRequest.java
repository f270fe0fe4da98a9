package unnamed;

/**
 * One queued change of the muted-apps data item: kind 1 mutes packageName (a data item is put),
 * any other kind unmutes it (the item is deleted). dataCallback hears the result of a put and
 * messageCallback the result of a delete; either may be null.
 */
public final class MuteRequest {
    public final int kind;
    public final String packageName;
    public final MuteCallback dataCallback;
    public final MuteCallback messageCallback;

    public MuteRequest(int kind, String packageName, MuteCallback dataCallback, MuteCallback messageCallback) {
        this.kind = kind;
        this.packageName = packageName;
        this.dataCallback = dataCallback;
        this.messageCallback = messageCallback;
    }
}
