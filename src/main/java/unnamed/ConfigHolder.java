package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Map;

/**
 * What an app-authenticator document sets up for checking callers: the certificate digests by
 * permission, the expected signing identities by package, the package manager to read signatures
 * with and a cache of verification results per package.
 */
public final class ConfigHolder {
    public static final String TAG = "AppAuthenticator";
    public final PackageManager packageManager;
    public final Map certDigests;
    public final Map expectedIdentities;
    public final BoundedCache cache;

    public ConfigHolder(Context context, Map certDigests, Map expectedIdentities, BoundedCache cache) {
        this.packageManager = context.getPackageManager();
        this.certDigests = certDigests;
        this.expectedIdentities = expectedIdentities;
        this.cache = cache;
    }
}
