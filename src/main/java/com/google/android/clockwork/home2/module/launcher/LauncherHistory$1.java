/*
 * Receives local broadcasts for launcher history; for the launcher-used action it records the
 * component from the "component_name" extra as the latest launch. A missing extra or any other
 * action is only logged as a warning.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class LauncherHistory$1 extends BroadcastReceiver {
  public final LauncherHistory history;

  LauncherHistory$1(LauncherHistory launcherHistory) {
    super();
    history = launcherHistory;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Log.isLoggable("LauncherHistory", Log.DEBUG)) {
      String intentStr = String.valueOf(intent);
      // Debug logging only; the builder is sized for the 23-character prefix plus the intent text.
      Log.d("LauncherHistory", new StringBuilder(23 + String.valueOf(intentStr).length())
          .append("mReceiver onReceive(): " + intentStr).toString()
      );
    }
    switch (intent.getAction()) {
      case "com.google.android.clockwork.action.LAUNCHER_USED":
        // The extra is read as a ComponentName and passed to the history's component overload,
        // which resolves it to a launcher item.
        ComponentName componentName = intent.getParcelableExtra("component_name");
        // Record the launched component in the launcher history.
        if (componentName != null) {
          history.saveRecent(componentName);
        } else {
          Log.w("LauncherHistory", "Component name could not be retrieved from the intent");
        }
        break;
      default:
        String action = String.valueOf(intent.getAction());
        // An empty action string yields just the prefix as the message.
        Log.w("LauncherHistory", action.length() != 0 ? "Unknown intent action: ".concat(action) :
            new String("Unknown intent action: "));
    }
  }
}
