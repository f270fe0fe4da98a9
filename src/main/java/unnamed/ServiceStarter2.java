/*
 * Holds one shared instance; the private constructor prevents creating any others.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceStarter2 {

    public static final ServiceStarter2 INSTANCE = new ServiceStarter2();

    private ServiceStarter2() { }
}
