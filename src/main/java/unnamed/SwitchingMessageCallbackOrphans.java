/*
 * A message callback whose kind selects how a message is handled. Kind 1 serves a status listener:
 * what 1 is delivered at once and reported handled, and what 2 is queued and reported not handled.
 * Any other kind serves a connection supervisor: what 0 unbinds and drops a connected client, and
 * what 1 treats a client still in state 3 as disconnected after a timeout. Both supervisor cases
 * hold the clients map's lock while they read and change it.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Message;
import android.util.Log;

/**
 * The SwitchingMessageCallback kinds that no existing class constructs (1, status messages for a
 * listener with onStatus and a queue; the default, client connections of a supervisor) and whose
 * types are declared nowhere, with their constructors (split from it). Out of the build.
 */
public final class SwitchingMessageCallbackOrphans {
   private final int kind;
   public final Object target;

   public final boolean handleMessage(Message msg) {
      switch (this.kind) {
         case 1:
            if (msg.what == 1) {
               StatusMessage statusMessage = (StatusMessage) msg.obj;
               ((StatusListener) this.target).onStatus(statusMessage);
               return true;
            } else if (msg.what == 2) {
               StatusMessage statusMessage = (StatusMessage) msg.obj;
               ((StatusListener) this.target).queue.enqueue(statusMessage);
               return false;
            } else {
               return false;
            }
         default:
            switch (msg.what) {
               case 0:
                  // The lookup, unbinding and removal happen under the map's lock, so other code
                  // that locks the map sees them as one step.
                  synchronized (((ConnectionSupervisor) this.target).clients) {
                     ServiceKey key = (ServiceKey) msg.obj;
                     ConnectionState connection = (ConnectionState) ((ConnectionSupervisor) this.target).clients.get(key);
                     // A connected client that is no longer bound is only removed from the map.
                     if (connection != null && connection.isConnected()) {
                        if (connection.bound) {
                           // The owner's pending what-1 messages for this connection's token are
                           // removed before unbinding.
                           connection.owner.handler.removeMessages(1, connection.token);
                           ServiceUnbinder.unbind(connection.owner.context, connection);
                           connection.bound = false;
                           // Unbinding moves the connection to state 2, out of state 3, the state
                           // the timeout case acts on.
                           connection.state = 2;
                        }

                        ((ConnectionSupervisor) this.target).clients.remove(key);
                     }

                     return true;
                  }
               case 1:
                  synchronized (((ConnectionSupervisor) this.target).clients) {
                     ServiceKey key = (ServiceKey) msg.obj;
                     ConnectionState connection = (ConnectionState) ((ConnectionSupervisor) this.target).clients.get(key);
                     // Only a client still in state 3 when this message arrives is reported as
                     // disconnected.
                     if (connection != null && connection.state == 3) {
                        Log.e("GmsClientSupervisor",
                              StringFormatting.withPrefix(key, "Timeout waiting for ServiceConnection callback "),
                              new Exception());
                        // The component is the connection's own, else the key's, else one built
                        // from the key's name with class "unknown"; e.g. name "pkg" with no
                        // components gives ComponentName("pkg", "unknown").
                        ComponentName component = connection.component;
                        if (component == null) {
                           component = key.component;
                        }

                        if (component == null) {
                           String packageName = key.name;
                           // A key with neither a component nor a name fails here instead of
                           // building a component.
                           WearUtils2.checkNotNull(packageName);
                           component = new ComponentName(packageName, "unknown");
                        }

                        connection.onServiceDisconnected(component);
                     }

                     return true;
                  }
               // Any other what value is reported as not handled.
               default:
                  return false;
            }
      }
   }

   /**
    * k must be 1 with a listener, since any other kind casts the target to a supervisor.
    */
   public SwitchingMessageCallbackOrphans(StatusListener listener, int k) {
      this.kind = k;
      this.target = listener;
   }

   public SwitchingMessageCallbackOrphans(ConnectionSupervisor supervisor, int k) {
      this.kind = k;
      this.target = supervisor;
   }
}
