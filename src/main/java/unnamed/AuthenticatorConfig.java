package unnamed;

import java.util.Map;

/**
 * A parsed app-authenticator document: certificate digests by permission and package, and the
 * expected signing identities by package.
 */
public final class AuthenticatorConfig {
    public final Map certDigests;
    public final Map expectedIdentities;

    public AuthenticatorConfig(Map certDigests, Map expectedIdentities) {
        this.certDigests = certDigests;
        this.expectedIdentities = expectedIdentities;
    }
}
