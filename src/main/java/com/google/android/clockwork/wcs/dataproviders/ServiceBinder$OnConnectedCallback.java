package com.google.android.clockwork.wcs.dataproviders;

/**
 * Receives the provider on every connect, or the reason a bind failed.
 */
public interface ServiceBinder$OnConnectedCallback {

    public void onConnected(Object provider);

    public void onConnectionFailed(Exception e);

}
