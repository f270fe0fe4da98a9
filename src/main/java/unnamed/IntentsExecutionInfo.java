package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

/** {@link ExecutionInfo} holding a list of intents. */
final class IntentsExecutionInfo extends BaseExecutionInfo {
    private final ImmutableList intents;

    public IntentsExecutionInfo(ImmutableList intents) {
        this.intents = intents;
    }

    @Override
    public final int getType() {
        // Type code 1, which must stay distinct from the other ExecutionInfo kinds.
        return 1;
    }

    @Override
    public final ImmutableList getIntents() {
        return intents;
    }

    @Override
    public final boolean equals(Object other) {
        // The type is checked first because getIntents throws for the other kinds. The lists are
        // compared with equals.
        return other instanceof ExecutionInfo
                && ((ExecutionInfo) other).getType() == 1
                && Objects.equals(intents, ((ExecutionInfo) other).getIntents());
    }

    @Override
    public final int hashCode() {
        return intents.hashCode();
    }

    @Override
    public final String toString() {
        return "ExecutionInfo{intents=" + intents.toString() + "}";
    }
}
