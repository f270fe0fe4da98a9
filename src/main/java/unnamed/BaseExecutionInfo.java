/*
 * Gives each kind-specific accessor of ExecutionInfo a default that throws
 * UnsupportedOperationException, with a message from ExecutionInfoKinds.name applied to the
 * subclass's getType. Each subclass overrides only the accessor for its kind, so callers must
 * check getType before calling one, as the subclasses' equals methods do.
 */
package unnamed;

import android.content.Intent;
import com.google.common.collect.ImmutableList;

/** Base implementation for ExecutionInfo to throw unsupported exceptions by default. */
abstract class BaseExecutionInfo extends ExecutionInfo {

    public BaseExecutionInfo() {}

    @Override
    public int getAssistantId() {
        throw new UnsupportedOperationException(ExecutionInfoKinds.name(this.getType()));
    }

    @Override
    public Intent getBroadcastIntent() {
        throw new UnsupportedOperationException(ExecutionInfoKinds.name(this.getType()));
    }

    @Override
    public ImmutableList getIntents() {
        throw new UnsupportedOperationException(ExecutionInfoKinds.name(this.getType()));
    }

    @Override
    public IntentFactory getParameterizedIntent() {
        throw new UnsupportedOperationException(ExecutionInfoKinds.name(this.getType()));
    }
}
