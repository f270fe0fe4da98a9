/*
 * A BackgroundTask whose perform step does nothing when it runs.
 */
package unnamed;

public final class NoOpTask2 extends BackgroundTask {
    public NoOpTask2() {
    }

    @Override
    public final void perform() {
    }
}
