package unnamed;

import androidx.activity.ComponentActivity;

/**
 * An activity that injects its component once its context is available (ActivityInjector3 tag 13);
 * any guard against injecting twice is up to inject().
 */
public abstract class ComponentInjectingActivity extends ComponentActivity {

  public ComponentInjectingActivity() {
    addOnContextAvailableListener(new ActivityInjector3(this, 13));
  }

  public abstract void inject();
}
