/*
 * A two-slot holder whose constructors pair different dependency types in first and second. Each
 * method casts the slots back to the types of one pairing, so it works only on an instance built
 * with the matching constructor. createRequest and send expect the fetcher/context pairing and
 * build a RemoteActionRequest from an intent. runOnExecutor expects the bridge/receiver pairing.
 */
package unnamed;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;


import java.util.Objects;
import java.util.Optional;

import java.util.concurrent.Executor;

public final class DependencyBundle {
   /**
    * Slot types depend entirely on which constructor built the instance.
    */
   public final Object first;
   public final Object second;

   public DependencyBundle(CompanionCapabilityFetcher fetcher, Context context) {
      this.first = fetcher;
      this.second = context;
   }

   public DependencyBundle(RequestRouter router, Provider2 provider) {
      this.first = router;
      this.second = provider;
   }

   /**
    * The order is reversed here: the bridge goes into second and the receiver into first, which is
    * the layout runOnExecutor reads.
    */
   public DependencyBundle(SensorGatewayBridge apiKey, SensorDataReceiver target) {
      this.second = apiKey;
      this.first = target;
   }

   public DependencyBundle(ProtoStreamWriter writer, Runnable runnable) {
      this.first = writer;
      this.second = runnable;
   }

   public DependencyBundle(ResourceIconProvider iconProvider, ComponentName componentName) {
      this.first = iconProvider;
      this.second = componentName;
   }

   /**
    * Also reversed: the card is second and the stream manager first.
    */
   public DependencyBundle(CompactStreamCard2 card, StreamManager streamManager) {
      this.second = card;
      this.first = streamManager;
   }

   public DependencyBundle(DialogTheaterModeEnabler enabler, Activity activity) {
      this.first = enabler;
      this.second = activity;
   }

   public DependencyBundle(Context context) {
      this.first = context;
      // This pairing holds a context and a fixed cache name string instead of a second dependency.
      this.second = "image_manager_disk_cache";
   }

   public final RemoteActionRequest createRequest(Intent intent) {
      Object firstValue = this.first;
      Object secondValue = this.second;
      // The feature tag extra is optional; when it is missing, the map below never runs and
      // rpcSender becomes null.
      Optional featureTag = Optional.ofNullable(intent.getStringExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag"));
      Context context = (Context)secondValue;
      // The tag is passed to a FunctionAdapter built with the context, and its result is cast to
      // the RPC sender.
      WearableHostWithRpcCallback rpcSender = (WearableHostWithRpcCallback)featureTag.map(new FunctionAdapter(context, 4)).orElse(null);
      CompanionCapabilityFetcher fetcher = (CompanionCapabilityFetcher)firstValue;
      return new RemoteActionRequest(intent, fetcher, rpcSender);
   }

   /**
    * The remote action request of intent (fetcher/context pairing, as createRequest); the caller
    * adds the callback that starts it.
    */
   public final RemoteActionRequest send(Intent intent) {
      return createRequest(intent);
   }

   /**
    * Works only for the bridge/receiver pairing; a null target throws before anything is queued.
    */
   public final void runOnExecutor() {
      Object executor = ((SensorGatewayBridge)this.second).executor;
      Object target = this.first;
      Objects.requireNonNull(target);
      ((Executor)executor).execute(new ReceiverTask((SensorDataReceiver)target, 3));
   }
}
