package unnamed;

import android.os.Bundle;

/**
 * How far a lifecycle host has come (0 none, 1 created, 2 started, 3 resumed, 4 stopped) and the
 * state it was created with; MediaTaskRunnable replays the reached stages on a late callback.
 */
public final class LifecycleStateA {
    public int stage;
    public Bundle savedState;
}
