package unnamed;

public interface ReceiverInjector2 {
   /**
    * Sets RemoteActionReceiver's injected fields, such as remoteActionProvider.
    */
   void injectRemoteActionReceiver(RemoteActionReceiver receiver);
}
