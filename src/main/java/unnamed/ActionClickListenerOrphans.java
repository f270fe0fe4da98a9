package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The ActionClickListener case that no existing class constructs (split from it).
 * Out of the build.
 */
public final class ActionClickListenerOrphans {
    private final int kind;
    public final Object target;


    public final void onClick(View view) {
        switch (this.kind) {
            case 17: {
                SettingResultButtonCallback callback = (SettingResultButtonCallback) this.target;
                // The destination is taken from the card when it is clicked, not when the listener
                // is built.
                Intent deepLinkIntent = new Intent("com.google.android.wearable.action.DEEP_LINK_WITH_PHONE")
                        .putExtra("PhoneDeepLinkRequestType", "OpenDeepLinkOnPhoneRequest")
                        .putExtra("PhoneDeepLinkDestination", callback.card.position);
                NoNotifsCard card = callback.card;
                card.deepLinkLauncher.launchForResult(
                        deepLinkIntent,
                        new SettingResultActivityCallback(card));
                break;
            }
        }
    }
}
