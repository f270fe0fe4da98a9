/*
 * Runs one of several deferred jobs chosen by taskType: publishing a media controls state as a
 * wearable data item, finishing an API client connection or a sign-in, resolving a task
 * continuation, or calling a cancel listener. Each constructor stores its two arguments in target
 * and payload, but which argument goes to which field differs per constructor, so the object types
 * passed must match the taskType chosen or the casts in run throw ClassCastException. The task
 * cases work through TaskListenerHolder and PendingTask, changing a pending task's completion
 * flags only while holding its lock.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.host.WearableHost;
import javax.inject.Provider;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.storage.AppStorageEntry;
import com.google.android.clockwork.storage.AppStorageInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;
import com.google.common.base.Preconditions;
import java.util.Objects;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The TaskRunnable4 dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class TaskRunnable4Orphans implements Runnable {
   /**
    * First object run works on; its type is set by the constructor used and must match taskType.
    */
   public final Object target;
   private final int taskType;
   /**
    * Second object, read per case as the media state, API manager, sign-in request, sign-in
    * response or antecedent task.
    */
   public final Object payload;

   public final void run() {
      switch (this.taskType) {
         // Writes every field of the payload state into one data item and sends it, with a
         // callback that receives the outcome.
         case 13:
            MediaControlsPublisher publisher = (MediaControlsPublisher)this.target;
            MediaControlsState state = (MediaControlsState)this.payload;
            // The event is logged with the state's string form before the data item is built, so a
            // write that later fails still appears in the timeline.
            publisher.logger.logEvent(TimelineEvent.MEDIA_AMS_WRITE_ITEM, state.toString());
            WearableHelper helper = WearableHelper.create(DataItemUri.MEDIA_CONTROLS);
            helper.prepare();
            ItemDataMap controlsMap = (ItemDataMap)helper.dataMap;
            controlsMap.putString("mediacontrols.artist", state.artist);
            controlsMap.putString("mediacontrols.album", state.album);
            controlsMap.putString("mediacontrols.title", state.song);
            // The transport flags are a fixed value, written the same for every state.
            controlsMap.putInt("mediacontrols.transport_flags", 137);
            controlsMap.putBoolean("mediacontrols.playing", state.playing);
            controlsMap.putFloat("mediacontrols.volume", state.volume);
            // Duration, speed and the position fields are written only when hasDuration is true.
            // Position and its update time also need non-null values.
            if (MediaControlsPublisher.hasDuration(state)) {
               // requireNonNull throws NullPointerException if hasDuration passes while duration
               // is null.
               controlsMap.putLong("mediacontrols.duration", Objects.requireNonNull(state.duration).toMillis());
               if (state.elapsed != null) {
                  controlsMap.putLong("mediacontrols.position", state.elapsed.toMillis());
               }

               controlsMap.putFloat("mediacontrols.playback_speed", state.speed);
               if (state.timestamp != null) {
                  controlsMap.putLong("mediacontrols.position_update_time", state.timestamp.toEpochMilli());
               }
            }

            controlsMap.putString("mediacontrols.package_name", state.applicationName);
            controlsMap.putString("mediacontrols.application_label", state.applicationName);
            controlsMap.putString("mediacontrols.media_session_token", state.applicationName);
            PutDataRequest request = helper.toRequest();
            Map<String, ParcelAsset> assets = new HashMap<>();
            // Assets in the request are rewrapped as ParcelAsset, keyed as in the request.
            Iterator entryIterator = request.getAssets().entrySet().iterator();

            while (entryIterator.hasNext()) {
               Map.Entry entry = (Map.Entry)entryIterator.next();
               assets.put((String)entry.getKey(), new ParcelAsset(((Asset)entry.getValue()).a));
            }

            // The dispatcher receives the request's URI path, its bytes and the rewrapped assets,
            // not the PutDataRequest itself.
            ResultFuture future = publisher.dispatcher.sendDataItem(request.getUri().getPath(), request.getData(), assets);
            // With directExecutor, MediaUpdateCallback runs on whichever thread completes the
            // future, and it gets the publisher and the state that was sent.
            future.addCallback(new MediaUpdateCallback(publisher, future, state), MoreExecutors.directExecutor());
            return;
         // Wraps the runnable with the HomeContactsSync tag before handing it to the executor.
         case 16: {
            // This case's constructor puts the API manager in payload and the connection result in
            // target, the reverse of the order the other constructors use.
            ApiConnectionManager apiManager = (ApiConnectionManager)this.payload;
            // Does nothing once no listener is registered for this key.
            ConnectionListener listener = (ConnectionListener)apiManager.registry.clients.get(apiManager.key);
            if (listener == null) {
               return;
            }

            ConnectionResult connResult = (ConnectionResult)this.target;
            if (connResult.isSuccess()) {
               // The flag is set before branching, so it stays true even if the broker request
               // below then fails.
               apiManager.connectionSucceeded = true;
               // On success, clients that need sign-in connect through connectService; others ask
               // the broker directly. A SecurityException disconnects the client and reports
               // failure code 10 to the listener.
               if (apiManager.client.requiresSignIn()) {
                  ((ApiConnectionManager)this.payload).connectService();
                  return;
               }

               try {
                  ServiceBrokerClient client = ((ApiConnectionManager)this.payload).client;
                  client.requestService(null, client.getRequestedScopes());
                  return;
               } catch (SecurityException ex) {
                  Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                  ((ApiConnectionManager)this.payload).client.disconnect("Failed to get service from broker.");
                  // A new ConnectionResult with code 10 is reported instead of connResult, which
                  // held a success.
                  listener.onConnectionFailed(new ConnectionResult(10));
                  return;
               }
            }

            // An unsuccessful result reaches the listener unchanged.
            listener.onConnectionFailed(connResult);
            return;
         }
         case 17:
            SignInRequest2 signInRequest = (SignInRequest2)this.payload;
            SignInCallback callback = (SignInCallback)this.target;
            // The result is read once, so a change on the request after this point does not reach
            // this run.
            Object response = signInRequest.result;
            // A null result reports failure. If onResult throws, failure is reported too and the
            // exception is rethrown.
            if (response == null) {
               callback.onFailure();
               return;
            }

            try {
               callback.onResult(response);
               return;
            } catch (RuntimeException ex) {
               callback.onFailure();
               // onFailure runs before the exception is rethrown, so the callback learns of the
               // failure before the exception leaves run.
               throw ex;
            }
         case 18: {
            SignInCoordinator coordinator = (SignInCoordinator)this.target;
            SignInResponse signInResponse = (SignInResponse)this.payload;
            // Both the sign-in result and the resolve-account result must succeed before
            // connecting. A null account or scopes fails with code 4. completer.finish runs on
            // every path.
            ConnectionResult result = signInResponse.connectionResult;
            if (result.isSuccess()) {
               ResolveAccountResponse response2 = signInResponse.response;
               WearUtils2.checkNotNull(response2);
               // result is reassigned here, so the failure branches below report the
               // resolve-account result rather than the sign-in result.
               result = response2.connectionResult;
               if (result.isSuccess()) {
                  ApiConnectionManager apiConnectionManager = coordinator.apiManager;
                  ResolvedAccount account = response2.a();
                  Set scopes = coordinator.scopes;
                  if (account != null && scopes != null) {
                     apiConnectionManager.account = account;
                     apiConnectionManager.scopes = scopes;
                     apiConnectionManager.connectService();
                  } else {
                     Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                     // Code 4 is reported when the account or the scopes are null, after the wtf
                     // log.
                     apiConnectionManager.onConnectionFailure(new ConnectionResult(4));
                  }
               } else {
                  // The inner String.valueOf turns a null result into the text null, so length()
                  // can be read safely; the builder's capacity is only an initial size and grows
                  // as text is appended.
                  String resultText = String.valueOf(String.valueOf(result));
                  Log.wtf(
                     "SignInCoordinator",
                     new StringBuilder(resultText.length() + 45).append("Sign-in succeeded with resolve account failure: ").append(resultText).toString(),
                     new Exception()
                  );
                  coordinator.apiManager.onConnectionFailure(result);
                  // This branch returns early, so it calls completer.finish itself instead of
                  // reaching the shared call below.
                  coordinator.completer.finish();
                  return;
               }
            } else {
               coordinator.apiManager.onConnectionFailure(result);
            }

            coordinator.completer.finish();
            return;
         }
         case 19: {
            // Cancelled antecedent: the result task is marked complete and cancelled only if it is
            // not already complete. Listeners are flushed outside the lock.
            if (((PendingTask)this.payload).canceled) {
               Object resultTask = ((TaskListenerHolder)this.target).resultTask;
               PendingTask pendingTask = (PendingTask)resultTask;
               synchronized (pendingTask.lock) {
                  // An already complete result task is left as it is, so a cancellation cannot
                  // overwrite a result or failure set earlier.
                  if (((PendingTask)resultTask).complete) {
                     return;
                  }
                  ((PendingTask)resultTask).complete = true;
                  ((PendingTask)resultTask).canceled = true;
               }
               pendingTask.listeners.flush((Task3)resultTask);
               return;
            }

            TaskListenerHolder taskHolder = (TaskListenerHolder)this.target;
            Object taskResult;
            // Exceptions from the continuation fail the result task instead of propagating. A
            // TaskRuntimeException wrapping an Exception is unwrapped first.
            try {
               // The continuation gets the antecedent task itself and can read its result or
               // failure from it.
               taskResult = ((TaskContinuation)taskHolder.listener).apply((Task3)this.payload);
            } catch (TaskRuntimeException ex) {
               // When the cause is an Error or another Throwable that is not an Exception, the
               // wrapper itself becomes the failure.
               if (ex.getCause() instanceof Exception) {
                  ((PendingTask)taskHolder.resultTask).setException((Exception)ex.getCause());
                  return;
               }
               ((PendingTask)taskHolder.resultTask).setException(ex);
               return;
            } catch (Exception ex) {
               ((PendingTask)taskHolder.resultTask).setException(ex);
               return;
            }

            ((PendingTask)taskHolder.resultTask).setResult(taskResult);
            return;
         }
         default:
            // Any other taskType calls the cancel listener, if one is set, while holding the
            // result task's monitor.
            TaskListenerHolder holder = (TaskListenerHolder)this.target;
            // The monitor here is the resultTask object itself, not holder.lock.
            synchronized (holder.resultTask) {
               Object cancelListener = ((TaskListenerHolder)this.target).listener;
               if (cancelListener != null) {
                  ((CancelListener)cancelListener).onCanceled((Task3)this.payload);
               }
            }
      }
   }

   /**
    * Used for case 19 and the default: the holder goes in target and the task in payload.
    */
   public TaskRunnable4Orphans(TaskListenerHolder holder, Task3 task, int taskType) {
      this.taskType = taskType;
      this.target = holder;
      this.payload = task;
   }

   /**
    * Used for case 16: the manager goes in payload and the result in target.
    */
   public TaskRunnable4Orphans(ApiConnectionManager apiManager, ConnectionResult result, int taskType) {
      this.taskType = taskType;
      this.payload = apiManager;
      this.target = result;
   }
   /**
    * Used for case 17: the request goes in payload and the callback in target.
    */
   public TaskRunnable4Orphans(SignInRequest2 request, SignInCallback callback, int taskType) {
      this.payload = request;
      this.target = callback;
      this.taskType = taskType;
   }
   /**
    * Used for case 18: the coordinator goes in target and the response in payload.
    */
   public TaskRunnable4Orphans(SignInCoordinator coordinator, SignInResponse response, int taskType) {
      this.taskType = taskType;
      this.target = coordinator;
      this.payload = response;
   }
}
