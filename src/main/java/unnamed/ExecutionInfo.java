/*
 * Describes how to launch an action; each subclass is one kind, told apart by getType: 1 for an
 * intent list, 2 for a broadcast, 3 for the Assistant and 4 for an IntentFactory. The factory
 * methods build only the intent-list kind.
 */
package unnamed;

import android.content.Intent;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/** Holds information necessary to launch an action. */
public abstract class ExecutionInfo {
    public static ExecutionInfo ofIntentList(ImmutableList intentList) {
        // An empty list fails here with IllegalArgumentException before it is wrapped.
        Preconditions.checkArgument(!intentList.isEmpty(), "Must provide at least one intent.");
        if (intentList == null) throw null;
        return new IntentsExecutionInfo(intentList);
    }

    public static ExecutionInfo ofIntents(Intent... intentArray) {
        // ImmutableList.copyOf throws NullPointerException if any intent in the array is null.
        ImmutableList immutableList = ImmutableList.copyOf(intentArray);

        return ofIntentList(immutableList);
    }

    public abstract int getAssistantId();

    public abstract int getType();

    public abstract Intent getBroadcastIntent();

    public abstract ImmutableList getIntents();

    public abstract IntentFactory getParameterizedIntent();
}
