package unnamed;

/** Told when a drawable group's animation completes; the code says how (1: the animation ended). */
public interface CompletionCallback {
  void onComplete(int code);
}
