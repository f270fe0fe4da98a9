package unnamed;

public abstract class BaseInjectedActivity extends IconDetailActivity implements ComponentProvider2 {
  private final Object componentLock = new Object();
  private volatile ActivityComponent2 componentManager;
  public boolean injected = false;
  
  public BaseInjectedActivity() {
    // Same injection hook as the other activities, with its own tag 11.
    this.addOnContextAvailableListener(new ActivityInjector3(this, 11));
  }
  
  /**
   * The manager is created lazily once under the lock. The volatile read lets later calls skip
   * locking.
   */
  @Override
  public final Object getGeneratedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponent2(this);
        }
      }
    }
    return this.componentManager.getComponent();
  }
}
