/*
 * Holds flag listeners in a copy-on-write list, so code iterating over them works on a snapshot
 * while listeners are added. It also keeps the executor provider it was given.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GservicesFlagListenerRegistry {
    public static final SingletonProvider LOGGER = new SingletonProvider(InstanceFactory2.complicationDataSource, "GservicesFlagListenerRegistry");
    public final List listeners = new CopyOnWriteArrayList();
    public final ExecutorProvider threadFactory;

    public GservicesFlagListenerRegistry(ExecutorProvider threadFactoryTracer) {
        this.threadFactory = threadFactoryTracer;
    }

    /**
     * A null listener throws NullPointerException before anything is added. Adding the same
     * listener again adds a duplicate entry.
     */
    public final void addListener(GservicesFlagListener gservicesFlagListener) {
        List list = this.listeners;
        Preconditions.checkNotNull(gservicesFlagListener);
        list.add(gservicesFlagListener);
    }
}
