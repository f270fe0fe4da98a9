package unnamed;

/**
 * Holds one value handed in at construction (the tiles connection manager keeps the application
 * context in it); the second argument is an optional companion, null where the code builds it.
 */
public final class ExpandableView {
    public final Object value;
    public final Object extra;

    public ExpandableView(Object value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}
