/*
 * Tracks which watch face is active and which engine drives it, and runs each change as a task on
 * watchFaceChangeExecutor. The constructor queues an initialization task that restores the
 * favorite id saved in shared preferences, or falls back to the system fallback watch face when
 * that fails. switchToFavorite, switchToFallbackWatchFace and scheduleWatchFaceRecovery replace
 * currentActiveWatchFace, and currentActiveEngine when the flow differs, then pass the
 * engine-decorated watch face to every registered listener. switchToFavorite saves the id of each
 * non-fallback favorite it activates so the next initialization can restore it, and threadState
 * records the running task for dumpState.
 */
package com.google.android.clockwork.wcs.watchfaces.active;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Trace;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent;
import com.google.android.clockwork.common.wearable.watchface.WatchFaceHelper;
import com.google.android.clockwork.wcs.complications.ComplicationDataSender;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationController;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace.WatchFaceFlow;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Facilitates the watch face services to interact with different watch faces controlled by different
 * services.
 */
public final class ActiveWatchFaceFacade
    implements Dumpable, WcsWatchFaceEngine.WatchFaceEventObserver, ComplicationDataSender {

  /** The listener of whenever a watch face is activated. */
  public interface ActiveWatchFaceListener {
    /** When the watch face is changed, newActiveWatchFace will be available. */
    void onActiveWatchFaceChanged(ActiveWatchFace newActiveWatchFace);
  }

  /**
   * The state of {@link ActiveWatchFaceFacade}.
   *
   * <p>IDLE is the state between operations. INITIALIZING lasts until the facade has finished
   * its initialization. SWITCHING starts from switchToFavorite or switchToFallbackWatchFace.
   */
  enum State {
    /**
     * Between tasks the state returns to IDLE; dumpState prints the current value.
     */
    IDLE,
    INITIALIZING,
    SWITCHING,
    /**
     * Set while a listener is being added or removed on the executor.
     */
    ADDING_LISTENER,
    REMOVING_LISTENER,
    /**
     * Set by the delayed task that scheduleWatchFaceRecovery queues.
     */
    RECOVERING
  }

  /**
   * Supplies an engine for the ANDROIDX flow through createEngineForFlow.
   */
  private final Provider androidxEngineProvider;

  /** See {@link WatchFaceInfoResolver}. */
  public final WatchFaceInfoResolver watchFaceInfoResolver;

  /**
   * Changed and iterated only inside executor tasks in the code shown, so adds, removes and
   * broadcasts follow one another. Being a HashSet, a listener added twice is kept once.
   */
  public final Set<ActiveWatchFaceListener> listeners;
  /**
   * Supplies the engine for the SUPPORT_LIB flow, and always the engine for the fallback watch
   * face.
   */
  private final Provider supportLibEngineProvider;
  /**
   * Null until the initialization task assigns it, which dumpState reports as "Initializing...".
   * It is volatile because getCurrentActiveWatchFace and dumpState may read it off the executor
   * thread.
   */
  public volatile DefaultActiveWatchFace currentActiveWatchFace;
  public volatile WcsWatchFaceEngine currentActiveEngine;
  /**
   * Shows which executor task is running; only dumpState reads it.
   */
  public State threadState;
  public final WatchFaceFavoritesRepository watchFaceFavoritesRepo;
  private final WatchFaceHelper watchFaceHelper;
  public final ListeningScheduledExecutorService watchFaceChangeExecutor;
  public final SharedPreferences sharedPreferences;
  /**
   * Completes once the initialization task ends; getCurrentActiveWatchFace waits on it.
   */
  private final ListenableFuture initialization;
  public final MonotoneClock clock;
  /**
   * Zero means no disconnection time is set. In that case a failed recovery keeps retrying every
   * second and never falls back on timeout.
   */
  public volatile long lastDisconnectionTimeMs;

  /**
   * 10000 ms: how long after lastDisconnectionTimeMs a failing recovery keeps retrying before it
   * forces the fallback watch face.
   */
  public static final long WATCH_FACE_RECONNECTION_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

  /**
   * Only stores its dependencies, then queues the initialization task, so
   * getCurrentActiveWatchFace may block until that task finishes.
   */
  public ActiveWatchFaceFacade(
      WatchFaceInfoResolver watchFaceInfoResolver,
      WatchFaceFavoritesRepository watchFaceFavoritesRepo,
      WatchFaceHelper watchFaceHelper,
      Provider supportLibEngineProvider,
      Provider androidxEngineProvider,
      ListeningScheduledExecutorService watchFaceChangeExecutor,
      SharedPreferences sharedPreferences,
      AndroidxCompatComplicationManager manager,
      MonotoneClock clock) {
    this.watchFaceInfoResolver = watchFaceInfoResolver;
    this.watchFaceFavoritesRepo = watchFaceFavoritesRepo;
    this.watchFaceHelper = watchFaceHelper;
    this.supportLibEngineProvider = supportLibEngineProvider;
    this.androidxEngineProvider = androidxEngineProvider;
    this.watchFaceChangeExecutor = watchFaceChangeExecutor;
    this.sharedPreferences = sharedPreferences;
    this.clock = clock;
    this.listeners = new HashSet<>();
    this.threadState = State.INITIALIZING;
    this.initialization =
        this.watchFaceChangeExecutor.submit(
            new WrappedCwRunnable(
                "init",
                new Runnable() {
                  @Override
                  public final void run() {
                    // Registers this facade as the compat controller's data sender under the
                    // controller's lock, so the controller sees a fully assigned reference.
                    AndroidxCompatComplicationController controller = manager.controller;
                    synchronized (controller.dataSenderLock) {
                      controller.wcsDataSender = ActiveWatchFaceFacade.this;
                    }
                    // -3213 is the sentinel returned when no favorite id was ever saved; in that
                    // case restoring is skipped and the fallback path below runs.
                    int lastSetFavoriteId =
                        sharedPreferences.getInt("last_set_watch_face_favorite_id", -3213);
                    if (lastSetFavoriteId != -3213) {
                      WatchFaceFavoriteInfo lastSetFavorite = null;
                      // Loads only the minimal favorite record. Lookup failures are logged and
                      // leave lastSetFavorite null, which leads to the fallback.
                      try {
                        TraceEvent.beginScope("loadLastSetWatchFaceFavoriteInfo");
                        try {
                          lastSetFavorite =
                              (WatchFaceFavoriteInfo)
                                  ((Optional)
                                          ActiveWatchFaceFacade.this
                                              .watchFaceFavoritesRepo
                                              .getMinimalFavoriteAsync(lastSetFavoriteId)
                                              .get())
                                      .orNull();
                        } catch (Throwable th) {
                          // Closes the trace section even when the lookup throws. A failure while
                          // closing is attached as suppressed so the lookup's exception is the one
                          // rethrown.
                          try {
                            Trace.endSection();
                          } catch (Throwable th2) {
                            th.addSuppressed(th2);
                          }
                          throw th;
                        }
                        Trace.endSection();
                      } catch (ExecutionException | InterruptedException e) {
                        LogUtil.logE(
                            "ActiveWatchFaceFacade",
                            new StringBuilder(60)
                                .append("Failed to retrieve favorite from repository. ID: ")
                                .append(lastSetFavoriteId)
                                .toString());
                      }
                      String componentString;
                      // A missing favorite is only logged here; control then reaches the fallback
                      // below.
                      if (lastSetFavorite == null) {
                        LogUtil.logE(
                            "ActiveWatchFaceFacade",
                            new StringBuilder(71)
                                .append("Favorite is not available when initializing watch face. ID: ")
                                .append(lastSetFavoriteId)
                                .toString());
                      } else {
                        // Resolves the favorite's component to installed watch face info; null
                        // means that watch face can no longer be used.
                        WatchFaceInfo lastSetWatchFaceInfo =
                            ActiveWatchFaceFacade.this.watchFaceInfoResolver.getWatchFaceInfo(
                                lastSetFavorite.watchFaceComponent());
                        if (lastSetWatchFaceInfo != null) {
                          try {
                            DefaultActiveWatchFace defaultActiveWatchFace =
                                new DefaultActiveWatchFace(
                                    lastSetWatchFaceInfo, lastSetFavorite);
                            ActiveWatchFaceFacade.this.currentActiveWatchFace =
                                defaultActiveWatchFace;
                            ActiveWatchFaceFacade activeWatchFaceFacade =
                                ActiveWatchFaceFacade.this;
                            // The engine type follows the restored watch face's flow. It is
                            // initialized with this facade before switchTo is called on it.
                            activeWatchFaceFacade.currentActiveEngine =
                                activeWatchFaceFacade.createEngineForFlow(
                                    activeWatchFaceFacade.currentActiveWatchFace.getWatchFaceFlow());
                            ActiveWatchFaceFacade.this.currentActiveEngine.initialize(
                                ActiveWatchFaceFacade.this);
                            ActiveWatchFaceFacade.this.currentActiveEngine.switchTo(
                                ActiveWatchFaceFacade.this.currentActiveWatchFace);
                            // The last used favorite is restored, no fallback needed.
                            ActiveWatchFaceFacade.this.threadState = State.IDLE;
                            return;
                          } catch (WatchFaceChangeException e2) {
                            LogUtil.logE(
                                "ActiveWatchFaceFacade",
                                e2,
                                "Failed to initialize the system to prior used watch face.");
                          }
                        } else {
                          ComponentName familyComponent = lastSetFavorite.watchFaceComponent();
                          componentString = String.valueOf(familyComponent);
                          int length = String.valueOf(componentString).length();
                          LogUtil.logE(
                              "ActiveWatchFaceFacade",
                              new StringBuilder(length + 96)
                                  .append("The watch face corresponding to the last used favorite is not valid. The watch face component is")
                                  .append(componentString)
                                  .toString());
                        }
                      }
                    }
                    // Reached on every failed restore path and when no id was saved.
                    LogUtil.logW(
                        "ActiveWatchFaceFacade",
                        "Initializing to the fallback watch face");
                    ActiveWatchFaceFacade.this.forceToFallbackWatchFace();
                    ActiveWatchFaceFacade.this.threadState = State.IDLE;
                  }
                }));
  }

  /**
   * Maps a flow to its engine provider, for example ANDROIDX to androidxEngineProvider.get(). A
   * flow value without a case here raises an AssertionError.
   */
  public final WcsWatchFaceEngine createEngineForFlow(WatchFaceFlow flow) {
    switch (flow) {
      case SUPPORT_LIB:
        return (WcsWatchFaceEngine) supportLibEngineProvider.get();
      case ANDROIDX:
        return (WcsWatchFaceEngine) androidxEngineProvider.get();
      default:
        String valueOf = String.valueOf((Object) flow);
        throw new AssertionError(
            new StringBuilder(String.valueOf(valueOf).length() + 28)
                .append("Unsupported watch face flow ")
                .append(valueOf)
                .toString());
    }
  }

  @Override
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean includeLogs) {
    // Prints the facade state before the active watch face, since the saved favorite id and
    // listener count are available even during initialization.
    indentingPrintWriter.println("Active Watch Face Facade:");
    indentingPrintWriter.printPairLn("threadState", threadState);
    indentingPrintWriter.printPairLn("numOfRegisteredListeners", listeners.size());
    indentingPrintWriter.printPairLn(
        "lastSetWatchFaceFavoriteId", sharedPreferences.getInt("last_set_watch_face_favorite_id", -3213));
    // Returns early while initialization has not yet assigned a watch face, so the engine is not
    // read while it may still be unset.
    if (currentActiveWatchFace == null) {
      indentingPrintWriter.println("Initializing...");
      return;
    }
    indentingPrintWriter.printPairLn(
        "isFallbackWatchFace", currentActiveWatchFace.isFallbackWatchFace());
    indentingPrintWriter.printPairLn("runningFlow", currentActiveWatchFace.getWatchFaceFlow());
    indentingPrintWriter.printPairLn(
        "activeWatchFaceComponent", currentActiveWatchFace.getWatchFaceFamilyComponent());
    // Favorite id and style are printed only for the ANDROIDX flow.
    if (currentActiveWatchFace.getWatchFaceFlow() == WatchFaceFlow.ANDROIDX) {
      indentingPrintWriter.printPairLn("favoriteId", currentActiveWatchFace.getFavoriteId());
      indentingPrintWriter.printPairLn(
          "Current active watch face style", currentActiveWatchFace.getStyle());
    }
    indentingPrintWriter.println("Current Active Engine:");
    indentingPrintWriter.increaseIndent();
    currentActiveEngine.dumpState(indentingPrintWriter, includeLogs);
    indentingPrintWriter.decreaseIndent();
  }

  /**
   * Switches out the current engine and sets the system fallback watch face on a new support
   * library engine.
   */
  public final void forceToFallbackWatchFace() {
    // Resolves the fallback before touching the current engine, so if the fallback cannot be
    // resolved, checkNotNull throws and the running engine stays untouched.
    ComponentName fallbackComponent = watchFaceHelper.getFallbackWatchFaceComponent();
    WatchFaceInfo fallbackWatchFaceInfo = watchFaceInfoResolver.getWatchFaceInfo(fallbackComponent);
    Preconditions.checkNotNull(fallbackWatchFaceInfo);
    if (currentActiveEngine != null) {
      currentActiveEngine.switchOut();
    }
    // The fallback has no favorite, and always runs on a new support-library engine whatever its
    // own flow.
    currentActiveWatchFace = new DefaultActiveWatchFace(fallbackWatchFaceInfo, null);
    currentActiveEngine = (WcsWatchFaceEngine) supportLibEngineProvider.get();
    currentActiveEngine.initialize(this);
    try {
      currentActiveEngine.switchTo(currentActiveWatchFace);
    } catch (WatchFaceChangeException e) {
      throw new IllegalStateException("The system cannot recover to the fallback watch face", e);
    }
  }

  /**
   * Returns the value of the current active watch face.
   *
   * <p>Blocks until the initialization has finished.
   */
  public final ActiveWatchFace getCurrentActiveWatchFace() {
    // Futures.getUnchecked waits for the initialization task and rethrows any failure unchecked.
    // After that, the current engine and watch face have been assigned.
    if (!initialization.isDone()) {
      Futures.getUnchecked(initialization);
    }
    // Callers receive the engine's decorated view rather than the stored DefaultActiveWatchFace.
    return currentActiveEngine.decorate(currentActiveWatchFace);
  }

  /**
   * Runs listeners one after another on the calling thread; every caller in this class is an
   * executor task.
   */
  final void broadcastWatchFaceChanged(ActiveWatchFace activeWatchFace) {
    for (ActiveWatchFaceListener listener : listeners) {
      listener.onActiveWatchFaceChanged(activeWatchFace);
    }
  }

  /**
   * Schedules a watch face recovery if the watch face is not set successfully, it will try to set
   * to same watch face in cycle until timed out.
   */
  public final void scheduleWatchFaceRecovery(ActiveWatchFace activeWatchFace) {
    // Each attempt runs one second later. A failed attempt reschedules itself, so retries run one
    // second apart until success, a watch face change, or the timeout.
    watchFaceChangeExecutor.schedule(
        new WrappedCwRunnable(
            "ActiveWatchFaceRecovering",
            new Runnable() {
              @Override
              public final void run() {
                threadState = State.RECOVERING;
                // Stops retrying once another switch has replaced the watch face this recovery was
                // scheduled for.
                if (!currentActiveWatchFace.isSameAs(activeWatchFace)) {
                  LogUtil.logDOrNotUser(
                      "ActiveWatchFaceFacade",
                      "Watch face changed, no need to recover.");
                } else {
                  try {
                    currentActiveEngine.switchTo(activeWatchFace);
                    broadcastWatchFaceChanged(
                        currentActiveEngine.decorate(currentActiveWatchFace));
                  } catch (WatchFaceChangeException e) {
                    // Example: with lastDisconnectionTimeMs 5000, a failure at 14000 is not past
                    // 5000 + 10000, so it retries; a failure at 15500 forces the fallback.
                    long currTimeMs = clock.getCurrentTimeMs();
                    if (lastDisconnectionTimeMs != 0
                        && currTimeMs
                            > lastDisconnectionTimeMs + WATCH_FACE_RECONNECTION_TIMEOUT_MILLIS) {
                      int favoriteId = activeWatchFace.getFavoriteId();
                      String valueOf =
                          String.valueOf((Object) activeWatchFace.getWatchFaceFamilyComponent());
                      long j = WATCH_FACE_RECONNECTION_TIMEOUT_MILLIS;
                      LogUtil.logE(
                          "ActiveWatchFaceFacade",
                          e,
                          new StringBuilder(String.valueOf(valueOf).length() + 97)
                              .append("Watch face failed to recover favId: ")
                              .append(favoriteId)
                              .append(" family: ")
                              .append(valueOf)
                              .append(" within ")
                              .append(j)
                              .append(" milliseconds")
                              .toString());
                      // After the timeout the fallback replaces the failing watch face, and
                      // listeners are told about that change.
                      forceToFallbackWatchFace();
                      broadcastWatchFaceChanged(
                          currentActiveEngine.decorate(currentActiveWatchFace));
                    } else {
                      String valueOf2 =
                          String.valueOf((Object) activeWatchFace.getWatchFaceFamilyComponent());
                      LogUtil.logW(
                          "ActiveWatchFaceFacade",
                          new StringBuilder(String.valueOf(valueOf2).length() + 50)
                              .append("Watch face recovery failed for ")
                              .append(valueOf2)
                              .append(", retry in 1 second")
                              .toString());
                      // Queues the next attempt. This run still falls through and resets
                      // threadState to IDLE while it waits.
                      scheduleWatchFaceRecovery(activeWatchFace);
                    }
                  }
                }
                threadState = State.IDLE;
              }
            }),
        1L,
        TimeUnit.SECONDS);
  }

  /**
   * Subscribes a listener to the {@link ActiveWatchFaceListener} changed events.
   *
   * @see #switchToFavorite
   * @see #switchToFallbackWatchFace
   */
  public final void subscribeWatchFaceChange(ActiveWatchFaceListener listener) {
    // Runs on the executor, so the listener is added only after every earlier queued task,
    // including initialization, has run.
    watchFaceChangeExecutor.execute(
        new AbstractCwRunnable("subscribeWatchFaceChange") {
          @Override
          public final void run() {
            threadState = State.ADDING_LISTENER;
            listeners.add(listener);
            threadState = State.IDLE;
          }
        });
  }

  /**
   * Switches to the fallback watch face on the watch face change executor and notifies the
   * listeners.
   *
   * @see #subscribeWatchFaceChange
   */
  public final ListenableFuture switchToFallbackWatchFace() {
    // The returned future completes with null after listeners are notified, or fails with the
    // exception forceToFallbackWatchFace throws.
    return watchFaceChangeExecutor.submit(
        new WrappedCwCallable(
            "switchToFallbackWatchFace",
            new Callable() {
              @Override
              public final Object call() {
                threadState = State.SWITCHING;
                try {
                  forceToFallbackWatchFace();
                  broadcastWatchFaceChanged(
                      currentActiveEngine.decorate(currentActiveWatchFace));
                  return null;
                } finally {
                  // The state goes back to IDLE even when the switch throws.
                  threadState = State.IDLE;
                }
              }
            }));
  }

  /**
   * Switches to the given favorite on the watch face change executor, creating an engine for a
   * different {@link WatchFaceFlow} when needed, and notifies the listeners.
   *
   * @see #subscribeWatchFaceChange
   * @see #switchToFallbackWatchFace
   */
  public final ListenableFuture switchToFavorite(int favoriteId) {
    // The future completes with the decorated active watch face or fails with a
    // WatchFaceChangeException.
    return watchFaceChangeExecutor.submit(
        new WrappedCwCallable(
            "switchToFavorite",
            new Callable() {
              @Override
              public final Object call() throws WatchFaceChangeException {
                threadState = State.SWITCHING;
                try {
                  // Captured before any switch.
                  WcsWatchFaceEngine currentEngine = currentActiveEngine;
                  WatchFaceFavoriteInfo favorite = null;
                  try {
                    // Loads the full favorite record, unlike the minimal one read at
                    // initialization. A lookup failure is logged, and favorite stays null.
                    Optional favoriteOptional =
                        (Optional) watchFaceFavoritesRepo.getFavoriteAsync(favoriteId).get();
                    if (favoriteOptional.isPresent()) {
                      favorite = (WatchFaceFavoriteInfo) favoriteOptional.get();
                    }
                  } catch (ExecutionException | InterruptedException e) {
                    int existingLength = String.valueOf(favoriteId).length();
                    String message =
                        new StringBuilder(existingLength + 38).append("Couldn't get favorite for id:").append(favoriteId).toString();
                    LogUtil.logW("ActiveWatchFaceFacade", e, message);
                  }
                  if (favorite == null) {
                    // Code 1 marks a favorite that could not be loaded; code 2 below marks one
                    // whose component no longer resolves to watch face info.
                    throw new WatchFaceChangeException(1);
                  }
                  WatchFaceInfo watchFaceInfo =
                      watchFaceInfoResolver.getWatchFaceInfo(favorite.watchFaceComponent());
                  if (watchFaceInfo == null) {
                    throw new WatchFaceChangeException(2);
                  }
                  DefaultActiveWatchFace watchFaceToSet =
                      new DefaultActiveWatchFace(watchFaceInfo, favorite);
                  DefaultActiveWatchFace activeWatchFaceToReturn;
                  // Selecting the watch face that is already active does no switch, no save and no
                  // broadcast; it only returns the current watch face decorated.
                  if (currentActiveWatchFace.isSameAs(watchFaceToSet)) {
                    activeWatchFaceToReturn = currentActiveWatchFace;
                  } else {
                    if (watchFaceToSet.getWatchFaceFlow()
                        == currentActiveWatchFace.getWatchFaceFlow()) {
                      // switchTo runs before the assignment, so if it throws, the previous watch
                      // face stays current.
                      currentActiveEngine.switchTo(watchFaceToSet);
                      currentActiveWatchFace = watchFaceToSet;
                    } else {
                      // For a different flow, the new engine is initialized and switched to before
                      // the old one is switched out. If the new engine's switchTo throws, the old
                      // engine and watch face stay active.
                      WcsWatchFaceEngine nextEngine =
                          createEngineForFlow(watchFaceToSet.getWatchFaceFlow());
                      nextEngine.initialize(ActiveWatchFaceFacade.this);
                      nextEngine.switchTo(watchFaceToSet);
                      currentActiveEngine.switchOut();
                      currentActiveEngine = nextEngine;
                      currentActiveWatchFace = watchFaceToSet;
                    }
                    // Only non-fallback watch faces are saved, so initialization restores the last
                    // real favorite; apply writes the preference in the background.
                    if (!currentActiveWatchFace.isFallbackWatchFace()) {
                      SharedPreferences.Editor editor = sharedPreferences.edit();
                      editor.putInt(
                          "last_set_watch_face_favorite_id",
                          currentActiveWatchFace.getFavoriteId());
                      editor.apply();
                    }
                    broadcastWatchFaceChanged(
                        currentActiveEngine.decorate(currentActiveWatchFace));
                    activeWatchFaceToReturn = currentActiveWatchFace;
                  }
                  return currentActiveEngine.decorate(activeWatchFaceToReturn);
                } finally {
                  // Runs on success and on failure alike, so a failed switch does not leave the
                  // state at SWITCHING.
                  threadState = State.IDLE;
                }
              }
            }));
  }
}
