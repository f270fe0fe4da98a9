/*
 * Logs a failed send of the OAuth request RPC as an error with its throwable; on success the
 * Integer result is cast and not otherwise used.
 */
package unnamed;

import java.util.concurrent.Future;

final class AuthRequestCallback extends NamedFutureCallback {
    public AuthRequestCallback(final Future future) {
        super("AuthenticationRequest#sendRpc", future);
    }

    @Override
    public final void onFailure(final Throwable t) {
        LogUtil.errorWithThrowable("AuthenticationRequest", t, "Failed to send 3p OAuth request");
    }

    @Override
    public final void onSuccess(final Object o) {
        final Integer n = (Integer)o;
    }
}
