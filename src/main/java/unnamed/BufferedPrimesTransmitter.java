package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Transmitter wrapper that spools records until a policy is ready. */
public final class BufferedPrimesTransmitter implements PrimesTransmitter {

  /**
   * Values returned by evaluateDefault. Anything other than ALLOWED means records are discarded on
   * flush and not delegated afterwards.
   */
  private static final int ALLOWED = 1;
  private static final int DENIED = 2;

  /** Delegate transmitter that actually performs sending logic. */
  private final PrimesTransmitter delegate;

  /** Policy that decides when sending is allowed. */
  private final LoggingPolicy policy;

  /** Task that invokes flush when the policy is ready. */
  private final Action flushAction = new PrimesFlushAction(this);

  /** Lock that protects delegation behavior and fallback queue. */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  /** True once the internal queue should be assumed dead. */
  private boolean flushed = false;

  /** Records that will be flushed once the policy changes if flushed is false. */
  private final Queue<SessionRecord> pending = new ArrayDeque<>();

  private BufferedPrimesTransmitter(PrimesTransmitter delegate, LoggingPolicy policy) {
    this.delegate = delegate;
    NullChecks.checkNotNull(policy);
    this.policy = policy;
  }

  /**
   * Creates a new transmitter that buffers records until the policy is ready. Once the policy is
   * ready, buffered records are flushed and later records are delegated only while allowed.
   *
   * @param delegate Next transmitter in the chain.
   * @param policy Policy that decides when transmission is ready.
   */
  public static BufferedPrimesTransmitter create(PrimesTransmitter delegate, LoggingPolicy policy) {
    BufferedPrimesTransmitter transmitter = new BufferedPrimesTransmitter(delegate, policy);
    if (Log.isLoggable("BufferedPrimes", Log.VERBOSE)) {
      Log.v("BufferedPrimes", "Initializing buffered Primes transmitter");
    }
    // The listener is registered before isActive is checked, so a policy that becomes active in
    // between still triggers a flush.
    transmitter.policy.addListener(transmitter.flushAction);

    if (transmitter.policy.isActive()) {
      transmitter.flush();
    }
    return transmitter;
  }

  @Override
  public ListenableFuture send(SessionRecord sessionRecord) {
    // Read lock, since flush may run concurrently on another thread.
    lock.readLock().lock();
    try {
      // Before the flush, every record is queued regardless of policy. Afterwards, a record is
      // delegated only while the policy is ALLOWED; otherwise it is dropped and NULL is returned.
      if (!flushed) {
        synchronized (pending) {
          pending.add(sessionRecord);
        }
      } else if (policy.evaluateDefault() == ALLOWED) {
        return delegate.send(sessionRecord);
      }
    } finally {
      lock.readLock().unlock();
    }
    return Futures.immediateFuture(null);
  }

  public void flush() {
    // Removing the listener first keeps the policy from triggering this flush again.
    policy.removeListener(flushAction);
    int evaluation = policy.evaluateDefault();
    if (Log.isLoggable("BufferedPrimes", Log.VERBOSE)) {
      String place;
      switch (evaluation) {
        case ALLOWED:
          place = "ALLOWED";
          break;
        case DENIED:
          place = "DENIED";
          break;
        default:
          place = "UNKNOWN";
          break;
      }
      Log.v("BufferedPrimes", "Flushing buffered Primes transmitter. Policy is: " + place);
    }

    // Write lock, so no send can queue a record while the queue is drained.
    lock.writeLock().lock();
    try {
      if (evaluation == ALLOWED) {
        SessionRecord record;
        // Queued records go to the delegate in arrival order, and their futures are not kept.
        while ((record = pending.poll()) != null) {
          delegate.send(record);
        }
      } else {
        // When the policy is denied or unknown, queued records are discarded and never sent.
        pending.clear();
      }
      // From now on send never queues, so the queue stays empty.
      flushed = true;
    } finally {
      lock.writeLock().unlock();
    }
  }
}
