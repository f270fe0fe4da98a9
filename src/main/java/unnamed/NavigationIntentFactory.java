package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class NavigationIntentFactory implements IntentFactory {
    public final Intent intent;

    public NavigationIntentFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final Intent createIntent(String query) {
        // An empty query yields null. Any other query is encoded and put into the navigation URI.
        if (query.isEmpty()) {
            return null;
        }
        return new IntentSerializer(this.intent).createIntent(String.format("google.navigation:q=%s", Uri.encode(query)));
    }
}
