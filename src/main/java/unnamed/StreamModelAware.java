package unnamed;

/** Interface for objects that are given the stream model. */
public interface StreamModelAware {
    /**
     * Receives the stream model that the implementing object works with.
     */
    void attachModel(StreamModel stream);
}
