/*
 * Runs one deferred step chosen by kind on a target set at construction, and returns a future for
 * it. Kinds 5 and 6 work on a tile refresher: 5 starts at most one refresh request, and 6 passes a
 * pending update to the task's executor as a kind 4 step. Kind 4 reads and deletes a tile file
 * record, then dispatches a metric only when the record's version meets the configured minimum.
 * Kinds 7, 8 and 10 return the future of a result future or loader, and 9 reads a timer set then
 * completes at once.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

import java.util.Optional;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import android.content.Intent;
import android.net.Uri;
import com.google.common.util.concurrent.SettableFuture;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The DeferredTask kinds that no existing class constructs (4 to 10: tile refresh and update tasks,
 * result futures, activity timers, lazy loader), whose types are declared nowhere, with their
 * constructors (split from it). Out of the build.
 */
public final class DeferredTaskOrphans implements AsyncCallable {

  /**
   * Chooses the branch of call(). Constructors store it without checks, so the target's type must
   * match the cast in that kind's branch or call() throws ClassCastException.
   */
  private final int kind;
  public final Object target;

  public final ListenableFuture call() {
    switch (this.kind) {
      case 10:
        return ((LazyLoader)this.target).loadSync();
    case 9:
        {
          ActivityTimerSet timerSet = (ActivityTimerSet) ((ActivityTimers) this.target).timerSet.get();
          return Futures.immediateVoidFuture();
        }
      case 8:
        return ResultFuture.createFuture((ResultFuture)this.target);
      case 7:
        return ((ResultFuture)this.target).resolveFuture();
      case 6:
        {
          TileRefresher refresher = (TileRefresher) this.target;
          if (refresher.isReady()) {
            TileUpdateTask task = refresher.task;
            // getAndSet(false) reads and clears the pending flag in one step, so each time the
            // flag is set, exactly one kind 4 step is submitted, even when several kind 6 calls
            // race.
            if (!task.pending.getAndSet(false)) {
              ListenableFuture unused = Futures.immediateVoidFuture();
            } else {
              CommonUtils.submitTask(new DeferredTask(task, 4), task.executor);
            }
          }
          return Futures.immediateVoidFuture();
        }
      case 5:
        {
          TileRefresher refresher = (TileRefresher) this.target;
          // getAndSet(true) lets only the first caller through while refreshing is set. Later
          // calls, and any call before the refresher is ready, return a completed void future
          // without making a request.
          if (!refresher.isReady() || refresher.refreshing.getAndSet(true)) {
            return Futures.immediateVoidFuture();
          }
          return refresher.request(6, (TileRequest) refresher.requestProvider.get(), ((TileConfig) refresher.configProvider.get()).maxRetries);
        }
      case 4:
        {
          TileUpdateTask task = (TileUpdateTask) this.target;
          Object obj = task.fileProvider.get();
          Object obj2 = task.nameProvider.get();
          if (((Optional) obj).isPresent() && ((Optional) obj2).isPresent()) {
            Object obj3 = TileFileRecord.EMPTY;
            File file = (File) ((Optional) obj).get();
            String filename = (String) ((Optional) obj2).get();
            TileFileRecord record = new TileFileRecord(file, filename);
            // The version is read before the file is deleted. The deletion, the count reset and
            // the lock happen whether or not the version check below passes.
            int oldVersion = record.readVersion();
            record.getFile().delete();
            record.count = 0;
            record.locked = true;
            // Example: with minVersion 3, a stored version of 2 returns here with no metric and
            // the file already gone; a version of 3 or more goes on to dispatch.
            if (oldVersion < ((TileConfig) task.config.get()).minVersion) {
              return Futures.immediateVoidFuture();
            }
            TilesManager2 manager = task.manager;
            MetricBuilder metricBuilder = Metric.newBuilder();
            SessionRecord sessionRecord = SessionRecord.DEFAULT_INSTANCE;
            SessionRecordBuilder sessionRecordBuilder = new SessionRecordBuilder();
            FlagRecord3 flagRecord = FlagRecord3.DEFAULT_INSTANCE;
            FlagRecordBuilder3 flagRecordBuilder = new FlagRecordBuilder3();
            if ((flagRecordBuilder.instance.bitField0 & 0x80000000) == 0) {
              flagRecordBuilder.copyOnWrite();
            }
            FlagRecord3 instance = (FlagRecord3) flagRecordBuilder.instance;
            // Sets count to 6 and marks it present with bit 0 of bitField.
            instance.count = 6;
            instance.bitField |= 1;
            if ((sessionRecordBuilder.instance.bitField0 & 0x80000000) == 0) {
              sessionRecordBuilder.copyOnWrite();
            }
            SessionRecord session = (SessionRecord) sessionRecordBuilder.instance;
            FlagRecord3 flag = (FlagRecord3) flagRecordBuilder.build();
            // getClass() throws NullPointerException if build() returned null, before the record
            // is stored.
            flag.getClass();
            session.counters = flag;
            // 33554432 is 1 << 25, so this sets bit 25 of the session record's bitField along with
            // the counters just stored.
            session.bitField |= 33554432;
            metricBuilder.setMetricExtension((SessionRecord) sessionRecordBuilder.build());
            Metric metric = metricBuilder.build();
            // The manager's dispatch future becomes this call's result, so callers wait on it.
            return manager.dispatch(metric);
          }
          // If either optional is empty, nothing is read, deleted or sent.
          return Futures.immediateVoidFuture();
        }
    }
    }

  public DeferredTaskOrphans(TileUpdateTask target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTaskOrphans(TileRefresher target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTaskOrphans(ResultFuture target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTaskOrphans(ActivityTimers target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTaskOrphans(LazyLoader target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
