/*
 * An ExecutionInfo of type 4 that holds an IntentFactory, exposed only through
 * getParameterizedIntent; callers can then build an Intent for a given string through
 * createIntent.
 */
package unnamed;

/**
 * {@link ExecutionInfo} whose intent is built by an {@link IntentFactory}.
 */
public final class ParameterizedIntentExecutionInfo extends BaseExecutionInfo {
    private final IntentFactory parameterizedIntent;

    public ParameterizedIntentExecutionInfo(IntentFactory parameterizedIntent) {
        this.parameterizedIntent = parameterizedIntent;
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final IntentFactory getParameterizedIntent() {
        return parameterizedIntent;
    }

    @Override
    public final boolean equals(Object other) {
        // Type 4 is checked before getParameterizedIntent is called, because other kinds throw
        // there. The factories are then compared with their own equals, and hashCode uses the same
        // factory so equal objects hash alike.
        return other instanceof ExecutionInfo
                && ((ExecutionInfo) other).getType() == 4
                && parameterizedIntent.equals(((ExecutionInfo) other).getParameterizedIntent());
    }

    @Override
    public final int hashCode() {
        return parameterizedIntent.hashCode();
    }

    @Override
    public final String toString() {
        return "ExecutionInfo{parameterizedIntent=" + parameterizedIntent.toString() + "}";
    }
}
