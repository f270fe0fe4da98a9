/*
 * A resolved info of kind 1 that wraps an Intent returned through getIconIntent, the one accessor
 * it overrides; the other accessors throw from the base class.
 */
package unnamed;

import android.content.Intent;

/** {@link ResolvedExecutionInfo} for an {@link Intent}. */
public final class ResolvedIntentExecutionInfo extends BaseResolvedExecutionInfo {
    private final Intent intent;

    public ResolvedIntentExecutionInfo(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final int getIconResource() {
        return 1;
    }

    @Override
    public final Intent getIconIntent() {
        return intent;
    }

    @Override
    public final boolean equals(Object other) {
        // Code 1 is checked before getIconIntent is called, and the Intents then match only if
        // they are the same instance, since Intent does not override equals.
        return other instanceof ResolvedExecutionInfo
                && ((ResolvedExecutionInfo) other).getIconResource() == 1
                && intent.equals(((ResolvedExecutionInfo) other).getIconIntent());
    }

    @Override
    public final int hashCode() {
        return intent.hashCode();
    }

    @Override
    public final String toString() {
        return "ResolvedExecutionInfo{intent=" + intent.toString() + "}";
    }
}
