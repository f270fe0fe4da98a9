package unnamed;

/**
 * Where Log2 sends its lines: the priority is one of android.util.Log's levels (VERBOSE 2 to
 * ERROR 6); throwable may be null.
 */
public interface LogBackend {
  void log(int priority, String tag, String message, Throwable throwable);
}
