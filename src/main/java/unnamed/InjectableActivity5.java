package unnamed;

public class InjectableActivity5 extends AmbientSupportActivity implements ComponentProvider2 {
  /**
   * volatile keeps other threads from seeing a manager that is only partly built under the
   * double-checked lock.
   */
  private volatile ActivityComponent2 componentManager;
  private final Object componentLock = new Object();

  public boolean injectionDone = false;

  public InjectableActivity5() {
    k (new ContextAvailableListener(this, 20));
  }

  /**
   * Lazily creates the component manager under double-checked locking.
   */
  @Override
  public final Object br() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponent2(this);
        }
      }
    }

    return componentManager.br();
  }
}
