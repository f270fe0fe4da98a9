/*
 * Distributes stream change events for a MigrationStreamManager target. For type 0 it logs the
 * event and calls changeListener when the event carries new alert data or has changes. When there
 * is alert data and an ambient controller is set, it passes the alerting item to that controller's
 * alerting regulator. Registered listeners are called last, and only for events with changes. Any
 * other type makes onNotificationChange do nothing.
 */
package unnamed;

import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

import java.util.Objects;
import java.util.Optional;

/**
 * Forwards stream change events to a {@link MigrationStreamManager} (the bridger's kind is
 * BridgerStreamListener).
 */
public final class StreamChangeForwarder implements NotificationListener {

  /** Only type 0 (MigrationStreamManager) is handled. */
  private final int type;
  /**
   * Stored as Object and cast to MigrationStreamManager only in the type 0 branch.
   */
  public final Object target;

  public StreamChangeForwarder(MigrationStreamManager migrationStreamManager, int priority) {
    this.type = priority;
    this.target = migrationStreamManager;
  }

  @Override
  public final void onNotificationChange(StreamChangeEvent event) {
    switch (this.type) {
      case 0:
        MigrationStreamManager migrationStreamManager = (MigrationStreamManager) this.target;
        LogUtil.debug(
            "MigrationStreamManager",
            "notifyChange: ".concat(event.toString(Log.isLoggable("MigrationStreamManager", Log.VERBOSE))));
        StreamAlertData newAlertData = event.getNewAlertData();
        NotificationListener changeListener = migrationStreamManager.changeListener.get();
        boolean hasAlert = newAlertData != null;
        // An alert-only event with no changes still reaches changeListener, but not the listeners
        // list.
        if ((hasAlert || event.hasChanges()) && changeListener != null) {
          changeListener.onNotificationChange(event);
        }
        if (newAlertData != null) {
          MultiTargetHolder ambientController = migrationStreamManager.ambientController.get();
          if (ambientController != null) {
            // Field a of the holder is cast to StreamManagerFacade, so holding any other type
            // throws ClassCastException.
            StreamManagerFacade streamManagerFacade = (StreamManagerFacade) ambientController.a;
            Optional optionalStreamAlertInfo =
                StreamAlertInfo.findAlertingItem(event);
            StreamAlertingRegulator alertingRegulator2 = streamManagerFacade.alertingRegulator;
            Objects.requireNonNull(alertingRegulator2);
            // When findAlertingItem returns empty, the regulator is not called.
            optionalStreamAlertInfo.ifPresent(new ActionDispatcher(alertingRegulator2, 0));
          }
        }
        if (event.hasChanges()) {
          // Listeners are called in registration order.
          for (NotificationListener listener : migrationStreamManager.listeners) {
            listener.onNotificationChange(event);
          }
          return;
        }
        return;
    }
  }
}
