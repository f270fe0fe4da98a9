/*
 * Immutable identifier for a media session: a package name, a list of certificate byte arrays, an
 * optional session token and a local/remote flag. equals and hashCode compare the certificate
 * arrays by content rather than by reference, so ids rebuilt from the same data match as map keys.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.base.MoreObjects;

public final class MediaSessionId {
    public final String packageName;
    /**
     * Each element must be a byte array, since equals and hashCode cast it.
     */
    public final ImmutableList certBytes;
    public final String sessionToken;
    public final boolean isLocalSession;

    public MediaSessionId(String packageName, ImmutableList certBytes, String sessionToken, boolean isLocalSession) {
        Preconditions.checkNotNull(packageName);
        this.packageName = packageName;
        Preconditions.checkNotNull(certBytes);
        this.certBytes = certBytes;
        this.sessionToken = sessionToken;
        this.isLocalSession = isLocalSession;
    }

    /**
     * Gives no certificates and a null token, so two ids for one package with the same flag are
     * equal.
     */
    public MediaSessionId(String packageName, boolean isLocalSession) {
        this(packageName, ImmutableList.of(), null, isLocalSession);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MediaSessionId)) {
            return false;
        }
        MediaSessionId other = (MediaSessionId) obj;
        boolean certsEqual = false;
        // Lists of different sizes never match; lists of equal size are compared pair by pair.
        if (this.certBytes.size() == other.certBytes.size()) {
            certsEqual = true;
            for (int i = 0; i < this.certBytes.size(); i++) {
                certsEqual = certsEqual && Arrays.equals((byte[]) this.certBytes.get(i), (byte[]) other.certBytes.get(i));
            }
        }
        return this.packageName.equals(other.packageName)
                && this.isLocalSession == other.isLocalSession
                && certsEqual
                && TextUtils.equals(this.sessionToken, other.sessionToken);
    }

    @Override
    public final int hashCode() {
        // The seed is 17 × 31. Example: a local id with no token or certificates hashes to (527 +
        // h) × 31 + 1, then times 31, where h is the package hash.
        int result = 527 + this.packageName.hashCode();
        int localHash = this.isLocalSession ? 1 : 0;
        result = 31 * result + localHash;
        String token = this.sessionToken;
        result = 31 * result + (token == null ? 0 : token.hashCode());
        List certs = this.certBytes;
        int size = certs.size();
        for (int i = 0; i < size; i++) {
            result = 31 * result + Arrays.hashCode((byte[]) certs.get(i));
        }
        return result;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this.getClass());
        helper.add("package", this.packageName);
        helper.add("isLocalSession", this.isLocalSession);
        // Prints only the certificate count, not the bytes.
        helper.add("phoneCertBytes.size()", this.certBytes.size());
        helper.add("sessionToken", this.sessionToken);
        return helper.toString();
    }
}
