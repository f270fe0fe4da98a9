/*
 * Wraps a HintDisplay as a named CwRunnable. Its task name nests the initializer's own name under
 * "AppLevelInitialization". Running it calls the initializer's start() inside a trace section
 * labelled "Initialize#" followed by that name.
 */
package unnamed;

import android.os.Trace;
import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.CwTaskName;

public final class InitializationTask implements CwRunnable
{
    final HintDisplay initializer;

    public InitializationTask(final HintDisplay initializer) {
        this.initializer = initializer;
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName(new CwTaskName("AppLevelInitialization"), this.initializer.getName());
    }

    @Override
    public final void run() {
        // Trace sections must begin and end on the same thread, so start() runs synchronously
        // between the two calls.
        Trace.beginSection("Initialize#".concat(this.initializer.getName().value));
        this.initializer.start();
        Trace.endSection();
    }
}
