/*
 * Handles DEBUG_SURFACE broadcasts that set a debug app, switch or restore the watch face, add,
 * remove, clear or reset tiles, and set or unset complications. onReceive checks the action and
 * the build gate, reads the "operation" extra and dispatches on it. Synchronous operations answer
 * through reply and sendResult. Asynchronous ones call goAsync for ordered broadcasts and pass
 * their future to handleResultAsync, whose callback reports when the future finishes. The replies
 * written here use code 1 for success, 2 for a runtime failure while setting the debug app, 3 for
 * bad or unknown input and 4 when the receiver is disabled; the class is also its own
 * ReceiverProvider, supplying the receiver, filter and permission that DevelopmentSettingObserver
 * registers.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.FluentFuture;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Provider;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.time.Duration;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/** receives broadcasts for debugging surfaces. */
public final class DebugSurfaceReceiver extends BroadcastReceiver implements ReceiverProvider {

  private static final String TAG = "DebugSurfaceReceiver";

  private static final String ACTION_DEBUG_SURFACE =
      "com.google.android.wearable.app.DEBUG_SURFACE";

  // Reported by the "version" operation.
  private static final String VERSION = "4";

  /**
   * Lifetime of a debug-app setting: setTimeoutAlarmTask schedules timeoutListener this long,
   * 1,800,000 ms, after the current elapsed realtime.
   */
  static final Duration DEBUG_APP_TIMEOUT = Duration.ofMinutes(30);
  /**
   * AlarmManager.RTC_WAKEUP is 0, so this whole expression evaluates to 0.
   */
  public static final int DEFAULT_FLAGS = 0
      | AlarmManager.RTC_WAKEUP
      | 0;

  private final Context context;
  private final ContentResolver contentResolver;
  /**
   * The providers are resolved with get() inside each operation, not at construction, so their
   * objects are fetched only when an operation needs them.
   */
  private final Provider watchFaceManagerProvider;
  private final Provider tileSurfaceProvider;
  private final Provider complicationManagerProvider;
  /**
   * Each watch face, tile and complication operation calls addItem on this provider's object with
   * its own WcsApiEndpoint value before starting its work.
   */
  private final Provider surfaceControllerProvider;
  private final AlarmManager alarmManager;
  /**
   * One listener instance is kept for the receiver's lifetime so that cancelAlarmTask removes
   * exactly the alarm that setTimeoutAlarmTask registered, since AlarmManager matches listener
   * alarms by the listener object.
   */
  private final AlarmManager.OnAlarmListener timeoutListener = new AlarmTaskOrphans(this, 3);

  public DebugSurfaceReceiver(
      Context context,
      Provider watchFaceManagerProvider,
      Provider tileSurfaceControllerProvider,
      Provider complicationManagerProvider,
      Provider surfaceControllerProvider) {
    this.context = context;
    this.contentResolver = context.getContentResolver();
    this.watchFaceManagerProvider = watchFaceManagerProvider;
    this.tileSurfaceProvider = tileSurfaceControllerProvider;
    this.complicationManagerProvider = complicationManagerProvider;
    this.surfaceControllerProvider = surfaceControllerProvider;

    alarmManager = context.getSystemService(AlarmManager.class);
  }

  /**
   * Attaches a ProviderResultCallback built from this receiver, the operation name, the future,
   * the success formatter, the PendingResult and the error text. The direct executor runs it on
   * whichever thread completes the future, or at once if the future is already done. pendingResult
   * is null when the broadcast was not ordered.
   */
  private void handleResultAsync(
      String operation,
      ListenableFuture future,
      PendingResult pendingResult,
      Function successStringGetter,
      String errorString) {
    future.addListener(
        new ProviderResultCallback(
            this,
            operation,
            future,
            successStringGetter,
            pendingResult,
            errorString),
        MoreExecutors.directExecutor());
  }

  /**
   * Returns the permission a sender of debug broadcasts must hold:
   *
   * <ul>
   *   <li>android.permission.SET_DEBUG_APP below Android P, and on Android P when the reported
   *       level is below 2.
   *   <li>com.google.android.permission.SET_WATCH_FACE_PRIVILEGED otherwise.
   * </ul>
   */
  @Override
  public final String getRequiredPermission() {
    // Example: SDK 27 yields SET_DEBUG_APP and SDK 30 yields the privileged permission; only SDK
    // 28 consults AnimationTimer.getProperty() to choose between them.
    if (Build.VERSION.SDK_INT >= 28) {
      if (Build.VERSION.SDK_INT == 28) {
        AnimationTimer animationTimer = (AnimationTimer) AnimationTimer.INSTANCE.get(context);
        if (AnimationTimer.getProperty() < 2) {
          return "android.permission.SET_DEBUG_APP";
        }
      }
      return "com.google.android.permission.SET_WATCH_FACE_PRIVILEGED";
    }
    return "android.permission.SET_DEBUG_APP";
  }

  /**
   * With no error the message is only logged at debug level. With an error it is logged with the
   * throwable, and the exception text is appended, e.g. "Package not found." plus a space and the
   * exception message. A PendingResult from goAsync takes the result and is finished here, which
   * releases the broadcast, so the method returns right after finish.
   */
  public final void sendResult(int code, String message, Throwable error, PendingResult pendingResult) {
    if (error == null) {
      LogUtil.debug(TAG, message);
    } else {
      LogUtil.errorWithThrowable(TAG, error, message);
      message = message + " " + error.getMessage();
    }

    if (pendingResult != null) {
      pendingResult.setResult(code, message, null);
      pendingResult.finish();
      return;
    }

    // If there isn't an attached pending result, set the result on the broadcast, if it's a
    // broadcast that accepts results.
    if (isOrderedBroadcast()) {
      // Result data travels back only on ordered broadcasts, so for a non-ordered one the log line
      // is the only trace of the outcome.
      setResult(code, message, null);
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Only the DEBUG_SURFACE action is handled; any other intent returns without a reply or a log
    // line.
    if (!ACTION_DEBUG_SURFACE.equals(intent.getAction())) {
      return;
    }

    LogUtil.debug(TAG, "Received debug broadcast");

    // On restricted builds the broadcast is only accepted while Development Settings is on.
    if (UserBuildCheck.IS_USER_BUILD
        && !AnimatorResources.isEmulator()
        && 1 != Settings.Global.getInt(
        context.getContentResolver(),
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
        0)) {
      // On a user build that is not an emulator, only a DEVELOPMENT_SETTINGS_ENABLED value of
      // exactly 1 passes; a missing setting reads as 0 and is rejected. Code 4 is used for this
      // case alone.
      reply(4, "Debug broadcast receiver is disabled.");
      return;
    }

    Bundle extras = intent.getExtras();
    // A broadcast with no extras cannot name an operation, so it is rejected with code 3 before
    // the switch.
    if (extras == null) {
      reply(3, "No intent extras specified.");
      return;
    }

    String operation = extras.getString("operation");
    if (operation == null) {
      reply(3, "no extra keyed with operation");
      return;
    }

    // Unknown operation strings fall to the default case with code 3; clear-tiles and reset-tiles
    // also answer as unrecognized unless the experimental extra is true.
    switch (operation) {
      case "clear-debug-app":
        clearDebugApp();
        reply(1, "Debug app cleared.");
        break;
      case "set-debug-app":
        String packageName = extras.getString("package");
        if (packageName == null) {
          reply(3, "Package name not specified.");
          break;
        }
        // Stays null on every path except success, and the finally block always writes it. So a
        // missing, non-debuggable or failing package clears wear_debug_app rather than leaving an
        // earlier package in place.
        String debugApp = null;
        try {
          PackageInfo packageInfo = null;
          try {
            // Cancelling first means a failed attempt leaves no timeout pending, and a successful
            // one restarts the full 30 minutes instead of keeping an older deadline.
            cancelAlarmTask();
            packageInfo = this.context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_META_DATA);
            // Only packages whose manifest sets android:debuggable pass; the early return still
            // runs the finally block, which stores null.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
              reply(
                  3,
                  "The debug app does not have 'android:debuggable' set to true.");
              return;
            }
            setTimeoutAlarmTask();
            debugApp = packageName;
            reply(1, TimerEvent.concatTwo(packageName, "Set debug app to "));
          } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives code 3 and any other runtime failure gives code
            // 2, both with the exception text appended by sendResult.
            sendResult(3, "Package not found.", e, null);
          } catch (RuntimeException e) {
            sendResult(2, "Failed to set the debug app.", e, null);
          }
        } finally {
          Settings.Global.putString(contentResolver, "wear_debug_app", debugApp);
        }
        break;
      case "set-watchface":
        // A missing component extra yields null here and is rejected with code 3 before any work
        // starts.
        ComponentName watchFaceToSwitch = (ComponentName) intent.getParcelableExtra("component");

        if (watchFaceToSwitch == null) {
          reply(3, "A component name is required.");
          break;
        }

        LogUtil.debug(
            TAG,
            "switching to watch face with component name "
                + watchFaceToSwitch.flattenToShortString());

        ((TileWrapper) surfaceControllerProvider.get())
            .addItem(WcsApiEndpoint.DEBUG_SET_WATCHFACE);

        // goAsync is requested only for ordered broadcasts, since only those carry a result back.
        // The PendingResult keeps the broadcast open until sendResult finishes it; otherwise it is
        // null.
        PendingResult asyncResult =
            isOrderedBroadcast() ? goAsync() : null;

        handleResultAsync(
            "DebugSurfaceReceiver.switch",
            ((ButtonListModel) watchFaceManagerProvider.get()).switchWatchFace(watchFaceToSwitch),
            asyncResult,
            MappingFunction.MAP_TOPIC_18,
            "set-watchface failed.");

        break;
      // Restores the watch face that was active before a debug switch. It uses two preference
      // strings, the switched and previous components, which StringMappers.TO_COMPONENT_NAME turns
      // into ComponentName values.
      case "unset-watchface":
        {
          LogUtil.debug(TAG, "Unsetting the watch face.");
          PendingResult pendingResult = isOrderedBroadcast() ? goAsync() : null;
          ButtonListModel watchFaceManager = (ButtonListModel) watchFaceManagerProvider.get();
          WatchFaceInstance currentWatchFace = watchFaceManager.getCurrentWatchFace();
          Optional switchedWatchFace =
              Optional.ofNullable(
                      ((SharedPreferences) watchFaceManager.preferences)
                          .getString("extrnaltools-switched-wf-component", null))
                  .map(StringMappers.TO_COMPONENT_NAME);
          ListenableFuture unsetFuture;
          // Three outcomes. A missing switched-face entry fails. A current face other than the
          // switched one succeeds at once with a result built from the current face. Only a
          // switched face that is still active goes on to restore the previous one.
          if (!switchedWatchFace.isPresent()) {
            unsetFuture = CommonUtils.immediateFailedFuture(
                new IllegalStateException("Switched watch face is not set."));
          } else if (!currentWatchFace.componentName.equals(switchedWatchFace.get())) {
            // The switched watch face is no longer active, so there is nothing to restore.
            unsetFuture = CommonUtils.immediateFuture(WatchFaceResult.create(currentWatchFace, 1));
          } else {
            Optional previousWatchFace =
                Optional.ofNullable(
                        ((SharedPreferences) watchFaceManager.preferences)
                            .getString("extrnaltools-prev-wf-component", null))
                    .map(StringMappers.TO_COMPONENT_NAME);
            ComponentName switchedComponent = (ComponentName) switchedWatchFace.get();
            ListenableFuture switchToPrevious;
            // The restore is refused when the previous component is missing or shares a package
            // with the switched one. For example, two components in the same package p fail with
            // the same-package message even if their class names differ.
            if (!previousWatchFace.isPresent()) {
              switchToPrevious = CommonUtils.immediateFailedFuture(
                  new IllegalStateException("Previous watch face component not set."));
            } else if (switchedComponent.getPackageName()
                .equals(((ComponentName) previousWatchFace.get()).getPackageName())) {
              switchToPrevious = CommonUtils.immediateFailedFuture(
                  new IllegalStateException(
                      "Switched watch face is from the same package as the previous watch face."));
            } else {
              switchToPrevious =
                  watchFaceManager.switchWatchFace((ComponentName) previousWatchFace.get());
            }
            // Each stage runs only after the one before succeeds. First the switch to the previous
            // face runs, with failures logged. Then DispatchFunction runs with the switched
            // component, then WatchFaceFunction. A failure at any stage skips the rest and reaches
            // the callback as a failed future.
            unsetFuture =
                Futures.transformAsync(
                    Futures.transformAsync(
                        FluentFuture.from(
                            ButtonListModel.logOnFailure("switch to previous", switchToPrevious)),
                        new DispatchFunction(watchFaceManager, switchedWatchFace, 0),
                        MoreExecutors.directExecutor()),
                    new WatchFaceFunction(watchFaceManager, 1),
                    MoreExecutors.directExecutor());
          }
          // All three outcomes pass through DataItemTransform before the callback, so a failure
          // from any branch is reported with the same "unset-watchface failed." text.
          handleResultAsync("DebugSurfaceReceiver.unsetWatchFace",
              Futures.transform(
                  FluentFuture.from(unsetFuture),
                  new DataItemTransform(watchFaceManager, 6),
                  MoreExecutors.directExecutor()),
              pendingResult,
              MappingFunction.MAP_TOPIC_19, "unset-watchface failed.");
          break;
        }
      // Answers only ordered broadcasts, since its output is the result string; a non-ordered one
      // gets no reply and no log. The Runtime field is always the literal 1.
      case "current-watchface":
        if (isOrderedBroadcast()) {
          WatchFaceInstance currentWatchFace =
              ((ButtonListModel) watchFaceManagerProvider.get()).getCurrentWatchFace();
          reply(1, String.format(
              Locale.US,
              "Current watch face=[%s] Favorite Id=[%s] Runtime=[%d]",
              currentWatchFace.componentName.flattenToShortString(),
              currentWatchFace.describeFavorite(),
              1));
        }
        break;

      case "add-tile":
        {
          ComponentName toAdd = (ComponentName) intent.getParcelableExtra("component");

          if (toAdd == null) {
            reply(3, "A component name is required.");
            break;
          }

          LogUtil.debug(TAG, "Adding tile with component name " + toAdd.flattenToShortString());

          ((TileWrapper) surfaceControllerProvider.get()).addItem(WcsApiEndpoint.DEBUG_ADD_TILE);

          PendingResult pendingResult2 =
              isOrderedBroadcast() ? goAsync() : null;

          // keep-previous counts only together with experimental. For example, keep-previous=true
          // with experimental absent leaves dedupe on.
          boolean isExperimental = extras.getBoolean("experimental", false);
          boolean supressDedupe = isExperimental && extras.getBoolean("keep-previous", false);
          TileWrapper controller = (TileWrapper) tileSurfaceProvider.get();
          // MatchPredicate mode 0 compares each available provider's component with the requested
          // one, and the first match is kept.
          Optional selectedProvider =
              (((TileConfigurationStore) ((Provider) controller.tileStoreProvider).get())
                          .getAvailableTileProviders()).stream()
                  .filter(new MatchPredicate(toAdd, 0))
                  .findFirst();
          ListenableFuture providerFuture = CommonUtils.immediateFuture(selectedProvider);
          if (!selectedProvider.isPresent()) {
            // The provider may have been installed recently, so reload before giving up.
            TileConfigurationStore store =
                (TileConfigurationStore) ((Provider) controller.tileStoreProvider).get();
            // The reload runs on the store's executor under a trace label. LookupFunction then
            // maps its result, which must be an Optional because TileAddFunction casts its input
            // to one.
            providerFuture =
                Futures.transform(
                    FluentFuture.from(
                        store.executor.submit(
                            new TracedCallable(
                                "TileConfigurationStore#reloadAvailableTilesAsync",
                                new StoreCallable(store, 10)))),
                    new LookupFunction(controller, toAdd, 6),
                    MoreExecutors.directExecutor());
          }
          // TileAddFunction replaces or appends the tile, ComponentNameFunction adapts its result,
          // and AddedTileIndexFormatter turns that into the success message.
          handleResultAsync(
              "DebugSurfaceReceiver.addTile",
              Futures.transform(
                  Futures.transformAsync(
                      FluentFuture.from(providerFuture),
                      new TileAddFunction(controller, supressDedupe, toAdd),
                      MoreExecutors.directExecutor()),
                  new ComponentNameFunction(toAdd, 1), MoreExecutors.directExecutor()),
              pendingResult2,
              AddedTileIndexFormatter.INSTANCE,
              "add-tile failed.");

          break;
        }

      // Unlike add-tile, there is no provider lookup; the store's removeTile is called directly
      // with the component.
      case "remove-tile":
        {
          ComponentName toRemove = (ComponentName) intent.getParcelableExtra("component");

          if (toRemove == null) {
            reply(3, "A component name is required.");
            break;
          }

          LogUtil.debug(TAG, "Removing tile with component name " + toRemove.flattenToShortString());

          ((TileWrapper) surfaceControllerProvider.get()).addItem(WcsApiEndpoint.DEBUG_REMOVE_TILE);

          PendingResult pendingResult3 =
              isOrderedBroadcast() ? goAsync() : null;
          handleResultAsync(
              "DebugSurfaceReceiver.removeTile",
              ((TileConfigurationStore)
                      ((Provider) ((TileWrapper) tileSurfaceProvider.get()).tileStoreProvider)
                          .get())
                  .removeTile(toRemove),
              pendingResult3,
              MappingFunction2Orphans.FUNCTION_1,
              "remove-tile failed.");

          break;
        }

      case "clear-tiles":
        // Without experimental=true, requireExperimental has already replied and nothing is
        // cleared.
        if (requireExperimental(operation, extras)) {
          LogUtil.debug(TAG, "Clearing all tiles");

          ((TileWrapper) surfaceControllerProvider.get()).addItem(WcsApiEndpoint.DEBUG_CLEAR_TILES);

          PendingResult pendingResult4 =
              isOrderedBroadcast() ? goAsync() : null;
          TileWrapper controller = (TileWrapper) tileSurfaceProvider.get();
          // Each visible tile is mapped by FUNCTION_4 and then TileWrapperFunction to one future.
          // allSucceedAsList joins these futures, and ResultMapper3.CLEARED maps the joined result
          // for the formatter.
          handleResultAsync(
              "DebugSurfaceReceiver.clearTiles",
              Futures.transform(
                  CommonUtils.allSucceedAsList(
                      (List) (((TileConfigurationStore)
                                      ((Provider) controller.tileStoreProvider).get())
                                  .visibleTiles).stream()
                          .map(MappingFunction2.FUNCTION_4)
                          .map(new TileWrapperFunction(controller, 11))
                          .collect(Collectors.toList())),
                  ResultMapper3.CLEARED,
                  MoreExecutors.directExecutor()),
              pendingResult4,
              MappingFunction2Orphans.FUNCTION_0,
              "clear-tiles failed.");
        }
        break;

      case "reset-tiles":
        // Runs synchronously: resetTiles(true) is called and the reply is sent before onReceive
        // returns, so no goAsync is needed.
        if (requireExperimental(operation, extras)) {
          LogUtil.debug(TAG, "Reset tiles");

          ((TileWrapper) surfaceControllerProvider.get()).addItem(WcsApiEndpoint.DEBUG_RESET_TILES);

          ((TileConfigurationStore)
                  ((Provider) ((TileWrapper) tileSurfaceProvider.get()).tileStoreProvider)
                      .get())
              .resetTiles(true);
          reply(1, "Tiles reset.");
        }
        break;

      case "set-complication":
        {
          ComponentName provider = (ComponentName) intent.getParcelableExtra("component");

          if (provider == null) {
            reply(3, "A complication provider component name is required.");
            break;
          }

          ComponentName watchFace = (ComponentName) intent.getParcelableExtra("watchface");

          if (watchFace == null) {
            reply(3, "A watch face component name is required.");
            break;
          }

          // -1 is the default given to getIntExtra and marks a missing extra, so a caller cannot
          // use -1 itself as a slot; the type extra below uses the same sentinel.
          int slot = intent.getIntExtra("slot", -1);

          if (slot == -1) {
            reply(3, "A complication slot is required.");
            break;
          }

          int type = intent.getIntExtra("type", -1);

          if (type == -1) {
            reply(3, "A complication type is required.");
            break;
          }

          LogUtil.debug(TAG,
              String.format(
                  Locale.US,
                  "Setting %s complication with type %d in slot %d on %s watch face.",
                  provider.flattenToShortString(),
                  type,
                  slot,
                  watchFace.flattenToShortString()));

          ((TileWrapper) surfaceControllerProvider.get())
              .addItem(WcsApiEndpoint.DEBUG_SET_COMPLICATION);

          PendingResult pendingResult5 =
              isOrderedBroadcast() ? goAsync() : null;

          HomeHelper complicationController =
              (HomeHelper) complicationManagerProvider.get();
          ComplicationInstanceRequest complicationToAdd =
              new ComplicationInstanceRequest(provider, watchFace, slot, type);

          // The request's watch face is switched to first through the primary manager.
          // DispatchFunction then runs with the controller and the request, and DataItemTransform
          // maps the outcome for the formatter.
          handleResultAsync(
              "DebugSurfaceReceiver.setComplication",
                  Futures.transform(
                          Futures.transformAsync(
                      FluentFuture.from(
                          ((ButtonListModel) complicationController.primary)
                              .switchWatchFace(complicationToAdd.watchFaceComponent)),
                              new DispatchFunction(complicationController, complicationToAdd, 1),
                              MoreExecutors.directExecutor()),
                          new DataItemTransform(complicationToAdd, 5),
                      MoreExecutors.directExecutor()),
              pendingResult5,
              MappingFunction2Orphans.FUNCTION_2,
              "set-complication failed.");

          break;
        }

      case "unset-complication":
        {
          ComponentName provider = (ComponentName) intent.getParcelableExtra("component");

          if (provider == null) {
            reply(3, "A complication provider component name is required.");
            break;
          }

          LogUtil.debug(
              TAG,
              "Removing complication with provider name " + provider.flattenToShortString());

          ((TileWrapper) surfaceControllerProvider.get())
              .addItem(WcsApiEndpoint.DEBUG_UNSET_COMPLICATION);

          PendingResult pendingResult6 =
              isOrderedBroadcast() ? goAsync() : null;
          HomeHelper complicationController = (HomeHelper) complicationManagerProvider.get();
          List<ComplicationConfig> complicationConfigs =
              ((ComplicationStore) ((Provider) complicationController.secondary).get())
                  .getWatchFaces();

          List<ListenableFuture> updatedComplicationSlotFutures = new ArrayList<>();

          // Every config in the list whose provider equals the component is cleared, across all
          // watch faces listed. A config with a null provider never matches, because equals(null)
          // is false.
          for (int i = 0; i < complicationConfigs.size(); ++i) {
            final ComplicationConfig info = complicationConfigs.get(i);
            if (!provider.equals(info.getProvider())) {
              continue;
            }

            // provider matches so clear `i'th complication slot
            ListenableFuture clearComplicationFuture =
                ((ComplicationStore) ((Provider) complicationController.secondary).get())
                    .updateComplicationConfigWithResult(
                        WatchFaceFavoriteId.of(info.getWatchFaceComponent()),
                        info.getWatchFaceSlotId(),
                        null,
                        1);
            updatedComplicationSlotFutures.add(clearComplicationFuture);
          }

          // allSucceedAsList waits for every clearing future; for example, a provider used in two
          // slots produces two futures, and DataItemTransform maps their joint result.
          handleResultAsync(
              "DebugSurfaceReceiver.unsetComplication",
              Futures.transform(
                  FluentFuture.from(CommonUtils.allSucceedAsList(updatedComplicationSlotFutures)),
                      new DataItemTransform(complicationController, 4),
                  MoreExecutors.directExecutor()),
              pendingResult6,
              MappingFunction2Orphans.FUNCTION_3,
              "unset-complication failed.");
          break;
        }

      case "version":
        // Reports the VERSION constant, "4", with code 1.
        reply(1, VERSION);
        break;

      default:
        reply(3, "Unrecognized operation " + operation);
        break;
    }
  }

  /** Send a simple string reply */
  private void reply(int status, String message) {
    sendResult(status, message, null, null);
  }

  /**
   * Gated operations reply with the same text as the default case, so without the flag they look
   * exactly like an unknown operation.
   */
  private boolean requireExperimental(String operation, Bundle extras) {
    if (extras.getBoolean("experimental", false)) {
      return true;
    } else {
      reply(3, "Unrecognized operation " + operation);
      return false;
    }
  }

  @Override
  public BroadcastReceiver getReceiver() {
    return this;
  }

  @Override
  public IntentFilter getIntentFilter() {
    return new IntentFilter(ACTION_DEBUG_SURFACE);
  }

  /**
   * False makes DevelopmentSettingObserver register through BroadcastRegistrar rather than through
   * Context.registerReceiver.
   */
  @Override
  public boolean isContextRegistered() {
    return false;
  }


  private void cancelAlarmTask() {
    alarmManager.cancel(timeoutListener);
  }

  /**
   * ELAPSED_REALTIME counts time spent asleep but does not wake the device, so the listener runs
   * at the first wake after the 30 minutes. With a null Handler it runs on the main thread.
   */
  private void setTimeoutAlarmTask() {
    alarmManager.set(
        AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime() + DEBUG_APP_TIMEOUT.toMillis(),
        "DebugSurfaceReceiver",
        timeoutListener,
        null);

  }

  public void clearDebugApp() {
    // Writing null removes the debug app; onReceive calls this for clear-debug-app.
    Settings.Global.putString(contentResolver, "wear_debug_app", null);
  }

}
