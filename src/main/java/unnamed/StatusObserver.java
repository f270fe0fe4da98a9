/*
 * Reacts to changes of STATUS_URI by rereading the status through the monitor and sending its
 * mapped code to each registered controller whose transport is running.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.List;

/**
 * Observer that receives notifications when the current setup status is changed and forwards the
 * status to every running controller.
 */
final class StatusObserver extends ContentObserver {

  final StatusMonitor monitor;

  public StatusObserver(StatusMonitor monitor, Handler handler) {
    super(handler);
    this.monitor = monitor;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    // Other URIs are ignored, and so is a null uri, since equals fails for it.
    if (SetupUris.STATUS_URI.equals(uri)) {
      int newState = this.monitor.readStatus();
      List<MultiTargetHolder> controllers = this.monitor.controllers;
      int i = 0;
      // size is read once, so the controller list must not change while the loop runs.
      for (int size = controllers.size(); i < size; i++) {
        ProtoCommController filter = (ProtoCommController) controllers.get(i).a;
        if (filter.isRunning()) {
          int code = AnimatorResources.mapKindToCode(newState);
          ((SetupController) filter).sendStatus(code);
        }
      }
    }
  }
}
