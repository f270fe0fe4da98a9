package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe map from a config key (package name, account) to the controller told when that
 * package's flags change. getInstance() makes a new, empty registry.
 */
public final class ControllerRegistry extends ConcurrentHashMap {
    public static ControllerRegistry getInstance() {
        return new ControllerRegistry();
    }
}
