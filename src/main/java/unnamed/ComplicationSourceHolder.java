package unnamed;

/**
 * Holds a RecyclerAdapter as its source, fixed at construction.
 */
public final class ComplicationSourceHolder implements SourceHolder {
    public final RecyclerAdapter source;

    public ComplicationSourceHolder(RecyclerAdapter supplier) {
        this.source = supplier;
    }
}
