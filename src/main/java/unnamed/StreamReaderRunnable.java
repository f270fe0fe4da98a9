/*
 * Runs on the reader's executor, reading the stream in 1024-byte chunks until end of stream,
 * passing a copy of each chunk to the listener and then calling onFinish. An IOException after the
 * reader is closed ends the task silently. Any other IOException is logged, and the callback gets
 * onError followed by onFinish.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Reads data from an input stream on an executor. */
final class StreamReaderRunnable extends NamedRunnable {

  final StreamReader reader;
  private final InputStream input;
  private final ChunkListener listener;
  private final StreamCompletionCallback callback;
  private final String threadName;

  public StreamReaderRunnable(
      StreamReader reader,
      String name,
      InputStream input,
      ChunkListener listener,
      StreamCompletionCallback callback) {
    super("StreamReader.ReaderRunnable");
    this.reader = reader;
    this.input = input;
    this.listener = listener;
    this.callback = callback;
    this.threadName = LogUtil.describe(this, name, "runnable");
  }

  @Override
  public void run() {
    byte[] buffer = new byte[1024];
    int readCount = 0;
    int readLength = 0;
    try {
      LogUtil.debugWithPrefix("StreamReader", threadName, "start");
      while (true) {
        int count = input.read(buffer);
        if (count < 0) {
          break;
        }
        // Copies only the bytes read, because the next read reuses the buffer; a read of 0 yields
        // an empty chunk.
        byte[] data = Arrays.copyOf(buffer, count);
        listener.onChunk(data);
        readCount += 1;
        readLength += data.length;
      }
      LogUtil.debugWithPrefix(
          "StreamReader", threadName, "finish, reads %d, length %d", readCount, readLength);
    } catch (IOException e) {
      // StreamReader.close sets closed before closing the input, so a read that fails because of
      // that close returns without onError or onFinish.
      if (reader.closed) {
        return;
      }

      LogUtil.warnWithThrowableAndPrefix(
          "StreamReader",
          threadName,
          e, "exception, so far: reads %d, length %d", readCount, readLength);
      if (callback != null) {
        callback.onError();
      }
    }
    if (callback != null) {
      callback.onFinish();
    }
  }
}
