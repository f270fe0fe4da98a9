/*
 * Injection hook that supplies a RemoteActionReceiver with its dependencies.
 */
package unnamed;

public interface RemoteActionReceiverInjector {
   void injectRemoteActionReceiver(RemoteActionReceiver receiver);
}
