/*
 * Provides shared ObjectMatcher instances, each a fixed selector into matches: null checks on
 * consent state, boolean checks, a retry check on FetchStatus, and several that match any
 * exception. The constructor is private, so only these instances exist.
 */
package unnamed;

/**
 * Fixed predicates over results and exceptions; the selector picks which check is applied.
 */
public final class ResultPredicate implements ObjectMatcher {
    private final int selector;

    private ResultPredicate(int selectorIn) {
        selector = selectorIn;
    }

    // Matches a missing consent state.
    public static final ResultPredicate NULL_RESULT = new ResultPredicate(0);

    // Matches a false value.
    public static final ResultPredicate NOT_TRUE = new ResultPredicate(1);

    /**
     * Matches when FetchStatus.needsRetry() returns true.
     */
    public static final ResultPredicate IS_DONE = new ResultPredicate(2);

    /**
     * Selectors 3, 4, 5, 7 and the default match every input; a non-null value that is not an
     * Exception throws ClassCastException in the cast.
     */
    public static final ResultPredicate EXCEPTION_ALWAYS_3 = new ResultPredicate(3);

    public static final ResultPredicate EXCEPTION_ALWAYS_4 = new ResultPredicate(4);

    public static final ResultPredicate EXCEPTION_ALWAYS_5 = new ResultPredicate(5);

    // Matches a null or true value.
    public static final ResultPredicate BOOLEAN_NULL_OR_TRUE = new ResultPredicate(6);

    public static final ResultPredicate URI_EXCEPTION = new ResultPredicate(7);

    // Matches a missing consent state.
    public static final ResultPredicate NULL_STATE_CHECK = new ResultPredicate(8);

    public static final ResultPredicate EXCEPTION_ALWAYS_DEFAULT = new ResultPredicate(9);


    @Override
    public final boolean matches(Object obj) {
        switch (this.selector) {
            case 0:
                ConsentState consentState = (ConsentState) obj;
                ConsentState defaultConsent = ConsentState2.DEFAULT_CONSENT;
                // Only null matches; UNKNOWN and DECLINED do not.
                return consentState == null;

            case 1:
                // Unboxing a null throws NullPointerException; true gives false and false gives
                // true.
                return !(Boolean) obj;

            case 2:
                return ((FetchStatus) obj).needsRetry();

            case 3:
                obj = (Exception) obj;
                return true;

            case 4:
                obj = (Exception) obj;
                return true;

            case 5:
                obj = (Exception) obj;
                return true;

            case 6:
                obj = (Boolean) obj;
                Long timeout = TileManager.TIMEOUT_MILLIS;
                // Example: null matches, so an absent flag counts the same as true; only false
                // fails.
                return obj == null || (boolean) obj;

            case 7:
                obj = (Exception) obj;
                return true;

            case 8:
                return ((ConsentState) obj) == null;

            default:
                obj = (Exception) obj;
                return true;

        }
    }
}
