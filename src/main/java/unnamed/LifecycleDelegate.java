package unnamed;

/** A lifecycle callback that is told when its host has resumed; MediaTaskRunnable replays it. */
public interface LifecycleDelegate {
    void finish();
}
