package unnamed;

/**
 * The state of a fetch; ResultPredicate.IS_DONE matches one that asks to be retried.
 */
public interface FetchStatus {
    boolean needsRetry();
}
