package unnamed;

/** States of an authenticator check; a new check starts in INITIAL. */
public final class AuthenticatorStatus {
    public static final int INITIAL = 0;

    private AuthenticatorStatus() {}
}
