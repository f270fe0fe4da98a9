package unnamed;

import android.content.Intent;

/** Creates {@link Intent}s based on a given string. */
public interface IntentFactory {
    /**
     * Builds one intent from the given string on each call.
     */
    Intent createIntent(String string);
}
