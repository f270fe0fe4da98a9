/*
 * Wraps a non-null GoogleApiClient in a public field; HomeComponents exposes it under the
 * EmptyBytes interface.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.common.base.Preconditions;

public final class ConnectionHolder implements EmptyBytes {
    public final GoogleApiClient client;

    public ConnectionHolder(GoogleApiClient client) {
        Preconditions.checkNotNull(client);
        this.client = client;
    }
}
