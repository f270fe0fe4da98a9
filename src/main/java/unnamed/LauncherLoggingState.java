/*
 * Mutable launcher-session state shared by logging tasks: the OPEN timestamp and the buffered
 * launch, add and remove events that a CLOSE flushes. LOG creates it through a SingletonProvider
 * factory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LauncherLoggingState {
    public static final SingletonProvider LOG = new SingletonProvider(context -> new LauncherLoggingState(), "LauncherLogging");
    public long openElapsedMs;
    public final List launchEvents = new ArrayList<>();
    public final List addEvents = new ArrayList<>();
    public final List removeEvents = new ArrayList<>();
}
