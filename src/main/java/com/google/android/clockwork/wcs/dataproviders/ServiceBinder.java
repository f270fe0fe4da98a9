/*
 * Binds to a provider service, runs actions on it, unbinds it, and reports whether it is bound and
 * connected.
 */
package com.google.android.clockwork.wcs.dataproviders;

public interface ServiceBinder {

    public void bind(ServiceBinder$OnConnectedCallback callback);

    public boolean doProviderAction(ProviderAction action);

    public void unbind();

    public boolean isBound();

    public boolean isConnected();

}
