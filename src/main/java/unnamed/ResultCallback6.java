package unnamed;

/**
 * Deprecated callback that is handed a DataItemBuffer as its result.
 */
@Deprecated
public interface ResultCallback6 {
    void onResult(DataItemBuffer result);
}
