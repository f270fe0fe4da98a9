package unnamed;

/** A task whose work is done in perform(); subclasses such as NoOpTask2 supply that work. */
public abstract class BackgroundTask {
    public abstract void perform();
}
