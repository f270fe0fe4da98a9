/*
 * A resolved info of kind 3 that holds the Assistant's display name, returned by getLabel; equals
 * and hashCode depend on that name alone.
 */
package unnamed;

/** {@link ResolvedExecutionInfo} for launching Assistant. */
public final class ResolvedAssistantExecutionInfo extends BaseResolvedExecutionInfo {
    private final String assistantName;

    public ResolvedAssistantExecutionInfo(String assistantName) {
        this.assistantName = assistantName;
    }

    @Override
    public final int getIconResource() {
        return 3;
    }

    @Override
    public final String getLabel() {
        return assistantName;
    }

    @Override
    public final boolean equals(Object other) {
        // The code check keeps getLabel from being called on other kinds, which throw. A null
        // assistantName would throw NullPointerException here and in hashCode.
        return other instanceof ResolvedExecutionInfo
                && ((ResolvedExecutionInfo) other).getIconResource() == 3
                && assistantName.equals(((ResolvedExecutionInfo) other).getLabel());
    }

    @Override
    public final int hashCode() {
        return assistantName.hashCode();
    }

    @Override
    public final String toString() {
        return "ResolvedExecutionInfo{assistant=" + assistantName + "}";
    }
}
