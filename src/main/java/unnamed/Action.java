package unnamed;

/**
 * A listener of a logging policy: run when the policy changes (for example to flush what was
 * buffered while logging was not allowed).
 */
public interface Action extends Runnable {
  default void onPolicyChanged() {
    run();
  }
}
