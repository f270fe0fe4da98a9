package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Reads data from an input stream on a {@link java.util.concurrent.ExecutorService}, then invokes
 * an callback when the stream ends.
 */
public final class StreamReader implements Closeable {

  /**
   * Volatile because close sets it on the caller's thread, while the runnable reads it on the
   * executor thread.
   */
  public volatile boolean closed;

  private final ExecutorService executor;
  private final InputStream input;
  private final StreamCompletionCallback callback;
  private final String name;
  private final String threadName;
  private final Object lock;
  private boolean started;

  /**
   * Constructs reader.
   *
   * @param name Description of the reader, such as the communication pair and direction.
   * @param input Input stream, ownership is transferred to this reader.
   * @param callback Object to invoke when events occur.
   */
  public StreamReader(
      ExecutorProvider executorProvider, String name, InputStream input, StreamCompletionCallback callback) {
    lock = new Object();
    closed = false;
    executor = executorProvider.createSerialExecutor("StreamReader");
    this.input = input;
    this.callback = callback;
    this.name = name;
    this.threadName = LogUtil.describe(this, name);
  }

  /**
   * Start reading data from the underlying stream.
   *
   * @param listener {@link ChunkListener} that receives the read data.
   */
  public void start(ChunkListener listener) {
    // The check and the set happen under one lock, so two concurrent starts cannot both pass. Any
    // second call throws.
    synchronized (lock) {
      if (this.started) {
        throw new IllegalStateException("Cannot start reader after it has been started already");
      }
      this.started = true;
    }
    LogUtil.debugWithPrefix("StreamReader", threadName, "read");
    StreamReaderRunnable streamReaderRunnable = new StreamReaderRunnable(
        this, name,
        input,
        listener,
        callback);
    executor.execute(streamReaderRunnable);
  }

  @Override
  public void close() throws IOException {
    LogUtil.debugWithPrefix("StreamReader", threadName, "close");
    // The flag is set before the input closes, so the read error caused by closing is recognized
    // and not reported. The serial executor holds at most one read loop.
    closed = true;
    executor.shutdownNow();
    input.close();
  }
}
