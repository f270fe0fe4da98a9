/*
 * The injection entry point that InjectableReceiver calls on the Hilt component.
 */
package unnamed;

import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;

public interface ReceiverInjector {
    void injectReceiver(LauncherLoggingReceiver receiver);
}
