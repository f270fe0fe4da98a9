package unnamed;

/**
 * Gives a plain Runnable a name through NamedRunnable. run() only delegates to the task.
 */
final class NamedRunnable3 extends NamedRunnable {

    final Runnable task;

    public NamedRunnable3(String name, Runnable task) {
        super(name);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }
}
