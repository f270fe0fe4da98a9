package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;

/**
 * Callback for clients of {@link StreamManager}, which is notified on every alert.
 */
public interface StreamAlertListener extends NotificationListener {

  /**
   * Callback for when a new alert arrives.
   */
  void onStreamAlert(Shim key, StreamAlertInfo value);
}
