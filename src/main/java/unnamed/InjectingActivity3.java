package unnamed;

public class InjectingActivity3 extends BaseActivity implements ComponentProvider2 {

  private final Object componentLock = new Object();
  private volatile ActivityComponent2 componentInstance;
  public boolean injected;

  public InjectingActivity3() {
    injected = false;
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    addOnContextAvailableListener(new ActivityInjector3(this, 18));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentInstance == null) {
      // The volatile field makes the unlocked first check see a fully built instance. The lock
      // keeps creation to one instance.
      synchronized (componentLock) {
        if (componentInstance == null) {
          componentInstance = new ActivityComponent2(this);
        }
      }
    }
    return componentInstance.generatedComponent();
  }
}
