/*
 * Keeps VIP candidates in a table keyed by name and package name, guarded by a dedicated lock
 * object, along with the clock, local database and background executor it is given. Loading from
 * disk and writing to disk go through the two helper classes, and both take the same lock.
 * getOrCreateCandidate returns the stored candidate, or builds a new one that is not put into the
 * table.
 */
package com.google.android.clockwork.home.stream.vip;

import com.google.android.clockwork.api.common.vip.VipCandidate;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.google.protobuf.GeneratedMessageLite;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

final class VipRepository {

  /**
   * Equals 3,600,000 ms.
   */
  public static final long MIN_TIME_BETWEEN_LOCAL_WRITES_MS =
      TimeUnit.MINUTES.toMillis(60L);

  public final MonotoneClock clock;
  public final VipLocalDatabase localDb;
  public final Executor bgExecutor;

  public final Object candidatesTableLock = new Object();
  public final Table candidatesTable;

  public final Object lastLocalWriteTimeBootMsLock = new Object();
  /**
   * Guarded by its own lock, separate from the table lock; stays 0 until assigned.
   */
  public long lastLocalWriteTimeBootMs = 0L;

  /**
   * Set to true by the disk-load merge while it holds candidatesTableLock.
   */
  public boolean hasFinishedLoadingCandidatesFromDisk = false;

  VipRepository(MonotoneClock clock, VipLocalDatabase localDb, Executor bgExecutor) {
    this.clock = clock;
    this.localDb = localDb;
    this.bgExecutor = bgExecutor;
    synchronized (candidatesTableLock) {
      candidatesTable = HashBasedTable.create();
    }
  }

  /** Merges the candidates read from disk (a VipCandidates message) into the table. */
  final void onCandidatesLoadedFromDisk(Object candidates) {
    new VipRepository$$Lambda$1(this).onComplete(candidates);
  }

  /** Writes the whole candidate table to disk; runs off the main thread. */
  final void writeCandidatesToDisk() {
    new VipRepository$$Lambda$2(this).run();
  }

  final VipCandidate getOrCreateCandidate(String name, String packageName) {
    synchronized (candidatesTableLock) {
      VipCandidate candidate = (VipCandidate) candidatesTable.get(name, packageName);
      if (candidate != null) {
        return candidate;
      }
      GeneratedMessageLite.Builder candidateBuilder =
          (GeneratedMessageLite.Builder)
              VipCandidate.DEFAULT_INSTANCE
                  .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                      5, null);
      candidateBuilder.copyOnWrite();
      VipCandidate nameInstance = (VipCandidate) candidateBuilder.instance;
      // A null name or package throws NullPointerException and nothing is stored.
      if (name == null) {
        throw new NullPointerException();
      }
      // Bits 1 and 2 of bitField0_ mark name and package as set.
      nameInstance.bitField0_ |= 1;
      nameInstance.name_ = name;
      candidateBuilder.copyOnWrite();
      VipCandidate packageInstance = (VipCandidate) candidateBuilder.instance;
      if (packageName == null) {
        throw new NullPointerException();
      }
      packageInstance.bitField0_ |= 2;
      packageInstance.packageName_ = packageName;
      return (VipCandidate) ((GeneratedMessageLite) candidateBuilder.build());
    }
  }
}
