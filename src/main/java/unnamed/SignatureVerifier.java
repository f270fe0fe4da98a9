package unnamed;

import android.content.Context;
import java.util.Map;

/**
 * Checks callers' signing certificates against the digests an app-authenticator document lists
 * per permission; verified results are kept in a small bounded cache.
 */
public final class SignatureVerifier {
    public static final String TAG = "SignatureVerifier";
    public final Context context;
    public final Map certDigests;
    public final BoundedCache cache;

    public SignatureVerifier(Context context, Map certDigests, BoundedCache cache) {
        this.context = context;
        this.certDigests = certDigests;
        this.cache = cache;
    }
}
