/*
 * Injects the receiver's fields from the broadcast receiver component on the first onReceive, with
 * a volatile flag checked again under a lock so concurrent calls inject once. The cast in inject
 * means this works only on an instance that is a SkipOobeReceiver.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.module.oobe.SkipOobeReceiver;

public class SkipOobeBroadcastReceiver extends BroadcastReceiver {
   private volatile boolean injected = false;
   private final Object injectLock = new Object();

   public final void inject(Context context) {
      if (!injected) {
         synchronized (injectLock) {
            if (!injected) {
               SkipOobeInjector skipOobeInjector = (SkipOobeInjector)BroadcastReceiverComponentManager.generatedComponent(context);
               skipOobeInjector.injectSkipOobeReceiver((SkipOobeReceiver)this);
               // Set only after injection returns, so an exception leaves it false and the next
               // receive tries again.
               injected = true;
            }
         }
      }
   }

   @Override
   public void onReceive(Context context, Intent intent) {
     inject(context);
   }
}
