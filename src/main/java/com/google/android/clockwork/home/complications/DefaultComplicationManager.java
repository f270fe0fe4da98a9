/*
 * Exposes the complication manager API to callers on any thread and turns most calls into messages
 * for a handler on a dedicated thread. Arguments are packed into a Bundle under string keys that
 * the handler reads back. The singleton is built lazily from a context: a requester, a database
 * store, a shared package checker and a validator are wired into one controller, and a new
 * thread's looper drives the handler. Retail mode and the data sender are set directly under the
 * controller's locks instead of through the handler. getComplicationConfigs returns a future that
 * the handler completes later.
 */
package com.google.android.clockwork.home.complications;

import com.google.android.clockwork.common.time.MonotoneClock;

import com.google.common.base.Preconditions;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.wearable.complications.IComplicationManager;
import android.util.SparseArray;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.jobs.JobIdGenerator;
import com.google.android.clockwork.home.jobs.JobIds;
import com.google.android.clockwork.host.GKeys;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/** Default implementation of {@link ComplicationManager}. */
public final class DefaultComplicationManager implements Dumpable, ComplicationManager {

  /** Message ids handled by {@link DefaultComplicationManager$ComplicationHandler}. */
  static final int MSG_UPDATE_ACTIVE_WATCH_FACE = 1;

  /**
   * Each id must be distinct and have a matching case in the handler, whose default branch throws
   * on any other value.
   */
  static final int MSG_UPDATE_COMPLICATION_CONFIG = 2;
  static final int MSG_SET_ACTIVE_COMPLICATIONS = 3;
  static final int MSG_SCHEDULE_IMMEDIATE_UPDATE = 4;
  static final int MSG_PROCESS_PROVIDER_UPDATE_RESPONSE = 5;
  static final int MSG_GET_COMPLICATION_CONFIGS = 6;
  static final int MSG_SEND_UNSENT_COMPLICATION_DATA = 7;
  static final int MSG_SCHEDULE_IMMEDIATE_UPDATE_FOR_AL_FROM_PROVIDER = 8;
  static final int MSG_SCHEDULE_IMMEDIATE_UPDATE_FOR_ALL_ACTIVE = 9;
  static final int MSG_REMOVE_PERMISSIONS = 10;
  static final int MSG_REQUEST_UPDATE_FROM_PROVIDER = 11;
  static final int MSG_UPDATE_TO_NEW_PROVIDER = 12;

  /**
   * Built once per supplier on first use; the same package checker instance is given to both the
   * requester and the controller.
   */
  public static final LazyContextSupplier<ComplicationManager> INSTANCE =
      new LazyContextSupplier(
          context -> {
            JobIdGenerator jobIdGenerator =
                JobIds.COMPLICATION_REQUESTER_ID_GENERATOR.get(context);
            ComplicationPackageChecker packageChecker =
                new ComplicationPackageChecker(context.getPackageManager());
            ComplicationController controller =
                new ComplicationController(
                    new ComplicationRequester(
                        context,
                        jobIdGenerator,
                        packageChecker,
                        (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE),
                        (MonotoneClock) DefaultClock.INSTANCE.get(context),
                        GKeys.COMPLICATIONS_MINIMUM_UPDATE_PERIOD_SECONDS,
                        GKeys.COMPLICATIONS_SCHEDULE_ROUNDING_SECONDS,
                        GKeys.COMPLICATIONS_NEXT_UPDATE_THRESHOLD_SECONDS),
                    new DatabaseComplicationStore(
                        new DatabaseComplicationStore$DatabaseHelper(context)),
                    packageChecker,
                    new ComplicationController$FieldSupplier(context),
                    new ComplicationController$DataValidator(),
                    new SystemProviderMapping(),
                    GKeys.ENFORCE_COMPLICATIONS_PERMISSION);
            // The thread is started before getLooper, which returns null for a HandlerThread that
            // has not been started.
            HandlerThread thread = new HandlerThread("ComplicationManager");
            thread.start();
            return new DefaultComplicationManager(controller, thread.getLooper());
          },
          ComplicationManager.class.getSimpleName());

  /**
   * Exposed so the handler and callers reach the same controller; its state is mostly changed on
   * the handler thread.
   */
  public final ComplicationController controller;
  public final Handler handler;

  private DefaultComplicationManager(ComplicationController controller, Looper looper) {
    this.controller = controller;
    // The binder stub is handed to the requester before the handler exists; checkNotNull fails
    // construction at once if asBinder gave null.
    IBinder managerBinder = new DefaultComplicationManager$ComplicationManagerStub(this).asBinder();
    this.controller.requester.setManagerBinder(
        Preconditions.checkNotNull(managerBinder));
    handler = new DefaultComplicationManager$ComplicationHandler(this, looper);
  }

  @Override
  public void setInRetailMode(boolean inRetailMode) {
    // Written under inRetailModeLock directly on the caller's thread, so the change takes effect
    // without waiting behind queued messages.
    synchronized (controller.inRetailModeLock) {
      controller.inRetailMode = inRetailMode;
    }
  }

  @Override
  public boolean isInRetailMode() {
    return controller.isInRetailMode();
  }

  @Override
  public void setDataSender(ComplicationManager$ComplicationDataSender dataSender) {
    // Example: going from no sender to sender S flushes queued data right away on the caller's
    // thread inside the lock, while replacing S with T or clearing to null flushes nothing.
    synchronized (controller.dataSenderLock) {
      ComplicationManager$ComplicationDataSender previousDataSender = controller.dataSender;
      controller.dataSender = dataSender;
      // Data queued while no sender was set can be delivered now.
      if (dataSender != null && previousDataSender == null) {
        controller.sendUnsentComplicationData();
      }
    }
  }

  @Override
  public void unsetDataSender(ComplicationManager$ComplicationDataSender dataSender) {
    synchronized (controller.dataSenderLock) {
      // Cleared only when the given instance is the current one, so a late unset from an old
      // sender cannot remove a newer sender.
      if (controller.dataSender == dataSender) {
        controller.dataSender = null;
      }
    }
  }

  @Override
  public void setActiveWatchFace(ComponentName watchFaceComponent) {
    // The component travels as msg.obj rather than in a Bundle, and may be null.
    Message.obtain(handler, MSG_UPDATE_ACTIVE_WATCH_FACE, watchFaceComponent).sendToTarget();
  }

  @Override
  public void setActiveComplications(
      boolean updateAll, ComponentName watchFace, int... ids) {
    // Keys must match the reads in the MSG_SET_ACTIVE_COMPLICATIONS case; the message returns
    // before the handler has run.
    Bundle data = new Bundle();
    data.putParcelable("data_watch_face_component", watchFace);
    data.putIntArray("data_complication_ids", ids);
    data.putBoolean("data_update_all", updateAll);

    Message message = Message.obtain(handler, MSG_SET_ACTIVE_COMPLICATIONS);
    message.setData(data);
    message.sendToTarget();
  }

  @Override
  public void updateComplicationConfig(
      ComponentName watchFaceComponent,
      int watchFaceComplicationId,
      ComponentName provider,
      int type,
      boolean setByUser) {
    Bundle data = new Bundle();
    data.putParcelable("data_watch_face_component", watchFaceComponent);
    data.putInt("data_watch_face_complication_id", watchFaceComplicationId);
    data.putParcelable("data_provider_component", provider);
    data.putInt("data_complication_type", type);
    data.putBoolean("set_by_user", setByUser);

    Message message = Message.obtain(handler, MSG_UPDATE_COMPLICATION_CONFIG);
    message.setData(data);
    message.sendToTarget();
  }

  @Override
  public void updateToNewProvider(ComponentName oldProvider, ComponentName newProvider) {
    Bundle data = new Bundle();
    data.putParcelable("data_old_provider_component", oldProvider);
    data.putParcelable("data_new_provider_component", newProvider);

    Message message = Message.obtain(handler, MSG_UPDATE_TO_NEW_PROVIDER);
    message.setData(data);
    message.sendToTarget();
  }

  @Override
  public ImmutableList<ComplicationConfig> getActiveComplicationConfigs() {
    // Copied on the caller's thread instead of through the handler, so the result may not yet
    // reflect messages still queued.
    return ImmutableList.copyOf(controller.activeConfigs);
  }

  @Override
  public void scheduleImmediateUpdate(int id, ComponentName provider) {
    Bundle data = new Bundle();
    data.putInt("data_complication_id", id);
    data.putParcelable("data_provider_component", provider);

    Message message = Message.obtain(handler, MSG_SCHEDULE_IMMEDIATE_UPDATE);
    message.setData(data);
    message.sendToTarget();
  }

  @Override
  public void scheduleImmediateUpdateForAllFromProvider(ComponentName provider) {
    Bundle data = new Bundle();
    data.putParcelable("data_provider_component", provider);

    Message message = Message.obtain(handler, MSG_SCHEDULE_IMMEDIATE_UPDATE_FOR_AL_FROM_PROVIDER);
    message.setData(data);
    message.sendToTarget();
  }

  @Override
  public void scheduleImmediateUpdateForAllActive(ComponentName watchFace) {
    Bundle data = new Bundle();
    data.putParcelable("data_watch_face_component", watchFace);
    Message message = Message.obtain(handler, MSG_SCHEDULE_IMMEDIATE_UPDATE_FOR_ALL_ACTIVE);
    message.setData(data);
    message.sendToTarget();
  }

  @Override
  public ListenableFuture<SparseArray<ComplicationConfig>> getComplicationConfigs(
      ComponentName watchFace, int... ids) {
    // Returned at once and completed later on the handler thread; cancelling it before the message
    // runs makes the handler skip the store reads.
    SettableFuture<SparseArray<ComplicationConfig>> result = SettableFuture.create();
    Bundle data = new Bundle();
    data.putParcelable("data_watch_face_component", watchFace);
    data.putIntArray("data_complication_ids", ids);

    Message message = Message.obtain(handler, MSG_GET_COMPLICATION_CONFIGS);
    message.setData(data);
    message.obj = result;
    message.sendToTarget();
    return result;
  }

  @Override
  public void sendUnsentComplicationData() {
    // Unlike setDataSender, this flush is queued behind earlier messages rather than run on the
    // caller's thread.
    Message.obtain(handler, MSG_SEND_UNSENT_COMPLICATION_DATA).sendToTarget();
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    controller.dumpState(writer, verbose);
  }
}
