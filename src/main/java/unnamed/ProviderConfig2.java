/*
 * Immutable description of a provider entry: its host, callback, icon, title, subtitle, locale and
 * enabled flag. Every object field except callback is passed to NullChecks.checkNotNull in the
 * constructor. It also has a static helper that builds a caret template string.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.text.TextUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class ProviderConfig2 {
    /**
     * 30 minutes in milliseconds, which is 1,800,000.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    public final Shim host;
    public final ComplicationIntentFactory callback;
    public final Icon icon;
    public final String title;
    public final String subtitle;
    public final Locale locale;
    public final boolean enabled;

    public ProviderConfig2(Shim host, ComplicationIntentFactory callback, Icon icon, String title, String subtitle, Locale locale, boolean enabled) {
        NullChecks.checkNotNull(host);
        this.host = host;
        // callback is the only object field not passed to checkNotNull.
        this.callback = callback;
        NullChecks.checkNotNull(icon);
        this.icon = icon;
        NullChecks.checkNotNull(title);
        this.title = title;
        NullChecks.checkNotNull(subtitle);
        this.subtitle = subtitle;
        NullChecks.checkNotNull(locale);
        this.locale = locale;
        this.enabled = enabled;
    }

    /**
     * Null or empty input gives just "^1". Otherwise every caret is doubled after the "^1: "
     * prefix, so "a^b" becomes "^1: a^^b".
     */
    public static final String escapeCaret(String string) {
        return TextUtils.isEmpty(string) ? "^1" : "^1: " + string.replace("^", "^^");
    }
}
