package com.android.clockwork.gestures.detector.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A variant of {@link SynchronizedCircularBuffer} that keeps two internal buffers, one for writing
 * and one for reading. Writes go into the write buffer; before every read, its contents are
 * copied into the read buffer through a dedicated |mTransferBuffer| and the write buffer is reset.
 *
 * The downside of keeping two buffers is the memory requirement: this implementation has two
 * times the memory footprint of {@link SynchronizedCircularBuffer}, plus the footprint of the
 * |mTransferBuffer| used to move elements from the write to the read buffer.
 */
public final class SynchronizedDualCircularBuffer {
  private static final String TAG = SynchronizedDualCircularBuffer.class.getSimpleName();
  private static final boolean DEBUG = false;
  private final int mBufferSize;
  private final List mTransferBuffer;

  private final CircularBuffer mWriteCircularBuffer;
  private final CircularBuffer mReadCircularBuffer;

  /**
   * Transfers all the data from the |mWriteCircularBuffer| to the |mReadCircularBuffer|.
   */
  private void transferFromWriteToReadBuffer() {
    // Collects the current values of |mWriteCircularBuffer| into |mTransferBuffer|, and then
    // performs a pushCopy operation of all those values into the |mReadCircularBuffer|.
    int currentSize = mWriteCircularBuffer.size();
    mWriteCircularBuffer.getLatestK(currentSize, mTransferBuffer);
    // The loop reads indices 0 to currentSize - 1, so getLatestK must leave at least currentSize
    // entries in |mTransferBuffer|. Without the reset that follows, the next read would push the
    // same elements into the read buffer a second time.
    for (int i = 0; i < currentSize; ++i) {
      // The read buffer is never reset here, so its earlier entries stay and the new ones are
      // added after them, up to its capacity n.
      mReadCircularBuffer.pushCopy((Copyable) mTransferBuffer.get(i));
    }

    // reset the |mWriteCircularBuffer| for future data pushes
    mWriteCircularBuffer.reset();
  }

  /** Creates the two buffers here and a transfer buffer, all of the same size, |n|. */
  public SynchronizedDualCircularBuffer(int n) {
    mBufferSize = n;
    mWriteCircularBuffer = new CircularBuffer(n);
    mReadCircularBuffer = new CircularBuffer(n);
    mTransferBuffer = new ArrayList(n);
  }

  /**
   * This push of the data is done in the write buffer. Will not be reflected on any data read until
   * the next call to getLatestK is done, which transfers the data from the |mWriteCircularBuffer|
   * to the |mReadCircularBuffer|.
   */
  public synchronized void pushCopy(Copyable data) {
    // Only the elements the write buffer still holds at the next read are transferred.
    mWriteCircularBuffer.pushCopy(data);
  }

  public synchronized void reset() {
    mWriteCircularBuffer.reset();
    // Clearing both buffers keeps pending writes from surfacing after a reset.
    mReadCircularBuffer.reset();
  }

  /**
   * Moves the pending writes into the |mReadCircularBuffer| and returns its latest |k| elements
   * in |dest|.
   */
  public synchronized List getLatestK(int k, List dest) {
    // A read also changes state because it drains pending writes, so a call from any reader
    // affects what the others see next.
    transferFromWriteToReadBuffer();
    return mReadCircularBuffer.getLatestK(k, dest);
  }
}
