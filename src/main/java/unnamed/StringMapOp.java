package unnamed;

/**
 * One pending change of a synced string map: kind 1 puts value under key, any other kind removes
 * the key.
 */
public final class StringMapOp {
    public final int kind;
    public final String key;
    public final String value;

    public StringMapOp(int kind, String key, String value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }
}
