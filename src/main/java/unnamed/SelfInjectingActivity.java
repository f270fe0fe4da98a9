package unnamed;

import androidx.activity.ComponentActivity;

/**
 * An activity that injects itself once its context is available (ActivityInjector3 tag 3); any
 * guard against injecting twice is up to inject().
 */
public abstract class SelfInjectingActivity extends ComponentActivity {

  public SelfInjectingActivity() {
    addOnContextAvailableListener(new ActivityInjector3(this, 3));
  }

  public abstract void inject();
}
