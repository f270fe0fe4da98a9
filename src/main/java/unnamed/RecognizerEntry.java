/*
 * Pairs a GestureRecognizer with its fixed priority and its status within the current gesture.
 * GestureController sorts entries by priority when registering and moves status through INACTIVE,
 * READY, OBSERVING and CAPTURING.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * A container that keeps the reference to a {@link GestureRecognizer}, its priority and the
 * current status.
 */
final class RecognizerEntry {
  public final GestureRecognizer recognizer;
  public final int priority;
  public int status;

  /** Creates a new {@link RecognizerEntry}. */
  public RecognizerEntry(GestureRecognizer recognizer, int priority) {
    // A null recognizer throws NullPointerException here.
    Preconditions.checkNotNull(recognizer);
    this.recognizer = recognizer;
    this.priority = priority;
    // New entries are inactive until the next ACTION_DOWN marks them READY.
    this.status = GestureController.RECOGNIZER_INACTIVE;
  }

  @Override
  public final String toString() {
    String statusString;
    switch (status) {
      case GestureController.RECOGNIZER_INACTIVE:
        statusString = "INACTIVE";
        break;
      case GestureController.RECOGNIZER_READY:
        statusString = "READY";
        break;
      case GestureController.RECOGNIZER_OBSERVING:
        statusString = "OBSERVING";
        break;
      case GestureController.RECOGNIZER_CAPTURING:
      // Any status value outside the four known ones is printed as CAPTURING.
      default:
        statusString = "CAPTURING";
        break;
    }
    return recognizer.toString() + " priority=" + priority + " status=" + statusString;
  }
}
