package unnamed;

import android.content.Intent;

public final class NavigationIntentFactory implements IntentFactory {
    public final Intent intent;

    public NavigationIntentFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final Intent createIntent(String query) {
        // An empty query yields null. Any other query is put into the navigation URI as it stands,
        // without encoding.
        if (query.isEmpty()) {
            return null;
        }
        return new IntentSerializer(this.intent).createIntent(String.format("google.navigation:q=%s", query));
    }
}
