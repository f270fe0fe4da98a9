/*
 * Binder interface that passes a notification with its package, id and tag; DESCRIPTOR turns each
 * '$' into '.' when built.
 */
package unnamed;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
   String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

   void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;
}
