package unnamed;

import dagger.internal.DoubleCheck;
import androidx.activity.ComponentActivity;
import android.os.Bundle;

import com.google.android.clockwork.home.module.oobe.OobeLauncherActivity;
import com.google.android.clockwork.home.oobe.OobeService;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.google.common.base.Optional;

/**
 * Builds its component lazily and sets the launcher's fields on first create; the cast in onCreate
 * means this only works as an OobeLauncherActivity.
 * The served Hilt's component manager keeps the activity's retained component in a ComponentActivity's
 * view-model store (it casts the activity to ComponentActivity), so this base is one and leaves
 * onRetainNonConfigurationInstance (final there) to it.
 */
public class InjectableActivity3 extends ComponentActivity implements GeneratedComponentManager {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public final ActivityComponentManager getComponentManager() {
      // volatile field plus a second check under the lock: concurrent callers create only one
      // ActivityComponentManager.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injects the launcher's fields once, before the activity is created.
      if (!injected) {
         // Set before injecting, so a second onCreate on this instance skips injection.
         injected = true;
         Object component = generatedComponent();
         OobeLauncherActivity activity = (OobeLauncherActivity)this;
         activity.component = DoubleCheck.lazy(((AmbientComponent)component).appComponent.oobeLauncherProvider)::get;
         activity.tutorialSettings = Optional.of(OobeService.class);
      }
      // Fields are set before Activity.onCreate so work done during platform creation already sees
      // them.
      super.onCreate(savedInstanceState);
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }
}
