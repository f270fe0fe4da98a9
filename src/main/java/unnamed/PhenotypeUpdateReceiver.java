/*
 * Handles broadcasts that carry a config package name. A missing name, or one containing a '..'
 * path segment, is dropped. Otherwise onConfigUpdated is called on the handler of every registered
 * controller whose key starts with that package.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;

public final class PhenotypeUpdateReceiver extends BroadcastReceiver {
  public static final Object lock = new Object();
  public static volatile boolean registered;
  static final ControllerRegistry controllers = ControllerRegistry.getInstance();

  @Override
  public final void onReceive(Context context, Intent intent) {
    String stringExtra = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
    if (stringExtra == null) {
      return;
    }
    if (stringExtra.contains("../") || stringExtra.contains("/..")) {
      Log.w("PhUpdateBroadcastRecv", TimerEvent.wrapString(stringExtra, "Got an invalid config package for P/H that includes '..': ", ". Exiting."));
      return;
    }
    // Loops over a copy of the keys; a controller removed since the copy comes back null and is
    // skipped.
    ArrayList arrayList = new ArrayList(controllers.keySet());
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
      CompoundKey key = (CompoundKey) arrayList.get(i);
      // Keys can share a package with different second parts, and each match is notified.
      if (((String) key.first).equals(stringExtra)) {
        MultiTargetHolder ambientMode$AmbientController = (MultiTargetHolder) controllers.get(key);
        if (ambientMode$AmbientController != null) {
          ((ConfigUpdateHandler) ambientMode$AmbientController.a).onConfigUpdated();
        }
      }
    }
  }
}
