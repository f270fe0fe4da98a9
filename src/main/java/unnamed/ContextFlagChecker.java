/*
 * Answers whether stream logging is enabled by asking, on every call, the StreamLoggingPolicy
 * instance that StreamLoggingPolicy.loggerTag returns for the stored context.
 */
package unnamed;

import android.content.Context;

public final class ContextFlagChecker implements StreamLoggingPolicy {
    public final Context context;

    public ContextFlagChecker(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isEnabled() {
        Context context = this.context;
        return ((StreamLoggingPolicy) StreamLoggingPolicy.loggerTag.getInstance(context)).isEnabled();
    }
}
