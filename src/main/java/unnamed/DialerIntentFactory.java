/*
 * Turns a string into an Intent, using one of two shared instances: kind 0 delegates to
 * CompanionUtil.buildRpcIntent, and any other kind builds an ACTION_CALL intent for a tel: URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class DialerIntentFactory implements IntentFactory
{

    public static final DialerIntentFactory dialer;
    public static final DialerIntentFactory viewIntent;
    private final int kind;

    @Override
    public final Intent createIntent(final String s) {
        switch (kind) {
            default: {
                // Every non-digit is removed. Example: "+1 (555) 010-2000" becomes
                // tel:15550102000.
                final String replaceAll = s.replaceAll("[^0-9]", "");
                return new Intent("android.intent.action.CALL").setData(Uri.parse("tel:" + replaceAll));
            }
            case 0:
                return CompanionUtil.buildRpcIntent(s);
        }
    }

    private DialerIntentFactory(final int kind) {
        this.kind = kind;
    }

    static {
        dialer = new DialerIntentFactory(1);
        viewIntent = new DialerIntentFactory(0);
    }

}
