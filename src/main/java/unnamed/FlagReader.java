package unnamed;

import android.content.Context;

/**
 * Reads flags for one context; AppComponent builds a new one for the current context on every
 * call.
 */
public final class FlagReader {
  public final Context source;

  public FlagReader(Context source) {
    this.source = source;
  }
}
