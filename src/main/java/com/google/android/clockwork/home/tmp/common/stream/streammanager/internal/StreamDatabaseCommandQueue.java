package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runs stream database operations through a database executor and propagates the resulting
 * events to listeners.
 */
public class StreamDatabaseCommandQueue {

  private static final String LAST_CLAIMED_REVISION_PREF = "last_claimed_revision";
  /**
   * Revisions are claimed in blocks of this size, so storage is written once per block rather than
   * once per event. Example: a stored claim of 5000 becomes 6000 when revision 5001 is first
   * needed.
   */
  private static final long LAST_ALLOCATED_REVISION_LOOKAHEAD = 1000;

  public final Object dbExecutorLock = new Object();
  public final CopyOnWriteArraySet<StreamDatabaseListener> listeners = new CopyOnWriteArraySet<>();
  public StreamDatabaseListener finalListener = null;
  public final StreamDatabaseCommandQueue$DatabaseExecutor dbExecutor;

  public SynchronousNewStreamAdapter revisionRecorder;

  private long lastAllocatedRevision;
  public final long firstRevisionOfSession;
  public long nextFutureRevision;
  private final SharedPreferences prefs;

  /**
   * Creates a StreamDatabaseCommandQueue whose revisions continue after the last revision claimed
   * in the given preferences.
   */
  protected StreamDatabaseCommandQueue(
      ListeningExecutorService executorService,
      SharedPreferences prefs) {
    this.dbExecutor = new StreamDatabaseCommandQueue$DatabaseExecutor(this, executorService);
    this.prefs = prefs;
    // A new session starts after the stored claim, not after the last revision actually used. Any
    // revision handed out earlier was at most that persisted claim, so it is never reused.
    lastAllocatedRevision = prefs.getLong(LAST_CLAIMED_REVISION_PREF, 0);
    nextFutureRevision = lastAllocatedRevision + 1;
    firstRevisionOfSession = nextFutureRevision;
  }

  /**
   * Ensures the designated revision has been "allocated". When the revision lies beyond
   * {@link #lastAllocatedRevision}, the allocation is advanced by a fixed look-ahead and persisted
   * to storage, retrying until the commit succeeds.
   *
   * <p>If this method returns {@code false}, the caller should stop processing further events.
   *
   * @return whether the designated revision is claimed (was already or is now)
   */
  public final boolean ensureRevisionIsAllocated(long revision) {
    if (revision > lastAllocatedRevision) {
      long newClaimedRevision = lastAllocatedRevision + LAST_ALLOCATED_REVISION_LOOKAHEAD;
      try {
        // commit() writes synchronously and returns false on failure. The loop retries every
        // second on the calling thread, and only an interrupt ends it.
        while (!prefs.edit().putLong(LAST_CLAIMED_REVISION_PREF, newClaimedRevision).commit()) {
          Log.w("StreamDBQueue", "Failed to commit latest allocated revision # ("
              + newClaimedRevision + ") to storage. Retrying.");
          Thread.sleep(1000);
        }
        // The in-memory claim moves only after the write succeeds, so it never runs ahead of
        // storage.
        lastAllocatedRevision = newClaimedRevision;
        return true;
      } catch (InterruptedException ie) {
        // On interrupt the previous claim stays in place.
        return false;
      }
    } else {
      return true;
    }
  }

  /** Throws unless overridden. */
  protected void coalesceWithRepositoryDiffsOnDatabaseThread(StreamDatabaseEvent event) {
    throw null;
  }
}
