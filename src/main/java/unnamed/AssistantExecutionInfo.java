/*
 * An ExecutionInfo of type 3 that holds an int assistant id. equals accepts any ExecutionInfo
 * reporting type 3 with the same id, checking the type first because other kinds throw from
 * getAssistantId, and hashCode is the id itself.
 */
package unnamed;

/** {@link ExecutionInfo} for launching Assistant. */
public final class AssistantExecutionInfo extends BaseExecutionInfo {
    private final int assistantId;

    public AssistantExecutionInfo(int assistantId) {
        this.assistantId = assistantId;
    }

    @Override
    public final int getAssistantId() {
        return assistantId;
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ExecutionInfo
                && ((ExecutionInfo) other).getType() == 3
                && assistantId == ((ExecutionInfo) other).getAssistantId();
    }

    @Override
    public final int hashCode() {
        return assistantId;
    }

    @Override
    public final String toString() {
        return "ExecutionInfo{assistant=" + assistantId + "}";
    }
}
