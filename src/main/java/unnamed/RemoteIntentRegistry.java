package unnamed;

import android.content.Context;

import java.util.Set;

/** Holds the state of intents sent to a remote node. */
public final class RemoteIntentRegistry {
  public static final SingletonProvider REMOTE_INTENTS_TAG =
      new SingletonProvider(RemoteIntentRegistry::new, "BridgerRemoteIntents");

  public final Context context;
  public final Object lock = new Object();
  /**
   * Both fields stay null until assigned, so pendingIntents can be unset rather than empty.
   */
  public String connectedNodeId;
  public Set pendingIntents;

  public RemoteIntentRegistry(Context context) {
    this.context = context;
  }
}
