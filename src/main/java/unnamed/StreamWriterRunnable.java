/*
 * Writes and flushes one byte array on the writer's executor. If a completion bundle was given, it
 * then posts the bundle's second element as a Runnable on the handler of the ProtoStreamWriter
 * held in its first element.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes data to an output stream on an executor. */
final class StreamWriterRunnable extends NamedRunnable {

  final StreamWriter writer;
  private final OutputStream output;
  private final byte[] data;
  private final StreamCompletionCallback callback;
  private final String threadName;
  private final DependencyBundle completion;

  public StreamWriterRunnable(
      StreamWriter writer,
      String name,
      OutputStream output,
      byte[] data,
      DependencyBundle completion,
      StreamCompletionCallback callback) {
    super("StreamWriter.WriterRunnable");
    this.writer = writer;
    this.output = output;
    this.data = data;
    this.callback = callback;
    this.completion = completion;
    this.threadName = LogUtil.describe(this, name, "runnable");
  }

  @Override
  public void run() {
    try {
      LogUtil.debugWithPrefix("StreamWriter", threadName, "processing, length %d", this.data.length);
      this.output.write(this.data);
      this.output.flush();
      // Completion is posted only after a successful flush, so a failed write never posts it.
      if (this.completion != null) {
        ((ProtoStreamWriter) this.completion.first).handler.post((Runnable) this.completion.second);
      }
      LogUtil.debugWithPrefix("StreamWriter", threadName, "finished, length %d", this.data.length);
    } catch (IOException e) {
      synchronized (writer.lock) {
        // A failure after close returns quietly; otherwise the callback gets onError, but this
        // runnable never calls onFinish.
        if (this.writer.closed) {
          return;
        }
      }
      LogUtil.warnWithThrowableAndPrefix("StreamWriter", threadName, e, "exception");
      if (this.callback != null) {
        this.callback.onError();
      }
    }
  }
}
