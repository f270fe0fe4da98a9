package unnamed;

import com.google.common.base.Preconditions;

/**
 * Holds the API client. A null client is rejected at construction.
 */
public final class ConnectionHolder implements EmptyBytes {
    public final ApiClient client;

    public ConnectionHolder(ApiClient client) {
        Preconditions.checkNotNull(client);
        this.client = client;
    }
}
