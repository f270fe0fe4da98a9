/*
 * Queues each write as a StreamWriterRunnable on a serial executor, so data reaches the output in
 * call order on a background thread. closed is read and set under lock, so a write either queues
 * before close marks the writer closed or is dropped silently. close then stops the executor and
 * closes the output.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

/**
 * Writes raw data to an output stream on a {@link java.util.concurrent.ExecutorService}.
 */
public final class StreamWriter implements Closeable {

  public final Object lock;
  private final ExecutorService executor;
  private final OutputStream output;
  private final StreamCompletionCallback callback;
  private final String name;
  private final String threadName;
  public boolean closed;

  /** Constructs writer. */
  public StreamWriter(
      ExecutorProvider executorProvider,
      String name,
      OutputStream output,
      StreamCompletionCallback callback) {
    lock = new Object();
    closed = false;
    executor = executorProvider.createSerialExecutor("StreamWriter");
    this.output = output;
    this.callback = callback;
    this.name = name;
    this.threadName = LogUtil.describe(this, name);
  }

  /**
   * Write data to the underlying stream.
   *
   * @param data Stream data.
   */
  public void write(byte[] data, DependencyBundle completion) {
    // Logging comes before the closed check, so writes that are dropped are still logged.
    LogUtil.debugWithPrefix("StreamWriter", threadName, "write, length %d", data.length);
    synchronized (this.lock) {
      if (this.closed) {
        return;
      }
      StreamWriterRunnable streamWriterRunnable = new StreamWriterRunnable(this, name, this.output, data, completion, this.callback);
      this.executor.execute(streamWriterRunnable);
    }
  }

  @Override
  public void close() throws IOException {
    LogUtil.debugWithPrefix("StreamWriter", this.threadName, "close");
    synchronized (this.lock) {
      this.closed = true;
    }
    // shutdownNow interrupts the running write and discards queued ones, which then never write or
    // post their completion.
    this.executor.shutdownNow();
    this.output.close();
  }
}
