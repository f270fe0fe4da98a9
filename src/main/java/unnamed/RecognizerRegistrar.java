package unnamed;

/** {@link RecognizerRegistrar} is a facade interface for gesture recognizer registration. */
public interface RecognizerRegistrar {
  /* <p>The registration is sorted so that higher priority {@link GestureRecognizer} will be called
   * first. */
  void register(DisplayMode displayMode, GestureRecognizer recognizer, int priority);
}
