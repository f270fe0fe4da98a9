package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceStarter2 {

    public static final ServiceStarter2 INSTANCE = new ServiceStarter2();

    private ServiceStarter2() { }

    public final void start(ClientManager manager) {
        AtomicBoolean atomicBoolean = ExperimentTokenUtil.initialized;
        if (!manager.status.c()) {
            ExperimentTokenUtil.addExperimentTokens(manager, new IndexedTask(manager, 3), new IndexedCallback(manager, 5));
            ExperimentTokenUtil.addExperimentTokens(manager, new IndexedTask(manager, 4), ResultMapper3.LOOKUP_BY_NAME);
        }
    }
}
