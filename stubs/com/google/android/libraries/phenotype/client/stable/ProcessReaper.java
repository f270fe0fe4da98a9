// Stand-in for the Phenotype client library's ProcessReaper (no registry serves it): ends this
// process, so that flags that changed under it take effect when it starts again.
package com.google.android.libraries.phenotype.client.stable;

import android.os.Process;

import java.util.concurrent.Executor;

final class ProcessReaper {
    private ProcessReaper() {}

    static void scheduleReap(Executor executor) {
        executor.execute(() -> Process.killProcess(Process.myPid()));
    }
}
