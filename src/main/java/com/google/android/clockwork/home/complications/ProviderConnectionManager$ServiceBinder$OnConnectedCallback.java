/*
 * Carries the owning ProviderConnectionManager into the service connection built in
 * enqueueProviderAction; it keeps no other state.
 */
package com.google.android.clockwork.home.complications;

public final class ProviderConnectionManager$ServiceBinder$OnConnectedCallback {
    public final ProviderConnectionManager this$0;

    ProviderConnectionManager$ServiceBinder$OnConnectedCallback(ProviderConnectionManager manager) {
        this.this$0 = manager;
    }
}
