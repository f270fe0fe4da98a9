package unnamed;

import android.os.Trace;

public final class InitializationTask implements CleanupTask
{
    final HintDisplay initializer;

    public InitializationTask(final HintDisplay initializer) {
        this.initializer = initializer;
    }

    @Override
    public final ExecutorName getName() {
        // Nests the initializer's name under a fixed parent name.
        return new ExecutorName(new ExecutorName("AppLevelInitialization"), this.initializer.getName());
    }

    @Override
    public final void run() {
        // The trace section is named after the initializer. If start throws, endSection is not
        // reached.
        Trace.beginSection("Initialize#".concat(this.initializer.getName().value));
        this.initializer.start();
        Trace.endSection();
    }
}
