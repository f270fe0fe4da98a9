/*
 * Receives the outcome of bind: the connected provider, or the failure.
 */
package com.google.android.clockwork.wcs.dataproviders;

public interface ServiceBinder$OnConnectedCallback<T> {

    public void onConnected(T provider);

    public void onConnectionFailed(Exception e);

}
