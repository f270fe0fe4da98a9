package unnamed;

/** Reports events on a stream. */
public interface StreamCompletionCallback {
  /** Called when the stream finishes. */
  void onFinish();

  /** Called when the stream throws an exception */
  void onError();
}
