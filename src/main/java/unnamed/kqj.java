package unnamed;

/** A target that DispatchRunnable3 (kind 4) tells to run its one deferred step. */
public interface kqj {
    void d();
}
