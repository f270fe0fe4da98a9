/*
 * Stores recognizer entries per DisplayMode in an EnumMap. GestureController reads and fills the
 * map directly. This class's own register() throws a NullPointerException, so registration must go
 * through GestureController.register.
 */
package unnamed;

import java.util.EnumMap;
import java.util.List;

/** A backing storage for registered {@link GestureRecognizer}s. */
final class RecognizerRegistry implements RecognizerRegistrar {
  public final EnumMap<DisplayMode, List<RecognizerEntry>> recognizersByType = new EnumMap<>(DisplayMode.class);

  public RecognizerRegistry() {}

  @Override
  public final void register(DisplayMode displayMode, GestureRecognizer recognizer, int priority) {
    throw null;
  }
}
