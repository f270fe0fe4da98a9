package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Creates {@link Intent}s based on a given string. */
public interface IntentFactory {
    /**
     * Builds one intent from the given string on each call.
     */
    Intent createIntent(String string);

    /** A new-task VIEW intent for the uri (a store listing, a maps link). */
    static Intent create(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** As create, carrying the name of the tap's event in the "wear_event_code" extra. */
    static Intent createWithEvent(Uri uri, WearEventCode event) {
        return create(uri).putExtra("wear_event_code", event.name());
    }
}
