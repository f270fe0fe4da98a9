package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Members of ServiceStarter2 that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ServiceStarter2Orphans {

    public final void start(ClientManager manager) {
        AtomicBoolean atomicBoolean = ExperimentTokenUtil.initialized;
        if (!manager.status.c()) {
            ExperimentTokenUtilOrphans.addExperimentTokens(manager, new IndexedTask(manager, 3), new IndexedCallback(manager, 5));
            ExperimentTokenUtilOrphans.addExperimentTokens(manager, new IndexedTask(manager, 4), ResultMapper3.LOOKUP_BY_NAME);
        }
    }
}
